/*
 * Defines the service contract for requests. It offers a paged find, three fill calls that each
 * return an RMRequestBean, optimal role set inserts for one request or for a list, and a delete.
 * fillRequestWB takes a whole bean, while the person and entitlement fills take only a Long
 * request id.
 */
package com.norterix.rm.common.interfaces;

import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * Service Interface 
 * 
 *
 */
public interface IRequestEJB extends RMInterfaceEJB {

	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	public BeanList<RMRequestBean> findRequest(RMRequestBean bean, Paging paging, String token, String realm) throws BackendException;
	public RMRequestBean fillRequestWB(RMRequestBean bean, String token, String realm) throws BackendException;
	public RMRequestBean fillRequestPersons(Long requestId, String token, String realm) throws BackendException;
	public RMRequestBean fillRequestEntitlements(Long requestId, String token, String realm) throws BackendException;
	/**
	 * There is no access modifier here, but interface methods are implicitly public, so this and
	 * the next method are as public as their neighbours.
	 */
	void insertOptimalRoleSet(RMRequestBean bean, String token, String realm) throws BackendException;
	void insertMassiveOptimalRoleSet(BeanList<RMRequestBean> listRequest, String token, String realm) throws BackendException;
	public void deleteRequest(RMRequestBean bean, String token, String realm) throws BackendException;

}
