package com.engiweb.rm.algorithms.premining;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;

/**
 * Stand-in for the pre-mining indices of an assignment set. Its one index, the minability, tells
 * how well the assignments fall into blocks of users sharing the same permissions:
 * <p>
 * cohesion(p) = Σ_q m_q² / (|U(p)| · Σ_q m_q), where U(p) are the holders of permission p and
 * m_q is how many of them hold permission q (q = p included);<br>
 * minability = Σ_p |U(p)| · cohesion(p) / |A|, the mean cohesion over the assignments A.
 * <p>
 * cohesion(p) is the chance that a holder of p, picked at random, also holds a permission picked
 * at random among those of p's holders (weighted by how often it occurs). It is 1 when every
 * holder of p has the same permissions, so minability is 1 exactly when the user × permission
 * matrix is made of disjoint full blocks, and lower as the blocks blur. It is 0 for an empty
 * set.
 */
public class Indices<T, I> {

	private final PairExtraSet<T, I> assignments;

	public Indices(PairExtraSet<T, I> assignments) {
		this.assignments = assignments;
	}

	public static <T, I> Indices<T, I> newIndices(PairExtraSet<T, I> assignments) {
		return new Indices<T, I>(assignments);
	}

	/** @return the minability, in [0, 1] (see the class comment) */
	public double minability() {
		if (assignments == null || assignments.isEmpty())
			return 0.0;
		Map<T, Set<I>> itemsOf = new HashMap<T, Set<I>>();
		Map<I, Set<T>> holdersOf = new HashMap<I, Set<T>>();
		index(assignments, itemsOf, holdersOf);
		double sum = 0.0;
		for (Set<T> holders : holdersOf.values()) {
			Map<I, int[]> m = new HashMap<I, int[]>();
			long total = 0;
			for (T t : holders)
				for (I q : itemsOf.get(t)) {
					int[] c = m.get(q);
					if (c == null)
						m.put(q, c = new int[1]);
					c[0]++;
					total++;
				}
			double squares = 0.0;
			for (int[] c : m.values())
				squares += (double) c[0] * c[0];
			double cohesion = squares / ((double) holders.size() * total);
			sum += holders.size() * cohesion;
		}
		return Math.max(0.0, Math.min(1.0, sum / assignments.size()));
	}

	/**
	 * Fills the items of each transaction and the holders of each item from the assignments, in
	 * their order; Exceptions and RoleSet read the same two indexes.
	 */
	public static <T, I> void index(PairExtraSet<T, I> assignments, Map<T, Set<I>> itemsOf, Map<I, Set<T>> holdersOf) {
		for (Pair<T, I> a : assignments) {
			Set<I> is = itemsOf.get(a.transaction);
			if (is == null)
				itemsOf.put(a.transaction, is = new LinkedHashSet<I>());
			is.add(a.item);
			Set<T> ts = holdersOf.get(a.item);
			if (ts == null)
				holdersOf.put(a.item, ts = new LinkedHashSet<T>());
			ts.add(a.transaction);
		}
	}
}
