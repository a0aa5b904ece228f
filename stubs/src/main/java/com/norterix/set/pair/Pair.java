package com.norterix.set.pair;

import java.io.Serializable;
import java.util.Objects;

/**
 * Stand-in for the set library's pair: one (transaction, item) couple, in role mining a
 * (user, permission) assignment. Equality and hash code follow the two values, so pairs work as
 * map keys and set elements, also after they travel in blobs.
 */
public class Pair<T, I> implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The transaction side (the user). */
	public final T transaction;
	/** The item side (the permission). */
	public final I item;

	public Pair(T transaction, I item) {
		this.transaction = transaction;
		this.item = item;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Pair))
			return false;
		Pair<?, ?> o = (Pair<?, ?>) obj;
		return Objects.equals(transaction, o.transaction) && Objects.equals(item, o.item);
	}

	@Override
	public int hashCode() {
		return 31 * Objects.hashCode(transaction) + Objects.hashCode(item);
	}

	@Override
	public String toString() {
		return "(" + transaction + ", " + item + ")";
	}
}
