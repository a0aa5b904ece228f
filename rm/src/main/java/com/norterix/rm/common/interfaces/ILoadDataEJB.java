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
	 * @param token String
	 * @param realm String
	 * @return Inputdata
	 * @throws BackendException -
	 */
	public InputData loadAllFromRequest(RMRequestBean bean, String token, String realm) throws BackendException;
	
	/**
	 * id_ORG_UNIT and id_APPLICATION are boxed Longs, so the type allows null. The two String arrays are
	 * passed separately.
	 */
	public InputData loadAll(Long id_ORG_UNIT, boolean org_unit_hierarchy, Long id_APPLICATION, String[] PERSON_ATTR, String[] PROFILE_ATTR, boolean onlyDirect, String token, String realm) throws BackendException;
	
	/**
	 * The parameter list is the same as loadAll's, so callers can pass identical arguments to
	 * both.
	 */
	public Long loadAllCount(Long id_ORG_UNIT, boolean org_unit_hierarchy, Long id_APPLICATION, String[] PERSON_ATTR, String[] PROFILE_ATTR, boolean onlyDirect, String token, String realm) throws BackendException;

}
