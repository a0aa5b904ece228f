package com.norterix.rm.backend.dao.upload;

import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.norterix.rm.backend.bean.upload.RMEntitlementHier;
import com.norterix.rm.backend.dao.RMDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * DAO for entitlements. The logical key is name, entitlement type and application id together:
 * insert and modify check it for uniqueness, and delete uses it when no id is given.
 */
public class RMEntitlementDAO extends RMDAO {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-T18\n"
			+ "(C)Copyright Example Vendor 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	/**
	 * RMEntitlementDAO constructor.
	 * @param logger: logger instance.
	 */
	public RMEntitlementDAO(ILogger logger) {
		super(logger);
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#find(com.norterix.rm.common.bean.AppBean, com.engiweb.pm.entity.Paging)
	 */
	public BeanList<RMEntitlementBean> find(RMEntitlementBean bean, Paging paging) throws BackendException {
		// A null filter becomes an empty bean, so every entitlement matches, paged.
		if(bean == null) bean = new RMEntitlementBean();
		
		RMEntitlement findBean = (RMEntitlement) converter.AB2HB(bean);
		// Sorted by name ascending; order flag 0 is the one RMOrgUnitDAO.findHier marks as
		// ascending.
		findBean.addOrder("name", 0);
		
		return converter.list2BeanList(
				cntSQL.cmdHome.findByCriteria(findBean, paging));
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#getConverter()
	 */
	@Override
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}

	/**
	 * Returns the children of parentProfile in the entitlement hierarchy that match the filter,
	 * sorted by name; with a null parentProfile, the top level (the entitlements that are nobody's
	 * child). The opened parent goes into openProfiles and its children into openProfilesId under
	 * its id; each entitlement returned goes into profilesMap under its id. Null sets and maps are
	 * left out.
	 */
	public BeanList<RMEntitlementBean> findHier(RMEntitlementBean parentProfile, HashSet<RMEntitlementBean> openProfiles, HashMap<Long,BeanList<RMEntitlementBean>> openProfilesId,
			RMEntitlementBean filter, HashMap<Long,RMEntitlementBean> profilesMap) throws BackendException {
		// ids of the children of the parent (of any parent, for the top level)
		RMEntitlementHier link = new RMEntitlementHier();
		if(parentProfile != null)
			link.setParentId(parentProfile.getId());
		link.setObjReturn("childId");
		HashSet<Object> childIds = new HashSet<Object>(cntSQL.cmdHome.findByCriteria(link));
		
		// the entitlements of the filter, of which the children (or the top level) are kept
		RMEntitlement findBean = (RMEntitlement) converter.AB2HB(filter == null ? new RMEntitlementBean() : filter);
		findBean.addOrder("name", 0);
		BeanList<RMEntitlementBean> all = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
		BeanList<RMEntitlementBean> result = new BeanList<RMEntitlementBean>();
		for(RMEntitlementBean current : all) {
			if(childIds.contains(current.getId()) == (parentProfile != null)) {
				result.add(current);
				if(profilesMap != null)
					profilesMap.put(current.getId(), current);
			}
		}
		
		if(parentProfile != null) {
			if(openProfiles != null)
				openProfiles.add(parentProfile);
			if(openProfilesId != null)
				openProfilesId.put(parentProfile.getId(), result);
		}
		return result;
	}


	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#insert(com.norterix.rm.common.bean.AppBean)
	 */
	public RMEntitlementBean insert(RMEntitlementBean bean) throws BackendException {
		// check if bean is not NULL
		if(bean == null)
			throw new RMException(RMException.ENTITLEMENT_INSERT_BEAN_NULL);
		// check if id is valorised (only for auto increment id)
		if(bean.getId() != null)
			throw new RMException(RMException.ENTITLEMENT_INSERT_PHYSICALKEY_NOTNULL);
		// check field not null or empty
		if(bean.getName() == null)
			throw new RMException(RMException.ENTITLEMENT_INSERT_NAME_NULL);
		if(bean.getEntitlementType() == null)
			throw new RMException(RMException.ENTITLEMENT_INSERT_INTTYPE_NULL);
		if(bean.getApplication_id() == null)
			throw new RMException(RMException.ENTITLEMENT_INSERT_APPLICATION_NULL);
		
		// uniqueness of insert bean
		RMEntitlement logicalBean = new RMEntitlement();
		logicalBean.setName(bean.getName());
		logicalBean.setEntitlementType(bean.getEntitlementType());
		logicalBean.setApplicationId(bean.getApplication_id());

		// Looks up by the logical key only. A positive id in the result means another row already
		// has this key.
		logicalBean = (RMEntitlement) cntSQL.cmdHome.checkID(logicalBean, false);
		if(logicalBean.getId() > 0L) throw new RMException(RMException.ENTITLEMENT_INSERT_LOGICALKEY_USED);

		// insert
		RMEntitlement insertBean = (RMEntitlement) converter.AB2HB(bean);	
		// The id was checked to be null above, so this stores a new row. The stored entity is
		// converted back for the caller.
		RMEntitlement res = (RMEntitlement) this.cntSQL.cmdHome.saveORupdate(insertBean);
		
		return (RMEntitlementBean) converter.HB2AB(res);
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#delete(com.norterix.rm.common.bean.AppBean)
	 */
	public void delete(RMEntitlementBean bean) throws BackendException {
		// check bean not null
		if(bean == null)
			throw new RMException(RMException.ENTITLEMENT_DELETE_BEAN_NULL);
		
		// check if id is not valorised
		if(bean.getId() == null) {
			// check if necessary field valorised
			if( bean.getName() == null || bean.getApplication_id() == null || bean.getEntitlementType() == null )
				throw new RMException(RMException.ENTITLEMENT_DELETE_KEYS_NULL);
			
			// cancella il valore logico
			RMEntitlement logicalBean = new RMEntitlement();
			logicalBean.setName(bean.getName());
			logicalBean.setApplicationId(bean.getApplication_id());
			logicalBean.setEntitlementType(bean.getEntitlementType());
			
			// If no row has this logical key, nothing is deleted and no error is raised.
			logicalBean = (RMEntitlement) cntSQL.cmdHome.checkID(logicalBean, false);
			if(logicalBean.getId() > 0) {
				cntSQL.cmdHome.delete(logicalBean);
			}
		} else {
			// cancella il valore fisico
			RMEntitlement physicalBean = (RMEntitlement) converter.AB2HB(bean);
			// The row is read again by the converted bean first, so an unknown id deletes nothing
			// and raises no error.
			physicalBean = (RMEntitlement) cntSQL.cmdHome.checkID(physicalBean, false);
			if(physicalBean.getId() > 0)
				cntSQL.cmdHome.delete(physicalBean);
		}
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#modify(com.norterix.rm.common.bean.AppBean)
	 */
	public RMEntitlementBean modify(RMEntitlementBean bean) throws BackendException {
		// check bean not null
		if(bean == null)
			throw new RMException(RMException.ENTITLEMENT_MODIFY_BEAN_NULL);
		// check id
		if(bean.getId() == null)
			throw new RMException(RMException.ENTITLEMENT_MODIFY_PHYSICALKEY_NULL);
		// check field not null or empty
		if(bean.getName() == null)
			throw new RMException(RMException.ENTITLEMENT_MODIFY_NAME_NULL);
		if(bean.getEntitlementType() == null)
			throw new RMException(RMException.ENTITLEMENT_MODIFY_INTTYPE_NULL);
		if(bean.getApplication_id() == null)
			throw new RMException(RMException.ENTITLEMENT_MODIFY_APPLICATION_NULL);
		// check existence
		RMEntitlement existenceBean = new RMEntitlement();
		existenceBean.setId(bean.getId());
		// The id must refer to a stored row. That row's id is used below to tell a real clash from
		// the row being modified.
		existenceBean = (RMEntitlement) cntSQL.cmdHome.checkID(existenceBean, true);
		// uniqueness of logical key
		RMEntitlement logicalBean = new RMEntitlement();
		
		logicalBean.setName(bean.getName());
		logicalBean.setApplicationId(bean.getApplication_id());
		logicalBean.setEntitlementType(bean.getEntitlementType());
		
		logicalBean = (RMEntitlement) cntSQL.cmdHome.checkID(logicalBean, false);
		// A match on the logical key is allowed only when it is the same row being modified.
		if(logicalBean.getId() > 0 && logicalBean.getId() != existenceBean.getId()) throw new RMException(RMException.ENTITLEMENT_MODIFY_LOGICALKEY_USED);
		// modifica
		RMEntitlement modifyBean = (RMEntitlement) converter.AB2HB(bean);
		return (RMEntitlementBean) converter.HB2AB((RMEntitlement) cntSQL.cmdHome.saveORupdate(modifyBean));
	}

	/**
	 * findEntitlementAttr
	 * @param bean
	 * @param pos
	 * @param paging
	 * @return
	 * @throws BackendException
	 */
	public BeanList<RMParamBean> findEntitlementAttr(RMEntitlementBean bean, String pos, Paging paging) throws BackendException {
		// pos picks the attribute column by suffix. For example, pos "3" queries and returns
		// attr3. A null bean searches all entitlements.
		RMEntitlement e = new RMEntitlement();
		if(bean != null) {
			e = (RMEntitlement) converter.AB2HB(bean);
		}
		e.addCriteria("attr" + pos, null, 5);
		// Only that column's values come back, so each result element is cast to String below.
		e.setObjReturn("attr" + pos);
		
		List<?> result = cntSQL.cmdHome.findByCriteria(e, paging);
		BeanList<RMParamBean> lista = new BeanList<RMParamBean>();
		// the first element of the result holds the paging
		if(result.size()>0){
			// Removed only when present. On an empty result, the caller's paging is kept and not
			// attached.
			paging = (Paging)result.get(0);
			result.remove(0);
		}
		for (Object object : result) {
			RMParamBean sel = new RMParamBean();
			sel.setName((String)object);
			lista.add(sel);
		}
		// Paging is attached only when at least one value was found.
		if (!lista.isEmpty()) {
			lista.setPaging(paging);
		}
		
		return lista;
	}
	
	/**
	 * Finds parent-child entitlement links. The bean's own fields filter the parent; its child_*
	 * fields filter the child.
	 */
	public BeanList<RMEntitlementBean> findEntitlementHier(RMEntitlementBean bean, Paging paging) throws BackendException {
		if(bean == null) bean = new RMEntitlementBean();
		
		RMEntitlementHier findBean = new RMEntitlementHier();
		// set the father
		findBean.setParent((RMEntitlement) converter.AB2HB(bean));
		// set the son
		RMEntitlement childBean = new RMEntitlement();
		childBean.setName(bean.getChild_name());
		childBean.setEntitlementType(bean.getChild_entitlementType());
		RMApplication childapplication = new RMApplication();
		childapplication.setName(bean.getChild_application_name());
		// The child application id goes both on the nested application and on the child
		// entitlement, so either can be matched.
		childapplication.setId(bean.getChild_application_id());
		childBean.setApplication(childapplication);
		childBean.setApplicationId(bean.getChild_application_id());
		findBean.setChild(childBean);
		// list return
		List<RMEntitlementHier> listToReturn  = cntSQL.cmdHome.findByCriteria(findBean, paging); 

		// The rows are RMEntitlementHier links, so the target bean type is passed in explicitly.
		return converter.list2BeanList(listToReturn, new RMEntitlementBean());
	}
}
