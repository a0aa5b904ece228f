/*
 * Stateless session bean that reads flag parameters, resets flags and counts roles for a report.
 * Each operation uses a new ResetFlagsDAO whose connection is opened and closed within the same
 * call. Failures go through ExceptionChecker.check and end as BackendException code 0. Only
 * rolesReportCount carries an extra authorization annotation.
 */
package com.norterix.rm.backend.ejb;

import com.norterix.rm.backend.dao.ResetFlagsDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.interfaces.local.ResetFlagsLocal;
import com.norterix.rm.common.interfaces.remote.ResetFlagsRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.AuthorizedBy;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Interceptor and AuthInterceptor wrap each call in that order. Bean-managed transactions leave
 * transaction control to the DAO connection.
 */
@Interceptors({Interceptor.class, AuthInterceptor.class})
@Stateless(name="rm.ResetFlagsEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class ResetFlagsEJB extends RMEJB implements ResetFlagsRemote, ResetFlagsLocal {

	// Licence notice held as a public constant string.
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.ResetFlagsRemote#findFlags(com.norterix.rm.common.bean.frontendbean.RMParamBean, java.lang.String, java.lang.String)
	 */
	@Override
	public BeanList<RMParamBean> findFlags(RMParamBean bean, String token, String realm) throws BackendException {
		// The DAO is declared outside the try so the catch can pass it to ExceptionChecker along
		// with the exception.
		ResetFlagsDAO dao = new ResetFlagsDAO(getLogger(dbUser));
		try { 
			BeanList<RMParamBean> toReturn;
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The flags come back as RMParamBean entries, the same type used as the filter
			// argument.
			toReturn = dao.findFlags(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) { 
	 		ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.ResetFlagsRemote#resetFlags(java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	public void resetFlags(Long result, String token, String realm) throws BackendException {
		ResetFlagsDAO dao = new ResetFlagsDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			 // Despite its name, the Long called result is an input here: it is passed unchanged
			 // to the DAO, and the method returns nothing.
			 dao.resetFlags(result);
			dao.closeConnection();
		} catch (Exception ex) { 
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}		
	}
	

	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.ResetFlagsRemote#rolesReportCount(java.lang.String, java.lang.String)
	 */
	@Override
	@AuthorizedBy(auths={"RC/FIND_ROLE_CONSTRUCTOR"})
	public Long rolesReportCount(String token, String realm) throws BackendException {
		// This method's AuthorizedBy annotation names the RC/FIND_ROLE_CONSTRUCTOR authorization
		// for the interceptor chain. The other two methods in this bean declare none.
		ResetFlagsDAO dao = new ResetFlagsDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The count is a boxed Long from the DAO and is returned as is, without a null check.
			Long   result = dao.rolesReportCount();
			dao.closeConnection();
			return result;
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
		// Each call returns a new RCConverterImpl.
		return new RCConverterImpl();
	}
}
