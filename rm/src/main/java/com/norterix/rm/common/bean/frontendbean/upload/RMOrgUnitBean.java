/*
 * Carries one org unit between the data layer and the views as flat properties: the unit, its
 * parent in the parent_* fields, and the figures a request or role adds. Getters return each field
 * as set and setters overwrite it with no checks, so the four parent fields agree only if callers
 * set them together.
 */
package com.norterix.rm.common.bean.frontendbean.upload;

import com.norterix.rm.common.bean.frontendbean.RMFrontendBean;

/**
 * Organizational unit row bean (RM_UPL_ORG_UNIT): code, name and identity-store id, the parent
 * flattened into parent_* fields, and the figures a request or role adds. Every field is a
 * nullable wrapper.
 */
public class RMOrgUnitBean extends RMFrontendBean
{

	/**
	 * Fixed version of the serialized form; changing it stops streams written with the old value
	 * from loading.
	 */
	private static final long serialVersionUID = 555577723384134783L;

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private String code;
	private String name;
	/**
	 * Id of the same org unit in the identity store, null when unknown.
	 */
	private Long idAgc;
	/**
	 * Flattened parent org unit; all four are null for the root or when the parent was
	 * not loaded.
	 */
	private Long parent_id;
	private String parent_code;
	private String parent_name;
	private Long parent_idAgc;
	/**
	 * Figures of the org unit within a request's entitlement or role: persons, coverage as a
	 * percentage (0..100) and farness. Null unless a request filled them.
	 */
	private Integer personCnt;
	/**
	 * So 25.0 reads as 25 percent, not 0.25.
	 */
	private Double coverage;
	private Double farness;
	/**
	 * Set by the role views; a String like RMApplicationBean's, not a Boolean.
	 */
	private String isInRole;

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

	public Long getIdAgc()
	{
		return idAgc;
	}

	public void setIdAgc(Long idAgc)
	{
		this.idAgc = idAgc;
	}

	/**
	 * Null both for the root and for a parent that was not loaded; this bean alone cannot tell
	 * which.
	 */
	public Long getParent_id()
	{
		return parent_id;
	}

	public void setParent_id(Long parent_id)
	{
		this.parent_id = parent_id;
	}

	public String getParent_code()
	{
		return parent_code;
	}

	public void setParent_code(String parent_code)
	{
		this.parent_code = parent_code;
	}

	public String getParent_name()
	{
		return parent_name;
	}

	public void setParent_name(String parent_name)
	{
		this.parent_name = parent_name;
	}

	public Long getParent_idAgc()
	{
		return parent_idAgc;
	}

	public void setParent_idAgc(Long parent_idAgc)
	{
		this.parent_idAgc = parent_idAgc;
	}

	/**
	 * Boxed; unboxing it while null, before a request filled it, throws NullPointerException.
	 */
	public Integer getPersonCnt()
	{
		return personCnt;
	}

	public void setPersonCnt(Integer personCnt)
	{
		this.personCnt = personCnt;
	}

	public Double getCoverage()
	{
		return coverage;
	}

	public void setCoverage(Double coverage)
	{
		this.coverage = coverage;
	}

	public Double getFarness()
	{
		return farness;
	}

	public void setFarness(Double farness)
	{
		this.farness = farness;
	}

	/**
	 * Returns the text as set; callers compare strings, and null means the role views did not set
	 * it.
	 */
	public String getIsInRole()
	{
		return isInRole;
	}

	public void setIsInRole(String isInRole)
	{
		this.isInRole = isInRole;
	}

}
