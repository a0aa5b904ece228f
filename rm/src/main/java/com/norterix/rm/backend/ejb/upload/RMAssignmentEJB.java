/*
 * Exposes find, insert, delete and modify for assignment beans as a stateless session bean backed
 * by RMAssignmentDAO. Each call builds a new DAO with the logger for dbUser, connects it for the
 * user returned by getReadToken().getLastModUser(), makes one DAO call, closes the connection and
 * hands back the DAO's result. On any exception the DAO and logger go to ExceptionChecker, then
 * BackendException(0) is thrown. Interceptor and AuthInterceptor run around each business method
 * in the listed order, and with bean-managed transactions the container opens no transaction for
 * these calls.
 */
package com.norterix.rm.backend.ejb.upload;

import com.norterix.rm.backend.dao.upload.RMAssignmentDAO;
import com.norterix.rm.backend.ejb.RMEJB;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.interfaces.local.upload.RMAssignmentLocal;
import com.norterix.rm.common.interfaces.remote.upload.RMAssignmentRemote;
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
 * Session Bean implementation class RMAssignmentEJB
 */
@Interceptors({ Interceptor.class, AuthInterceptor.class })
@Stateless(name = "rm.AssignmentEJB")
@TransactionManagement(TransactionManagementType.BEAN)
public class RMAssignmentEJB extends RMEJB implements RMAssignmentRemote, RMAssignmentLocal {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.\n\n";

    // Creates a new RCConverterImpl each time it is called, so converters are never shared between
    // calls.
    protected ABConverter getConverter() {
        return new RCConverterImpl();
    }

    @Override
    public BeanList<RMAssignmentBean> find(RMAssignmentBean bean, Paging paging, String token, String realm)
            throws BackendException {
        // The DAO lives only for this call; no DAO or connection is kept in a field of the pooled
        // bean.
        RMAssignmentDAO dao = new RMAssignmentDAO(getLogger(dbUser));
        try {
            // Opened before the query and tied to the last-modifying user from the read token; the
            // other three methods use identical arguments.
            dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
            BeanList<RMAssignmentBean> c = dao.find(bean, paging);
            // Runs only on success; the result is held in a local so the connection can close
            // before returning.
            dao.closeConnection();
            return c;
        } catch (Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(dbUser));
            // Reached only if ExceptionChecker.check returns normally, giving the caller a generic
            // code 0 in place of the cause.
            throw new BackendException(0);
        }
    }

    @Override
    public RMAssignmentBean insert(RMAssignmentBean bean, String token, String realm)
            throws BackendException {
        RMAssignmentDAO dao = new RMAssignmentDAO(getLogger(dbUser));
        try {
            dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
            // The returned bean is the one produced by the DAO's insert, so callers should use it
            // rather than the bean they passed in.
            RMAssignmentBean assBean = dao.insert(bean);
            dao.closeConnection();
            return assBean;
        } catch (Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(dbUser));
            throw new BackendException(0);
        }
    }

    @Override
    public void delete(RMAssignmentBean bean, String token, String realm) throws BackendException {
        RMAssignmentDAO dao = new RMAssignmentDAO(getLogger(dbUser));
        try {
            dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Nothing is returned, so a caller learns of success only from the absence of an
            // exception.
            dao.delete(bean);
            dao.closeConnection();
        } catch (Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(dbUser));
            throw new BackendException(0);
        }
    }

    @Override
    public RMAssignmentBean modify(RMAssignmentBean bean, String token, String realm)
            throws BackendException {
        RMAssignmentDAO dao = new RMAssignmentDAO(getLogger(dbUser));
        try {
            dao.setConnection(true, dbUser, getReadToken().getLastModUser(), null, getApplication());
            // Same pattern as insert: the DAO's result is returned, not the argument bean.
            RMAssignmentBean assBean = dao.modify(bean);
            dao.closeConnection();
            return assBean;
        } catch (Exception ex) {
            ExceptionChecker.check(ex, dao, getLogger(dbUser));
            // Any failure in setConnection, modify or closeConnection ends here with code 0.
            throw new BackendException(0);
        }
    }

}
