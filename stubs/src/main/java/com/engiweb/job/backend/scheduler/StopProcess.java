package com.engiweb.job.backend.scheduler;

/**
 * Stand-in for the host scheduler's stop signal, handed to a job's execute. A job is asked to stop
 * by interrupting the thread the scheduler runs it in; the job polls the signal between phases.
 */
public class StopProcess {

	/** the thread the scheduler runs the job in */
	private final Thread worker;

	public StopProcess(Thread worker) {
		this.worker = worker;
	}

	/**
	 * Returns quietly while the job may go on.
	 * @throws InterruptedException when the scheduler asked the job to stop
	 */
	public void throwExceptionifStopped() throws Exception {
		if (worker.isInterrupted())
			throw new InterruptedException("the scheduler stopped the job");
	}
}
