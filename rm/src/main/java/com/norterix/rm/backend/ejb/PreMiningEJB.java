/*
 * Handles pre-mining work as a stateless bean. It covers paged searches of requests and of
 * pre-mining records, listing records by a filter bean, inserting a data exploration for a
 * request, filling and modifying a record's WB data, and deleting records. Each method builds its
 * own PreMiningDAO, opens a connection for the inherited dbUser with the read token's
 * last-modifying user and the application name, performs a single DAO call and closes the
 * connection if that call returns. On any exception the DAO and logger are handed to
 * ExceptionChecker.check before a BackendException replaces the original error.
 */
package com.norterix.rm.backend.ejb;

import com.norterix.rm.backend.dao.PreMiningDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMPreMiningBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.interfaces.local.PreMiningLocal;
import com.norterix.rm.common.interfaces.remote.PreMiningRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Bean implementation class for Enterprise Bean: PreMining
 */
@Interceptors( { Interceptor.class, AuthInterceptor.class } )
@Stateless(name="rm.PreMiningEJB") //stateless
@TransactionManagement(TransactionManagementType.BEAN)
public class PreMiningEJB extends RMEJB implements PreMiningRemote, PreMiningLocal {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	@Override
	public BeanList<RMRequestBean> findRequestPreMining(RMRequestBean bean, Paging p, String token, String realm) throws BackendException {
		PreMiningDAO dao = new PreMiningDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// This searches RMRequestBean rows rather than pre-mining records, with the bean as
			// filter and p as paging.
			BeanList<RMRequestBean> result = dao.findRequestPreMining(bean,p);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	@Override
	public BeanList<RMPreMiningBean> findAllByType(RMPreMiningBean bean, String token, String realm) throws BackendException {
		PreMiningDAO dao = new PreMiningDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// There is no Paging argument here, unlike findPreMining, so the DAO's full result
			// comes back in one BeanList.
			BeanList<RMPreMiningBean> result = dao.findAllByType(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	@Override
	public void insertDataExploration(RMRequestBean bean, String token, String realm) throws BackendException {
		PreMiningDAO dao = new PreMiningDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// This takes a request bean, not a pre-mining bean; the exploration is stored through
			// the DAO and nothing is returned.
			dao.insertDataExploration(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}		
		
	}
	
	@Override
	public RMPreMiningBean modifyPreminingWB(RMPreMiningBean bean, String token, String realm) throws BackendException {
		PreMiningDAO dao = new PreMiningDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// modifyPreminingWB maps to the DAO's modifyWB; callers should use the returned bean,
			// which is what the DAO hands back after the change.
			RMPreMiningBean result = dao.modifyWB(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}		
		
	}
	
	
	@Override
	public BeanList<RMPreMiningBean> findPreMining(RMPreMiningBean bean, Paging p, String token, String realm)	throws BackendException {
		PreMiningDAO dao = new PreMiningDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// This is a paged, filtered search of pre-mining records, and the BeanList comes back
			// exactly as the DAO built it.
			BeanList<RMPreMiningBean> result = dao.findPreMining(bean,p);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	

	@Override
	public RMPreMiningBean fillPreMiningWB(RMPreMiningBean bean, String token, String realm) throws BackendException {
		PreMiningDAO dao = new PreMiningDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// The DAO's result is returned, so the caller receives the filled bean instead of
			// relying on the argument being changed in place.
			RMPreMiningBean result = dao.fillPreMiningWB(bean);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}		
		
	}

	@Override
	public void deletePreMining(RMPreMiningBean bean, String token, String realm) throws BackendException {
		PreMiningDAO dao = new PreMiningDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			dao.deletePreMining(bean);
			dao.closeConnection();
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}		
	}

	@Override
	protected ABConverter getConverter() {
		// A new converter is created on each call.
		return new RCConverterImpl();
	}

}
