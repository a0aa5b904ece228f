/*
 * Defines the service contract for pre-mining. Requests are found with paging, pre-mining beans
 * are found by type or with paging, and a request bean can be inserted as a data exploration.
 * Modify, fill and delete then act on single pre-mining beans, and modify and fill return an
 * RMPreMiningBean.
 */
package com.norterix.rm.common.interfaces;

import com.norterix.rm.common.bean.frontendbean.RMPreMiningBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

/**
 * Service Interface 
 * 
 *
 */
public interface IPreMiningEJB extends RMInterfaceEJB {

	/**
	 * Implicitly public static final, so every implementing class inherits this constant.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;
	
	public BeanList<RMRequestBean> findRequestPreMining(RMRequestBean bean, Paging paging, String token, String realm) throws BackendException;
	/**
	 * Unlike findPreMining, this finder takes no Paging, so callers cannot bound the result size
	 * through its arguments.
	 */
	public BeanList<RMPreMiningBean> findAllByType(RMPreMiningBean bean, String token, String realm) throws BackendException;
	public void insertDataExploration(RMRequestBean requestBean, String token, String realm) throws BackendException;
	public RMPreMiningBean modifyPreminingWB(RMPreMiningBean bean, String token, String realm) throws BackendException;
	public BeanList<RMPreMiningBean> findPreMining(RMPreMiningBean bean, Paging paging, String token, String realm) throws BackendException;
	
	/**
	 * Fill previous filters to launch a new White Box
	 * 
	 * @param bean RMPreMiningBean
	 * @param token String
	 * @param realm String
	 * @return RMPreMiningBean
	 * @throws BackendException -
	 */
	public RMPreMiningBean fillPreMiningWB(RMPreMiningBean bean, String token, String realm) throws BackendException;
	
	public void deletePreMining(RMPreMiningBean bean, String token, String realm) throws BackendException;

}
