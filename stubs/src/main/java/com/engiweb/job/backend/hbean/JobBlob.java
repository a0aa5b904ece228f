package com.engiweb.job.backend.hbean;

import com.engiweb.pm.entity.Bean;

/**
 * Stand-in for the host scheduler's stored job blob, mapped on the JOB_BLOB table of the
 * role-mining schema (JobBlob.hbm.xml): the bytes of a file of the job jobId under (name, type).
 */
public class JobBlob extends Bean {

	private static final long serialVersionUID = 1L;

	private Long jobId;
	private String name;
	/** the JobBlobType's name */
	private String type;
	private byte[] data;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
