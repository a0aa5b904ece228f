package stubs.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.cfg.Environment;

/**
 * Stand-in for the host platform's data sources: JDBC connections to the one PostgreSQL database of
 * the settings (db.url, db.user, db.password), a Hibernate session factory per (application, schema)
 * built from the class-path resource hibernate/&lt;APPLICATION&gt;.cfg.xml, and the creation of the
 * schemas and their tables from the DDL scripts of the settings ddl.&lt;APPLICATION&gt;.
 */
public final class Database {

	/** what a schema name may be: it is written into SQL unquoted */
	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

	private static final Map<String, SessionFactory> FACTORIES = new HashMap<String, SessionFactory>();

	private Database() {
	}

	/** @return a new connection to the database of the settings, in autocommit mode */
	public static Connection getConnection() throws SQLException {
		return DriverManager.getConnection(Settings.get("db.url"), Settings.get("db.user"), Settings.get("db.password"));
	}

	/**
	 * @param application an IdeasApplications name, e.g. ROLECONSTRUCTOR
	 * @param schema the schema its tables are in (hibernate.default_schema, and the connection's
	 *            search path)
	 * @return the session factory of the application on the schema, built once; its sessions keep
	 *         one connection from open to close
	 */
	public static synchronized SessionFactory sessionFactory(String application, String schema) {
		checkIdentifier(schema);
		String key = application + "/" + schema;
		SessionFactory f = FACTORIES.get(key);
		if (f == null) {
			String url = Settings.get("db.url");
			Configuration cfg = new Configuration().configure("hibernate/" + application + ".cfg.xml");
			cfg.setProperty(Environment.DRIVER, "org.postgresql.Driver");
			cfg.setProperty(Environment.URL, url + (url.contains("?") ? "&" : "?") + "currentSchema=" + schema);
			cfg.setProperty(Environment.USER, Settings.get("db.user"));
			cfg.setProperty(Environment.PASS, Settings.get("db.password"));
			cfg.setProperty(Environment.DIALECT, "org.hibernate.dialect.PostgreSQLDialect");
			cfg.setProperty(Environment.DEFAULT_SCHEMA, schema);
			cfg.setProperty(Environment.RELEASE_CONNECTIONS, "on_close");
			cfg.setProperty(Environment.AUTOCOMMIT, "false");
			f = cfg.buildSessionFactory();
			FACTORIES.put(key, f);
		}
		return f;
	}

	/**
	 * For each realm of the setting realms and each application of a ddl.&lt;APPLICATION&gt; setting,
	 * creates the schema dbuser.&lt;APPLICATION&gt;.&lt;realm&gt; when missing and, when it holds no table
	 * yet, runs the listed scripts (class-path resources, comma separated) with the search path on
	 * it. A script holds plain statements, each ending with ';' at the end of a line.
	 *
	 * @param dropFirst drop each schema (and all it holds) first
	 */
	public static void createSchemas(boolean dropFirst) throws SQLException, IOException {
		try (Connection c = getConnection()) {
			c.setAutoCommit(false);
			for (String realm : Settings.get("realms", "").split(",")) {
				if (realm.trim().isEmpty())
					continue;
				for (String key : Settings.keys("ddl.")) {
					String schema = Settings.get("dbuser." + key.substring(4) + "." + realm.trim());
					if (schema == null)
						continue;
					schema = schema.trim();
					checkIdentifier(schema);
					try (Statement s = c.createStatement()) {
						if (dropFirst)
							s.executeUpdate("drop schema if exists " + schema + " cascade");
						s.executeUpdate("create schema if not exists " + schema);
						if (!hasTables(c, schema)) {
							s.execute("set local search_path to " + schema);
							for (String script : Settings.get(key).split(","))
								if (!script.trim().isEmpty())
									run(s, script.trim());
						}
					}
					c.commit();
				}
			}
		}
	}

	/**
	 * Runs a script (a class-path resource, as those of createSchemas) with the search path on the
	 * schema, in one transaction; the tests load data sets with it.
	 */
	public static void runScript(String schema, String script) throws SQLException, IOException {
		checkIdentifier(schema);
		try (Connection c = getConnection(); Statement s = c.createStatement()) {
			c.setAutoCommit(false);
			s.execute("set local search_path to " + schema);
			run(s, script);
			c.commit();
		}
	}

	private static boolean hasTables(Connection c, String schema) throws SQLException {
		try (PreparedStatement p = c.prepareStatement("select count(*) from information_schema.tables where table_schema = ?")) {
			p.setString(1, schema.toLowerCase());
			try (ResultSet r = p.executeQuery()) {
				r.next();
				return r.getLong(1) > 0;
			}
		}
	}

	/** runs the statements of the script, each ending with ';' at the end of a line */
	private static void run(Statement s, String script) throws SQLException, IOException {
		InputStream in = Database.class.getClassLoader().getResourceAsStream(script);
		if (in == null)
			throw new IOException("no script " + script + " on the class path");
		try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			StringBuilder sql = new StringBuilder();
			for (String line; (line = r.readLine()) != null;) {
				if (line.trim().startsWith("--"))
					continue;
				sql.append(line).append('\n');
				if (line.trim().endsWith(";")) {
					String stmt = sql.toString().trim();
					stmt = stmt.substring(0, stmt.length() - 1).trim();
					if (!stmt.isEmpty())
						try {
							s.execute(stmt);
						} catch (SQLException e) {
							throw new SQLException(script + ": " + e.getMessage() + "\n" + stmt, e.getSQLState(), e);
						}
					sql.setLength(0);
				}
			}
			if (!sql.toString().trim().isEmpty())
				throw new IOException(script + " ends without ';': " + sql);
		}
	}

	private static void checkIdentifier(String schema) {
		if (schema == null || !IDENTIFIER.matcher(schema).matches())
			throw new IllegalArgumentException("not a schema name: " + schema);
	}
}
