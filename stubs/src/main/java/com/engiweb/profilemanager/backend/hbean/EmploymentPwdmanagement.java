package com.engiweb.profilemanager.backend.hbean;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the identity store's link between an employment and an account through which it is
 * provisioned (table employment_pwdmanagement of the AGC schema, EmploymentPwdmanagement.hbm.xml).
 */
public class EmploymentPwdmanagement extends Bean {

	private static final long serialVersionUID = 1L;

	private Pwdmanagement pwdmanagement;

	public Pwdmanagement getPwdmanagement() {
		return pwdmanagement;
	}
}
