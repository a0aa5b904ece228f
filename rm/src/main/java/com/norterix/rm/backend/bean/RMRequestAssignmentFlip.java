/*
 * Data holder for one assignment that a request flips, carrying both a composite id object and the
 * same three ids as loose fields. Every accessor stores or returns a reference as given, with no
 * validation and no copying. No constructor or setter links the id object to the loose fields, so
 * code that fills one must fill the other itself. Equality is not overridden here and comes from
 * Bean, unlike in the id class.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestAssignmentFlip;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * An assignment (person, entitlement) a request flips. The composite id and the requestId,
 * personId and entitlementId fields are set independently; nothing keeps them in agreement.
 */
public class RMRequestAssignmentFlip extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 3916039171927987664L;

	/**
	 * Static, so it is not part of the serialized state of a flip.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private IDRMRequestAssignmentFlip idRMRequestAssignmentFlip;
	/**
	 * These three loose fields repeat the parts of idRMRequestAssignmentFlip but are stored
	 * separately.
	 */
	private Integer requestId;
	private Integer personId;
	private Integer entitlementId;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public RMRequestAssignmentFlip() {
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public IDRMRequestAssignmentFlip getIdRMRequestAssignmentFlip() {
		// Returns the id object itself, so setters called on it alter this flip's id directly.
		return idRMRequestAssignmentFlip;
	}

	/**
	 * @param idRMRequestAssignmentFlip la proprieta' da impostare
	 */
	public void setIdRMRequestAssignmentFlip(IDRMRequestAssignmentFlip idRMRequestAssignmentFlip) {
		// Leaves requestId, personId and entitlementId as they were, even when the new id holds
		// other values.
		this.idRMRequestAssignmentFlip = idRMRequestAssignmentFlip;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getRequestId() {
		return requestId;
	}

	/**
	 * @param requestId la proprieta' da impostare
	 */
	public void setRequestId(Integer requestId) {
		// Does not reach the id object. After setRequestId(7),
		// getIdRMRequestAssignmentFlip().getRequestId() still returns its earlier value, or throws
		// if no id was set.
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
		// Boxed Integer, so null is accepted and stored as is.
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
		// Only this field changes; the id's entitlementId stays as it was.
		this.entitlementId = entitlementId;
	}

}
