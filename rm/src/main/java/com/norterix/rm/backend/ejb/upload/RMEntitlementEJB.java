/*
 * Provides reads, hierarchy lookups, create, update, delete and attribute queries for entitlement
 * beans as a stateless session bean over RMEntitlementDAO. Each method builds its own DAO with the
 * logger for dbUser, opens a connection, makes one DAO call, closes the connection and returns the
 * result. Every method except findEntitlementAttr opens the connection for the user from
 * getReadToken().getLastModUser(); findEntitlementAttr passes null in that place. Exceptions go
 * with the DAO to ExceptionChecker and then surface as BackendException(0). Interceptor and
 * AuthInterceptor wrap each business method, and bean-managed transactions mean the container
 * starts no transaction around these calls.
 */
package com.norterix.rm.backend.ejb.upload;

import com.norterix.rm.backend.dao.upload.RMEntitlementDAO;
import com.norterix.rm.backend.ejb.RMEJB;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.interfaces.local.upload.RMEntitlementLocal;
import com.norterix.rm.common.interfaces.remote.upload.RMEntitlementRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import java.util.HashMap;
import java.util.HashSet;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Session Bean implementation class RMEntitlementEJB
 */
@Interceptors({ Interceptor.class, AuthInterceptor.class })
@Stateless(name = "rm.EntitlementEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class RMEntitlementEJB extends RMEJB implements RMEntitlementRemote, RMEntitlementLocal {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";

	// A fresh RCConverterImpl is created per call, so no converter state is kept in the pooled
	// bean.
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}

	@Override
	public BeanList<RMEntitlementBean> find(RMEntitlementBean bean, Paging paging, String token, String realm) throws BackendException {
		RMEntitlementDAO dao = new RMEntitlementDAO(getLogger(dbUser));
		try {
			// The connection is opened for the read token's last-modifying user before the DAO is
			// queried.
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<RMEntitlementBean> c = dao.find(bean, paging);
			// Closed only after find returns; if find throws, the DAO is handed to
			// ExceptionChecker instead.
			dao.closeConnection();
			return c;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	@Override
	public BeanList<RMEntitlementBean> findEntitlementHier(RMEntitlementBean bean, Paging paging, String token, String realm) throws BackendException {
		RMEntitlementDAO dao = new RMEntitlementDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Uses the same bean and paging arguments as find but calls findEntitlementHier on the
			// DAO, so the difference in results lies in that DAO method.
			BeanList<RMEntitlementBean> c = dao.findEntitlementHier(bean, paging);
			dao.closeConnection();
			return c;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	@Override
	public BeanList<RMEntitlementBean> findHier(RMEntitlementBean parentProfile, HashSet<RMEntitlementBean> openProfiles, HashMap<Long, BeanList<RMEntitlementBean>> openProfilesId, RMEntitlementBean filter, HashMap<Long, RMEntitlementBean> profilesMap, String token, String realm) throws BackendException {
		RMEntitlementDAO dao = new RMEntitlementDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// The parent profile, the open-profile set, both maps and the filter are handed to the
			// DAO as received, without being copied in this method.
			BeanList<RMEntitlementBean> c = dao.findHier(parentProfile, openProfiles, openProfilesId, filter, profilesMap);
			dao.closeConnection();
			return c;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			// Whatever the DAO call throws, the caller sees code 0 once ExceptionChecker returns.
			throw new BackendException(0);
		}
	}

	@Override
	public RMEntitlementBean insert(RMEntitlementBean bean, String token, String realm) throws BackendException {
		RMEntitlementDAO dao = new RMEntitlementDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// The DAO's returned bean is passed back, so callers should use it rather than the
			// argument.
			RMEntitlementBean entBean = dao.insert(bean);
			dao.closeConnection();
			return entBean;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	@Override
	public void delete(RMEntitlementBean bean, String token, String realm) throws BackendException {
		RMEntitlementDAO dao = new RMEntitlementDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// delete returns nothing; success shows only as the absence of a BackendException.
			dao.delete(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	@Override
	public RMEntitlementBean modify(RMEntitlementBean bean, String token, String realm) throws BackendException {
		RMEntitlementDAO dao = new RMEntitlementDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Returns the bean produced by the DAO's modify, not the argument.
			RMEntitlementBean entBean = dao.modify(bean);
			dao.closeConnection();
			return entBean;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	@Override
	public BeanList<RMParamBean> findEntitlementAttr(RMEntitlementBean bean, String position, Paging paging, String token, String realm) throws BackendException {
		RMEntitlementDAO dao = new RMEntitlementDAO(getLogger(dbUser));
		// Assigned inside the try and returned from there; the catch never returns it, so a null
		// initial value never reaches the caller through a failure.
		BeanList<RMParamBean> toReturn = null;
		try {
			// Passes null where every other method passes the read token's last-modifying user, so
			// this query runs without that user attached to the connection.
			dao.setConnection(true, dbUser, null, null, getApplication());
			// The position string and paging are passed unchanged to the DAO together with the
			// entitlement bean.
			toReturn = dao.findEntitlementAttr(bean, position, paging);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			// On any failure the caller gets BackendException(0) rather than a partial list.
			throw new BackendException(0);
		}
	}

}
