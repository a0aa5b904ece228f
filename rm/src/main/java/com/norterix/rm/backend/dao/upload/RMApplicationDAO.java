package com.norterix.rm.backend.dao.upload;

import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.dao.RMDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean;
import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

/**
 * Data Access Object for bean RMApplication.
 */
public class RMApplicationDAO extends RMDAO {

	public static final String COPYRIGHT = 
			  "Licensed Materials - Property of IBM\n"
			+ "5725-T18\n"
			+ "(C)Copyright IBM Corp. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	public RMApplicationDAO(ILogger anILoggerImpl) {
		super(anILoggerImpl);
	}
	
	/**
	* Returns a list of application SELECT * FROM RMApplication WHERE fn(bean);
	* @param bean - criteria bean
	*/
	@SuppressWarnings("unchecked")
	public BeanList<RMApplicationBean> find (RMApplicationBean bean, Paging paging) throws BackendException {
		// A null criteria bean becomes an empty one, so the search runs with no filters and
		// returns every application, still ordered by name.
		if (bean == null)
			bean = new RMApplicationBean(); 
		
		RMApplication findBean = (RMApplication) converter.AB2HB(bean);
		
		//setting order
		findBean.addOrder("name", 0);

		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
	}
	
	/**
	* Persists an instance of RMApplication.
	* @param bean
	* @exception BackendException
	*/
	public RMApplicationBean insert (RMApplicationBean bean) throws BackendException {
		if (bean == null)
			throw new RMException(RMException.APPLICATION_INSERT_BEAN_NULL);
		// The name is the logical key: it is required here and must be unique.
		if (bean.getName() == null)
			throw new RMException(RMException.APPLICATION_INSERT_LOGICKEY_NULL);
		
		RMApplication logicalBean = new RMApplication();
		logicalBean.setName(bean.getName());	
		// Looks the application up by name alone. A returned id greater than 0 means the name is
		// already taken, and the insert is refused.
		logicalBean = (RMApplication) cntSQL.cmdHome.checkID(logicalBean, false);	
		//Check for an existing instance with the same name
		if (logicalBean.getId() > 0)
			throw new RMException(RMException.APPLICATION_INSERT_LOGICKEY_USED);
		
		RMApplication insertBean = (RMApplication) converter.AB2HB(bean);
		RMApplication res = (RMApplication)cntSQL.cmdHome.saveORupdate(insertBean);
		
		return (RMApplicationBean)converter.HB2AB(res);
	}
	
	/**
	* Delete an instance of RMApplication by key(s).
	* @param bean
	* @exception BackendException
	*/
	public void delete (RMApplicationBean bean) throws BackendException {
		if (bean == null)
			throw new RMException(RMException.APPLICATION_DELETE_BEAN_NULL);
		
		// No id or an id of 0 means delete by name. Any other id means delete by the key of the
		// converted bean. In both branches a missing row is ignored rather than reported.
		if (bean.getId() == null || bean.getId() == 0) {
			if (bean.getName() == null) 
				throw new RMException(RMException.APPLICATION_DELETE_KEYS_NULL);
		
			//Logical deletion
			RMApplication logicalBean = new RMApplication();
			logicalBean.setName(bean.getName());
			
			logicalBean = (RMApplication) cntSQL.cmdHome.checkID(logicalBean, false);
			
			//Delete only if an instance exists
			if (logicalBean.getId() > 0)
				cntSQL.cmdHome.delete(logicalBean);
		}
		else {
			//Physical deletion
			RMApplication physicalBean = (RMApplication) converter.AB2HB(bean);
			
			physicalBean = (RMApplication) cntSQL.cmdHome.checkID(physicalBean, false);
			
			//Delete only if an instance exists
			if (physicalBean.getId() > 0)
				cntSQL.cmdHome.delete(physicalBean);
		}
		
	} 

	/**
	* -Modify RMApplication
	* @param bean
	* @exception BackendException
	*/
	public RMApplicationBean modify (RMApplicationBean bean) throws BackendException {
		if (bean == null)
			throw new RMException(RMException.APPLICATION_MODIFY_BEAN_NULL);
		
		if (bean.getId() == null)
			throw new RMException(RMException.APPLICATION_MODIFY_PHYSICALKEY_NULL);
		
		if (bean.getName() == null)
			throw new RMException(RMException.APPLICATION_MODIFY_LOGICKEY_NULL);
		
		RMApplication existenceBean = new RMApplication();
		existenceBean.setId(bean.getId());
		// The id must refer to an existing application. The row found here is compared below with
		// the owner of the requested name.
		existenceBean = (RMApplication) cntSQL.cmdHome.checkID(existenceBean, true);
		
		RMApplication logicalBean = new RMApplication();
		logicalBean.setName(bean.getName());
		logicalBean = (RMApplication) cntSQL.cmdHome.checkID(logicalBean, false);
		// A name already used by a different row is refused. Keeping the row's own name passes,
		// because the lookup returns this same row.
		if (logicalBean.getId() > 0 && logicalBean.getId() != existenceBean.getId())
			throw new RMException(RMException.APPLICATION_MODIFY_LOGICKEY_USED);
		
		// The id is set again from the input so that saveORupdate updates this row.
		RMApplication modifyBean = (RMApplication) converter.AB2HB(bean);
		modifyBean.setId(bean.getId());
		
		return (RMApplicationBean)converter.HB2AB((RMApplication)cntSQL.cmdHome.saveORupdate(modifyBean));
	}

	@Override
	protected ABConverter getConverter() {
		// Each call returns a new converter instance.
		return new RCConverterImpl();
	}	
}
