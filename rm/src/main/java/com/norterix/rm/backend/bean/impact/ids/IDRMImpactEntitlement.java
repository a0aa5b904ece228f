/*
 * Pairs two nullable Long ids, impactId and entitlement, in a serializable holder. Its setters
 * store values as given and its getters return them unchanged. Equality and hashing both defer to
 * Bean, so whether two instances match depends on Bean alone, and the two overrides must be kept
 * in step.
 */
package com.norterix.rm.backend.bean.impact.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Key bean that ties an impact id to an entitlement (an identity-store id). Both are nullable
 * Long wrappers.
 */
public class IDRMImpactEntitlement extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = -2310006635629486879L;

	/**
	 * Static, so it is not written when an instance is serialized and does not affect equality.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Long impactId;
	/**
	 * Holds an id, not a loaded entitlement object, and stays null until setEntitlement has run.
	 */
	private Long entitlement;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public IDRMImpactEntitlement() {
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public Long getImpactId() {
		return impactId;
	}

	/**
	 * @param impactId la proprieta' da impostare
	 */
	public void setImpactId(Long impactId) {
		this.impactId = impactId;
	}

	/**
	 * @return l'attributo
	 */
	public Long getEntitlement() {
		// Returns a Long wrapper that may be null; unboxing it straight into a long throws
		// NullPointerException.
		return entitlement;
	}

	/**
	 * @param entitlement la proprieta' da impostare
	 */
	public void setEntitlement(Long entitlement) {
		this.entitlement = entitlement;
	}

	// *****************************************************************************
	// * METHODS OVERRIDE
	// *****************************************************************************

	@Override
	public boolean equals(Object object) {
		// Equality is left to Bean. Keep this override paired with hashCode so that equal keys
		// hash alike.
		return super.equals(object);
	}

	/**
	 * Must hash the same fields that equals compares; if either override starts reading impactId
	 * and entitlement directly, the other has to follow, or equal keys can hash apart.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
