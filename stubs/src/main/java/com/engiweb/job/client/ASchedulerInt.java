package com.engiweb.job.client;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;

/**
 * Stand-in for the host scheduler's base class of a queued job. The scheduler (stubs.host.JobRunner)
 * builds the job by its class name, calls {@link #setJobProperties(List)} with the properties stored
 * with the job plus JOB_ID, then {@link #execute(Properties, StopProcess)}.
 */
public abstract class ASchedulerInt {

	/** set by {@link #interrupt()} */
	protected volatile boolean stop;

	/** ready before the subclass constructor runs, which may log through it */
	protected ILogger logger = Logger.getImpl(getClass());

	/** asks the job to stop */
	public abstract void interrupt();

	/** @return the result the job leaves for its caller, or null */
	public abstract InputStream getResult();

	/** @return the properties the job needs when it is configured, or null */
	public abstract List<WorkPropBean> getInitPropertyList();

	/** receives the stored properties of the job and a JOB_ID property holding its id */
	public abstract void setJobProperties(List<JobProperty> jobProperties);

	/**
	 * Runs the job.
	 * @param workProperties {@link JobKey#REALM} and {@link JobKey#DBUSER}
	 * @return the job's answer, which the scheduler does not read (the jobs here answer false)
	 */
	public abstract boolean execute(Properties workProperties, StopProcess stopProcess) throws Exception;

	/** The scheduler calls {@link #execute(Properties, StopProcess)}; jobs that work in run() call it from there. */
	public void run() {
	}
}
