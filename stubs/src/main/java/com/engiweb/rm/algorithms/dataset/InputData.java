package com.engiweb.rm.algorithms.dataset;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.engiweb.rm.algorithms.utilities.Tree;
import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.extras.interfaces.ExtraSet;
import com.norterix.set.pair.Pair;

/**
 * Stand-in for the role-mining data set: the user × permission assignments, the inherited ones
 * with their "inherited from" label, the org-unit tree, the user → org unit and permission →
 * application maps, 10 user attributes and 11 permission attributes (slot 10: the entitlement
 * type). Besides the accessors it answers the "involved" queries and cuts slices of the
 * assignments by org unit, application and attribute value. Queries build their answers afresh
 * and keep no cache, so concurrent reads are safe.
 */
public class InputData implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	private static final int USER_ATTRIBUTES = 10;
	private static final int PERM_ATTRIBUTES = 11;

	private PairExtraSet<User, Permission> assignments;
	private Map<Pair<User, Permission>, String> inheritedAssignments;
	private Tree<OrgUnit> orgUnitTree;
	private Map<User, OrgUnit> userToOrgUnit;
	private Map<Permission, Application> permToApplication;
	private ArrayList<Map<User, String>> userAttributes;
	private ArrayList<Map<Permission, String>> permAttributes;

	/** An empty data set. */
	public InputData() {
		userAttributes = new ArrayList<Map<User, String>>(USER_ATTRIBUTES);
		for (int i = 0; i < USER_ATTRIBUTES; i++)
			userAttributes.add(null);
		permAttributes = new ArrayList<Map<Permission, String>>(PERM_ATTRIBUTES);
		for (int i = 0; i < PERM_ATTRIBUTES; i++)
			permAttributes.add(null);
	}

	/**
	 * @return a copy whose fields can be set on their own; the maps and sets themselves are
	 *         shared
	 */
	@Override
	public InputData clone() {
		try {
			InputData c = (InputData) super.clone();
			c.userAttributes = new ArrayList<Map<User, String>>(userAttributes);
			c.permAttributes = new ArrayList<Map<Permission, String>>(permAttributes);
			return c;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	public PairExtraSet<User, Permission> getAssignments() {
		return assignments;
	}

	public void setAssignments(PairExtraSet<User, Permission> assignments) {
		this.assignments = assignments;
	}

	public Map<Pair<User, Permission>, String> getInheritedAssignments() {
		return inheritedAssignments;
	}

	public void setInheritedAssignments(Map<Pair<User, Permission>, String> inheritedAssignments) {
		this.inheritedAssignments = inheritedAssignments;
	}

	public void setOrgUnitTree(Tree<OrgUnit> orgUnitTree) {
		this.orgUnitTree = orgUnitTree;
	}

	public void setUsersAndOrgUnits(Map<User, OrgUnit> userToOrgUnit) {
		this.userToOrgUnit = userToOrgUnit;
	}

	public Map<User, OrgUnit> getUserToOrgUnit() {
		return userToOrgUnit;
	}

	public void setPermsAndApplications(Map<Permission, Application> permToApplication) {
		this.permToApplication = permToApplication;
	}

	public Map<Permission, Application> getPermToApplication() {
		return permToApplication;
	}

	/** @param idx 0..9 */
	public void setUserAttributes(int idx, Map<User, String> values) {
		userAttributes.set(idx, values);
	}

	/** @param idx 0..10, 10 being the entitlement type */
	public void setPermAttributes(int idx, Map<Permission, String> values) {
		permAttributes.set(idx, values);
	}

	/** @return every application of the permission → application map (no null) */
	public Collection<Application> getApplications() {
		Set<Application> out = new LinkedHashSet<Application>();
		if (permToApplication != null)
			for (Application a : permToApplication.values())
				if (a != null)
					out.add(a);
		return out;
	}

	/** @return every org unit of the tree and of the user → org unit map (no null) */
	public Collection<OrgUnit> getOrgUnits() {
		Set<OrgUnit> out = new LinkedHashSet<OrgUnit>();
		if (orgUnitTree != null)
			out.addAll(orgUnitTree.nodes());
		if (userToOrgUnit != null)
			for (OrgUnit o : userToOrgUnit.values())
				if (o != null)
					out.add(o);
		return out;
	}

	/**
	 * The org units to analyse under root, which together hold every assigned user of root's
	 * subtree once: an org unit at maxDistance levels below root, or a leaf, stands for its whole
	 * subtree (false); an org unit above that depth with children stands only for the users
	 * attached to it directly (true, the "parent users"). An org unit is listed only when the
	 * users it stands for hold some assignment. Without a tree, or when root is not in it, root
	 * alone stands for its direct users' subtree (false).
	 *
	 * @param maxDistance the depth limit below root; null for none
	 * @return org unit → true for "direct users only", false for "whole subtree", root first,
	 *         level by level
	 */
	public Map<OrgUnit, Boolean> getInvolvedOrgUnits(OrgUnit root, Integer maxDistance) {
		Map<OrgUnit, Boolean> out = new LinkedHashMap<OrgUnit, Boolean>();
		Set<OrgUnit> withUsers = new HashSet<OrgUnit>();
		if (assignments != null && userToOrgUnit != null)
			for (User u : assignments.involvedTransactions())
				withUsers.add(userToOrgUnit.get(u));
		boolean inTree = orgUnitTree != null
				&& (root.equals(orgUnitTree.root()) || orgUnitTree.directParent(root) != null);
		if (!inTree) {
			if (withUsers.contains(root))
				out.put(root, Boolean.FALSE);
			return out;
		}
		List<List<OrgUnit>> levels = new ArrayList<List<OrgUnit>>();
		List<OrgUnit> top = new ArrayList<OrgUnit>();
		top.add(root);
		levels.add(top);
		for (ExtraSet<OrgUnit> level : orgUnitTree.allChildrenByLevel(root))
			levels.add(new ArrayList<OrgUnit>(level));
		for (int depth = 0; depth < levels.size(); depth++) {
			if (maxDistance != null && depth > maxDistance)
				break;
			for (OrgUnit ou : levels.get(depth)) {
				boolean whole = orgUnitTree.isLeaf(ou) || (maxDistance != null && depth == maxDistance);
				if (whole) {
					if (!Collections.disjoint(subtree(ou), withUsers))
						out.put(ou, Boolean.FALSE);
				} else if (withUsers.contains(ou))
					out.put(ou, Boolean.TRUE);
			}
		}
		return out;
	}

	/** @return ou and every org unit below it in the tree */
	private Set<OrgUnit> subtree(OrgUnit ou) {
		Set<OrgUnit> out = new HashSet<OrgUnit>();
		out.add(ou);
		if (orgUnitTree != null)
			for (ExtraSet<OrgUnit> level : orgUnitTree.allChildrenByLevel(ou))
				out.addAll(level);
		return out;
	}

	/** @return the applications of the assigned permissions */
	public Collection<Application> getInvolvedApplications() {
		Set<Application> out = new LinkedHashSet<Application>();
		if (assignments != null && permToApplication != null)
			for (Permission p : assignments.involvedItems()) {
				Application a = permToApplication.get(p);
				if (a != null)
					out.add(a);
			}
		return out;
	}

	/** @return the distinct values (no null) of permission attribute idx among assigned permissions */
	public Collection<String> getInvolvedPermAttributes(int idx) {
		return involvedValues(assignments == null ? null : assignments.involvedItems(), permAttributes.get(idx));
	}

	/** @return the distinct values (no null) of user attribute idx among assigned users */
	public Collection<String> getInvolvedUserAttributes(int idx) {
		return involvedValues(assignments == null ? null : assignments.involvedTransactions(), userAttributes.get(idx));
	}

	private static <X> Collection<String> involvedValues(Collection<X> elements, Map<X, String> values) {
		Set<String> out = new LinkedHashSet<String>();
		if (elements != null && values != null)
			for (X x : elements) {
				String v = values.get(x);
				if (v != null)
					out.add(v);
			}
		return out;
	}

	/** Which assignments a slice keeps. */
	private interface Filter {
		boolean keep(Pair<User, Permission> p);
	}

	private PairExtraSet<User, Permission> slice(Filter f) {
		List<Pair<User, Permission>> out = new ArrayList<Pair<User, Permission>>();
		if (assignments != null)
			for (Pair<User, Permission> p : assignments)
				if (f.keep(p))
					out.add(p);
		return new PairExtraSet<User, Permission>(out, true);
	}

	private Map<Pair<User, Permission>, String> inheritedSlice(Filter f) {
		Map<Pair<User, Permission>, String> out = new HashMap<Pair<User, Permission>, String>();
		if (inheritedAssignments != null)
			for (Map.Entry<Pair<User, Permission>, String> e : inheritedAssignments.entrySet())
				if (f.keep(e.getKey()))
					out.put(e.getKey(), e.getValue());
		return out;
	}

	private Filter byOrgUnit(OrgUnit ou, boolean wholeSubtree) {
		final Set<OrgUnit> ous;
		if (wholeSubtree)
			ous = subtree(ou);
		else {
			ous = new HashSet<OrgUnit>();
			ous.add(ou);
		}
		return new Filter() {
			@Override
			public boolean keep(Pair<User, Permission> p) {
				return userToOrgUnit != null && ous.contains(userToOrgUnit.get(p.transaction));
			}
		};
	}

	/**
	 * @param wholeSubtree true: the users of ou and of every org unit below it; false: the users
	 *                     attached to ou directly
	 */
	public PairExtraSet<User, Permission> getAssignmentsByOrgUnit(OrgUnit ou, boolean wholeSubtree) {
		return slice(byOrgUnit(ou, wholeSubtree));
	}

	public Map<Pair<User, Permission>, String> getInheritedAssignmentsByOrgUnit(OrgUnit ou, boolean wholeSubtree) {
		return inheritedSlice(byOrgUnit(ou, wholeSubtree));
	}

	private Filter byApplication(final Application a) {
		return new Filter() {
			@Override
			public boolean keep(Pair<User, Permission> p) {
				return permToApplication != null && a.equals(permToApplication.get(p.item));
			}
		};
	}

	/** @return the assignments of the permissions of application a */
	public PairExtraSet<User, Permission> getAssignmentsByApplication(Application a) {
		return slice(byApplication(a));
	}

	public Map<Pair<User, Permission>, String> getInheritedAssignmentsByApplication(Application a) {
		return inheritedSlice(byApplication(a));
	}

	/** @return the elements whose value is the given one, or null when there is none */
	private static <X> Set<X> holders(Map<X, String> values, String value) {
		if (values == null)
			return null;
		Set<X> out = new HashSet<X>();
		for (Map.Entry<X, String> e : values.entrySet())
			if (value == null ? e.getValue() == null : value.equals(e.getValue()))
				out.add(e.getKey());
		return out.isEmpty() ? null : out;
	}

	private Filter byPermAttribute(int idx, String value) {
		final Set<Permission> perms = holders(permAttributes.get(idx), value);
		return perms == null ? null : new Filter() {
			@Override
			public boolean keep(Pair<User, Permission> p) {
				return perms.contains(p.item);
			}
		};
	}

	private Filter byUserAttribute(int idx, String value) {
		final Set<User> users = holders(userAttributes.get(idx), value);
		return users == null ? null : new Filter() {
			@Override
			public boolean keep(Pair<User, Permission> p) {
				return users.contains(p.transaction);
			}
		};
	}

	/**
	 * @param idx 0..10 (10: the entitlement type)
	 * @return the assignments of the permissions whose attribute idx has the value; null when no
	 *         permission has it
	 */
	public PairExtraSet<User, Permission> getAssignmentsByPermAttribute(int idx, String value) {
		Filter f = byPermAttribute(idx, value);
		return f == null ? null : slice(f);
	}

	/** @return as {@link #getAssignmentsByPermAttribute(int, String)}, of the inherited map */
	public Map<Pair<User, Permission>, String> getInheritedAssignmentsByPermAttribute(int idx, String value) {
		Filter f = byPermAttribute(idx, value);
		return f == null ? null : inheritedSlice(f);
	}

	/**
	 * @param idx 0..9
	 * @return the assignments of the users whose attribute idx has the value; null when no user
	 *         has it
	 */
	public PairExtraSet<User, Permission> getAssignmentsByUserAttribute(int idx, String value) {
		Filter f = byUserAttribute(idx, value);
		return f == null ? null : slice(f);
	}

	/** @return as {@link #getAssignmentsByUserAttribute(int, String)}, of the inherited map */
	public Map<Pair<User, Permission>, String> getInheritedAssignmentsByUserAttribute(int idx, String value) {
		Filter f = byUserAttribute(idx, value);
		return f == null ? null : inheritedSlice(f);
	}

	/** @return the user attribute idx, for the algorithms of these stand-ins; may be null */
	public Map<User, String> userAttribute(int idx) {
		return userAttributes.get(idx);
	}

	/** @return the permission attribute idx, for the algorithms of these stand-ins; may be null */
	public Map<Permission, String> permAttribute(int idx) {
		return permAttributes.get(idx);
	}

	/** @return the org-unit tree, for the algorithms of these stand-ins; may be null */
	public Tree<OrgUnit> orgUnitTree() {
		return orgUnitTree;
	}
}
