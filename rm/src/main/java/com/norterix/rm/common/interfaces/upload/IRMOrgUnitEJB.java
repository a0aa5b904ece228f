/*
 * Defines the service contract for organisational units. It offers paged and parent-based finders,
 * lookup by id, the root, a path list for a unit and the maximum level, plus insert, modify and
 * delete. prepareOrgUnitTree returns a HashMap from OrgUnit to OrgUnit, built from token and realm
 * alone.
 */
package com.norterix.rm.common.interfaces.upload;

import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.interfaces.RMInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

public interface IRMOrgUnitEJB extends RMInterfaceEJB {
		
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	public BeanList<RMOrgUnitBean> find(RMOrgUnitBean bean, Paging paging, String token, String realm)  throws BackendException;
	public RMOrgUnitBean findById(Long id, String token, String realm) throws BackendException;
	public BeanList<RMOrgUnitBean> findHier(RMOrgUnitBean parent, Paging paging, String token, String realm) throws BackendException;
	public RMOrgUnitBean getRoot(String token, String realm) throws BackendException;
	public BeanList<RMOrgUnitBean> getPath(RMOrgUnitBean bean, String token, String realm) throws BackendException;
	/**
	 * Returns a boxed Integer, so the type allows null.
	 */
	public Integer findMaxLevel(String token, String realm) throws BackendException;
	public RMOrgUnitBean insert(RMOrgUnitBean bean, String token, String realm) throws BackendException;
	public void delete(RMOrgUnitBean bean, String token, String realm) throws BackendException;
	public RMOrgUnitBean modify(RMOrgUnitBean bean, String token, String realm) throws BackendException;
	/**
	 * OrgUnit is both key and value type, and HashMap lookups on the result rely on OrgUnit's
	 * equals and hashCode.
	 */
	public HashMap<OrgUnit,OrgUnit> prepareOrgUnitTree(String token, String realm) throws BackendException;

}
