/*
 * Minimal User implementation keyed only by an int id, with a display name that defaults to U(id).
 * equals and hashCode use the id alone. orgUnit() and attributes() throw
 * UnsupportedOperationException, so callers can use only the id and name.
 */
package com.norterix.rm.common.bean.mapbean;

import com.engiweb.rm.algorithms.dataset.User;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class UserMapBean implements User, Serializable {
	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	private static final long serialVersionUID = 1204262739974799660L;
	private final int id;
	private final String name;
	
	public UserMapBean(int id) {
		this.id = id;
		this.name = String.format("U(%d)", id);
	}
	
	/**
	 * A null name falls back to the default, so id 12 with null gives U(12).
	 */
	public UserMapBean(int id, String name) {
		this.id = id;
		this.name = (name == null) ? String.format("U(%d)", id) : name;
	}

	public int getId() {
		return id;
	}
	
	/**
	 * Names are ignored: beans with id 3 named A and B are equal and both hash to 3.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof UserMapBean && ((UserMapBean) obj).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
	
	@Override
	public String name() {
		return name;
	}

	@Override
	public int orgUnit() {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Set<String>> attributes() {
		throw new UnsupportedOperationException();
	}

	@Override
	public String toString() {
		return name;
	}

}
