package com.norterix.set.collection;

import java.util.Collection;
import java.util.HashMap;

import com.norterix.set.extras.IndexedExtraSet;

/**
 * Stand-in for the set library's multimap: a map from each key to a collection of values. The
 * collection of a new key is made like the prototype given at construction: an empty instance of
 * the same class (for an {@link IndexedExtraSet}, an empty set over the same universe). A key
 * with no value has no collection: <code>get</code> answers null.
 */
public class CollectionMap<K, V, C extends Collection<V>> extends HashMap<K, C> {

	private static final long serialVersionUID = 1L;

	private final C prototype;

	/** @param prototype the collection whose kind every key's collection takes (it stays unused) */
	public CollectionMap(C prototype) {
		this.prototype = prototype;
	}

	public static <K, V, C extends Collection<V>> CollectionMap<K, V, C> newCollectionMap(C prototype) {
		return new CollectionMap<K, V, C>(prototype);
	}

	/**
	 * Adds a value (null allowed) to the key's collection, making the collection first when the
	 * key has none.
	 *
	 * @return what the collection's add answered
	 */
	public boolean putItem(K key, V value) {
		C c = get(key);
		if (c == null)
			put(key, c = newCollection());
		return c.add(value);
	}

	@SuppressWarnings("unchecked")
	private C newCollection() {
		if (prototype instanceof IndexedExtraSet)
			return (C) ((IndexedExtraSet<V>) prototype).emptyCopy();
		try {
			return (C) prototype.getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot make a collection like " + prototype.getClass().getName(), e);
		}
	}
}
