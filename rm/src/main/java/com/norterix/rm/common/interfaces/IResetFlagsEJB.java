/*
 * Defines a flag-reset service. findFlags lists flags as RMParamBean, rolesReportCount returns a
 * Long, and resetFlags takes a Long count of remaining roles along with token and realm.
 */
package com.norterix.rm.common.interfaces;

import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.toolkit.common.BackendException;

/**
 * Service Interface 
 * 
 *
 */
public interface IResetFlagsEJB extends RMInterfaceEJB {

	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;
	
	public BeanList<RMParamBean> findFlags(RMParamBean bean, String token, String realm) throws BackendException;
	public Long rolesReportCount(String token, String realm) throws BackendException;
	/**
	 * The parameter is a boxed Long, so the type itself admits null.
	 */
	public void resetFlags(Long rolesRemaining, String token, String realm) throws BackendException;

}
