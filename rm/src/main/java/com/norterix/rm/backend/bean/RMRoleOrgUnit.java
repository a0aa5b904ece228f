/*
 * Links one role to one org unit within a request and carries figures for that link: a person
 * count, a coverage value and a farness value. The ids, the IDRMRequestRoleOther key, the
 * RMOrgUnit and the owning RMRole are separate mutable fields with plain accessors. RMRole
 * collects these objects in roleOrgUnitSet and holds its own org-unit count, coverage and farness
 * summaries, which nothing here computes.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestRoleOther;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RMRoleOrgUnit extends Bean implements Serializable {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Stream version for Java serialization; changing it stops earlier serialized instances from
	 * being read back.
	 */
	private static final long serialVersionUID = 3214744223274337673L;

	private IDRMRequestRoleOther idRoleOrgUnit;

	private Integer requestId;
	private Integer roleId;
	/**
	 * An Integer here, while RMRequestWriteBlob keeps its org unit id as a Long, so moving a value
	 * between them needs a conversion.
	 */
	private Integer orgUnitId;
	private RMOrgUnit orgUnit;
	
	/**
	 * Stored as given; no range, and no relation between the count, coverage and farness, is
	 * enforced, and null is allowed.
	 */
	private Integer personCnt;
	private Double coverage;
	private Double farness;

	private RMRole role;
	
	public RMRoleOrgUnit() {
	}

	public IDRMRequestRoleOther getIdRoleOrgUnit() {
		return idRoleOrgUnit;
	}

	public void setIdRoleOrgUnit(IDRMRequestRoleOther idRoleOrgUnit) {
		this.idRoleOrgUnit = idRoleOrgUnit;
	}

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getOrgUnitId() {
		return orgUnitId;
	}

	public void setOrgUnitId(Integer orgUnitId) {
		this.orgUnitId = orgUnitId;
	}

	public RMOrgUnit getOrgUnit() {
		return orgUnit;
	}

	public void setOrgUnit(RMOrgUnit orgUnit) {
		this.orgUnit = orgUnit;
	}

	public Integer getPersonCnt() {
		return personCnt;
	}

	public void setPersonCnt(Integer personCnt) {
		this.personCnt = personCnt;
	}

	public Double getCoverage() {
		return coverage;
	}

	public void setCoverage(Double coverage) {
		this.coverage = coverage;
	}

	public Double getFarness() {
		return farness;
	}

	public void setFarness(Double farness) {
		this.farness = farness;
	}

	public RMRole getRole() {
		return role;
	}

	public void setRole(RMRole role) {
		this.role = role;
	}
}
