package com.norterix.set.extras;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;

import com.norterix.set.extras.interfaces.ExtraSet;
import com.norterix.set.pair.Pair;

/**
 * Stand-in for the set library's pair set: a binary relation, in role mining the user ×
 * permission assignments. It is read-only once built and iterates in the order the pairs were
 * given (duplicates collapse). Besides the pairs it knows the universe of transactions and
 * items it is defined over ({@link #allTransactions()}, {@link #allItems()}), which may hold
 * elements with no pair, and the ones that do occur in a pair ({@link #involvedTransactions()},
 * {@link #involvedItems()}). Concurrent reads are safe: everything is computed when it is built.
 */
public class PairExtraSet<T, I> extends AbstractSet<Pair<T, I>> implements ExtraSet<Pair<T, I>>, Serializable {

	private static final long serialVersionUID = 1L;

	/** Never changed once built (the class has no way to change it). */
	private final LinkedHashSet<Pair<T, I>> pairs;
	private final Pair<T, I> last;
	private final IndexedExtraSet<T> transactionUniverse;
	private final IndexedExtraSet<I> itemUniverse;
	private final IndexedExtraSet<T> involvedTransactions;
	private final IndexedExtraSet<I> involvedItems;

	/**
	 * Builds the relation of the given pairs; its universes are the transactions and items that
	 * occur in them.
	 *
	 * @param copy true: the pairs are copied into storage of this set's own; false: when
	 *             <code>pairs</code> is itself a PairExtraSet its (read-only) storage is shared
	 */
	@SuppressWarnings("unchecked")
	public PairExtraSet(Collection<? extends Pair<T, I>> pairs, boolean copy) {
		this(!copy && pairs instanceof PairExtraSet ? ((PairExtraSet<T, I>) pairs).pairs
				: new LinkedHashSet<Pair<T, I>>(pairs), null, null);
	}

	/**
	 * @param pairs        storage, owned by the new set and never changed
	 * @param transactions extra universe of transactions, or null
	 * @param items        extra universe of items, or null
	 */
	private PairExtraSet(LinkedHashSet<Pair<T, I>> pairs, Collection<T> transactions, Collection<I> items) {
		this.pairs = pairs;
		LinkedHashSet<T> ts = new LinkedHashSet<T>();
		LinkedHashSet<I> is = new LinkedHashSet<I>();
		Pair<T, I> l = null;
		for (Pair<T, I> p : pairs) {
			ts.add(p.transaction);
			is.add(p.item);
			l = p;
		}
		this.last = l;
		LinkedHashSet<T> allTs = ts;
		LinkedHashSet<I> allIs = is;
		if (transactions != null) {
			allTs = new LinkedHashSet<T>(transactions);
			allTs.addAll(ts);
		}
		if (items != null) {
			allIs = new LinkedHashSet<I>(items);
			allIs.addAll(is);
		}
		this.transactionUniverse = new IndexedExtraSet<T>(allTs, true).fix();
		this.itemUniverse = new IndexedExtraSet<I>(allIs, true).fix();
		this.involvedTransactions = ((IndexedExtraSet<T>) transactionUniverse.<T> convert(ts.toArray())).fix();
		this.involvedItems = ((IndexedExtraSet<I>) itemUniverse.<I> convert(is.toArray())).fix();
	}

	@Override
	public int size() {
		return pairs.size();
	}

	@Override
	public boolean isEmpty() {
		return pairs.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		return pairs.contains(o);
	}

	@Override
	public ExtraIterator<Pair<T, I>> iterator() {
		final Iterator<Pair<T, I>> it = pairs.iterator();
		return new ExtraIterator<Pair<T, I>>() {
			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public Pair<T, I> next() {
				return it.next();
			}
		};
	}

	@Override
	public Pair<T, I> last() {
		if (last == null)
			throw new NoSuchElementException();
		return last;
	}

	/** @return a new pair set of the given pairs, over the universes of this one */
	@Override
	@SuppressWarnings("unchecked")
	public <X> ExtraSet<X> convert(Object[] elements) {
		LinkedHashSet<Pair<T, I>> ps = new LinkedHashSet<Pair<T, I>>();
		for (Object e : elements)
			ps.add((Pair<T, I>) e);
		return (ExtraSet<X>) new PairExtraSet<T, I>(ps, transactionUniverse, itemUniverse);
	}

	/**
	 * @return a new set holding the pairs that are in exactly one of this set and
	 *         <code>other</code> (this set is left as it is), over the union of both universes;
	 *         a copy of this set when <code>other</code> is null
	 */
	public PairExtraSet<T, I> symmetricDifference(PairExtraSet<T, I> other) {
		LinkedHashSet<Pair<T, I>> ps = new LinkedHashSet<Pair<T, I>>(pairs);
		LinkedHashSet<T> ts = new LinkedHashSet<T>(transactionUniverse);
		LinkedHashSet<I> is = new LinkedHashSet<I>(itemUniverse);
		if (other != null) {
			for (Pair<T, I> p : other.pairs)
				if (!ps.remove(p))
					ps.add(p);
			ts.addAll(other.transactionUniverse);
			is.addAll(other.itemUniverse);
		}
		return new PairExtraSet<T, I>(ps, ts, is);
	}

	/** @return the universe of transactions (users), including those with no pair; read-only */
	public ExtraSet<T> allTransactions() {
		return transactionUniverse;
	}

	/** @return the universe of items (permissions), including those with no pair; read-only */
	public ExtraSet<I> allItems() {
		return itemUniverse;
	}

	/** @return the transactions that occur in at least one pair; read-only */
	public ExtraSet<T> involvedTransactions() {
		return involvedTransactions;
	}

	/** @return the items that occur in at least one pair; read-only */
	public ExtraSet<I> involvedItems() {
		return involvedItems;
	}
}
