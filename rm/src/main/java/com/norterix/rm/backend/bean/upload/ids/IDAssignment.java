/*
 * Composite key pairing a personId with an entitlementId. RMAssignment.getKey builds one through
 * the two-argument constructor from its own personId and entitlementId and then caches it. The
 * pair in the key therefore mirrors the assignment's fields at that moment; later setter calls on
 * either object are not reflected in the other.
 */
package com.norterix.rm.backend.bean.upload.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class IDAssignment extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = -6233322896030260360L;

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Long personId;
	/**
	 * Both fields are boxed and start null when the no-argument constructor is used.
	 */
	private Long entitlementId;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public IDAssignment() {
	}

	/**
	 * Stores both values as given, nulls included; RMAssignment calls it only when both of its ids
	 * are non-null.
	 */
	public IDAssignment(Long personId, Long entitlementId) {
		this.personId = personId;
		this.entitlementId = entitlementId;
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public Long getPersonId() {
		return personId;
	}

	/**
	 * @param personId la proprieta' da impostare
	 */
	public void setPersonId(Long personId) {
		this.personId = personId;
	}

	/**
	 * @return l'attributo
	 */
	public Long getEntitlementId() {
		return entitlementId;
	}

	/**
	 * @param entitlementId la proprieta' da impostare
	 */
	public void setEntitlementId(Long entitlementId) {
		this.entitlementId = entitlementId;
	}

	// *****************************************************************************
	// * METHODS OVERRIDE
	// *****************************************************************************

	@Override
	public boolean equals(Object object) {
		// Delegates to Bean, so whether two keys holding the same pair are equal depends on Bean's
		// implementation, not on the fields declared here; hashCode below delegates the same way.
		return super.equals(object);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
