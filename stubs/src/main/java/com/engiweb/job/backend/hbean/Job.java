package com.engiweb.job.backend.hbean;

import java.util.Date;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the host scheduler's job entity, mapped on the JOB table of the role-mining schema
 * (Job.hbm.xml). Id and state come from Bean; attr1 is the column RequestDAO.findRequestFromJob reads
 * (no job calls it), and nothing here sets it.
 */
public class Job extends Bean {

	private static final long serialVersionUID = 1L;

	private Long runnable;
	private String className;
	private Date endTime;
	private String application;
	private String name;
	private Long operation;
	private String attr1;

	public Long getRunnable() {
		return runnable;
	}

	public void setRunnable(Long runnable) {
		this.runnable = runnable;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getOperation() {
		return operation;
	}

	public void setOperation(Long operation) {
		this.operation = operation;
	}

	public String getAttr1() {
		return attr1;
	}

	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}
}
