/*
 * Holds only the row id shared by all upload entities; subclasses add their list's fields and,
 * where they act as keys, equals and hashCode over those fields only.
 */
package com.norterix.rm.common.bean.uploadentity;

/**
 * Base of the entities a bulk load builds from the lines of its files (or rows of its query):
 * ValidateData fills one per accepted line and sets its id to the line number. The validation
 * keeps them in maps keyed by an entity of the same list, so each key class compares the fields
 * that identify a row of its list (see their equals); the id takes no part in it.
 */
public abstract class AbstractUploadEntity
{

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Line number of the row in its input, 1-based. A key entity carries the id of the row it
	 * identifies; the load maps these ids to the database ids.
	 */
	private Integer id;

	public Integer getId()
	{
		return id;
	}

	public void setId(Integer id)
	{
		this.id = id;
	}

}
