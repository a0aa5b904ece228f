/*
 * Client-side proxy for the bulk-load remote interface that sends each call either over IIOP or
 * straight to a servant in the same JVM. Each public method loops: when Util.isLocal is false it
 * marshals the arguments into a request, invokes it and maps a returned application exception back
 * to BackendException; when local it gets the servant through _servant_preinvoke and calls it
 * directly, always pairing that with _servant_postinvoke. Class objects needed for marshalling are
 * looked up lazily by classForName and cached in shared static fields. A RemoteException from
 * either path leaves as an EJBException, and a rolled-back transaction as
 * EJBTransactionRolledbackException.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.interfaces.IBulkLoadEJB;
import com.engiweb.toolkit.common.BackendException;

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

public class _BulkLoadRemote_Stub extends Stub implements BulkLoadRemote, Remote
{
    /**
     * Repository ids reported to the ORB for this object: the remote interface id, then the
     * IBulkLoadEJB id; _ids hands out this array itself, so callers must not modify it.
     */
    private static final String _type_ids[] = {
        "RMI:com.norterix.rm.common.interfaces.remote.BulkLoadRemote:0000000000000000", "RMI:com.norterix.rm.common.interfaces.IBulkLoadEJB:0000000000000000"
    };

    public String[] _ids()
    {
        return _type_ids;
    }

    public void insertFile(HashMap arg0, HashMap arg1, String arg2, String arg3)
        throws BackendException
    {
        try
        {
            // The loop only serves retries: a RemarshalException or a null servant jumps back here
            // and the whole call is redone, and isLocal is checked again, so the retry may take
            // the other path.
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    // Stays null unless an ApplicationException supplies a reply stream, so on
                    // success or a system error the finally passes null to _releaseReply.
                    InputStream in = null;
                    try
                    {
                        try
                        {
                            // The true flag asks for a response, so _invoke waits for the server's
                            // reply before returning.
                            OutputStream out = (OutputStream)_request("insertFile", true);
                            // Arguments are written by value in parameter order, which is the
                            // order the receiving side reads them back in.
                            out.write_value(arg0, (hashMapClass != null ? hashMapClass : (hashMapClass = classForName("java.util.HashMap"))));
                            out.write_value(arg1, (hashMapClass != null ? hashMapClass : (hashMapClass = classForName("java.util.HashMap"))));
                            out.write_value(arg2, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
                            out.write_value(arg3, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
                            _invoke(out);
                            return;
                        }
                        catch(ApplicationException ex)
                        {
                            in = (InputStream)ex.getInputStream();
                            String _id = in.read_string();
                            // The reply stream starts with the exception's repository id; only
                            // this id is read back as a BackendException, and any other becomes an
                            // UnexpectedException, a RemoteException that the outer handler turns
                            // into an EJBException.
                            if(_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = classForName("com.engiweb.toolkit.common.BackendException"))));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // the ORB asked for the request to be sent again
                            continue;
                        }
                    }
                    catch(SystemException ex)
                    {
                        // Converts the CORBA system exception into its RemoteException form; a
                        // transaction rollback becomes TransactionRolledbackException and is
                        // handled separately below.
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                // co-located servant: call it directly with copies of the mutable arguments
                ServantObject _so = _servant_preinvoke("insertFile", (bulkLoadEJBClass != null ? bulkLoadEJBClass : (bulkLoadEJBClass = classForName("com.norterix.rm.common.interfaces.IBulkLoadEJB"))));
                // A null servant means the local call cannot go ahead now, so the loop tries
                // again.
                if(_so == null)
                    continue;
                try
                {
                    // Only the two HashMaps are copied so the servant cannot change the caller's
                    // maps, keeping by-value semantics; the Strings are immutable and passed as
                    // they are.
                    Object arg_copy[] = Util.copyObjects(new Object[] {
                        arg0, arg1
                    }, _orb());
                    HashMap arg0_copy = (HashMap)arg_copy[0];
                    HashMap arg1_copy = (HashMap)arg_copy[1];
                    ((IBulkLoadEJB)_so.servant).insertFile(arg0_copy, arg1_copy, arg2, arg3);
                    return;
                }
                catch(Throwable throwable2)
                {
                    // The thrown exception is copied as well so the caller never shares its state
                    // with the servant; anything other than BackendException is passed through
                    // Util.wrapException.
                    Object copyEx = Util.copyObject(throwable2, _orb());
                    if(copyEx instanceof BackendException)
                        throw (BackendException)copyEx;
                    else
                        throw Util.wrapException((Throwable)copyEx);
                }
                finally
                {
                    // Runs on every exit from the local call, including exceptions, to release the
                    // servant obtained above.
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(TransactionRolledbackException _ex)
        {
            // No message of its own; the rollback exception is kept as the cause.
            throw new EJBTransactionRolledbackException(null, _ex);
        }
        catch(RemoteException ex)
        {
            throw new EJBException(ex);
        }
    }

    public void insertQuery(String arg0, String arg1)
        throws BackendException
    {
        try
        {
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream in = null;
                    try
                    {
                        try
                        {
                            OutputStream out = (OutputStream)_request("insertQuery", true);
                            out.write_value(arg0, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
                            out.write_value(arg1, (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))));
                            _invoke(out);
                            return;
                        }
                        catch(ApplicationException ex)
                        {
                            in = (InputStream)ex.getInputStream();
                            // Same exception mapping as insertFile: only the BackendException id
                            // is unmarshalled, anything else surfaces as an EJBException.
                            String _id = in.read_string();
                            if(_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = classForName("com.engiweb.toolkit.common.BackendException"))));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // the ORB asked for the request to be sent again
                            continue;
                        }
                    }
                    catch(SystemException ex)
                    {
                        throw Util.mapSystemException(ex);
                    }
                    finally
                    {
                        _releaseReply(in);
                    }
                }
                // co-located servant: call it directly
                ServantObject _so = _servant_preinvoke("insertQuery", (bulkLoadEJBClass != null ? bulkLoadEJBClass : (bulkLoadEJBClass = classForName("com.norterix.rm.common.interfaces.IBulkLoadEJB"))));
                // Same retry rule as insertFile when the servant is unavailable.
                if(_so == null)
                    continue;
                try
                {
                    ((IBulkLoadEJB)_so.servant).insertQuery(arg0, arg1);
                    return;
                }
                catch(Throwable throwable2)
                {
                    Object copyEx = Util.copyObject(throwable2, _orb());
                    if(copyEx instanceof BackendException)
                        throw (BackendException)copyEx;
                    else
                        throw Util.wrapException((Throwable)copyEx);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(TransactionRolledbackException _ex)
        {
            throw new EJBTransactionRolledbackException(null, _ex);
        }
        catch(RemoteException ex)
        {
            throw new EJBException(ex);
        }
    }

    /**
     * Turns ClassNotFoundException into an unchecked NoClassDefFoundError, so the inline lazy
     * lookups need no try block of their own.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Cached Class objects shared by all stub instances; a race between threads only repeats a
     * lookup that yields the same Class.
     */
    static Class hashMapClass;
    static Class stringClass;
    static Class backendExceptionClass;
    static Class bulkLoadEJBClass;

    /**
     * Holds no state; calls such as _request depend on the delegate the ORB attaches to the stub.
     */
    public _BulkLoadRemote_Stub()
    {
    }
}
