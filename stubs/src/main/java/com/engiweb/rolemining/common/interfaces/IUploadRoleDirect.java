package com.engiweb.rolemining.common.interfaces;

import java.util.HashMap;
import java.util.List;

import com.engiweb.pm.dao.db.DAO;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;

/**
 * Stand-in for the identity store's role upload service (DirectFactory name
 * "rolemining.uploadRoleDirect"), working on the connection of the caller's DAO.
 */
public interface IUploadRoleDirect {

	/**
	 * Writes the business role roleName of family typeFamilyName into the AGC schema, made of the
	 * given entitlements, with the attributes roleAttr; a role of that name and family already there
	 * gets these entitlements and attributes instead of its own. application names the writer.
	 * managementLevel2 and managementLevel3 are true for role management types above 1 and 2, which
	 * the stand-in does not offer: it refuses them.
	 */
	void createRole(String roleName, String typeFamilyName, BeanList<EntitlementBean> entitlements,
			HashMap<String, String> roleAttr, boolean managementLevel2, boolean managementLevel3, String application,
			DAO dao) throws Exception;

	/**
	 * Takes each entitlement (by id, or by name, type and application_id) from each person given by
	 * code: their direct employments of it in hierarchy 1 go, with the employments derived from them.
	 */
	void removeRole2User(BeanList<EntitlementBean> entitlements, List<String> userCodes, DAO dao) throws Exception;
}
