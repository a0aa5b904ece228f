/*
 * Shared base for the integration tests. A JUnit @BeforeClass method recreates the schemas before
 * each subclass runs. Static helpers wrap the container lookup, the queued-job runner and the
 * script loader, and plain JDBC helpers read and change tables directly. A test therefore calls an
 * EJB, runs any jobs that call queued, and then checks the resulting rows itself.
 */
package com.norterix.rm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;

import com.engiweb.toolkit.common.BackendException;

import stubs.host.Container;
import stubs.host.Database;
import stubs.host.JobRunner;
import stubs.host.Settings;

/**
 * Base of the tests: each test class starts on freshly created schemas (role-mining, job and AGC
 * tables of the settings), calls the EJBs as the container runs them, and runs queued jobs as the
 * scheduler does.
 */
public abstract class RMTestSupport {

	/** a user of the settings with every right */
	protected static final String TOKEN = "admin";
	/**
	 * REALM is passed with TOKEN on every EJB call and also picks the schema names below, so
	 * changing it changes both at once.
	 */
	protected static final String REALM = "DEFAULT";
	/** schemas of the settings for REALM */
	protected static final String RM = Settings.get("dbuser.ROLECONSTRUCTOR." + REALM);
	protected static final String AGC = Settings.get("dbuser.ACCESSGOVERNANCECORE." + REALM);

	/** Hibernate's start-up chatter kept out of the test output (held here: loggers are weakly kept) */
	private static final java.util.logging.Logger HIBERNATE = java.util.logging.Logger.getLogger("org.hibernate");

	static {
		// This runs once when the class loads, which is before any @BeforeClass method builds the
		// container. The level is therefore set before Hibernate starts logging.
		HIBERNATE.setLevel(java.util.logging.Level.WARNING);
	}

	@BeforeClass
	public static void freshSchemas() throws Exception {
		// JUnit runs a superclass's @BeforeClass before those of its subclasses, so a subclass
		// that loads data in its own @BeforeClass writes into the schemas just recreated here.
		Database.createSchemas(true);
	}

	/** @return the EJB with the given business interface, through the container */
	protected static <T> T ejb(Class<T> iface) {
		return Container.lookup(iface);
	}

	/** runs every queued job to its end, as the scheduler does */
	protected static void runJobs() {
		JobRunner.runQueued();
	}

	/** loads a data set (a test resource, e.g. data/x.sql) into a schema */
	protected static void load(String schema, String script) throws Exception {
		Database.runScript(schema, script);
	}

	/** @return the rows of a query, with its values as parameters */
	protected static List<Object[]> rows(String sql, Object... params) throws Exception {
		List<Object[]> out = new ArrayList<Object[]>();
		// Try-with-resources closes the statement and the connection even when a parameter or the
		// query fails. JDBC parameter indexes start at 1, hence i + 1.
		try (Connection c = Database.getConnection(); PreparedStatement p = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				p.setObject(i + 1, params[i]);
			try (ResultSet r = p.executeQuery()) {
				// Each row is copied into its own array, sized by the column count, because the
				// result set is closed once this method returns.
				int n = r.getMetaData().getColumnCount();
				while (r.next()) {
					Object[] row = new Object[n];
					for (int i = 0; i < n; i++)
						row[i] = r.getObject(i + 1);
					out.add(row);
				}
			}
		}
		return out;
	}

	/** @return the number of rows an update changed, with its values as parameters */
	protected static int update(String sql, Object... params) throws Exception {
		try (Connection c = Database.getConnection(); PreparedStatement p = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				p.setObject(i + 1, params[i]);
			return p.executeUpdate();
		}
	}

	/** a call that must fail */
	protected interface Call {
		void run() throws Exception;
	}

	/** @return the error code of the BackendException a call throws; fails when it throws none */
	protected static int code(Call call) throws Exception {
		try {
			call.run();
		} catch (BackendException e) {
			return e.getCode();
		}
		// This is reached only when run() returned normally; any exception other than
		// BackendException propagates unchanged. The return after fail never runs, but the
		// compiler needs it because fail is declared void.
		Assert.fail("no error");
		return 0;
	}

	/** @return the value of a role-mining parameter, or null when there is none */
	protected static String param(int type, String name) throws Exception {
		List<Object[]> r = rows("select value from " + RM + ".rm_param where type = ? and name = ?", type, name);
		// Only the first row is read, and the value is cast to String. A missing parameter yields
		// null rather than an exception.
		return r.isEmpty() ? null : (String) r.get(0)[0];
	}

	/** @return the single number a query answers */
	protected static long count(String sql, Object... params) throws Exception {
		// An empty result throws IndexOutOfBoundsException. Casting to Number accepts whatever
		// numeric type the driver returns, for example Long or BigDecimal for count(*).
		return ((Number) rows(sql, params).get(0)[0]).longValue();
	}
}
