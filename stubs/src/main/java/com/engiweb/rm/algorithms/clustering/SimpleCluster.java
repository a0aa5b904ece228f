package com.engiweb.rm.algorithms.clustering;

import java.io.Serializable;

import com.norterix.set.extras.interfaces.ExtraSet;

/**
 * Stand-in for the algorithms' plain cluster: holds the given transaction and item sets.
 */
public class SimpleCluster<T, I> implements Cluster<T, I>, Serializable {

	private static final long serialVersionUID = 1L;

	private final ExtraSet<T> transactions;
	private final ExtraSet<I> items;

	public SimpleCluster(ExtraSet<T> transactions, ExtraSet<I> items) {
		this.transactions = transactions;
		this.items = items;
	}

	@Override
	public ExtraSet<T> transactions() {
		return transactions;
	}

	@Override
	public ExtraSet<I> items() {
		return items;
	}
}
