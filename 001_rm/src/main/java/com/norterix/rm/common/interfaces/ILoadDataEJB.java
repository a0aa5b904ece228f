package com.norterix.rm.common.interfaces;

import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.toolkit.common.BackendException;

/**
 * Service Interface
 * 
 *
 */
public interface ILoadDataEJB extends RMInterfaceEJB {

	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	/**
	 * Load all data
	 * 
	 * @param bean RMRequestBean
	 * @param locale String
	 * @param lang String
	 * @return Inputdata
	 * @throws BackendException -
	 */
	public InputData loadAllFromRequest(RMRequestBean bean, String locale, String lang) throws BackendException;
	
	/**
	 * requestId and limit are boxed Longs, so the type allows null. The two String arrays are
	 * passed separately.
	 */
	public InputData loadAll(Long requestId, boolean persIncludeAttrs, Long limit, String[] persQueryAttrs, String[] persQueryValues, boolean isGlobal, String locale, String lang) throws BackendException;
	
	/**
	 * The parameter list is the same as loadAll's, so callers can pass identical arguments to
	 * both.
	 */
	public Long loadAllCount(Long requestId, boolean persIncludeAttrs, Long limit, String[] persQueryAttrs, String[] persQueryValues, boolean isGlobal, String locale, String lang) throws BackendException;

}
