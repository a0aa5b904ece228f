/*
 * A client proxy for the role EJB over RMI-IIOP: each business method either calls the bean
 * directly when it lives in the same ORB, or writes its arguments into a CORBA request and reads
 * the reply. Every method runs the same loop. It checks locality and tries the in-process servant
 * with copied arguments; otherwise it writes the arguments in parameter order, invokes, and
 * unmarshals the result. A remarshal request sends the call again. Errors are mapped so callers
 * see a BackendException, an EJBException, an EJBTransactionRolledbackException or the original
 * unchecked throwable. Static Class fields cache the marshalling types and are filled lazily
 * through loadClass.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRoleBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.interfaces.IRoleEJB;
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

/**
 * The ORB Stub base class supplies _request, _invoke, _orb and the servant pre- and post-invoke
 * hooks used below; implementing RoleRemote lets a narrowed reference be used through that
 * interface.
 */
public class _RoleRemote_Stub extends Stub implements RoleRemote, Remote {
  /**
   * The ORB uses these repository ids to match this stub to the remote object's type, with the
   * remote interface first and the business interface second.
   */
  private static final String[] _type_ids = {
      "RMI:com.norterix.rm.common.interfaces.remote.RoleRemote:0000000000000000",
      "RMI:com.norterix.rm.common.interfaces.IRoleEJB:0000000000000000"
  };

  /**
   * The ORB calls this when it checks or narrows this reference, and gets the shared static array
   * itself.
   */
  public String[] _ids() {
    return _type_ids;
  }

  /**
   * Sends the impact bean and the two strings to startDefaultImpactAnalysis and returns nothing,
   * so only failures carry information back.
   */
  public void startDefaultImpactAnalysis(RMImpactBean impact, String token, String realm) throws BackendException {
    try {
      // Loops until the call returns or throws; a RemarshalException, or a local servant that
      // cannot be obtained, ends one pass without either and starts another.
      while (true) {
        // Util.isLocal asks the ORB whether the target lives in this process; if so, the call
        // skips marshalling entirely.
        if (Util.isLocal(this)) {
          // _servant_preinvoke gives the servant as an object of the requested type, or null; the
          // type is cached in iRoleEJBClass after the first load, so later calls skip
          // Class.forName.
          final ServantObject so = _servant_preinvoke("startDefaultImpactAnalysis", iRoleEJBClass != null ? iRoleEJBClass : (iRoleEJBClass = loadClass("com.norterix.rm.common.interfaces.IRoleEJB")));
          if (so != null)
            try {
              // The impact bean is copied through the ORB so the servant gets the same by-value
              // semantics as a remote call, and changes it makes to its argument never reach the
              // caller's object; token and realm are immutable Strings and go uncopied.
              final RMImpactBean impact$copy = (RMImpactBean)Util.copyObject(impact, _orb());
              ((IRoleEJB)so.servant).startDefaultImpactAnalysis(impact$copy, token, realm);
              return;
            } catch (Throwable ex) {
              // The exception is copied as well, so the caller never holds the servant's own
              // instance; a BackendException is then thrown as the declared checked type.
              ex = (Throwable)Util.copyObject(ex, _orb());
              if (ex instanceof BackendException)
                throw (BackendException)ex;
              // Util.wrapException turns any other throwable into its client-side exception, and a
              // RemoteException from here is handled by the outer catches below.
              throw Util.wrapException(ex);
            } finally {
              // Must follow every preinvoke that returned a servant, including when the servant
              // throws, so the ORB can undo what it set up for the local call.
              _servant_postinvoke(so);
            }
          // no servant available: check locality again
          continue;
        }
        // Remote path. _in is set only when a reply stream is read, and the finally block releases
        // it on each attempt.
        InputStream _in = null;
        try {
          try {
            // The second argument true asks for a reply, so the caller waits and exceptions travel
            // back.
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("startDefaultImpactAnalysis", true);
            // Arguments are written in parameter order, and the receiving side reads them in the
            // same order, so reordering these writes breaks the call; the class argument gives the
            // declared type for the value encoding.
            _out.write_value((Serializable)impact, rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean")));
            _out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            // The reply stream is not kept because the method is void, so _in stays null on
            // success.
            _invoke(_out);
            return;
          } catch (ApplicationException _execp) {
            // A user exception arrives as a reply stream that starts with its repository id
            // string, followed by the exception value.
            _in = (InputStream)_execp.getInputStream();
            final String _id = _in.read_string();
            // Only the id for BackendException is recognised; its value is read back and thrown as
            // the declared checked exception.
            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
              throw ((BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
            // Any other id becomes an UnexpectedException carrying that id, and as a
            // RemoteException it ends up wrapped in an EJBException below.
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
            // retry the request
          } finally {
            // Runs on success, on failure and on remarshal, so each attempt hands its reply buffer
            // back before the loop tries again.
            _releaseReply(_in);
          }
        } catch (SystemException ex) {
          // CORBA system exceptions, such as communication failures, are mapped to their
          // RemoteException equivalents and then handled by the outer catches.
          throw Util.mapSystemException(ex);
        }
      }
    } catch (TransactionRolledbackException ex) {
      // Must stay before the RemoteException handler because it is a subclass; a rolled-back
      // transaction becomes the EJB rollback exception with the original kept as its cause.
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      // Other remote failures become an unchecked EJBException, so callers of this interface never
      // have to handle a RemoteException.
      throw new EJBException(ex);
    } catch (Throwable ex) {
      // Whatever the two handlers above do not match is thrown on unchanged through rethrow; this
      // is how a BackendException reaches the caller, unless it is itself a RemoteException.
      throw rethrow(ex);
    }
  }

  /**
   * Returns the RMRoleBean produced by modifyStatusReport; on both paths the caller gets a
   * separate object and not the servant's instance.
   */
  public RMRoleBean modifyStatusReport(RMRoleBean input, String token, String realm) throws BackendException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          final ServantObject so = _servant_preinvoke("modifyStatusReport", iRoleEJBClass != null ? iRoleEJBClass : (iRoleEJBClass = loadClass("com.norterix.rm.common.interfaces.IRoleEJB")));
          if (so != null)
            try {
              final RMRoleBean input$copy = (RMRoleBean)Util.copyObject(input, _orb());
              // The result is copied before it leaves the servant, so later changes on the server
              // side and on the caller's side stay apart.
              final RMRoleBean _$result = (RMRoleBean)Util.copyObject(((IRoleEJB)so.servant).modifyStatusReport(input$copy, token, realm), _orb());
              return _$result;
            } catch (Throwable ex) {
              ex = (Throwable)Util.copyObject(ex, _orb());
              if (ex instanceof BackendException)
                throw (BackendException)ex;
              throw Util.wrapException(ex);
            } finally {
              _servant_postinvoke(so);
            }
          // no servant available: check locality again
          continue;
        }
        InputStream _in = null;
        try {
          try {
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("modifyStatusReport", true);
            _out.write_value((Serializable)input, rmRoleBeanClass != null ? rmRoleBeanClass : (rmRoleBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRoleBean")));
            _out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            // _invoke sends the request and returns the reply stream; keeping it in _in lets the
            // finally block release it after the result has been read.
            _in = (InputStream)_invoke(_out);
            return (RMRoleBean)_in.read_value(rmRoleBeanClass != null ? rmRoleBeanClass : (rmRoleBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRoleBean")));
          } catch (ApplicationException _execp) {
            _in = (InputStream)_execp.getInputStream();
            final String _id = _in.read_string();
            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
              throw ((BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
            // The unrecognised id becomes the exception message, so the caller can see which
            // remote exception arrived.
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Has the same shape as modifyStatusReport but invokes the operation modifyName.
   */
  public RMRoleBean modifyName(RMRoleBean input, String token, String realm) throws BackendException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          final ServantObject so = _servant_preinvoke("modifyName", iRoleEJBClass != null ? iRoleEJBClass : (iRoleEJBClass = loadClass("com.norterix.rm.common.interfaces.IRoleEJB")));
          if (so != null)
            try {
              final RMRoleBean input$copy = (RMRoleBean)Util.copyObject(input, _orb());
              final RMRoleBean _$result = (RMRoleBean)Util.copyObject(((IRoleEJB)so.servant).modifyName(input$copy, token, realm), _orb());
              return _$result;
            } catch (Throwable ex) {
              ex = (Throwable)Util.copyObject(ex, _orb());
              if (ex instanceof BackendException)
                throw (BackendException)ex;
              throw Util.wrapException(ex);
            } finally {
              _servant_postinvoke(so);
            }
          // no servant available: check locality again
          continue;
        }
        InputStream _in = null;
        try {
          try {
            // The operation string given here and to _servant_preinvoke selects the method on the
            // receiving side, so it has to match the interface method name exactly.
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("modifyName", true);
            _out.write_value((Serializable)input, rmRoleBeanClass != null ? rmRoleBeanClass : (rmRoleBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRoleBean")));
            _out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _in = (InputStream)_invoke(_out);
            return (RMRoleBean)_in.read_value(rmRoleBeanClass != null ? rmRoleBeanClass : (rmRoleBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRoleBean")));
          } catch (ApplicationException _execp) {
            _in = (InputStream)_execp.getInputStream();
            final String _id = _in.read_string();
            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
              throw ((BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Takes two Long ids and returns an RMEntitlementBean; with no bean argument, the local path
   * copies only the result.
   */
  public RMEntitlementBean getProfileFull(Long entitlement, Long request, String token, String realm) throws BackendException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          final ServantObject so = _servant_preinvoke("getProfileFull", iRoleEJBClass != null ? iRoleEJBClass : (iRoleEJBClass = loadClass("com.norterix.rm.common.interfaces.IRoleEJB")));
          if (so != null)
            try {
              // The Long and String arguments reach the servant uncopied; both types are
              // immutable, so sharing them cannot carry changes across.
              final RMEntitlementBean _$result = (RMEntitlementBean)Util.copyObject(((IRoleEJB)so.servant).getProfileFull(entitlement, request, token, realm), _orb());
              return _$result;
            } catch (Throwable ex) {
              ex = (Throwable)Util.copyObject(ex, _orb());
              if (ex instanceof BackendException)
                throw (BackendException)ex;
              throw Util.wrapException(ex);
            } finally {
              _servant_postinvoke(so);
            }
          // no servant available: check locality again
          continue;
        }
        InputStream _in = null;
        try {
          try {
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getProfileFull", true);
            // Each Long is written as a boxed value with its own class, entitlement first and then
            // request, before the two strings.
            _out.write_value(entitlement, longClass != null ? longClass : (longClass = loadClass("java.lang.Long")));
            _out.write_value(request, longClass != null ? longClass : (longClass = loadClass("java.lang.Long")));
            _out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _in = (InputStream)_invoke(_out);
            // The reply is read with RMEntitlementBean as the expected type, cached in
            // rmEntitlementBeanClass after first use.
            return (RMEntitlementBean)_in.read_value(rmEntitlementBeanClass != null ? rmEntitlementBeanClass : (rmEntitlementBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean")));
          } catch (ApplicationException _execp) {
            _in = (InputStream)_execp.getInputStream();
            final String _id = _in.read_string();
            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
              throw ((BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Passes a role filter, a request bean and a Paging object and returns a BeanList; it is the one
   * method here with three bean arguments.
   */
  public BeanList findRequestCandidateRole(RMRoleBean input, RMRequestBean request, Paging paging, String token, String realm) throws BackendException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          final ServantObject so = _servant_preinvoke("findRequestCandidateRole", iRoleEJBClass != null ? iRoleEJBClass : (iRoleEJBClass = loadClass("com.norterix.rm.common.interfaces.IRoleEJB")));
          if (so != null)
            try {
              // The three beans go through a single Util.copyObjects call, so an object shared
              // between them is still shared in the copies. If input and request referred to the
              // same nested object, the servant sees one copy reached from both; copying them one
              // by one would split it into two.
              final Object[] _$copy = Util.copyObjects(new Object[] {input, request, paging}, _orb());
              // The copies come back in array order: input at 0, request at 1, paging at 2.
              final RMRoleBean input$copy = (RMRoleBean)_$copy[0];
              final RMRequestBean request$copy = (RMRequestBean)_$copy[1];
              final Paging paging$copy = (Paging)_$copy[2];
              final BeanList _$result = (BeanList)Util.copyObject(((IRoleEJB)so.servant).findRequestCandidateRole(input$copy, request$copy, paging$copy, token, realm), _orb());
              return _$result;
            } catch (Throwable ex) {
              ex = (Throwable)Util.copyObject(ex, _orb());
              if (ex instanceof BackendException)
                throw (BackendException)ex;
              throw Util.wrapException(ex);
            } finally {
              _servant_postinvoke(so);
            }
          // no servant available: check locality again
          continue;
        }
        InputStream _in = null;
        try {
          try {
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("findRequestCandidateRole", true);
            // Five values are written in declared order: role, request, paging, token, then realm.
            _out.write_value((Serializable)input, rmRoleBeanClass != null ? rmRoleBeanClass : (rmRoleBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRoleBean")));
            _out.write_value((Serializable)request, rmRequestBeanClass != null ? rmRequestBeanClass : (rmRequestBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")));
            _out.write_value((Serializable)paging, pagingClass != null ? pagingClass : (pagingClass = loadClass("com.engiweb.pm.entity.Paging")));
            _out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _in = (InputStream)_invoke(_out);
            // beanListClass, cached here for the result, is also used by reloadRoles for both its
            // argument and its result.
            return (BeanList)_in.read_value(beanListClass != null ? beanListClass : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
          } catch (ApplicationException _execp) {
            _in = (InputStream)_execp.getInputStream();
            final String _id = _in.read_string();
            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
              throw ((BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Takes the same arguments as startDefaultImpactAnalysis and marshals them identically, sent
   * under the operation name insertImpactAnalysis.
   */
  public void insertImpactAnalysis(RMImpactBean impact, String token, String realm) throws BackendException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          final ServantObject so = _servant_preinvoke("insertImpactAnalysis", iRoleEJBClass != null ? iRoleEJBClass : (iRoleEJBClass = loadClass("com.norterix.rm.common.interfaces.IRoleEJB")));
          if (so != null)
            try {
              final RMImpactBean impact$copy = (RMImpactBean)Util.copyObject(impact, _orb());
              ((IRoleEJB)so.servant).insertImpactAnalysis(impact$copy, token, realm);
              return;
            } catch (Throwable ex) {
              ex = (Throwable)Util.copyObject(ex, _orb());
              if (ex instanceof BackendException)
                throw (BackendException)ex;
              throw Util.wrapException(ex);
            } finally {
              _servant_postinvoke(so);
            }
          // no servant available: check locality again
          continue;
        }
        InputStream _in = null;
        try {
          try {
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("insertImpactAnalysis", true);
            _out.write_value((Serializable)impact, rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean")));
            _out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            // No reply value is read; returning here leaves the retry loop, and the finally block
            // still runs with _in null.
            _invoke(_out);
            return;
          } catch (ApplicationException _execp) {
            _in = (InputStream)_execp.getInputStream();
            final String _id = _in.read_string();
            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
              throw ((BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Sends a role bean and returns the RMRoleBean from getRoleFull; since the argument and result
   * types are the same, rmRoleBeanClass serves for both writing and reading.
   */
  public RMRoleBean getRoleFull(RMRoleBean input, String token, String realm) throws BackendException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          final ServantObject so = _servant_preinvoke("getRoleFull", iRoleEJBClass != null ? iRoleEJBClass : (iRoleEJBClass = loadClass("com.norterix.rm.common.interfaces.IRoleEJB")));
          if (so != null)
            try {
              final RMRoleBean input$copy = (RMRoleBean)Util.copyObject(input, _orb());
              // Both the argument and the result cross the local call as copies, so the caller's
              // input bean is left as it was, as it would be remotely.
              final RMRoleBean _$result = (RMRoleBean)Util.copyObject(((IRoleEJB)so.servant).getRoleFull(input$copy, token, realm), _orb());
              return _$result;
            } catch (Throwable ex) {
              ex = (Throwable)Util.copyObject(ex, _orb());
              if (ex instanceof BackendException)
                throw (BackendException)ex;
              throw Util.wrapException(ex);
            } finally {
              _servant_postinvoke(so);
            }
          // no servant available: check locality again
          continue;
        }
        InputStream _in = null;
        try {
          try {
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("getRoleFull", true);
            _out.write_value((Serializable)input, rmRoleBeanClass != null ? rmRoleBeanClass : (rmRoleBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRoleBean")));
            _out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _in = (InputStream)_invoke(_out);
            return (RMRoleBean)_in.read_value(rmRoleBeanClass != null ? rmRoleBeanClass : (rmRoleBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRoleBean")));
          } catch (ApplicationException _execp) {
            _in = (InputStream)_execp.getInputStream();
            final String _id = _in.read_string();
            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
              throw ((BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Marshals exactly like modifyStatusReport, under its own operation name; errors reach the
   * caller by the same mapping.
   */
  public RMRoleBean modifyStatusExport(RMRoleBean input, String token, String realm) throws BackendException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          final ServantObject so = _servant_preinvoke("modifyStatusExport", iRoleEJBClass != null ? iRoleEJBClass : (iRoleEJBClass = loadClass("com.norterix.rm.common.interfaces.IRoleEJB")));
          if (so != null)
            try {
              final RMRoleBean input$copy = (RMRoleBean)Util.copyObject(input, _orb());
              final RMRoleBean _$result = (RMRoleBean)Util.copyObject(((IRoleEJB)so.servant).modifyStatusExport(input$copy, token, realm), _orb());
              return _$result;
            } catch (Throwable ex) {
              ex = (Throwable)Util.copyObject(ex, _orb());
              if (ex instanceof BackendException)
                throw (BackendException)ex;
              throw Util.wrapException(ex);
            } finally {
              _servant_postinvoke(so);
            }
          // no servant available: check locality again
          continue;
        }
        InputStream _in = null;
        try {
          try {
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("modifyStatusExport", true);
            _out.write_value((Serializable)input, rmRoleBeanClass != null ? rmRoleBeanClass : (rmRoleBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRoleBean")));
            _out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _in = (InputStream)_invoke(_out);
            return (RMRoleBean)_in.read_value(rmRoleBeanClass != null ? rmRoleBeanClass : (rmRoleBeanClass = loadClass("com.norterix.rm.common.bean.frontendbean.RMRoleBean")));
          } catch (ApplicationException _execp) {
            _in = (InputStream)_execp.getInputStream();
            final String _id = _in.read_string();
            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
              throw ((BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /**
   * Sends a BeanList and returns a BeanList produced by reloadRoles.
   */
  public BeanList reloadRoles(BeanList beanList, String token, String realm) throws BackendException {
    try {
      while (true) {
        if (Util.isLocal(this)) {
          final ServantObject so = _servant_preinvoke("reloadRoles", iRoleEJBClass != null ? iRoleEJBClass : (iRoleEJBClass = loadClass("com.norterix.rm.common.interfaces.IRoleEJB")));
          if (so != null)
            try {
              // The list is copied before the servant sees it, so the servant cannot change the
              // caller's list or its elements through this call.
              final BeanList beanList$copy = (BeanList)Util.copyObject(beanList, _orb());
              final BeanList _$result = (BeanList)Util.copyObject(((IRoleEJB)so.servant).reloadRoles(beanList$copy, token, realm), _orb());
              return _$result;
            } catch (Throwable ex) {
              ex = (Throwable)Util.copyObject(ex, _orb());
              if (ex instanceof BackendException)
                throw (BackendException)ex;
              throw Util.wrapException(ex);
            } finally {
              _servant_postinvoke(so);
            }
          // no servant available: check locality again
          continue;
        }
        InputStream _in = null;
        try {
          try {
            final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_request("reloadRoles", true);
            _out.write_value((Serializable)beanList, beanListClass != null ? beanListClass : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
            _out.write_value(token, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _out.write_value(realm, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")));
            _in = (InputStream)_invoke(_out);
            // The returned list is read as a value, so it never shares objects with the list that
            // was sent.
            return (BeanList)_in.read_value(beanListClass != null ? beanListClass : (beanListClass = loadClass("com.engiweb.pm.entity.BeanList")));
          } catch (ApplicationException _execp) {
            _in = (InputStream)_execp.getInputStream();
            final String _id = _in.read_string();
            if (_id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
              throw ((BackendException)_in.read_value(backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = loadClass("com.engiweb.toolkit.common.BackendException"))));
            throw new UnexpectedException(_id);
          } catch (RemarshalException _rm) {
            // retry the request
          } finally {
            _releaseReply(_in);
          }
        } catch (SystemException ex) {
          throw Util.mapSystemException(ex);
        }
      }
    } catch (TransactionRolledbackException ex) {
      throw new EJBTransactionRolledbackException(null, ex);
    } catch (RemoteException ex) {
      throw new EJBException(ex);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }
  /**
   * Lazily filled caches of the Class objects used for marshalling and servant lookup; each starts
   * null, is set by the first method that needs it, and is then reused by every method.
   */
  static Class rmImpactBeanClass;
  /**
   * Shared by every String argument in every method, since token and realm are written with this
   * class.
   */
  static Class stringClass;
  static Class backendExceptionClass;
  /**
   * Passed to _servant_preinvoke as the type the local servant must implement.
   */
  static Class iRoleEJBClass;
  static Class rmRoleBeanClass;
  static Class longClass;
  static Class rmEntitlementBeanClass;
  static Class rmRequestBeanClass;
  static Class pagingClass;
  static Class beanListClass;

  /**
   * Loads a class by name through Class.forName and turns a missing class into
   * NoClassDefFoundError, an unchecked error, so the lazy lookups in the stub methods need no
   * checked handler.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Throws any Throwable from a method that does not declare it: the cast to T is unchecked and
   * erased, so nothing is checked at runtime and ex leaves as itself. The RuntimeException return
   * type lets callers write throw rethrow(ex), but the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T)ex;
  }
}
