/*
 * Defines a file-writing contract with two calls: one takes a file name and an int operation code,
 * the other a byte buffer with offset and length. Unlike the sibling service interfaces, it
 * extends nothing.
 */
package com.norterix.rm.common.interfaces;

/**
 * Interface for write to file 
 * 
 *
 */
public interface IRMFileUpload {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Northwind Systems\n5725-T18\n(C)Copyright Northwind Systems 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n" ;
	
	public void initUpload(String fileName, int operation) throws Exception;
	public void writeAndClose(byte[] buffer, int off, int len) throws Exception;

}
