package com.engiweb.profilemanager.common.interfaces;

import com.engiweb.pm.dao.db.DAO;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.profilemanager.common.bean.ApplicationBean;
import com.engiweb.profilemanager.common.bean.PropertyBean;
import com.engiweb.toolkit.common.BackendException;

/**
 * Stand-in for the identity store's application service (DirectFactory name
 * "profilemanager.ApplicationEJB"), working on the connection of the caller's DAO.
 */
public interface IApplicationDirect {

	/**
	 * @return the AGC applications matching the set fields of filter (id, name), ordered by name and
	 *         id; the rows only, no Paging element
	 */
	BeanList<ApplicationBean> find(ApplicationBean filter, PropertyBean properties, Paging paging, DAO dao)
			throws BackendException;
}
