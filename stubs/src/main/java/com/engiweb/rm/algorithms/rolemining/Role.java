package com.engiweb.rm.algorithms.rolemining;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.norterix.set.extras.interfaces.ExtraSet;

/**
 * Stand-in for the role-mining role: a set of users (transactions) and the permissions (items)
 * it grants them, with statistics computed, when it is made, against the data set of its
 * {@link RoleSet}. With U, P the users and permissions of the data set, A its assignments, and
 * n(o) the users of the role in org unit o:
 * <ul>
 * <li>user support = |users| / |U|; permission support = |permissions| / |P|; assignment
 * support = |users| · |permissions| / |A|;</li>
 * <li>org units: those of the role's users; org-unit support = their number / the number of org
 * units holding any user of U;</li>
 * <li>coverage(o) = n(o) / users of U in o; farness(o) = levels from o up to the lowest common
 * ancestor, in the org-unit tree, of the role's org units (0 for an org unit outside the
 * tree);</li>
 * <li>spread = 1 − max_o n(o) / Σ_o n(o) (0: all users in one org unit);</li>
 * <li>min farness = min_o farness(o); avg farness = Σ_o n(o) · farness(o) / Σ_o n(o); avg and
 * max coverage over the role's org units (all 0 for a role with no org unit);</li>
 * <li>applications: those of the role's permissions; application support = their number / the
 * number of applications of P;</li>
 * <li>attribute counts: distinct non-null values of a user (permission) attribute among the
 * role's users (permissions).</li>
 * </ul>
 * Two roles are equal when they have the same users and permissions.
 */
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ExtraSet<User> users;
	private final ExtraSet<Permission> perms;
	private final int hash;

	private final double userSupport;
	private final double permSupport;
	private final double assignmentSupport;
	private final double orgUnitSupport;
	private final double spread;
	private final double minFarness;
	private final double avgFarness;
	private final double avgCoverage;
	private final double maxCoverage;
	private final double applicationSupport;
	private final int[] userAttrsCount;
	private final int[] permAttrsCount;
	private final List<RoleOrgUnit> orgUnits;
	private final List<RoleApplication> applications;
	private List<RoleJunior> juniors;

	/** Computes the role's statistics against the data set of ctx. */
	Role(ExtraSet<User> users, ExtraSet<Permission> perms, RoleSet.Context ctx) {
		this.users = users;
		this.perms = perms;
		this.hash = 31 * users.hashCode() + perms.hashCode();
		userSupport = ratio(users.size(), ctx.userCount);
		permSupport = ratio(perms.size(), ctx.permCount);
		assignmentSupport = ratio((double) users.size() * perms.size(), ctx.assignmentCount);

		Map<OrgUnit, Integer> perOrgUnit = new LinkedHashMap<OrgUnit, Integer>();
		if (ctx.userToOrgUnit != null)
			for (User u : users) {
				OrgUnit o = ctx.userToOrgUnit.get(u);
				if (o != null) {
					Integer n = perOrgUnit.get(o);
					perOrgUnit.put(o, n == null ? 1 : n + 1);
				}
			}
		Map<OrgUnit, Integer> farness = ctx.farness(perOrgUnit.keySet());
		orgUnits = new ArrayList<RoleOrgUnit>(perOrgUnit.size());
		int inOrgUnits = 0, most = 0;
		double farSum = 0, covSum = 0, covMax = 0, farMin = Double.MAX_VALUE;
		for (Map.Entry<OrgUnit, Integer> e : perOrgUnit.entrySet()) {
			int n = e.getValue();
			int far = farness.get(e.getKey());
			Integer all = ctx.usersPerOrgUnit.get(e.getKey());
			double cov = ratio(n, all == null ? n : all);
			orgUnits.add(new RoleOrgUnit(e.getKey(), n, cov, (double) far));
			inOrgUnits += n;
			most = Math.max(most, n);
			farSum += (double) n * far;
			farMin = Math.min(farMin, far);
			covSum += cov;
			covMax = Math.max(covMax, cov);
		}
		orgUnitSupport = ratio(perOrgUnit.size(), ctx.usersPerOrgUnit.size());
		spread = inOrgUnits == 0 ? 0.0 : 1.0 - (double) most / inOrgUnits;
		minFarness = perOrgUnit.isEmpty() ? 0.0 : farMin;
		avgFarness = ratio(farSum, inOrgUnits);
		avgCoverage = ratio(covSum, perOrgUnit.size());
		maxCoverage = covMax;

		Set<Application> apps = new LinkedHashSet<Application>();
		if (ctx.permToApplication != null)
			for (Permission p : perms) {
				Application a = ctx.permToApplication.get(p);
				if (a != null)
					apps.add(a);
			}
		applications = new ArrayList<RoleApplication>(apps.size());
		for (Application a : apps)
			applications.add(new RoleApplication(a));
		applicationSupport = ratio(apps.size(), ctx.applicationCount);

		userAttrsCount = new int[ctx.userAttributes.size()];
		for (int i = 0; i < userAttrsCount.length; i++)
			userAttrsCount[i] = distinctValues(users, ctx.userAttributes.get(i));
		permAttrsCount = new int[ctx.permAttributes.size()];
		for (int i = 0; i < permAttrsCount.length; i++)
			permAttrsCount[i] = distinctValues(perms, ctx.permAttributes.get(i));
	}

	private static double ratio(double a, double b) {
		return b == 0 ? 0.0 : a / b;
	}

	private static <X> int distinctValues(Collection<X> elements, Map<X, String> values) {
		if (values == null)
			return 0;
		Set<String> distinct = new HashSet<String>();
		for (X x : elements) {
			String v = values.get(x);
			if (v != null)
				distinct.add(v);
		}
		return distinct.size();
	}

	void setJuniors(List<RoleJunior> juniors) {
		this.juniors = juniors;
	}

	/** @return the number of users */
	public int transactionCount() {
		return users.size();
	}

	/** @return the users */
	public ExtraSet<User> transactions() {
		return users;
	}

	/** @return the number of permissions */
	public int itemCount() {
		return perms.size();
	}

	/** @return the permissions */
	public ExtraSet<Permission> items() {
		return perms;
	}

	public double getUserSupport() {
		return userSupport;
	}

	public double getPermSupport() {
		return permSupport;
	}

	public int getOrgUnitCount() {
		return orgUnits.size();
	}

	public double getOrgUnitSupport() {
		return orgUnitSupport;
	}

	public double getSpread() {
		return spread;
	}

	public double getMinFarness() {
		return minFarness;
	}

	public double getAvgFarness() {
		return avgFarness;
	}

	public double getAvgCoverage() {
		return avgCoverage;
	}

	public double getMaxCoverage() {
		return maxCoverage;
	}

	public int getApplicationCount() {
		return applications.size();
	}

	public double getApplicationSupport() {
		return applicationSupport;
	}

	/** @return the distinct values of user attribute idx (0..9) among the role's users */
	public int getUserAttrsCount(int idx) {
		return userAttrsCount[idx];
	}

	/** @return the distinct values of permission attribute idx (0..10) among its permissions */
	public int getPermAttrsCount(int idx) {
		return permAttrsCount[idx];
	}

	/** @return the role's users per org unit (never null) */
	public Collection<RoleOrgUnit> getOrgUnits() {
		return Collections.unmodifiableList(orgUnits);
	}

	/** @return the applications of the role's permissions (never null) */
	public Collection<RoleApplication> getApplications() {
		return Collections.unmodifiableList(applications);
	}

	/**
	 * @return the direct junior roles (whose permissions are a strict subset of this role's, with
	 *         no role of the set in between); null when the role set made no hierarchy
	 */
	public List<RoleJunior> getJuniors() {
		return juniors;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof Role))
			return false;
		Role o = (Role) obj;
		return hash == o.hash && users.equals(o.users) && perms.equals(o.perms);
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public String toString() {
		return "Role" + perms + " x " + users.size() + " users";
	}

	/**
	 * Ranks roles, best first, by a weighted score (ties: more assignments, then more
	 * permissions, then more users, then permission names):
	 * <p>
	 * score = wUser · user support + wPerm · permission support + wCoverage · assignment support
	 * + wSpread · (1 − spread) + Σ_i wUserAttr[i] · h(user attribute count i) + Σ_j wPermAttr[j] ·
	 * h(permission attribute count j) + wApplication · h(application count), with h(n) = 1/n (0
	 * for n = 0): roles whose members share fewer distinct values rank higher.
	 */
	public static class RoleWeightComparator implements Comparator<Role>, Serializable {

		private static final long serialVersionUID = 1L;

		private final double wUser;
		private final double wPerm;
		private final double wCoverage;
		private final double wSpread;
		private final double[] wUserAttr;
		private final double[] wPermAttr;
		private final double wApplication;

		/**
		 * @param wUserAttr weights of the 10 user attributes
		 * @param wPermAttr weights of the 11 permission attributes (10: the entitlement type)
		 */
		public RoleWeightComparator(double wUser, double wPerm, double wCoverage, double wSpread,
				double[] wUserAttr, double[] wPermAttr, double wApplication) {
			this.wUser = wUser;
			this.wPerm = wPerm;
			this.wCoverage = wCoverage;
			this.wSpread = wSpread;
			this.wUserAttr = wUserAttr == null ? new double[0] : wUserAttr.clone();
			this.wPermAttr = wPermAttr == null ? new double[0] : wPermAttr.clone();
			this.wApplication = wApplication;
		}

		private static double h(int n) {
			return n == 0 ? 0.0 : 1.0 / n;
		}

		double score(Role r) {
			double s = wUser * r.userSupport + wPerm * r.permSupport + wCoverage * r.assignmentSupport
					+ wSpread * (1.0 - r.spread) + wApplication * h(r.applications.size());
			for (int i = 0; i < Math.min(wUserAttr.length, r.userAttrsCount.length); i++)
				s += wUserAttr[i] * h(r.userAttrsCount[i]);
			for (int i = 0; i < Math.min(wPermAttr.length, r.permAttrsCount.length); i++)
				s += wPermAttr[i] * h(r.permAttrsCount[i]);
			return s;
		}

		@Override
		public int compare(Role a, Role b) {
			int c = Double.compare(score(b), score(a));
			if (c == 0)
				c = Long.compare((long) b.users.size() * b.perms.size(), (long) a.users.size() * a.perms.size());
			if (c == 0)
				c = Integer.compare(b.perms.size(), a.perms.size());
			if (c == 0)
				c = Integer.compare(b.users.size(), a.users.size());
			if (c == 0)
				c = names(a).compareTo(names(b));
			return c;
		}

		private static String names(Role r) {
			List<String> n = new ArrayList<String>();
			for (Permission p : r.perms)
				n.add(p == null ? "" : String.valueOf(p.name()));
			Collections.sort(n);
			return n.toString();
		}
	}

	/** The users of a role in one org unit. */
	public static class RoleOrgUnit implements Serializable {

		private static final long serialVersionUID = 1L;

		private final OrgUnit orgUnit;
		private final Integer userCount;
		private final Double coverage;
		private final Double farness;

		RoleOrgUnit(OrgUnit orgUnit, Integer userCount, Double coverage, Double farness) {
			this.orgUnit = orgUnit;
			this.userCount = userCount;
			this.coverage = coverage;
			this.farness = farness;
		}

		public OrgUnit getOrgUnit() {
			return orgUnit;
		}

		/** @return the role's users in the org unit */
		public Integer getUserCount() {
			return userCount;
		}

		/** @return the role's users in the org unit / all users of the org unit */
		public Double getCoverage() {
			return coverage;
		}

		/** @return levels from the org unit up to the common ancestor of the role's org units */
		public Double getFarness() {
			return farness;
		}
	}

	/** An application of a role's permissions. */
	public static class RoleApplication implements Serializable {

		private static final long serialVersionUID = 1L;

		private final Application application;

		RoleApplication(Application application) {
			this.application = application;
		}

		public Application getApplication() {
			return application;
		}
	}

	/** A direct junior of a role. */
	public static class RoleJunior implements Serializable {

		private static final long serialVersionUID = 1L;

		private final Role junior;

		RoleJunior(Role junior) {
			this.junior = junior;
		}

		public Role getJunior() {
			return junior;
		}
	}
}
