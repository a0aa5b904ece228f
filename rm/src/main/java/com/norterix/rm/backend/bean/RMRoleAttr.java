/*
 * Data holder for one named value of a role within a request, keeping an id object next to loose
 * requestId, roleId, name and value fields. Each accessor stores or returns the given reference
 * with no checks. This class never reads or writes the id object's contents, so keeping it in step
 * with the loose fields is left to the callers. The value is held as text, even for counts, so any
 * numeric reading happens elsewhere.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRoleAttr;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * A named figure of a role (e.g. personAttr0Cnt), keyed by request id, role number and name. The
 * composite id and the requestId, roleId and name fields are set independently.
 */
public class RMRoleAttr extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = -3582963055023465716L;

	/**
	 * Static, so it is not carried in the serialized state of an instance.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private IDRMRoleAttr idRoleAttr;
	/**
	 * These fields are kept apart from idRoleAttr; this class never copies between them.
	 */
	private Integer requestId;
	private Integer roleId;
	private String name;
	private String value;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public RMRoleAttr() {
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public IDRMRoleAttr getIdRoleAttr() {
		// Returns the held id object itself.
		return idRoleAttr;
	}

	/**
	 * @param idRoleAttr la proprieta' da impostare
	 */
	public void setIdRoleAttr(IDRMRoleAttr idRoleAttr) {
		// Replaces the id only; requestId, roleId and name keep their current values.
		this.idRoleAttr = idRoleAttr;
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
		// Changes only the loose field, never the id object.
		this.requestId = requestId;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getRoleId() {
		return roleId;
	}

	/**
	 * @param roleId la proprieta' da impostare
	 */
	public void setRoleId(Integer roleId) {
		// Boxed, so null is stored as is.
		this.roleId = roleId;
	}

	/**
	 * @return l'attributo
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name la proprieta' da impostare
	 */
	public void setName(String name) {
		// Changes only the loose name, never the id object.
		this.name = name;
	}

	/**
	 * @return l'attributo
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @param value la proprieta' da impostare
	 */
	public void setValue(String value) {
		// Any string, or null, is stored as is. Readers must parse it if they need a number.
		this.value = value;
	}

}
