/*
 * Declares the service contract for entitlement records: flat and hierarchical paged finders, a
 * findHier call that works against the caller's set of opened parents and two caller-held maps,
 * insert, modify and delete, and a paged lookup of entitlement attributes as RMParamBean rows.
 * Every call takes the token and realm strings and declares BackendException as its only checked
 * failure.
 */
package com.norterix.rm.common.interfaces.upload;

import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.interfaces.RMInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Service Interface 
 * 
 *
 */
public interface IRMEntitlementEJB extends RMInterfaceEJB {
		
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	/**
	 * find filters by a bean and pages the matches with the given Paging.
	 */
	public BeanList<RMEntitlementBean> find(RMEntitlementBean bean, Paging paging, String token, String realm) throws BackendException;
	/**
	 * This takes a parent bean in place of a filter, with its own Paging.
	 */
	public BeanList<RMEntitlementBean> findEntitlementHier(RMEntitlementBean parent, Paging paging, String token, String realm) throws BackendException;
	/**
	 * The caller supplies the set of opened parents and both maps. Because openProfiles is a HashSet of
	 * RMEntitlementBean, RMEntitlementBean's equals and hashCode decide membership.
	 */
	public BeanList<RMEntitlementBean> findHier(RMEntitlementBean parentProfile, HashSet<RMEntitlementBean> openProfiles, HashMap<Long,BeanList<RMEntitlementBean>> openProfilesId, RMEntitlementBean filter, HashMap<Long,RMEntitlementBean> profilesMap, String token, String realm) throws BackendException;
	/**
	 * insert and modify return a bean, while delete returns nothing, so a failed delete shows only
	 * as a BackendException.
	 */
	public RMEntitlementBean insert(RMEntitlementBean bean, String token, String realm) throws BackendException;
	public void delete(RMEntitlementBean bean, String token, String realm) throws BackendException;
	public RMEntitlementBean modify(RMEntitlementBean bean, String token, String realm) throws BackendException;
	/**
	 * filterMapName is a plain String, and paging applies to the returned RMParamBean list.
	 */
	public BeanList<RMParamBean> findEntitlementAttr(RMEntitlementBean bean, String filterMapName, Paging paging, String token, String realm) throws BackendException;

}
