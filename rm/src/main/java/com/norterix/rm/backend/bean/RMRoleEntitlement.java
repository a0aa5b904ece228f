/*
 * Links one role to one entitlement within a request through three Integer ids, an
 * IDRMRequestRoleOther key, the RMEntitlement and the owning RMRole, each set on its own through
 * plain accessors. RMRole keeps these objects in its roleEntitlementSet and the role field here
 * points back, so callers must set both sides for them to agree.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestRoleOther;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RMRoleEntitlement extends Bean implements Serializable {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Stream version for Java serialization; changing it stops earlier serialized instances from
	 * being read back.
	 */
	private static final long serialVersionUID = 5580312722400161220L;

	private IDRMRequestRoleOther idRoleEntitlement;

	private Integer requestId;
	private Integer roleId;
	private Integer entitlementId;
	
	private RMEntitlement entitlement;	

	private RMRole role;
	
	/**
	 * The only constructor; every field starts null.
	 */
	public RMRoleEntitlement() {
	}

	public IDRMRequestRoleOther getIdRoleEntitlement() {
		return idRoleEntitlement;
	}

	public void setIdRoleEntitlement(IDRMRequestRoleOther idRoleEntitlement) {
		this.idRoleEntitlement = idRoleEntitlement;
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

	public Integer getEntitlementId() {
		return entitlementId;
	}

	public void setEntitlementId(Integer entitlementId) {
		this.entitlementId = entitlementId;
	}

	public RMEntitlement getEntitlement() {
		return entitlement;
	}

	public void setEntitlement(RMEntitlement entitlement) {
		this.entitlement = entitlement;
	}

	public RMRole getRole() {
		return role;
	}

	public void setRole(RMRole role) {
		this.role = role;
	}
}
