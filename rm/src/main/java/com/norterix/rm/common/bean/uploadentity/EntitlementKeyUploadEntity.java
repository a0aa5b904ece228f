/*
 * Compares an entitlement by name, type text and application, so two keys match, for example, when
 * both have name X, the same type text and an application named Y, whatever entitlementType holds.
 */
package com.norterix.rm.common.bean.uploadentity;

import java.util.Objects;

/**
 * Key of an entitlement row (list 3), and the value of an assignment's or hierarchy row's
 * entitlement: equal when name, type text and application are equal. The parsed entitlementType
 * is left out, since ValidateData clears it after the application column and the stored keys
 * never set it.
 */
public class EntitlementKeyUploadEntity extends AbstractUploadEntity
{

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private String name;
	/**
	 * Parsed form, outside equals and hashCode, so setting it never changes which key an entity
	 * matches.
	 */
	private Integer entitlementType;
	/**
	 * Compared as text, so "1" and "01" are different keys.
	 */
	private String entitlementType_string;
	/**
	 * Stored application row, compared by name; null for a type 3 entitlement.
	 */
	private ApplicationUploadEntity application;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Integer getEntitlementType()
	{
		return entitlementType;
	}

	public void setEntitlementType(Integer entitlementType)
	{
		this.entitlementType = entitlementType;
	}

	public String getEntitlementType_string()
	{
		return entitlementType_string;
	}

	public void setEntitlementType_string(String entitlementType_string)
	{
		this.entitlementType_string = entitlementType_string;
	}

	public ApplicationUploadEntity getApplication()
	{
		return application;
	}

	public void setApplication(ApplicationUploadEntity application)
	{
		this.application = application;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof EntitlementKeyUploadEntity))
		{
			return false;
		}
		EntitlementKeyUploadEntity other = (EntitlementKeyUploadEntity) obj;
		// The application is compared by ApplicationUploadEntity.equals, that is by name; two null
		// applications match, as for two type 3 entitlements with the same name and type text.
		return Objects.equals(name, other.name)
				&& Objects.equals(entitlementType_string, other.entitlementType_string)
				&& Objects.equals(application, other.application);
	}

	@Override
	public int hashCode()
	{
		// Hashes exactly the fields equals compares; the application adds the hash of its name.
		return Objects.hash(name, entitlementType_string, application);
	}

}
