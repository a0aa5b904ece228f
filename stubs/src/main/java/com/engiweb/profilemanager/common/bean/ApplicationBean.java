package com.engiweb.profilemanager.common.bean;

import com.engiweb.toolkit.common.FrontendBean;

/**
 * Stand-in for the identity store's frontend bean of an application (table Application of the AGC
 * schema): a search filter for IApplicationDirect.find and its result rows.
 */
public class ApplicationBean extends FrontendBean {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;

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
}
