package com.engiweb.profilemanager.backend.business;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import com.engiweb.logger.Logger;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.profilemanager.backend.dao.entitlement.EntitlementDAO;
import com.engiweb.profilemanager.backend.hbean.Application;
import com.engiweb.profilemanager.common.bean.ApplicationBean;
import com.engiweb.profilemanager.common.bean.PropertyBean;
import com.engiweb.profilemanager.common.interfaces.IApplicationDirect;
import com.engiweb.toolkit.common.BackendException;

/**
 * Stand-in for the identity store's application service (setting direct.profilemanager.ApplicationEJB):
 * it finds applications of the AGC schema on the connection of the caller's DAO. The options are
 * not read; a paging with a page size gives the first page.
 */
public class ApplicationEJB implements IApplicationDirect {

	public BeanList<ApplicationBean> find(ApplicationBean filter, PropertyBean properties, Paging paging, DAO dao)
			throws BackendException {
		EntitlementDAO agc = new EntitlementDAO(Logger.getImpl(getClass()));
		agc.setDAO(dao);
		try {
			Criteria c = agc.agcSession().createCriteria(Application.class);
			if (filter != null && filter.getId() != null)
				c.add(Restrictions.idEq(filter.getId()));
			if (filter != null && filter.getName() != null)
				c.add(Restrictions.eq("name", filter.getName()));
			c.addOrder(Order.asc("name")).addOrder(Order.asc("id"));
			List<?> all = c.list();
			int to = all.size();
			if (paging != null && paging.getPageSize() > 0)
				to = Math.min(to, paging.getPageSize());
			BeanList<ApplicationBean> out = new BeanList<ApplicationBean>();
			for (Object o : all.subList(0, to)) {
				Application app = (Application) o;
				ApplicationBean bean = new ApplicationBean();
				bean.setId(Long.valueOf(app.getId()));
				bean.setName(app.getName());
				out.add(bean);
			}
			return out;
		} catch (HibernateException e) {
			BackendException be = new BackendException(0, "cannot find the applications: " + e.getMessage());
			be.initCause(e);
			throw be;
		}
	}
}
