package com.norterix.rm.backend.ejb.upload;

import com.norterix.rm.backend.dao.upload.RMOrgUnitDAO;
import com.norterix.rm.backend.ejb.RMEJB;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.interfaces.local.upload.RMOrgUnitLocal;
import com.norterix.rm.common.interfaces.remote.upload.RMOrgUnitRemote;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.toolkit.business.interceptors.AuthInterceptor;
import com.engiweb.toolkit.business.interceptors.Interceptor;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.utility.ExceptionChecker;

import java.util.HashMap;

import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.interceptor.Interceptors;

//Enterprise JavaBean
@Interceptors({Interceptor.class, AuthInterceptor.class})
@Stateless(name = "rm.OrgUnitEJB")
@TransactionManagement(value = TransactionManagementType.BEAN)
public class RMOrgUnitEJB extends RMEJB implements RMOrgUnitRemote, RMOrgUnitLocal {

  public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n5725-T18\n(C)Copyright Examplesoft 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  /*
   * Public methods
   */

  @Override
  public BeanList<RMOrgUnitBean> find(RMOrgUnitBean bean, Paging paging, String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    // Each method here builds a fresh DAO per call, since none is kept as a field of this
    // stateless bean. The connection is opened with the last-modifying user taken from the read
    // token. The token and realm arguments are never read in the method bodies.
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      BeanList<RMOrgUnitBean> objects = dao.find(bean, paging);
      // Unset connection
      dao.closeConnection();
      // Return result
      return objects;
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }

  // The id is passed to the DAO unchecked, so whatever the DAO returns for a null or unknown id
  // reaches the caller unchanged.
  @Override
  public RMOrgUnitBean findById(Long id, String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      RMOrgUnitBean bean = dao.findById(id);
      // Unset connection
      dao.closeConnection();
      // Return result
      return bean;
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }

  // The Paging argument is handed through untouched, so any limits the caller sets apply as given.
  @Override
  public BeanList<RMOrgUnitBean> findHier(RMOrgUnitBean bean, Paging p, String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      BeanList<RMOrgUnitBean> objects = dao.findHier(bean, p);
      // Unset connection
      dao.closeConnection();
      // Return result
      return objects;
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }

  // No criteria are taken, and the DAO result is returned as it comes.
  @Override
  public RMOrgUnitBean getRoot(String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      RMOrgUnitBean bean = dao.getRoot();
      // Unset connection
      dao.closeConnection();
      // Return result
      return bean;
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }

  @Override
  public BeanList<RMOrgUnitBean> getPath(RMOrgUnitBean bean, String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      BeanList<RMOrgUnitBean> objects = dao.getPath(bean);
      // Unset connection
      dao.closeConnection();
      // Return result
      return objects;
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }

  // The value is boxed, so a null from the DAO passes straight through to the caller.
  @Override
  public Integer findMaxLevel(String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      Integer object = dao.findMaxLevel();
      // Unset connection
      dao.closeConnection();
      // Return result
      return object;
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }
  
  // The bean reference is replaced by the DAO's return value, so callers should use the returned
  // bean rather than the one they passed in.
  @Override
  public RMOrgUnitBean insert(RMOrgUnitBean bean, String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      bean = dao.insert(bean);
      // Unset connection
      dao.closeConnection();
      // Return result
      return bean;
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }

  // Nothing is returned, so success is signalled only by the absence of an exception.
  @Override
  public void delete(RMOrgUnitBean bean, String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      dao.delete(bean);
      // Unset connection
      dao.closeConnection();
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }
  
  // As in insert, the caller must take the returned bean, since the argument reference is
  // overwritten with the DAO's result.
  @Override
  public RMOrgUnitBean modify(RMOrgUnitBean bean, String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      bean = dao.modify(bean);
      // Unset connection
      dao.closeConnection();
      // Return result
      return bean;
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }
  
  // The result is a HashMap, so its iteration order carries no meaning and callers must not depend
  // on it.
  @Override
  public HashMap<OrgUnit, OrgUnit> prepareOrgUnitTree(String token, String realm) throws BackendException {
    // Define the DAO
    RMOrgUnitDAO dao = new RMOrgUnitDAO(getLogger(dbUser));
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      HashMap<OrgUnit, OrgUnit> unorderedHashMap = dao.prepareOrgUnitTree();
      // Unset connection
      dao.closeConnection();
      // Return result
      return unorderedHashMap;
    } catch (Exception e) {
      // Do exception check
      ExceptionChecker.check(e, dao, getLogger(dbUser));
      // By default handle a unknown error
      throw new BackendException(0);
    }
  }

  // A new converter is built on every call and no instance is cached.
  protected ABConverter getConverter() {
    return new RCConverterImpl();
  }
  
}
