/*
 * Carries one entitlement between the data layer and the views as flat properties, so one bean
 * holds the entitlement, its application and, on hierarchy rows, its child, with no nested
 * objects. Getters return each field as set and setters overwrite it; there are no checks or
 * derived values, so related fields such as application_id and application_name stay in step only
 * if callers set both. Org units come in two forms over the same RMOrgUnitBean values: a map keyed
 * by org unit for lookups and a BeanList for the backend hand-over.
 */
package com.norterix.rm.common.bean.frontendbean.upload;

import com.norterix.rm.common.bean.frontendbean.RMFrontendBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.rm.algorithms.dataset.OrgUnit;

import java.util.HashMap;

/**
 * Entitlement row bean (RM_UPL_ENTITLEMENT): name, type, ten attributes and identity-store id, the
 * application flattened into application_* fields, the child_* fields of an entitlement hierarchy
 * row, and the org units and figures a request adds. Every field is a nullable wrapper.
 */
public class RMEntitlementBean extends RMFrontendBean
{

	/**
	 * Fixed version of the serialized form; a stream written with a different value is rejected on
	 * reading, so change it only when old streams should no longer load.
	 */
	private static final long serialVersionUID = -3279737420018757404L;

	/**
	 * Static, so it is neither per-instance state nor written out when a bean is serialized.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	private String name;
	/**
	 * Entitlement type code, as EntitlementType.getCode() gives it.
	 */
	private Integer entitlementType;
	/**
	 * Entitlement attributes 0 to 9, named by the type-19 parameters.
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
	 * Id in the identity store, null when unknown.
	 */
	private Long idAgc;
	/**
	 * Flattened application; null when the entitlement has none (type 3) or it was not loaded.
	 */
	private Long application_id;
	/**
	 * Set independently of application_id; code that changes one sets the other too.
	 */
	private String application_name;
	/**
	 * Child of an entitlement hierarchy row (RM_UPL_ENTITLEMENT_HIER), whose parent is this
	 * bean's own id, name and type. Null for plain entitlement rows.
	 */
	private Long child_id;
	/**
	 * Child fields mirror the bean's own name, type and application fields; each has its own
	 * setter, so a caller building a hierarchy row sets all five.
	 */
	private String child_name;
	private Integer child_entitlementType;
	private Long child_application_id;
	private String child_application_name;
	/**
	 * Org units of the entitlement within a request, keyed by OrgUnitMapBean. The backend
	 * hands the values over as entitlementOUsValuesBackend and sets this map to null.
	 */
	private HashMap<OrgUnit, RMOrgUnitBean> entitlementOUsValues;
	/**
	 * List form of the same values with no keys, so finding the bean of one org unit in it means a
	 * scan.
	 */
	private BeanList<RMOrgUnitBean> entitlementOUsValuesBackend;
	/**
	 * Figures of the entitlement within a request: counts, support and the average and maximum
	 * org-unit coverage as percentages (0..100), the other figures as stored. Null unless a request
	 * filled them.
	 */
	private Integer personCnt;
	/**
	 * Figures are boxed: an unfilled one reads as null, and unboxing it into a double or int
	 * throws NullPointerException.
	 */
	private Double personSupport;
	private Integer inRolePersonCnt;
	private Double personCoverage;
	private Integer orgUnitCnt;
	private Double orgUnitSupport;
	private Integer inRoleOrgUnitCnt;
	private Double orgUnitCoverage;
	private Double orgUnitSpread;
	private Double orgUnitMinFarness;
	private Double orgUnitAvgFarness;
	/**
	 * Percentages as 0..100, so 42.5 means 42.5 percent, not 0.425.
	 */
	private Double orgUnitAvgCoverage;
	private Double orgUnitMaxCoverage;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Returns the code as stored, null when unset; it is not checked against the EntitlementType
	 * codes here.
	 */
	public Integer getEntitlementType()
	{
		return entitlementType;
	}

	public void setEntitlementType(Integer entitlementType)
	{
		this.entitlementType = entitlementType;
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

	public Long getIdAgc()
	{
		return idAgc;
	}

	public void setIdAgc(Long idAgc)
	{
		this.idAgc = idAgc;
	}

	/**
	 * Null both when the entitlement has no application and when it was not loaded; this bean
	 * cannot tell the two apart.
	 */
	public Long getApplication_id()
	{
		return application_id;
	}

	public void setApplication_id(Long application_id)
	{
		this.application_id = application_id;
	}

	public String getApplication_name()
	{
		return application_name;
	}

	public void setApplication_name(String application_name)
	{
		this.application_name = application_name;
	}

	/**
	 * Null on plain rows, so a non-null value marks a hierarchy row.
	 */
	public Long getChild_id()
	{
		return child_id;
	}

	public void setChild_id(Long child_id)
	{
		this.child_id = child_id;
	}

	public String getChild_name()
	{
		return child_name;
	}

	public void setChild_name(String child_name)
	{
		this.child_name = child_name;
	}

	public Integer getChild_entitlementType()
	{
		return child_entitlementType;
	}

	public void setChild_entitlementType(Integer child_entitlementType)
	{
		this.child_entitlementType = child_entitlementType;
	}

	public Long getChild_application_id()
	{
		return child_application_id;
	}

	public void setChild_application_id(Long child_application_id)
	{
		this.child_application_id = child_application_id;
	}

	public String getChild_application_name()
	{
		return child_application_name;
	}

	public void setChild_application_name(String child_application_name)
	{
		this.child_application_name = child_application_name;
	}

	/**
	 * Returns the map itself, not a copy, and null after the backend hand-over. A lookup matches
	 * by the key's equals, so with OrgUnitMapBean keys new OrgUnitMapBean(7) finds the entry
	 * stored under any other OrgUnitMapBean(7).
	 */
	public HashMap<OrgUnit, RMOrgUnitBean> getEntitlementOUsValues()
	{
		return entitlementOUsValues;
	}

	/**
	 * Keeps the caller's map by reference; later changes to that map show through this bean.
	 */
	public void setEntitlementOUsValues(HashMap<OrgUnit, RMOrgUnitBean> entitlementOUsValues)
	{
		this.entitlementOUsValues = entitlementOUsValues;
	}

	public BeanList<RMOrgUnitBean> getEntitlementOUsValuesBackend()
	{
		return entitlementOUsValuesBackend;
	}

	/**
	 * Keeps the caller's list by reference, like the map setter.
	 */
	public void setEntitlementOUsValuesBackend(BeanList<RMOrgUnitBean> entitlementOUsValuesBackend)
	{
		this.entitlementOUsValuesBackend = entitlementOUsValuesBackend;
	}

	/**
	 * Null unless a request filled it; test before unboxing.
	 */
	public Integer getPersonCnt()
	{
		return personCnt;
	}

	/**
	 * Accepts null, which clears the figure.
	 */
	public void setPersonCnt(Integer personCnt)
	{
		this.personCnt = personCnt;
	}

	public Double getPersonSupport()
	{
		return personSupport;
	}

	public void setPersonSupport(Double personSupport)
	{
		this.personSupport = personSupport;
	}

	public Integer getInRolePersonCnt()
	{
		return inRolePersonCnt;
	}

	public void setInRolePersonCnt(Integer inRolePersonCnt)
	{
		this.inRolePersonCnt = inRolePersonCnt;
	}

	public Double getPersonCoverage()
	{
		return personCoverage;
	}

	public void setPersonCoverage(Double personCoverage)
	{
		this.personCoverage = personCoverage;
	}

	public Integer getOrgUnitCnt()
	{
		return orgUnitCnt;
	}

	public void setOrgUnitCnt(Integer orgUnitCnt)
	{
		this.orgUnitCnt = orgUnitCnt;
	}

	public Double getOrgUnitSupport()
	{
		return orgUnitSupport;
	}

	public void setOrgUnitSupport(Double orgUnitSupport)
	{
		this.orgUnitSupport = orgUnitSupport;
	}

	public Integer getInRoleOrgUnitCnt()
	{
		return inRoleOrgUnitCnt;
	}

	public void setInRoleOrgUnitCnt(Integer inRoleOrgUnitCnt)
	{
		this.inRoleOrgUnitCnt = inRoleOrgUnitCnt;
	}

	public Double getOrgUnitCoverage()
	{
		return orgUnitCoverage;
	}

	public void setOrgUnitCoverage(Double orgUnitCoverage)
	{
		this.orgUnitCoverage = orgUnitCoverage;
	}

	public Double getOrgUnitSpread()
	{
		return orgUnitSpread;
	}

	public void setOrgUnitSpread(Double orgUnitSpread)
	{
		this.orgUnitSpread = orgUnitSpread;
	}

	public Double getOrgUnitMinFarness()
	{
		return orgUnitMinFarness;
	}

	public void setOrgUnitMinFarness(Double orgUnitMinFarness)
	{
		this.orgUnitMinFarness = orgUnitMinFarness;
	}

	public Double getOrgUnitAvgFarness()
	{
		return orgUnitAvgFarness;
	}

	public void setOrgUnitAvgFarness(Double orgUnitAvgFarness)
	{
		this.orgUnitAvgFarness = orgUnitAvgFarness;
	}

	public Double getOrgUnitAvgCoverage()
	{
		return orgUnitAvgCoverage;
	}

	public void setOrgUnitAvgCoverage(Double orgUnitAvgCoverage)
	{
		this.orgUnitAvgCoverage = orgUnitAvgCoverage;
	}

	public Double getOrgUnitMaxCoverage()
	{
		return orgUnitMaxCoverage;
	}

	public void setOrgUnitMaxCoverage(Double orgUnitMaxCoverage)
	{
		this.orgUnitMaxCoverage = orgUnitMaxCoverage;
	}

}
