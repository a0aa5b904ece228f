/*
 * Serves impact-analysis data as a stateless bean with bean-managed transactions. It offers paged
 * lookups of analyses, of the entitlements, permissions and persons tied to one analysis, and of
 * the removable items tied to one affected person. It also offers insert, delete, export
 * preparation and a light check over a list of entitlements. Every method follows one pattern: a
 * new ImpactDAO per call, a connection opened for the inherited dbUser and the read token's
 * last-modifying user, one DAO call, then closeConnection. On any exception the DAO goes to
 * ExceptionChecker.check and a BackendException is thrown.
 */
package com.norterix.rm.backend.ejb;

import com.norterix.rm.backend.dao.ImpactDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPermissionBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactRemovableBean;
import com.norterix.rm.common.interfaces.local.ImpactLocal;
import com.norterix.rm.common.interfaces.remote.ImpactRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Bean implementation class for Enterprise Bean: RMImpactAnalysis
 */
@Interceptors( { Interceptor.class, AuthInterceptor.class } )
@Stateless(name="rm.ImpactEJB") //stateless
@TransactionManagement(TransactionManagementType.BEAN)
public class ImpactEJB extends RMEJB implements ImpactRemote, ImpactLocal {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/*
	 * Find RMImpactBean objects matching the given filter, paged
	 */
	@Override
	public BeanList<RMImpactBean> findImpact(RMImpactBean bean, Paging p, String token, String realm) throws BackendException {
		// A new DAO per call keeps no connection state on this pooled instance; only dbUser,
		// filled per realm by RMEJB.setDbUser, comes from the instance, and it is null here if
		// that lookup failed.
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());			
			// The filter bean and Paging are passed through unchanged, and the BeanList goes back
			// to the caller exactly as the DAO built it.
			BeanList<RMImpactBean> result = dao.find(bean, p);
			// closeConnection sits after the DAO call inside the try, so it is reached only when
			// that call returns normally.
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	@Override
	public BeanList<RMImpactEntitlementBean> findImpactEntitlementByImpact(RMImpactBean impact, RMImpactEntitlementBean bean, Paging p, String token, String realm) throws BackendException {
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());			
			// The drill-down lookups take the parent analysis as an argument separate from the
			// filter bean, and the DAO receives both together with the paging.
			BeanList<RMImpactEntitlementBean> result = dao.findEntitlementsByImpact(impact, bean, p);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	
	@Override
	public BeanList<RMImpactPermissionBean> findImpactPermissionByImpact(RMImpactBean impact, RMImpactPermissionBean bean, Paging p, String token, String realm) throws BackendException {
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());			
			BeanList<RMImpactPermissionBean> result = dao.findPermissionsByImpact(impact, bean, p);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	
	@Override
	public BeanList<RMImpactPersonBean> findImpactPersonByImpact(RMImpactBean impact, RMImpactPersonBean bean, Paging p, String token, String realm) throws BackendException {
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());			
			BeanList<RMImpactPersonBean> result = dao.findPersonsByImpact(impact, bean, p);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	@Override
	public BeanList<RMImpactRemovableBean> findImpactRemovableByImpactPerson(RMImpactPersonBean impactPerson, RMImpactRemovableBean bean, Paging p, String token, String realm) throws BackendException {
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());			
			// Here the parent is an RMImpactPersonBean rather than the analysis itself, one level
			// below the entitlement, permission and person lookups.
			BeanList<RMImpactRemovableBean> result = dao.findRemovablesByImpactPerson(impactPerson, bean, p);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	/**
	 * Insert new RMImpactAnalysis
	 */
	@Override
	public void insertImpact(RMImpactBean bean, String token, String realm) throws BackendException {
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// Delegates to insertImpactAnalysis; nothing is returned, so the caller gets nothing
			// back from the insert through this method.
			dao.insertImpactAnalysis(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	@Override
	public void deleteImpact(RMImpactBean bean, String token, String realm) throws BackendException {
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			dao.deleteImpact(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	@Override
	public RMImpactBean modifyForExport(RMImpactBean bean, String token, String realm)
			throws BackendException {	
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try {
			RMImpactBean toReturn;
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// The result is the DAO's return value rather than the argument bean, so callers
			// should use what comes back.
			toReturn= dao.modifyForExport(bean);
			dao.closeConnection();
			return toReturn;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	
	@Override
	public RMImpactBean checkImpactLight(BeanList<EntitlementBean> bl,EntitlementBean parent,String token,String realm)
			throws BackendException {	
		ImpactDAO dao = new ImpactDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// This is the only method in this bean that passes realm on to the DAO, along with the
			// entitlement list and their parent entitlement.
			RMImpactBean result = dao.checkImpactLight(bl, parent, realm);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	@Override
	protected ABConverter getConverter() {
		// A new RCConverterImpl is built on each call, and nothing is cached on the instance.
		return new RCConverterImpl();
	}

}
