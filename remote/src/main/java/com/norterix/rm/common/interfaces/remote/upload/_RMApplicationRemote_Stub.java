/*
 * Forwards modify, find, insert and delete calls for application beans to an object that
 * implements IRMApplicationEJB, either over RMI-IIOP or in the same process. Each method runs one
 * loop. When the target is remote, it writes the arguments in a fixed order into a request,
 * invokes it, and reads the reply or the thrown exception. When the target is local, it takes the
 * servant directly and copies arguments, results and exceptions, so callers still get
 * pass-by-value behaviour. BackendException reaches the caller unchanged, and every other remote
 * failure surfaces as EJBException or EJBTransactionRolledbackException. The static Class fields
 * are shared by all methods and filled through loadClass on first use.
 */
package com.norterix.rm.common.interfaces.remote.upload;

import com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean;
import com.norterix.rm.common.interfaces.upload.IRMApplicationEJB;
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
 * Extends javax.rmi.CORBA.Stub, which supplies _request, _invoke, _servant_preinvoke and the
 * delegate they rely on, so the ORB must connect a delegate before any business method is called.
 */
public class _RMApplicationRemote_Stub extends Stub implements RMApplicationRemote, Remote
{

    /**
     * Repository IDs the stub reports to the ORB, most derived interface first; type checks and
     * narrowing compare against these strings, so they must match the interfaces registered on the
     * server.
     */
    private static final String _type_ids[] = {
        "RMI:com.norterix.rm.common.interfaces.remote.upload.RMApplicationRemote:0000000000000000", 
        "RMI:com.norterix.rm.common.interfaces.upload.IRMApplicationEJB:0000000000000000"
    };

    public String[] _ids()
    {
        // Returns the shared static array itself, so a caller that alters it changes the IDs seen
        // by every instance.
        return _type_ids;
    }

    /**
     * Public and without arguments so the ORB can create the stub reflectively before attaching it
     * to a remote reference.
     */
    public _RMApplicationRemote_Stub()
    {
    }

    /**
     * Sends the bean with token and realm to the server's modify operation and returns the bean
     * the server sends back, which is a different object from the argument.
     */
    public RMApplicationBean modify(RMApplicationBean rMApplicationBean, String token, String realm)
        throws BackendException
    {
        try
        {
            // Retries the call when the ORB asks for a remarshal or no local servant is available
            while(true)
            {
                // Util.isLocal is checked on each pass, so a retry after a RemarshalException or a
                // null servant may take the other branch.
                if(!Util.isLocal(this))
                {
                    // Declared outside the inner try so the finally block can release whichever
                    // stream was obtained, normal reply or exception reply.
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // Passing true asks for a reply, so the call waits until the server
                            // answers or fails.
                            OutputStream _out = (OutputStream)_request("modify", true);
                            // The order of written values must match the order the server reads
                            // them: bean first, then token, then realm.
                            _out.write_value((Serializable)rMApplicationBean, rmApplicationBeanClass != null ? rmApplicationBeanClass : (rmApplicationBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean")));
                            _out.write_value((Serializable)token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _out.write_value((Serializable)realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            // A normal reply yields the input stream, a declared exception arrives
                            // as ApplicationException and a request to resend arrives as
                            // RemarshalException.
                            _in = (InputStream)_invoke(_out);
                            RMApplicationBean _return = (RMApplicationBean)_in.read_value(rmApplicationBeanClass != null ? rmApplicationBeanClass : (rmApplicationBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean")));
                            return _return;
                        }
                        catch(ApplicationException _ex)
                        {
                            // An exception reply starts with the repository ID of the thrown
                            // exception, which is read first to decide how to read the value that
                            // follows.
                            _in = (InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            // Only BackendException is declared, so it alone is rebuilt and
                            // rethrown; any other ID becomes UnexpectedException, a
                            // RemoteException that the outer handler wraps in EJBException.
                            if(_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw (BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            // No reply was read here; the finally block still runs before the loop
                            // sends the request again.
                            continue;
                        }
                    }
                    catch(SystemException systemexception)
                    {
                        // CORBA system errors become RemoteException subclasses, and a transaction
                        // rollback becomes TransactionRolledbackException, which reaches the
                        // matching outer handler.
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        // Runs on every exit from the remote branch, including return, so the
                        // reply stream always goes back to the ORB; _in is still null if no reply
                        // was obtained.
                        _releaseReply(_in);
                    }
                }
                // Asks the ORB for an in-process servant for this operation, checked against
                // IRMApplicationEJB; a null result means it cannot serve locally and the loop
                // starts over.
                ServantObject _so = _servant_preinvoke("modify", irmApplicationEjbClass != null ? irmApplicationEjbClass : (irmApplicationEjbClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMApplicationEJB")));
                if(_so == null)
                    continue;
                try
                {
                    IRMApplicationEJB _servant = (IRMApplicationEJB)_so.servant;
                    // The bean is copied before the call and the result after it, so caller and
                    // servant never share mutable objects; token and realm are immutable Strings
                    // and are passed as is.
                    RMApplicationBean _arg0_copy = (RMApplicationBean)Util.copyObject(rMApplicationBean, _orb());
                    RMApplicationBean rMApplicationBean1 = (RMApplicationBean)Util.copyObject(_servant.modify(_arg0_copy, token, realm), _orb());
                    return rMApplicationBean1;
                }
                catch(Throwable throwable)
                {
                    // The throwable is copied too, so the caller never holds an object the servant
                    // might still reference.
                    Throwable exCopy = (Throwable)Util.copyObject(throwable, _orb());
                    if(exCopy instanceof BackendException)
                        throw (BackendException)exCopy;
                    // Util.wrapException yields a RemoteException for any other throwable, which
                    // the outer handlers then turn into an unchecked EJB exception.
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    // Must follow each non-null preinvoke so the ORB can release the servant,
                    // whether the call returned or threw.
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(TransactionRolledbackException transactionrolledbackexception)
        {
            // Rethrown unchecked because the interface declares only BackendException; the null
            // message leaves the rollback cause as the only detail.
            throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
        }
        catch(RemoteException remoteexception)
        {
            // Covers UnexpectedException, wrapped local failures and every mapped system error
            // other than a rollback.
            throw new EJBException(remoteexception);
        }
    }

    /**
     * Sends a search bean, paging data, token and realm to the server's find operation and returns
     * the BeanList it answers with.
     */
    public BeanList find(RMApplicationBean rMApplicationBean, Paging paging, String token, String realm)
        throws BackendException
    {
        try
        {
            // Retries the call when the ORB asks for a remarshal or no local servant is available
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            OutputStream _out = (OutputStream)_request("find", true);
                            // Written in the order bean, paging, token, realm, matching the order
                            // the server reads them.
                            _out.write_value((Serializable)rMApplicationBean, rmApplicationBeanClass != null ? rmApplicationBeanClass : (rmApplicationBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean")));
                            _out.write_value((Serializable)paging, pagingClass != null ? pagingClass : (pagingClass = loadClass("com.engiweb.pm.entity.Paging")));
                            _out.write_value((Serializable)token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _out.write_value((Serializable)realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _in = (InputStream)_invoke(_out);
                            // BeanList is resolved once and cached in beanListClass, which only
                            // this method uses.
                            BeanList _return = (BeanList)_in.read_value(beanListClass != null ? beanListClass : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                            return _return;
                        }
                        catch(ApplicationException _ex)
                        {
                            _in = (InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            if(_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw (BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            continue;
                        }
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        _releaseReply(_in);
                    }
                }
                ServantObject _so = _servant_preinvoke("find", irmApplicationEjbClass != null ? irmApplicationEjbClass : (irmApplicationEjbClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMApplicationEJB")));
                if(_so == null)
                    continue;
                try
                {
                    IRMApplicationEJB _servant = (IRMApplicationEJB)_so.servant;
                    // Both arguments go into one array so copyObjects copies them as one graph; an
                    // object reachable from both stays shared in the copies, as after remote
                    // marshalling.
                    Object aobj[] = new Object[2];
                    aobj[0] = rMApplicationBean;
                    aobj[1] = paging;
                    aobj = Util.copyObjects(aobj, _orb());
                    RMApplicationBean rMApplicationBean1 = (RMApplicationBean)aobj[0];
                    Paging _arg1_copy = (Paging)aobj[1];
                    // The list is copied after the call so the caller cannot alter data the
                    // servant still holds.
                    BeanList _beanlist = (BeanList)Util.copyObject(_servant.find(rMApplicationBean1, _arg1_copy, token, realm), _orb());
                    return _beanlist;
                }
                catch(Throwable throwable)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(throwable, _orb());
                    if(exCopy instanceof BackendException)
                        throw (BackendException)exCopy;
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(TransactionRolledbackException transactionrolledbackexception)
        {
            throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
        }
        catch(RemoteException remoteexception)
        {
            throw new EJBException(remoteexception);
        }
    }

    /**
     * Sends a new bean with token and realm to the server's insert operation and returns the bean
     * the server sends back.
     */
    public RMApplicationBean insert(RMApplicationBean rMApplicationBean, String token, String realm)
        throws BackendException
    {
        try
        {
            // Retries the call when the ORB asks for a remarshal or no local servant is available
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            // The operation name selects the server method; the bean is written
                            // before token and realm, as in modify.
                            OutputStream _out = (OutputStream)_request("insert", true);
                            _out.write_value((Serializable)rMApplicationBean, rmApplicationBeanClass != null ? rmApplicationBeanClass : (rmApplicationBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean")));
                            _out.write_value((Serializable)token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _out.write_value((Serializable)realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _in = (InputStream)_invoke(_out);
                            // Callers must use this returned bean to see values the server set,
                            // since the bean they passed is not updated.
                            RMApplicationBean _return = (RMApplicationBean)_in.read_value(rmApplicationBeanClass != null ? rmApplicationBeanClass : (rmApplicationBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean")));
                            return _return;
                        }
                        catch(ApplicationException _ex)
                        {
                            _in = (InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            if(_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw (BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            continue;
                        }
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        _releaseReply(_in);
                    }
                }
                ServantObject _so = _servant_preinvoke("insert", irmApplicationEjbClass != null ? irmApplicationEjbClass : (irmApplicationEjbClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMApplicationEJB")));
                if(_so == null)
                    continue;
                try
                {
                    IRMApplicationEJB _servant = (IRMApplicationEJB)_so.servant;
                    RMApplicationBean _arg0_copy = (RMApplicationBean)Util.copyObject(rMApplicationBean, _orb());
                    RMApplicationBean rMApplicationBean1 = (RMApplicationBean)Util.copyObject(_servant.insert(_arg0_copy, token, realm), _orb());
                    // The local path also returns a copy, so callers behave the same whichever
                    // branch ran.
                    return rMApplicationBean1;
                }
                catch(Throwable throwable)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(throwable, _orb());
                    if(exCopy instanceof BackendException)
                        throw (BackendException)exCopy;
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(TransactionRolledbackException transactionrolledbackexception)
        {
            throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
        }
        catch(RemoteException remoteexception)
        {
            throw new EJBException(remoteexception);
        }
    }

    /**
     * Sends the bean with token and realm to the server's delete operation; the server returns no
     * value.
     */
    public void delete(RMApplicationBean rMApplicationBean, String token, String realm)
        throws BackendException
    {
        try
        {
            // Retries the call when the ORB asks for a remarshal or no local servant is available
            while(true)
            {
                if(!Util.isLocal(this))
                {
                    InputStream _in = null;
                    try
                    {
                        try
                        {
                            OutputStream _out = (OutputStream)_request("delete", true);
                            _out.write_value((Serializable)rMApplicationBean, rmApplicationBeanClass != null ? rmApplicationBeanClass : (rmApplicationBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean")));
                            _out.write_value((Serializable)token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            _out.write_value((Serializable)realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                            // Nothing is read for a void result, but a reply is still awaited, so
                            // a BackendException from the server still reaches the caller.
                            _invoke(_out);
                            return;
                        }
                        catch(ApplicationException _ex)
                        {
                            _in = (InputStream)_ex.getInputStream();
                            String _id = _in.read_string();
                            if(_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
                                throw (BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                            else
                                throw new UnexpectedException(_id);
                        }
                        catch(RemarshalException _ex)
                        {
                            continue;
                        }
                    }
                    catch(SystemException systemexception)
                    {
                        throw Util.mapSystemException(systemexception);
                    }
                    finally
                    {
                        _releaseReply(_in);
                    }
                }
                ServantObject _so = _servant_preinvoke("delete", irmApplicationEjbClass != null ? irmApplicationEjbClass : (irmApplicationEjbClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMApplicationEJB")));
                if(_so == null)
                    continue;
                try
                {
                    IRMApplicationEJB _servant = (IRMApplicationEJB)_so.servant;
                    RMApplicationBean _arg0_copy = (RMApplicationBean)Util.copyObject(rMApplicationBean, _orb());
                    // Only the argument needs copying, because there is no result to copy back.
                    _servant.delete(_arg0_copy, token, realm);
                    return;
                }
                catch(Throwable throwable)
                {
                    Throwable exCopy = (Throwable)Util.copyObject(throwable, _orb());
                    if(exCopy instanceof BackendException)
                        throw (BackendException)exCopy;
                    throw Util.wrapException(exCopy);
                }
                finally
                {
                    _servant_postinvoke(_so);
                }
            }
        }
        catch(TransactionRolledbackException transactionrolledbackexception)
        {
            throw new EJBTransactionRolledbackException(null, transactionrolledbackexception);
        }
        catch(RemoteException remoteexception)
        {
            throw new EJBException(remoteexception);
        }
    }

    /**
     * Resolves the class named by the fully qualified name in token with Class.forName, which uses
     * this class's loader.
     */
    static Class loadClass(String token)
    {
        Class _class;
        try
        {
            _class = Class.forName(token);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Converted to NoClassDefFoundError, an unchecked error, so the marshalling
            // expressions that call this need no checked handling.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
        return _class;
    }

    // Lazily resolved classes used for value marshalling
    static Class rmApplicationBeanClass;
    /**
     * Shared by every String argument in all four methods; like the other fields, it is set inside
     * the conditional expression the first time it is needed.
     */
    static Class stringClass;
    /**
     * Stays null until a server reply first carries a BackendException.
     */
    static Class backendExceptionClass;
    /**
     * Used only on the in-process path, as the expected servant type passed to _servant_preinvoke.
     */
    static Class irmApplicationEjbClass;
    /**
     * Only find sends Paging, so this stays null until find runs remotely or locally copies
     * nothing through it.
     */
    static Class pagingClass;
    static Class beanListClass;
}
