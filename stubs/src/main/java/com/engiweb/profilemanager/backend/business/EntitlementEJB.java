package com.engiweb.profilemanager.backend.business;

import com.engiweb.logger.Logger;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.profilemanager.backend.dao.entitlement.EntitlementDAO;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
import com.engiweb.profilemanager.common.interfaces.IEntitlementDirect;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.FrontendBean;

/**
 * Stand-in for the identity store's entitlement service (setting direct.profilemanager.EntitlementEJB):
 * it looks entitlements up in the AGC schema on the connection of the caller's DAO.
 */
public class EntitlementEJB implements IEntitlementDirect {

	public FrontendBean checkAB(FrontendBean bean, boolean atLeastOne, DAO dao) throws BackendException {
		EntitlementDAO entitlements = new EntitlementDAO(Logger.getImpl(getClass()));
		entitlements.setDAO(dao);
		return entitlements.checkAB((EntitlementBean) bean, atLeastOne);
	}
}
