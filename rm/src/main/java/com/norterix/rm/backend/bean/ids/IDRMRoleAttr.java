/*
 * Holds three nullable values, an Integer requestId, an Integer roleId and a String name, that
 * together identify one record. Plain getters and setters expose them with no checks. Equality and
 * hashing are both handed to Bean, so whether two instances match is decided there, and the two
 * overrides have to change together if either one ever does.
 */
package com.norterix.rm.backend.bean.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Composite key of a role attribute: the request id, the role number and the attribute name.
 */
public class IDRMRoleAttr extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = -3058788307337272479L;

	/**
	 * Static, so it is not part of the serialized state of an instance and plays no part in equals
	 * or hashCode.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Integer requestId;
	/**
	 * Integer like requestId, while the impact key beans hold Long ids, so an id passed between
	 * the two kinds of bean needs converting and may be narrowed.
	 */
	private Integer roleId;
	private String name;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public IDRMRoleAttr() {
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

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
		// Stores the reference as given, null included; no other field is derived from it, so the
		// key stays incomplete until all three setters have run.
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
		this.name = name;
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
	 * If equals ever compares requestId, roleId and name directly, this must hash exactly those
	 * fields, or equal keys could fall into different buckets and be missed by a HashMap or
	 * HashSet.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
