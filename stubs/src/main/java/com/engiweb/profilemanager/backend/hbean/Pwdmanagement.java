package com.engiweb.profilemanager.backend.hbean;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the identity store's account entity (table pwdmanagement of the AGC schema,
 * Pwdmanagement.hbm.xml).
 */
public class Pwdmanagement extends Bean {

	private static final long serialVersionUID = 1L;

	private Long isDefault;

	/** @return 0 for an account that is not a default one */
	public Long getIsDefault() {
		return isDefault;
	}
}
