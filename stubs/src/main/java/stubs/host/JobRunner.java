package stubs.host;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import com.engiweb.job.backend.hbean.Job;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.client.ACrossJob;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;

/**
 * Stand-in for the host platform's job scheduler. It runs the jobs queued in the JOB table of the
 * role-mining schema of each realm (settings realms, dbuser.ROLECONSTRUCTOR.&lt;realm&gt;) and the
 * recurring jobs of the settings recurring.&lt;name&gt;.class / .period (seconds) / .realm / .dbuser.
 * A job gets setJobProperties (its stored properties plus JOB_ID) or, for an ACrossJob, init, then
 * execute with JobKey.REALM and JobKey.DBUSER (the identity store's schema). JOB.STATE goes from
 * {@link #QUEUED} to {@link #RUNNING} to {@link #ENDED}, or {@link #ERROR} when execute throws.
 */
public final class JobRunner {

	public static final long QUEUED = 0L;
	public static final long RUNNING = 1L;
	public static final long ENDED = 2L;
	public static final long ERROR = 3L;

	private static final String RM = IdeasApplications.ROLECONSTRUCTOR.getName();
	private static final String AGC = IdeasApplications.ACCESSGOVERNANCECORE.getName();
	private static final ILogger LOG = Logger.getImpl(JobRunner.class);

	/** next start (epoch ms) of each recurring job */
	private static final Map<String, Long> nextRun = new HashMap<String, Long>();
	private static Thread poller;

	private JobRunner() {
	}

	/** Runs every queued job of every realm, one after the other, and returns when they ended. */
	public static synchronized void runQueued() {
		for (String realm : Settings.get("realms", "").split(","))
			if (!realm.trim().isEmpty())
				runQueued(realm.trim());
	}

	/**
	 * Starts a daemon thread that runs the queued jobs every scheduler.poll.ms and each recurring
	 * job on its period (the first time at once).
	 */
	public static synchronized void start() {
		if (poller != null)
			return;
		final long poll = Long.parseLong(Settings.get("scheduler.poll.ms", "1000"));
		poller = new Thread("job-runner") {
			@Override
			public void run() {
				while (!isInterrupted()) {
					try {
						runQueued();
						runRecurring();
					} catch (RuntimeException e) {
						LOG.error("the scheduler failed", e);
					}
					try {
						Thread.sleep(poll);
					} catch (InterruptedException e) {
						return;
					}
				}
			}
		};
		poller.setDaemon(true);
		poller.start();
	}

	private static void runQueued(String realm) {
		SessionFactory sf = Database.sessionFactory(RM, dbUser(RM, realm));
		Job job;
		while ((job = claimNext(sf)) != null) {
			List<JobProperty> props = properties(sf, job.getId());
			JobProperty jobId = new JobProperty();
			jobId.setName("JOB_ID");
			jobId.setValue(String.valueOf(job.getId()));
			props.add(jobId);
			LOG.info("job " + job.getId() + " " + job.getName() + " (" + job.getClassName() + ") starts in " + realm);
			boolean ok = run(job.getClassName(), realm, Settings.get("dbuser." + AGC + "." + realm), props);
			finish(sf, job.getId(), ok ? ENDED : ERROR);
			LOG.info("job " + job.getId() + " " + job.getName() + (ok ? " ended" : " failed"));
		}
	}

	/**
	 * Runs the recurring job recurring.&lt;name&gt; of the settings now, in this thread, whatever its
	 * period, and returns when it ended.
	 * @return false when the job could not be built or execute threw
	 */
	public static synchronized boolean runRecurring(String name) {
		String prefix = "recurring." + name;
		String realm = Settings.get(prefix + ".realm");
		return run(Settings.get(prefix + ".class"), realm, recurringDbUser(prefix, realm), new ArrayList<JobProperty>());
	}

	/** the identity store's schema of a recurring job: its .dbuser setting, else the realm's AGC schema */
	private static String recurringDbUser(String prefix, String realm) {
		String dbUser = Settings.get(prefix + ".dbuser");
		return dbUser != null ? dbUser : dbUser(AGC, realm);
	}

	private static synchronized void runRecurring() {
		for (String key : Settings.keys("recurring.")) {
			if (!key.endsWith(".class"))
				continue;
			String prefix = key.substring(0, key.length() - ".class".length());
			long now = System.currentTimeMillis();
			Long next = nextRun.get(prefix);
			if (next != null && now < next.longValue())
				continue;
			nextRun.put(prefix, now + 1000L * Long.parseLong(Settings.get(prefix + ".period")));
			String realm = Settings.get(prefix + ".realm");
			String className = Settings.get(key);
			LOG.info("recurring job " + className + " starts in " + realm);
			boolean ok = run(className, realm, recurringDbUser(prefix, realm), new ArrayList<JobProperty>());
			LOG.info("recurring job " + className + (ok ? " ended" : " failed"));
		}
	}

	/**
	 * Builds the job and runs it in this thread.
	 * @return false when the job could not be built or execute threw
	 */
	private static boolean run(String className, String realm, String dbUser, List<JobProperty> props) {
		try {
			Object job = Class.forName(className).getDeclaredConstructor().newInstance();
			Properties work = new Properties();
			work.setProperty(JobKey.REALM.getValue(), realm);
			if (dbUser != null)
				work.setProperty(JobKey.DBUSER.getValue(), dbUser);
			StopProcess stop = new StopProcess(Thread.currentThread());
			if (job instanceof ASchedulerInt) {
				((ASchedulerInt) job).setJobProperties(props);
				((ASchedulerInt) job).execute(work, stop);
			} else if (job instanceof ACrossJob) {
				((ACrossJob) job).init(dbUser, dbUser(RM, realm), null);
				((ACrossJob) job).execute(work, stop);
			} else
				throw new IllegalArgumentException(className + " is not a job");
			return true;
		} catch (Throwable e) {
			LOG.error("job " + className + " failed", e);
			return false;
		}
	}

	/** @return the oldest queued job, now marked running, or null when none is queued */
	private static Job claimNext(SessionFactory sf) {
		Session s = sf.openSession();
		try {
			Transaction tx = s.beginTransaction();
			for (Object o : s.createCriteria(Job.class).add(Restrictions.eq("state", Long.valueOf(QUEUED)))
					.addOrder(Order.asc("id")).list()) {
				Job job = (Job) o;
				int claimed = s.createQuery("update " + Job.class.getName()
						+ " set state = :running where id = :id and state = :queued")
						.setLong("running", RUNNING).setLong("id", job.getId()).setLong("queued", QUEUED)
						.executeUpdate();
				if (claimed == 1) {
					tx.commit();
					return job;
				}
			}
			tx.commit();
			return null;
		} finally {
			s.close();
		}
	}

	private static List<JobProperty> properties(SessionFactory sf, long jobId) {
		Session s = sf.openSession();
		try {
			List<JobProperty> out = new ArrayList<JobProperty>();
			for (Object o : s.createCriteria(JobProperty.class).add(Restrictions.eq("jobId", Long.valueOf(jobId)))
					.addOrder(Order.asc("id")).list())
				out.add((JobProperty) o);
			return out;
		} finally {
			s.close();
		}
	}

	private static void finish(SessionFactory sf, long jobId, long state) {
		Session s = sf.openSession();
		try {
			Transaction tx = s.beginTransaction();
			s.createQuery("update " + Job.class.getName() + " set state = :state, endTime = :end where id = :id")
					.setLong("state", state).setTimestamp("end", new Date()).setLong("id", jobId).executeUpdate();
			tx.commit();
		} finally {
			s.close();
		}
	}

	private static String dbUser(String application, String realm) {
		try {
			return Global.getDBUser(application, realm);
		} catch (BackendException e) {
			throw new IllegalStateException("no schema of " + application + " in the realm " + realm, e);
		}
	}
}
