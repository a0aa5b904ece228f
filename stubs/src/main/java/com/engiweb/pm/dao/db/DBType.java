package com.engiweb.pm.dao.db;

/**
 * Stand-in for the host platform's list of supported databases; the setting db.type names the one
 * in use (see {@link Global#getDBType()}).
 */
public enum DBType {

	POSTGRE
}
