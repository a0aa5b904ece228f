package com.engiweb.rolemining.backend.dao.procedure;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.profilemanager.backend.dao.entitlement.EntitlementDAO;
import com.engiweb.toolkit.common.BackendException;

/**
 * Stand-in for the identity store's impact-analysis queries on the AGC schema. initEntitlement
 * expands entitlements through entitlement_hier into the permissions (int_type 1) they grant and
 * keeps them in the session's temporary table tmp_join (code: permission id, level: its distance
 * from the entitlement); the other queries read it: the persons whose hierarchy-1 employments grant
 * every permission of it, and the roles (entitlements with children) whose permissions all lie in
 * it. tmp_join empties at each commit, so everything runs in the one transaction of setConnection.
 * Numbers come back as Long.
 */
public class AOQueries extends DAO {

	/** bound on the depth of entitlement_hier walks, against cycles */
	private static final long MAX_DEPTH = 32;

	/** the AGC tables, reached on this DAO's own connection */
	private final EntitlementDAO agc;

	public AOQueries(ILogger logger) {
		super(logger);
		agc = new EntitlementDAO(logger);
		agc.setDAO(this);
	}

	/** run by setConnection: the temporary table, emptied, for this session */
	public void setCodOperation(String codOperation) {
		super.setCodOperation(codOperation);
		try {
			createTmpJoin();
			try (Statement st = agc.agcConnection().createStatement()) {
				st.executeUpdate("truncate table tmp_join");
			}
		} catch (Exception e) {
			logger.warn("create tmp_join", e);
		}
	}

	/**
	 * Adds the permissions entitlementId grants (itself when a permission) to tmp_join.
	 * 
	 * @return one element: the number of permissions tmp_join now holds (Long)
	 */
	public List<Long> initEntitlement(Long entitlementId) throws BackendException {
		if (entitlementId == null)
			throw new BackendException(0, "no entitlement to expand");
		try {
			createTmpJoin();
			Connection con = agc.agcConnection();
			try (PreparedStatement ps = con.prepareStatement("with recursive down (ent, lvl) as ("
					+ "select cast(? as bigint), 0 union select eh.child, d.lvl + 1 from "
					+ agc.agcTable("entitlement_hier") + " eh join down d on eh.parent = d.ent where d.lvl < ?) "
					+ "insert into tmp_join (code, level) select e.id, min(d.lvl) from down d join "
					+ agc.agcTable("Entitlement") + " e on e.id = d.ent where e.int_type = 1 "
					+ "and not exists (select 1 from tmp_join t where t.code = e.id) group by e.id")) {
				ps.setLong(1, entitlementId);
				ps.setLong(2, MAX_DEPTH);
				ps.executeUpdate();
			}
			List<Long> out = new ArrayList<Long>();
			try (Statement st = con.createStatement(); ResultSet rs = st.executeQuery("select count(*) from tmp_join")) {
				rs.next();
				out.add(rs.getLong(1));
			}
			return out;
		} catch (SQLException e) {
			throw failure("cannot expand entitlement " + entitlementId, e);
		}
	}

	/**
	 * @return per permission of tmp_join: id, name, internal type, application id, application name,
	 *         functionality (permission) type id, its name, external type
	 */
	public List<Object[]> getTmpJoinPermissionsDetail() throws BackendException {
		return rows(detail("select t.code from tmp_join t"));
	}

	/**
	 * @return per person whose hierarchy-1 employments grant all permissionsCount permissions of
	 *         tmp_join: id, org unit id
	 */
	public List<Object[]> getPerson(Long permissionsCount) throws BackendException {
		return rows(persons("p.id, p.organizational_Unit", ""), MAX_DEPTH, permissionsCount);
	}

	/** @return as getPerson, then code, first name, surname, org unit code, org unit name */
	public List<Object[]> getPersonDetail(Long permissionsCount) throws BackendException {
		return rows(persons("p.id, p.organizational_Unit, p.code, p.name, p.surname, o.code, o.name",
				" left join " + agc.agcTable("Organizational_Unit") + " o on o.id = p.organizational_Unit"),
				MAX_DEPTH, permissionsCount);
	}

	/**
	 * @return the ids of the roles, other than excludeId, all of whose permissions are in tmp_join:
	 *         their assignments become redundant next to a role granting tmp_join
	 */
	public ArrayList<Long> getRemovableEntitlement(Long excludeId) throws BackendException {
		ArrayList<Long> out = new ArrayList<Long>();
		for (Object[] row : rows(removable(), MAX_DEPTH, MAX_DEPTH, excludeId == null ? 0L : excludeId))
			out.add((Long) row[0]);
		return out;
	}

	/** @return as getRemovableEntitlement, with the columns of getTmpJoinPermissionsDetail */
	public List<Object[]> getRemovableEntitlementDetail(Long excludeId) throws BackendException {
		return rows(detail(removable()), MAX_DEPTH, MAX_DEPTH, excludeId == null ? 0L : excludeId);
	}

	private void createTmpJoin() throws BackendException {
		try (Statement st = agc.agcConnection().createStatement()) {
			st.executeUpdate("create temporary table if not exists tmp_join (code int, level int) on commit delete rows");
		} catch (SQLException e) {
			throw failure("cannot create tmp_join", e);
		}
	}

	/** the entitlements of the ids ids selects, with the detail columns */
	private String detail(String ids) throws BackendException {
		return "select e.id, e.name, e.int_type, e.application, app.name, e.profile_type, pt.name, e.ext_type from "
				+ agc.agcTable("Entitlement") + " e left join " + agc.agcTable("Application")
				+ " app on app.id = e.application left join " + agc.agcTable("Profile_Type")
				+ " pt on pt.id = e.profile_type where e.id in (" + ids + ") order by e.id";
	}

	/** persons covering tmp_join: up walks from each permission to every entitlement granting it */
	private String persons(String columns, String join) throws BackendException {
		return "with recursive up (ent, code, lvl) as (select cast(t.code as bigint), cast(t.code as bigint), 0 "
				+ "from tmp_join t union select eh.parent, u.code, u.lvl + 1 from " + agc.agcTable("entitlement_hier")
				+ " eh join up u on eh.child = u.ent where u.lvl < ?) select " + columns + " from "
				+ agc.agcTable("Person") + " p" + join + " where p.id in (select emp.person from "
				+ agc.agcTable("Employment") + " emp join up u on u.ent = emp.entitlement where emp.hierarchy = 1 "
				+ "group by emp.person having count(distinct u.code) = ?) order by p.id";
	}

	/** ids of the roles granting only permissions of tmp_join, all but the one of the parameter */
	private String removable() throws BackendException {
		String hier = agc.agcTable("entitlement_hier");
		return "with recursive up (ent, lvl) as (select cast(t.code as bigint), 0 from tmp_join t union "
				+ "select eh.parent, u.lvl + 1 from " + hier + " eh join up u on eh.child = u.ent where u.lvl < ?), "
				+ "down (root, ent, lvl) as (select eh.parent, eh.child, 1 from " + hier
				+ " eh where eh.parent in (select u.ent from up u where u.lvl > 0) union select d.root, eh.child, "
				+ "d.lvl + 1 from " + hier + " eh join down d on eh.parent = d.ent where d.lvl < ?"
				+ ") select d.root from down d join " + agc.agcTable("Entitlement") + " pe on pe.id = d.ent "
				+ "left join tmp_join t on t.code = pe.id where pe.int_type = 1 and d.root <> ? "
				+ "group by d.root having count(t.code) = count(*)";
	}

	private List<Object[]> rows(String sql, Long... params) throws BackendException {
		try (PreparedStatement ps = agc.agcConnection().prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				if (params[i] == null)
					ps.setNull(i + 1, Types.BIGINT);
				else
					ps.setLong(i + 1, params[i]);
			List<Object[]> out = new ArrayList<Object[]>();
			try (ResultSet rs = ps.executeQuery()) {
				int n = rs.getMetaData().getColumnCount();
				while (rs.next()) {
					Object[] row = new Object[n];
					for (int j = 0; j < n; j++) {
						Object v = rs.getObject(j + 1);
						row[j] = v instanceof Number ? Long.valueOf(((Number) v).longValue()) : v;
					}
					out.add(row);
				}
			}
			return out;
		} catch (SQLException e) {
			throw failure("cannot read tmp_join", e);
		}
	}

	private static BackendException failure(String message, SQLException cause) {
		BackendException e = new BackendException(0, message + ": " + cause.getMessage());
		e.initCause(cause);
		return e;
	}
}
