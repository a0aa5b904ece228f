/*
 * Client proxy that runs seven entitlement operations (searches, insert, modify, delete) on an
 * IRMEntitlementEJB object over RMI-IIOP, whether the target is remote or in the same process.
 * Every method runs the same loop. When the ORB reports the target as local, the method calls the
 * servant directly, passing and returning deep copies of the mutable values. Otherwise it marshals
 * the arguments in declaration order, sends a request and unmarshals the reply. BackendException
 * reaches the caller unchanged on both paths; ORB and remote failures become RemoteException and
 * then EJB runtime exceptions. Static Class fields, filled on first use through loadClass, cache
 * the types handed to the streams.
 */
package com.norterix.rm.common.interfaces.remote.upload;

import com.norterix.rm.common.interfaces.upload.IRMEntitlementEJB;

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

/**
 * RMI-IIOP client stub for {@link RMEntitlementRemote}.
 */
public class _RMEntitlementRemote_Stub extends Stub implements RMEntitlementRemote, Remote {

    /**
     * Repository (RepID) IDs
     */
    private static final String[] _type_ids = {
        "RMI:com.norterix.rm.common.interfaces.remote.upload.RMEntitlementRemote:0000000000000000",
        "RMI:com.norterix.rm.common.interfaces.upload.IRMEntitlementEJB:0000000000000000"
    };

    /**
     * Holds no state of its own; the ORB delegate that _request, _invoke, _orb and the servant
     * calls rely on is attached to the stub after construction.
     */
    public _RMEntitlementRemote_Stub() {
    }

    /**
     * Lists the repository ids the stub answers to, the remote interface first and the interface
     * it extends second; the ORB consults this list when checking whether the object supports a
     * type.
     */
    public String[] _ids() {
        return (_type_ids);
    }

    /**
     * Remote method stub
     */
    public com.engiweb.pm.entity.BeanList findEntitlementAttr ( com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean arg0, java.lang.String arg1, com.engiweb.pm.entity.Paging arg2, java.lang.String arg3, java.lang.String arg4)
        throws com.engiweb.toolkit.common.BackendException
    {
        // Wraps both the local and the remote path so that every failure passes through the
        // exception translation at the end of the method.
        try {
            // Runs again only after a null servant or a RemarshalException; every other path
            // returns or throws out of the loop.
            while (true) {
                // Asks the ORB whether the servant lives in this process; a RemoteException thrown
                // by this check reaches the outer handler and becomes an EJBException.
                if (Util.isLocal(this)) {
                    // Passes the operation name and the servant class the call expects. A null
                    // result means the servant cannot be used in-process for this call, so
                    // continue restarts the loop and isLocal is asked again.
                    ServantObject _so = _servant_preinvoke("findEntitlementAttr", classIRMEntitlementEJB != null ? classIRMEntitlementEJB : (classIRMEntitlementEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMEntitlementEJB")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Copies both mutable arguments in one call so that sharing between them
                        // is kept in the copies. This gives the servant the same by-value view a
                        // marshaled call would, and changes it makes never reach the caller's
                        // objects. Strings are passed as they are because they cannot be changed.
                        java.lang.Object[] _copies = Util.copyObjects(new java.lang.Object[] {arg0, arg2}, _orb());
                        // The result is copied before it is returned, so the caller holds no
                        // reference into the servant's state.
                        return (com.engiweb.pm.entity.BeanList) (com.engiweb.pm.entity.BeanList) Util.copyObject(((IRMEntitlementEJB) _so.servant).findEntitlementAttr ((com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) _copies[0], (java.lang.String) arg1, (com.engiweb.pm.entity.Paging) _copies[1], (java.lang.String) arg3, (java.lang.String) arg4), _orb());
                    } catch (Throwable _ex) {
                        // The servant's exception is copied like any other value before its type
                        // is tested.
                        Throwable _exCopy = (Throwable) Util.copyObject (_ex, _orb());
                        // BackendException is the only checked exception the operation declares,
                        // so it is thrown as is; the outer handler passes it on unchanged.
                        if (_exCopy instanceof com.engiweb.toolkit.common.BackendException) {
                            throw (com.engiweb.toolkit.common.BackendException) _exCopy;
                        }
                        // Any other exception is turned by Util.wrapException into a
                        // RemoteException, which is thrown so that the outer handlers translate
                        // it.
                        throw Util.wrapException(_exCopy);
                    } finally {
                        // Must run on every exit from the local call, including a thrown
                        // exception, to pair with the earlier _servant_preinvoke.
                        _servant_postinvoke(_so);
                    }
                }
                // Declared outside the try so the finally block can release it; it stays null when
                // no reply stream was obtained.
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    // The true flag asks for a response, since the caller needs the result or an
                    // exception back.
                    org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("findEntitlementAttr", true);
                    // Arguments are written in declaration order, and the receiving side reads
                    // them in that same order, so reordering these writes breaks the call. The
                    // Serializable cast throws ClassCastException before anything is sent if the
                    // bean is not serializable; a null bean passes the cast and is written as a
                    // null value.
                    _os.write_value((Serializable) arg0, classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                    // Strings go through write_value rather than write_string, so a null String
                    // can be sent as a null value.
                    _os.write_value(arg1, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _os.write_value((Serializable) arg2, classPaging != null ? classPaging : (classPaging = loadClass("com.engiweb.pm.entity.Paging")));
                    _os.write_value(arg3, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _os.write_value(arg4, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    // Sends the request and blocks until the reply arrives. A user exception in
                    // the reply arrives as ApplicationException, and a request that must be sent
                    // again arrives as RemarshalException.
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                    // The expected class tells the stream which type to read back as the result.
                    return (com.engiweb.pm.entity.BeanList) _is.read_value(classBeanList != null ? classBeanList : (classBeanList = loadClass("com.engiweb.pm.entity.BeanList")));
                } catch (ApplicationException _aex) {
                    try {
                        // The exception stream is stored in _is so that the finally block releases
                        // it as well.
                        _is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
                        // The first item of an exception reply is the repository id of the
                        // exception that was raised.
                        String _id = _is.read_string();
                        // Only the id of BackendException is recognised; its value is read from
                        // the stream and thrown to the caller.
                        if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                            throw (com.engiweb.toolkit.common.BackendException) _is.read_value(classBackendException != null ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
                        }
                        // Any other id becomes an UnexpectedException carrying that id.
                        // UnexpectedException is a RemoteException, so the outer handler turns it
                        // into an EJBException.
                        throw new UnexpectedException(_id);
                    } catch (SystemException _ex) {
                        // A system exception raised while the exception reply is read is mapped
                        // the same way as one raised by the call itself.
                        throw Util.mapSystemException(_ex);
                    }
                } catch ( RemarshalException _rem ) {
                    // retry the call
                } catch (SystemException _ex) {
                    // Util.mapSystemException turns a CORBA system exception into a
                    // RemoteException subclass. For example, a rolled-back transaction becomes
                    // TransactionRolledbackException, which the outer handler then turns into
                    // EJBTransactionRolledbackException.
                    throw Util.mapSystemException(_ex);
                } finally {
                    // Runs on every exit, including the retry after RemarshalException, so each
                    // reply stream is given back before the next attempt; a null stream is passed
                    // when there was no reply.
                    _releaseReply(_is);
                }
            }
        } catch (TransactionRolledbackException e) {
            // This catch must come before the RemoteException catch because
            // TransactionRolledbackException extends RemoteException. The new exception is created
            // with no message and keeps the original as its cause.
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            // Covers every remaining RemoteException, including UnexpectedException, mapped system
            // exceptions and exceptions wrapped from the servant.
            throw new EJBException(e);
        } catch(Throwable t) {
            // Everything else, such as BackendException, runtime exceptions and errors, is thrown
            // unchanged through rethrow; the throw keyword only satisfies the compiler's flow
            // check.
            throw rethrow(t);
        }
    }

    /**
     * Remote method stub
     */
    public com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean modify ( com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean arg0, java.lang.String arg1, java.lang.String arg2)
        throws com.engiweb.toolkit.common.BackendException
    {
        // Follows the same local and remote paths as findEntitlementAttr, but with a single bean
        // argument and a bean result.
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("modify", classIRMEntitlementEJB != null ? classIRMEntitlementEJB : (classIRMEntitlementEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMEntitlementEJB")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Only the bean needs copying. Because the servant works on a copy,
                        // changes it makes to the bean do not show in the caller's arg0; callers
                        // must use the returned bean to see them.
                        return (com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) (com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) Util.copyObject(((IRMEntitlementEJB) _so.servant).modify ((com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) Util.copyObject(arg0, _orb()), (java.lang.String) arg1, (java.lang.String) arg2), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject (_ex, _orb());
                        if (_exCopy instanceof com.engiweb.toolkit.common.BackendException) {
                            throw (com.engiweb.toolkit.common.BackendException) _exCopy;
                        }
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    // The operation name sent here must match the name the receiving side
                    // dispatches on, just as the name given to _servant_preinvoke does.
                    org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("modify", true);
                    _os.write_value((Serializable) arg0, classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                    _os.write_value(arg1, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _os.write_value(arg2, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                    // The reply is read with the same bean class that was used to write the
                    // argument.
                    return (com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) _is.read_value(classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                } catch (ApplicationException _aex) {
                    try {
                        _is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
                        String _id = _is.read_string();
                        if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                            throw (com.engiweb.toolkit.common.BackendException) _is.read_value(classBackendException != null ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }
                } catch ( RemarshalException _rem ) {
                    // retry the call
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Remote method stub
     */
    public com.engiweb.pm.entity.BeanList find ( com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean arg0, com.engiweb.pm.entity.Paging arg1, java.lang.String arg2, java.lang.String arg3)
        throws com.engiweb.toolkit.common.BackendException
    {
        // Same call pattern as findEntitlementAttr: the bean and the Paging are the mutable
        // arguments, and the two Strings follow them.
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("find", classIRMEntitlementEJB != null ? classIRMEntitlementEJB : (classIRMEntitlementEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMEntitlementEJB")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Bean and Paging are copied together so that any object they share stays
                        // shared in the copies.
                        java.lang.Object[] _copies = Util.copyObjects(new java.lang.Object[] {arg0, arg1}, _orb());
                        return (com.engiweb.pm.entity.BeanList) (com.engiweb.pm.entity.BeanList) Util.copyObject(((IRMEntitlementEJB) _so.servant).find ((com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) _copies[0], (com.engiweb.pm.entity.Paging) _copies[1], (java.lang.String) arg2, (java.lang.String) arg3), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject (_ex, _orb());
                        if (_exCopy instanceof com.engiweb.toolkit.common.BackendException) {
                            throw (com.engiweb.toolkit.common.BackendException) _exCopy;
                        }
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("find", true);
                    _os.write_value((Serializable) arg0, classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                    // Paging is cast to Serializable for marshaling, with the same
                    // ClassCastException outcome for a non-serializable value as the bean.
                    _os.write_value((Serializable) arg1, classPaging != null ? classPaging : (classPaging = loadClass("com.engiweb.pm.entity.Paging")));
                    _os.write_value(arg2, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _os.write_value(arg3, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                    return (com.engiweb.pm.entity.BeanList) _is.read_value(classBeanList != null ? classBeanList : (classBeanList = loadClass("com.engiweb.pm.entity.BeanList")));
                } catch (ApplicationException _aex) {
                    try {
                        _is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
                        String _id = _is.read_string();
                        if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                            throw (com.engiweb.toolkit.common.BackendException) _is.read_value(classBackendException != null ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }
                } catch ( RemarshalException _rem ) {
                    // retry the call
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Remote method stub
     */
    public com.engiweb.pm.entity.BeanList findHier ( com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean arg0, java.util.HashSet arg1, java.util.HashMap arg2, com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean arg3, java.util.HashMap arg4, java.lang.String arg5, java.lang.String arg6)
        throws com.engiweb.toolkit.common.BackendException
    {
        // Takes the largest argument list in the interface: two beans, a set, two maps and two
        // Strings, all marshaled in that order.
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("findHier", classIRMEntitlementEJB != null ? classIRMEntitlementEJB : (classIRMEntitlementEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMEntitlementEJB")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // All five mutable arguments are copied in one call, which keeps sharing
                        // between them. For example, if arg0 and arg3 are the same bean, the
                        // servant receives one copy in both places rather than two separate
                        // copies.
                        java.lang.Object[] _copies = Util.copyObjects(new java.lang.Object[] {arg0, arg1, arg2, arg3, arg4}, _orb());
                        return (com.engiweb.pm.entity.BeanList) (com.engiweb.pm.entity.BeanList) Util.copyObject(((IRMEntitlementEJB) _so.servant).findHier ((com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) _copies[0], (java.util.HashSet) _copies[1], (java.util.HashMap) _copies[2], (com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) _copies[3], (java.util.HashMap) _copies[4], (java.lang.String) arg5, (java.lang.String) arg6), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject (_ex, _orb());
                        if (_exCopy instanceof com.engiweb.toolkit.common.BackendException) {
                            throw (com.engiweb.toolkit.common.BackendException) _exCopy;
                        }
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("findHier", true);
                    _os.write_value((Serializable) arg0, classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                    // HashSet and HashMap are already Serializable, so no cast is needed; their
                    // elements are serialized with them, and an element that cannot be serialized
                    // makes marshaling fail.
                    _os.write_value(arg1, classHashSet != null ? classHashSet : (classHashSet = loadClass("java.util.HashSet")));
                    _os.write_value(arg2, classHashMap != null ? classHashMap : (classHashMap = loadClass("java.util.HashMap")));
                    // The second bean is written with the same class as the first; its position
                    // between the two maps must match what the receiver reads.
                    _os.write_value((Serializable) arg3, classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                    _os.write_value(arg4, classHashMap != null ? classHashMap : (classHashMap = loadClass("java.util.HashMap")));
                    _os.write_value(arg5, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _os.write_value(arg6, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                    return (com.engiweb.pm.entity.BeanList) _is.read_value(classBeanList != null ? classBeanList : (classBeanList = loadClass("com.engiweb.pm.entity.BeanList")));
                } catch (ApplicationException _aex) {
                    try {
                        _is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
                        String _id = _is.read_string();
                        if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                            throw (com.engiweb.toolkit.common.BackendException) _is.read_value(classBackendException != null ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }
                } catch ( RemarshalException _rem ) {
                    // retry the call
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Remote method stub
     */
    public com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean insert ( com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean arg0, java.lang.String arg1, java.lang.String arg2)
        throws com.engiweb.toolkit.common.BackendException
    {
        // Same shape as modify: one bean plus two Strings in, a bean out.
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("insert", classIRMEntitlementEJB != null ? classIRMEntitlementEJB : (classIRMEntitlementEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMEntitlementEJB")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // As in modify, the servant receives a copy of the bean, so the caller
                        // sees the server's changes only through the returned bean.
                        return (com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) (com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) Util.copyObject(((IRMEntitlementEJB) _so.servant).insert ((com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) Util.copyObject(arg0, _orb()), (java.lang.String) arg1, (java.lang.String) arg2), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject (_ex, _orb());
                        if (_exCopy instanceof com.engiweb.toolkit.common.BackendException) {
                            throw (com.engiweb.toolkit.common.BackendException) _exCopy;
                        }
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("insert", true);
                    _os.write_value((Serializable) arg0, classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                    _os.write_value(arg1, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _os.write_value(arg2, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                    return (com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) _is.read_value(classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                } catch (ApplicationException _aex) {
                    try {
                        _is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
                        String _id = _is.read_string();
                        if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                            throw (com.engiweb.toolkit.common.BackendException) _is.read_value(classBackendException != null ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }
                } catch ( RemarshalException _rem ) {
                    // retry the call
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Remote method stub
     */
    public com.engiweb.pm.entity.BeanList findEntitlementHier ( com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean arg0, com.engiweb.pm.entity.Paging arg1, java.lang.String arg2, java.lang.String arg3)
        throws com.engiweb.toolkit.common.BackendException
    {
        // Same argument list and result type as find, sent under its own operation name.
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("findEntitlementHier", classIRMEntitlementEJB != null ? classIRMEntitlementEJB : (classIRMEntitlementEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMEntitlementEJB")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Bean and Paging are copied together, as in find.
                        java.lang.Object[] _copies = Util.copyObjects(new java.lang.Object[] {arg0, arg1}, _orb());
                        return (com.engiweb.pm.entity.BeanList) (com.engiweb.pm.entity.BeanList) Util.copyObject(((IRMEntitlementEJB) _so.servant).findEntitlementHier ((com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) _copies[0], (com.engiweb.pm.entity.Paging) _copies[1], (java.lang.String) arg2, (java.lang.String) arg3), _orb());
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject (_ex, _orb());
                        if (_exCopy instanceof com.engiweb.toolkit.common.BackendException) {
                            throw (com.engiweb.toolkit.common.BackendException) _exCopy;
                        }
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("findEntitlementHier", true);
                    _os.write_value((Serializable) arg0, classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                    _os.write_value((Serializable) arg1, classPaging != null ? classPaging : (classPaging = loadClass("com.engiweb.pm.entity.Paging")));
                    _os.write_value(arg2, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _os.write_value(arg3, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_os);
                    return (com.engiweb.pm.entity.BeanList) _is.read_value(classBeanList != null ? classBeanList : (classBeanList = loadClass("com.engiweb.pm.entity.BeanList")));
                } catch (ApplicationException _aex) {
                    try {
                        _is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
                        String _id = _is.read_string();
                        if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                            throw (com.engiweb.toolkit.common.BackendException) _is.read_value(classBackendException != null ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }
                } catch ( RemarshalException _rem ) {
                    // retry the call
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Remote method stub
     */
    public void delete ( com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean arg0, java.lang.String arg1, java.lang.String arg2)
        throws com.engiweb.toolkit.common.BackendException
    {
        // The only operation with no result, so neither path has a value to copy or read back.
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    ServantObject _so = _servant_preinvoke("delete", classIRMEntitlementEJB != null ? classIRMEntitlementEJB : (classIRMEntitlementEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMEntitlementEJB")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        ((IRMEntitlementEJB) _so.servant).delete ((com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean) Util.copyObject(arg0, _orb()), (java.lang.String) arg1, (java.lang.String) arg2);
                        // Returns as soon as the servant finishes; the finally block still
                        // releases the servant.
                        return;
                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject (_ex, _orb());
                        if (_exCopy instanceof com.engiweb.toolkit.common.BackendException) {
                            throw (com.engiweb.toolkit.common.BackendException) _exCopy;
                        }
                        throw Util.wrapException(_exCopy);
                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
                org.omg.CORBA_2_3.portable.InputStream _is = null;
                try {
                    org.omg.CORBA_2_3.portable.OutputStream _os = (org.omg.CORBA_2_3.portable.OutputStream) _request("delete", true);
                    _os.write_value((Serializable) arg0, classRMEntitlementBean != null ? classRMEntitlementBean : (classRMEntitlementBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
                    _os.write_value(arg1, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    _os.write_value(arg2, classString != null ? classString : (classString = loadClass("java.lang.String")));
                    // The reply stream is not kept, so on success _is stays null and the finally
                    // block passes null to _releaseReply.
                    _invoke(_os);
                    // Reached only when the reply carried no exception.
                    return;
                } catch (ApplicationException _aex) {
                    try {
                        _is = (org.omg.CORBA_2_3.portable.InputStream) _aex.getInputStream();
                        String _id = _is.read_string();
                        if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                            throw (com.engiweb.toolkit.common.BackendException) _is.read_value(classBackendException != null ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
                        }
                        throw new UnexpectedException(_id);
                    } catch (SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }
                } catch ( RemarshalException _rem ) {
                    // retry the call
                } catch (SystemException _ex) {
                    throw Util.mapSystemException(_ex);
                } finally {
                    _releaseReply(_is);
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Type caches shared by all the methods. Each is filled by the first call that needs it;
     * Class.forName gives the same Class for the same name and loader, so repeated or concurrent
     * filling stores the same value.
     */
    static Class classRMEntitlementBean;
    static Class classString;
    static Class classPaging;
    static Class classBeanList;
    static Class classBackendException;
    static Class classIRMEntitlementEJB;
    /**
     * The set and map caches are used only by findHier.
     */
    static Class classHashSet;
    static Class classHashMap;

    /**
     * Resolves a class by name through Class.forName.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError, an Error that needs no declaration. It
            // passes the inner handlers untouched and is thrown unchanged by the outer catch-all
            // in each method.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lets a checked Throwable, such as BackendException, leave a method without being wrapped. At
     * the call sites T is inferred as an unchecked type, and the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast is unchecked and erased, so no type test happens at run time and the original
        // Throwable object is what gets thrown.
        throw (T)t;
    }
}
