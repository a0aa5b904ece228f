/*
 * Two-part key of a parameter, type plus name, held in mutable fields with plain accessors. The
 * two-argument constructor fills both parts at once, while the setters change one part at a time.
 * equals and hashCode both pass straight to Bean, so how two keys compare and hash is decided
 * entirely there.
 */
package com.norterix.rm.backend.bean.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Composite key of an RM parameter: its type plus its name. RMParam(type, name, value) builds
 * one from its own type and name.
 */
public class IDRMParam extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 1615659596466767352L;

	/**
	 * Static text; it is not part of a key's state.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Integer type;
	private String name;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public IDRMParam() {
	}

	/**
	 * Either argument may be null; no check is made here.
	 */
	public IDRMParam(Integer type, String name) {
		// Stores both references as given. RMParam's three-argument constructor passes its own
		// type and name here.
		this.type = type;
		this.name = name;
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public Integer getType() {
		// Returns whatever was last stored, null included.
		return type;
	}

	/**
	 * @param type la proprieta' da impostare
	 */
	public void setType(Integer type) {
		// The key is mutable. If Bean hashes field values, changing type after the key has gone
		// into a HashMap or HashSet would leave it under its old hash.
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
		// Same mutability as setType, for the name part.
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
	 * Must stay consistent with equals above. Since both delegate to Bean, they agree only as long
	 * as neither is overridden alone.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
