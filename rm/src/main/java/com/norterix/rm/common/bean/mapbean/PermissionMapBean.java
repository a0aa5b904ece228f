/*
 * Minimal Permission implementation keyed only by an int id, with a display name that defaults to
 * P(id). equals and hashCode use the id alone, so it works as a map or set key. application()
 * returns 0 and attributes() returns null.
 */
package com.norterix.rm.common.bean.mapbean;

import com.engiweb.rm.algorithms.dataset.Permission;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class PermissionMapBean implements Permission, Serializable {
	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	private static final long serialVersionUID = -2535307045233443056L;
	private final int id;
	private final String name;
	
	public PermissionMapBean(int id) {
		this.id = id;
		this.name = String.format("P(%d)", id);
	}
	
	/**
	 * A null name falls back to the default, so id 7 with null gives P(7).
	 */
	public PermissionMapBean(int id, String name) {
		this.id = id;
		this.name = (name == null) ? String.format("P(%d)", id) : name;
	}

	public int getId() {
		return id;
	}
	
	/**
	 * Names are ignored: beans with id 5 named A and B are equal and share hash code 5.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof PermissionMapBean && ((PermissionMapBean) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	@Override
	public int application() {
		return 0;
	}

	@Override
	public String name() {
		return name;
	}

	@Override
	public List<Set<String>> attributes() {
		return null;
	}

	@Override
	public String toString() {
		return name;
	}

}
