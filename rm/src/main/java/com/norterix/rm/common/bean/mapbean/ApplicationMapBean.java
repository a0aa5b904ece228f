/*
 * Wraps one immutable int id so applications can be compared, hashed and printed cheaply; equals
 * accepts only another ApplicationMapBean, so an OrgUnitMapBean with the same id never matches it.
 */
package com.norterix.rm.common.bean.mapbean;

import com.engiweb.rm.algorithms.dataset.Application;

import java.io.Serializable;

/**
 * An application of the role-mining data set, known by its database id alone. It serves as a key of
 * maps, sets and trees, so equals and hashCode use only the id.
 */
public class ApplicationMapBean implements Application, Serializable {
	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	private static final long serialVersionUID = -3861271137025538389L;
	/**
	 * Final, so the hash cannot change while the bean is a key.
	 */
	private final int id;

	public ApplicationMapBean(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false.
		return obj instanceof ApplicationMapBean && ((ApplicationMapBean) obj).id == id;
	}

	@Override
	public int hashCode() {
		// The id is the hash, so id 7 hashes to 7 and equal ids hash alike.
		return id;
	}

	/**
	 * The id in the form of the sibling beans, for example "A(7)".
	 */
	@Override
	public String toString() {
		return String.format("A(%d)", id);
	}

}
