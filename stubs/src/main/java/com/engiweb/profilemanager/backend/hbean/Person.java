package com.engiweb.profilemanager.backend.hbean;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the identity store's person entity (table Person of the AGC schema, Person.hbm.xml):
 * code, first name, surname and the org unit the person belongs to.
 */
public class Person extends Bean {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private String surname;
	private OrganizationalUnit organizationalUnit;

	public Person() {
	}

	/** a reference to the person of that id, e.g. as a probe value */
	public Person(long id) {
		setId(id);
	}

	public String getCode() {
		return code;
	}

	/** @return the first name */
	public String getName() {
		return name;
	}

	public String getSurname() {
		return surname;
	}

	/** @return the org unit of the person, or null */
	public OrganizationalUnit getOrganizationalUnit() {
		return organizationalUnit;
	}
}
