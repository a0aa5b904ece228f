package com.norterix.rm.backend.ejb;

import com.norterix.rm.backend.dao.RMParamDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.interfaces.local.RMParamLocal;
import com.norterix.rm.common.interfaces.remote.RMParamRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import java.util.HashMap;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * This session bean manages the RM parameters (RMParamBean)
 */
@Interceptors({ Interceptor.class, AuthInterceptor.class })
@Stateless(name = "rm.ParamEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class RMParamEJB extends RMEJB implements RMParamRemote, RMParamLocal {

	// Compile-time constant, so any class that reads it gets the text copied in at build time and
	// must be recompiled to see a change.
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Executes find of objects RMParamBean
	 * 
	 * @param bean
	 *            the bean
	 * @param paging
	 *            the paging
	 * @param token
	 *            the token
	 * @param realm
	 *            the realm
	 * @return the beanlist of RMParamBean
	 * @throws BackendException
	 *             the backend exception
	 */
	@Override
	public BeanList<RMParamBean> find(RMParamBean bean, Paging paging, String token, String realm) throws BackendException {
		// get dao
		RMParamDAO dao = new RMParamDAO(getLogger(dbUser));
		// Transactions are bean-managed and the container opens none, so each method opens its own
		// connection through a new DAO and ends it itself.
		try {
			// The connection carries dbUser, the user taken from the read token, and the
			// application, and all work in this call runs on it.
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			BeanList<RMParamBean> result = dao.find(bean, paging);
			// Reached only after the DAO call returns; if it throws, control goes straight to the
			// handler below and this close is skipped.
			dao.closeConnection();
			return result;
		}

		catch (Exception ex) {
			// The DAO goes to ExceptionChecker along with the exception so the open connection can
			// be dealt with there.
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			// If check returns instead of throwing, the caller still gets code 0, never a null
			// result. The method must return or throw on every path to compile, so this line is
			// also required.
			throw new BackendException(0);
		}
	}

	/**
	 * Executes find of the RMParamBean attribute map
	 * 
	 * @param bean
	 *            the bean
	 * @param token
	 *            the token
	 * @param realm
	 *            the realm
	 * @return the hash map
	 * @throws BackendException
	 *             the backend exception
	 */
	@Override
	public HashMap<String, RMParamBean> findAttributesMap(RMParamBean bean, String token, String realm) throws BackendException {
		// get dao
		RMParamDAO dao = new RMParamDAO(getLogger(dbUser));

		try {

			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			HashMap<String, RMParamBean> result = dao.findAttributeMap(bean);
			dao.closeConnection();
			return result;
		}

		catch (BackendException e) {
			// Roll back before logging and rethrowing so the failed call leaves no pending work on
			// its connection. A BackendException passes on unchanged and keeps its own code. This
			// handler must stay ahead of the Exception handler, which would otherwise catch it
			// first and fail to compile.
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		}

		catch (Exception e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			// Any other failure is logged with its stack trace here and reaches the caller only as
			// code 0, without the original cause.
			throw new BackendException(0);
		}
	}

	/**
	 * Executes find of the person attribute map
	 * 
	 * @param token
	 *            the token
	 * @param realm
	 *            the realm
	 * @return the hash map
	 * @throws BackendException
	 *             the backend exception
	 */
	@Override
	public HashMap<String, RMParamBean> findPersonAttributeMap(String token, String realm) throws BackendException {
		// get dao
		RMParamDAO dao = new RMParamDAO(getLogger(dbUser));

		try {

			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			HashMap<String, RMParamBean> result = dao.findPersonAttributeMap();
			dao.closeConnection();
			return result;
		}

		catch (BackendException e) {
			// The two person and entitlement finders below handle failures the same way as
			// findAttributesMap, not through ExceptionChecker as find does.
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		}

		catch (Exception e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw new BackendException(0);
		}
	}

	/**
	 * Executes find of the entitlement attribute map
	 * 
	 * @param token
	 *            the token
	 * @param realm
	 *            the realm
	 * @return the hash map
	 * @throws BackendException
	 *             the backend exception
	 */
	@Override
	public HashMap<String, RMParamBean> findEntitlementAttributeMap(String token, String realm) throws BackendException {
		// get dao
		RMParamDAO dao = new RMParamDAO(getLogger(dbUser));

		try {

			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			HashMap<String, RMParamBean> result = dao.findEntitlementAttributeMap();
			dao.closeConnection();
			return result;
		}

		catch (BackendException e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		}

		catch (Exception e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw new BackendException(0);
		}
	}

	/**
	 * Executes insert of objects RMParamBean
	 * 
	 * @param bean
	 *            the bean
	 * @param token
	 *            the token
	 * @param realm
	 *            the realm
	 * @return the RMParamBean
	 * @throws BackendException
	 *             the backend exception
	 */
	@Override
	public RMParamBean insert(RMParamBean bean, String token, String realm) throws BackendException {
		// get dao
		RMParamDAO dao = new RMParamDAO(getLogger(dbUser));

		try {

			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			RMParamBean result = dao.insert(bean);
			dao.closeConnection();
			return result;
		} catch (BackendException e) {
			// Write failures take the same path as the finders: rollback first, then log, then
			// rethrow or wrap as code 0.
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		}

		catch (Exception e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw new BackendException(0);
		}
	}

	/**
	 * Executes delete of objects RMParamBean
	 * 
	 * @param bean
	 *            the bean
	 * @param token
	 *            the token
	 * @param realm
	 *            the realm
	 * @throws BackendException
	 *             the backend exception
	 */
	@Override
	public void delete(RMParamBean bean, String token, String realm) throws BackendException {
		// get dao
		RMParamDAO dao = new RMParamDAO(getLogger(dbUser));

		try {

			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			dao.delete(bean);
			dao.closeConnection();
		} catch (BackendException e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		}

		catch (Exception e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw new BackendException(0);
		}
	}

	/**
	 * Executes modify of objects RMParamBean
	 * 
	 * @param bean
	 *            the bean
	 * @param token
	 *            the token
	 * @param realm
	 *            the realm
	 * @return the RMParamBean
	 * @throws BackendException
	 *             the backend exception
	 */
	@Override
	public RMParamBean modify(RMParamBean bean, String token, String realm) throws BackendException {
		// get dao
		RMParamDAO dao = new RMParamDAO(getLogger(dbUser));

		try {

			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The caller gets the bean the DAO returns, not necessarily the instance passed in.
			RMParamBean result = dao.modify(bean);
			dao.closeConnection();
			return result;
		} catch (BackendException e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw e;
		}

		catch (Exception e) {
			dao.rollback(true);
			getLogger(dbUser).error(e.toString(), e);
			throw new BackendException(0);
		}
	}

	/** 
	 * Gets the converter.
	 *
	 * @return the converter
	 */
	protected ABConverter getConverter() {
		// A new converter on each call; this stateless bean keeps no converter in a field.
		return new RCConverterImpl();
	}

}
