/*
 * Holds one person row from an upload: code, last name, name, ten free attribute columns, agcId
 * and the org unit the person belongs to. All are plain mutable fields behind getters and setters.
 * Identity equality means two rows with the same code remain different objects in a collection, so
 * matching by code is left to the separate key. The org unit it points to compares by its own
 * code.
 */
package com.norterix.rm.common.bean.uploadentity;

/**
 * Person row (list 1). Its key is a PersonKeyUploadEntity with the same code, so this class keeps
 * the identity equals of Object.
 */
public class PersonUploadEntity extends AbstractUploadEntity
{

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Nothing in this class ties this code to the key object. The two match only if the caller
	 * sets them alike.
	 */
	private String code;
	private String lastname;
	private String name;
	/**
	 * attr0 to attr9 are free text columns stored as given, null included, with no length or
	 * format check here.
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
	/**
	 * Org unit the org_unit column refers to (named after that column); null sends the person
	 * to the root.
	 */
	private OrgUnitUploadEntity org_unit;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	public String getLastname()
	{
		return lastname;
	}

	public void setLastname(String lastname)
	{
		this.lastname = lastname;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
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

	public OrgUnitUploadEntity getOrg_unit()
	{
		return org_unit;
	}

	/**
	 * Stores the reference as given. Org units compare by code, so any instance with the right
	 * code equals the stored unit, even one that holds nothing but the code.
	 */
	public void setOrg_unit(OrgUnitUploadEntity org_unit)
	{
		this.org_unit = org_unit;
	}

}
