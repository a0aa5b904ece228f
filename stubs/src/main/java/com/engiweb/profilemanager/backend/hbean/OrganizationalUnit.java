package com.engiweb.profilemanager.backend.hbean;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the identity store's org unit entity (table Organizational_Unit of the AGC schema,
 * OrganizationalUnit.hbm.xml), as Person.getOrganizationalUnit() returns it: id, code and name.
 */
public class OrganizationalUnit extends Bean {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
