/*
 * Exposes IRoleEJB's operations to in-process callers through @Local, with arguments passed by
 * reference, not by copy. It adds no method, so changing IRoleEJB changes this view too.
 */
package com.norterix.rm.common.interfaces.local;

import com.norterix.rm.common.interfaces.IRoleEJB;

import javax.ejb.Local;

/**
 * Local business interface of the Role bean: all its operations come from IRoleEJB.
 */
@Local
public interface RoleLocal extends IRoleEJB {

	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

}
