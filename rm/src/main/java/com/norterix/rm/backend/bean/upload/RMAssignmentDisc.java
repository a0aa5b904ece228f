package com.norterix.rm.backend.bean.upload;

import com.norterix.rm.backend.bean.upload.ids.IDAssignment;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Same fields as RMAssignment plus exportStatus, but there is no getKey. idAssignment is never
 * derived from personId and entitlementId and stays null until it is set explicitly.
 */
public class RMAssignmentDisc extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 2531023694475837847L;

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private IDAssignment idAssignment;

	private Long personId;
	private RMPerson person;

	private Long entitlementId;
	private RMEntitlement entitlement;

	private String inheritedFrom;

	/**
	 * Nullable Integer with no range enforced here.
	 */
	private Integer exportStatus;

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
	 * @return l'attributo
	 */
	public Integer getExportStatus() {
		return exportStatus;
	}

	/**
	 * @param exportState l'attributo da impostare
	 */
	public void setExportStatus(Integer exportState) {
		this.exportStatus = exportState;
	}

}
