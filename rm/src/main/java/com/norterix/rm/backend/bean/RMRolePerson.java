/*
 * Holds one link between a request, a role and a person as a mutable bean: an IDRMRequestRoleOther
 * composite identifier, three Integer ids, and the RMPerson and RMRole objects, each read and
 * written through plain getters and setters with no checks.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestRoleOther;
import com.norterix.rm.backend.bean.upload.RMPerson;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class RMRolePerson extends Bean implements Serializable {

	public final static String COPYRIGHT = "Licensed Materials - Property of Acme\n5725-T18\n(C)Copyright Acme Ltd. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	private static final long serialVersionUID = 8981041630484783444L;

	/**
	 * Set separately from requestId, roleId and personId; nothing here keeps the composite
	 * identifier and the plain id fields equal.
	 */
	private IDRMRequestRoleOther idRolePerson;
	
	/**
	 * Integer here, while the impact beans carry requestId and roleId as Long, so values moving
	 * between them need converting.
	 */
	private Integer requestId;
	private Integer roleId;
	
	private Integer personId;
	
	private RMPerson person;
	
	private RMRole role;

	public IDRMRequestRoleOther getIdRolePerson() {
		return idRolePerson;
	}

	public void setIdRolePerson(IDRMRequestRoleOther idRolePerson) {
		this.idRolePerson = idRolePerson;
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

	public Integer getPersonId() {
		return personId;
	}

	public void setPersonId(Integer personId) {
		this.personId = personId;
	}

	public RMPerson getPerson() {
		return person;
	}

	public void setPerson(RMPerson person) {
		this.person = person;
	}

	public RMRole getRole() {
		return role;
	}

	public void setRole(RMRole role) {
		this.role = role;
	}

	
}
