package com.norterix.set.pair;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.norterix.set.extras.PairExtraSet;

/**
 * Stand-in for the set library's pair map: a map whose keys are restricted to the pairs of a
 * given pair set (in role mining, the inherited assignments with their "inherited from" label).
 * Putting a pair outside that set is refused.
 */
public class PairMap<T, I, V> extends AbstractMap<Pair<T, I>, V> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final PairExtraSet<T, I> keyUniverse;
	private final HashMap<Pair<T, I>, V> values;

	/** @param keyUniverse the pairs the map may hold */
	public PairMap(PairExtraSet<T, I> keyUniverse) {
		this.keyUniverse = keyUniverse;
		this.values = new HashMap<Pair<T, I>, V>(Math.max(16, (int) (keyUniverse.size() / 0.75f) + 1));
	}

	/** @throws IllegalArgumentException when the key is not a pair of the key universe */
	@Override
	public V put(Pair<T, I> key, V value) {
		if (!keyUniverse.contains(key))
			throw new IllegalArgumentException("pair outside the map's key set: " + key);
		return values.put(key, value);
	}

	@Override
	public int size() {
		return values.size();
	}

	@Override
	public Set<Map.Entry<Pair<T, I>, V>> entrySet() {
		return values.entrySet();
	}
}
