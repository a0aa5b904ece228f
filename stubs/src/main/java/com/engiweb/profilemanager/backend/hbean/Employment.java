package com.engiweb.profilemanager.backend.hbean;

import java.util.Set;

import com.engiweb.pm.entity.Bean;
import com.engiweb.profilemanager.backend.hbean.entitlement.Entitlement;

/**
 * Stand-in for the identity store's employment entity (table Employment of the AGC schema,
 * Employment.hbm.xml): an entitlement assigned to a person in a hierarchy, with the accounts that
 * provision it.
 */
public class Employment extends Bean {

	private static final long serialVersionUID = 1L;

	private Person person;
	private Entitlement entitlement;
	private Hierarchy hierarchy;
	private Set<EmploymentPwdmanagement> employmentPwdmanagements;

	public void setPerson(Person person) {
		this.person = person;
	}

	public void setEntitlement(Entitlement entitlement) {
		this.entitlement = entitlement;
	}

	public void setHierarchy(Hierarchy hierarchy) {
		this.hierarchy = hierarchy;
	}

	/** @return the account links of the employment, empty when there is none */
	public Set<EmploymentPwdmanagement> getEmploymentPwdmanagements() {
		return employmentPwdmanagements;
	}
}
