package com.engiweb.toolkit.utility;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.toolkit.common.BackendException;

/**
 * Stand-in for the host platform's handler of a failed business method: it logs the exception,
 * rolls the DAO's transaction back and closes its connection, and rethrows a BackendException as it
 * is, so that its code reaches the client. Other exceptions return, and the caller throws its own.
 */
public class ExceptionChecker {

	private ExceptionChecker() {
	}

	public static void check(Exception ex, DAO dao, ILogger logger) throws BackendException {
		if (logger != null)
			logger.error(String.valueOf(ex), ex);
		if (dao != null)
			dao.rollback(true);
		if (ex instanceof BackendException)
			throw (BackendException) ex;
	}
}
