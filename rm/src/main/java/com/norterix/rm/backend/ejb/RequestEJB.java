/*
 * Stateless session bean that serves request operations: searching, filling a request with its
 * details, persons or entitlements, inserting optimal role sets one at a time or as a list, and
 * deleting. Each method builds a new RequestDAO with the logger for dbUser, opens its connection,
 * makes one DAO call, closes the connection and returns the result. Any exception is passed to
 * ExceptionChecker.check together with the DAO and logger, and the caller then gets
 * BackendException code 0. The database user, acting user and application come from members
 * inherited from RMEJB, so the bean keeps no state of its own between calls.
 */
package com.norterix.rm.backend.ejb;

import com.norterix.rm.backend.dao.RequestDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.interfaces.local.RequestLocal;
import com.norterix.rm.common.interfaces.remote.RequestRemote;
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
 * Both interceptors wrap every business method, in the order listed. With bean-managed
 * transactions the container starts no transaction, so transaction handling is left to the DAO
 * connection opened in each method.
 */
@Interceptors({Interceptor.class, AuthInterceptor.class})
@Stateless(name="rm.RequestEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class RequestEJB extends RMEJB implements RequestRemote, RequestLocal {

	// Licence notice held as a public constant string.
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RequestRemote#findRequest(com.norterix.rm.common.bean.frontendbean.RMRequestBean, com.engiweb.pm.entity.Paging, java.lang.String, java.lang.String)
	 */
	@Override
	public BeanList<RMRequestBean> findRequest(RMRequestBean bean, Paging p, String token, String realm) throws BackendException {
		// The DAO is declared before the try so that the catch block can hand it to
		// ExceptionChecker. A new DAO per call means no connection is shared between invocations
		// of this pooled bean.
		RequestDAO dao = new RequestDAO(getLogger(dbUser));
		try { 
			// The connection has to be set before any DAO query. The user recorded as last
			// modifier comes from getReadToken(), and the fourth argument is passed as null.
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The result is kept in a local so that the connection can be closed before it is
			// returned.
			BeanList<RMRequestBean> result = dao.find(bean, p);
			// The connection is closed only on the success path. If the DAO throws, control goes
			// to the catch with the connection still open, and the DAO is handed to
			// ExceptionChecker there.
			dao.closeConnection();
			return result;
		} catch (Exception ex) { 
			// If check returns normally, the caller always gets BackendException(0) instead of the
			// original exception. An exception thrown by check itself propagates in its place.
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RequestRemote#fillRequestWB(com.norterix.rm.common.bean.frontendbean.RMRequestBean, java.lang.String, java.lang.String)
	 */
	@Override
	public RMRequestBean fillRequestWB(RMRequestBean bean, String token, String realm) throws BackendException {
		RequestDAO dao = new RequestDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The bean returned is whatever the DAO builds from the argument.
			RMRequestBean result = dao.fillRequestWB(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) { 
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RequestRemote#fillRequestPersons(java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	public RMRequestBean fillRequestPersons(Long requestId, String token, String realm) throws BackendException {
		RequestDAO dao = new RequestDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The id is passed through as a boxed Long, with no null check at this layer.
			RMRequestBean result = dao.fillRequestPersons(requestId);
			dao.closeConnection();
			return result;
		} catch (Exception ex) { 
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RequestRemote#fillRequestEntitlements(java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	public RMRequestBean fillRequestEntitlements(Long requestId, String token, String realm) throws BackendException {
		RequestDAO dao = new RequestDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			RMRequestBean result = dao.fillRequestEntitlements(requestId);
			dao.closeConnection();
			return result;
		} catch (Exception ex) { 
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RequestRemote#insertOptimalRoleSet(com.norterix.rm.common.bean.frontendbean.RMRequestBean, java.lang.String, java.lang.String)
	 */
	@Override
	public void insertOptimalRoleSet(RMRequestBean bean, String token, String realm) throws BackendException {
		RequestDAO dao = new RequestDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// Nothing is returned, so a caller learns that the insert succeeded only because no
			// exception was raised.
			dao.insertOptimalRoleSet(bean);
			dao.closeConnection();
		} catch (Exception ex) { 
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RequestRemote#insertMassiveOptimalRoleSet(com.engiweb.pm.entity.BeanList, java.lang.String, java.lang.String)
	 */
	@Override
	public void insertMassiveOptimalRoleSet(BeanList<RMRequestBean> beanList, String token, String realm) throws BackendException {
		RequestDAO dao = new RequestDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The whole list goes to the DAO in one call over a single connection. A failure
			// anywhere in the batch therefore reaches the caller as one BackendException.
			dao.insertMassiveOptimalRoleSet(beanList);
			dao.closeConnection();
		} catch (Exception ex) { 
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RequestRemote#deleteRequest(com.norterix.rm.common.bean.frontendbean.RMRequestBean, java.lang.String, java.lang.String)
	 */
	@Override
	public void deleteRequest(RMRequestBean bean, String token, String realm) throws BackendException {
		RequestDAO dao = new RequestDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			dao.deleteRequest(bean);
			dao.closeConnection();
		} catch (Exception ex) { 
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}
	}
	
	/** 
	 * Gets the converter.
	 *
	 * @return the converter
	 */
	protected ABConverter getConverter(){
		// Each call creates a new RCConverterImpl; none is cached in the bean.
		return new RCConverterImpl();
	}
}
