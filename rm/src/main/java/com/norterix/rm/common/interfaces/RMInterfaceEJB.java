/*
 * A marker interface: it adds only a constant, so extending it gives a type a shared supertype
 * without adding any operation to implement. Each interface that extends it keeps exactly the
 * methods it declares itself.
 */
package com.norterix.rm.common.interfaces;

/**
 * Common base of the role-mining business interfaces (every I*EJB but IRMFileUpload) and of RMEJB.
 * It declares no business method: nothing is called through this type, and the remote stubs
 * implement only the operations of their own I*EJB.
 */
public interface RMInterfaceEJB {

	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

}
