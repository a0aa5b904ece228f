/*
 * Carries one person between the data layer and the views as flat properties: identity and
 * attributes, the org unit in orgUnit_* fields, and figures a request adds. The same class also
 * serves as a search template, which is why the orgUnitHierSearch flag sits among the person's
 * properties. Getters return each field as set and setters overwrite it without checks, so the
 * orgUnit_* fields agree only if callers set them together.
 */
package com.norterix.rm.common.bean.frontendbean.upload;

import com.norterix.rm.common.bean.frontendbean.RMFrontendBean;

/**
 * Person row bean (RM_UPL_PERSON): code, names, ten attributes and identity-store id, the org unit
 * flattened into orgUnit_* fields, a search flag, and the figures a request adds. Every field is a
 * nullable wrapper.
 */
public class RMPersonBean extends RMFrontendBean
{

	/**
	 * Fixed version of the serialized form; a stream written with another value does not load.
	 */
	private static final long serialVersionUID = 8935348704964372797L;

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Person code as given; nothing here enforces uniqueness or a format.
	 */
	private String code;
	private String name;
	private String lastname;
	/**
	 * Person attributes 0 to 9, named by the type-5 parameters.
	 */
	private String attr0;
	/**
	 * attr1 to attr9 follow attr0: free text, null when the attribute is unset.
	 */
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
	 * Id of the same person in the identity store, null when unknown.
	 */
	private Long idAgc;
	/**
	 * Flattened org unit of the person; null when it was not loaded.
	 */
	private Long orgUnit_id;
	/**
	 * Each orgUnit_* field has its own setter; a caller moving the person to another unit updates
	 * code, name, both ids and the parent id itself.
	 */
	private String orgUnit_code;
	private String orgUnit_name;
	private Long orgUnit_idAgc;
	/**
	 * Only the parent's id is carried, not its code or name as in RMOrgUnitBean's parent fields.
	 */
	private Long orgUnit_parentId;
	/**
	 * Search flag, not a property of the person: "1" makes find include the persons of the
	 * whole subtree of orgUnit_id. A String, unlike RMAssignmentBean's Boolean.
	 */
	private String orgUnitHierSearch;
	/**
	 * Figures of the person within a request: counts, support as a percentage (0..100) and
	 * coverage as stored. Null unless a request filled them.
	 */
	private Integer entitlementCnt;
	/**
	 * Percentages as 0..100, so 60.0 means 60 percent, not 0.6.
	 */
	private Double entitlementSupport;
	private Integer inRoleEntitlementCnt;
	private Double entitlementCoverage;
	/**
	 * Application figures follow the entitlement ones: a count, a support percentage, an in-role
	 * count and a coverage.
	 */
	private Integer applicationCnt;
	private Double applicationSupport;
	private Integer inRoleApplicationCnt;
	private Double applicationCoverage;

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

	public String getLastname()
	{
		return lastname;
	}

	public void setLastname(String lastname)
	{
		this.lastname = lastname;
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

	/**
	 * Null when the person has no known identity-store id; any other value is returned as set.
	 */
	public Long getIdAgc()
	{
		return idAgc;
	}

	public void setIdAgc(Long idAgc)
	{
		this.idAgc = idAgc;
	}

	/**
	 * Null when the org unit was not loaded; a subtree search through orgUnitHierSearch starts
	 * from this id.
	 */
	public Long getOrgUnit_id()
	{
		return orgUnit_id;
	}

	public void setOrgUnit_id(Long orgUnit_id)
	{
		this.orgUnit_id = orgUnit_id;
	}

	public String getOrgUnit_code()
	{
		return orgUnit_code;
	}

	public void setOrgUnit_code(String orgUnit_code)
	{
		this.orgUnit_code = orgUnit_code;
	}

	public String getOrgUnit_name()
	{
		return orgUnit_name;
	}

	public void setOrgUnit_name(String orgUnit_name)
	{
		this.orgUnit_name = orgUnit_name;
	}

	public Long getOrgUnit_idAgc()
	{
		return orgUnit_idAgc;
	}

	public void setOrgUnit_idAgc(Long orgUnit_idAgc)
	{
		this.orgUnit_idAgc = orgUnit_idAgc;
	}

	public Long getOrgUnit_parentId()
	{
		return orgUnit_parentId;
	}

	public void setOrgUnit_parentId(Long orgUnit_parentId)
	{
		this.orgUnit_parentId = orgUnit_parentId;
	}

	/**
	 * Returns the flag as set; it only has effect together with orgUnit_id, whose subtree it
	 * widens the search to.
	 */
	public String getOrgUnitHierSearch()
	{
		return orgUnitHierSearch;
	}

	/**
	 * Takes text, so pass the string "1", not a number or Boolean, to ask for the subtree.
	 */
	public void setOrgUnitHierSearch(String orgUnitHierSearch)
	{
		this.orgUnitHierSearch = orgUnitHierSearch;
	}

	/**
	 * Figures are boxed; unboxing one a request did not fill throws NullPointerException.
	 */
	public Integer getEntitlementCnt()
	{
		return entitlementCnt;
	}

	public void setEntitlementCnt(Integer entitlementCnt)
	{
		this.entitlementCnt = entitlementCnt;
	}

	public Double getEntitlementSupport()
	{
		return entitlementSupport;
	}

	public void setEntitlementSupport(Double entitlementSupport)
	{
		this.entitlementSupport = entitlementSupport;
	}

	public Integer getInRoleEntitlementCnt()
	{
		return inRoleEntitlementCnt;
	}

	public void setInRoleEntitlementCnt(Integer inRoleEntitlementCnt)
	{
		this.inRoleEntitlementCnt = inRoleEntitlementCnt;
	}

	public Double getEntitlementCoverage()
	{
		return entitlementCoverage;
	}

	public void setEntitlementCoverage(Double entitlementCoverage)
	{
		this.entitlementCoverage = entitlementCoverage;
	}

	public Integer getApplicationCnt()
	{
		return applicationCnt;
	}

	public void setApplicationCnt(Integer applicationCnt)
	{
		this.applicationCnt = applicationCnt;
	}

	public Double getApplicationSupport()
	{
		return applicationSupport;
	}

	public void setApplicationSupport(Double applicationSupport)
	{
		this.applicationSupport = applicationSupport;
	}

	public Integer getInRoleApplicationCnt()
	{
		return inRoleApplicationCnt;
	}

	public void setInRoleApplicationCnt(Integer inRoleApplicationCnt)
	{
		this.inRoleApplicationCnt = inRoleApplicationCnt;
	}

	public Double getApplicationCoverage()
	{
		return applicationCoverage;
	}

	public void setApplicationCoverage(Double applicationCoverage)
	{
		this.applicationCoverage = applicationCoverage;
	}

}
