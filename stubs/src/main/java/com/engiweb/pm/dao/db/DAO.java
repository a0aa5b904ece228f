package com.engiweb.pm.dao.db;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import stubs.host.Settings;

/**
 * Stand-in for the host platform's base of the data access objects. setConnection opens a
 * Hibernate session and transaction on the schema of an application ({@link CmdHome}, reached
 * through {@link #cntSQL}); closeConnection commits and closes it, rollback discards the work.
 * Closing and rolling back are harmless when nothing is open.
 */
public abstract class DAO {

	protected ILogger logger;

	/** the open connection, null when none is open */
	protected CntSQL cntSQL;

	/** the converter between frontend and persistent beans, set by the subclass */
	protected ABConverter converter;

	private ClientInfo clientInfo;

	public DAO(ILogger logger) {
		this.logger = logger;
	}

	/**
	 * Opens a session and transaction on schema dbUser of the application, then calls
	 * {@link #setCodOperation(String)}. A connection still open is committed and closed first.
	 *
	 * @param transaction true in the EJBs, false in read-only look-ups of the jobs; both work the same
	 * @param user the user the work is done for
	 * @param codOperation the operation code, handed to setCodOperation
	 */
	public void setConnection(boolean transaction, String dbUser, String user, String codOperation, String application)
			throws BackendException {
		closeConnection();
		CmdHome cmdHome = new CmdHome(application, logger);
		cmdHome.openTransaction(dbUser);
		cntSQL = new CntSQL(cmdHome);
		clientInfo = new ClientInfo(realmOf(application, dbUser));
		setCodOperation(codOperation);
	}

	/** Hook called by setConnection once the connection is open; the base does nothing. */
	public void setCodOperation(String codOperation) {
	}

	/** Commits the work and closes the connection; nothing happens when none is open. */
	public void closeConnection() throws BackendException {
		if (cntSQL == null)
			return;
		CmdHome cmdHome = cntSQL.cmdHome;
		cntSQL = null;
		try {
			cmdHome.closeTransaction(true);
		} catch (RuntimeException e) {
			logger.error("commit failed", e);
			BackendException b = new BackendException(0, "commit failed: " + e);
			b.initCause(e);
			throw b;
		}
	}

	/** Commits the work done so far; the connection stays open. */
	public void commit() throws BackendException {
		if (cntSQL == null)
			throw new BackendException(0, "no open connection");
		try {
			cntSQL.cmdHome.commit();
		} catch (RuntimeException e) {
			logger.error("commit failed", e);
			BackendException b = new BackendException(0, "commit failed: " + e);
			b.initCause(e);
			throw b;
		}
	}

	/**
	 * Discards the work not committed; with close true the connection is closed too. Nothing happens
	 * when no connection is open.
	 */
	public void rollback(boolean close) {
		if (cntSQL == null)
			return;
		CmdHome cmdHome = cntSQL.cmdHome;
		if (close)
			cntSQL = null;
		cmdHome.rollback(close);
	}

	public CntSQL getCntSQL() {
		return cntSQL;
	}

	/** @return the client of the last connection opened (its realm), or null before any */
	public ClientInfo getClientInfo() {
		return clientInfo;
	}

	/** the realm whose schema of the application is dbUser, or null */
	private static String realmOf(String application, String dbUser) {
		String app = Global.applicationName(application);
		for (String realm : Settings.get("realms", "").split(",")) {
			String schema = Settings.get("dbuser." + app + "." + realm.trim());
			if (schema != null && schema.trim().equalsIgnoreCase(dbUser))
				return realm.trim();
		}
		return null;
	}
}
