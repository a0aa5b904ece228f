package com.engiweb.profilemanager.common.bean.entitlement;

import com.engiweb.toolkit.common.FrontendBean;

/**
 * Stand-in for the identity store's frontend bean of an entitlement (table Entitlement of the AGC
 * schema): type is the EntitlementType code (-4 for an external role), application and
 * functionality (permission) type by id and name, and whether it is fulfilled.
 */
public class EntitlementBean extends FrontendBean {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private Long type;
	private Long application_id;
	private String application_name;
	private Long functionalityType_id;
	private String functionalityType_name;
	private boolean fulFilled;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getType() {
		return type;
	}

	public void setType(Long type) {
		this.type = type;
	}

	public Long getApplication_id() {
		return application_id;
	}

	public void setApplication_id(Long application_id) {
		this.application_id = application_id;
	}

	public String getApplication_name() {
		return application_name;
	}

	public void setApplication_name(String application_name) {
		this.application_name = application_name;
	}

	public Long getFunctionalityType_id() {
		return functionalityType_id;
	}

	public void setFunctionalityType_id(Long functionalityType_id) {
		this.functionalityType_id = functionalityType_id;
	}

	public String getFunctionalityType_name() {
		return functionalityType_name;
	}

	public void setFunctionalityType_name(String functionalityType_name) {
		this.functionalityType_name = functionalityType_name;
	}

	public boolean isFulFilled() {
		return fulFilled;
	}

	public void setFulFilled(boolean fulFilled) {
		this.fulFilled = fulFilled;
	}
}
