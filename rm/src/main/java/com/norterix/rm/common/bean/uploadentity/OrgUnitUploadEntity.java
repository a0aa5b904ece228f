/*
 * Holds one org unit row: its code, name, agcId and a link to its parent. Equality and hashing use
 * the code alone and ignore name, agcId and parent. Changing those while the unit sits in a set or
 * map is therefore harmless, but changing the code breaks the lookup.
 */
package com.norterix.rm.common.bean.uploadentity;

import java.util.Objects;

/**
 * Org unit row (list 0). It is its own key: equal when the codes are equal, so a code-only
 * instance finds the stored row, and the root is recognised by its code.
 */
public class OrgUnitUploadEntity extends AbstractUploadEntity
{

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private String code;
	private String name;
	/**
	 * Id in the identity store; 0 when the column is empty.
	 */
	private Long agcId;
	/**
	 * Set by ValidateData.executeFinalControls from the hierarchy; not part of the key.
	 */
	private OrgUnitUploadEntity parent;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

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

	public OrgUnitUploadEntity getParent()
	{
		return parent;
	}

	public void setParent(OrgUnitUploadEntity parent)
	{
		this.parent = parent;
	}

	@Override
	public boolean equals(Object obj)
	{
		// instanceof is false for null, so equals(null) returns false without a separate null
		// check.
		if (!(obj instanceof OrgUnitUploadEntity))
		{
			return false;
		}
		OrgUnitUploadEntity other = (OrgUnitUploadEntity) obj;
		return Objects.equals(code, other.code);
	}

	@Override
	public int hashCode()
	{
		// Objects.hash accepts a null code without throwing, so all units without a code are equal
		// and hash alike.
		return Objects.hash(code);
	}

}
