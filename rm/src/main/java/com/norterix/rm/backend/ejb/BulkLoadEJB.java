/*
 * Exposes two bulk-load inserts as a stateless bean. Each call builds a fresh BulkLoadDAO that
 * logs under the current dbUser, opens its connection with the read token's last-modifying user
 * and the application name, runs one DAO insert, then closes the connection. On failure the
 * exception, the DAO and the logger go to ExceptionChecker.check, and if that returns, a
 * BackendException is thrown in its place.
 */
package com.norterix.rm.backend.ejb;

import com.norterix.rm.backend.dao.BulkLoadDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.interfaces.local.BulkLoadLocal;
import com.norterix.rm.common.interfaces.remote.BulkLoadRemote;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import java.util.HashMap;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Bean implementation class for Enterprise Bean: RMBulkLoad
 */
@Interceptors( { Interceptor.class, AuthInterceptor.class } )
@Stateless(name="rm.BulkLoadEJB") //stateless
@TransactionManagement(TransactionManagementType.BEAN)
public class BulkLoadEJB extends RMEJB implements BulkLoadRemote,	BulkLoadLocal {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	@Override
	public void insertFile(HashMap<Integer, String> fileNames, HashMap<Integer, String> fileSeparators, String token, String realm) throws BackendException {
		BulkLoadDAO dao = new BulkLoadDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// Both maps go to the DAO as given; this method neither checks their keys nor pairs
			// file names with separators itself.
			dao.insertFile(fileNames, fileSeparators);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	@Override
	public void insertQuery(String token, String realm) throws BackendException {
		BulkLoadDAO dao = new BulkLoadDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// Unlike insertFile, this passes no input at all, so what gets inserted is decided
			// entirely inside the DAO.
			dao.insertQuery();
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}


	@Override
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}

}
