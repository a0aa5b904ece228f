/*
 * Exposes find, insert, delete and modify for application beans as a stateless session bean,
 * handing each call to a new RMApplicationDAO. Every method runs the same sequence: build the DAO
 * with the logger for dbUser, open its connection for the user from
 * getReadToken().getLastModUser(), make one DAO call, close the connection and return the DAO's
 * result. Any exception goes to ExceptionChecker with the DAO and logger, and a BackendException
 * with code 0 follows. The two listed interceptors wrap each business method, and bean-managed
 * transactions mean the container starts no transaction around these calls.
 */
package com.norterix.rm.backend.ejb.upload;

import com.norterix.rm.backend.dao.upload.RMApplicationDAO;
import com.norterix.rm.backend.ejb.RMEJB;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean;
import com.norterix.rm.common.interfaces.local.upload.RMApplicationLocal;
import com.norterix.rm.common.interfaces.remote.upload.RMApplicationRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Session Bean implementation class RMApplicationEJB
 */
@Interceptors({ Interceptor.class, AuthInterceptor.class })
@Stateless(name = "rm.ApplicationEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class RMApplicationEJB extends RMEJB implements RMApplicationRemote, RMApplicationLocal {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";

	// Builds a new RCConverterImpl on each call, so no converter state is carried between calls.
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}

	@Override
	public BeanList<RMApplicationBean> find(RMApplicationBean bean, Paging paging, String token, String realm) throws BackendException {
		// A new DAO per call keeps the stateless instance free of per-caller state, since the
		// container may hand the same instance to other callers between calls.
		RMApplicationDAO dao = new RMApplicationDAO(getLogger(dbUser));
		try {
			// Every method here opens the connection with these same arguments, so the DAO's work
			// is attributed to the user taken from the read token rather than to any user stored
			// in the bean.
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<RMApplicationBean> c = dao.find(bean, paging);
			// closeConnection is reached only when the DAO call returns normally; on the failure
			// path the DAO is passed to ExceptionChecker instead.
			dao.closeConnection();
			return c;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			// Reached only if ExceptionChecker.check returns, so callers get code 0 rather than
			// the original exception.
			throw new BackendException(0);
		}
	}

	@Override
	public RMApplicationBean insert(RMApplicationBean bean, String token, String realm) throws BackendException {
		RMApplicationDAO dao = new RMApplicationDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// The result is whatever the DAO's insert returns, so callers should use the returned
			// bean instead of assuming the argument was updated.
			RMApplicationBean appBean = dao.insert(bean);
			dao.closeConnection();
			return appBean;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	@Override
	public void delete(RMApplicationBean bean, String token, String realm) throws BackendException {
		RMApplicationDAO dao = new RMApplicationDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// delete returns nothing, so success shows only as the absence of a BackendException.
			dao.delete(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	@Override
	public RMApplicationBean modify(RMApplicationBean bean, String token, String realm) throws BackendException {
		RMApplicationDAO dao = new RMApplicationDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			RMApplicationBean appBean = dao.modify(bean);
			dao.closeConnection();
			return appBean;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

}
