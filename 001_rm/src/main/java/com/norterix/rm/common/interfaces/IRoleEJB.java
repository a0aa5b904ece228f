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

	/**
	 * This takes a role bean and a request bean together with one Paging.
	 */
	public BeanList<RMRoleBean> findRequestCandidateRole(RMRoleBean bean1, RMRequestBean bean2, Paging paging, String country, String lang) throws BackendException;
	public RMRoleBean modifyName(RMRoleBean roleBean, String country, String lang) throws BackendException;
	public RMRoleBean modifyStatusReport(RMRoleBean bean, String country, String lang) throws BackendException;
	public RMRoleBean modifyStatusExport(RMRoleBean bean, String country, String lang) throws BackendException;
	public RMRoleBean getRoleFull(RMRoleBean bean, String country, String lang) throws BackendException;
	/**
	 * This takes two ids instead of a bean, and it returns an RMEntitlementBean from the upload
	 * package.
	 */
	public RMEntitlementBean getProfileFull(Long roleId, Long profileId, String country, String lang) throws BackendException;

	/**
	 * Insert an Impact Analysis request
	 * 
	 * @param bean RMImpactBean
	 * @param country String
	 * @param lang String
	 * @throws BackendException -
	 */
	public void insertImpactAnalysis(RMImpactBean bean, String country, String lang) throws BackendException;
	
	/**
	 * This takes the same RMImpactBean type as insertImpactAnalysis above.
	 */
	public void startDefaultImpactAnalysis(RMImpactBean bean, String country, String lang) throws BackendException;
	
	/**
	 * This takes and returns a whole BeanList, so use the returned list, not the argument.
	 */
	public BeanList<RMRoleBean> reloadRoles(BeanList<RMRoleBean> bean, String country, String lang) throws BackendException;
}
