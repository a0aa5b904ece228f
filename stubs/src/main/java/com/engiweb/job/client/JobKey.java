package com.engiweb.job.client;

/**
 * Stand-in for the host scheduler's keys of the work properties it hands to a job's execute:
 * the realm the job runs for and the database user (schema) of the identity store.
 */
public enum JobKey {

	REALM("REALM"), DBUSER("DBUSER");

	private final String value;

	JobKey(String value) {
		this.value = value;
	}

	/** @return the key under which the scheduler puts the value into the work properties */
	public String getValue() {
		return value;
	}
}
