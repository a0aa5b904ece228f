/*
 * Client-side RMI-IIOP proxy for the org-unit service: each business method either sends a CORBA
 * request to a remote object or, when the target lives in the same ORB, calls the local servant
 * directly. On the remote path, arguments are written to an output stream in declaration order and
 * the reply is read back as a value. On the local path, mutable arguments and results are copied
 * to keep by-value semantics. Every method loops until it returns or throws, retrying on remarshal
 * or when no local servant is available. The static Class fields are a lazily filled cache used by
 * both paths.
 */
package com.norterix.rm.common.interfaces.remote.upload;

import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.HashMap;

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

/**
 * Stub supplies the ORB plumbing used below (_request, _invoke, _releaseReply, _servant_preinvoke,
 * _servant_postinvoke and _orb), and implementing RMOrgUnitRemote lets callers use an instance as
 * the business interface without knowing whether calls cross the wire.
 */
public class _RMOrgUnitRemote_Stub extends Stub implements RMOrgUnitRemote, Remote {

    /**
     * Repository ids of the interfaces this reference supports, most derived first: the remote
     * interface, then the business interface it extends. The ORB compares these strings when
     * narrowing or type-checking, so they must match the server's ids exactly.
     */
    private static final String[] _type_ids =
    { "RMI:com.norterix.rm.common.interfaces.remote.upload.RMOrgUnitRemote:0000000000000000",
        "RMI:com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB:0000000000000000" };

    @Override
    public String[] _ids() {
        // Returns the shared static array itself, so any change a caller makes to its elements
        // would alter the ids reported by every instance of this class.
        return _type_ids;
    }

    /**
     * Sends an org-unit bean for modification and returns the bean the server hands back. Changes
     * the server makes to the argument never reach the caller's object on either path, because the
     * argument is serialized remotely and copied locally, so only the returned bean reflects them.
     */
    @Override
    public RMOrgUnitBean modify(RMOrgUnitBean bean, String token, String realm)
            throws BackendException {
        // The outer try covers the whole retry loop, so RemoteExceptions raised on either branch
        // leave the method as unchecked EJB exceptions. TransactionRolledbackException is caught
        // before RemoteException because it is a subclass of it, and the reverse order would not
        // compile.
        try {
            // Exits only through a return or a throw; RemarshalException and a null servant both
            // fall through to another pass.
            while (true) {
                // Re-evaluated on every pass, so a retry can switch between the remote and local
                // branch if the reference's locality changes.
                if (!Util.isLocal(this)) {
                    try {
                        // The operation name must match what the server side dispatches on, and
                        // true asks for a reply, which is needed to get the return value or an
                        // exception back.
                        OutputStream out = (OutputStream) _request("modify", true);
                        // Arguments are written in the order bean, token, realm. The receiving
                        // side reads them in the same order, so adding, removing or reordering
                        // parameters must happen on both sides together.
                        out.write_value((Serializable) bean,
                                (rmOrgUnitBeanClass != null ? rmOrgUnitBeanClass
                                        : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                        out.write_value((Serializable) token,
                                (stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        // Declared outside the inner try so the finally block can release
                        // whichever stream was obtained, either the normal reply or the exception
                        // reply; it stays null if _invoke itself throws.
                        InputStream in = null;
                        try {
                            in = (InputStream) _invoke(out);
                            // read_value uses the expected class to unmarshal the value; a bean
                            // the server returned as null comes back as null.
                            RMOrgUnitBean bean0 = (RMOrgUnitBean) in.read_value(
                                    (rmOrgUnitBeanClass != null ? rmOrgUnitBeanClass
                                            : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                            return bean0;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            // An application exception reply begins with the repository id of the
                            // thrown exception, followed by the exception value itself, so the id
                            // must be read before the value.
                            String id = in.read_string();
                            // Only one exception type is recognized, by exact string match. Any
                            // other id becomes an UnexpectedException, which is a RemoteException,
                            // so the outer handler rethrows it as an EJBException carrying that id
                            // as the cause message.
                            if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            // Returns the reply stream to the ORB. It also runs before a
                            // RemarshalException retry, so each pass releases its own reply before
                            // a new request is built.
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        // CORBA runtime failures are converted into RemoteException subclasses.
                        // TRANSACTION_ROLLEDBACK maps to TransactionRolledbackException and so
                        // ends as EJBTransactionRolledbackException; others, such as a
                        // communication failure, end as EJBException.
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    // Asks the ORB for the co-located servant, passing the business interface as
                    // the expected type. A null result means the servant cannot be used in-process
                    // for this call.
                    ServantObject so = _servant_preinvoke("modify",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    // Goes round the loop again, where isLocal is checked afresh and the remote
                    // branch may be taken instead.
                    if (so == null)
                        continue;
                    try {
                        // The bean is copied before the servant sees it, so the servant cannot
                        // mutate the caller's object, just as if it had been serialized. token and
                        // realm are Strings and immutable, so they are passed as they are.
                        RMOrgUnitBean bean0 = (RMOrgUnitBean) Util.copyObject(bean, _orb());
                        RMOrgUnitBean _result = ((IRMOrgUnitEJB) so.servant).modify(bean0, token,
                                realm);
                        // The result is copied as well, so the caller and the servant never share
                        // one mutable bean after the call.
                        return (RMOrgUnitBean) Util.copyObject(_result, _orb());
                    } catch (Throwable exception) {
                        // Copying the thrown object keeps the servant's exception instance, and
                        // anything it references, separate from what the caller receives.
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            // BackendException is declared by the business interface and passes
                            // through unchanged, matching the remote branch where it is
                            // unmarshalled and rethrown.
                            throw (BackendException) ex0;
                        }
                        // wrapException turns any other throwable into the form a remote caller
                        // would see; a RemoteException produced here is caught by the outer
                        // handler and becomes an EJBException.
                        throw Util.wrapException(ex0);
                    } finally {
                        // Each non-null _servant_preinvoke must be paired with this call. Being in
                        // finally, it runs on a normal return and on every throw from the try or
                        // its catch.
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            // The message is null and the original exception is the cause, so callers see the
            // rollback as an EJB exception without losing the underlying detail.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            // Any remaining RemoteException, including UnexpectedException and mapped CORBA
            // failures, becomes an unchecked EJBException with the original as its cause.
            throw new EJBException(ex);
        }
    }

    /**
     * Takes only Strings and returns an Integer, all immutable, so the local branch below passes
     * arguments and result through without copying.
     */
    @Override
    public Integer findMaxLevel(String token, String realm) throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    try {
                        // The request layout here is token then realm, with no bean; the server
                        // reads the two strings in that order.
                        OutputStream out = (OutputStream) _request("findMaxLevel", true);
                        out.write_value((Serializable) token, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        InputStream in = null;
                        try {
                            in = (InputStream) _invoke(out);
                            // The Integer is read as a boxed value, so the server may return null
                            // and the caller must be ready for it.
                            Integer _result = (Integer) in.read_value((integerClass != null
                                    ? integerClass
                                    : (integerClass = loadClass("java.lang.Integer"))));
                            return _result;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            String id = in.read_string();
                            if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            // Reached for any exception id other than the backend one; the id
                            // string becomes the exception message for diagnosis.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("findMaxLevel",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    // A null servant sends control back to the top of the loop instead of failing
                    // the call.
                    if (so == null)
                        continue;
                    try {
                        // No Util.copyObject calls are needed: Strings and Integer cannot be
                        // changed, so sharing them with the servant is harmless.
                        Integer _result = ((IRMOrgUnitEJB) so.servant).findMaxLevel(token, realm);
                        return _result;
                    } catch (Throwable exception) {
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            throw (BackendException) ex0;
                        }
                        throw Util.wrapException(ex0);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /**
     * Searches with a filter bean and paging settings and returns a BeanList; four values are
     * marshalled, filter first and realm last.
     */
    @Override
    public BeanList find(RMOrgUnitBean filter, Paging paging, String token, String realm)
            throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    try {
                        OutputStream out = (OutputStream) _request("find", true);
                        out.write_value((Serializable) filter,
                                (rmOrgUnitBeanClass != null ? rmOrgUnitBeanClass
                                        : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                        // Paging is written with its own class as the expected type, separately
                        // cached in pagingClass.
                        out.write_value((Serializable) paging,
                                (pagingClass != null ? pagingClass
                                        : (pagingClass = loadClass("com.engiweb.pm.entity.Paging"))));
                        out.write_value((Serializable) token,
                                (stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        InputStream in = null;
                        try {
                            in = (InputStream) _invoke(out);
                            // The list is unmarshalled as one value, so its elements come back as
                            // part of that same value.
                            BeanList _result = (BeanList) in.read_value((beanListClass != null
                                    ? beanListClass
                                    : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList"))));
                            return _result;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            String id = in.read_string();
                            if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            // As in the other methods, an unknown exception id leads to
                            // UnexpectedException and then EJBException.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("find",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    if (so == null)
                        continue;
                    try {
                        // Copying filter and paging in a single copyObjects call keeps identity
                        // shared between them: if both referenced the same object, the copies
                        // still reference one common copy rather than two separate ones.
                        Object[] _copy_args = Util.copyObjects(new Object[]
                        { filter, paging }, _orb());
                        // The copies come back in the same order as the array passed in, index 0
                        // for filter and index 1 for paging.
                        RMOrgUnitBean filter0 = (RMOrgUnitBean) _copy_args[0];
                        Paging paging0 = (Paging) _copy_args[1];
                        BeanList _result = ((IRMOrgUnitEJB) so.servant).find(filter0, paging0, token,
                                realm);
                        // The returned list is copied so later changes on either side do not
                        // affect the other.
                        return (BeanList) Util.copyObject(_result, _orb());
                    } catch (Throwable exception) {
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            throw (BackendException) ex0;
                        }
                        throw Util.wrapException(ex0);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /**
     * Looks up one org unit by its key and returns the bean, or whatever null the server returns.
     */
    @Override
    public RMOrgUnitBean findById(Long id, String token, String realm)
            throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    try {
                        OutputStream out = (OutputStream) _request("findById", true);
                        // The Long key is written as a boxed value, so a null id is transmitted as
                        // null rather than failing here.
                        out.write_value((Serializable) id, (longClass != null ? longClass
                                : (longClass = loadClass("java.lang.Long"))));
                        out.write_value((Serializable) token, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        InputStream in = null;
                        try {
                            in = (InputStream) _invoke(out);
                            RMOrgUnitBean _result = (RMOrgUnitBean) in.read_value((rmOrgUnitBeanClass != null
                                    ? rmOrgUnitBeanClass
                                    : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                            return _result;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            // Named _id because the method parameter already uses the name id.
                            String _id = in.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            // The unknown repository id becomes the message of the
                            // UnexpectedException.
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("findById",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    if (so == null)
                        continue;
                    try {
                        // The id is passed without copying because Long is immutable; only the
                        // returned bean needs copying.
                        RMOrgUnitBean _result = ((IRMOrgUnitEJB) so.servant).findById(id, token, realm);
                        return (RMOrgUnitBean) Util.copyObject(_result, _orb());
                    } catch (Throwable exception) {
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            throw (BackendException) ex0;
                        }
                        throw Util.wrapException(ex0);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /**
     * Sends a bean and gets back a BeanList. Both argument and result are copied on the local
     * path, just as in modify and insert.
     */
    @Override
    public BeanList getPath(RMOrgUnitBean bean, String token, String realm)
            throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    try {
                        // Operation name getPath selects the server method; the layout is bean,
                        // token, realm, the same as modify.
                        OutputStream out = (OutputStream) _request("getPath", true);
                        out.write_value((Serializable) bean,
                                (rmOrgUnitBeanClass != null ? rmOrgUnitBeanClass
                                        : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                        out.write_value((Serializable) token,
                                (stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        InputStream in = null;
                        try {
                            in = (InputStream) _invoke(out);
                            BeanList _result = (BeanList) in.read_value((beanListClass != null
                                    ? beanListClass
                                    : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList"))));
                            return _result;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            String id = in.read_string();
                            if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            // Any exception other than the backend one ends as an
                            // UnexpectedException and then an EJBException.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("getPath",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    if (so == null)
                        continue;
                    try {
                        // Copies the argument bean before the servant can change it.
                        RMOrgUnitBean bean0 = (RMOrgUnitBean) Util.copyObject(bean, _orb());
                        BeanList _result = ((IRMOrgUnitEJB) so.servant).getPath(bean0, token, realm);
                        // The list is copied before returning, so the servant keeps no live
                        // reference into the caller's result.
                        return (BeanList) Util.copyObject(_result, _orb());
                    } catch (Throwable exception) {
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            throw (BackendException) ex0;
                        }
                        throw Util.wrapException(ex0);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /**
     * Has the same parameters and marshalling as find; only the operation name differs, so the
     * server routes it to a different method.
     */
    @Override
    public BeanList findHier(RMOrgUnitBean filter, Paging paging, String token, String realm)
            throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    try {
                        // A typo in this name would send the request to another operation or fail
                        // on the server, since dispatch is by this string.
                        OutputStream out = (OutputStream) _request("findHier", true);
                        out.write_value((Serializable) filter,
                                (rmOrgUnitBeanClass != null ? rmOrgUnitBeanClass
                                        : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                        out.write_value((Serializable) paging,
                                (pagingClass != null ? pagingClass
                                        : (pagingClass = loadClass("com.engiweb.pm.entity.Paging"))));
                        out.write_value((Serializable) token,
                                (stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        InputStream in = null;
                        try {
                            in = (InputStream) _invoke(out);
                            // The reply is read with the BeanList class, as in find and getPath.
                            BeanList _result = (BeanList) in.read_value((beanListClass != null
                                    ? beanListClass
                                    : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList"))));
                            return _result;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            String id = in.read_string();
                            if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("findHier",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    if (so == null)
                        continue;
                    try {
                        // Both inputs are copied in one call so any identity shared between filter
                        // and paging is kept in the copies.
                        Object[] _copy_args = Util.copyObjects(new Object[]
                        { filter, paging }, _orb());
                        RMOrgUnitBean filter0 = (RMOrgUnitBean) _copy_args[0];
                        Paging paging0 = (Paging) _copy_args[1];
                        BeanList _result = ((IRMOrgUnitEJB) so.servant).findHier(filter0, paging0, token,
                                realm);
                        // The result copy separates the caller's list from the servant's.
                        return (BeanList) Util.copyObject(_result, _orb());
                    } catch (Throwable exception) {
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            throw (BackendException) ex0;
                        }
                        throw Util.wrapException(ex0);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /**
     * Sends a new bean for insertion and returns the bean from the server. Since the argument is
     * copied or serialized, any values the server assigns appear only in the returned bean, not in
     * the caller's argument.
     */
    @Override
    public RMOrgUnitBean insert(RMOrgUnitBean bean, String token, String realm)
            throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    try {
                        // Request layout is bean, token, realm, the same as modify and delete.
                        OutputStream out = (OutputStream) _request("insert", true);
                        out.write_value((Serializable) bean,
                                (rmOrgUnitBeanClass != null ? rmOrgUnitBeanClass
                                        : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                        out.write_value((Serializable) token,
                                (stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        InputStream in = null;
                        try {
                            in = (InputStream) _invoke(out);
                            // The returned bean is a new object unmarshalled from the reply.
                            RMOrgUnitBean _result = (RMOrgUnitBean) in.read_value((rmOrgUnitBeanClass != null
                                    ? rmOrgUnitBeanClass
                                    : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                            return _result;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            String id = in.read_string();
                            if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            // Unknown exception ids become UnexpectedException here.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("insert",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    if (so == null)
                        continue;
                    try {
                        RMOrgUnitBean bean0 = (RMOrgUnitBean) Util.copyObject(bean, _orb());
                        // The servant receives the copy bean0, never the caller's bean.
                        RMOrgUnitBean _result = ((IRMOrgUnitEJB) so.servant).insert(bean0, token,
                                realm);
                        // Copying the result keeps the caller's view of the inserted bean
                        // independent of the servant.
                        return (RMOrgUnitBean) Util.copyObject(_result, _orb());
                    } catch (Throwable exception) {
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            throw (BackendException) ex0;
                        }
                        throw Util.wrapException(ex0);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /**
     * Returns a raw HashMap built on the server; no key or value types are declared, so callers
     * cast entries themselves.
     */
    @Override
    public HashMap prepareOrgUnitTree(String token, String realm) throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    try {
                        // Only token and realm are sent for this operation.
                        OutputStream out = (OutputStream) _request("prepareOrgUnitTree", true);
                        out.write_value((Serializable) token, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        InputStream in = null;
                        try {
                            in = (InputStream) _invoke(out);
                            // The whole map, entries included, is unmarshalled as one value of
                            // type HashMap.
                            HashMap _result = (HashMap) in.read_value(
                                    (hashMapClass != null ? hashMapClass : (hashMapClass = loadClass("java.util.HashMap"))));
                            return _result;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            String id = in.read_string();
                            if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            // Any exception other than the backend one surfaces as an
                            // UnexpectedException wrapped later in EJBException.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("prepareOrgUnitTree",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    if (so == null)
                        continue;
                    try {
                        HashMap _result = ((IRMOrgUnitEJB) so.servant).prepareOrgUnitTree(token,
                                realm);
                        // copyObject copies the map together with its contents, so the caller can
                        // change it without touching the servant's map.
                        return (HashMap) Util.copyObject(_result, _orb());
                    } catch (Throwable exception) {
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            throw (BackendException) ex0;
                        }
                        throw Util.wrapException(ex0);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /**
     * Returns the root org-unit bean; it takes only the two strings, like findMaxLevel, but
     * returns a mutable bean.
     */
    @Override
    public RMOrgUnitBean getRoot(String token, String realm) throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // Same marshalling pattern as the other methods, with token written first and
                    // realm second.
                    try {
                        OutputStream out = (OutputStream) _request("getRoot", true);
                        out.write_value((Serializable) token,
                                (stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        InputStream in = null;
                        try {
                            in = (InputStream) _invoke(out);
                            // The root bean is read with the same cached class used by the other
                            // bean-returning methods.
                            RMOrgUnitBean _result = (RMOrgUnitBean) in.read_value(
                                    (rmOrgUnitBeanClass != null ? rmOrgUnitBeanClass
                                            : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                            return _result;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            String id = in.read_string();
                            if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            // The unrecognized repository id is carried as the message.
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("getRoot",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    // No servant available locally, so the loop is re-entered.
                    if (so == null)
                        continue;
                    try {
                        // Arguments are Strings and need no copy; the bean result is copied on the
                        // next line.
                        RMOrgUnitBean _result = ((IRMOrgUnitEJB) so.servant).getRoot(token, realm);
                        return (RMOrgUnitBean) Util.copyObject(_result, _orb());
                    } catch (Throwable exception) {
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            throw (BackendException) ex0;
                        }
                        throw Util.wrapException(ex0);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /**
     * Removes the given org unit; returns nothing, so on success only the absence of an exception
     * signals that the server finished.
     */
    @Override
    public void delete(RMOrgUnitBean bean, String token, String realm)
            throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    try {
                        // Same request layout as modify and insert: bean, token, realm.
                        OutputStream out = (OutputStream) _request("delete", true);
                        out.write_value((Serializable) bean,
                                (rmOrgUnitBeanClass != null ? rmOrgUnitBeanClass
                                        : (rmOrgUnitBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean"))));
                        out.write_value((Serializable) token,
                                (stringClass != null ? stringClass
                                        : (stringClass = loadClass("java.lang.String"))));
                        out.write_value((Serializable) realm, (stringClass != null ? stringClass
                                : (stringClass = loadClass("java.lang.String"))));
                        InputStream in = null;
                        try {
                            // The reply stream of a void operation holds nothing to read, so it is
                            // not kept and in stays null.
                            _invoke(out);
                            // Returning here still runs the finally block, which is then handed a
                            // null stream.
                            return;
                        } catch (ApplicationException ex) {
                            in = (InputStream) ex.getInputStream();
                            // An error reply still carries an id and a value, even though the
                            // normal reply is empty.
                            String id = in.read_string();
                            if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) in.read_value((backendExceptionClass != null
                                        ? backendExceptionClass
                                        : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
                            }
                            throw new UnexpectedException(id);
                        } catch (RemarshalException ex) {
                            // the request is sent again
                        } finally {
                            // Receives null on the normal path and the exception stream on the
                            // error path.
                            _releaseReply(in);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                } else {
                    ServantObject so = _servant_preinvoke("delete",
                            (irmOrgUnitEJBClass != null ? irmOrgUnitEJBClass
                                    : (irmOrgUnitEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMOrgUnitEJB"))));
                    if (so == null)
                        continue;
                    try {
                        // The bean is still copied even though nothing is returned, so the servant
                        // cannot change the caller's object during deletion.
                        RMOrgUnitBean bean0 = (RMOrgUnitBean) Util.copyObject(bean, _orb());
                        ((IRMOrgUnitEJB) so.servant).delete(bean0, token, realm);
                        // The void result means no copy is needed on the way back.
                        return;
                    } catch (Throwable exception) {
                        Throwable ex0 = (Throwable) Util.copyObject(exception, _orb());
                        if (ex0 instanceof BackendException) {
                            throw (BackendException) ex0;
                        }
                        throw Util.wrapException(ex0);
                    } finally {
                        _servant_postinvoke(so);
                    }
                }
            }
        } catch (TransactionRolledbackException ex) {
            // A rollback during deletion surfaces as EJBTransactionRolledbackException, like in
            // the other methods.
            throw new EJBTransactionRolledbackException(null, ex);
        } catch (RemoteException ex) {
            throw new EJBException(ex);
        }
    }

    /*static members*/
    static java.lang.Class rmOrgUnitBeanClass;
    /**
     * These fields are filled on first use by the conditional expressions above and are neither
     * volatile nor synchronized. Two threads may both call loadClass for the same name, but
     * Class.forName returns the same Class for the same loader, so the duplicate store is
     * harmless.
     */
    static java.lang.Class stringClass;
    /**
     * Used only when reading an exception value out of an error reply.
     */
    static java.lang.Class backendExceptionClass;
    /**
     * Passed to _servant_preinvoke as the type the local servant must implement.
     */
    static java.lang.Class irmOrgUnitEJBClass;
    static java.lang.Class integerClass;
    static java.lang.Class pagingClass;
    static java.lang.Class beanListClass;
    /**
     * Used only by findById for its key argument.
     */
    static java.lang.Class longClass;
    /**
     * Used only by prepareOrgUnitTree for its result.
     */
    static java.lang.Class hashMapClass;

    /**
     * Resolves a class through Class.forName, which uses the class loader that defined this class,
     * so the bean and exception classes must be visible to that loader.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError, an Error rather than a checked
            // exception. It is not caught by the SystemException, RemoteException or
            // TransactionRolledbackException handlers, and in the local branch the lookup comes
            // before the try that catches Throwable, so it reaches the caller unchanged.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
