/*
 * Holds three Long values (impactId, person and entitlement) as a serializable Bean, with plain
 * getters and setters and no logic of its own; equality and hashing are left to Bean.
 */
package com.norterix.rm.backend.bean.impact.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Implementing Serializable here makes instances serializable only if every field type is
 * serializable too; the three Long fields are.
 */
public class IDRMImpactRemovable extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 5962817728013158117L;

	/**
	 * Public license notice kept as a constant; no method in this class reads it.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Long impactId;
	/**
	 * All three fields are boxed Longs, so each stays null until its setter is called.
	 */
	private Long person;
	private Long entitlement;

	// *****************************************************************************
	// * PUBLIC METHODS
	// *****************************************************************************

	/**
	 * @return the impactId
	 */
	public Long getImpactId() {
		return impactId;
	}

	/**
	 * @param impactId the impactId to set
	 */
	public void setImpactId(Long impactId) {
		this.impactId = impactId;
	}

	/**
	 * @return the person
	 */
	public Long getPerson() {
		return person;
	}

	/**
	 * @param person the person to set
	 */
	public void setPerson(Long person) {
		this.person = person;
	}

	/**
	 * @return the entitlement
	 */
	public Long getEntitlement() {
		return entitlement;
	}

	/**
	 * @param entitlement the entitlement to set
	 */
	public void setEntitlement(Long entitlement) {
		this.entitlement = entitlement;
	}

	// *****************************************************************************
	// * METHODS OVERRIDE
	// *****************************************************************************

	@Override
	public boolean equals(Object object) {
		// Delegates to Bean, so two instances are equal only under Bean's own rule; this override
		// and hashCode below change nothing.
		return super.equals(object);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
