/*
 * Client-side RMI-IIOP proxy that forwards three remote operations either straight to a servant in
 * the same ORB or as a CORBA request over the wire. Each method loops until it returns or throws.
 * When Util.isLocal reports the target is colocated, it borrows the servant with
 * _servant_preinvoke, calls it, and releases it. Otherwise it marshals the arguments, invokes, and
 * unmarshals the reply. A null servant or a RemarshalException sends the loop round again. All
 * methods share the lazily loaded Class fields and one exception translation into EJB exceptions.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.interfaces.IResetFlagsEJB;
import com.engiweb.pm.entity.BeanList;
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

public class _ResetFlagsRemote_Stub extends Stub implements ResetFlagsRemote, Remote {
   /**
    * Repository IDs returned by _ids, the remote interface first and IResetFlagsEJB second; the
    * ORB matches the target's type against these strings, so they must stay consistent with the
    * server side.
    */
   private static final String[] _type_ids = new String[]{"RMI:com.norterix.rm.common.interfaces.remote.ResetFlagsRemote:0000000000000000", "RMI:com.norterix.rm.common.interfaces.IResetFlagsEJB:0000000000000000"};
   /**
    * These Class fields stay null until first needed; every use site fills them through loadClass
    * with the same check-then-assign expression.
    */
   static Class rmParamBeanClass;
   static Class stringClass;
   static Class beanListClass;
   static Class backendExceptionClass;
   static Class resetFlagsEJBClass;
   static Class longClass;

   public String[] _ids() {
      return _type_ids;
   }

   /**
    * Arguments and results go by value: on the local path the bean and the returned BeanList go
    * through Util.copyObject, so caller and servant never share those objects; the String
    * arguments are passed as they are.
    */
   public BeanList findFlags(RMParamBean bean, String token, String realm) throws BackendException {
      try {
         while(true) {
            if (Util.isLocal(this)) {
               ServantObject servantObject = this._servant_preinvoke("findFlags", resetFlagsEJBClass != null ? resetFlagsEJBClass : (resetFlagsEJBClass = loadClass("com.norterix.rm.common.interfaces.IResetFlagsEJB")));
               // A null servant means the call cannot be served locally at this moment, so the
               // loop restarts and Util.isLocal is checked again.
               if (servantObject == null) {
                  continue;
               }

               try {
                  RMParamBean beanCopy = (RMParamBean)Util.copyObject(bean, this._orb());
                  return (BeanList)Util.copyObject(((IResetFlagsEJB)servantObject.servant).findFlags(beanCopy, token, realm), this._orb());
               } catch (Throwable thrown) {
                  // The thrown object is copied like any result. A BackendException is rethrown as
                  // declared; anything else becomes a RemoteException via Util.wrapException,
                  // which the outer handlers turn into an EJB exception.
                  Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                  if (copied instanceof BackendException) {
                     throw (BackendException)copied;
                  } else {
                     throw Util.wrapException(copied);
                  }
               } finally {
                  // Runs on return and on throw alike, so every successful _servant_preinvoke is
                  // paired with exactly one release.
                  this._servant_postinvoke(servantObject);
               }
            } else {
               // Declared outside the try so the finally block can release whichever reply stream
               // was obtained, either from _invoke or from the application exception.
               InputStream in = null;

               try {
                  // The true argument asks for a reply, which is needed to read the BeanList back.
                  OutputStream out = (OutputStream)this._request("findFlags", true);
                  // Write order must match the order the server reads: bean, then token, then
                  // realm.
                  out.write_value((Serializable)bean, rmParamBeanClass != null ? rmParamBeanClass : (rmParamBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMParamBean")));
                  out.write_value((Serializable)token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                  out.write_value((Serializable)realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                  in = (InputStream)this._invoke(out);
                  BeanList result = (BeanList)in.read_value(beanListClass != null ? beanListClass : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                  return result;
               } catch (ApplicationException appException) {
                  in = (InputStream)appException.getInputStream();
                  // An application-exception reply starts with the exception's repository ID. Only
                  // the BackendEx ID is decoded into a BackendException; any other ID becomes an
                  // UnexpectedException, which is a RemoteException and so ends up as an
                  // EJBException.
                  String exceptionId = in.read_string();
                  if (exceptionId.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                     throw (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                  }

                  throw new UnexpectedException(exceptionId);
               } catch (RemarshalException remarshal) {
                  // the request is sent again on the next pass
               } catch (SystemException systemException) {
                  // CORBA system exceptions are mapped to their RemoteException form, which then
                  // reaches the handlers below.
                  throw Util.mapSystemException(systemException);
               } finally {
                  this._releaseReply(in);
               }
            }
         }
      } catch (TransactionRolledbackException rolledback) {
         // TransactionRolledbackException extends RemoteException, so this handler must stay ahead
         // of the general RemoteException one, or rollbacks would surface as plain EJBException.
         throw new EJBTransactionRolledbackException(null, rolledback);
      } catch (RemoteException remoteException) {
         throw new EJBException(remoteException);
      } catch (Throwable thrown) {
         // Reached by the BackendException and by unchecked exceptions and errors from the paths
         // above; they leave the method with their type unchanged.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Same flow as findFlags, but nothing is copied on the local path: rolesRemaining, token and
    * realm go to the servant as they are, and there is no result to copy back.
    */
   public void resetFlags(Long rolesRemaining, String token, String realm) throws BackendException {
      try {
         while(true) {
            if (Util.isLocal(this)) {
               ServantObject servantObject = this._servant_preinvoke("resetFlags", resetFlagsEJBClass != null ? resetFlagsEJBClass : (resetFlagsEJBClass = loadClass("com.norterix.rm.common.interfaces.IResetFlagsEJB")));
               if (servantObject == null) {
                  continue;
               }

               try {
                  ((IResetFlagsEJB)servantObject.servant).resetFlags(rolesRemaining, token, realm);
                  return;
               } catch (Throwable thrown) {
                  Throwable copied = (Throwable)Util.copyObject(thrown, this._orb());
                  if (copied instanceof BackendException) {
                     throw (BackendException)copied;
                  } else {
                     throw Util.wrapException(copied);
                  }
               } finally {
                  this._servant_postinvoke(servantObject);
               }
            } else {
               InputStream in = null;

               try {
                  OutputStream out = (OutputStream)this._request("resetFlags", true);
                  out.write_value((Serializable)rolesRemaining, longClass != null ? longClass : (longClass = loadClass("java.lang.Long")));
                  out.write_value((Serializable)token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                  out.write_value((Serializable)realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                  // The reply of a void call carries no value, so the stream from _invoke is not
                  // kept and in stays null on success.
                  this._invoke(out);
                  return;
               } catch (ApplicationException appException) {
                  in = (InputStream)appException.getInputStream();
                  String exceptionId = in.read_string();
                  // Same test as in findFlags with the branches reversed: an unknown ID gives
                  // UnexpectedException, and the BackendEx ID is decoded below.
                  if (!exceptionId.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                     throw new UnexpectedException(exceptionId);
                  }

                  throw (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
               } catch (RemarshalException remarshal) {
                  // the request is sent again on the next pass
               } catch (SystemException systemException) {
                  throw Util.mapSystemException(systemException);
               } finally {
                  this._releaseReply(in);
               }
            }
         }
      } catch (TransactionRolledbackException rolledback) {
         throw new EJBTransactionRolledbackException(null, rolledback);
      } catch (RemoteException remoteException) {
         throw new EJBException(remoteException);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Returns the servant's Long on the local path without copying it; on the remote path it is
    * unmarshalled from the reply.
    */
   public Long rolesReportCount(String token, String realm) throws BackendException {
      try {
         while(true) {
            if (Util.isLocal(this)) {
               ServantObject servantObject = this._servant_preinvoke("rolesReportCount", resetFlagsEJBClass != null ? resetFlagsEJBClass : (resetFlagsEJBClass = loadClass("com.norterix.rm.common.interfaces.IResetFlagsEJB")));
               if (servantObject == null) {
                  continue;
               }

               try {
                  Long count = ((IResetFlagsEJB)servantObject.servant).rolesReportCount(token, realm);
                  return count;
               } catch (Throwable thrown) {
                  // Exception handling matches the other two methods: copy the throwable, rethrow
                  // a BackendException, wrap anything else.
                  Object copied = Util.copyObject(thrown, this._orb());
                  if (copied instanceof BackendException) {
                     throw (BackendException)copied;
                  } else {
                     throw Util.wrapException((Throwable)copied);
                  }
               } finally {
                  this._servant_postinvoke(servantObject);
               }
            } else {
               InputStream in = null;

               try {
                  OutputStream out = (OutputStream)this._request("rolesReportCount", true);
                  out.write_value((Serializable)token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                  out.write_value((Serializable)realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                  in = (InputStream)this._invoke(out);
                  // A null Long written by the server comes back as null, since read_value handles
                  // value types that may be null.
                  Long count = (Long)in.read_value(longClass != null ? longClass : (longClass = loadClass("java.lang.Long")));
                  return count;
               } catch (ApplicationException appException) {
                  in = (InputStream)appException.getInputStream();
                  String exceptionId = in.read_string();
                  if (exceptionId.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                     throw (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                  }

                  throw new UnexpectedException(exceptionId);
               } catch (RemarshalException remarshal) {
                  // the request is sent again on the next pass
               } catch (SystemException systemException) {
                  throw Util.mapSystemException(systemException);
               } finally {
                  this._releaseReply(in);
               }
            }
         }
      } catch (TransactionRolledbackException rolledback) {
         throw new EJBTransactionRolledbackException(null, rolledback);
      } catch (RemoteException remoteException) {
         throw new EJBException(remoteException);
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the class-caching
    * expressions can be used inline without a try block; the message of the original exception is
    * kept.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   // Rethrows any throwable unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // Because of erasure, the cast to T is not checked at run time, so any Throwable, checked or
      // not, is thrown as it is. The method never returns normally; its RuntimeException return
      // type only lets callers write throw in front of the call.
      throw (T)thrown;
   }
}
