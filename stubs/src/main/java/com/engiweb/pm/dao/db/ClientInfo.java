package com.engiweb.pm.dao.db;

/**
 * Stand-in for the host platform's description of the client a {@link DAO} works for, as
 * {@link DAO#getClientInfo()} returns it: the realm whose schema the DAO's connection is on.
 */
public class ClientInfo {

	private final String realm;

	public ClientInfo(String realm) {
		this.realm = realm;
	}

	/** @return the realm of the connection, or null when its schema is no realm's */
	public String getRealm() {
		return realm;
	}
}
