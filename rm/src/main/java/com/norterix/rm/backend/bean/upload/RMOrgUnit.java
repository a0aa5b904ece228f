/*
 * Carries one organizational unit of an upload: its code, name and idAgc, plus a link to its
 * parent. The parent is held both as parentId and as a loaded RMOrgUnit, and the unit also keeps
 * the set of RMOrgUnitHier rows that name it as child. The fields are independent and the
 * accessors store and return them unchanged, so parentId and parent can disagree unless callers
 * set both. Following getParent repeatedly walks up one unit per step until a unit whose parent is
 * null.
 */
package com.norterix.rm.backend.bean.upload;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;
import java.util.Set;

/**
 * Upload bean for an organizational unit. The parent id and the loaded parent RMOrgUnit are
 * independent fields; id 1 is the root.
 */
public class RMOrgUnit extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 156160018289834356L;

	/**
	 * Static, so it is not written when a unit is serialized.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private String code;
	private String name;
	/**
	 * Long and nullable; stored as given with no check.
	 */
	private Long idAgc;
	private Long parentId;
	/**
	 * Serializing a unit follows this reference, so the whole parent chain up to the first null
	 * parent is written with it; Java serialization writes a repeated object only once, so a cycle
	 * does not loop forever.
	 */
	private RMOrgUnit parent;
	/**
	 * The hierarchy rows in which this unit is the child (one per ancestor, itself included);
	 * searched by criteria, not read by the code.
	 */
	private Set<RMOrgUnitHier> orgUnitHierChildSet;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public RMOrgUnit() {
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code la proprieta' da impostare
	 */
	public void setCode(String code) {
		this.code = code;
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

	/**
	 * @return l'attributo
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
		// Does not load or replace parent; after this call getParent still returns the earlier
		// object until setParent is also called.
		this.parentId = parentId;
	}

	/**
	 * @return l'attributo
	 */
	public RMOrgUnit getParent() {
		return parent;
	}

	/**
	 * @param parent la proprieta' da impostare
	 */
	public void setParent(RMOrgUnit parent) {
		// Does not update parentId, so a unit moved under another parent keeps its old parentId
		// until setParentId is called too.
		this.parent = parent;
	}

	/**
	 * @return l'attributo
	 */
	public Set<RMOrgUnitHier> getOrgUnitHierChildSet() {
		// Returns the stored set itself, not a copy, so changes made through it change this unit's
		// set; null until a set is assigned.
		return orgUnitHierChildSet;
	}

	/**
	 * @param orgUnitHierChildSet la proprieta' da impostare
	 */
	public void setOrgUnitHierChildSet(Set<RMOrgUnitHier> orgUnitHierChildSet) {
		// Keeps the caller's set object, so adding to that set afterwards also changes this unit's
		// set; passing null leaves the unit with no set.
		this.orgUnitHierChildSet = orgUnitHierChildSet;
	}

}
