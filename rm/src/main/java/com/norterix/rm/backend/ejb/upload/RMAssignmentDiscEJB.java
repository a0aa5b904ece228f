/*
 * Serves reads and export-status updates for assignment beans through RMAssignmentDiscDAO, as a
 * stateless session bean with bean-managed transactions. Each method creates its own DAO, connects
 * it for the user from getReadToken().getLastModUser(), makes one DAO call and closes the
 * connection. Failures are passed with the DAO to ExceptionChecker and then surface as
 * BackendException(0). The same RMAssignmentBean type is also handled by RMAssignmentEJB through a
 * different DAO.
 */
package com.norterix.rm.backend.ejb.upload;

import com.norterix.rm.backend.dao.upload.RMAssignmentDiscDAO;
import com.norterix.rm.backend.ejb.RMEJB;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.interfaces.local.upload.RMAssignmentDiscLocal;
import com.norterix.rm.common.interfaces.remote.upload.RMAssignmentDiscRemote;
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
 * Session Bean implementation class RMAssignmentDiscEJB
 */
@Interceptors({ Interceptor.class, AuthInterceptor.class })
@Stateless(name = "rm.AssignmentDiscEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class RMAssignmentDiscEJB extends RMEJB implements RMAssignmentDiscLocal, RMAssignmentDiscRemote {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";

	// Returns a fresh RCConverterImpl on every call; nothing is cached in the bean.
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}

	@Override
	public BeanList<RMAssignmentBean> find(RMAssignmentBean bean, Paging paging, String token, String realm) throws BackendException {
		RMAssignmentDiscDAO dao = new RMAssignmentDiscDAO(getLogger(dbUser));
		try {
			// The connection must be set on the DAO before find runs, and it is opened for the
			// read token's last-modifying user.
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			BeanList<RMAssignmentBean> c = dao.find(bean, paging);
			// Skipped when find throws; in that case the DAO reaches ExceptionChecker with
			// whatever connection state it holds.
			dao.closeConnection();
			return c;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	@Override
	public void modifyStatusExport(BeanList<RMAssignmentBean> list, String token, String realm) throws BackendException {
		RMAssignmentDiscDAO dao = new RMAssignmentDiscDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// The whole list goes to the DAO in one call over a single connection; how each entry
			// is applied is decided inside the DAO.
			dao.modifyStatusExport(list);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			// Whatever the cause, the caller sees code 0 once ExceptionChecker returns.
			throw new BackendException(0);
		}
	}

	@Override
	public void modifyStatusExportAll(RMAssignmentBean bean, String token, String realm) throws BackendException {
		RMAssignmentDiscDAO dao = new RMAssignmentDiscDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
			// Takes a single bean instead of a list and passes it unchanged, so which rows are
			// affected depends on how the DAO reads this bean.
			dao.modifyStatusExportAll(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

}
