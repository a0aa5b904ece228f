/*
 * Holds one entitlement row read from an upload: its name, type, owning application row, ten free
 * attribute columns and agcId, all kept in plain mutable fields behind getters and setters.
 * Equality and hashing are inherited from Object, so two rows with the same values are still
 * distinct entries in a set or map. Lookups by value therefore go through a separate key object,
 * not through this bean.
 */
package com.norterix.rm.common.bean.uploadentity;

/**
 * Entitlement row (list 3). Its key is an EntitlementKeyUploadEntity built from its name, type
 * text and application, so this class keeps the identity equals of Object.
 */
public class EntitlementUploadEntity extends AbstractUploadEntity
{

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Stored as given with no check here, so both null and an empty name are accepted.
	 */
	private String name;
	/**
	 * Parsed type, used while the line is read and cleared (null) once the application column
	 * is set; entitlementType_string keeps the type as read.
	 */
	private Integer entitlementType;
	/**
	 * Keeps the type as text, so it survives after entitlementType is cleared. Setting one of the
	 * two fields never updates the other, so a caller that needs both must set both.
	 */
	private String entitlementType_string;
	/**
	 * Stored application row of the application column; null for a type 3 entitlement.
	 */
	private ApplicationUploadEntity application;
	/**
	 * attr0 to attr9 are free text columns stored exactly as given, null included, with no length
	 * or format check in this class.
	 */
	private String attr0;
	private String attr1;
	private String attr2;
	private String attr3;
	private String attr4;
	private String attr5;
	private String attr6;
	private String attr7;
	private String attr8;
	private String attr9;
	/**
	 * Id in the identity store; 0 when the column is empty.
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

	public Integer getEntitlementType()
	{
		return entitlementType;
	}

	/**
	 * Only assigns the field. A null here is the cleared state, so anything calling
	 * getEntitlementType must be ready for null.
	 */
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

	/**
	 * Stores the reference passed in, so this entitlement and the application row share one
	 * object, and later changes to that row are seen here. Null is stored as given.
	 */
	public void setApplication(ApplicationUploadEntity application)
	{
		this.application = application;
	}

	public String getAttr0()
	{
		return attr0;
	}

	public void setAttr0(String attr0)
	{
		this.attr0 = attr0;
	}

	public String getAttr1()
	{
		return attr1;
	}

	public void setAttr1(String attr1)
	{
		this.attr1 = attr1;
	}

	public String getAttr2()
	{
		return attr2;
	}

	public void setAttr2(String attr2)
	{
		this.attr2 = attr2;
	}

	public String getAttr3()
	{
		return attr3;
	}

	public void setAttr3(String attr3)
	{
		this.attr3 = attr3;
	}

	public String getAttr4()
	{
		return attr4;
	}

	public void setAttr4(String attr4)
	{
		this.attr4 = attr4;
	}

	public String getAttr5()
	{
		return attr5;
	}

	public void setAttr5(String attr5)
	{
		this.attr5 = attr5;
	}

	public String getAttr6()
	{
		return attr6;
	}

	public void setAttr6(String attr6)
	{
		this.attr6 = attr6;
	}

	public String getAttr7()
	{
		return attr7;
	}

	public void setAttr7(String attr7)
	{
		this.attr7 = attr7;
	}

	public String getAttr8()
	{
		return attr8;
	}

	public void setAttr8(String attr8)
	{
		this.attr8 = attr8;
	}

	public String getAttr9()
	{
		return attr9;
	}

	public void setAttr9(String attr9)
	{
		this.attr9 = attr9;
	}

	public Long getAgcId()
	{
		return agcId;
	}

	public void setAgcId(Long agcId)
	{
		this.agcId = agcId;
	}

}
