package com.engiweb.pm.dao.db;

import java.util.Random;

import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import stubs.host.Settings;

/**
 * Stand-in for the host platform's persistence settings: the database type (setting db.type) and
 * the schema ("DB user") of each application in each realm (settings dbuser.&lt;APPLICATION&gt;.&lt;realm&gt;).
 */
public final class Global {

	private Global() {
	}

	/** @return the database type of the setting db.type (POSTGRE when unset) */
	public static DBType getDBType() {
		return DBType.valueOf(Settings.get("db.type", DBType.POSTGRE.name()).trim());
	}

	/**
	 * @param application an application name, as IdeasApplications names it (case is ignored)
	 * @return the schema of the application in the realm
	 * @throws BackendException when none is set
	 */
	public static String getDBUser(String application, String realm) throws BackendException {
		String schema = realm == null ? null : Settings.get("dbuser." + applicationName(application) + "." + realm);
		if (schema == null || schema.trim().isEmpty())
			throw new BackendException(0, "no schema set for application " + application + " in realm " + realm);
		return schema.trim();
	}

	/** @return a new random generator */
	public static Random generateRandom() {
		return new Random();
	}

	/** @return the name the settings use for the application: its IdeasApplications name */
	static String applicationName(String application) {
		IdeasApplications a = IdeasApplications.get(application);
		return a != null ? a.getName() : application;
	}
}
