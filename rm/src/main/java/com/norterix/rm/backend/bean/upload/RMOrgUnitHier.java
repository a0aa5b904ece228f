/*
 * Represents one link between an ancestor and a descendant org unit. It holds a composite IDHier
 * key, the two ids in their own fields, the ancestor also as a loaded RMOrgUnit, a distance, and
 * two Integer values, top and bottom. All accessors store or return fields as given, and none
 * keeps another in step. The key's ids, the plain parentId and childId, and the parent object are
 * therefore set separately and must agree. No equals or hashCode is declared here, so Bean's are
 * used.
 */
package com.norterix.rm.backend.bean.upload;

import com.norterix.rm.backend.bean.upload.ids.IDHier;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Ancestor-descendant link between two org units, keyed by IDHier, with the distance between
 * them (0 for a unit and itself). The key is not derived from parentId and childId, so it must
 * be set separately.
 */
public class RMOrgUnitHier extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 532362323211357547L;

	/**
	 * Static, so it is not part of a link's serialized state.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private IDHier idOrgUnitHier;
	/**
	 * Set independently of parent and of the key's parentId; a caller changing the ancestor must
	 * update all three.
	 */
	private Long parentId;
	/**
	 * Serializing a link also writes this unit and, through RMOrgUnit's own parent field, its
	 * chain of ancestors.
	 */
	private RMOrgUnit parent;
	/**
	 * Only an id is held for the descendant side; there is no loaded child object, unlike the
	 * parent side.
	 */
	private Long childId;
	/**
	 * Stored as given; nothing here checks it against the actual parent chain.
	 */
	private Integer distance;
	/**
	 * top and bottom are nullable Integers stored as given; nothing in this class ties them to
	 * distance or to each other.
	 */
	private Integer top;
	private Integer bottom;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public RMOrgUnitHier() {
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public IDHier getIdOrgUnitHier() {
		return idOrgUnitHier;
	}

	/**
	 * @param idOrgUnitHier la proprieta' da impostare
	 */
	public void setIdOrgUnitHier(IDHier idOrgUnitHier) {
		// Stores the key object itself, so later changes through IDHier's setters show through
		// this bean; they do not update this bean's own parentId and childId.
		this.idOrgUnitHier = idOrgUnitHier;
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
		this.parent = parent;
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

	/**
	 * @return l'attributo
	 */
	public Integer getDistance() {
		return distance;
	}

	/**
	 * @param distance la proprieta' da impostare
	 */
	public void setDistance(Integer distance) {
		this.distance = distance;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getTop() {
		return top;
	}

	/**
	 * @param top la proprieta' da impostare
	 */
	public void setTop(Integer top) {
		this.top = top;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getBottom() {
		return bottom;
	}

	/**
	 * @param bottom la proprieta' da impostare
	 */
	public void setBottom(Integer bottom) {
		// Null clears the value; no other field changes with it.
		this.bottom = bottom;
	}

}
