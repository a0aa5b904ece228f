/*
 * Client-side RMI-IIOP stub that forwards three operations (find, modifyStatusExportAll and
 * modifyStatusExport) to a target object reached through the ORB. Each of the three methods loops.
 * When Util.isLocal reports a co-located target, it calls the servant directly on ORB copies of
 * the arguments and results. Otherwise it marshals the arguments into a request stream, invokes it
 * and unmarshals the reply. A BackendException from the target is rethrown as itself, while other
 * failures become RemoteException subtypes that are then wrapped in EJB exceptions. The Class
 * objects used for marshalling are resolved lazily through loadClass and cached in static fields
 * shared by all methods.
 */
package com.norterix.rm.common.interfaces.remote.upload;

import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.interfaces.upload.IRMAssignmentDiscEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBException;
import javax.ejb.EJBTransactionRolledbackException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.transaction.TransactionRolledbackException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _RMAssignmentDiscRemote_Stub extends Stub implements RMAssignmentDiscRemote, Remote {

    /**
     * Repository ids that _ids reports: one for the remote interface and one for
     * IRMAssignmentDiscEJB, whose type the local path casts the servant to.
     */
    private static final String[] _type_ids = {"RMI:com.norterix.rm.common.interfaces.remote.upload.RMAssignmentDiscRemote:0000000000000000", "RMI:com.norterix.rm.common.interfaces.upload.IRMAssignmentDiscEJB:0000000000000000"};
    /**
     * Lazily filled cache of Class objects passed as the expected type when writing or reading
     * values. A null field is resolved on first use by loadClass, and there is no synchronization,
     * so racing threads may each call loadClass before one value is kept.
     */
    static java.lang.Class rmAssignmentBeanClass;
    static java.lang.Class pagingClass;
    static java.lang.Class stringClass;
    static java.lang.Class beanListClass;
    static java.lang.Class backendExceptionClass;
    static java.lang.Class irmAssignmentDiscEJBClass;

    /**
     * Returns the shared static array itself, not a copy, so callers must not modify it.
     */
    @Override
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Invokes find on the target with bean, paging, token and realm and returns its BeanList. The
     * loop restarts the whole call when no local servant is obtained or the ORB asks for
     * remarshalling.
     */
    @Override
    public BeanList find(RMAssignmentBean bean, Paging paging, String token, String realm) throws BackendException {
        try {
            while (true) {
                // The path is chosen again on every iteration, so a retry can switch between the
                // direct and the marshalled call.
                if (Util.isLocal(this)) {
                    // Asks the ORB for the co-located servant, naming IRMAssignmentDiscEJB as the
                    // type it must implement. Each non-null result is paired with
                    // _servant_postinvoke in the finally below.
                    ServantObject servantObject = this._servant_preinvoke("find", irmAssignmentDiscEJBClass != null ? irmAssignmentDiscEJBClass : (irmAssignmentDiscEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMAssignmentDiscEJB")));
                    if (servantObject == null) {
                        // no local servant available: retry the call
                        continue;
                    }
                    try {
                        // Both arguments are copied in one copyObjects call, so references shared
                        // between bean and paging stay shared in the copies, giving the servant
                        // the same pass-by-value view a marshalled call would. The String
                        // arguments are passed uncopied because they are immutable.
                        Object[] copies = Util.copyObjects(new Object[]{bean, paging}, this._orb());
                        RMAssignmentBean beanCopy = (RMAssignmentBean) copies[0];
                        Paging pagingCopy = (Paging) copies[1];
                        // The result is copied as well, so the caller never holds objects owned by
                        // the servant.
                        return (BeanList) Util.copyObject(((IRMAssignmentDiscEJB) servantObject.servant).find(beanCopy, pagingCopy, token, realm), this._orb());
                    } catch (Throwable thrown) {
                        // Exceptions are copied before rethrowing for the same reason. Only
                        // BackendException passes through as declared; anything else becomes a
                        // RemoteException through wrapException, which the outer catch turns into
                        // an EJBException or EJBTransactionRolledbackException.
                        Object thrownCopy = Util.copyObject(thrown, this._orb());
                        if (thrownCopy instanceof BackendException) {
                            throw (BackendException) thrownCopy;
                        }
                        throw Util.wrapException((Throwable) thrownCopy);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                } else {
                    InputStream in = null;
                    try {
                        try {
                            // Passing true means a reply is expected. Arguments are written in
                            // declared parameter order, which must match the order the receiving
                            // side reads them, so reordering these writes breaks the call.
                            OutputStream out = (OutputStream) this._request("find", true);
                            out.write_value((Serializable) bean, rmAssignmentBeanClass != null ? rmAssignmentBeanClass : (rmAssignmentBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean")));
                            out.write_value((Serializable) paging, pagingClass != null ? pagingClass : (pagingClass = loadClass("com.engiweb.pm.entity.Paging")));
                            // The Strings are also sent with write_value, so they go out as value
                            // types rather than plain CORBA strings.
                            out.write_value((Serializable) token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            out.write_value((Serializable) realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            in = (InputStream) this._invoke(out);
                            // The reply stream is kept in `in` so the finally block can hand it
                            // back through _releaseReply.
                            return (BeanList) in.read_value(beanListClass != null ? beanListClass : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            // An application-exception reply begins with the repository id of the
                            // thrown type, so that id is read first to decide how to unmarshal the
                            // rest.
                            String exceptionId = in.read_string();
                            // Only this id is unmarshalled as a BackendException. Any other id
                            // surfaces as UnexpectedException, a RemoteException, and so ends up
                            // wrapped in an EJBException.
                            if (!exceptionId.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw new UnexpectedException(exceptionId);
                            }

                            throw (BackendException) in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                        } catch (RemarshalException remarshalException) {
                            // The ORB requested that the request be sent again, so the loop
                            // rebuilds it from scratch.
                            continue;
                        }
                    } catch (SystemException systemException) {
                        // Converts the CORBA system exception to a RemoteException subtype. For
                        // example, TRANSACTION_ROLLEDBACK becomes TransactionRolledbackException,
                        // which the outer handler then reports as
                        // EJBTransactionRolledbackException.
                        throw Util.mapSystemException(systemException);
                    } finally {
                        // Runs on every exit, including when `in` is still null.
                        this._releaseReply(in);
                    }
                }
            }
        } catch (TransactionRolledbackException rolledbackException) {
            // Rollbacks get their own EJB type so callers can tell them apart from other remote
            // failures; the original exception is kept as the cause.
            throw new EJBTransactionRolledbackException((String) null, rolledbackException);
        } catch (RemoteException remoteException) {
            // Remote failures leave the method as an unchecked EJBException, since
            // BackendException is the only checked exception declared.
            throw new EJBException(remoteException);
        }
    }

    /**
     * Uses the same local or remote dispatch as find, but sends bean, token and realm and reads no
     * result value; it returns once a reply arrives without error.
     */
    @Override
    public void modifyStatusExportAll(RMAssignmentBean bean, String token, String realm) throws BackendException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject servantObject = this._servant_preinvoke("modifyStatusExportAll", irmAssignmentDiscEJBClass != null ? irmAssignmentDiscEJBClass : (irmAssignmentDiscEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMAssignmentDiscEJB")));
                    if (servantObject == null) {
                        // no local servant available: retry the call
                        continue;
                    }
                    try {
                        // Only the bean needs copying, so the single-object copyObject is enough
                        // here.
                        RMAssignmentBean beanCopy = (RMAssignmentBean) Util.copyObject(bean, this._orb());
                        ((IRMAssignmentDiscEJB) servantObject.servant).modifyStatusExportAll(beanCopy, token, realm);
                        return;
                    } catch (Throwable thrown) {
                        Object thrownCopy = Util.copyObject(thrown, this._orb());
                        if (thrownCopy instanceof BackendException) {
                            throw (BackendException) thrownCopy;
                        }
                        throw Util.wrapException((Throwable) thrownCopy);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                } else {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) this._request("modifyStatusExportAll", true);
                            out.write_value((Serializable) bean, rmAssignmentBeanClass != null ? rmAssignmentBeanClass : (rmAssignmentBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean")));
                            out.write_value((Serializable) token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            out.write_value((Serializable) realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            // On success the reply stream is neither read nor kept, so `in` stays
                            // null when _releaseReply runs.
                            this._invoke(out);
                            return;
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String exceptionId = in.read_string();
                            if (!exceptionId.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw new UnexpectedException(exceptionId);
                            }

                            throw (BackendException) in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                        } catch (RemarshalException remarshalException) {
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }
            }
        } catch (TransactionRolledbackException rolledbackException) {
            throw new EJBTransactionRolledbackException((String) null, rolledbackException);
        } catch (RemoteException remoteException) {
            throw new EJBException(remoteException);
        }
    }

    /**
     * Sends a whole BeanList to the target together with token and realm, with the same retry and
     * exception handling as the other two methods.
     */
    @Override
    public void modifyStatusExport(BeanList list, String token, String realm) throws BackendException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject servantObject = this._servant_preinvoke("modifyStatusExport", irmAssignmentDiscEJBClass != null ? irmAssignmentDiscEJBClass : (irmAssignmentDiscEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMAssignmentDiscEJB")));
                    if (servantObject == null) {
                        // no local servant available: retry the call
                        continue;
                    }
                    try {
                        // The list is copied as one object, so the servant works on an independent
                        // list and changes it makes are not seen by the caller.
                        BeanList listCopy = (BeanList) Util.copyObject(list, this._orb());
                        ((IRMAssignmentDiscEJB) servantObject.servant).modifyStatusExport(listCopy, token, realm);
                        return;
                    } catch (Throwable thrown) {
                        Object thrownCopy = Util.copyObject(thrown, this._orb());
                        if (thrownCopy instanceof BackendException) {
                            throw (BackendException) thrownCopy;
                        }
                        throw Util.wrapException((Throwable) thrownCopy);
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                } else {
                    InputStream in = null;
                    try {
                        try {
                            OutputStream out = (OutputStream) this._request("modifyStatusExport", true);
                            // Written with BeanList as the expected type, which shares the cache
                            // that find uses to read its result.
                            out.write_value((Serializable) list, beanListClass != null ? beanListClass : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                            out.write_value((Serializable) token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            out.write_value((Serializable) realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            this._invoke(out);
                            return;
                        } catch (ApplicationException applicationException) {
                            in = (InputStream) applicationException.getInputStream();
                            String exceptionId = in.read_string();
                            if (!exceptionId.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw new UnexpectedException(exceptionId);
                            }

                            throw (BackendException) in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                        } catch (RemarshalException remarshalException) {
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                }
            }
        } catch (TransactionRolledbackException rolledbackException) {
            throw new EJBTransactionRolledbackException((String) null, rolledbackException);
        } catch (RemoteException remoteException) {
            throw new EJBException(remoteException);
        }
    }

    /**
     * Resolves a class by name for the static caches. A missing class becomes
     * NoClassDefFoundError, an Error, so callers need no checked handling and the stub fails as if
     * linking had failed.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw new NoClassDefFoundError(notFound.getMessage());
        }
    }

}
