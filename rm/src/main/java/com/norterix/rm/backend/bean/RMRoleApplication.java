/*
 * Links one role to one application. It keeps the role and request ids, the application id and
 * object, the role object and an IDRMRequestRoleOther key as separate mutable fields with plain
 * accessors, and nothing keeps the ids in step with the objects. RMRole holds no set of these
 * links.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestRoleOther;
import com.norterix.rm.backend.bean.upload.RMApplication;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RMRoleApplication extends Bean implements Serializable {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Stream version for Java serialization; changing it stops earlier serialized instances from
	 * being read back.
	 */
	private static final long serialVersionUID = 1104366730706662465L;

	private IDRMRequestRoleOther idRoleApplication;
	
	private Integer roleId;
	private Integer requestId;

	/**
	 * An Integer here, while RMRequestWriteBlob stores its application id as a Long, so moving a
	 * value between them needs a conversion.
	 */
	private Integer applicationId;
	private RMApplication application;	

	private RMRole role;

	public IDRMRequestRoleOther getIdRoleApplication() {
		return idRoleApplication;
	}

	public void setIdRoleApplication(IDRMRequestRoleOther idRoleApplication) {
		this.idRoleApplication = idRoleApplication;
	}

	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public Integer getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Integer applicationId) {
		this.applicationId = applicationId;
	}

	public RMApplication getApplication() {
		return application;
	}

	public void setApplication(RMApplication application) {
		this.application = application;
	}

	public RMRole getRole() {
		return role;
	}

	public void setRole(RMRole role) {
		this.role = role;
	}
}
