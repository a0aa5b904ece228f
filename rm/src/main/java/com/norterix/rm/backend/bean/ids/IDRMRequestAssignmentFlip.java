/*
 * Three-part key of an assignment flip: request, person and entitlement ids, each set separately
 * through its own setter. There is only a no-argument constructor, so a complete key needs all
 * three setters called. Until then the unset parts stay null. equals and hashCode go straight to
 * Bean, so comparison and hashing are whatever Bean defines. RMRequestAssignmentFlip holds one of
 * these next to its own loose copies of the three ids.
 */
package com.norterix.rm.backend.bean.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Composite key of an assignment flip of a request: the request id, the person id and the
 * entitlement id.
 */
public class IDRMRequestAssignmentFlip extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 2132119618617863593L;

	/**
	 * Static, so it is not part of a key's serialized state.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Integer requestId;
	/**
	 * All three parts are boxed, so any of them may be null in a partly built key.
	 */
	private Integer personId;
	private Integer entitlementId;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public IDRMRequestAssignmentFlip() {
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public Integer getRequestId() {
		// Returns null until setRequestId has been called.
		return requestId;
	}

	/**
	 * @param requestId la proprieta' da impostare
	 */
	public void setRequestId(Integer requestId) {
		// Mutable after construction. If Bean hashes field values, changing a part while the key
		// sits in a hash-based collection would strand it under its old hash.
		this.requestId = requestId;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getPersonId() {
		return personId;
	}

	/**
	 * @param personId la proprieta' da impostare
	 */
	public void setPersonId(Integer personId) {
		// Sets one part; the other two keep their values.
		this.personId = personId;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getEntitlementId() {
		return entitlementId;
	}

	/**
	 * @param entitlementId la proprieta' da impostare
	 */
	public void setEntitlementId(Integer entitlementId) {
		// The last of the three setters needed for a complete key.
		this.entitlementId = entitlementId;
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
	 * Paired with equals: both delegate to Bean, so overriding only one would break the hashing
	 * contract.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
