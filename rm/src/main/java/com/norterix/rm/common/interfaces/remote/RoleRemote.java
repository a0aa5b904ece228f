/*
 * Gives the Role bean a remote view with no operations of its own. @Remote has the container serve
 * IRoleEJB's methods to clients in another JVM, so arguments and results pass by value and must be
 * serializable.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.interfaces.IRoleEJB;

import javax.ejb.Remote;

/**
 * Remote business interface of the Role bean: all its operations come from
 * IRoleEJB. Its client stub is _RoleRemote_Stub in the remote module, whose repository ids
 * name this interface and IRoleEJB.
 * It does not extend java.rmi.Remote (an EJB 3 remote business interface need not): the
 * operations do not declare RemoteException as an RMI/IDL remote interface must, and the stub
 * implements Remote itself and turns a RemoteException into an EJBException.
 */
@Remote
public interface RoleRemote extends IRoleEJB {

	/**
	 * A field in an interface is always public, static and final, so every class implementing this
	 * view shares this single text.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

}
