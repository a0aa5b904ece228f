package com.engiweb.profilemanager.backend.hbean;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the identity store's hierarchy entity (table Hierarchy of the AGC schema,
 * Hierarchy.hbm.xml): the hierarchy an org unit or an employment belongs to, 1 being the
 * organisation.
 */
public class Hierarchy extends Bean {

	private static final long serialVersionUID = 1L;

	/** for Hibernate */
	protected Hierarchy() {
	}

	/** a reference to the hierarchy of that id, e.g. as a probe value */
	public Hierarchy(long id) {
		setId(id);
	}
}
