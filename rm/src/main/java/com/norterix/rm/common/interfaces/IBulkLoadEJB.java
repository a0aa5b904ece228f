/*
 * Defines a bulk-load service contract: insertFile takes file names and separators as two maps
 * keyed by Integer, and insertQuery takes only token and realm. Both report failure through
 * BackendException.
 */
package com.norterix.rm.common.interfaces;

import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

public interface IBulkLoadEJB extends RMInterfaceEJB {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;

	public void insertFile(HashMap<Integer, String> fileNames, HashMap<Integer, String> fileSeparators,
			String token, String realm) throws BackendException;

	public void insertQuery(String token, String realm) throws BackendException;

}
