package com.engiweb.profilemanager.backend.dao.entitlement;

import java.sql.Connection;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.hibernate.engine.SessionFactoryImplementor;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.db.CntSQL;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.profilemanager.backend.hbean.entitlement.Entitlement;
import com.engiweb.profilemanager.backend.utility.converters.PmConverterImpl;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
import com.engiweb.profilemanager.common.enumerations.EntitlementType;
import com.engiweb.toolkit.common.BackendException;

/**
 * Stand-in for the identity store's entitlement DAO on the AGC schema. After setDAO it works on the
 * connection and transaction of that other DAO (e.g. AOQueries, or the DAO a direct service is
 * given); the other stand-ins of the identity store reach the AGC session, its JDBC connection and
 * its schema through it.
 */
public class EntitlementDAO extends DAO {

	/** the DAO whose connection this one shares, null to use its own */
	private DAO shared;

	public EntitlementDAO(ILogger logger) {
		super(logger);
	}

	/** from now on work on the connection (and transaction) of dao */
	public void setDAO(DAO dao) {
		this.shared = dao;
	}

	/** @return the Hibernate session of the AGC connection */
	public Session agcSession() throws BackendException {
		CntSQL cnt = shared != null ? shared.getCntSQL() : cntSQL;
		if (cnt == null)
			throw new BackendException(0, "no open connection on the identity store");
		return cnt.cmdHome.getSession();
	}

	/** @return the JDBC connection of the AGC session, its pending changes flushed */
	@SuppressWarnings("deprecation")
	public Connection agcConnection() throws BackendException {
		try {
			Session session = agcSession();
			session.flush();
			return session.connection();
		} catch (HibernateException e) {
			throw failure("cannot reach the identity store connection", e);
		}
	}

	/** @return table qualified with the schema of the AGC session (unqualified when it has none) */
	public String agcTable(String table) throws BackendException {
		String schema = ((SessionFactoryImplementor) agcSession().getSessionFactory()).getSettings()
				.getDefaultSchemaName();
		return schema == null || schema.isEmpty() ? table : schema + "." + table;
	}

	/**
	 * Looks up the one entitlement matching the set fields of bean: id, name, type (-4: a permission of
	 * external type 4; 1: a permission of another external type), application_id.
	 * 
	 * @return it as an EntitlementBean; bean itself when none matches and atLeastOne is false
	 * @throws BackendException when none matches and atLeastOne is true, or when several match
	 */
	public EntitlementBean checkAB(EntitlementBean bean, boolean atLeastOne) throws BackendException {
		if (bean == null)
			throw new BackendException(0, "no entitlement to look up");
		List<?> found;
		try {
			Criteria c = agcSession().createCriteria(Entitlement.class);
			if (bean.getId() != null)
				c.add(Restrictions.idEq(bean.getId()));
			if (bean.getName() != null)
				c.add(Restrictions.eq("name", bean.getName()));
			if (EntitlementType.EXTERNAL_ROLE.getCode().equals(bean.getType())) {
				c.add(Restrictions.eq("type", EntitlementType.PERMISSION.getCode()));
				c.add(Restrictions.eq("extType", Long.valueOf(4L)));
			} else if (bean.getType() != null) {
				c.add(Restrictions.eq("type", bean.getType()));
				if (EntitlementType.PERMISSION.getCode().equals(bean.getType()))
					c.add(Restrictions.ne("extType", Long.valueOf(4L)));
			}
			if (bean.getApplication_id() != null)
				c.add(Restrictions.eq("application.id", bean.getApplication_id()));
			found = c.setMaxResults(2).list();
		} catch (HibernateException e) {
			throw failure("cannot look up the entitlement", e);
		}
		if (found.size() > 1)
			throw new BackendException(0, "more than one entitlement matches " + bean.getName());
		if (found.isEmpty()) {
			if (atLeastOne)
				throw new BackendException(0, "no entitlement matches " + (bean.getId() != null ? bean.getId() : bean.getName()));
			return bean;
		}
		return (EntitlementBean) new PmConverterImpl().HB2AB((Entitlement) found.get(0));
	}

	private static BackendException failure(String message, Exception cause) {
		BackendException e = new BackendException(0, message + ": " + cause.getMessage());
		e.initCause(cause);
		return e;
	}
}
