package com.engiweb.rm.algorithms.premining;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;

/**
 * Stand-in for the pre-mining exceptions of an assignment set: pairs that look missing and
 * assignments that look out of place, judged by the users most alike. With P(u) the permissions
 * of user u and J(u,v) = |P(u) ∩ P(v)| / |P(u) ∪ P(v)| (Jaccard), the agreement of u's look-alikes
 * on permission p is
 * <p>
 * share(u,p) = Σ_{v≠u, p ∈ P(v)} J(u,v) / Σ_{v≠u} J(u,v), in [0, 1] (undefined, and u skipped,
 * when no other user shares a permission with u).
 * <p>
 * A missing pair (u,p), p ∉ P(u), has relevance share(u,p); an assignment (u,p), p ∈ P(u), has
 * unstable relevance 1 − share(u,p).
 */
public class Exceptions<T, I> {

	private final PairExtraSet<T, I> assignments;

	public Exceptions(PairExtraSet<T, I> assignments) {
		this.assignments = assignments;
	}

	/**
	 * @param onlyRelevant true: only pairs whose relevance is above 1/2, i.e. most of the user's
	 *                     look-alikes (by similarity) hold the permission; false: every pair with
	 *                     a relevance above 0
	 * @return missing pair → relevance
	 */
	public Map<Pair<T, I>, Double> missingRelevances(boolean onlyRelevant) {
		return relevances(true, onlyRelevant);
	}

	/**
	 * @param onlyRelevant true: only assignments whose relevance is above 1/2, i.e. most of the
	 *                     user's look-alikes (by similarity) lack the permission; false: every
	 *                     assignment with a relevance above 0
	 * @return assignment → unstable relevance
	 */
	public Map<Pair<T, I>, Double> unstableRelevances(boolean onlyRelevant) {
		return relevances(false, onlyRelevant);
	}

	private Map<Pair<T, I>, Double> relevances(boolean missing, boolean onlyRelevant) {
		Map<Pair<T, I>, Double> out = new LinkedHashMap<Pair<T, I>, Double>();
		if (assignments == null || assignments.isEmpty())
			return out;
		double threshold = onlyRelevant ? 0.5 : 0.0;
		Map<T, Set<I>> itemsOf = new LinkedHashMap<T, Set<I>>();
		Map<I, Set<T>> holdersOf = new HashMap<I, Set<T>>();
		Indices.index(assignments, itemsOf, holdersOf);
		for (Map.Entry<T, Set<I>> e : itemsOf.entrySet()) {
			T u = e.getKey();
			Set<I> mine = e.getValue();
			// Shared permissions with every other user holding one of u's permissions.
			Map<T, int[]> shared = new HashMap<T, int[]>();
			for (I p : mine)
				for (T v : holdersOf.get(p))
					if (!Objects.equals(v, u)) {
						int[] c = shared.get(v);
						if (c == null)
							shared.put(v, c = new int[1]);
						c[0]++;
					}
			if (shared.isEmpty())
				continue;
			double total = 0.0;
			Map<I, Double> support = new LinkedHashMap<I, Double>();
			for (Map.Entry<T, int[]> s : shared.entrySet()) {
				int both = s.getValue()[0];
				double j = (double) both / (mine.size() + itemsOf.get(s.getKey()).size() - both);
				total += j;
				for (I p : itemsOf.get(s.getKey())) {
					Double d = support.get(p);
					support.put(p, d == null ? j : d + j);
				}
			}
			if (missing) {
				for (Map.Entry<I, Double> s : support.entrySet())
					if (!mine.contains(s.getKey())) {
						double r = s.getValue() / total;
						if (r > threshold)
							out.put(new Pair<T, I>(u, s.getKey()), r);
					}
			} else {
				for (I p : mine) {
					Double d = support.get(p);
					double r = 1.0 - (d == null ? 0.0 : d) / total;
					if (r > threshold)
						out.put(new Pair<T, I>(u, p), r);
				}
			}
		}
		return out;
	}
}
