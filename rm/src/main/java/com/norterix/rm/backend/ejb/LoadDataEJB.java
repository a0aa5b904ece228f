/*
 * Loads mining input data as a stateless bean, either from a stored request or from an org unit
 * and application selection. It can also count the elements that a standard load with the same
 * criteria covers. Each method creates a LoadDataDAO, opens a connection for the inherited dbUser
 * and the read token's last-modifying user, makes one DAO call and closes the connection when that
 * call returns. Any exception goes to ExceptionChecker.check and is replaced by a
 * BackendException.
 */
package com.norterix.rm.backend.ejb;

import com.norterix.rm.backend.dao.LoadDataDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.interfaces.local.LoadDataLocal;
import com.norterix.rm.common.interfaces.remote.LoadDataRemote;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

/**
 * Bean implementation class for Enterprise Bean: RMLoadData
 */
@Interceptors( { Interceptor.class, AuthInterceptor.class } )
@Stateless(name="rm.LoadDataEJB") //stateless
@TransactionManagement(TransactionManagementType.BEAN)
public class LoadDataEJB extends RMEJB implements LoadDataRemote, LoadDataLocal {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/*
	 * Request Based Load
	 */
	@Override
	public InputData loadAllFromRequest(RMRequestBean req,String token, String realm) throws BackendException {
		LoadDataDAO dao = new LoadDataDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// All selection criteria come from the request bean, so this load takes no separate
			// org unit, application or attribute arguments.
			InputData result = dao.loadAllFromRequest(req);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}
	
	/*
	 * Standard Load
	 */
	@Override
	public InputData loadAll(Long id_ORG_UNIT,boolean org_unit_hierarchy,Long id_APPLICATION,String[] PERSON_ATTR,String[] PROFILE_ATTR,boolean onlyDirect, String token, String realm) throws BackendException {
		LoadDataDAO dao = new LoadDataDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// The six selection arguments reach the DAO in the order they arrive;
			// org_unit_hierarchy and onlyDirect are passed as given, with no defaults applied
			// here.
			InputData result = dao.loadAll(id_ORG_UNIT,org_unit_hierarchy,id_APPLICATION,PERSON_ATTR,PROFILE_ATTR,onlyDirect);
			dao.closeConnection();
			return result;
		} catch (Exception ex) {
			ExceptionChecker.check(ex, dao, getLogger(dbUser));
			throw new BackendException(0);
		}
	}

	/*
	 * Standard Load COUNT Number of elements 
	 */
	@Override
	public Long loadAllCount(Long id_ORG_UNIT,boolean org_unit_hierarchy,Long id_APPLICATION,String[] PERSON_ATTR,String[] PROFILE_ATTR,boolean onlyDirect, String token, String realm) throws BackendException {
		LoadDataDAO dao = new LoadDataDAO(getLogger(dbUser));
		try {
			dao.setConnection(true, dbUser, getReadToken().getLastModUser(),null,getApplication());
			// This takes exactly the same six criteria as loadAll. A caller can therefore get the
			// size of a load from this count before running loadAll with identical arguments.
			Long result = dao.loadAllCount(id_ORG_UNIT,org_unit_hierarchy,id_APPLICATION,PERSON_ATTR,PROFILE_ATTR,onlyDirect);
			dao.closeConnection();
			return result;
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
