/*
 * Defines the service contract for impact records. findImpact pages top-level impact beans. Three
 * finders list entitlements, permissions and persons under an impact, and a fourth lists removable
 * items under a person. Each of these four takes the owning bean, a parent bean of the child type
 * and its own Paging. The remaining calls insert, delete, fill a bean for export, or check a list
 * of entitlements against an exclusion filter.
 */
package com.norterix.rm.common.interfaces;

import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPermissionBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactRemovableBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
import com.engiweb.toolkit.common.BackendException;

/**
 * Service Interface 
 * 
 *
 */
public interface IImpactEJB extends RMInterfaceEJB {

	/**
	 * Interface fields are implicitly public, static and final, and this concatenation of literals
	 * is a compile-time constant that every implementing class inherits.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	/**
	 * Every method here takes token and realm as separate strings, and BackendException is the
	 * only checked failure callers must handle.
	 */
	public BeanList<RMImpactBean> findImpact(RMImpactBean impactBean, Paging paging, String token, String realm) throws BackendException;
	public BeanList<RMImpactEntitlementBean> findImpactEntitlementByImpact(RMImpactBean impactBean, RMImpactEntitlementBean parent, Paging parentPaging, String token, String realm) throws BackendException;
	public BeanList<RMImpactPermissionBean> findImpactPermissionByImpact(RMImpactBean impactBean, RMImpactPermissionBean parent, Paging parentPaging, String token, String realm) throws BackendException;
	public BeanList<RMImpactPersonBean> findImpactPersonByImpact(RMImpactBean impactBean, RMImpactPersonBean parent, Paging parentPaging, String token, String realm) throws BackendException;
	/**
	 * Unlike the three finders above, this one is scoped by an RMImpactPersonBean, the element
	 * type that findImpactPersonByImpact returns.
	 */
	public BeanList<RMImpactRemovableBean> findImpactRemovableByImpactPerson(RMImpactPersonBean impactPersonBean, RMImpactRemovableBean parent, Paging parentPaging, String token, String realm) throws BackendException;
	public void insertImpact(RMImpactBean bean, String token, String realm) throws BackendException;
	public void deleteImpact(RMImpactBean bean, String token, String realm) throws BackendException;
	
	/**
	 * Fill additional info to show during export
	 * 
	 * @param bean RMImpactBean
	 * @param token String
	 * @param realm String
	 * @return RMImpactBean
	 * @throws BackendException - 
	 */
	public RMImpactBean modifyForExport(RMImpactBean bean, String token, String realm) throws BackendException;
	
	/**
	 * Takes the entitlement list and an exclusion filter directly rather than a stored impact. It
	 * returns a single RMImpactBean instead of a list.
	 */
	public RMImpactBean checkImpactLight(BeanList<EntitlementBean> entitlementLst, EntitlementBean excludeFilter, String token, String realm) throws BackendException;
	
}
