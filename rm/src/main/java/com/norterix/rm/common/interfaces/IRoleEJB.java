/*
 * Defines the service contract for candidate roles. A paged finder lists roles for a request under
 * a filter bean, and three modify calls change the name or a status, each returning the role bean.
 * Full-detail getters load a role or an entitlement, and impact analysis can be inserted or
 * started. reloadRoles takes a whole BeanList and returns one, so a list is refreshed in a single
 * call.
 */
package com.norterix.rm.common.interfaces;

import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRoleBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * Service Interface 
 * 
 *
 */
public interface IRoleEJB extends RMInterfaceEJB {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	public BeanList<RMRoleBean> findRequestCandidateRole(RMRoleBean filter, RMRequestBean bean, Paging paging, String token, String realm) throws BackendException;
	public RMRoleBean modifyName(RMRoleBean roleBean, String token, String realm) throws BackendException;
	public RMRoleBean modifyStatusReport(RMRoleBean bean, String token, String realm) throws BackendException;
	public RMRoleBean modifyStatusExport(RMRoleBean bean, String token, String realm) throws BackendException;
	public RMRoleBean getRoleFull(RMRoleBean bean, String token, String realm) throws BackendException;
	/**
	 * Takes plain Long ids for entitlement and request rather than beans, and returns an
	 * RMEntitlementBean from the upload bean package.
	 */
	public RMEntitlementBean getProfileFull(Long entitlement, Long request, String token, String realm) throws BackendException;

	/**
	 * Insert an Impact Analysis request
	 * 
	 * @param bean RMImpactBean
	 * @param token String
	 * @param realm String
	 * @throws BackendException -
	 */
	public void insertImpactAnalysis(RMImpactBean bean, String token, String realm) throws BackendException;
	
	/**
	 * Has the same parameter list as insertImpactAnalysis, and like it returns nothing.
	 */
	public void startDefaultImpactAnalysis(RMImpactBean bean, String token, String realm) throws BackendException;
	
	public BeanList<RMRoleBean> reloadRoles(BeanList<RMRoleBean> beanList, String token, String realm) throws BackendException;
}
