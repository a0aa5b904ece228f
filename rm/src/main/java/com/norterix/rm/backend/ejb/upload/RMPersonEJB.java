package com.norterix.rm.backend.ejb.upload;

import com.norterix.rm.backend.dao.upload.RMPersonDAO;
import com.norterix.rm.backend.ejb.RMEJB;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean;
import com.norterix.rm.common.interfaces.local.upload.RMPersonLocal;
import com.norterix.rm.common.interfaces.remote.upload.RMPersonRemote;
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

//Enterprise JavaBean
@Interceptors({Interceptor.class, AuthInterceptor.class})
@Stateless(name = "rm.PersonEJB")
@TransactionManagement(value = TransactionManagementType.BEAN)
public class RMPersonEJB extends RMEJB implements RMPersonRemote, RMPersonLocal {

  public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n5725-T18\n(C)Copyright Examplesoft 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

  /*
   * Public methods
   */

  @Override
  public BeanList<RMPersonBean> find(RMPersonBean bean, Paging paging, String token, String realm) throws BackendException {
    // Define the DAO
    RMPersonDAO dao = new RMPersonDAO(getLogger(dbUser));
    // Every method here builds a fresh DAO per call, and closeConnection runs only once the DAO
    // call has returned. On any exception the DAO goes to ExceptionChecker.check with the logger,
    // and if that returns, BackendException code 0 is thrown. The token and realm arguments are
    // not read in the bodies.
    try {
      // Set the connection
      dao.setConnection(true, dbUser, this.getReadToken().getLastModUser(), null, this.getApplication());
      // Call the DAO
      BeanList<RMPersonBean> objects = dao.find(bean, paging);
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
  
  // The caller gets the DAO's returned bean, which replaces the argument reference.
  @Override
  public RMPersonBean insert(RMPersonBean bean, String token, String realm) throws BackendException {
    // Define the DAO
    RMPersonDAO dao = new RMPersonDAO(getLogger(dbUser));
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

  // With no return value, success is shown only by the absence of an exception.
  @Override
  public void delete(RMPersonBean bean, String token, String realm) throws BackendException {
    // Define the DAO
    RMPersonDAO dao = new RMPersonDAO(getLogger(dbUser));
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

  // As in insert, the argument reference is overwritten with the DAO's result, so callers should
  // use the returned bean.
  @Override
  public RMPersonBean modify(RMPersonBean bean, String token, String realm) throws BackendException {
    // Define the DAO
    RMPersonDAO dao = new RMPersonDAO(getLogger(dbUser));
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

  // Unlike the other methods in this class, the connection is opened with null in place of the
  // last-modifying user from the read token.
  @Override
  public BeanList<RMParamBean> findPersonAttr(RMPersonBean bean, String position,Paging paging, String token, String realm) throws BackendException {
    // Define the DAO
    RMPersonDAO dao = new RMPersonDAO(getLogger(dbUser));
    // This starts as null but is always assigned before the only return. If the DAO call throws,
    // control ends in the catch block instead.
    BeanList<RMParamBean> toReturn = null;
    try {
      // Set the connection
      dao.setConnection(true, dbUser, null, null, this.getApplication());
      // Call the DAO
     toReturn = dao.findPersonAttr(bean,position, paging);
      // Unset connection
      dao.closeConnection();
      // Return result
     return toReturn;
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
