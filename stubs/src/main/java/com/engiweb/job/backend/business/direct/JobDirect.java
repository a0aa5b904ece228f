package com.engiweb.job.backend.business.direct;

import java.sql.Blob;

import com.engiweb.job.backend.utility.JobBlobType;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;

/**
 * Stand-in for the host scheduler's job service, reached through
 * DirectFactory.getDirectInterface("job.JobEJB"). Every operation works on the connection of the
 * given DAO, in its transaction, on the job tables of its schema.
 */
public interface JobDirect {

	/**
	 * Queues a job with its properties.
	 * @return the stored job, its id set
	 */
	JobBean insert(JobBean job, BeanList<PropertyBean> props, IdeasApplications application, DAO dao)
			throws BackendException;

	/** Stores the bytes of the file at filePath as the blob (name, type) of the stored job. */
	void insertBlob(JobBean job, String name, JobBlobType type, String filePath, DAO dao) throws BackendException;

	/**
	 * Finds the jobs of the application whose properties equal the filter's non-null ones, by id.
	 * @return the jobs of the page of paging (all when it has no page size), no Paging element
	 */
	BeanList<JobBean> find(JobBean filter, Paging paging, IdeasApplications application, DAO dao)
			throws BackendException;

	/** @return the blob (name, type) of the job */
	Blob getBlob(JobBean job, String name, JobBlobType type, DAO dao) throws BackendException;
}
