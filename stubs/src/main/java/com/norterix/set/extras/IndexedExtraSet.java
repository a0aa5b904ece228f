package com.norterix.set.extras;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.norterix.set.extras.interfaces.ExtraSet;

/**
 * Stand-in for the set library's indexed set: a set over a fixed, indexed universe of elements,
 * held as a bit set over the universe's positions. The universe is shared, read-only, by every
 * set made from this one (empty copies, {@link #convert(Object[])}); elements outside it are
 * kept apart, after the universe's elements in iteration order. Iteration follows the universe's
 * order. Elements are only added, never removed; sets handed out read-only by their owner (see
 * {@link #fix()}) refuse additions.
 */
public class IndexedExtraSet<T> extends AbstractSet<T> implements ExtraSet<T>, Serializable {

	private static final long serialVersionUID = 1L;

	/** The distinct elements of a universe and the position of each. Never changed once built. */
	static final class Universe<T> implements Serializable {
		private static final long serialVersionUID = 1L;
		final List<T> elements;
		final Map<T, Integer> index;

		Universe(Collection<? extends T> source) {
			elements = new ArrayList<T>(source.size());
			index = new HashMap<T, Integer>(Math.max(16, (int) (source.size() / 0.75f) + 1));
			for (T t : source)
				if (!index.containsKey(t)) {
					index.put(t, elements.size());
					elements.add(t);
				}
		}
	}

	private final Universe<T> universe;
	private final BitSet bits;
	/** Elements that are not in the universe. */
	private final LinkedHashSet<T> others;
	/** True once the owner handed the set out read-only. */
	private boolean fixed;

	/**
	 * @param universe the elements the set is indexed over (duplicates collapse)
	 * @param full     true: the set starts holding the whole universe; false: it starts empty
	 */
	public IndexedExtraSet(Collection<? extends T> universe, boolean full) {
		this(new Universe<T>(universe));
		if (full)
			bits.set(0, this.universe.elements.size());
	}

	private IndexedExtraSet(Universe<T> universe) {
		this.universe = universe;
		this.bits = new BitSet(universe.elements.size());
		this.others = new LinkedHashSet<T>();
	}

	/** @return a new, empty set over the same universe (used by CollectionMap prototypes) */
	public IndexedExtraSet<T> emptyCopy() {
		return new IndexedExtraSet<T>(universe);
	}

	/**
	 * Makes this set read-only (its owner hands it out as a universe or a view).
	 *
	 * @return this set
	 */
	public IndexedExtraSet<T> fix() {
		fixed = true;
		return this;
	}

	private void checkChange() {
		if (fixed)
			throw new UnsupportedOperationException("read-only set");
	}

	@Override
	public int size() {
		return bits.cardinality() + others.size();
	}

	@Override
	public boolean isEmpty() {
		return bits.isEmpty() && others.isEmpty();
	}

	@Override
	public boolean contains(Object o) {
		Integer i = universe.index.get(o);
		return i != null ? bits.get(i) : others.contains(o);
	}

	@Override
	public boolean add(T e) {
		checkChange();
		Integer i = universe.index.get(e);
		if (i == null)
			return others.add(e);
		if (bits.get(i))
			return false;
		bits.set(i);
		return true;
	}

	@Override
	public ExtraIterator<T> iterator() {
		return new ExtraIterator<T>() {
			private int next = bits.nextSetBit(0);
			private final Iterator<T> rest = others.iterator();

			@Override
			public boolean hasNext() {
				return next >= 0 || rest.hasNext();
			}

			@Override
			public T next() {
				if (next >= 0) {
					int current = next;
					next = bits.nextSetBit(next + 1);
					return universe.elements.get(current);
				}
				return rest.next();
			}
		};
	}

	@Override
	public T last() {
		if (!others.isEmpty()) {
			T last = null;
			for (T t : others)
				last = t;
			return last;
		}
		int i = bits.length() - 1;
		if (i < 0)
			throw new NoSuchElementException();
		return universe.elements.get(i);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <X> ExtraSet<X> convert(Object[] elements) {
		IndexedExtraSet<X> out = new IndexedExtraSet<X>((Universe<X>) universe);
		for (Object e : elements)
			out.add((X) e);
		return out;
	}
}
