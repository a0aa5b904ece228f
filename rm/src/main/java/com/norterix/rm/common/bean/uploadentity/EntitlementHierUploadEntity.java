/*
 * Links two entitlement keys in a fixed order, so parent A with child B is a different row from
 * parent B with child A. The two type fields are scratch values for checking the line and take no
 * part in equality or hashing.
 */
package com.norterix.rm.common.bean.uploadentity;

import java.util.Objects;

/**
 * Entitlement hierarchy row (list 34): a parent and a child entitlement. It is its own key: equal
 * when both parent and child keys are equal, so a repeated link is found.
 */
public class EntitlementHierUploadEntity extends AbstractUploadEntity
{

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private EntitlementKeyUploadEntity parent;
	private EntitlementKeyUploadEntity child;
	/**
	 * Types as read, used to check the pair while the line is read and cleared (null) once the
	 * child application column is set.
	 */
	private Integer parent_entitlementType;
	private Integer child_entitlementType;

	public EntitlementKeyUploadEntity getParent()
	{
		return parent;
	}

	public void setParent(EntitlementKeyUploadEntity parent)
	{
		this.parent = parent;
	}

	public EntitlementKeyUploadEntity getChild()
	{
		return child;
	}

	public void setChild(EntitlementKeyUploadEntity child)
	{
		this.child = child;
	}

	public Integer getParent_entitlementType()
	{
		return parent_entitlementType;
	}

	public void setParent_entitlementType(Integer parent_entitlementType)
	{
		this.parent_entitlementType = parent_entitlementType;
	}

	public Integer getChild_entitlementType()
	{
		return child_entitlementType;
	}

	public void setChild_entitlementType(Integer child_entitlementType)
	{
		this.child_entitlementType = child_entitlementType;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof EntitlementHierUploadEntity))
		{
			return false;
		}
		EntitlementHierUploadEntity other = (EntitlementHierUploadEntity) obj;
		// Order matters here; a null side equals only a null side, so two lines missing the same
		// key match.
		return Objects.equals(parent, other.parent)
				&& Objects.equals(child, other.child);
	}

	@Override
	public int hashCode()
	{
		// Hashes the same two keys equals compares; since each key's hash covers its name, type
		// text and application, none of these may change while the row sits in a hash map or set,
		// or it is not found again.
		return Objects.hash(parent, child);
	}

}
