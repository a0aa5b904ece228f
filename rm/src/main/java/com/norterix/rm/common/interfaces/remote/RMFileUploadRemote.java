/*
 * Exposes IRMFileUpload's operations to clients outside the application through @Remote.
 * Arguments, results and thrown exceptions cross by value, so they must be serializable. The
 * interface adds no method of its own, so any change to IRMFileUpload also changes the remote
 * contract, and the stub must match it.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.interfaces.IRMFileUpload;

import javax.ejb.Remote;

/**
 * Remote business interface of the RMFileUpload bean: all its operations come from
 * IRMFileUpload. Its client stub is _RMFileUploadRemote_Stub in the remote module, whose repository ids
 * name this interface and IRMFileUpload; the operations declare Exception, which the stub reads
 * back under IDL:java/lang/Ex:1.0.
 * Like the other remote business interfaces it does not extend java.rmi.Remote (an EJB 3 remote
 * business interface need not): the stub implements Remote itself and turns a RemoteException
 * into an EJBException.
 */
@Remote
public interface RMFileUploadRemote extends IRMFileUpload {

	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

}
