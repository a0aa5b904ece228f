/*
 * Represents one parent-child link between two entitlements. The link keeps the numeric ids
 * (parentId, childId), optional RMEntitlement objects for each end, and an IDHier key. Each setter
 * changes only its own field, and nothing here derives the key from the ids the way
 * RMAssignment.getKey does. So a caller that sets parent must also set parentId, and fill
 * idEntitlementHier itself, if those are read later.
 */
package com.norterix.rm.backend.bean.upload;

import com.norterix.rm.backend.bean.upload.ids.IDHier;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class RMEntitlementHier extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = 3096121488241672641L;

	/**
	 * License notice, not used by this class's methods.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private IDHier idEntitlementHier;

	/**
	 * parentId and parent are independent fields, and the getter comment marks the object form as
	 * nullable; code that may only have the id should read parentId (likewise childId versus
	 * child).
	 */
	private Long parentId;
	private RMEntitlement parent;

	private Long childId;
	private RMEntitlement child;

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public IDHier getIdEntitlementHier() {
		return idEntitlementHier;
	}

	/**
	 * @param idEntitlementHier la proprieta' da impostare
	 */
	public void setIdEntitlementHier(IDHier idEntitlementHier) {
		this.idEntitlementHier = idEntitlementHier;
	}

	/**
	 * @return l'attributo
	 */
	public Long getParentId() {
		return parentId;
	}

	/**
	 * @param parentId l'attributo da impostare
	 */
	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	/**
	 * @return l'attributo nullable
	 */
	public RMEntitlement getParent() {
		return parent;
	}

	/**
	 * @param parent l'attributo da impostare
	 */
	public void setParent(RMEntitlement parent) {
		this.parent = parent;
	}

	/**
	 * @return l'attributo
	 */
	public Long getChildId() {
		return childId;
	}

	/**
	 * @param childId l'attributo da impostare
	 */
	public void setChildId(Long childId) {
		this.childId = childId;
	}

	/**
	 * @return l'attributo nullable
	 */
	public RMEntitlement getChild() {
		return child;
	}

	/**
	 * @param child l'attributo da impostare
	 */
	public void setChild(RMEntitlement child) {
		this.child = child;
	}

}
