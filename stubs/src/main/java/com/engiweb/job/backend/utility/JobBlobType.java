package com.engiweb.job.backend.utility;

/**
 * Stand-in for the host scheduler's kinds of job blobs: the files a job receives as input.
 */
public enum JobBlobType {

	/** an input file of the job, e.g. an uploaded CSV */
	INPUT
}
