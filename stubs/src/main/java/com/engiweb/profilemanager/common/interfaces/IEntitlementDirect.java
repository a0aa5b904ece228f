package com.engiweb.profilemanager.common.interfaces;

import com.engiweb.pm.dao.db.DAO;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.FrontendBean;

/**
 * Stand-in for the identity store's entitlement service (DirectFactory name
 * "profilemanager.EntitlementEJB"), working on the connection of the caller's DAO.
 */
public interface IEntitlementDirect {

	/**
	 * Looks up the one AGC entitlement matching the set fields of the EntitlementBean bean (id, name,
	 * type, application_id).
	 * 
	 * @return the entitlement found, as an EntitlementBean; bean itself when none matches and
	 *         atLeastOne is false
	 * @throws BackendException when none matches and atLeastOne is true, or when several match
	 */
	FrontendBean checkAB(FrontendBean bean, boolean atLeastOne, DAO dao) throws BackendException;
}
