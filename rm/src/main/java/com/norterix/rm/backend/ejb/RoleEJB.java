/*
 * Stateless session bean for role operations: finding candidate roles for a request, reloading
 * roles, changing a role's name or its report and export status, loading a full role or profile,
 * and recording or starting impact analyses. Role methods use a new RoleDAO and the two impact
 * methods a new ImpactDAO. Each opens a connection, makes one DAO call and closes it before
 * returning. Any exception is passed with the DAO to ExceptionChecker.check and then replaced by
 * BackendException code 0. Unlike RequestEJB and ResetFlagsEJB, this bean adds AuditInterceptor
 * and marks the export status change with an Audit annotation.
 */
package com.norterix.rm.backend.ejb;

import com.norterix.audit.common.enums.event.EVENTS;
import com.norterix.audit.interceptors.AuditInterceptor;
import com.norterix.audit.interceptors.annotations.Audit;
import com.norterix.audit.interceptors.annotations.enums.AuditSigns;
import com.norterix.rm.backend.dao.ImpactDAO;
import com.norterix.rm.backend.dao.RoleDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRoleBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.interfaces.local.RoleLocal;
import com.norterix.rm.common.interfaces.remote.RoleRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.engiweb.toolkit.utility.ExceptionChecker;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * AuditInterceptor joins the chain after Interceptor and AuthInterceptor, and interceptors listed
 * here run in this order. Bean-managed transactions mean the container starts none.
 */
@Interceptors({Interceptor.class, AuthInterceptor.class, AuditInterceptor.class})
@Stateless(name="rm.RoleEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class RoleEJB extends RMEJB implements  RoleRemote, RoleLocal {

	// Licence notice held as a public constant string.
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RoleRemote#findRequestCandidateRole(com.norterix.rm.common.bean.frontendbean.RMRoleBean, com.norterix.rm.common.bean.frontendbean.RMRequestBean, com.engiweb.pm.entity.Paging, java.lang.String, java.lang.String)
	 */
	@Override
	public BeanList<RMRoleBean> findRequestCandidateRole(RMRoleBean filter, RMRequestBean bean, Paging p, String token, String realm) throws BackendException {
		 // The DAO is declared before the try so the catch block can hand it to ExceptionChecker.
		 // A new DAO per call keeps connections out of shared bean state.
		 RoleDAO dao = new RoleDAO(getLogger(dbUser)); 
		 try {
		 	BeanList<RMRoleBean> toReturn;
			// The connection must be open before the DAO query. The acting user is taken from
			// getReadToken() and the application from getApplication().
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The role filter, the request bean and the paging all go to the DAO in a single call.
			toReturn = dao.findRequestCandidateRole(filter, bean, p);
			// The connection is closed only when the DAO call succeeds. On an exception it is left
			// to the catch path.
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}	 
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RoleRemote#reloadRoles(com.engiweb.pm.entity.BeanList, java.lang.String, java.lang.String)
	 */
	@Override
	public  BeanList<RMRoleBean> reloadRoles (BeanList<RMRoleBean> beanList, String token, String realm) throws BackendException {
		RoleDAO dao = new RoleDAO(getLogger(dbUser)); 
		 try {
		 	BeanList<RMRoleBean> toReturn;
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The caller's list is handed to the DAO, and what comes back is the list the DAO
			// returns.
			toReturn = dao.reloadRoles(beanList);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}	
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RoleRemote#modifyName(com.norterix.rm.common.bean.frontendbean.RMRoleBean, java.lang.String, java.lang.String)
	 */
	@Override
	public RMRoleBean modifyName (RMRoleBean bean, String token, String realm) throws BackendException {
		RoleDAO dao = new RoleDAO(getLogger(dbUser)); 
		 try {
		 	RMRoleBean toReturn;
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			toReturn = dao.modifyName(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}	
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RoleRemote#modifyStatusReport(com.norterix.rm.common.bean.frontendbean.RMRoleBean, java.lang.String, java.lang.String)
	 */
	@Override
	public RMRoleBean modifyStatusReport (RMRoleBean bean, String token, String realm) throws BackendException {
		RoleDAO dao = new RoleDAO(getLogger(dbUser)); 
		 try {
		 	RMRoleBean toReturn;
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// Report status and export status use separate DAO methods, and only the export change
			// below is audited.
			toReturn = dao.modifyStatusReport(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}	
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RoleRemote#modifyStatusExport(com.norterix.rm.common.bean.frontendbean.RMRoleBean, java.lang.String, java.lang.String)
	 */
	@Override
	@Audit(TARGET=AuditSigns.FIRST, WHAT=AuditSigns.FIRST, OTHER=AuditSigns.NONE, APPLICATION=IdeasApplications.ROLECONSTRUCTOR, EVENT=EVENTS.REALEASE)
	public RMRoleBean modifyStatusExport (RMRoleBean bean, String token, String realm) throws BackendException {
		// Only this method carries an Audit annotation, naming application ROLECONSTRUCTOR and
		// event REALEASE. The audit settings sit on the method, while the status change itself is
		// done by the DAO call below.
		RoleDAO dao = new RoleDAO(getLogger(dbUser)); 
		 try {
		 	RMRoleBean toReturn;
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The returned role is the DAO's result.
			toReturn = dao.modifyStatusExport(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}	
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RoleRemote#getRoleFull(com.norterix.rm.common.bean.frontendbean.RMRoleBean, java.lang.String, java.lang.String)
	 */
	@Override
	public RMRoleBean getRoleFull (RMRoleBean bean, String token, String realm) throws BackendException {
		RoleDAO dao = new RoleDAO(getLogger(dbUser)); 
		 try {
		 	RMRoleBean toReturn;
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// The full role is loaded by the DAO from the bean passed in.
			toReturn = dao.getRoleFull(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}	
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RoleRemote#getProfileFull(java.lang.Long, java.lang.Long, java.lang.String, java.lang.String)
	 */
	@Override
	public RMEntitlementBean  getProfileFull(Long entitlement, Long request, String token, String realm) throws BackendException {
		RoleDAO dao = new RoleDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			// Both ids are passed in the order they arrive, entitlement first and then request.
			RMEntitlementBean result = dao.getProfileFull(entitlement, request);
			dao.closeConnection();
			// The connection is already closed at this point, so the returned bean is used without
			// an open DAO connection.
			return result;
		} catch (Exception ex) { 
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RoleRemote#insertImpactAnalysis(com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean, java.lang.String, java.lang.String)
	 */
	@Override
	public void insertImpactAnalysis(RMImpactBean bean, String token, String realm) throws BackendException {
		// The impact methods switch to ImpactDAO but keep the same connection, close and error
		// handling as the role methods.
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			 // Nothing is returned; the analysis is written through the DAO, and success is shown
			 // only by the absence of an exception.
			 dao.insertImpactAnalysis(bean);
			dao.closeConnection();
		} catch (Exception ex) { 
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}		
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.common.interfaces.remote.RoleRemote#startDefaultImpactAnalysis(com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean, java.lang.String, java.lang.String)
	 */
	@Override
	public void startDefaultImpactAnalysis(RMImpactBean bean, String token, String realm) throws BackendException {
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try { 
			dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
			 // This works the same way as insertImpactAnalysis; only the DAO method called
			 // differs.
			 dao.startDefaultImpactAnalysis(bean);
			dao.closeConnection();
		} catch (Exception ex) { 
			// As in every method here, the caller sees BackendException code 0 unless check throws
			// its own exception.
			ExceptionChecker.check(ex, dao, getLogger(dbUser)); throw new BackendException(0);
		}		
	}
	
	/** 
	 * Gets the converter.
	 *
	 * @return the converter
	 */
	protected ABConverter getConverter(){
		// Each call creates a new RCConverterImpl.
		return new RCConverterImpl();
	}
}
