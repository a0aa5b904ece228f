package com.engiweb.profilemanager.backend.hbean;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the identity store's application entity (table Application of the AGC schema,
 * Application.hbm.xml), as Entitlement.getApplication() returns it.
 */
public class Application extends Bean {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}
}
