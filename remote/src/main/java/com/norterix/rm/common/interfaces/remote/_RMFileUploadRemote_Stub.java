/*
 * Client-side RMI-IIOP stub for the remote file-upload interface, with one method to start an
 * upload and one to send bytes and close it. Each call loops until it completes or throws. When
 * the target is remote, the call marshals its arguments into an ORB request. When the servant runs
 * in the same process, it calls the servant directly and copies mutable values across. Both
 * methods share the lazily filled class caches and the same exception mapping, which ends in EJB
 * exceptions.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.interfaces.IRMFileUpload;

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

public class _RMFileUploadRemote_Stub extends Stub implements RMFileUploadRemote, Remote {

    /**
     * Repository ids returned by _ids(), naming the remote interface and its parent interface, so
     * the ORB can check and narrow references to this stub.
     */
    private static final String[] _type_ids = {
        "RMI:com.norterix.rm.common.interfaces.remote.RMFileUploadRemote:0000000000000000", 
        "RMI:com.norterix.rm.common.interfaces.IRMFileUpload:0000000000000000"
    };
    /**
     * Class objects filled on first use through loadClass and reused by later calls; they are null
     * until then.
     */
    static Class byteArrayClass;
    static Class exceptionClass;
    static Class irmFileUploadClass;
    static Class stringClass;

    @Override
    public String[] _ids() {
        return _type_ids;
    }

    @Override
    public void writeAndClose(byte[] bytes, int offset, int length) throws Exception {
        try {
            while (true) {
                // The isLocal check is repeated on each pass, so a retry can switch between the
                // remote and co-located paths.
                if (!Util.isLocal(this)) {
                    // remote call through the ORB; a remarshal request retries the call
                    try {
                        InputStream inStream = null;
                        try {
                            // The second argument asks the ORB for a reply, so _invoke waits for
                            // the servant's result or exception.
                            OutputStream outStream = (OutputStream) _request("writeAndClose", true);
                            outStream.write_value((Serializable) bytes,
                                    byteArrayClass != null ? byteArrayClass : (byteArrayClass = loadClass ("[B")));
                            // write_long writes a 32-bit CORBA long, the same width as a Java int.
                            outStream.write_long(offset);
                            outStream.write_long(length);
                            _invoke(outStream);
                            return; 
                        } catch (ApplicationException ex) {
                            inStream = (InputStream) ex.getInputStream();
                            String id = inStream.read_string();
                            // Only a user exception with this repository id is read back as a
                            // value and rethrown as the servant's own Exception; any other id
                            // becomes an UnexpectedException.
                            if (id.equals("IDL:java/lang/Ex:1.0")) {
                                throw (Exception) inStream.read_value(exceptionClass != null ? 
                                        exceptionClass : (exceptionClass = loadClass("java.lang.Exception")));
                            }
                            throw new UnexpectedException(id);
                        } catch (RemarshalException re) {
                            // A remarshal request from the ORB restarts the loop, which builds and
                            // sends the request again from scratch.
                            continue; 
                        } finally {
                            // Frees the reply stream on every exit from the remote attempt,
                            // including the success and retry paths.
                            _releaseReply(inStream);
                        }
                    } catch (SystemException ex) {
                        // Maps CORBA system exceptions to RemoteException subclasses; a
                        // transaction rollback comes back as TransactionRolledbackException and is
                        // turned into an EJB exception by the outer catch.
                        throw Util.mapSystemException(ex);
                    }
                }
                // co-located servant: invoke directly on copied arguments
                ServantObject _so = _servant_preinvoke ("writeAndClose", irmFileUploadClass != null ? 
                        irmFileUploadClass : (irmFileUploadClass = loadClass ("com.norterix.rm.common.interfaces.IRMFileUpload")));
                // A null result means the servant cannot be used in-process right now, so the loop
                // goes back to the isLocal check.
                if (_so == null) {
                    continue;
                } 
                try {
                    // The array is copied so the servant cannot change the caller's buffer or keep
                    // a reference to it, which keeps the by-value meaning of a remote call.
                    byte[] bytes_cpy = (byte[]) Util.copyObject(bytes, _orb());                
                    ((IRMFileUpload) _so.servant).writeAndClose (bytes_cpy, offset, length);
                    return; 
                } catch (Throwable ex) {
                    // The thrown object is copied back through the ORB so the caller does not
                    // share it with the servant.
                    Throwable exCopy = (Throwable) Util.copyObject (ex, _orb());
                    if (exCopy instanceof Exception) {
                        throw (Exception) exCopy;
                    }
                    // Non-Exception throwables are wrapped in a RemoteException, which the outer
                    // catch turns into an EJBException.
                    throw Util.wrapException (exCopy);
                } finally {
                    // Always paired with the earlier _servant_preinvoke, whether the call returned
                    // or threw.
                    _servant_postinvoke(_so);
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    @Override
    public void initUpload(String fileName, int operation) throws Exception {
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    // remote call through the ORB; a remarshal request retries the call
                    try {
                        InputStream inStream = null;
                        try {
                            OutputStream outStream = (OutputStream) _request("initUpload", true);
                            outStream.write_value((Serializable) fileName,
                                    stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String")));
                            outStream.write_long(operation);
                            _invoke(outStream);                    
                            return; 
                        } catch (ApplicationException ex) {
                            inStream = (InputStream) ex.getInputStream();
                            String id = inStream.read_string();
                            if (id.equals("IDL:java/lang/Ex:1.0")) {
                                throw (Exception) inStream.read_value(exceptionClass != null ? 
                                        exceptionClass : (exceptionClass = loadClass ("java.lang.Exception")));
                            }   
                            throw new UnexpectedException(id);
                        } catch (RemarshalException re) {
                            continue; 
                        } finally {
                            _releaseReply(inStream);
                        }
                    } catch (SystemException ex) {
                        throw Util.mapSystemException(ex);
                    }
                }
                // co-located servant: invoke directly
                ServantObject _so = _servant_preinvoke ("initUpload", irmFileUploadClass != null ? 
                        irmFileUploadClass : (irmFileUploadClass = loadClass ("com.norterix.rm.common.interfaces.IRMFileUpload")));                          
                if (_so == null) {
                    continue; 
                }
                try {
                    ((IRMFileUpload) _so.servant).initUpload (fileName, operation);
                    return; 
                } catch (Throwable ex) {
                    Throwable exCopy = (Throwable) Util.copyObject (ex, _orb());
                    if (exCopy instanceof Exception) {
                        throw (Exception) exCopy;
                    }
                    throw Util.wrapException (exCopy);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        } catch (TransactionRolledbackException e) {
            throw new EJBTransactionRolledbackException(null, e);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }


    /**
     * Resolves a class by name and turns a missing class into NoClassDefFoundError, an unchecked
     * error that the stub methods do not need to declare.
     */
    static Class loadClass (String str) {
        try {
            return Class.forName(str);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError (e.getMessage());
        }
    }
}
