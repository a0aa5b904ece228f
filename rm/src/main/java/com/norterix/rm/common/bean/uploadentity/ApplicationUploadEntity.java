/*
 * A name-only key: two rows with the same name and different agcId count as one application.
 */
package com.norterix.rm.common.bean.uploadentity;

import java.util.Objects;

/**
 * Application row (list 2). It is its own key: equal when the names are equal, so a name-only
 * instance finds the stored row.
 */
public class ApplicationUploadEntity extends AbstractUploadEntity
{

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private String name;
	/**
	 * Id in the identity store; 0 when the column is empty. Not part of the key.
	 */
	private Long agcId;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Long getAgcId()
	{
		return agcId;
	}

	public void setAgcId(Long agcId)
	{
		this.agcId = agcId;
	}

	@Override
	public boolean equals(Object obj)
	{
		// instanceof is false for null, so equals(null) returns false.
		if (!(obj instanceof ApplicationUploadEntity))
		{
			return false;
		}
		ApplicationUploadEntity other = (ApplicationUploadEntity) obj;
		// Objects.equals treats two null names as equal, so all rows without a name match one key.
		return Objects.equals(name, other.name);
	}

	@Override
	public int hashCode()
	{
		// Hashes the one field equals compares, so equal entities hash alike; the name must not
		// change while the entity is a key.
		return Objects.hash(name);
	}

}
