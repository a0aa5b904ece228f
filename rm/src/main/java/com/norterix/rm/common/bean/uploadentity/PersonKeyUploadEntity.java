/*
 * Wraps a single person code and compares and hashes by that code only. This lets it key a map of
 * person rows, and any instance with the same code finds the same entry.
 */
package com.norterix.rm.common.bean.uploadentity;

import java.util.Objects;

/**
 * Key of a person row (list 1), and the value of an assignment's person: equal when the codes
 * are equal.
 */
public class PersonKeyUploadEntity extends AbstractUploadEntity
{

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private String code;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof PersonKeyUploadEntity))
		{
			return false;
		}
		PersonKeyUploadEntity other = (PersonKeyUploadEntity) obj;
		// Objects.equals treats two null codes as equal, so all keys without a code collide on one
		// entry.
		return Objects.equals(code, other.code);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(code);
	}

}
