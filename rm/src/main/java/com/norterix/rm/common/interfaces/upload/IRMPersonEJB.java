/*
 * Declares the service contract for person records: a paged finder plus insert, modify and delete
 * over RMPersonBean, and a paged lookup of attributes for a person bean returned as RMParamBean
 * rows. Each call takes the token and realm strings and declares BackendException as its only
 * checked failure.
 */
package com.norterix.rm.common.interfaces.upload;

import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean;
import com.norterix.rm.common.interfaces.RMInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * Service Interface 
 * 
 *
 */
public interface IRMPersonEJB extends RMInterfaceEJB {
		
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	public BeanList<RMPersonBean> find(RMPersonBean bean, Paging paging, String token, String realm) throws BackendException;
	/**
	 * insert and modify hand back a bean, while delete returns nothing, so a caller learns of a
	 * failed delete only through a BackendException.
	 */
	public RMPersonBean insert(RMPersonBean bean, String token, String realm) throws BackendException;
	public void delete(RMPersonBean bean, String token, String realm) throws BackendException;
	public RMPersonBean modify(RMPersonBean bean, String token, String realm) throws BackendException;
	/**
	 * This has the same filterMapName and Paging arguments as findEntitlementAttr in
	 * IRMEntitlementEJB, but for persons.
	 */
	public BeanList<RMParamBean> findPersonAttr(RMPersonBean bean, String filterMapName, Paging paging, String token, String realm) throws BackendException;	

}
