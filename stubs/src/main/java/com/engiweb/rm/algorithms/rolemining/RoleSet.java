package com.engiweb.rm.algorithms.rolemining;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.engiweb.rm.algorithms.clustering.Cluster;
import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.premining.Indices;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;

/**
 * Stand-in for the role-mining role set: roles over one data set, either mined
 * ({@link #optimalRoles}) or made from given clusters, with what they cover. An assignment is
 * covered when some role has both its user and its permission; a user (permission) is covered
 * when all of its assignments are. Iteration follows the order the roles were chosen in.
 */
public class RoleSet extends LinkedHashSet<Role> {

	private static final long serialVersionUID = 1L;

	private final PairExtraSet<User, Permission> assignments;
	/** What the roles cover, computed on first use. */
	private transient Coverage coverage;

	/**
	 * Makes a role of each cluster, with its statistics against data, without mining.
	 *
	 * @param hierarchy true: each role gets its direct juniors; false: none ({@link Role#getJuniors()}
	 *                  is null)
	 * @param merge     not read: one role per cluster (every caller passes false)
	 */
	public RoleSet(InputData data, List<Cluster<User, Permission>> clusters, boolean hierarchy, boolean merge) {
		this(new Context(data), clusters, hierarchy);
	}

	private RoleSet(Context ctx, List<Cluster<User, Permission>> clusters, boolean hierarchy) {
		this(ctx, toRoles(ctx, clusters), hierarchy);
	}

	private RoleSet(Context ctx, Collection<Role> roles, boolean hierarchy) {
		super(roles);
		this.assignments = ctx.assignments;
		if (hierarchy)
			linkJuniors(new ArrayList<Role>(this));
	}

	private static List<Role> toRoles(Context ctx, List<Cluster<User, Permission>> clusters) {
		List<Role> roles = new ArrayList<Role>(clusters.size());
		for (Cluster<User, Permission> c : clusters)
			roles.add(new Role(c.transactions(), c.items(), ctx));
		return roles;
	}

	/**
	 * Mines roles from the assignments of data:
	 * <ol>
	 * <li>candidates: the distinct permission sets of the users, and the intersections of every
	 * two of them, that have at least minPerms permissions;</li>
	 * <li>each candidate's users are all the users holding every one of its permissions; it is
	 * kept when they are at least minUsers;</li>
	 * <li>the kept candidates are ranked by comp and taken in that order, each one only when it
	 * covers some assignment no role taken before covers, until maxRoles are taken.</li>
	 * </ol>
	 * The roles get their direct juniors (a junior's permissions are a strict subset of the
	 * senior's, with no role of the set in between).
	 *
	 * @param minUsers least users of a role (at least 1)
	 * @param minPerms least permissions of a role (at least 1)
	 * @param maxRoles most roles; 0 or less for no limit
	 * @return the roles, never null (empty when nothing qualifies)
	 */
	public static RoleSet optimalRoles(InputData data, Role.RoleWeightComparator comp, int minUsers, int minPerms,
			int maxRoles) {
		Context ctx = new Context(data);
		PairExtraSet<User, Permission> a = ctx.assignments;
		int leastUsers = Math.max(1, minUsers);
		int leastPerms = Math.max(1, minPerms);
		Map<User, Set<Permission>> permsOf = new LinkedHashMap<User, Set<Permission>>();
		Map<Permission, Set<User>> usersOf = new HashMap<Permission, Set<User>>();
		Indices.index(a, permsOf, usersOf);

		// 1. Candidate permission sets.
		List<Set<Permission>> profiles = new ArrayList<Set<Permission>>();
		for (Set<Permission> ps : new LinkedHashSet<Set<Permission>>(permsOf.values()))
			if (ps.size() >= leastPerms)
				profiles.add(ps);
		Set<Set<Permission>> candidates = new LinkedHashSet<Set<Permission>>(profiles);
		Map<Permission, List<Integer>> profilesWith = new HashMap<Permission, List<Integer>>();
		for (int i = 0; i < profiles.size(); i++)
			for (Permission p : profiles.get(i)) {
				List<Integer> l = profilesWith.get(p);
				if (l == null)
					profilesWith.put(p, l = new ArrayList<Integer>());
				l.add(i);
			}
		for (int i = 0; i < profiles.size(); i++) {
			// How many permissions profile i shares with each later profile.
			Map<Integer, int[]> shared = new HashMap<Integer, int[]>();
			for (Permission p : profiles.get(i))
				for (Integer j : profilesWith.get(p))
					if (j > i) {
						int[] c = shared.get(j);
						if (c == null)
							shared.put(j, c = new int[1]);
						c[0]++;
					}
			for (Map.Entry<Integer, int[]> e : shared.entrySet())
				if (e.getValue()[0] >= leastPerms) {
					Set<Permission> common = new HashSet<Permission>(profiles.get(i));
					common.retainAll(profiles.get(e.getKey()));
					candidates.add(common);
				}
		}

		// 2. Users of each candidate.
		List<Role> kept = new ArrayList<Role>();
		for (Set<Permission> perms : candidates) {
			Set<User> rarest = null;
			for (Permission p : perms)
				if (rarest == null || usersOf.get(p).size() < rarest.size())
					rarest = usersOf.get(p);
			List<User> users = new ArrayList<User>();
			for (User u : rarest)
				if (permsOf.get(u).containsAll(perms))
					users.add(u);
			if (users.size() >= leastUsers)
				kept.add(new Role(a.allTransactions().<User> convert(users.toArray()),
						a.allItems().<Permission> convert(perms.toArray()), ctx));
		}

		// 3. Greedy choice in comparator order.
		Collections.sort(kept, comp);
		List<Role> chosen = new ArrayList<Role>();
		Set<Pair<User, Permission>> covered = new HashSet<Pair<User, Permission>>();
		for (Role r : kept) {
			if (maxRoles > 0 && chosen.size() >= maxRoles)
				break;
			boolean adds = false;
			for (User u : r.transactions())
				for (Permission p : r.items())
					adds |= covered.add(new Pair<User, Permission>(u, p));
			if (adds)
				chosen.add(r);
		}
		return new RoleSet(ctx, chosen, true);
	}

	/** Gives each role its direct juniors. */
	private static void linkJuniors(List<Role> roles) {
		for (Role senior : roles) {
			List<Role> below = new ArrayList<Role>();
			for (Role r : roles)
				if (r != senior && r.itemCount() < senior.itemCount() && senior.items().containsAll(r.items()))
					below.add(r);
			List<Role.RoleJunior> juniors = new ArrayList<Role.RoleJunior>();
			for (Role r : below) {
				boolean direct = true;
				for (Role m : below)
					if (m != r && m.itemCount() > r.itemCount() && m.items().containsAll(r.items())) {
						direct = false;
						break;
					}
				if (direct)
					juniors.add(new Role.RoleJunior(r));
			}
			senior.setJuniors(juniors);
		}
	}

	/** @return the users of some role */
	public Collection<User> getInvolvedUsers() {
		return coverage().involvedUsers;
	}

	/** @return the users all of whose assignments the roles cover */
	public Collection<User> getCoveredUsers() {
		return coverage().coveredUsers;
	}

	/** @return the permissions of some role */
	public Collection<Permission> getInvolvedPerms() {
		return coverage().involvedPerms;
	}

	/** @return the permissions all of whose assignments the roles cover */
	public Collection<Permission> getCoveredPerms() {
		return coverage().coveredPerms;
	}

	/** @return the sum over the roles of their users */
	public int getRoleToUserAssignmentCount() {
		int n = 0;
		for (Role r : this)
			n += r.transactionCount();
		return n;
	}

	/** @return the assignments of the data set that some role covers */
	public Set<Pair<User, Permission>> getCoveredAssignments() {
		return coverage().covered;
	}

	/** @return the assignments of the data set that no role covers */
	public Set<Pair<User, Permission>> getOutOfRoleAssignments() {
		return coverage().outOfRole;
	}

	private synchronized Coverage coverage() {
		if (coverage == null)
			coverage = new Coverage();
		return coverage;
	}

	/** What the roles cover of the assignments. */
	private final class Coverage {
		final Set<User> involvedUsers = new LinkedHashSet<User>();
		final Set<Permission> involvedPerms = new LinkedHashSet<Permission>();
		final Set<Pair<User, Permission>> covered = new LinkedHashSet<Pair<User, Permission>>();
		final Set<Pair<User, Permission>> outOfRole = new LinkedHashSet<Pair<User, Permission>>();
		final Set<User> coveredUsers = new LinkedHashSet<User>();
		final Set<Permission> coveredPerms = new LinkedHashSet<Permission>();

		Coverage() {
			for (Role r : RoleSet.this) {
				involvedUsers.addAll(r.transactions());
				involvedPerms.addAll(r.items());
				for (User u : r.transactions())
					for (Permission p : r.items()) {
						Pair<User, Permission> pair = new Pair<User, Permission>(u, p);
						if (assignments.contains(pair))
							covered.add(pair);
					}
			}
			Set<User> partlyOut = new HashSet<User>();
			Set<Permission> permsPartlyOut = new HashSet<Permission>();
			for (Pair<User, Permission> pair : assignments)
				if (!covered.contains(pair)) {
					outOfRole.add(pair);
					partlyOut.add(pair.transaction);
					permsPartlyOut.add(pair.item);
				}
			for (Pair<User, Permission> pair : covered) {
				if (!partlyOut.contains(pair.transaction))
					coveredUsers.add(pair.transaction);
				if (!permsPartlyOut.contains(pair.item))
					coveredPerms.add(pair.item);
			}
		}
	}

	/** The figures of a data set that role statistics are measured against. */
	static final class Context {
		final PairExtraSet<User, Permission> assignments;
		final int userCount;
		final int permCount;
		final int assignmentCount;
		final int applicationCount;
		final Map<User, OrgUnit> userToOrgUnit;
		final Map<Permission, Application> permToApplication;
		/** Users of the data set per org unit (org units with no user are absent). */
		final Map<OrgUnit, Integer> usersPerOrgUnit = new HashMap<OrgUnit, Integer>();
		final List<Map<User, String>> userAttributes = new ArrayList<Map<User, String>>();
		final List<Map<Permission, String>> permAttributes = new ArrayList<Map<Permission, String>>();
		final Tree<OrgUnit> tree;

		Context(InputData data) {
			PairExtraSet<User, Permission> a = data.getAssignments();
			assignments = a != null ? a
					: new PairExtraSet<User, Permission>(new ArrayList<Pair<User, Permission>>(), true);
			userCount = assignments.allTransactions().size();
			permCount = assignments.allItems().size();
			assignmentCount = assignments.size();
			userToOrgUnit = data.getUserToOrgUnit();
			permToApplication = data.getPermToApplication();
			if (userToOrgUnit != null)
				for (User u : assignments.allTransactions()) {
					OrgUnit o = userToOrgUnit.get(u);
					if (o != null) {
						Integer n = usersPerOrgUnit.get(o);
						usersPerOrgUnit.put(o, n == null ? 1 : n + 1);
					}
				}
			Set<Application> apps = new HashSet<Application>();
			if (permToApplication != null)
				for (Permission p : assignments.allItems())
					if (permToApplication.get(p) != null)
						apps.add(permToApplication.get(p));
			applicationCount = apps.size();
			for (int i = 0; i < 10; i++)
				userAttributes.add(data.userAttribute(i));
			for (int i = 0; i < 11; i++)
				permAttributes.add(data.permAttribute(i));
			tree = data.orgUnitTree();
		}

		/**
		 * @return for each org unit, the levels from it up to the lowest common ancestor of those
		 *         of them that are in the tree (0 for one outside the tree)
		 */
		Map<OrgUnit, Integer> farness(Set<OrgUnit> orgUnits) {
			Map<OrgUnit, Integer> out = new HashMap<OrgUnit, Integer>();
			Map<OrgUnit, List<OrgUnit>> paths = new HashMap<OrgUnit, List<OrgUnit>>();
			int common = Integer.MAX_VALUE;
			List<OrgUnit> first = null;
			for (OrgUnit o : orgUnits) {
				List<OrgUnit> path = tree == null ? null : pathFromRoot(o);
				if (path == null) {
					out.put(o, 0);
					continue;
				}
				paths.put(o, path);
				if (first == null) {
					first = path;
					common = path.size();
				} else {
					int k = 0;
					while (k < Math.min(common, path.size()) && first.get(k).equals(path.get(k)))
						k++;
					common = k;
				}
			}
			for (Map.Entry<OrgUnit, List<OrgUnit>> e : paths.entrySet())
				out.put(e.getKey(), e.getValue().size() - common);
			return out;
		}

		/** @return root … o in the tree, or null when o is not in it */
		private List<OrgUnit> pathFromRoot(OrgUnit o) {
			if (!o.equals(tree.root()) && tree.directParent(o) == null)
				return null;
			Deque<OrgUnit> path = new ArrayDeque<OrgUnit>();
			for (OrgUnit n = o; n != null; n = tree.directParent(n))
				path.addFirst(n);
			return new ArrayList<OrgUnit>(path);
		}
	}
}
