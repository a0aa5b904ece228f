package com.norterix.rm.backend.bean.upload;

import com.norterix.rm.backend.bean.upload.ids.IDAssignment;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class RMAssignment extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = -8087450770683959135L;

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private IDAssignment idAssignment;
	/**
	 * The raw id and the linked RMPerson are set independently and nothing here keeps them in
	 * step. The object may be null while the id is set.
	 */
	private Long personId;
	private RMPerson person;

	private Long entitlementId;
	private RMEntitlement entitlement;

	private String inheritedFrom;

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public IDAssignment getIdAssignment() {
		return idAssignment;
	}

	/**
	 * @param idAssignment l'attributo da impostare
	 */
	public void setIdAssignment(IDAssignment idAssignment) {
		this.idAssignment = idAssignment;
	}

	/**
	 * @return l'attributo
	 */
	public Long getPersonId() {
		return personId;
	}

	/**
	 * @param personId l'attributo da impostare
	 */
	public void setPersonId(Long personId) {
		this.personId = personId;
	}

	/**
	 * @return l'attributo nullable
	 */
	public RMPerson getPerson() {
		return person;
	}

	/**
	 * @param person l'attributo da impostare
	 */
	public void setPerson(RMPerson person) {
		this.person = person;
	}

	/**
	 * @return l'attributo
	 */
	public Long getEntitlementId() {
		return entitlementId;
	}

	/**
	 * @param entitlementId l'attributo da impostare
	 */
	public void setEntitlementId(Long entitlementId) {
		this.entitlementId = entitlementId;
	}

	/**
	 * @return l'attributo nullable
	 */
	public RMEntitlement getEntitlement() {
		return entitlement;
	}

	/**
	 * @param entitlement l'attributo da impostare
	 */
	public void setEntitlement(RMEntitlement entitlement) {
		this.entitlement = entitlement;
	}

	/**
	 * @return l'attributo
	 */
	public String getInheritedFrom() {
		return inheritedFrom;
	}

	/**
	 * @param inheritedFrom l'attributo da impostare
	 */
	public void setInheritedFrom(String inheritedFrom) {
		this.inheritedFrom = inheritedFrom;
	}

	/**
	 * Returns the composite key, building it from personId and entitlementId
	 * when it is not set yet.
	 */
	public Serializable getKey() {
		// A key that is already set is returned even if personId or entitlementId changed after it
		// was built.
		if (idAssignment != null) {
			return idAssignment;
		} else if (personId != null && entitlementId != null) {
			// The key is built lazily and cached, so later calls return this same instance.
			// Example: personId 7 and entitlementId 12 give IDAssignment(7, 12).
			this.idAssignment = new IDAssignment(personId, entitlementId);
			return this.idAssignment;
		} else {
			// If either id is missing there is no key and the caller gets null. Nothing is cached,
			// so a later call can still build the key once both ids are set.
			return null;
		}
	}

}
