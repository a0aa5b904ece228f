/*
 * Holds one entitlement row belonging to an RMImpact as a mutable bean, keyed by an
 * IDRMImpactEntitlement composite identifier and carrying the impact and role both as Long ids and
 * as object references. All members are plain accessors with no checks, so ids and references can
 * disagree unless the caller sets them together.
 */
package com.norterix.rm.backend.bean.impact;

import com.norterix.rm.backend.bean.RMRole;
import com.norterix.rm.backend.bean.impact.ids.IDRMImpactEntitlement;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class RMImpactEntitlement extends Bean implements Serializable {

	private static final long serialVersionUID = 2119857590122792199L;

	public final static String COPYRIGHT = "Licensed Materials - Property of Acme\n5725-T18\n(C)Copyright Acme Ltd. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	/**
	 * Not derived from impactId or entitlement; the composite identifier and the separate id
	 * fields are set independently.
	 */
	private IDRMImpactEntitlement idRMImpactEntitlement;
	
	private Long impactId;
	
	private RMImpact impact;
	
	private Long entitlement;
	
	private Long requestId;
	private Long roleId;
	
	private RMRole role;
	
	/**
	 * Integer code with no range check here; any value, or null, is accepted and stored.
	 */
	private Integer type;

	public IDRMImpactEntitlement getIdRMImpactEntitlement() {
		return idRMImpactEntitlement;
	}

	public void setIdRMImpactEntitlement(
			IDRMImpactEntitlement idRMImpactEntitlement) {
		this.idRMImpactEntitlement = idRMImpactEntitlement;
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

	public Long getEntitlement() {
		return entitlement;
	}

	public void setEntitlement(Long entitlement) {
		this.entitlement = entitlement;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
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
	
}
