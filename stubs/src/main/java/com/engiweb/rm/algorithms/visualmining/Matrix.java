package com.engiweb.rm.algorithms.visualmining;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;

/**
 * Stand-in for the visual-mining matrix: the transaction × item (user × permission) matrix of an
 * assignment set, with a row and column ordering that brings it towards block form. The
 * ordering ({@link #sort()}) is:
 * <ol>
 * <li>items by number of holders, most held first (ties: first seen first);</li>
 * <li>rows by their pattern over that item order, compared as binary words (a row holding the
 * first item comes before one that does not, and so on), so rows with equal or alike
 * permissions end up next to each other;</li>
 * <li>items again by the first row that holds them (ties: most held first), so each block of
 * rows has its items next to each other, down the diagonal.</li>
 * </ol>
 * Transactions and items with no assignment come last, in the order they were added. Before
 * {@link #sort()} the orderings are the order of first appearance.
 */
public class Matrix<T, I> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final PairExtraSet<T, I> assignments;
	private List<T> transactions;
	private List<I> items;
	private final List<T> extraTransactions = new ArrayList<T>();
	private final List<I> extraItems = new ArrayList<I>();

	public Matrix(PairExtraSet<T, I> assignments) {
		this.assignments = assignments;
		this.transactions = new ArrayList<T>(assignments.involvedTransactions());
		this.items = new ArrayList<I>(assignments.involvedItems());
	}

	/** Computes the row and column ordering (see the class comment). */
	public void sort() {
		final Map<T, List<I>> itemsOf = new LinkedHashMap<T, List<I>>();
		final Map<I, Integer> holders = new LinkedHashMap<I, Integer>();
		for (Pair<T, I> a : assignments) {
			List<I> is = itemsOf.get(a.transaction);
			if (is == null)
				itemsOf.put(a.transaction, is = new ArrayList<I>());
			is.add(a.item);
			Integer h = holders.get(a.item);
			holders.put(a.item, h == null ? 1 : h + 1);
		}
		final Map<I, Integer> seen = positions(new ArrayList<I>(holders.keySet()));
		List<I> byHolders = new ArrayList<I>(holders.keySet());
		Collections.sort(byHolders, new Comparator<I>() {
			@Override
			public int compare(I a, I b) {
				int c = holders.get(b).compareTo(holders.get(a));
				return c != 0 ? c : seen.get(a).compareTo(seen.get(b));
			}
		});
		final Map<I, Integer> column = positions(byHolders);
		// Each row as the sorted positions of its items.
		final Map<T, int[]> pattern = new HashMap<T, int[]>();
		for (Map.Entry<T, List<I>> e : itemsOf.entrySet()) {
			int[] cols = new int[e.getValue().size()];
			for (int k = 0; k < cols.length; k++)
				cols[k] = column.get(e.getValue().get(k));
			Arrays.sort(cols);
			pattern.put(e.getKey(), cols);
		}
		List<T> rows = new ArrayList<T>(itemsOf.keySet());
		Collections.sort(rows, new Comparator<T>() {
			@Override
			public int compare(T a, T b) {
				int[] x = pattern.get(a);
				int[] y = pattern.get(b);
				for (int k = 0; k < Math.min(x.length, y.length); k++)
					if (x[k] != y[k])
						return x[k] < y[k] ? -1 : 1;
				return y.length - x.length;
			}
		});
		final Map<I, Integer> firstRow = new HashMap<I, Integer>();
		for (int r = 0; r < rows.size(); r++)
			for (I i : itemsOf.get(rows.get(r)))
				if (!firstRow.containsKey(i))
					firstRow.put(i, r);
		List<I> cols = new ArrayList<I>(byHolders);
		Collections.sort(cols, new Comparator<I>() {
			@Override
			public int compare(I a, I b) {
				int c = firstRow.get(a).compareTo(firstRow.get(b));
				return c != 0 ? c : column.get(a).compareTo(column.get(b));
			}
		});
		transactions = rows;
		items = cols;
	}

	private static <X> Map<X, Integer> positions(List<X> list) {
		Map<X, Integer> out = new HashMap<X, Integer>();
		for (int k = 0; k < list.size(); k++)
			out.put(list.get(k), k);
		return out;
	}

	/** Adds transactions and items with no assignment, after the others in the orderings. */
	public void addTransactionsAndItems(Collection<T> transactions, Collection<I> items) {
		Set<T> known = new LinkedHashSet<T>(this.transactions);
		known.addAll(extraTransactions);
		for (T t : transactions)
			if (known.add(t))
				extraTransactions.add(t);
		Set<I> knownItems = new LinkedHashSet<I>(this.items);
		knownItems.addAll(extraItems);
		for (I i : items)
			if (knownItems.add(i))
				extraItems.add(i);
	}

	/** @return a new list of the transactions (users), in matrix row order */
	public List<T> sortedTransactions() {
		List<T> out = new ArrayList<T>(transactions);
		out.addAll(extraTransactions);
		return out;
	}

	/** @return a new list of the items (permissions), in matrix column order */
	public List<I> sortedItems() {
		List<I> out = new ArrayList<I>(items);
		out.addAll(extraItems);
		return out;
	}
}
