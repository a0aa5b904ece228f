/*
 * Wraps one immutable int id so org units can be keys, as in RMEntitlementBean's org-unit map;
 * equals accepts only another OrgUnitMapBean, so an ApplicationMapBean with the same id never
 * matches it.
 */
package com.norterix.rm.common.bean.mapbean;

import com.engiweb.rm.algorithms.dataset.OrgUnit;

import java.io.Serializable;

/**
 * An org unit of the role-mining data set, known by its database id alone. It serves as a key of
 * maps, sets and trees, so equals and hashCode use only the id.
 */
public class OrgUnitMapBean implements OrgUnit, Serializable {
	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	private static final long serialVersionUID = 7929777794623370744L;
	/**
	 * Final, so a key's hash stays fixed while it sits in a map.
	 */
	private final int id;

	public OrgUnitMapBean(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof OrgUnitMapBean && ((OrgUnitMapBean) obj).id == id;
	}

	@Override
	public int hashCode() {
		// The id is the hash: id 7 hashes to 7.
		return id;
	}

	/**
	 * The id in the form of the sibling beans, for example "O(7)".
	 */
	@Override
	public String toString() {
		return String.format("O(%d)", id);
	}

}
