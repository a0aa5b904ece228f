/*
 * Defines the service contract for parameter beans. It offers a paged find, insert, modify and
 * delete on single beans, and three lookups that return beans in a HashMap keyed by String. insert
 * and modify return an RMParamBean, while delete returns nothing.
 */
package com.norterix.rm.common.interfaces;

import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

public interface IRMParamEJB extends RMInterfaceEJB {
		
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	public BeanList<RMParamBean> find(RMParamBean paramBean, Paging paging, String token, String realm) throws BackendException;
	public RMParamBean insert(RMParamBean bean, String token, String realm) throws BackendException;
	public void delete(RMParamBean bean, String token, String realm) throws BackendException;
	public RMParamBean modify(RMParamBean bean, String token, String realm) throws BackendException;
	/**
	 * Only this map lookup takes a filter bean. Because the result is a HashMap, two parameters
	 * with the same String key cannot both appear.
	 */
	public HashMap<String, RMParamBean> findAttributesMap(RMParamBean bean, String token, String realm) throws BackendException;
	/**
	 * This method and the next take no bean, only token and realm.
	 */
	public HashMap<String, RMParamBean> findPersonAttributeMap(String token, String realm) throws BackendException;
	public HashMap<String, RMParamBean> findEntitlementAttributeMap(String token, String realm) throws BackendException;

}
