/*
 * Exposes IRMOrgUnitEJB's operations to callers in the same application through @Local, where
 * arguments pass by reference, not by copy. It adds no method, so changing IRMOrgUnitEJB changes
 * this view too.
 */
package com.norterix.rm.common.interfaces.local.upload;

import com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB;

import javax.ejb.Local;

/**
 * Local business interface of the RMOrgUnit bean: all its operations come from IRMOrgUnitEJB.
 */
@Local
public interface RMOrgUnitLocal extends IRMOrgUnitEJB {

	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

}
