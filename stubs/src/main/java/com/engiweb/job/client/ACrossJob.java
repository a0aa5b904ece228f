package com.engiweb.job.client;

import java.util.Properties;

import com.engiweb.job.backend.scheduler.StopProcess;

/**
 * Stand-in for the host scheduler's base class of a recurring job that works across applications
 * (the role-mining schema and the identity store). The scheduler calls
 * {@link #init(String, String, String)} and then {@link #execute(Properties, StopProcess)}.
 */
public abstract class ACrossJob {

	/** database user (schema) of the identity store */
	protected String dbUser;

	/**
	 * @param dbUserPM schema of the identity store
	 * @param dbUserRM schema of the role-mining application
	 * @param propFile configuration file of the job, or null
	 */
	public abstract void init(String dbUserPM, String dbUserRM, String propFile);

	/**
	 * Runs the job.
	 * @param prop {@link JobKey#REALM} and {@link JobKey#DBUSER}
	 */
	public abstract boolean execute(Properties prop, StopProcess stopProcess) throws Exception;
}
