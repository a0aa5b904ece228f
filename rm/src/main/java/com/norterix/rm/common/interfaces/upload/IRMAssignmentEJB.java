/*
 * Declares the full service contract for assignment records: a paged finder plus insert, modify
 * and delete over RMAssignmentBean, each called with the token and realm strings and declaring
 * BackendException as its only checked failure.
 */
package com.norterix.rm.common.interfaces.upload;

import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.interfaces.RMInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * Implementations must also meet whatever RMInterfaceEJB declares.
 */
public interface IRMAssignmentEJB extends RMInterfaceEJB {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	/**
	 * This finder has the same shape as IRMAssignmentDiscEJB.find, over the same RMAssignmentBean
	 * type.
	 */
	public BeanList<RMAssignmentBean> find(RMAssignmentBean bean, Paging paging, String token, String realm) throws BackendException;
	/**
	 * insert and modify return a bean, while delete returns nothing.
	 */
	public RMAssignmentBean insert(RMAssignmentBean bean, String token, String realm) throws BackendException;
	/**
	 * Because delete returns nothing, a caller learns that it failed only through a thrown
	 * BackendException.
	 */
	public void delete(RMAssignmentBean bean, String token, String realm) throws BackendException;
	public RMAssignmentBean modify(RMAssignmentBean bean, String token, String realm) throws BackendException;

}
