/*
 * Three-part key of a request parameter: request id, type and name. It starts empty from the
 * no-argument constructor and is filled one part at a time through setters. A parameter's value is
 * not among the parts, so it never affects key identity. equals and hashCode go straight to Bean.
 * RMRequestParam keeps one of these next to its own loose copies of the same three values.
 */
package com.norterix.rm.backend.bean.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Composite key of a request parameter: the request id, the parameter type and its name.
 */
public class IDRMRequestParam extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 1001016421294103094L;

	/**
	 * A static constant; not part of a key's state.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Integer requestId;
	/**
	 * type is a boxed Integer and name a String, so either may be null in a partly built key.
	 */
	private Integer type;
	private String name;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public IDRMRequestParam() {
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
		// Mutable. If Bean hashes field values, changing a part after the key has been stored in a
		// HashMap or HashSet would leave it under its old hash.
		this.requestId = requestId;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getType() {
		return type;
	}

	/**
	 * @param type la proprieta' da impostare
	 */
	public void setType(Integer type) {
		// Changes only the type part.
		this.type = type;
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
		// Changes only the name part. Names are compared however Bean compares them, since nothing
		// here alters equality.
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
	 * Delegates like equals, so the pair stays consistent as long as both are overridden together.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
