package com.engiweb.job.backend.hbean;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the host scheduler's stored job property, mapped on the JOB_PROPERTY table of the
 * role-mining schema (JobProperty.hbm.xml): a name and a value of the job jobId.
 */
public class JobProperty extends Bean {

	private static final long serialVersionUID = 1L;

	private Long jobId;
	private String name;
	private String value;

	public Long getJobId() {
		return jobId;
	}

	public void setJobId(Long jobId) {
		this.jobId = jobId;
	}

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
