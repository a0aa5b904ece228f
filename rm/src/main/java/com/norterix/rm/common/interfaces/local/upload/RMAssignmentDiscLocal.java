/*
 * Exposes IRMAssignmentDiscEJB's operations to callers in the same application through @Local,
 * where arguments pass by reference, not by copy. It adds no method, so changing
 * IRMAssignmentDiscEJB changes this view as well.
 */
package com.norterix.rm.common.interfaces.local.upload;

import com.norterix.rm.common.interfaces.upload.IRMAssignmentDiscEJB;

import javax.ejb.Local;

/**
 * Local business interface of the RMAssignmentDisc bean: all its operations come from IRMAssignmentDiscEJB.
 */
@Local
public interface RMAssignmentDiscLocal extends IRMAssignmentDiscEJB {

	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

}
