package com.norterix.rm.backend.dao;

import com.norterix.rm.backend.bean.RMParam;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.errorhandling.RMException;
import com.norterix.rm.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Manage a parameters DAO.
 * 
 */
public class RMParamDAO extends RMDAO {
  public static final String COPYRIGHT = "Licensed Materials - Property of ExampleCo\n" +
		    "5725-T18\n" +
		    "(C)Copyright ExampleCo 2014-2016.\n" +
		    "US Government Users Restricted Rights - Use, duplication or\n" +
		    "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";

  protected Boolean[] user_flg_usage = { false, false, false, false, false, false, false, false, false, false };

  /**
   * @param logger
   */
  public RMParamDAO(ILogger logger) {
    super(logger);
  }

  /**
   * Return parameter list
   * 
   * @param filter
   * @param p
   * @return
   * @throws BackendException
   */
  public BeanList<RMParamBean> find(RMParamBean filter, Paging p) throws BackendException {
    // A null filter is replaced by an empty bean, so the search still runs with no field set.
    if (filter == null) {
      filter = new RMParamBean();
    }
    // The composite key is cleared before sorting is added. Results always come back ordered by
    // type, then by name.
    RMParam hbFilter = (RMParam) converter.AB2HB(filter);
    hbFilter.setCompositeKey(null);
    hbFilter.addOrder("type", 0);
    hbFilter.addOrder("name", 0);
    if (p != null) {
      return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(hbFilter, p));
    } else {
      return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(hbFilter));
    }
  }

  /**
   * Returns the entitlement attribute list as an attribute map.
   * 
   * @return the entitlement attribute list as an attribute map
   * @throws BackendException
   */
  public HashMap<String, RMParamBean> findEntitlementAttributeMap() throws BackendException {
    RMParamBean filter = new RMParamBean();
    filter.setType(Parameters.entitlementAttributes);
    return findAttributeMap(filter);
  }

  /**
   * Returns the user attribute list as an attribute map.
   * 
   * @return the user attribute list as an attribute map
   * @throws BackendException
   */
  public HashMap<String, RMParamBean> findPersonAttributeMap() throws BackendException {
    RMParamBean filter = new RMParamBean();
    filter.setType(Parameters.personAttributes);
    return findAttributeMap(filter);
  }

  /**
   * Returns the attribute list as an attribute map.
   * 
   * @param filter the filter to select the types of attributes
   * @return the attribute list as an attribute map
   * @throws BackendException
   */
  public HashMap<String, RMParamBean> findAttributeMap(RMParamBean filter) throws BackendException {
    // Paging is built with Integer.MAX_VALUE, so the map is not limited to a smaller page of
    // matches.
    BeanList<RMParamBean> paramBeanList = find(filter, new Paging(Integer.MAX_VALUE));
    HashMap<String, RMParamBean> toReturn = new HashMap<String, RMParamBean>();
    for (RMParamBean current : paramBeanList) {
      // Entries are keyed by name only. If the filter spans several types and a name repeats, the
      // later entry in type/name order overwrites the earlier one.
      toReturn.put(current.getName(), current);
    }
    return toReturn;
  }

  /**
   * Add parameter on DataBase
   * 
   * @param bean
   * @return
   */
  public RMParamBean insert(RMParamBean bean) throws BackendException {
    if (bean == null) {
      throw new RMException(RMException.RMPARAM_INSERT_BEAN_NULL);
    }
    if (bean.getType() == null) {
      throw new RMException(RMException.RMPARAM_INSERT_TYPE_NULL);
    }
    if (bean.getName() == null) {
      throw new RMException(RMException.RMPARAM_INSERT_NAME_NULL);
    }
    // Validation
    RMParam logicalBean = new RMParam();
    logicalBean.setType(bean.getType());
    logicalBean.setName(bean.getName());
    // A row with the same type and name must not exist yet. A returned id above zero is taken as a
    // duplicate.
    logicalBean = (RMParam) cntSQL.cmdHome.checkID(logicalBean, false);
    if (logicalBean.getId() > 0) {
      throw new RMException(RMException.RMPARAM_INSERT_LOGICALKEY_USED);
    }
    // Insert
    return (RMParamBean) converter.HB2AB((RMParam) cntSQL.cmdHome.saveORupdate(converter.AB2HB(bean)));
  }

  /**
   * Remove parameter from DataBase
   * 
   * @param bean
   * @return
   * @throws BackendException
   */
  public void delete(RMParamBean bean) throws BackendException {
    // Error checks
    if (bean == null) {
      throw new RMException(RMException.RMPARAM_DELETE_BEAN_NULL);
    }
    // Without an id, the row is looked up by type and name. The type may still be null here.
    if (bean.getId() == null) {
      if (bean.getName() == null) {
        throw new RMException(RMException.RMPARAM_DELETE_KEYS_NULL);
      } else {
        // Get bean by name
        RMParam logicalBean = new RMParam();
        logicalBean.setType(bean.getType());
        logicalBean.setName(bean.getName());
        logicalBean = (RMParam) cntSQL.cmdHome.checkID(logicalBean, false);
        // Delete bean by name
        if (logicalBean.getId() > 0) {
          cntSQL.cmdHome.delete(logicalBean);
        }
      }
    } else {
      // Get bean by ID
      RMParam physicalBean = new RMParam();
      physicalBean.setId(bean.getId());
      physicalBean = (RMParam) cntSQL.cmdHome.checkID(physicalBean, false);
      // Delete bean by ID
      if (physicalBean.getName() != null) {
        cntSQL.cmdHome.delete(physicalBean);
      }
    }
  }

  /**
   * Delete all entries of the given type
   * 
   * @param type the type
   * @throws BackendException
   */
  public void deleteByType(Integer type) throws BackendException {
    RMParam beanFind = new RMParam();
    beanFind.setType(type);
    // Rows of the type are loaded and deleted one by one.
    List<?> list = cntSQL.cmdHome.findByCriteria(beanFind);
    Iterator<?> iter = list.iterator();
    while (iter.hasNext()) {
      Object bean = iter.next();
      cntSQL.cmdHome.delete(bean);
    }
  }

  /**
   * Update parameter on DB
   * 
   * @param bean
   * @return
   * @throws BackendException
   */
  public void modifyBL(BeanList<RMParamBean> beanList) throws BackendException {
    // A null or empty list does nothing. The first bean that fails validation throws, and the
    // beans after it are not processed.
    if (beanList != null && !beanList.isEmpty()) {
      for (RMParamBean current : beanList) {
        modify(current);
      }
    }
  }

  /**
   * Update parameter on DB
   * 
   * @param bean
   * @return
   * @throws BackendException
   */
  public RMParamBean modify(RMParamBean bean) throws BackendException {
    // Checks on bean
    if (bean == null) {
      throw new RMException(RMException.RMPARAM_MODIFY_BEAN_NULL);
    }
    if (bean.getType() == null) {
      throw new RMException(RMException.RMPARAM_MODIFY_TYPE_NULL);
    }
    if (bean.getName() == null) {
      throw new RMException(RMException.RMPARAM_MODIFY_NAME_NULL);
    }
    // Bean Exists
    RMParam logicalBean = (RMParam) converter.AB2HB(bean);
    logicalBean.setValue(null);
    logicalBean = (RMParam) cntSQL.cmdHome.checkID(logicalBean, false);
    logicalBean.setValue(bean.getValue());
    // Update
    return (RMParamBean) converter.HB2AB((RMParam) cntSQL.cmdHome.saveORupdate(logicalBean));
  }

  @Override
  protected ABConverter getConverter() {
    return new RCConverterImpl();
  }

  /**
   * Maps name to value for type 5 parameters whose name is listed in Parameters.attributesUserErc.
   * Listed names with no stored row are absent from the map.
   */
  public HashMap<String, String> getUserErcValues() throws BackendException {
    HashMap<String, String> toReturn = new HashMap<String, String>();
    RMParam findBean = new RMParam();
    findBean.setCompositeKey(null);
    findBean.setType(Parameters.personAttributes);
    findBean.addOrder("type", 0);
    findBean.addOrder("name", 0);

    // The array is copied into a list so that contains() can be used for the name test.
    List<String> attUE = new ArrayList<String>(Parameters.attributesUserErc.length);
    for (int i = 0; i < Parameters.attributesUserErc.length; i++) {
      attUE.add(Parameters.attributesUserErc[i]);
    }
    List<?> paramList = cntSQL.cmdHome.findByCriteria(findBean);
    for (int i = 0; i < paramList.size(); i++) {
      String defName = ((RMParam)paramList.get(i)).getName();
      String defValue = ((RMParam)paramList.get(i)).getValue();
      if (attUE.contains(defName)) {
        toReturn.put(defName, defValue);
      }
    }
    return toReturn;
  }

}
