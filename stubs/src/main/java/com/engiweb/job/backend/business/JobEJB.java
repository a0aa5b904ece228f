package com.engiweb.job.backend.business;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.List;

import javax.sql.rowset.serial.SerialBlob;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.backend.hbean.Job;
import com.engiweb.job.backend.hbean.JobBlob;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.utility.JobBlobType;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import stubs.host.JobRunner;

/**
 * Stand-in for the host scheduler's job service (setting direct.job.JobEJB): it writes and reads
 * the JOB, JOB_PROPERTY and JOB_BLOB tables through the Hibernate session of the caller's DAO, so
 * that a job commits together with the caller's work.
 */
public class JobEJB implements JobDirect {

	public JobBean insert(JobBean job, BeanList<PropertyBean> props, IdeasApplications application, DAO dao)
			throws BackendException {
		if (job == null)
			throw new BackendException(0, "no job to queue");
		try {
			Session session = dao.getCntSQL().cmdHome.getSession();
			Job hb = new Job();
			hb.setState(job.getState() == null ? Long.valueOf(JobRunner.QUEUED) : job.getState());
			hb.setRunnable(job.getRunnable());
			hb.setClassName(job.getClassName());
			hb.setEndTime(job.getEndTime());
			hb.setApplication(job.getApplication() != null ? job.getApplication() : application.getName());
			hb.setName(job.getName());
			hb.setOperation(job.getOperation());
			session.save(hb);
			if (props != null)
				for (PropertyBean p : props) {
					JobProperty jp = new JobProperty();
					jp.setJobId(hb.getId());
					jp.setName(p.getName());
					jp.setValue(p.getValue());
					session.save(jp);
				}
			session.flush();
			return toBean(hb);
		} catch (HibernateException e) {
			throw failure("cannot queue the job " + job.getName(), e);
		}
	}

	public void insertBlob(JobBean job, String name, JobBlobType type, String filePath, DAO dao)
			throws BackendException {
		if (job == null || job.getId() == null)
			throw new BackendException(0, "no stored job for the blob " + name);
		try {
			JobBlob blob = new JobBlob();
			blob.setJobId(job.getId());
			blob.setName(name);
			blob.setType(type.name());
			blob.setData(Files.readAllBytes(Paths.get(filePath)));
			Session session = dao.getCntSQL().cmdHome.getSession();
			session.save(blob);
			session.flush();
		} catch (IOException e) {
			throw failure("cannot read " + filePath, e);
		} catch (HibernateException e) {
			throw failure("cannot store the blob " + name, e);
		}
	}

	public BeanList<JobBean> find(JobBean filter, Paging paging, IdeasApplications application, DAO dao)
			throws BackendException {
		try {
			Criteria c = dao.getCntSQL().cmdHome.getSession().createCriteria(Job.class);
			c.add(Restrictions.eq("application", application.getName()));
			if (filter != null) {
				if (filter.getId() != null)
					c.add(Restrictions.idEq(filter.getId()));
				eq(c, "state", filter.getState());
				eq(c, "runnable", filter.getRunnable());
				eq(c, "className", filter.getClassName());
				eq(c, "endTime", filter.getEndTime());
				eq(c, "name", filter.getName());
				eq(c, "operation", filter.getOperation());
			}
			c.addOrder(Order.asc("id"));
			if (paging != null && paging.getPageSize() > 0)
				c.setMaxResults(paging.getPageSize());
			BeanList<JobBean> out = new BeanList<JobBean>();
			for (Object o : (List<?>) c.list())
				out.add(toBean((Job) o));
			return out;
		} catch (HibernateException e) {
			throw failure("cannot find the jobs", e);
		}
	}

	public Blob getBlob(JobBean job, String name, JobBlobType type, DAO dao) throws BackendException {
		if (job == null || job.getId() == null)
			throw new BackendException(0, "no stored job for the blob " + name);
		try {
			JobBlob blob = (JobBlob) dao.getCntSQL().cmdHome.getSession().createCriteria(JobBlob.class)
					.add(Restrictions.eq("jobId", job.getId())).add(Restrictions.eq("name", name))
					.add(Restrictions.eq("type", type.name())).uniqueResult();
			if (blob == null)
				throw new BackendException(0, "job " + job.getId() + " has no " + type + " blob " + name);
			return new SerialBlob(blob.getData() == null ? new byte[0] : blob.getData());
		} catch (HibernateException e) {
			throw failure("cannot read the blob " + name, e);
		} catch (SQLException e) {
			throw failure("cannot read the blob " + name, e);
		}
	}

	private static void eq(Criteria c, String property, Object value) {
		if (value != null)
			c.add(Restrictions.eq(property, value));
	}

	private static JobBean toBean(Job hb) {
		JobBean ab = new JobBean();
		ab.setId(Long.valueOf(hb.getId()));
		ab.setState(hb.getState());
		ab.setRunnable(hb.getRunnable());
		ab.setClassName(hb.getClassName());
		ab.setEndTime(hb.getEndTime());
		ab.setApplication(hb.getApplication());
		ab.setName(hb.getName());
		ab.setOperation(hb.getOperation());
		return ab;
	}

	private static BackendException failure(String message, Exception cause) {
		BackendException e = new BackendException(0, message + ": " + cause.getMessage());
		e.initCause(cause);
		return e;
	}
}
