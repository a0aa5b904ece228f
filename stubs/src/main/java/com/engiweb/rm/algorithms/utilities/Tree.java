package com.engiweb.rm.algorithms.utilities;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.norterix.set.extras.IndexedExtraSet;
import com.norterix.set.extras.interfaces.ExtraSet;

/**
 * Stand-in for the algorithms' tree (the org-unit hierarchy): built from direct child → parent
 * links under a given root, and checked to be a tree. Read-only once built.
 */
public class Tree<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private final T root;
	private final HashMap<T, T> parentOf;
	private final HashMap<T, List<T>> childrenOf;
	/** Every node, root first, level by level. */
	private final ArrayList<T> nodes;

	/**
	 * @param root          the root; it has no parent link
	 * @param childToParent direct links, child → parent; empty for a root-only tree
	 * @throws IllegalArgumentException when the links do not form a tree under root: a null node,
	 *                                  a parent for the root, a cycle, or a node whose chain of
	 *                                  parents does not reach root
	 */
	public Tree(T root, Map<T, T> childToParent) {
		if (root == null)
			throw new IllegalArgumentException("null root");
		if (childToParent.containsKey(root))
			throw new IllegalArgumentException("the root " + root + " has a parent");
		parentOf = new HashMap<T, T>(childToParent);
		// Nodes known to hang under the root; each chain is walked once.
		Set<T> reached = new HashSet<T>();
		reached.add(root);
		for (T node : parentOf.keySet()) {
			if (node == null)
				throw new IllegalArgumentException("null node");
			List<T> chain = new ArrayList<T>();
			Set<T> onChain = new HashSet<T>();
			T n = node;
			while (!reached.contains(n)) {
				if (!onChain.add(n))
					throw new IllegalArgumentException("cycle through " + n);
				chain.add(n);
				T p = parentOf.get(n);
				if (p == null)
					throw new IllegalArgumentException(n + " does not reach the root " + root);
				n = p;
			}
			reached.addAll(chain);
		}
		childrenOf = new HashMap<T, List<T>>();
		for (Map.Entry<T, T> e : parentOf.entrySet()) {
			List<T> c = childrenOf.get(e.getValue());
			if (c == null)
				childrenOf.put(e.getValue(), c = new ArrayList<T>());
			c.add(e.getKey());
		}
		this.root = root;
		nodes = new ArrayList<T>(parentOf.size() + 1);
		nodes.add(root);
		for (List<T> level : levelsBelow(root))
			nodes.addAll(level);
	}

	private List<List<T>> levelsBelow(T node) {
		List<List<T>> levels = new ArrayList<List<T>>();
		List<T> level = children(node);
		while (!level.isEmpty()) {
			levels.add(level);
			List<T> next = new ArrayList<T>();
			for (T n : level)
				next.addAll(children(n));
			level = next;
		}
		return levels;
	}

	private List<T> children(T node) {
		List<T> c = childrenOf.get(node);
		return c == null ? Collections.<T> emptyList() : c;
	}

	public T root() {
		return root;
	}

	/** @return the parent of node; null for the root and for a node not in the tree */
	public T directParent(T node) {
		return parentOf.get(node);
	}

	/** @return a new set of every node, the root first, level by level */
	public ExtraSet<T> nodes() {
		return new IndexedExtraSet<T>(nodes, true);
	}

	/** @return true when node has no child (also for a node not in the tree) */
	public boolean isLeaf(T node) {
		return children(node).isEmpty();
	}

	/**
	 * @return the descendants of node by level: element x holds those at distance x + 1; empty
	 *         for a leaf
	 */
	public List<ExtraSet<T>> allChildrenByLevel(T node) {
		List<ExtraSet<T>> out = new ArrayList<ExtraSet<T>>();
		for (List<T> level : levelsBelow(node))
			out.add(new IndexedExtraSet<T>(level, true));
		return out;
	}

	/**
	 * @return the smallest subtree holding the given nodes: rooted at their lowest common ancestor
	 *         and made of the paths from there down to each of them. Nodes not in this tree are
	 *         ignored; when none is left the result is the root alone.
	 */
	public Tree<T> subTree(Set<T> nodes) {
		List<List<T>> paths = new ArrayList<List<T>>();
		for (T n : nodes)
			if (n != null && (n.equals(root) || parentOf.containsKey(n)))
				paths.add(pathFromRoot(n));
		if (paths.isEmpty())
			return new Tree<T>(root, new HashMap<T, T>());
		// The common ancestor is the last node shared by every path from the root.
		int common = 0;
		outer: while (true) {
			if (common >= paths.get(0).size())
				break;
			T candidate = paths.get(0).get(common);
			for (List<T> p : paths)
				if (common >= p.size() || !p.get(common).equals(candidate))
					break outer;
			common++;
		}
		T top = paths.get(0).get(common - 1);
		Map<T, T> links = new LinkedHashMap<T, T>();
		for (List<T> p : paths)
			for (int i = common; i < p.size(); i++)
				links.put(p.get(i), p.get(i - 1));
		return new Tree<T>(top, links);
	}

	private List<T> pathFromRoot(T node) {
		Deque<T> path = new ArrayDeque<T>();
		for (T n = node; n != null; n = parentOf.get(n))
			path.addFirst(n);
		return new ArrayList<T>(path);
	}
}
