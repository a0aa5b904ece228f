/*
 * Carries the description of one upload-file column as a plain serializable holder with no
 * behavior. Every value is set and read through accessors. Several facts are kept twice, once as a
 * working value and once as a ...Displayed copy for the page. Working and display copies are
 * independent fields, so a caller that changes one must change the other itself.
 */
package com.norterix.rm.common.bean.frontendbean;

import java.io.Serializable;

/**
 * Description of one column of an upload list, as ColumnsFinder builds it and ValidateData reads
 * it: position, name, length, whether it is mandatory or a key, and the foreign key or hierarchy it
 * refers to. Every field is a nullable wrapper; a column without a foreign key or hierarchy leaves
 * those fields null.
 */
public class ColumnBean implements Serializable {

	/**
	 * Fixed so a serialized column stays readable while the field layout stays compatible; an
	 * incompatible change to the fields needs a new value.
	 */
	private static final long serialVersionUID = -7294987853391209099L;

	/**
	 * Static, so it is not part of a column's serialized state.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * 1-based position of the column in a line of the upload file.
	 */
	private Integer position;
	/**
	 * Shown name of the column, separate from columnName, which names the entity property.
	 */
	private String name;
	/**
	 * Longest value accepted; lengthDisplayed is the same number as text.
	 */
	private Integer length;
	/**
	 * Not updated by setLength; both are set by the caller.
	 */
	private String lengthDisplayed;
	/**
	 * "Y" or "N"; mandatoryDisplayed is the message key shown for it.
	 */
	private String mandatory;
	private String mandatoryDisplayed;
	/**
	 * "Y" when the column is (part of) the key of its list.
	 */
	private String key;
	private String description;
	/**
	 * Property of the upload entity the value goes to; columnNameFk is the property that
	 * receives the entity a foreign key resolves to.
	 */
	private String columnName;
	private String columnNameFk;
	/**
	 * List the column refers to (0 OUs, 1 persons, 2 applications, 3 entitlements, 34
	 * entitlement hierarchy), or null for a plain column; foreignKeyColumName (sic) is the key
	 * property of that list. The ...Displayed fields carry the same facts for the page.
	 */
	private Integer foreignKeyType;
	private Integer foreignKeyTypeDisplayed;
	private String foreignKeyDisplayed;
	private String foreignKeyColumName;
	/**
	 * Set on a parent column of a hierarchy (0 for OUs): the list, and in childHierColumn the
	 * 1-based position of the child's key column in the same line.
	 */
	private Integer childHierColumnType;
	private Integer childHierColumn;

	/**
	 * 1-based, so indexing a zero-based array of a line's split values uses position minus 1:
	 * position 3 reads element 2.
	 */
	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Null when no limit was set; unboxing it into an int then throws NullPointerException, so
	 * check for null first.
	 */
	public Integer getLength() {
		return length;
	}

	public void setLength(Integer length) {
		this.length = length;
	}

	/**
	 * Stores the text as given; it is not derived from length here.
	 */
	public void setLengthDisplayed(String lengthDisplayed) {
		this.lengthDisplayed = lengthDisplayed;
	}

	/**
	 * Returns the raw flag; testing with "Y".equals(...) treats a null flag as not mandatory
	 * instead of throwing.
	 */
	public String getMandatory() {
		return mandatory;
	}

	public void setMandatory(String mandatory) {
		this.mandatory = mandatory;
	}

	public void setMandatoryDisplayed(String mandatoryDisplayed) {
		this.mandatoryDisplayed = mandatoryDisplayed;
	}

	/**
	 * Same "Y" convention as mandatory; a null key reads as not a key when tested with
	 * "Y".equals(...).
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	/**
	 * Null for a column without a foreign key, when no resolved entity is stored.
	 */
	public String getColumnNameFk() {
		return columnNameFk;
	}

	public void setColumnNameFk(String columnNameFk) {
		this.columnNameFk = columnNameFk;
	}

	/**
	 * Null for a plain column; compare with equals or after a null check, since == between two
	 * Integer objects compares references.
	 */
	public Integer getForeignKeyType() {
		return foreignKeyType;
	}

	public void setForeignKeyType(Integer foreignKeyType) {
		this.foreignKeyType = foreignKeyType;
	}

	public void setForeignKeyTypeDisplayed(Integer foreignKeyTypeDisplayed) {
		this.foreignKeyTypeDisplayed = foreignKeyTypeDisplayed;
	}

	public void setForeignKeyDisplayed(String foreignKeyDisplayed) {
		this.foreignKeyDisplayed = foreignKeyDisplayed;
	}

	public String getForeignKeyColumName() {
		return foreignKeyColumName;
	}

	public void setForeignKeyColumName(String foreignKeyColumName) {
		this.foreignKeyColumName = foreignKeyColumName;
	}

	/**
	 * Null on any column that is not a hierarchy parent.
	 */
	public Integer getChildHierColumnType() {
		return childHierColumnType;
	}

	public void setChildHierColumnType(Integer childHierColumnType) {
		this.childHierColumnType = childHierColumnType;
	}

	/**
	 * 1-based like position: for a parent column at position 4 whose child key sits at position 2,
	 * this returns 2.
	 */
	public Integer getChildHierColumn() {
		return childHierColumn;
	}

	public void setChildHierColumn(Integer childHierColumn) {
		// Not checked against the line's length or against position; the caller supplies a valid
		// position.
		this.childHierColumn = childHierColumn;
	}

}
