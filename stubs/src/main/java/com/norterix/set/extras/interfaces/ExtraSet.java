package com.norterix.set.extras.interfaces;

import java.util.Iterator;
import java.util.Set;

/**
 * Stand-in for the set library's extended set: a Set with an ordered iteration, its last
 * element, and conversion to another set of the same kind over the same universe.
 */
public interface ExtraSet<T> extends Set<T> {

	/** Iterator of an ExtraSet. */
	interface ExtraIterator<T> extends Iterator<T> {
	}

	@Override
	ExtraIterator<T> iterator();

	/**
	 * @return the last element in iteration order
	 * @throws java.util.NoSuchElementException when the set is empty
	 */
	T last();

	/**
	 * @return a new set of the same kind, over the same universe as this one, holding exactly the
	 *         given elements
	 */
	<X> ExtraSet<X> convert(Object[] elements);
}
