/*
 * Data holder for a request parameter that keeps a composite id (request id, type, name) alongside
 * loose copies of those three values and a value. Setters store their arguments and getters return
 * them unchanged. Nothing copies the loose fields into the id or back, so the two sides agree only
 * if every caller sets both. The value field sits outside the id, as shown by the id class's
 * fields.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestParam;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * A parameter of a request (input or output of a job), keyed by request id, type and name. The
 * composite id and the requestId, type and name fields are set independently.
 */
public class RMRequestParam extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 2999123686710634085L;

	/**
	 * A class-level constant; it is not part of the parameter's serialized state.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private IDRMRequestParam idRequestParam;
	/**
	 * requestId, type and name repeat the parts of idRequestParam. value has no place in the id.
	 */
	private Integer requestId;
	private Integer type;
	private String name;
	private String value;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public RMRequestParam() {
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public IDRMRequestParam getIdRequestParam() {
		// Returns the id object itself, not a copy.
		return idRequestParam;
	}

	/**
	 * @param idRequestParam la proprieta' da impostare
	 */
	public void setIdRequestParam(IDRMRequestParam idRequestParam) {
		// Leaves the loose requestId, type and name untouched.
		this.idRequestParam = idRequestParam;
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
		// Does not update the id. For example, setRequestId(3) on a bean whose id holds 2 leaves
		// the id at 2.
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
		// Null is stored as is, since type is boxed.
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
		// The id's name is left as it was.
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
		// Only value changes. Since value is outside the id, changing it never alters which row
		// the id identifies.
		this.value = value;
	}

}
