/*
 * Plain data holder for a parameter row: a value stored under a type and a name, plus a separate
 * key object built from the same type and name. No method checks or copies anything. Each setter
 * stores its argument and each getter returns the stored reference. The class keeps the key and
 * the loose fields in step at only one point, its three-argument constructor. After that, callers
 * who change one side must change the other themselves.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMParam;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * RM parameter: a value stored under a type and a name. The composite key and the type and name
 * fields are set independently, except by the three-argument constructor, which sets all of them.
 */
public class RMParam extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 2778097497237765369L;

	/**
	 * Static text belonging to the class, not to an instance, so it is neither serialized nor part
	 * of the bean's state.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	/**
	 * Set to null before a search so that only the other fields act as criteria.
	 */
	private IDRMParam compositeKey;
	/**
	 * It matches compositeKey.getType() only as long as neither has been set separately since the
	 * three-argument constructor ran.
	 */
	private Integer type;
	private String name;
	private String value;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public RMParam() {
	}

	/**
	 * Builds the parameter with its key made of the given type and name. The value may be null.
	 */
	public RMParam(Integer type, String name, String value) {
		// The key is built from the same arguments as the fields, so at this point key and fields
		// agree.
		this.compositeKey = new IDRMParam(type, name);
		this.type = type;
		this.name = name;
		// value stays outside the key, so two parameters with the same type and name but different
		// values share equal-content keys.
		this.value = value;
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public IDRMParam getCompositeKey() {
		// Returns the held key object itself. Changing it through its own setters changes this
		// bean's key.
		return compositeKey;
	}

	/**
	 * @param compositeKey la proprieta' da impostare
	 */
	public void setCompositeKey(IDRMParam compositeKey) {
		// Replaces the key without touching type or name. Passing null clears it, which a search
		// relies on to leave only the other fields as criteria.
		this.compositeKey = compositeKey;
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
		// Does not update compositeKey. For example, new RMParam(1, "a", "x") followed by
		// setType(2) leaves getType() at 2 but getCompositeKey().getType() at 1.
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
		// As with setType, the key keeps its old name, so key and field can drift apart.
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
		this.value = value;
	}

}
