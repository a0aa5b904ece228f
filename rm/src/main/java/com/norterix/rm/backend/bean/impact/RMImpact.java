/*
 * Groups, for one requestId and roleId, a role reference, a userId and name, an orgUnit, several
 * Integer values, a start and end Date, an export status, and two child collections of
 * RMImpactPerson and RMImpactEntitlement rows. Every member is a plain getter or setter with no
 * checks, so any field may be null until set. The child beans point back through their own impact
 * field, and nothing here links the two directions, so a caller adding a child must set both
 * sides.
 */
package com.norterix.rm.backend.bean.impact;

import com.norterix.rm.backend.bean.RMRole;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class RMImpact extends Bean implements Serializable {

	private static final long serialVersionUID = -4419376579490492940L;

	public final static String COPYRIGHT = "Licensed Materials - Property of Acme\n5725-T18\n(C)Copyright Acme Ltd. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	private Long requestId;
	/**
	 * roleId and role are stored independently: setRoleId does not load or clear role, and setRole
	 * does not change roleId.
	 */
	private Long roleId;
	
	private RMRole role;
	private String userId;
	private String name;
	private Long orgUnit;
	private Integer defaultFlag;
	private Integer threshold;
	private Integer permissionCnt;
	private Integer personCnt;
	private Integer assignsToRemoveCnt;
	/**
	 * Date is mutable and the setters store the caller's instance, so changing that Date
	 * afterwards changes this bean's start or end time as well.
	 */
	private Date startTime;
	private Date endTime;
	private Integer exportStatus;
	
	/**
	 * The getter returns the stored set itself, so adding to or removing from it changes this
	 * bean; it stays null until setPersonSet is called.
	 */
	private Set<RMImpactPerson> personSet;
	
	private Set<RMImpactEntitlement> entitlementSet;
	
	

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

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getOrgUnit() {
		return orgUnit;
	}

	public void setOrgUnit(Long orgUnit) {
		this.orgUnit = orgUnit;
	}

	public Integer getDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(Integer defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

	public Integer getThreshold() {
		return threshold;
	}

	public void setThreshold(Integer threshold) {
		this.threshold = threshold;
	}

	public Integer getPermissionCnt() {
		return permissionCnt;
	}

	public void setPermissionCnt(Integer permissionCnt) {
		this.permissionCnt = permissionCnt;
	}

	public Integer getPersonCnt() {
		return personCnt;
	}

	public void setPersonCnt(Integer personCnt) {
		this.personCnt = personCnt;
	}

	public Integer getAssignsToRemoveCnt() {
		return assignsToRemoveCnt;
	}

	public void setAssignsToRemoveCnt(Integer assignsToRemoveCnt) {
		this.assignsToRemoveCnt = assignsToRemoveCnt;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Integer getExportStatus() {
		return exportStatus;
	}

	public void setExportStatus(Integer exportStatus) {
		this.exportStatus = exportStatus;
	}

	public Set<RMImpactPerson> getPersonSet() {
		return personSet;
	}

	public void setPersonSet(Set<RMImpactPerson> personSet) {
		this.personSet = personSet;
	}

	public Set<RMImpactEntitlement> getEntitlementSet() {
		return entitlementSet;
	}

	public void setEntitlementSet(Set<RMImpactEntitlement> entitlementSet) {
		this.entitlementSet = entitlementSet;
	}
	
}
