/*
 * Plain holder for one parameter row: only getters and setters, with no checks, so type, name and
 * value may each be null and nothing keeps a type and name pair unique.
 */
package com.norterix.rm.common.bean.frontendbean;

/**
 * One parameter of the RMParam table: its group (type), its name and its value as text. Type and
 * name together are its logical key; the DAO also accepts the id inherited from RMFrontendBean.
 */
public class RMParamBean extends RMFrontendBean {

	private static final long serialVersionUID = -1149885959652198618L;

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Parameter group, for example 5 (person attribute names), 19 (entitlement attribute names),
	 * 35 (role report) or 100 (bulk load status).
	 */
	private Integer type;
	private String name;
	/**
	 * Always text here; any number or flag a parameter holds must be parsed by the caller.
	 */
	private String value;

	public Integer getType() {
		return type;
	}

	/**
	 * Overwrites the group; a bean moved to another type then names a different row, since type is
	 * part of its key.
	 */
	public void setType(Integer type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
