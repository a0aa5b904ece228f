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
	 * given entitlements; a role of that name and family already there gets these entitlements
	 * instead of its own. application names the writer. roleAttr, managementLevel2 and
	 * managementLevel3 are not read: the one caller passes no attributes and management type 1.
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
