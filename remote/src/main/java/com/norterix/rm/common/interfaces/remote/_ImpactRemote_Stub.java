/*
 * Client-side RMI-IIOP proxy for the impact EJB: each business method either marshals its
 * arguments into a CORBA request, sends it and unmarshals the reply, or, when the ORB reports the
 * target in the same process, calls the servant directly on copies of the arguments. Every method
 * runs the same loop, which restarts on a RemarshalException or when no local servant is handed
 * out, and the remote path releases the reply stream in a finally block. A server-side
 * BackendException is recognised by its repository id and rethrown as itself. Other failures
 * become RemoteException subclasses, which an outer handler turns into
 * EJBTransactionRolledbackException for rolled-back transactions and EJBException otherwise. The
 * static Class fields at the end are filled on first use by classForName and shared by all methods
 * as the type hints for write_value, read_value and _servant_preinvoke.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPermissionBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactRemovableBean;
import com.norterix.rm.common.interfaces.IImpactEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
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
 * Extends javax.rmi.CORBA.Stub, which supplies the _request, _invoke, _releaseReply,
 * _servant_preinvoke, _servant_postinvoke and _orb calls used below, and implements ImpactRemote
 * so callers can hold this proxy as the business interface.
 */
public class _ImpactRemote_Stub extends Stub implements ImpactRemote, Remote {

	/**
	 * Repository ids of the remote interface and of IImpactEJB, most derived first; the ORB
	 * compares them with the target object's ids when a reference is narrowed to this stub type.
	 */
	private static final String [] _type_ids = {
	"RMI:com.norterix.rm.common.interfaces.remote.ImpactRemote:0000000000000000",
	"RMI:com.norterix.rm.common.interfaces.IImpactEJB:0000000000000000"
    };

    /**
     * Returns the same static array to every caller and every stub instance, not a copy.
     */
    public String [] _ids() { return _type_ids; }

    /**
     * The operation name string sent on the wire must match what the server dispatches on; the
     * three bean arguments are marshalled as values and also copied on the local path, while the
     * two trailing strings are marshalled but passed uncopied locally.
     */
    public BeanList findImpactPersonByImpact(RMImpactBean arg0, RMImpactPersonBean arg1, com.engiweb.pm.entity.Paging arg2, java.lang.String arg3, java.lang.String arg4) throws  BackendException {
	// The outer try converts any RemoteException that escapes the loop, including those built by
	// mapSystemException and wrapException and the UnexpectedException thrown for an unknown user
	// exception.
	try {
	    // Retries after a remarshal, or when no local servant is available
	    while (true) {
		// Util.isLocal asks the stub's delegate whether the target servant lives in this ORB; the
		// answer is checked again on every pass, so a retry can move between the remote and the
		// local path.
		if (!Util.isLocal(this)) {
		    InputStream in = null;
		    try {
			try {
			    // The argument true asks for a reply, so _invoke waits until a result or an
			    // exception comes back.
			    OutputStream out = (OutputStream)this._request("findImpactPersonByImpact", true);
			    // Each argument is written with the Class of its declared parameter type, read
			    // from its static cache or loaded once through classForName; the order of these
			    // writes is the wire layout the server reads back, so reordering parameters here
			    // breaks the call.
			    out.write_value((Serializable) arg0, (rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean"))));
			    out.write_value((Serializable) arg1, (rmImpactPersonBeanClass != null ? rmImpactPersonBeanClass : (rmImpactPersonBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean"))));
			    out.write_value((Serializable) arg2, (pagingClass != null ? pagingClass : (pagingClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.Paging"))));
			    out.write_value((Serializable) arg3, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    out.write_value((Serializable) arg4, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    in = (InputStream)this._invoke(out);
			    // The result is unmarshalled inside the try, before the finally block hands the
			    // reply stream back with _releaseReply.
			    BeanList __result = (BeanList)in.read_value((beanListClass != null ? beanListClass : (beanListClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.BeanList"))));
			    return __result;
			} catch (ApplicationException e) {
			    in = (InputStream)e.getInputStream();
			    // A user exception reply begins with the exception's repository id string, which
			    // decides how the rest of the stream is read.
			    String id = in.read_string();
			    // This stub recognises only the BackendException id; any other id becomes an
			    // UnexpectedException carrying that id, which the outer handler then wraps in
			    // EJBException.
			    if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
				// The exception body is read with backendExceptionClass as the expected type and
				// thrown unchanged, so a server BackendException reaches the caller as the same
				// checked exception.
				throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = _ImpactRemote_Stub.classForName("com.engiweb.toolkit.common.BackendException"))));
			    }                        throw new UnexpectedException(id);
			} catch (RemarshalException e) {
			    // A RemarshalException asks for the request to be sent again; continue restarts
			    // the loop and builds a fresh request, and the finally block still releases the
			    // current reply first.
			    continue;
			} finally {
			    // Runs on every exit from the inner try, including return, throw and continue; on
			    // success in holds the normal reply, and in the ApplicationException branch it
			    // holds the exception stream.
			    this._releaseReply(in);
			}
		    } catch (SystemException e) {
			// CORBA system exceptions are mapped to RemoteException subclasses;
			// TRANSACTION_ROLLEDBACK becomes TransactionRolledbackException, which the first outer
			// catch picks up.
			throw Util.mapSystemException(e);
		    }
		} else {
		    // Local path: the ORB hands out a servant only if it is of the IImpactEJB type given
		    // here; the Class lookup runs before the try, so a NoClassDefFoundError from it is not
		    // caught below.
		    ServantObject so = this._servant_preinvoke("findImpactPersonByImpact", (impactEJBClass != null ? impactEJBClass : (impactEJBClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.interfaces.IImpactEJB"))));
		    // A null ServantObject means no local call is possible right now, so the loop starts
		    // over and checks isLocal again.
		    if (so == null) continue;
		    try {
			// Copies the three non-String arguments in one call, which keeps any sharing between
			// them intact. The servant then works on copies and cannot change the caller's beans,
			// matching the pass-by-value result of the remote path.
			Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{arg0, arg1, arg2},_orb());
			RMImpactBean arg0Copy = (RMImpactBean)copies[0];
			RMImpactPersonBean arg1Copy = (RMImpactPersonBean)copies[1];
			com.engiweb.pm.entity.Paging arg2Copy = (Paging)copies[2];
			BeanList merge_result;
			// Calls the business method on the servant through IImpactEJB, the same interface
			// whose Class was passed to _servant_preinvoke.
			merge_result = ((IImpactEJB)so.servant).findImpactPersonByImpact(arg0Copy,arg1Copy,arg2Copy,arg3,arg4);
			BeanList rmi_tmp_return;
			// The returned list is copied too, so the caller never holds objects the servant still
			// references.
			rmi_tmp_return = (BeanList)javax.rmi.CORBA.Util.copyObject(merge_result,_orb());
			return rmi_tmp_return;
		    } catch (Throwable ex) {
			// Anything the servant throws, checked or not, is copied first so the caller does not
			// receive the servant's own exception object.
			Throwable examinableException = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
			// Only a BackendException copy is rethrown as itself, keeping the checked exception
			// the interface declares.
			if (examinableException instanceof BackendException) throw (BackendException)examinableException;
			// Every other Throwable is turned into a RemoteException by wrapException, which the
			// outer catch blocks convert further.
			throw javax.rmi.CORBA.Util.wrapException(examinableException);
		    } finally {
			// Pairs with _servant_preinvoke and runs whether the servant call returned or threw.
			this._servant_postinvoke(so);
		    }
		}
	    }
	} catch (TransactionRolledbackException e) {
	    // TransactionRolledbackException must be caught before RemoteException because it is a
	    // subclass; it becomes the EJB-level rolled-back exception with the original as its cause.
	    throw new EJBTransactionRolledbackException(null, e);
	} catch (RemoteException e) {
	    // Every other RemoteException leaves as the unchecked EJBException, so BackendException is
	    // the only checked failure a caller sees.
	    throw new EJBException(e);
	}
    }

    /**
     * Void operation taking one bean and two strings; the remote path reads no result, and only
     * the bean is copied on the local path.
     */
    public void insertImpact(RMImpactBean arg0, java.lang.String arg1, java.lang.String arg2) throws  BackendException {
	try {
	    // Retries after a remarshal, or when no local servant is available
	    while (true) {
		// Same local-or-remote choice as the finders, made afresh on each pass of the loop.
		if (!Util.isLocal(this)) {
		    InputStream in = null;
		    try {
			try {
			    OutputStream out = (OutputStream)this._request("insertImpact", true);
			    out.write_value((Serializable) arg0, (rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean"))));
			    out.write_value((Serializable) arg1, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    out.write_value((Serializable) arg2, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    // The reply of a void call is not kept, so on success in stays null and that null
			    // is what the finally block passes to _releaseReply.
			    this._invoke(out);
			} catch (ApplicationException e) {
			    in = (InputStream)e.getInputStream();
			    String id = in.read_string();
			    if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
				throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = _ImpactRemote_Stub.classForName("com.engiweb.toolkit.common.BackendException"))));
			    }                        throw new UnexpectedException(id);
			} catch (RemarshalException e) {
			    continue;
			} finally {
			    this._releaseReply(in);
			}
		    } catch (SystemException e) {
			throw Util.mapSystemException(e);
		    }
		    // With no value to return, a successful remote call leaves the loop through this
		    // break; the catch branches above either throw or continue, so only success reaches
		    // it, and without it the insert would be sent again on the next pass.
		    break;
		} else {
		    // Local dispatch is requested under the same operation name as the remote request.
		    ServantObject so = this._servant_preinvoke("insertImpact", (impactEJBClass != null ? impactEJBClass : (impactEJBClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.interfaces.IImpactEJB"))));
		    if (so == null) continue;
		    try {
			// A single copyObject is enough because only one argument is not a String.
			RMImpactBean arg0Copy = (RMImpactBean)javax.rmi.CORBA.Util.copyObject(arg0,_orb());
			((IImpactEJB)so.servant).insertImpact(arg0Copy,arg1,arg2);
			// Returns straight from the local branch, so it does not need the break the remote
			// branch uses.
			return;
		    } catch (Throwable ex) {
			Throwable examinableException = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
			if (examinableException instanceof BackendException) throw (BackendException)examinableException;
			throw javax.rmi.CORBA.Util.wrapException(examinableException);
		    } finally {
			this._servant_postinvoke(so);
		    }
		}
	    }
	} catch (TransactionRolledbackException e) {
	    throw new EJBTransactionRolledbackException(null, e);
	} catch (RemoteException e) {
	    throw new EJBException(e);
	}
    }

    /**
     * Same flow as findImpactPersonByImpact, with an RMImpactPermissionBean as the second argument
     * and its own cached Class.
     */
    public BeanList findImpactPermissionByImpact(RMImpactBean arg0, RMImpactPermissionBean arg1, com.engiweb.pm.entity.Paging arg2, java.lang.String arg3, java.lang.String arg4) throws  BackendException {
	try {
	    // Retries after a remarshal, or when no local servant is available
	    while (true) {
		if (!Util.isLocal(this)) {
		    InputStream in = null;
		    try {
			try {
			    OutputStream out = (OutputStream)this._request("findImpactPermissionByImpact", true);
			    out.write_value((Serializable) arg0, (rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean"))));
			    out.write_value((Serializable) arg1, (rmImpactPermissionBeanClass != null ? rmImpactPermissionBeanClass : (rmImpactPermissionBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactPermissionBean"))));
			    out.write_value((Serializable) arg2, (pagingClass != null ? pagingClass : (pagingClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.Paging"))));
			    out.write_value((Serializable) arg3, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    out.write_value((Serializable) arg4, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    in = (InputStream)this._invoke(out);
			    BeanList __result = (BeanList)in.read_value((beanListClass != null ? beanListClass : (beanListClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.BeanList"))));
			    return __result;
			} catch (ApplicationException e) {
			    in = (InputStream)e.getInputStream();
			    String id = in.read_string();
			    if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
				throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = _ImpactRemote_Stub.classForName("com.engiweb.toolkit.common.BackendException"))));
			    }                        throw new UnexpectedException(id);
			} catch (RemarshalException e) {
			    continue;
			} finally {
			    this._releaseReply(in);
			}
		    } catch (SystemException e) {
			throw Util.mapSystemException(e);
		    }
		} else {
		    ServantObject so = this._servant_preinvoke("findImpactPermissionByImpact", (impactEJBClass != null ? impactEJBClass : (impactEJBClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.interfaces.IImpactEJB"))));
		    if (so == null) continue;
		    try {
			Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{arg0, arg1, arg2},_orb());
			RMImpactBean arg0Copy = (RMImpactBean)copies[0];
			// The cast order must follow the array built just above: index 1 is the permission
			// bean.
			RMImpactPermissionBean arg1Copy = (RMImpactPermissionBean)copies[1];
			com.engiweb.pm.entity.Paging arg2Copy = (Paging)copies[2];
			BeanList merge_result;
			merge_result = ((IImpactEJB)so.servant).findImpactPermissionByImpact(arg0Copy,arg1Copy,arg2Copy,arg3,arg4);
			BeanList rmi_tmp_return;
			rmi_tmp_return = (BeanList)javax.rmi.CORBA.Util.copyObject(merge_result,_orb());
			return rmi_tmp_return;
		    } catch (Throwable ex) {
			Throwable examinableException = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
			if (examinableException instanceof BackendException) throw (BackendException)examinableException;
			throw javax.rmi.CORBA.Util.wrapException(examinableException);
		    } finally {
			this._servant_postinvoke(so);
		    }
		}
	    }
	} catch (TransactionRolledbackException e) {
	    throw new EJBTransactionRolledbackException(null, e);
	} catch (RemoteException e) {
	    throw new EJBException(e);
	}
    }

    /**
     * Four arguments: the impact bean and the Paging are marshalled and copied, while the two
     * strings are marshalled but passed uncopied on the local path.
     */
    public BeanList findImpact(RMImpactBean arg0, com.engiweb.pm.entity.Paging arg1, java.lang.String arg2, java.lang.String arg3) throws  BackendException {
	try {
	    // Retries after a remarshal, or when no local servant is available
	    while (true) {
		if (!Util.isLocal(this)) {
		    InputStream in = null;
		    try {
			try {
			    OutputStream out = (OutputStream)this._request("findImpact", true);
			    out.write_value((Serializable) arg0, (rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean"))));
			    out.write_value((Serializable) arg1, (pagingClass != null ? pagingClass : (pagingClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.Paging"))));
			    out.write_value((Serializable) arg2, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    out.write_value((Serializable) arg3, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    in = (InputStream)this._invoke(out);
			    BeanList __result = (BeanList)in.read_value((beanListClass != null ? beanListClass : (beanListClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.BeanList"))));
			    return __result;
			} catch (ApplicationException e) {
			    in = (InputStream)e.getInputStream();
			    String id = in.read_string();
			    if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
				throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = _ImpactRemote_Stub.classForName("com.engiweb.toolkit.common.BackendException"))));
			    }                        throw new UnexpectedException(id);
			} catch (RemarshalException e) {
			    continue;
			} finally {
			    this._releaseReply(in);
			}
		    } catch (SystemException e) {
			throw Util.mapSystemException(e);
		    }
		} else {
		    ServantObject so = this._servant_preinvoke("findImpact", (impactEJBClass != null ? impactEJBClass : (impactEJBClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.interfaces.IImpactEJB"))));
		    if (so == null) continue;
		    try {
			// Here the copy array has two slots, index 0 for the RMImpactBean and index 1 for the
			// Paging, and the casts below rely on that order.
			Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{arg0, arg1},_orb());
			RMImpactBean arg0Copy = (RMImpactBean)copies[0];
			com.engiweb.pm.entity.Paging arg1Copy = (Paging)copies[1];
			BeanList merge_result;
			merge_result = ((IImpactEJB)so.servant).findImpact(arg0Copy,arg1Copy,arg2,arg3);
			BeanList rmi_tmp_return;
			rmi_tmp_return = (BeanList)javax.rmi.CORBA.Util.copyObject(merge_result,_orb());
			return rmi_tmp_return;
		    } catch (Throwable ex) {
			Throwable examinableException = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
			if (examinableException instanceof BackendException) throw (BackendException)examinableException;
			throw javax.rmi.CORBA.Util.wrapException(examinableException);
		    } finally {
			this._servant_postinvoke(so);
		    }
		}
	    }
	} catch (TransactionRolledbackException e) {
	    throw new EJBTransactionRolledbackException(null, e);
	} catch (RemoteException e) {
	    throw new EJBException(e);
	}
    }

    /**
     * The first parameter is an RMImpactPersonBean, not an RMImpactBean, so the first write_value
     * uses the person-bean Class.
     */
    public BeanList findImpactRemovableByImpactPerson(RMImpactPersonBean arg0, RMImpactRemovableBean arg1, com.engiweb.pm.entity.Paging arg2, java.lang.String arg3, java.lang.String arg4) throws  BackendException {
	try {
	    // Retries after a remarshal, or when no local servant is available
	    while (true) {
		if (!Util.isLocal(this)) {
		    InputStream in = null;
		    try {
			try {
			    OutputStream out = (OutputStream)this._request("findImpactRemovableByImpactPerson", true);
			    out.write_value((Serializable) arg0, (rmImpactPersonBeanClass != null ? rmImpactPersonBeanClass : (rmImpactPersonBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean"))));
			    out.write_value((Serializable) arg1, (rmImpactRemovableBeanClass != null ? rmImpactRemovableBeanClass : (rmImpactRemovableBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactRemovableBean"))));
			    out.write_value((Serializable) arg2, (pagingClass != null ? pagingClass : (pagingClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.Paging"))));
			    out.write_value((Serializable) arg3, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    out.write_value((Serializable) arg4, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    in = (InputStream)this._invoke(out);
			    BeanList __result = (BeanList)in.read_value((beanListClass != null ? beanListClass : (beanListClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.BeanList"))));
			    return __result;
			} catch (ApplicationException e) {
			    in = (InputStream)e.getInputStream();
			    String id = in.read_string();
			    if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
				throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = _ImpactRemote_Stub.classForName("com.engiweb.toolkit.common.BackendException"))));
			    }                        throw new UnexpectedException(id);
			} catch (RemarshalException e) {
			    continue;
			} finally {
			    this._releaseReply(in);
			}
		    } catch (SystemException e) {
			throw Util.mapSystemException(e);
		    }
		} else {
		    ServantObject so = this._servant_preinvoke("findImpactRemovableByImpactPerson", (impactEJBClass != null ? impactEJBClass : (impactEJBClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.interfaces.IImpactEJB"))));
		    if (so == null) continue;
		    try {
			// Copies the person bean, the removable bean and the Paging together, in the same
			// order the casts below read them back.
			Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{arg0, arg1, arg2},_orb());
			RMImpactPersonBean arg0Copy = (RMImpactPersonBean)copies[0];
			RMImpactRemovableBean arg1Copy = (RMImpactRemovableBean)copies[1];
			com.engiweb.pm.entity.Paging arg2Copy = (Paging)copies[2];
			BeanList merge_result;
			merge_result = ((IImpactEJB)so.servant).findImpactRemovableByImpactPerson(arg0Copy,arg1Copy,arg2Copy,arg3,arg4);
			BeanList rmi_tmp_return;
			rmi_tmp_return = (BeanList)javax.rmi.CORBA.Util.copyObject(merge_result,_orb());
			return rmi_tmp_return;
		    } catch (Throwable ex) {
			Throwable examinableException = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
			if (examinableException instanceof BackendException) throw (BackendException)examinableException;
			throw javax.rmi.CORBA.Util.wrapException(examinableException);
		    } finally {
			this._servant_postinvoke(so);
		    }
		}
	    }
	} catch (TransactionRolledbackException e) {
	    throw new EJBTransactionRolledbackException(null, e);
	} catch (RemoteException e) {
	    throw new EJBException(e);
	}
    }

    /**
     * Returns a single RMImpactBean instead of a list; rmImpactBeanClass serves both to write the
     * argument and to read the result.
     */
    public RMImpactBean modifyForExport(RMImpactBean arg0, java.lang.String arg1, java.lang.String arg2) throws  BackendException {
	try {
	    // Retries after a remarshal, or when no local servant is available
	    while (true) {
		if (!Util.isLocal(this)) {
		    InputStream in = null;
		    try {
			try {
			    OutputStream out = (OutputStream)this._request("modifyForExport", true);
			    out.write_value((Serializable) arg0, (rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean"))));
			    out.write_value((Serializable) arg1, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    out.write_value((Serializable) arg2, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    in = (InputStream)this._invoke(out);
			    // Reuses the Class cached for the argument, so after the first call no lookup
			    // happens here.
			    RMImpactBean __result = (RMImpactBean)in.read_value((rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean"))));
			    return __result;
			} catch (ApplicationException e) {
			    in = (InputStream)e.getInputStream();
			    String id = in.read_string();
			    if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
				throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = _ImpactRemote_Stub.classForName("com.engiweb.toolkit.common.BackendException"))));
			    }                        throw new UnexpectedException(id);
			} catch (RemarshalException e) {
			    continue;
			} finally {
			    this._releaseReply(in);
			}
		    } catch (SystemException e) {
			throw Util.mapSystemException(e);
		    }
		} else {
		    ServantObject so = this._servant_preinvoke("modifyForExport", (impactEJBClass != null ? impactEJBClass : (impactEJBClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.interfaces.IImpactEJB"))));
		    if (so == null) continue;
		    try {
			// Only the bean is copied; the two strings go to the servant as they are.
			RMImpactBean arg0Copy = (RMImpactBean)javax.rmi.CORBA.Util.copyObject(arg0,_orb());
			RMImpactBean merge_result;
			merge_result = ((IImpactEJB)so.servant).modifyForExport(arg0Copy,arg1,arg2);
			RMImpactBean rmi_tmp_return;
			rmi_tmp_return = (RMImpactBean)javax.rmi.CORBA.Util.copyObject(merge_result,_orb());
			return rmi_tmp_return;
		    } catch (Throwable ex) {
			Throwable examinableException = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
			if (examinableException instanceof BackendException) throw (BackendException)examinableException;
			throw javax.rmi.CORBA.Util.wrapException(examinableException);
		    } finally {
			this._servant_postinvoke(so);
		    }
		}
	    }
	} catch (TransactionRolledbackException e) {
	    throw new EJBTransactionRolledbackException(null, e);
	} catch (RemoteException e) {
	    throw new EJBException(e);
	}
    }

    /**
     * Sends a BeanList and an EntitlementBean and receives an RMImpactBean, so here beanListClass
     * describes an argument rather than a result.
     */
    public RMImpactBean checkImpactLight(BeanList arg0, EntitlementBean arg1, java.lang.String arg2, java.lang.String arg3) throws  BackendException {
	try {
	    // Retries after a remarshal, or when no local servant is available
	    while (true) {
		if (!Util.isLocal(this)) {
		    InputStream in = null;
		    try {
			try {
			    OutputStream out = (OutputStream)this._request("checkImpactLight", true);
			    out.write_value((Serializable) arg0, (beanListClass != null ? beanListClass : (beanListClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.BeanList"))));
			    out.write_value((Serializable) arg1, (entitlementBeanClass != null ? entitlementBeanClass : (entitlementBeanClass = _ImpactRemote_Stub.classForName("com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean"))));
			    out.write_value((Serializable) arg2, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    out.write_value((Serializable) arg3, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    in = (InputStream)this._invoke(out);
			    RMImpactBean __result = (RMImpactBean)in.read_value((rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean"))));
			    return __result;
			} catch (ApplicationException e) {
			    in = (InputStream)e.getInputStream();
			    String id = in.read_string();
			    if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
				throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = _ImpactRemote_Stub.classForName("com.engiweb.toolkit.common.BackendException"))));
			    }                        throw new UnexpectedException(id);
			} catch (RemarshalException e) {
			    continue;
			} finally {
			    this._releaseReply(in);
			}
		    } catch (SystemException e) {
			throw Util.mapSystemException(e);
		    }
		} else {
		    ServantObject so = this._servant_preinvoke("checkImpactLight", (impactEJBClass != null ? impactEJBClass : (impactEJBClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.interfaces.IImpactEJB"))));
		    if (so == null) continue;
		    try {
			// Index 0 is the BeanList and index 1 the EntitlementBean; both are copied so the
			// servant cannot change the caller's list or entitlement.
			Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{arg0, arg1},_orb());
			BeanList arg0Copy = (BeanList)copies[0];
			EntitlementBean arg1Copy = (EntitlementBean)copies[1];
			RMImpactBean merge_result;
			merge_result = ((IImpactEJB)so.servant).checkImpactLight(arg0Copy,arg1Copy,arg2,arg3);
			RMImpactBean rmi_tmp_return;
			rmi_tmp_return = (RMImpactBean)javax.rmi.CORBA.Util.copyObject(merge_result,_orb());
			return rmi_tmp_return;
		    } catch (Throwable ex) {
			Throwable examinableException = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
			if (examinableException instanceof BackendException) throw (BackendException)examinableException;
			throw javax.rmi.CORBA.Util.wrapException(examinableException);
		    } finally {
			this._servant_postinvoke(so);
		    }
		}
	    }
	} catch (TransactionRolledbackException e) {
	    throw new EJBTransactionRolledbackException(null, e);
	} catch (RemoteException e) {
	    throw new EJBException(e);
	}
    }

    /**
     * Declared with the imported Paging and String names, which are the same types the other
     * methods spell out in full, so its marshalling matches the other finders.
     */
    public BeanList findImpactEntitlementByImpact(RMImpactBean arg0, RMImpactEntitlementBean arg1, Paging arg2, String arg3, String arg4) throws  BackendException {
	try {
	    // Retries after a remarshal, or when no local servant is available
	    while (true) {
		if (!Util.isLocal(this)) {
		    InputStream in = null;
		    try {
			try {
			    OutputStream out = (OutputStream)this._request("findImpactEntitlementByImpact", true);
			    out.write_value((Serializable) arg0, (rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean"))));
			    // Uses its own cached Class for the entitlement bean, which no other method needs.
			    out.write_value((Serializable) arg1, (rmImpactEntitlementBeanClass != null ? rmImpactEntitlementBeanClass : (rmImpactEntitlementBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactEntitlementBean"))));
			    out.write_value((Serializable) arg2, (pagingClass != null ? pagingClass : (pagingClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.Paging"))));
			    out.write_value((Serializable) arg3, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    out.write_value((Serializable) arg4, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    in = (InputStream)this._invoke(out);
			    BeanList __result = (BeanList)in.read_value((beanListClass != null ? beanListClass : (beanListClass = _ImpactRemote_Stub.classForName("com.engiweb.pm.entity.BeanList"))));
			    return __result;
			} catch (ApplicationException e) {
			    in = (InputStream)e.getInputStream();
			    String id = in.read_string();
			    if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
				throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = _ImpactRemote_Stub.classForName("com.engiweb.toolkit.common.BackendException"))));
			    }                        throw new UnexpectedException(id);
			} catch (RemarshalException e) {
			    continue;
			} finally {
			    this._releaseReply(in);
			}
		    } catch (SystemException e) {
			throw Util.mapSystemException(e);
		    }
		} else {
		    ServantObject so = this._servant_preinvoke("findImpactEntitlementByImpact", (impactEJBClass != null ? impactEJBClass : (impactEJBClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.interfaces.IImpactEJB"))));
		    if (so == null) continue;
		    try {
			Object[] copies = javax.rmi.CORBA.Util.copyObjects(new Object[]{arg0, arg1, arg2},_orb());
			RMImpactBean arg0Copy = (RMImpactBean)copies[0];
			RMImpactEntitlementBean arg1Copy = (RMImpactEntitlementBean)copies[1];
			com.engiweb.pm.entity.Paging arg2Copy = (Paging)copies[2];
			BeanList merge_result;
			merge_result = ((IImpactEJB)so.servant).findImpactEntitlementByImpact(arg0Copy,arg1Copy,arg2Copy,arg3,arg4);
			BeanList rmi_tmp_return;
			rmi_tmp_return = (BeanList)javax.rmi.CORBA.Util.copyObject(merge_result,_orb());
			return rmi_tmp_return;
		    } catch (Throwable ex) {
			Throwable examinableException = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
			if (examinableException instanceof BackendException) throw (BackendException)examinableException;
			throw javax.rmi.CORBA.Util.wrapException(examinableException);
		    } finally {
			this._servant_postinvoke(so);
		    }
		}
	    }
	} catch (TransactionRolledbackException e) {
	    throw new EJBTransactionRolledbackException(null, e);
	} catch (RemoteException e) {
	    throw new EJBException(e);
	}
    }

    /**
     * Mirrors insertImpact: void, one copied bean, and a break after a successful remote call.
     */
    public void deleteImpact(RMImpactBean arg0, String arg1, String arg2) throws  BackendException {
	try {
	    // Retries after a remarshal, or when no local servant is available
	    while (true) {
		if (!Util.isLocal(this)) {
		    InputStream in = null;
		    try {
			try {
			    OutputStream out = (OutputStream)this._request("deleteImpact", true);
			    out.write_value((Serializable) arg0, (rmImpactBeanClass != null ? rmImpactBeanClass : (rmImpactBeanClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean"))));
			    out.write_value((Serializable) arg1, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    out.write_value((Serializable) arg2, (stringClass != null ? stringClass : (stringClass = _ImpactRemote_Stub.classForName("java.lang.String"))));
			    // As in insertImpact, no reply is kept, so on success in is still null when the
			    // finally block runs.
			    this._invoke(out);
			} catch (ApplicationException e) {
			    in = (InputStream)e.getInputStream();
			    String id = in.read_string();
			    if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
				throw (BackendException)in.read_value((backendExceptionClass != null ? backendExceptionClass : (backendExceptionClass = _ImpactRemote_Stub.classForName("com.engiweb.toolkit.common.BackendException"))));
			    }                        throw new UnexpectedException(id);
			} catch (RemarshalException e) {
			    continue;
			} finally {
			    this._releaseReply(in);
			}
		    } catch (SystemException e) {
			throw Util.mapSystemException(e);
		    }
		    // Leaves the loop after a successful remote delete; without it the loop would send the
		    // delete request again.
		    break;
		} else {
		    ServantObject so = this._servant_preinvoke("deleteImpact", (impactEJBClass != null ? impactEJBClass : (impactEJBClass = _ImpactRemote_Stub.classForName("com.norterix.rm.common.interfaces.IImpactEJB"))));
		    if (so == null) continue;
		    try {
			RMImpactBean arg0Copy = (RMImpactBean)javax.rmi.CORBA.Util.copyObject(arg0,_orb());
			((IImpactEJB)so.servant).deleteImpact(arg0Copy,arg1,arg2);
			// The local branch returns here and never reaches a break.
			return;
		    } catch (Throwable ex) {
			Throwable examinableException = (Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
			if (examinableException instanceof BackendException) throw (BackendException)examinableException;
			throw javax.rmi.CORBA.Util.wrapException(examinableException);
		    } finally {
			this._servant_postinvoke(so);
		    }
		}
	    }
	} catch (TransactionRolledbackException e) {
	    throw new EJBTransactionRolledbackException(null, e);
	} catch (RemoteException e) {
	    throw new EJBException(e);
	}
    }

    /**
     * Class caches are filled lazily and shared by all methods and instances without
     * synchronisation; two threads may both call classForName, which only repeats a lookup that
     * yields the same Class.
     */
    static java.lang.Class rmImpactBeanClass;

    static java.lang.Class rmImpactPersonBeanClass;

    static java.lang.Class pagingClass;

    static java.lang.Class stringClass;

    static java.lang.Class beanListClass;

    /**
     * Used only to read a BackendException body from a user exception reply.
     */
    static java.lang.Class backendExceptionClass;

    /**
     * Passed to _servant_preinvoke as the type the local servant must have; it is never used for
     * marshalling.
     */
    static java.lang.Class impactEJBClass;

    static java.lang.Class rmImpactPermissionBeanClass;

    static java.lang.Class rmImpactRemovableBeanClass;

    static java.lang.Class entitlementBeanClass;

    static java.lang.Class rmImpactEntitlementBeanClass;
    /**
     * Loads a class through Class.forName, which uses this stub's own class loader; a missing
     * class becomes NoClassDefFoundError, an Error that none of the catch blocks in the business
     * methods handle.
     */
    static java.lang.Class classForName(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Keeps only the message of the ClassNotFoundException and does not attach it as the
            // cause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    
}
