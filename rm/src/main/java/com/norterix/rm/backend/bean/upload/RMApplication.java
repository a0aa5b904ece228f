/*
 * Carries a name string and an idAgc Long as a serializable Bean with plain accessors. Unlike the
 * id classes, it does not override equals or hashCode, so it keeps whatever Bean provides.
 */
package com.norterix.rm.backend.bean.upload;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class RMApplication extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 1511999324254769717L;

	/**
	 * License notice as a public constant; the class's own methods never use it.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private String name;
	/**
	 * Boxed Long, so it reads null until setIdAgc is called; name likewise starts out null.
	 */
	private Long idAgc;

	// *****************************************************************************
	// * PUBLIC METHODS
	// *****************************************************************************

	/**
	 * @return la proprieta'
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

	/**
	 * @return la proprieta'
	 */
	public Long getIdAgc() {
		return idAgc;
	}

	/**
	 * @param idAgc la proprieta' da impostare
	 */
	public void setIdAgc(Long idAgc) {
		this.idAgc = idAgc;
	}

}
