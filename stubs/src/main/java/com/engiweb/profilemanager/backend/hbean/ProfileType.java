package com.engiweb.profilemanager.backend.hbean;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the identity store's permission (functionality) type entity (table Profile_Type of
 * the AGC schema, ProfileType.hbm.xml): what an entitlement's functionality type id and name are.
 */
public class ProfileType extends Bean {

	private static final long serialVersionUID = 1L;

	private String name;

	public String getName() {
		return name;
	}
}
