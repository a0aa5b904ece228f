package com.engiweb.profilemanager.backend.hbean.entitlement;

import com.engiweb.pm.entity.Bean;
import com.engiweb.profilemanager.backend.hbean.Application;
import com.engiweb.profilemanager.backend.hbean.ProfileType;

/**
 * Stand-in for the identity store's entitlement entity (table Entitlement of the AGC schema,
 * Entitlement.hbm.xml): a permission, IT role or business role, its application and permission
 * type, and whether it is fulfilled.
 */
public class Entitlement extends Bean {

	private static final long serialVersionUID = 1L;

	private String name;
	private Long type;
	private Long extType;
	private Application application;
	private ProfileType profileType;
	private Long fulfilled;

	public Entitlement() {
	}

	/** a reference to the entitlement of that id, e.g. as a probe value */
	public Entitlement(long id) {
		setId(id);
	}

	public String getName() {
		return name;
	}

	/** @return the internal type: 1 permission, 2 IT role, 3 business role */
	public Long getType() {
		return type;
	}

	/** @return the external type, 4 for an external role */
	public Long getExtType() {
		return extType;
	}

	/** @return the application, null for a business role */
	public Application getApplication() {
		return application;
	}

	/** @return the permission (functionality) type, or null */
	public ProfileType getProfileType() {
		return profileType;
	}

	/** @return 0 when the entitlement is not fulfilled */
	public Long getFulfilled() {
		return fulfilled;
	}
}
