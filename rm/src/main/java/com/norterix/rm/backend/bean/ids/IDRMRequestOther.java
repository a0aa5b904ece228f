/*
 * Two-part key: a request id plus one more id whose meaning depends on the row type using it. The
 * key itself records nothing about which kind of id otherId is, so two keys from different row
 * types with the same numbers are not told apart by any code here. Parts are set one at a time
 * through the setters after the no-argument constructor. equals and hashCode are left to Bean.
 */
package com.norterix.rm.backend.bean.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Composite key shared by the rows that belong to a request: the request id plus one other id (the
 * role number for RMRole, the person id for RMRequestPerson, the entitlement id for
 * RMRequestEntitlement).
 */
public class IDRMRequestOther extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = -4295500321478930739L;

	/**
	 * Static text, not part of a key.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Integer requestId;
	/**
	 * Nothing in this class says which kind of id this is. That comes only from the row type that
	 * owns the key.
	 */
	private Integer otherId;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public IDRMRequestOther() {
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
		// is in a hash-based collection would strand it.
		this.requestId = requestId;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getOtherId() {
		return otherId;
	}

	/**
	 * @param otherId la proprieta' da impostare
	 */
	public void setOtherId(Integer otherId) {
		// Accepts any Integer, null included, with no check against the row type.
		this.otherId = otherId;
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
	 * Must change together with equals. Both delegate to Bean, so the hashing contract holds as
	 * long as Bean's own pair does.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
