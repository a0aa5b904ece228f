/*
 * Client-side stub for PreMiningRemote. Each of the seven business methods either sends a request
 * to a remote object or, when Util.isLocal reports that the target is in this process, calls the
 * servant directly through IPreMiningEJB using copies of the arguments. Every method shares the
 * lazily cached Class fields, which loadClass fills, and the typeIds array, which _ids returns. On
 * both paths BackendException reaches the caller as it is, while other failures end up as
 * EJBException or EJBTransactionRolledbackException. Each method loops to retry when the ORB
 * raises RemarshalException or when _servant_preinvoke returns null.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.bean.frontendbean.RMPreMiningBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.interfaces.IPreMiningEJB;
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

/**
 * Extending javax.rmi.CORBA.Stub provides the ORB plumbing used below: _request, _invoke,
 * _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb.
 */
public class _PreMiningRemote_Stub extends Stub implements PreMiningRemote, Remote {
    /**
     * Holds repository ids for the interfaces this stub claims to support, the remote interface
     * first and IPreMiningEJB second. The static block sets it once when the class loads.
     */
    private static final String[] typeIds;
    /**
     * Each Class field starts null and is filled the first time a method needs it, through the
     * ternary pattern that calls loadClass. Later calls reuse the stored value. The fields are
     * neither volatile nor synchronized, so two threads may each call loadClass once before one
     * stored value sticks.
     */
    static Class rmPreMiningBeanClass;
    static Class stringClass;
    static Class backendExceptionClass;
    static Class preMiningEjbClass;
    static Class rmRequestBeanClass;
    static Class pagingClass;
    static Class beanListClass;

    /**
     * Hands back the shared static array itself rather than a copy, so a caller that writes into
     * it changes the ids for every instance.
     */
    public String[] _ids() {
        return _PreMiningRemote_Stub.typeIds;
    }

    /**
     * Sends the bean, token and realm in that order and returns the bean that comes back. On the
     * local path the returned object is a copy of the servant's result. The while loop exits only
     * by return or throw, and continue starts a new attempt that first checks again whether the
     * target is local.
     */
    public RMPreMiningBean modifyPreminingWB(final RMPreMiningBean bean, final String token, final String realm) throws BackendException {
        try {
            while (true) {
                // The local test is repeated on every attempt, so a retry can take a different
                // path from the one before it.
                if (!Util.isLocal((Stub) this)) {
                    InputStream _is = null;
                    try {
                        try {
                            // Passing true asks for a reply, which a caller needs both to get the
                            // returned bean and to learn of any exception the server raised.
                            final OutputStream _os = (OutputStream) this._request("modifyPreminingWB", true);
                            // The second argument is the expected static type used for
                            // marshalling. On the first call it is loaded through loadClass and
                            // cached, and later calls read the cached field.
                            _os.write_value((Serializable) bean, (_PreMiningRemote_Stub.rmPreMiningBeanClass != null) ? _PreMiningRemote_Stub.rmPreMiningBeanClass : (_PreMiningRemote_Stub.rmPreMiningBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMPreMiningBean")));
                            // token and realm are written as String values after the bean. The
                            // server reads the arguments back in this order, so the write order
                            // must not change.
                            _os.write_value((Serializable) token, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _os.write_value((Serializable) realm, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            // _invoke sends the request and blocks until the reply arrives. The
                            // reply stream is kept in _is so the finally block can release it.
                            _is = (InputStream) this._invoke((OutputStream) _os);
                            // The reply holds only the return value. It is read with the same
                            // class hint as the argument, so it arrives as an RMPreMiningBean.
                            final RMPreMiningBean _result = (RMPreMiningBean) _is.read_value((_PreMiningRemote_Stub.rmPreMiningBeanClass != null) ? _PreMiningRemote_Stub.rmPreMiningBeanClass : (_PreMiningRemote_Stub.rmPreMiningBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMPreMiningBean")));
                            return _result;
                        } catch (ApplicationException _ex) {
                            // An ApplicationException means the server threw a declared or user
                            // exception. Its stream starts with the exception's repository id, and
                            // read_string consumes that id before the exception value itself is
                            // read.
                            _is = (InputStream) _ex.getInputStream();
                            final String _id = _is.read_string();
                            // The one id recognised here belongs to BackendException, so that
                            // exception is unmarshalled and rethrown to the caller as it is. Any
                            // other id becomes an UnexpectedException whose message is the id, and
                            // as a RemoteException the outer handler wraps it in an EJBException.
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) _is.read_value((_PreMiningRemote_Stub.backendExceptionClass != null) ? _PreMiningRemote_Stub.backendExceptionClass : (_PreMiningRemote_Stub.backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalEx) {
                            // the ORB asked to resend the request
                            continue;
                        }
                    } catch (SystemException systemEx) {
                        // Util.mapSystemException returns the RemoteException that matches the
                        // CORBA system exception. Throwing it sends control to the outer catch
                        // blocks, which turn it into an EJB exception.
                        throw Util.mapSystemException(systemEx);
                    } finally {
                        // The finally block runs on every exit from the attempt, including the
                        // continue after a RemarshalException, so each attempt's reply stream is
                        // released before the next request is built. _is is still null if no reply
                        // stream was obtained.
                        this._releaseReply((InputStream) _is);
                    }
                }
                // Asks the ORB for a colocated servant that can be used as IPreMiningEJB for this
                // operation. The servant_preinvoke call must be paired with the
                // _servant_postinvoke in the finally block below.
                final ServantObject _so = this._servant_preinvoke("modifyPreminingWB", (_PreMiningRemote_Stub.preMiningEjbClass != null) ? _PreMiningRemote_Stub.preMiningEjbClass : (_PreMiningRemote_Stub.preMiningEjbClass = loadClass("com.norterix.rm.common.interfaces.IPreMiningEJB")));
                // A null result means the servant cannot be reached directly at this moment.
                // Looping again runs the isLocal check once more, so the call may go out over the
                // remote path instead.
                if (_so == null) {
                    continue;
                }
                try {
                    // The bean is copied so the servant works on its own object, as it would over
                    // the wire. Changes the servant makes never show up in the caller's bean. The
                    // String arguments are passed as they are, since strings are immutable.
                    final RMPreMiningBean _arg0_copy = (RMPreMiningBean) Util.copyObject((Object) bean, this._orb());
                    // The result is copied as well, so the caller and the servant never share the
                    // returned bean, the same as if it had been unmarshalled from a reply.
                    final RMPreMiningBean _result2 = (RMPreMiningBean) Util.copyObject((Object) ((IPreMiningEJB) _so.servant).modifyPreminingWB(_arg0_copy, token, realm), this._orb());
                    return _result2;
                } catch (Throwable servantEx) {
                    // Whatever the servant throws is copied first, so the caller gets an exception
                    // object that is separate from the servant's. For example, a BackendException
                    // from the servant reaches the caller as a copy of the same type.
                    final Object copiedEx = Util.copyObject(servantEx, this._orb());
                    if (copiedEx instanceof BackendException) {
                        throw (BackendException) copiedEx;
                    }
                    // Util.wrapException converts any other throwable into its client-side form.
                    // If that form is a RemoteException, the outer catch blocks below turn it into
                    // an EJB exception.
                    throw Util.wrapException((Throwable) copiedEx);
                } finally {
                    // Runs after a normal return and after an exception alike, so every successful
                    // preinvoke is matched by exactly one postinvoke.
                    this._servant_postinvoke(_so);
                }
            }
        } catch (TransactionRolledbackException rollbackEx) {
            // This handler comes before the RemoteException one because
            // TransactionRolledbackException is a subclass of RemoteException. In the other order
            // the compiler rejects the catch as unreachable. The rollback is passed along as the
            // cause with a null message.
            throw new EJBTransactionRolledbackException(null, rollbackEx);
        } catch (RemoteException remoteEx) {
            // EJBException is unchecked, which is why the method can declare only BackendException
            // while still reporting transport and unexpected failures.
            throw new EJBException(remoteEx);
        }
    }

    /**
     * Follows the same two-path loop as modifyPreminingWB but returns nothing. On the remote path
     * the reply is needed only to find out whether an exception occurred.
     */
    public void deletePreMining(final RMPreMiningBean bean, final String token, final String realm) throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal((Stub) this)) {
                    InputStream _is = null;
                    try {
                        try {
                            // The operation name must match the name the server dispatches on.
                            // Each method in this class passes its own name here and to
                            // _servant_preinvoke.
                            final OutputStream _os = (OutputStream) this._request("deletePreMining", true);
                            _os.write_value((Serializable) bean, (_PreMiningRemote_Stub.rmPreMiningBeanClass != null) ? _PreMiningRemote_Stub.rmPreMiningBeanClass : (_PreMiningRemote_Stub.rmPreMiningBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMPreMiningBean")));
                            _os.write_value((Serializable) token, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _os.write_value((Serializable) realm, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            // The reply stream is not stored because nothing is read from it on
                            // success, so _is is still null when the finally block releases it.
                            this._invoke((OutputStream) _os);
                            return;
                        } catch (ApplicationException _ex) {
                            // Same exception decoding as in the other methods: read the id,
                            // unmarshal a BackendException, and turn anything else into
                            // UnexpectedException.
                            _is = (InputStream) _ex.getInputStream();
                            final String _id = _is.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) _is.read_value((_PreMiningRemote_Stub.backendExceptionClass != null) ? _PreMiningRemote_Stub.backendExceptionClass : (_PreMiningRemote_Stub.backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalEx) {
                            // the ORB asked to resend the request
                            continue;
                        }
                    } catch (SystemException systemEx) {
                        // The mapped RemoteException goes on to the outer catch blocks and becomes
                        // an EJB exception there.
                        throw Util.mapSystemException(systemEx);
                    } finally {
                        this._releaseReply((InputStream) _is);
                    }
                }
                // For the local path, IPreMiningEJB is the type that the servant is cast to on the
                // following lines.
                final ServantObject _so = this._servant_preinvoke("deletePreMining", (_PreMiningRemote_Stub.preMiningEjbClass != null) ? _PreMiningRemote_Stub.preMiningEjbClass : (_PreMiningRemote_Stub.preMiningEjbClass = loadClass("com.norterix.rm.common.interfaces.IPreMiningEJB")));
                // Null means no direct servant, so the loop tries again, starting with the isLocal
                // check.
                if (_so == null) {
                    continue;
                }
                try {
                    // Only the bean is copied before the servant is called. A void method has no
                    // result to copy back.
                    final RMPreMiningBean _arg0_copy = (RMPreMiningBean) Util.copyObject((Object) bean, this._orb());
                    ((IPreMiningEJB) _so.servant).deletePreMining(_arg0_copy, token, realm);
                    return;
                } catch (Throwable servantEx) {
                    // The thrown object is copied before its type is checked, so the instanceof
                    // test runs on the copy the caller will receive.
                    final Object copiedEx = Util.copyObject(servantEx, this._orb());
                    if (copiedEx instanceof BackendException) {
                        throw (BackendException) copiedEx;
                    }
                    throw Util.wrapException((Throwable) copiedEx);
                } finally {
                    // Releases the servant obtained by preinvoke, whether the call returned or
                    // threw.
                    this._servant_postinvoke(_so);
                }
            }
        } catch (TransactionRolledbackException rollbackEx) {
            // Same rollback handling as in modifyPreminingWB: the cause is kept and the message is
            // null.
            throw new EJBTransactionRolledbackException(null, rollbackEx);
        } catch (RemoteException remoteEx) {
            throw new EJBException(remoteEx);
        }
    }

    /**
     * Sends an RMRequestBean rather than an RMPreMiningBean, followed by token and realm, and
     * returns nothing. Its local path returns after the finally block instead of inside the try,
     * which gives the same order: the servant call, then postinvoke, then return.
     */
    public void insertDataExploration(final RMRequestBean dataInfo, final String token, final String realm) throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal((Stub) this)) {
                    InputStream _is = null;
                    try {
                        try {
                            // Same remote sequence as deletePreMining, with rmRequestBeanClass as
                            // the marshalling hint for the first argument.
                            final OutputStream _os = (OutputStream) this._request("insertDataExploration", true);
                            _os.write_value((Serializable) dataInfo, (_PreMiningRemote_Stub.rmRequestBeanClass != null) ? _PreMiningRemote_Stub.rmRequestBeanClass : (_PreMiningRemote_Stub.rmRequestBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")));
                            _os.write_value((Serializable) token, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _os.write_value((Serializable) realm, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            // Nothing is read from the reply on success, so the method returns
                            // right after _invoke completes without an exception.
                            this._invoke((OutputStream) _os);
                            return;
                        } catch (ApplicationException _ex) {
                            // An application exception is decoded the same way as in the other
                            // methods.
                            _is = (InputStream) _ex.getInputStream();
                            final String _id = _is.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) _is.read_value((_PreMiningRemote_Stub.backendExceptionClass != null) ? _PreMiningRemote_Stub.backendExceptionClass : (_PreMiningRemote_Stub.backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalEx) {
                            // the ORB asked to resend the request
                            continue;
                        }
                    } catch (SystemException systemEx) {
                        throw Util.mapSystemException(systemEx);
                    } finally {
                        this._releaseReply((InputStream) _is);
                    }
                }
                // The local servant is requested under this method's own operation name.
                final ServantObject _so = this._servant_preinvoke("insertDataExploration", (_PreMiningRemote_Stub.preMiningEjbClass != null) ? _PreMiningRemote_Stub.preMiningEjbClass : (_PreMiningRemote_Stub.preMiningEjbClass = loadClass("com.norterix.rm.common.interfaces.IPreMiningEJB")));
                if (_so == null) {
                    continue;
                }
                try {
                    // The request bean is copied so the servant cannot change the caller's object.
                    final RMRequestBean _arg0_copy = (RMRequestBean) Util.copyObject((Object) dataInfo, this._orb());
                    ((IPreMiningEJB) _so.servant).insertDataExploration(_arg0_copy, token, realm);
                } catch (Throwable servantEx) {
                    // A copied BackendException is rethrown directly, and every other throwable
                    // goes through wrapException.
                    final Object copiedEx = Util.copyObject(servantEx, this._orb());
                    if (copiedEx instanceof BackendException) {
                        throw (BackendException) copiedEx;
                    }
                    throw Util.wrapException((Throwable) copiedEx);
                } finally {
                    this._servant_postinvoke(_so);
                }
                // This point is reached only when the servant call returned normally, because
                // every exception path above throws.
                return;
            }
        } catch (TransactionRolledbackException rollbackEx) {
            throw new EJBTransactionRolledbackException(null, rollbackEx);
        } catch (RemoteException remoteEx) {
            throw new EJBException(remoteEx);
        }
    }

    /**
     * Has the same signature shape and flow as modifyPreminingWB but sends the fillPreMiningWB
     * operation. It returns the bean from the reply, or a copy of the servant's result.
     */
    public RMPreMiningBean fillPreMiningWB(final RMPreMiningBean bean, final String token, final String realm) throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal((Stub) this)) {
                    InputStream _is = null;
                    try {
                        try {
                            // Operation name used for dispatch on the server side.
                            final OutputStream _os = (OutputStream) this._request("fillPreMiningWB", true);
                            _os.write_value((Serializable) bean, (_PreMiningRemote_Stub.rmPreMiningBeanClass != null) ? _PreMiningRemote_Stub.rmPreMiningBeanClass : (_PreMiningRemote_Stub.rmPreMiningBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMPreMiningBean")));
                            _os.write_value((Serializable) token, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _os.write_value((Serializable) realm, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            // The reply stream is kept so the returned bean can be read from it
                            // and the stream released afterwards.
                            _is = (InputStream) this._invoke((OutputStream) _os);
                            final RMPreMiningBean _result = (RMPreMiningBean) _is.read_value((_PreMiningRemote_Stub.rmPreMiningBeanClass != null) ? _PreMiningRemote_Stub.rmPreMiningBeanClass : (_PreMiningRemote_Stub.rmPreMiningBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMPreMiningBean")));
                            return _result;
                        } catch (ApplicationException _ex) {
                            // Same exception decoding: the id first, then BackendException or
                            // UnexpectedException.
                            _is = (InputStream) _ex.getInputStream();
                            final String _id = _is.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) _is.read_value((_PreMiningRemote_Stub.backendExceptionClass != null) ? _PreMiningRemote_Stub.backendExceptionClass : (_PreMiningRemote_Stub.backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalEx) {
                            // the ORB asked to resend the request
                            continue;
                        }
                    } catch (SystemException systemEx) {
                        throw Util.mapSystemException(systemEx);
                    } finally {
                        this._releaseReply((InputStream) _is);
                    }
                }
                // Falls back to the local servant when the remote branch was skipped.
                final ServantObject _so = this._servant_preinvoke("fillPreMiningWB", (_PreMiningRemote_Stub.preMiningEjbClass != null) ? _PreMiningRemote_Stub.preMiningEjbClass : (_PreMiningRemote_Stub.preMiningEjbClass = loadClass("com.norterix.rm.common.interfaces.IPreMiningEJB")));
                if (_so == null) {
                    continue;
                }
                try {
                    final RMPreMiningBean _arg0_copy = (RMPreMiningBean) Util.copyObject((Object) bean, this._orb());
                    // The servant receives the copied bean, and its result is copied again before
                    // it is returned.
                    final RMPreMiningBean _result2 = (RMPreMiningBean) Util.copyObject((Object) ((IPreMiningEJB) _so.servant).fillPreMiningWB(_arg0_copy, token, realm), this._orb());
                    return _result2;
                } catch (Throwable servantEx) {
                    // Exceptions are copied and classified as in the other methods.
                    final Object copiedEx = Util.copyObject(servantEx, this._orb());
                    if (copiedEx instanceof BackendException) {
                        throw (BackendException) copiedEx;
                    }
                    throw Util.wrapException((Throwable) copiedEx);
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        } catch (TransactionRolledbackException rollbackEx) {
            throw new EJBTransactionRolledbackException(null, rollbackEx);
        } catch (RemoteException remoteEx) {
            throw new EJBException(remoteEx);
        }
    }

    /**
     * Takes four arguments, a request bean, a Paging and the two Strings, and returns a BeanList.
     * Both paths keep that argument order.
     */
    public BeanList findRequestPreMining(final RMRequestBean vo, final Paging paging, final String token, final String realm) throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal((Stub) this)) {
                    InputStream _is = null;
                    try {
                        try {
                            final OutputStream _os = (OutputStream) this._request("findRequestPreMining", true);
                            _os.write_value((Serializable) vo, (_PreMiningRemote_Stub.rmRequestBeanClass != null) ? _PreMiningRemote_Stub.rmRequestBeanClass : (_PreMiningRemote_Stub.rmRequestBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")));
                            // Paging is written second, between the bean and the Strings, matching
                            // its place in the method signature.
                            _os.write_value((Serializable) paging, (_PreMiningRemote_Stub.pagingClass != null) ? _PreMiningRemote_Stub.pagingClass : (_PreMiningRemote_Stub.pagingClass = loadClass("com.engiweb.pm.entity.Paging")));
                            _os.write_value((Serializable) token, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _os.write_value((Serializable) realm, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _is = (InputStream) this._invoke((OutputStream) _os);
                            // The result is read as a BeanList using the cached beanListClass
                            // hint.
                            final BeanList _result = (BeanList) _is.read_value((_PreMiningRemote_Stub.beanListClass != null) ? _PreMiningRemote_Stub.beanListClass : (_PreMiningRemote_Stub.beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                            return _result;
                        } catch (ApplicationException _ex) {
                            // Any application exception is decoded the same way as in the other
                            // methods.
                            _is = (InputStream) _ex.getInputStream();
                            final String _id = _is.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) _is.read_value((_PreMiningRemote_Stub.backendExceptionClass != null) ? _PreMiningRemote_Stub.backendExceptionClass : (_PreMiningRemote_Stub.backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalEx) {
                            // the ORB asked to resend the request
                            continue;
                        }
                    } catch (SystemException systemEx) {
                        throw Util.mapSystemException(systemEx);
                    } finally {
                        this._releaseReply((InputStream) _is);
                    }
                }
                // Looks up the local servant for findRequestPreMining.
                final ServantObject _so = this._servant_preinvoke("findRequestPreMining", (_PreMiningRemote_Stub.preMiningEjbClass != null) ? _PreMiningRemote_Stub.preMiningEjbClass : (_PreMiningRemote_Stub.preMiningEjbClass = loadClass("com.norterix.rm.common.interfaces.IPreMiningEJB")));
                if (_so == null) {
                    continue;
                }
                try {
                    // Util.copyObjects copies both arguments in one call, so if vo and paging
                    // refer to shared objects, the copies refer to one shared copy as well,
                    // matching what a single remote request would deliver.
                    final Object[] args = Util.copyObjects(new Object[] { vo, paging }, this._orb());
                    final RMRequestBean vo_copy = (RMRequestBean) args[0];
                    final Paging paging_copy = (Paging) args[1];
                    // token and realm are Strings and pass uncopied.
                    final BeanList _result2 = (BeanList) Util.copyObject((Object) ((IPreMiningEJB) _so.servant).findRequestPreMining(vo_copy, paging_copy, token, realm), this._orb());
                    return _result2;
                } catch (Throwable servantEx) {
                    // Same exception copying and classification as in the other methods.
                    final Object copiedEx = Util.copyObject(servantEx, this._orb());
                    if (copiedEx instanceof BackendException) {
                        throw (BackendException) copiedEx;
                    }
                    throw Util.wrapException((Throwable) copiedEx);
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        } catch (TransactionRolledbackException rollbackEx) {
            throw new EJBTransactionRolledbackException(null, rollbackEx);
        } catch (RemoteException remoteEx) {
            throw new EJBException(remoteEx);
        }
    }

    /**
     * Sends one RMPreMiningBean with token and realm, and returns a BeanList read from the reply
     * or copied from the servant's result.
     */
    public BeanList findAllByType(final RMPreMiningBean vo, final String token, final String realm) throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal((Stub) this)) {
                    InputStream _is = null;
                    try {
                        try {
                            // The remote request is built under the findAllByType operation name.
                            final OutputStream _os = (OutputStream) this._request("findAllByType", true);
                            _os.write_value((Serializable) vo, (_PreMiningRemote_Stub.rmPreMiningBeanClass != null) ? _PreMiningRemote_Stub.rmPreMiningBeanClass : (_PreMiningRemote_Stub.rmPreMiningBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMPreMiningBean")));
                            _os.write_value((Serializable) token, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _os.write_value((Serializable) realm, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _is = (InputStream) this._invoke((OutputStream) _os);
                            // The reply value is read with the BeanList class hint.
                            final BeanList _result = (BeanList) _is.read_value((_PreMiningRemote_Stub.beanListClass != null) ? _PreMiningRemote_Stub.beanListClass : (_PreMiningRemote_Stub.beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                            return _result;
                        } catch (ApplicationException _ex) {
                            // Same decoding of application exceptions as in the other methods.
                            _is = (InputStream) _ex.getInputStream();
                            final String _id = _is.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) _is.read_value((_PreMiningRemote_Stub.backendExceptionClass != null) ? _PreMiningRemote_Stub.backendExceptionClass : (_PreMiningRemote_Stub.backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalEx) {
                            // the ORB asked to resend the request
                            continue;
                        }
                    } catch (SystemException systemEx) {
                        throw Util.mapSystemException(systemEx);
                    } finally {
                        this._releaseReply((InputStream) _is);
                    }
                }
                // Local servant lookup for findAllByType. A null result loops back to the isLocal
                // check.
                final ServantObject _so = this._servant_preinvoke("findAllByType", (_PreMiningRemote_Stub.preMiningEjbClass != null) ? _PreMiningRemote_Stub.preMiningEjbClass : (_PreMiningRemote_Stub.preMiningEjbClass = loadClass("com.norterix.rm.common.interfaces.IPreMiningEJB")));
                if (_so == null) {
                    continue;
                }
                try {
                    // With only one bean argument, copyObject is enough here. Sharing only has to
                    // be preserved across several copied arguments, which is why
                    // findRequestPreMining and findPreMining use copyObjects.
                    final RMPreMiningBean _arg0_copy = (RMPreMiningBean) Util.copyObject((Object) vo, this._orb());
                    final BeanList _result2 = (BeanList) Util.copyObject((Object) ((IPreMiningEJB) _so.servant).findAllByType(_arg0_copy, token, realm), this._orb());
                    return _result2;
                } catch (Throwable servantEx) {
                    // Exceptions are copied and classified as in the other methods.
                    final Object copiedEx = Util.copyObject(servantEx, this._orb());
                    if (copiedEx instanceof BackendException) {
                        throw (BackendException) copiedEx;
                    }
                    throw Util.wrapException((Throwable) copiedEx);
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        } catch (TransactionRolledbackException rollbackEx) {
            throw new EJBTransactionRolledbackException(null, rollbackEx);
        } catch (RemoteException remoteEx) {
            throw new EJBException(remoteEx);
        }
    }

    /**
     * Combines a pre-mining bean with Paging and the two Strings and returns a BeanList. It
     * follows the same two-path loop as findRequestPreMining, with an RMPreMiningBean as the first
     * argument.
     */
    public BeanList findPreMining(final RMPreMiningBean preMiningBean, final Paging paging, final String token, final String realm) throws BackendException {
        try {
            while (true) {
                if (!Util.isLocal((Stub) this)) {
                    InputStream _is = null;
                    try {
                        try {
                            // The remote request is built under the findPreMining operation name.
                            final OutputStream _os = (OutputStream) this._request("findPreMining", true);
                            _os.write_value((Serializable) preMiningBean, (_PreMiningRemote_Stub.rmPreMiningBeanClass != null) ? _PreMiningRemote_Stub.rmPreMiningBeanClass : (_PreMiningRemote_Stub.rmPreMiningBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMPreMiningBean")));
                            _os.write_value((Serializable) paging, (_PreMiningRemote_Stub.pagingClass != null) ? _PreMiningRemote_Stub.pagingClass : (_PreMiningRemote_Stub.pagingClass = loadClass("com.engiweb.pm.entity.Paging")));
                            _os.write_value((Serializable) token, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _os.write_value((Serializable) realm, (_PreMiningRemote_Stub.stringClass != null) ? _PreMiningRemote_Stub.stringClass : (_PreMiningRemote_Stub.stringClass = loadClass("java.lang.String")));
                            _is = (InputStream) this._invoke((OutputStream) _os);
                            // The BeanList is read from the reply and returned.
                            final BeanList _result = (BeanList) _is.read_value((_PreMiningRemote_Stub.beanListClass != null) ? _PreMiningRemote_Stub.beanListClass : (_PreMiningRemote_Stub.beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                            return _result;
                        } catch (ApplicationException _ex) {
                            // Same exception decoding as in the other methods.
                            _is = (InputStream) _ex.getInputStream();
                            final String _id = _is.read_string();
                            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                throw (BackendException) _is.read_value((_PreMiningRemote_Stub.backendExceptionClass != null) ? _PreMiningRemote_Stub.backendExceptionClass : (_PreMiningRemote_Stub.backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            }
                            throw new UnexpectedException(_id);
                        } catch (RemarshalException remarshalEx) {
                            // the ORB asked to resend the request
                            continue;
                        }
                    } catch (SystemException systemEx) {
                        throw Util.mapSystemException(systemEx);
                    } finally {
                        this._releaseReply((InputStream) _is);
                    }
                }
                // Local servant lookup for findPreMining.
                final ServantObject _so = this._servant_preinvoke("findPreMining", (_PreMiningRemote_Stub.preMiningEjbClass != null) ? _PreMiningRemote_Stub.preMiningEjbClass : (_PreMiningRemote_Stub.preMiningEjbClass = loadClass("com.norterix.rm.common.interfaces.IPreMiningEJB")));
                if (_so == null) {
                    continue;
                }
                try {
                    // Both object arguments are copied together so sharing between them is
                    // preserved. The Strings are passed without copying.
                    final Object[] args = Util.copyObjects(new Object[] { preMiningBean, paging }, this._orb());
                    final RMPreMiningBean preMiningBean2 = (RMPreMiningBean) args[0];
                    final Paging paging2 = (Paging) args[1];
                    final BeanList _result2 = (BeanList) Util.copyObject((Object) ((IPreMiningEJB) _so.servant).findPreMining(preMiningBean2, paging2, token, realm), this._orb());
                    return _result2;
                } catch (Throwable servantEx) {
                    // Exceptions are copied and classified as in the other methods.
                    final Object copiedEx = Util.copyObject(servantEx, this._orb());
                    if (copiedEx instanceof BackendException) {
                        throw (BackendException) copiedEx;
                    }
                    throw Util.wrapException((Throwable) copiedEx);
                } finally {
                    this._servant_postinvoke(_so);
                }
            }
        } catch (TransactionRolledbackException rollbackEx) {
            throw new EJBTransactionRolledbackException(null, rollbackEx);
        } catch (RemoteException remoteEx) {
            throw new EJBException(remoteEx);
        }
    }

    /**
     * Resolves a class by name for the lazy Class caches, using the class loader that loaded this
     * stub.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // NoClassDefFoundError is unchecked, so the cache expressions can call loadClass
            // without a throws clause. Only the message of the ClassNotFoundException is kept, not
            // the exception itself as a cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    static {
        // Runs once when the class is initialised, before any instance can return typeIds from
        // _ids.
        typeIds = new String[] { "RMI:com.norterix.rm.common.interfaces.remote.PreMiningRemote:0000000000000000", "RMI:com.norterix.rm.common.interfaces.IPreMiningEJB:0000000000000000" };
    }
}
