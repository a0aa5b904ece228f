package com.engiweb.job.common.bean;

import com.engiweb.toolkit.common.FrontendBean;

/**
 * Stand-in for the host scheduler's job property bean: a name and a value queued with a job and
 * handed back to the job as a JobProperty when it runs.
 */
public class PropertyBean extends FrontendBean {

	private static final long serialVersionUID = 1L;

	private String name;
	/** may be null */
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
