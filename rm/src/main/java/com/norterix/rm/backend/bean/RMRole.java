/*
 * Holds one role's data as mutable fields with plain accessors. These are the owning request as
 * both an id and an object, a composite IDRMRequestOther key, a name and type, and counts paired
 * with Double support values for persons, org units, entitlements, applications and entitlement
 * types. There are also org-unit spread, farness and coverage figures, three status codes, and
 * sets of the role's org-unit, attribute, person and entitlement links. No method computes, checks
 * or links any value, so callers must keep requestId, request and idRole consistent.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestOther;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;
import java.util.Set;

@SuppressWarnings("serial")
public class RMRole extends Bean implements Serializable {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Fixed stream version for Java serialization; changing it stops earlier serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = 3045355909414657473L;

	/**
	 * requestId and request are separate fields; setting one leaves the other as it was.
	 */
	private Integer requestId;	
	private RMRequest request;
	
	private String name;
	private Integer type;
	
	/**
	 * Each Cnt field is an Integer and each paired figure is a Double. The class applies no
	 * formula or range, so whatever the producer stores, null included, is returned unchanged.
	 */
	private Integer personCnt;
	private Double personSupport;
		
	private Integer orgUnitCnt;
	private Double orgUnitSupport;
	/**
	 * Org-unit summaries. RMRoleOrgUnit carries a coverage and a farness value for each org unit,
	 * but nothing here derives these fields from roleOrgUnitSet.
	 */
	private Double orgUnitSpread;
	private Double orgUnitMinFarness;
	private Double orgUnitAvgFarness;	
	private Double orgUnitAvgCoverage;	
	private Double orgUnitMaxCoverage;

	private Integer entitlementCnt;
	private Double entitlementSupport;
		
	private Integer applicationCnt;
	private Double applicationSupport;

	private Integer entitlementTypeCnt;
	private Double entitlementTypeSupport;		

	/**
	 * Three independent Integer status codes; this class defines no meaning or allowed values for
	 * them.
	 */
	private Integer exportStatus;
	private Integer reportStatus;
	private Integer validationStatus;

	/**
	 * Composite key object; its contents are not checked against requestId.
	 */
	private IDRMRequestOther idRole;	

	/**
	 * The link sets start null. The getters return the stored Set itself, so a caller that adds to
	 * it changes this role's contents directly.
	 */
	private Set<RMRoleOrgUnit> roleOrgUnitSet;
	private Set<RMRoleAttr> roleAttrSet;
	private Set<RMRolePerson> rolePersonSet;
	private Set<RMRoleEntitlement> roleEntitlementSet;
	
	/**
	 * The only constructor; it leaves every field null.
	 */
	public RMRole() {
	}	

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public RMRequest getRequest() {
		return request;
	}

	public void setRequest(RMRequest request) {
		this.request = request;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getPersonCnt() {
		return personCnt;
	}

	public void setPersonCnt(Integer personCnt) {
		this.personCnt = personCnt;
	}

	public Double getPersonSupport() {
		return personSupport;
	}

	public void setPersonSupport(Double personSupport) {
		this.personSupport = personSupport;
	}

	public Integer getOrgUnitCnt() {
		return orgUnitCnt;
	}

	public void setOrgUnitCnt(Integer orgUnitCnt) {
		this.orgUnitCnt = orgUnitCnt;
	}

	public Double getOrgUnitSupport() {
		return orgUnitSupport;
	}

	public void setOrgUnitSupport(Double orgUnitSupport) {
		this.orgUnitSupport = orgUnitSupport;
	}

	public Double getOrgUnitSpread() {
		return orgUnitSpread;
	}

	public void setOrgUnitSpread(Double orgUnitSpread) {
		this.orgUnitSpread = orgUnitSpread;
	}

	public Double getOrgUnitMinFarness() {
		return orgUnitMinFarness;
	}

	public void setOrgUnitMinFarness(Double orgUnitMinFarness) {
		this.orgUnitMinFarness = orgUnitMinFarness;
	}

	public Double getOrgUnitAvgFarness() {
		return orgUnitAvgFarness;
	}

	public void setOrgUnitAvgFarness(Double orgUnitAvgFarness) {
		this.orgUnitAvgFarness = orgUnitAvgFarness;
	}

	public Double getOrgUnitAvgCoverage() {
		return orgUnitAvgCoverage;
	}

	public void setOrgUnitAvgCoverage(Double orgUnitAvgCoverage) {
		this.orgUnitAvgCoverage = orgUnitAvgCoverage;
	}

	public Double getOrgUnitMaxCoverage() {
		return orgUnitMaxCoverage;
	}

	public void setOrgUnitMaxCoverage(Double orgUnitMaxCoverage) {
		this.orgUnitMaxCoverage = orgUnitMaxCoverage;
	}

	public Integer getEntitlementCnt() {
		return entitlementCnt;
	}

	public void setEntitlementCnt(Integer entitlementCnt) {
		this.entitlementCnt = entitlementCnt;
	}

	public Double getEntitlementSupport() {
		return entitlementSupport;
	}

	public void setEntitlementSupport(Double entitlementSupport) {
		this.entitlementSupport = entitlementSupport;
	}

	public Integer getApplicationCnt() {
		return applicationCnt;
	}

	public void setApplicationCnt(Integer applicationCnt) {
		this.applicationCnt = applicationCnt;
	}

	public Double getApplicationSupport() {
		return applicationSupport;
	}

	public void setApplicationSupport(Double applicationSupport) {
		this.applicationSupport = applicationSupport;
	}

	public IDRMRequestOther getIdRole() {
		return idRole;
	}

	public void setIdRole(IDRMRequestOther idRole) {
		this.idRole = idRole;
	}

	public Set<RMRoleOrgUnit> getRoleOrgUnitSet() {
		return roleOrgUnitSet;
	}

	public void setRoleOrgUnitSet(Set<RMRoleOrgUnit> roleOrgUnitSet) {
		this.roleOrgUnitSet = roleOrgUnitSet;
	}

	public Set<RMRoleAttr> getRoleAttrSet() {
		return roleAttrSet;
	}

	public void setRoleAttrSet(Set<RMRoleAttr> roleAttrSet) {
		this.roleAttrSet = roleAttrSet;
	}

	public Integer getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Integer exportStatus) {
		this.exportStatus = exportStatus;
	}
	
	public Integer getValidationStatus() {
		return validationStatus;
	}

	public void setValidationStatus(Integer validationStatus) {
		this.validationStatus = validationStatus;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Set<RMRolePerson> getRolePersonSet() {
		return rolePersonSet;
	}

	public void setRolePersonSet(Set<RMRolePerson> rolePersonSet) {
		this.rolePersonSet = rolePersonSet;
	}

	public Set<RMRoleEntitlement> getRoleEntitlementSet() {
		return roleEntitlementSet;
	}

	public void setRoleEntitlementSet(Set<RMRoleEntitlement> roleEntitlementSet) {
		this.roleEntitlementSet = roleEntitlementSet;
	}
	
	public Integer getEntitlementTypeCnt() {
		return entitlementTypeCnt;
	}

	public void setEntitlementTypeCnt(Integer entitlementTypeCnt) {
		this.entitlementTypeCnt = entitlementTypeCnt;
	}

	public Double getEntitlementTypeSupport() {
		return entitlementTypeSupport;
	}

	public void setEntitlementTypeSupport(Double entitlementTypeSupport) {
		this.entitlementTypeSupport = entitlementTypeSupport;
	}

	public Integer getReportStatus() {
		return reportStatus;
	}

	public void setReportStatus(Integer reportStatus) {
		this.reportStatus = reportStatus;
	}
}
