/*
 * Holds the values for one person within an RMImpact as a mutable bean, keyed by an
 * IDRMImpactPerson composite identifier. Besides the impact, request and role ids and the RMImpact
 * and RMRole references, it carries the person's orgUnit and Integer values for permissionCnt,
 * permissionCoverage and assignsToRemoveCnt. Rows of this type are what RMImpact.getPersonSet
 * holds, while each row points back through impact; the accessors set only their own field, so the
 * caller must set both sides.
 */
package com.norterix.rm.backend.bean.impact;

import com.norterix.rm.backend.bean.RMRole;
import com.norterix.rm.backend.bean.impact.ids.IDRMImpactPerson;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class RMImpactPerson extends Bean implements Serializable {

	private static final long serialVersionUID = 3765232527335335784L;

	public final static String COPYRIGHT = "Licensed Materials - Property of Acme\n5725-T18\n(C)Copyright Acme Ltd. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	private IDRMImpactPerson idRMImpactPerson;
	
	private Long impactId;
	
	private RMImpact impact;
	
	/**
	 * A Long id, unlike RMRolePerson, which stores the person as an RMPerson object plus an
	 * Integer personId.
	 */
	private Long person;
	private Long requestId;
	private Long roleId;
	
	private RMRole role;
	
	private Long orgUnit;
	private Integer permissionCnt;
	/**
	 * Stored as given with no range check; nothing here computes it from permissionCnt.
	 */
	private Integer permissionCoverage;
	private Integer assignsToRemoveCnt;
	
	

	public IDRMImpactPerson getIdRMImpactPerson() {
		return idRMImpactPerson;
	}

	public void setIdRMImpactPerson(IDRMImpactPerson idRMImpactPerson) {
		this.idRMImpactPerson = idRMImpactPerson;
	}

	public Long getImpactId() {
		return impactId;
	}

	public void setImpactId(Long impactId) {
		this.impactId = impactId;
	}

	public RMImpact getImpact() {
		return impact;
	}

	public void setImpact(RMImpact impact) {
		this.impact = impact;
	}

	public Long getPerson() {
		return person;
	}

	public void setPerson(Long person) {
		this.person = person;
	}

	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public RMRole getRole() {
		return role;
	}

	public void setRole(RMRole role) {
		this.role = role;
	}

	public Long getOrgUnit() {
		return orgUnit;
	}

	public void setOrgUnit(Long orgUnit) {
		this.orgUnit = orgUnit;
	}

	public Integer getPermissionCnt() {
		return permissionCnt;
	}

	public void setPermissionCnt(Integer permissionCnt) {
		this.permissionCnt = permissionCnt;
	}

	public Integer getPermissionCoverage() {
		return permissionCoverage;
	}

	public void setPermissionCoverage(Integer permissionCoverage) {
		this.permissionCoverage = permissionCoverage;
	}

	public Integer getAssignsToRemoveCnt() {
		return assignsToRemoveCnt;
	}

	public void setAssignsToRemoveCnt(Integer assignsToRemoveCnt) {
		this.assignsToRemoveCnt = assignsToRemoveCnt;
	}
	
}
