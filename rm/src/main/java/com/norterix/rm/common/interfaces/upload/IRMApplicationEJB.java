/*
 * Declares the service contract for application records: a paged finder plus insert, delete and
 * modify calls over RMApplicationBean, each taking the token and realm strings and declaring
 * BackendException as its only checked failure.
 */
package com.norterix.rm.common.interfaces.upload;

import com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean;
import com.norterix.rm.common.interfaces.RMInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

public interface IRMApplicationEJB extends RMInterfaceEJB {
		
	/**
	 * Interface fields are implicitly public, static and final, so every implementing class
	 * exposes this constant unchanged.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	/**
	 * insert and modify return a bean, while delete returns nothing, so its failure shows only as
	 * a BackendException.
	 */
	public BeanList<RMApplicationBean> find(RMApplicationBean bean, Paging paging, String token, String realm) throws BackendException;
	/**
	 * The interface does not say whether the argument is changed, so read any stored state from
	 * the returned bean.
	 */
	public RMApplicationBean insert(RMApplicationBean bean, String token, String realm) throws BackendException;
	public void delete(RMApplicationBean bean, String token, String realm) throws BackendException;
	public RMApplicationBean modify(RMApplicationBean bean, String token, String realm) throws BackendException;

}
