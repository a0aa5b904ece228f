/*
 * Three-part key of the per-org-unit statistics row of a request entitlement: request, entitlement
 * and org unit ids. A new key starts with all three parts null and gets them only through its
 * setters, one at a time. equals and hashCode delegate to Bean, so this class adds no comparison
 * rules of its own. Because the parts can change after construction, a key's identity can change
 * while other code holds it.
 */
package com.norterix.rm.backend.bean.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Composite key of the per-org-unit statistics row of a request entitlement: the request id, the
 * entitlement id and the org unit id.
 */
public class IDRMRequestEntitlementOU extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 2191575365069103949L;

	/**
	 * A class constant, outside the key's state.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Integer requestId;
	/**
	 * The parts are boxed Integers, so a key with some parts unset holds null there.
	 */
	private Integer entitlementId;
	private Integer orgUnitId;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public IDRMRequestEntitlementOU() {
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
		// The key stays mutable. If Bean hashes the fields, a key changed while stored in a
		// HashMap or HashSet would sit under its old hash.
		this.requestId = requestId;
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
		// Only the entitlement part changes.
		this.entitlementId = entitlementId;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getOrgUnitId() {
		return orgUnitId;
	}

	/**
	 * @param orgUnitId la proprieta' da impostare
	 */
	public void setOrgUnitId(Integer orgUnitId) {
		// Only the org unit part changes; the other two keep their values.
		this.orgUnitId = orgUnitId;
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
	 * Delegates to Bean, as equals does, so the two stay consistent only while they are overridden
	 * together.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
