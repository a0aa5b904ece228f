package com.engiweb.job.common.bean;

import java.util.Date;

import com.engiweb.toolkit.common.FrontendBean;

/**
 * Stand-in for the host scheduler's job bean: a job as its callers queue and find it through
 * JobDirect. Its properties have the names of those of the mapped job (backend.hbean.Job).
 */
public class JobBean extends FrontendBean {

	private static final long serialVersionUID = 1L;

	private Long id;
	/** 0 queued, 1 running, 2 ended, 3 error */
	private Long state;
	private Long runnable;
	/** the class the scheduler runs */
	private String className;
	private Date endTime;
	/** name of the application (IdeasApplications.getName()) */
	private String application;
	private String name;
	private Long operation;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getState() {
		return state;
	}

	public void setState(Long state) {
		this.state = state;
	}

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
}
