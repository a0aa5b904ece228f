/*
 * Holds a parentId and a childId as nullable Longs. They are filled either by the two-argument
 * constructor or, after the no-argument one, through the setters. Equality and hashing both defer
 * to Bean and must change together. RMOrgUnitHier keeps an instance as its key, separate from its
 * own parentId and childId fields, so the two copies are not synchronized.
 */
package com.norterix.rm.backend.bean.upload.ids;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Composite key of a hierarchy link (org units or entitlements): the parent id plus the child id.
 */
public class IDHier extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 919655947664834616L;

	/**
	 * Static, so it is not part of the key's serialized form and does not affect equality.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private Long parentId;
	/**
	 * Nullable; a key built with the no-argument constructor has both ids null until the setters
	 * run.
	 */
	private Long childId;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public IDHier() {
	}

	/**
	 * Either argument may be null; no check is made here.
	 */
	public IDHier(Long parentId, Long childId) {
		// Assigns in parameter order, parent first: new IDHier(5L, 7L) has parent 5 and child 7,
		// and swapping the arguments silently gives the reverse link.
		this.parentId = parentId;
		this.childId = childId;
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public Long getParentId() {
		return parentId;
	}

	/**
	 * @param parentId la proprieta' da impostare
	 */
	public void setParentId(Long parentId) {
		// If Bean's hashing reads these fields, changing one on a key already stored in a HashSet
		// or HashMap leaves the entry unreachable, so set both ids before storing the key.
		this.parentId = parentId;
	}

	/**
	 * @return l'attributo
	 */
	public Long getChildId() {
		return childId;
	}

	/**
	 * @param childId la proprieta' da impostare
	 */
	public void setChildId(Long childId) {
		this.childId = childId;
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
	 * Paired with equals; if either starts comparing parentId and childId directly, the other must
	 * use the same two fields so equal keys hash alike.
	 */
	@Override
	public int hashCode() {
		return super.hashCode();
	}

}
