/*
 * Defines the service contract for assignment beans. It offers a paged find, an export-status
 * change for a given list, and an export-status change driven by a single bean instead of a list.
 */
package com.norterix.rm.common.interfaces.upload;

import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.interfaces.RMInterfaceEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

public interface IRMAssignmentDiscEJB extends RMInterfaceEJB {
	
	/**
	 * Implicitly public static final, so every implementing class inherits this constant.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	public BeanList<RMAssignmentBean> find(RMAssignmentBean bean, Paging paging, String token, String realm) throws BackendException;
	/**
	 * Takes the exact beans to change as a BeanList, whereas modifyStatusExportAll below takes one
	 * bean as its argument.
	 */
	public void modifyStatusExport(BeanList<RMAssignmentBean> lst, String token, String realm) throws BackendException;
	
	/**
	 * Change status export of all assignments disconnected
	 * 
	 * @param bean - RMAssignmentBean
	 * @param token - String 
	 * @param realm - String
	 * @throws BackendException -
	 */
	public void modifyStatusExportAll(RMAssignmentBean bean, String token, String realm) throws BackendException;
}
