package com.engiweb.pm.dao.db;

import java.sql.SQLException;
import java.sql.Statement;

import com.engiweb.pm.dao.CmdHome;
import com.engiweb.toolkit.common.BackendException;

/**
 * Stand-in for the host platform's connection holder of a {@link DAO}: the {@link CmdHome} of the
 * DAO's open transaction, and plain JDBC statements on the same connection.
 */
public class CntSQL {

	/** the Hibernate session and transaction of the DAO */
	public CmdHome cmdHome;

	public CntSQL(CmdHome cmdHome) {
		this.cmdHome = cmdHome;
	}

	/**
	 * @return a new statement on the connection of {@link #cmdHome}, in its transaction (work saved
	 *         through it so far is flushed first)
	 */
	public Statement getStmt() throws SQLException {
		try {
			return cmdHome.getSession().connection().createStatement();
		} catch (BackendException e) {
			throw new SQLException("no open transaction", e);
		}
	}
}
