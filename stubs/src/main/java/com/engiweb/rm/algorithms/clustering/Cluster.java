package com.engiweb.rm.algorithms.clustering;

import com.norterix.set.extras.interfaces.ExtraSet;

/**
 * Stand-in for the algorithms' cluster: a bicluster of transactions (users) and items
 * (permissions), read by RoleSet to make a role of it.
 */
public interface Cluster<T, I> {

	ExtraSet<T> transactions();

	ExtraSet<I> items();
}
