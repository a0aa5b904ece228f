/*
 * Client-side proxy for the assignment service. It exposes four operations, modify, find, insert
 * and delete, each built on the same pattern. When the target object lives in another ORB, the
 * arguments are marshalled onto an IIOP request and the reply or declared exception is read back.
 * When the target is in the same JVM, the servant is called directly through the ORB's local
 * hooks, with the arguments copied. Both paths run in a retry loop that restarts on remarshal or
 * when no local servant is handed out. Class objects for value marshalling are resolved lazily
 * through loadClass into static fields shared by all methods. CORBA failures end up as EJB runtime
 * exceptions, and BackendException passes through unchanged.
 */
package com.norterix.rm.common.interfaces.remote.upload;

import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.interfaces.upload.IRMAssignmentEJB;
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
 * Implements the remote interface by extending the CORBA Stub base, which supplies _request,
 * _invoke, _releaseReply and the _servant_preinvoke/_servant_postinvoke pair used by every
 * operation below.
 */
public class _RMAssignmentRemote_Stub extends Stub implements RMAssignmentRemote, Remote {
     /**
      * Repository ids the ORB uses to check the target's type: first the remote interface, then
      * the business interface that the local servant is later cast to.
      */
     private static final String[] _type_ids = {"RMI:com.norterix.rm.common.interfaces.remote.upload.RMAssignmentRemote:0000000000000000", "RMI:com.norterix.rm.common.interfaces.upload.IRMAssignmentEJB:0000000000000000"};
     /**
      * Each cache field starts null and is filled on first use by the inline "field != null ?
      * field : (field = loadClass(...))" expressions; concurrent first calls may both load, but
      * Class.forName on the same loader returns the same Class, so both store the same value.
      */
     static Class rmAssignmentBeanClass;
     static Class stringClass;
     static Class backendExceptionClass;
     static Class irmAssignmentEJBClass;
     static Class pagingClass;
     static Class beanListClass;

     /**
      * Hands the ORB the shared id array directly rather than a copy.
      */
     public String[] _ids() {
          return _type_ids;
     }

     /**
      * Sends the bean with the token and realm and returns the bean the server sends back. Only
      * BackendException escapes as a checked exception; every other failure leaves as an EJB
      * runtime exception via the outer catches.
      */
     public RMAssignmentBean modify(RMAssignmentBean bean, String token, String realm) throws BackendException {
          try {
               while(true) {
                    // Re-evaluated on every loop pass, so a retry after a null servant or a
                    // remarshal may switch between the remote and local paths.
                    if (!Util.isLocal(this)) {
                         InputStream in = null;
                         try {
                              // The true flag asks for a reply, because the result bean has to be
                              // read back.
                              OutputStream out = (OutputStream)this._request("modify", true);
                              // The argument order bean, token, realm must match the order the
                              // server reads them in; each value is written with its expected
                              // class.
                              out.write_value((Serializable)bean, rmAssignmentBeanClass != null ? rmAssignmentBeanClass : (rmAssignmentBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean")));
                              out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                              out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                              in = (InputStream)this._invoke(out);
                              // The reply stream holds only the returned bean, read as a value of
                              // the bean class.
                              RMAssignmentBean $result = (RMAssignmentBean)in.read_value(rmAssignmentBeanClass != null ? rmAssignmentBeanClass : (rmAssignmentBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean")));
                              return $result;
                         } catch (ApplicationException cue) {
                              // Reached when the server raised a declared exception, whose reply
                              // stream starts with the exception's repository id.
                              BackendException backendException;
                              try {
                                   in = (InputStream)cue.getInputStream();
                                   // The id is read before the exception body so the stream is
                                   // positioned at the value that follows it.
                                   String $_id = in.read_string();
                                   // Only the backend exception's id is recognised; any other id
                                   // becomes UnexpectedException, a RemoteException that the outer
                                   // catch wraps in EJBException.
                                   if (!$_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                        throw new UnexpectedException($_id);
                                   }

                                   // The exception object is unmarshalled as a value of the
                                   // BackendException class, using the same lazy cache as the
                                   // arguments.
                                   backendException = (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                              } catch (SystemException sysEx) {
                                   // A CORBA failure while decoding the exception is mapped like
                                   // any other system exception.
                                   throw Util.mapSystemException(sysEx);
                              }

                              // Thrown outside the inner try so it is not remapped; the finally
                              // below still releases the reply.
                              throw backendException;
                         } catch (RemarshalException remarshal) {
                              // the request has to be sent again
                              continue;
                         } catch (SystemException sysEx) {
                              // Maps the CORBA system exception to a RemoteException. A mapped
                              // TransactionRolledbackException lands in the first outer catch, and
                              // other RemoteExceptions land in the second.
                              throw Util.mapSystemException(sysEx);
                         } finally {
                              // Runs on success, on exceptions and before a remarshal retry; in is
                              // still null if _invoke never returned.
                              this._releaseReply(in);
                         }
                    }

                    // Local path: the ORB returns null when it cannot hand out a servant of the
                    // business interface, and the loop then starts over with a fresh locality
                    // check.
                    ServantObject be = this._servant_preinvoke("modify", irmAssignmentEJBClass != null ? irmAssignmentEJBClass : (irmAssignmentEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMAssignmentEJB")));
                    // The continue skips the postinvoke below, which is correct only because no
                    // servant was obtained.
                    if(be == null) continue;

                    try {
                         // The bean is copied so the call keeps by-value semantics: changes the
                         // servant makes to beanCopy never reach the caller's object. Token and
                         // realm are immutable Strings and are passed as they are.
                         RMAssignmentBean beanCopy = (RMAssignmentBean)Util.copyObject(bean, this._orb());
                         IRMAssignmentEJB se = (IRMAssignmentEJB)be.servant;
                         RMAssignmentBean $result = se.modify(beanCopy, token, realm);
                         // The result is copied too, so the caller and the servant never share the
                         // returned bean.
                         $result = (RMAssignmentBean)Util.copyObject($result, this._orb());
                         return $result;
                    } catch (Throwable thrown) {
                         // The thrown object is copied like a return value. A BackendException is
                         // rethrown as declared, and anything else goes through wrapException into
                         // a RemoteException handled by the outer catches.
                         Object $ex = Util.copyObject(thrown, this._orb());
                         if (!($ex instanceof BackendException)) {
                              throw Util.wrapException((Throwable)$ex);
                         }
                         throw (BackendException)$ex;
                    } finally {
                         // Always paired with the successful preinvoke above, whether the servant
                         // returned or threw.
                         this._servant_postinvoke(be);
                    }
               }
          } catch (TransactionRolledbackException rolledBack) {
               // A null message is passed, so the original rollback is reachable only as the
               // cause.
               throw new EJBTransactionRolledbackException(null, rolledBack);
          } catch (RemoteException remoteEx) {
               // Any other remote failure, including UnexpectedException, surfaces as an unchecked
               // EJBException.
               throw new EJBException(remoteEx);
          }
     }

     /**
      * Same protocol as modify, but sends a Paging object between the bean and the strings and
      * returns a BeanList.
      */
     public BeanList find(RMAssignmentBean bean, Paging paging, String token, String realm) throws BackendException {
          try {
               while(true) {
                    if (!Util.isLocal(this)) {
                         InputStream in = null;
                         try {
                              OutputStream out = (OutputStream)this._request("find", true);
                              out.write_value((Serializable)bean, rmAssignmentBeanClass != null ? rmAssignmentBeanClass : (rmAssignmentBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean")));
                              // Paging is written second, after the bean and before the two
                              // strings, matching the parameter order.
                              out.write_value((Serializable)paging, pagingClass != null ? pagingClass : (pagingClass = loadClass("com.engiweb.pm.entity.Paging")));
                              out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                              out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                              in = (InputStream)this._invoke(out);
                              // The result is read as a BeanList value, loaded and cached on first
                              // use.
                              BeanList $result = (BeanList)in.read_value(beanListClass != null ? beanListClass : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
                              return $result;
                         } catch (ApplicationException cue) {
                              BackendException backendException;
                              try {
                                   in = (InputStream)cue.getInputStream();
                                   String $_id = in.read_string();
                                   // As in modify, any repository id other than the backend
                                   // exception's becomes UnexpectedException.
                                   if (!$_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                        throw new UnexpectedException($_id);
                                   }

                                   backendException = (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                              } catch (SystemException sysEx) {
                                   throw Util.mapSystemException(sysEx);
                              }

                              throw backendException;
                         } catch (RemarshalException remarshal) {
                              // the request has to be sent again
                              continue;
                         } catch (SystemException sysEx) {
                              throw Util.mapSystemException(sysEx);
                         } finally {
                              this._releaseReply(in);
                         }
                    }

                    // Uses the "find" operation name, so the ORB checks the servant for this
                    // method specifically.
                    ServantObject be = this._servant_preinvoke("find", irmAssignmentEJBClass != null ? irmAssignmentEJBClass : (irmAssignmentEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMAssignmentEJB")));
                    if(be == null) continue;

                    try {
                         // Copying bean and paging in one call preserves any object they share,
                         // which two separate copies would duplicate.
                         Object[] args = Util.copyObjects(new Object[]{bean, paging}, this._orb());
                         IRMAssignmentEJB se = (IRMAssignmentEJB)be.servant;
                         // The copies come back in array order: index 0 is the bean and index 1 is
                         // the paging.
                         BeanList $result = se.find((RMAssignmentBean)args[0], (Paging)args[1], token, realm);
                         // The returned list is copied so the caller never holds the servant's own
                         // instance.
                         $result = (BeanList)Util.copyObject($result, this._orb());
                         return $result;
                    } catch (Throwable thrown) {
                         // Failure handling is identical to modify: only BackendException keeps
                         // its type.
                         Object $ex = Util.copyObject(thrown, this._orb());
                         if (!($ex instanceof BackendException)) {
                              throw Util.wrapException((Throwable)$ex);
                         }
                         throw (BackendException)$ex;
                    } finally {
                         this._servant_postinvoke(be);
                    }
               }
          } catch (TransactionRolledbackException rolledBack) {
               throw new EJBTransactionRolledbackException(null, rolledBack);
          } catch (RemoteException remoteEx) {
               throw new EJBException(remoteEx);
          }
     }

     /**
      * Same request and reply shape as modify; only the operation name "insert" and the servant
      * method differ.
      */
     public RMAssignmentBean insert(RMAssignmentBean bean, String token, String realm) throws BackendException {
          try {
               while(true) {
                    if (!Util.isLocal(this)) {
                         InputStream in = null;
                         try {
                              // Under the "insert" operation name; the arguments that follow use
                              // the same bean, token, realm order.
                              OutputStream out = (OutputStream)this._request("insert", true);
                              out.write_value((Serializable)bean, rmAssignmentBeanClass != null ? rmAssignmentBeanClass : (rmAssignmentBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean")));
                              out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                              out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                              in = (InputStream)this._invoke(out);
                              // Insert returns a bean, read back as a value exactly as modify's
                              // result is.
                              RMAssignmentBean $result = (RMAssignmentBean)in.read_value(rmAssignmentBeanClass != null ? rmAssignmentBeanClass : (rmAssignmentBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean")));
                              return $result;
                         } catch (ApplicationException cue) {
                              BackendException backendException;
                              try {
                                   in = (InputStream)cue.getInputStream();
                                   String $_id = in.read_string();
                                   // The backend exception's id is again the only one accepted.
                                   if (!$_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                        throw new UnexpectedException($_id);
                                   }

                                   backendException = (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                              } catch (SystemException sysEx) {
                                   throw Util.mapSystemException(sysEx);
                              }

                              throw backendException;
                         } catch (RemarshalException remarshal) {
                              // the request has to be sent again
                              continue;
                         } catch (SystemException sysEx) {
                              throw Util.mapSystemException(sysEx);
                         } finally {
                              this._releaseReply(in);
                         }
                    }

                    // On a null servant the loop retries exactly as in the other operations.
                    ServantObject be = this._servant_preinvoke("insert", irmAssignmentEJBClass != null ? irmAssignmentEJBClass : (irmAssignmentEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMAssignmentEJB")));
                    if(be == null) continue;

                    try {
                         // Only the bean is copied before the direct call; the two Strings are
                         // immutable.
                         RMAssignmentBean beanCopy = (RMAssignmentBean)Util.copyObject(bean, this._orb());
                         IRMAssignmentEJB se = (IRMAssignmentEJB)be.servant;
                         RMAssignmentBean $result = se.insert(beanCopy, token, realm);
                         // The returned bean is copied before it goes back to the caller.
                         $result = (RMAssignmentBean)Util.copyObject($result, this._orb());
                         return $result;
                    } catch (Throwable thrown) {
                         // BackendException is rethrown as declared; other throwables are wrapped.
                         Object $ex = Util.copyObject(thrown, this._orb());
                         if (!($ex instanceof BackendException)) {
                              throw Util.wrapException((Throwable)$ex);
                         }
                         throw (BackendException)$ex;
                    } finally {
                         this._servant_postinvoke(be);
                    }
               }
          } catch (TransactionRolledbackException rolledBack) {
               throw new EJBTransactionRolledbackException(null, rolledBack);
          } catch (RemoteException remoteEx) {
               throw new EJBException(remoteEx);
          }
     }

     /**
      * Same shape as the other operations, but nothing is returned, so neither path reads or
      * copies a result.
      */
     public void delete(RMAssignmentBean bean, String token, String realm) throws BackendException {
          try {
               while(true) {
                    if (!Util.isLocal(this)) {
                         InputStream in = null;
                         try {
                              // A reply is still requested, so server-side BackendException and
                              // system exceptions can travel back.
                              OutputStream out = (OutputStream)this._request("delete", true);
                              out.write_value((Serializable)bean, rmAssignmentBeanClass != null ? rmAssignmentBeanClass : (rmAssignmentBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean")));
                              out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                              out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
                              // The reply stream is not kept; in stays null on success, and the
                              // finally then releases null.
                              this._invoke(out);
                              return;
                         } catch (ApplicationException cue) {
                              BackendException backendException;
                              try {
                                   in = (InputStream)cue.getInputStream();
                                   String $_id = in.read_string();
                                   // A declared failure other than the backend exception again
                                   // becomes UnexpectedException.
                                   if (!$_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
                                        throw new UnexpectedException($_id);
                                   }

                                   backendException = (BackendException)in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException")));
                              } catch (SystemException sysEx) {
                                   throw Util.mapSystemException(sysEx);
                              }

                              // The decoded backend exception is thrown to the caller unchanged.
                              throw backendException;
                         } catch (RemarshalException remarshal) {
                              // the request has to be sent again
                              continue;
                         } catch (SystemException sysEx) {
                              throw Util.mapSystemException(sysEx);
                         } finally {
                              this._releaseReply(in);
                         }
                    }

                    // As elsewhere, a null servant leads to another pass through the loop.
                    ServantObject be = this._servant_preinvoke("delete", irmAssignmentEJBClass != null ? irmAssignmentEJBClass : (irmAssignmentEJBClass = loadClass("com.norterix.rm.common.interfaces.upload.IRMAssignmentEJB")));
                    if(be == null) continue;

                    try {
                         // Only the bean needs copying, because no result comes back.
                         RMAssignmentBean beanCopy = (RMAssignmentBean)Util.copyObject(bean, this._orb());
                         IRMAssignmentEJB se = (IRMAssignmentEJB)be.servant;
                         // Unlike the other local paths, there is no returned object to copy.
                         se.delete(beanCopy, token, realm);
                         return;
                    } catch (Throwable thrown) {
                         // A thrown exception is still copied before its type is checked.
                         Object $ex = Util.copyObject(thrown, this._orb());
                         if (!($ex instanceof BackendException)) {
                              throw Util.wrapException((Throwable)$ex);
                         }
                         throw (BackendException)$ex;
                    } finally {
                         // The servant is released after the direct delete, whether it returned or
                         // threw.
                         this._servant_postinvoke(be);
                    }
               }
          } catch (TransactionRolledbackException rolledBack) {
               throw new EJBTransactionRolledbackException(null, rolledBack);
          } catch (RemoteException remoteEx) {
               throw new EJBException(remoteEx);
          }
     }

     /**
      * Resolves a class by name through Class.forName, which uses this class's defining loader. A
      * missing class is rethrown as NoClassDefFoundError; being an Error, it passes through every
      * operation's RemoteException and rollback catches.
      */
     static Class loadClass(String className) {
          try {
               return Class.forName(className);
          } catch (ClassNotFoundException e) {
               throw new NoClassDefFoundError(e.getMessage());
          }
     }
}
