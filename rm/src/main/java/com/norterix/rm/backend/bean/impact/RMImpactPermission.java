/*
 * Holds one permission row tied to an RMImpact as a mutable bean: an IDRMImpactPermission
 * composite identifier, impact, request and role ids, the RMImpact and RMRole objects, a
 * permission id with a name, and an application id with its name. Members are plain accessors
 * without checks, so every field may be null until set. RMImpact holds no collection of this type,
 * so the link runs from this side through impact and impactId.
 */
package com.norterix.rm.backend.bean.impact;

import com.norterix.rm.backend.bean.RMRole;
import com.norterix.rm.backend.bean.impact.ids.IDRMImpactPermission;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class RMImpactPermission extends Bean implements Serializable {

	private static final long serialVersionUID = 3651195470169850682L;

	public final static String COPYRIGHT = "Licensed Materials - Property of Acme\n5725-T18\n(C)Copyright Acme Ltd. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	private IDRMImpactPermission idRMImpactPermission;
	
	private Long impactId;
	
	private RMImpact impact;
	
	/**
	 * Bare Long id; name is kept beside it and is not derived from it.
	 */
	private Long permission;

	private Long requestId;
	private Long roleId;
	
	private RMRole role;
	
	private String name;
	
	/**
	 * application and applicationName are stored separately; setting the id does not look up or
	 * clear the name.
	 */
	private Long application;
	private String applicationName;
	

	public IDRMImpactPermission getIdRMImpactPermission() {
		return idRMImpactPermission;
	}

	public void setIdRMImpactPermission(
			IDRMImpactPermission idRMImpactPermission) {
		this.idRMImpactPermission = idRMImpactPermission;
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

	public Long getPermission() {
		return permission;
	}

	public void setPermission(Long permission) {
		this.permission = permission;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getApplication() {
		return application;
	}

	public void setApplication(Long application) {
		this.application = application;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}
	
}
