/*
 * Client-side RMI-IIOP stub that forwards three data-loading calls to an object implementing
 * ILoadDataEJB, either over the ORB or straight to a servant in the same process. Every method
 * runs the same loop: when the target is remote it marshals the arguments into a request, invokes
 * it and unmarshals the result or a declared exception. When the target is local it borrows the
 * servant through preinvoke, copies the mutable arguments and results, and calls it directly.
 * Remote failures surface as EJB runtime exceptions. The class objects used for marshalling are
 * looked up once on demand and cached in static fields shared by all methods.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.interfaces.ILoadDataEJB;
import com.engiweb.rm.algorithms.dataset.InputData;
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

/**
 * Extends the CORBA Stub base, which supplies the request, invoke, reply-release and servant
 * pre/post-invoke hooks that the methods rely on.
 */
public class _LoadDataRemote_Stub extends Stub implements LoadDataRemote, Remote
{
    /**
     * Repository ids of the remote interface and of ILoadDataEJB, which the ORB uses to type-check
     * the object reference this stub wraps.
     */
    private static final String _type_ids[] = {
        "RMI:com.norterix.rm.common.interfaces.remote.LoadDataRemote:0000000000000000", 
        "RMI:com.norterix.rm.common.interfaces.ILoadDataEJB:0000000000000000"
    };

    public _LoadDataRemote_Stub()
    {
    }

    /**
     * Hands the ORB the repository ids above; the array field itself is returned.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Asks the target for a count given the same filter arguments that loadAll takes; the result
     * is a Long read back from the reply.
     */
    public Long loadAllCount(Long arg0, boolean arg1, Long arg2, String arg3[], String arg4[], 
            boolean arg5, String arg6, String arg7)
        throws BackendException
    {
        try
        {
            // Retry until the call completes: remarshal requests and a missing local servant loop again
            while(true) {
                // Util.isLocal decides per attempt, so one call can take the remote branch and
                // then, after a remarshal, the local one.
                if(!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try
                    {
                        try
                        {
                            // Passing true requests a reply; the arguments are then written in
                            // declaration order, which must match the order the receiving side
                            // reads them in.
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("loadAllCount", true);
                            // Boxed and reference arguments go through write_value with their
                            // class, so nulls and object identity are carried, while the two
                            // booleans are written as primitives.
                            _out.write_value(arg0, (longClass != null) ? longClass : (longClass = loadClass("java.lang.Long")));
                            _out.write_boolean(arg1);
                            _out.write_value(arg2, (longClass != null) ? longClass : (longClass = loadClass("java.lang.Long")));
                            _out.write_value(arg3, (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                            _out.write_value(arg4, (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                            _out.write_boolean(arg5);
                            _out.write_value(arg6, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _out.write_value(arg7, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                            // Sends the request and blocks for the reply stream, which stays open
                            // until _releaseReply in the finally block.
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                            Long _result = (Long)_in.read_value((longClass != null) ? longClass : (longClass = loadClass("java.lang.Long")));
                            return _result;
                        }
                        catch(ApplicationException _ex) {
                            // A declared user exception arrives as an ApplicationException whose
                            // stream begins with the exception's repository id.
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            // Only the BackendException id is unmarshalled and rethrown as
                            // declared; any other id becomes an UnexpectedException, which the
                            // outer handler turns into an EJBException.
                            if(_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw (BackendException)_in.read_value((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex) {
                            // The ORB asked for the request to be sent again, for example after a
                            // location forward, so the loop restarts and re-checks locality.
                            continue;
                        }
                    }
                    catch(SystemException _ex) {
                        // CORBA system exceptions become RemoteException subclasses here, so the
                        // outer catches can tell transaction rollbacks from other failures.
                        throw Util.mapSystemException(_ex);
                    }
                    finally
                    {
                        // Releases the reply stream on every exit from the remote branch,
                        // including return, throw and continue; _in is still null if the failure
                        // came before _invoke returned.
                        _releaseReply(_in);
                    }
                }
                // Reached only for a local target, because the remote branch always returns,
                // throws or continues.
                ServantObject _so = _servant_preinvoke("loadAllCount", (loadDataEjbClass != null) ? loadDataEjbClass : (loadDataEjbClass = loadClass("com.norterix.rm.common.interfaces.ILoadDataEJB")));
                // A null ServantObject means the servant can't be used in-process right now, so
                // the loop retries and may fall back to the remote path.
                if(_so == null)
                    continue;
                try
                {
                    // Copies both String arrays through the ORB so the servant sees call-by-value
                    // semantics; if it sorted arg3 in place, the caller's array would stay in its
                    // original order.
                    Object _copy[] = Util.copyObjects(new Object[] {
                        arg3, arg4
                    }, _orb());
                    arg3 = (String[])_copy[0];
                    arg4 = (String[])_copy[1];
                    // The Long, String and boolean arguments and the Long result are passed
                    // without copying.
                    Long _result = ((ILoadDataEJB)_so.servant).loadAllCount(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
                    return _result;
                }
                catch(Throwable _ex) {
                    // The thrown object is also copied, so the caller never shares an exception
                    // instance with the servant.
                    Object _exception = Util.copyObject(_ex, _orb());
                    // BackendException keeps its declared type; anything else, including runtime
                    // errors, is wrapped into a RemoteException by Util.wrapException.
                    if(_exception instanceof BackendException)
                        throw (BackendException)_exception;
                    else
                        throw Util.wrapException((Throwable)_exception);
                }
                finally
                {
                    // Pairs with _servant_preinvoke on every path out of the try, returning the
                    // servant to the ORB.
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(TransactionRolledbackException _ex) {
            // This catch must stay before the RemoteException one, because
            // TransactionRolledbackException is a subclass and would otherwise become a plain
            // EJBException.
            throw new EJBTransactionRolledbackException(null, _ex);
        }
        catch(RemoteException _ex) {
            // Any other RemoteException, including mapped system exceptions and
            // UnexpectedException, reaches the caller as an unchecked EJBException, so callers see
            // only BackendException as a checked failure.
            throw new EJBException(_ex);
        }
    }

    /**
     * Same arguments and control flow as loadAllCount, but the reply carries an InputData data
     * set.
     */
    public InputData loadAll(Long arg0, boolean arg1, Long arg2, String arg3[], String arg4[], 
            boolean arg5, String arg6, String arg7)
        throws BackendException
    {
        try
        {
            // Retry until the call completes: remarshal requests and a missing local servant loop again
            while(true) {
                if(!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try
                    {
                        try
                        {
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("loadAll", true);
                            _out.write_value(arg0, (longClass != null) ? longClass : (longClass = loadClass("java.lang.Long")));
                            _out.write_boolean(arg1);
                            _out.write_value(arg2, (longClass != null) ? longClass : (longClass = loadClass("java.lang.Long")));
                            _out.write_value(arg3, (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                            _out.write_value(arg4, (stringArrayClass != null) ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                            _out.write_boolean(arg5);
                            _out.write_value(arg6, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _out.write_value(arg7, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                            // InputData is unmarshalled as a value type, so its class must be
                            // loadable on this side or loadClass throws NoClassDefFoundError.
                            InputData _result = (InputData)_in.read_value((inputDataClass != null) ? inputDataClass : (inputDataClass = loadClass("com.engiweb.rm.algorithms.dataset.InputData")));
                            return _result;
                        }
                        catch(ApplicationException _ex) {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            if(_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw (BackendException)_in.read_value((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex) {
                            continue;
                        }
                    }
                    catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }
                    finally
                    {
                        _releaseReply(_in);
                    }
                }
                ServantObject _so = _servant_preinvoke("loadAll", (loadDataEjbClass != null) ? loadDataEjbClass : (loadDataEjbClass = loadClass("com.norterix.rm.common.interfaces.ILoadDataEJB")));
                if(_so == null)
                    continue;
                try
                {
                    Object _copy[] = Util.copyObjects(new Object[] {
                        arg3, arg4
                    }, _orb());
                    arg3 = (String[])_copy[0];
                    arg4 = (String[])_copy[1];
                    // Unlike the Long from loadAllCount, the returned InputData is copied so the
                    // caller can't change an object the servant still holds.
                    InputData _result = (InputData)Util.copyObject(((ILoadDataEJB)_so.servant).loadAll(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7), _orb());
                    return _result;
                }
                catch(Throwable _ex) {
                    Object _exception = Util.copyObject(_ex, _orb());
                    if(_exception instanceof BackendException)
                        throw (BackendException)_exception;
                    else
                        throw Util.wrapException((Throwable)_exception);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(TransactionRolledbackException _ex) {
            throw new EJBTransactionRolledbackException(null, _ex);
        }
        catch(RemoteException _ex) {
            throw new EJBException(_ex);
        }
    }

    /**
     * Loads a data set described by a request bean plus two strings, using the same remote and
     * local paths as the other methods.
     */
    public InputData loadAllFromRequest(RMRequestBean arg0, String arg1, String arg2)
        throws BackendException
    {
        try
        {
            // Retry until the call completes: remarshal requests and a missing local servant loop again
            while(true) {
                if(!Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream _in = null;
                    try
                    {
                        try
                        {
                            org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("loadAllFromRequest", true);
                            // The bean is cast to Serializable for write_value, so an
                            // RMRequestBean that isn't serializable fails here with a
                            // ClassCastException before anything is sent.
                            _out.write_value((Serializable)arg0, (requestBeanClass != null) ? requestBeanClass : (requestBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")));
                            _out.write_value(arg1, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _out.write_value(arg2, (stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                            InputData _result = (InputData)_in.read_value((inputDataClass != null) ? inputDataClass : (inputDataClass = loadClass("com.engiweb.rm.algorithms.dataset.InputData")));
                            return _result;
                        }
                        catch(ApplicationException _ex) {
                            _in = (org.omg.CORBA_2_3.portable.InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            if(_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw (BackendException)_in.read_value((backendExceptionClass != null) ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex) {
                            continue;
                        }
                    }
                    catch(SystemException _ex) {
                        throw Util.mapSystemException(_ex);
                    }
                    finally
                    {
                        _releaseReply(_in);
                    }
                }
                ServantObject _so = _servant_preinvoke("loadAllFromRequest", (loadDataEjbClass != null) ? loadDataEjbClass : (loadDataEjbClass = loadClass("com.norterix.rm.common.interfaces.ILoadDataEJB")));
                if(_so == null)
                    continue;
                try
                {
                    // Copies the request bean before the servant sees it, so changes the servant
                    // makes to it don't reach the caller's instance.
                    RMRequestBean _arg0_copy = (RMRequestBean)Util.copyObject(arg0, _orb());
                    // The result is copied on the way back as well, giving the same isolation in
                    // both directions.
                    InputData _result = (InputData)Util.copyObject(((ILoadDataEJB)_so.servant).loadAllFromRequest(_arg0_copy, arg1, arg2), _orb());
                    return _result;
                }
                catch(Throwable _ex) {
                    Object _exception = Util.copyObject(_ex, _orb());
                    if(_exception instanceof BackendException)
                        throw (BackendException)_exception;
                    else
                        throw Util.wrapException((Throwable)_exception);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(TransactionRolledbackException _ex) {
            throw new EJBTransactionRolledbackException(null, _ex);
        }
        catch(RemoteException _ex) {
            throw new EJBException(_ex);
        }
    }

    /**
     * Resolves a class name with Class.forName for the lazily filled static fields; array classes
     * are given in binary form, as for the String array.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // A missing class is turned into an Error, so it escapes the checked-exception
            // handling of the callers and isn't reported as a BackendException.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cached class objects, each filled by the first call that needs it and reused by all methods;
     * they are unsynchronized, so concurrent first calls may each look the class up.
     */
    static Class longClass;
    static Class stringArrayClass;
    static Class stringClass;
    static Class backendExceptionClass;
    static Class loadDataEjbClass;
    static Class inputDataClass;
    static Class requestBeanClass;
}
