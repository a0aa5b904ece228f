package com.engiweb.rolemining.backend.business;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.engiweb.logger.Logger;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.profilemanager.backend.dao.entitlement.EntitlementDAO;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
import com.engiweb.profilemanager.common.enumerations.EntitlementType;
import com.engiweb.rolemining.common.interfaces.IUploadRoleDirect;
import com.engiweb.toolkit.common.BackendException;

/**
 * Stand-in for the identity store's role upload service (setting direct.rolemining.uploadRoleDirect):
 * it writes business roles into, and takes entitlements from persons in, the AGC schema, on the
 * connection and in the transaction of the caller's DAO.
 */
public class UploadRoleDirect implements IUploadRoleDirect {

	public void createRole(String roleName, String typeFamilyName, BeanList<EntitlementBean> entitlements,
			HashMap<String, String> roleAttr, boolean managementLevel2, boolean managementLevel3, String application,
			DAO dao) throws Exception {
		if (roleName == null || typeFamilyName == null)
			throw new BackendException(0, "a role needs a name and a family");
		EntitlementDAO agc = new EntitlementDAO(Logger.getImpl(getClass()));
		agc.setDAO(dao);
		// every entitlement must stand in AGC
		Set<Long> children = new LinkedHashSet<Long>();
		if (entitlements != null)
			for (EntitlementBean e : entitlements)
				children.add(agc.checkAB(e, true).getId());
		Connection con = agc.agcConnection();
		long family = familyId(agc, con, typeFamilyName);
		Long role = null;
		try (PreparedStatement ps = con.prepareStatement("select id from " + agc.agcTable("Entitlement")
				+ " where name = ? and int_type = ? and role_family = ?")) {
			ps.setString(1, roleName);
			ps.setLong(2, EntitlementType.BUSINESS_ROLE.getCode());
			ps.setLong(3, family);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next())
					role = rs.getLong(1);
			}
		}
		if (role == null) {
			try (PreparedStatement ps = con.prepareStatement("insert into " + agc.agcTable("Entitlement")
					+ " (name, int_type, ext_type, application, profile_type, administrative, fulfilled, role_family, origin)"
					+ " values (?, ?, 0, null, null, 0, 1, ?, ?) returning id")) {
				ps.setString(1, roleName);
				ps.setLong(2, EntitlementType.BUSINESS_ROLE.getCode());
				ps.setLong(3, family);
				ps.setString(4, application);
				try (ResultSet rs = ps.executeQuery()) {
					rs.next();
					role = rs.getLong(1);
				}
			}
		} else {
			// the role is exported again: it gets the entitlements given now
			update(con, "delete from " + agc.agcTable("entitlement_hier") + " where parent = ?", role);
		}
		try (PreparedStatement ps = con.prepareStatement("insert into " + agc.agcTable("entitlement_hier")
				+ " (parent, child) values (?, ?)")) {
			for (Long child : children)
				if (!child.equals(role)) {
					ps.setLong(1, role);
					ps.setLong(2, child);
					ps.executeUpdate();
				}
		}
	}

	public void removeRole2User(BeanList<EntitlementBean> entitlements, List<String> userCodes, DAO dao)
			throws Exception {
		if (entitlements == null || userCodes == null)
			return;
		EntitlementDAO agc = new EntitlementDAO(Logger.getImpl(getClass()));
		agc.setDAO(dao);
		Connection con = agc.agcConnection();
		for (EntitlementBean e : entitlements) {
			long entitlement = agc.checkAB(e, true).getId();
			for (String code : userCodes) {
				Long person = null;
				try (PreparedStatement ps = con.prepareStatement("select id from " + agc.agcTable("Person")
						+ " where code = ?")) {
					ps.setString(1, code);
					try (ResultSet rs = ps.executeQuery()) {
						if (rs.next())
							person = rs.getLong(1);
					}
				}
				if (person == null)
					throw new BackendException(0, "no person of code " + code);
				// the employments derived from these and their account links go with them (cascade)
				try (PreparedStatement ps = con.prepareStatement("delete from " + agc.agcTable("Employment")
						+ " where person = ? and entitlement = ? and parent is null and hierarchy = 1")) {
					ps.setLong(1, person);
					ps.setLong(2, entitlement);
					ps.executeUpdate();
				}
			}
		}
	}

	/** @return the id of the role family of that name, created when missing */
	private static long familyId(EntitlementDAO agc, Connection con, String name) throws BackendException, SQLException {
		try (PreparedStatement ps = con.prepareStatement("select id from " + agc.agcTable("Role_Family") + " where name = ?")) {
			ps.setString(1, name);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next())
					return rs.getLong(1);
			}
		}
		try (PreparedStatement ps = con.prepareStatement("insert into " + agc.agcTable("Role_Family")
				+ " (name) values (?) returning id")) {
			ps.setString(1, name);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getLong(1);
			}
		}
	}

	private static void update(Connection con, String sql, long id) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			ps.setLong(1, id);
			ps.executeUpdate();
		}
	}
}
