/*
 * Client-side proxy for the person upload service, presenting RMPersonRemote and IRMPersonEJB as
 * plain Java calls over RMI-IIOP. Each of the five business methods loops on one pattern: if the
 * target lives in another ORB, it marshals its arguments in a fixed order, sends a named request
 * and reads the typed reply; if the target is local, it calls the servant directly on copied
 * arguments. Both paths turn a remote BackendException back into itself. Other CORBA or remote
 * failures become EJBException, or EJBTransactionRolledbackException when a transaction rolled
 * back. The static Class fields are shared lazy caches that every method fills through loadClass.
 */
package com.norterix.rm.common.interfaces.remote.upload;

import com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean;
import com.norterix.rm.common.interfaces.upload.IRMPersonEJB;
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
 * Extends the CORBA Stub base so that _request, _invoke, _releaseReply, _servant_preinvoke and
 * _orb delegate to whatever ORB delegate this stub is connected to.
 */
public class _RMPersonRemote_Stub extends Stub implements RMPersonRemote, Remote {

	/**
	 * Class caches start null and are set by the first method that needs them; marshalling and the
	 * local servant lookup both read them, so all methods share one resolved Class per type.
	 */
	static Class classRMPersonBean;
	static Class classString;
	static Class classBackendException;
	static Class classIRMPersonEJB;
	static Class classPaging;
	static Class classBeanList;

	/**
	 * Lets the ORB and narrowing code see that this stub supports both listed interfaces.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Repository ids for the two supported interfaces, in the form RMI-IIOP uses to match stubs
	 * against remote objects.
	 */
	private static final String[] _type_ids = {"RMI:com.norterix.rm.common.interfaces.remote.upload.RMPersonRemote:0000000000000000","RMI:com.norterix.rm.common.interfaces.upload.IRMPersonEJB:0000000000000000"};

	/**
	 * Sends the bean with the token and realm and returns the bean the service gives back; the
	 * result is a separate object from the argument on both paths.
	 */
	public RMPersonBean modify(RMPersonBean bean, String token, String realm) throws BackendException {
		try {
		// Loops so that a RemarshalException, or a local servant that cannot be obtained, retries
		// the whole call, including the local-or-remote decision.
		while (true) {
		// A false result means the delegate points to another ORB, so arguments must travel as a
		// serialized request.
		if (!Util.isLocal(this)) {
			InputStream is = null;
			try {
			try {
				// The true flag requests a reply, which is needed here because the method returns
				// a value or may report a BackendException.
				OutputStream os = (OutputStream) _request("modify",true);
				// Argument order must match what the server skeleton reads: bean, then token, then
				// realm, each written as a typed value.
				os.write_value((java.io.Serializable) bean,classRMPersonBean == null ? (classRMPersonBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean")) : classRMPersonBean);
				os.write_value((java.io.Serializable) token,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				os.write_value((java.io.Serializable) realm,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				is = (InputStream) _invoke(os);
				// Reading the RMPersonBean here is what produces the return value; a null bean on
				// the wire reads back as null.
				RMPersonBean __result = (RMPersonBean) is.read_value(classRMPersonBean == null ? (classRMPersonBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean")) : classRMPersonBean);
				return __result;
			} catch (ApplicationException ex) {
				is = (InputStream) ex.getInputStream();
				// A user exception arrives as its repository id followed by the value, so the id
				// must be read before deciding how to decode the rest.
				String id = is.read_string();
					// Only this id is known to carry a BackendException; any other id becomes
					// UnexpectedException, a RemoteException that the outer handler turns into
					// EJBException.
					if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) throw (BackendException) is.read_value(classBackendException == null ? (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")) : classBackendException);
					else throw new UnexpectedException(id);
			} catch (RemarshalException ex) {	continue;
			}
			} catch (SystemException ex) {	throw Util.mapSystemException(ex);
			} finally { 
				// Runs on success, on exception and before a retry, giving the reply stream back
				// to the ORB.
				this._releaseReply(is);
			}
		} else {
			// optimized version
				ServantObject so = _servant_preinvoke("modify",classIRMPersonEJB == null ? (classIRMPersonEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMPersonEJB")) : classIRMPersonEJB);
				// A null servant means the local call cannot go ahead now, so the loop starts
				// again and may take the remote path.
				if (so == null) continue;
				try {
					// Copying keeps pass-by-value semantics, so the servant cannot change the
					// caller's bean; the Strings are passed uncopied since they are immutable.
					Object object = Util.copyObject(bean,_orb());
					// The result is copied too, so the caller never holds the servant's own
					// object.
					Object __result = Util.copyObject(((IRMPersonEJB)so.servant).modify((com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean)object,token,realm),_orb());
					return (com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean)__result;
				} catch (Throwable ex) {
					// The exception is copied for the same reason as arguments, so both branches
					// below work on the copy.
					Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
					// A declared BackendException goes to the caller unchanged in type, matching
					// what the remote path throws.
					if (exCopy instanceof BackendException) throw (BackendException)exCopy;
					// Any other Throwable is converted by the RMI-IIOP utility into the
					// client-side exception and thrown, which lands in the outer handlers when it
					// is a RemoteException.
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
		}}
		} catch (TransactionRolledbackException ex) {
			// Catches rollbacks from either path, including those mapped by
			// Util.mapSystemException, before the broader RemoteException handler can claim them.
			throw new EJBTransactionRolledbackException(null,ex);
		} catch (RemoteException ex) {
			// Remaining remote failures, such as mapped CORBA system exceptions and
			// UnexpectedException, surface as the unchecked EJBException, so callers see only
			// BackendException as checked.
			throw new EJBException(ex);
		}
	}

	/**
	 * Queries with a filter bean and paging settings and returns the matching page as a BeanList.
	 */
	public BeanList find(RMPersonBean filter, Paging paging, String token, String realm) throws BackendException {
		try {
		while (true) {
		if (!Util.isLocal(this)) {
			InputStream is = null;
			try {
			try {
				// Same protocol as modify: filter, paging, token and realm are written in that
				// order and a BeanList is read back.
				OutputStream os = (OutputStream) _request("find",true);
				os.write_value((java.io.Serializable) filter,classRMPersonBean == null ? (classRMPersonBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean")) : classRMPersonBean);
				os.write_value((java.io.Serializable) paging,classPaging == null ? (classPaging = loadClass("com.engiweb.pm.entity.Paging")) : classPaging);
				os.write_value((java.io.Serializable) token,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				os.write_value((java.io.Serializable) realm,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				is = (InputStream) _invoke(os);
				BeanList __result = (BeanList) is.read_value(classBeanList == null ? (classBeanList = loadClass("com.engiweb.pm.entity.BeanList")) : classBeanList);
				return __result;
			} catch (ApplicationException ex) {
				is = (InputStream) ex.getInputStream();
				String id = is.read_string();
					if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) throw (BackendException) is.read_value(classBackendException == null ? (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")) : classBackendException);
					else throw new UnexpectedException(id);
			} catch (RemarshalException ex) {	continue;
			}
			} catch (SystemException ex) {	throw Util.mapSystemException(ex);
			} finally { 
				this._releaseReply(is);
			}
		} else {
			// optimized version
				ServantObject so = _servant_preinvoke("find",classIRMPersonEJB == null ? (classIRMPersonEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMPersonEJB")) : classIRMPersonEJB);
				if (so == null) continue;
				try {
					// copyObjects copies filter and paging in one call so any object they share
					// stays shared in the copies; object[0] is the filter and object[1] the
					// paging.
					Object object[] = Util.copyObjects(new Object[]{filter, paging},_orb());
					Object __result = Util.copyObject(((IRMPersonEJB)so.servant).find((com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean)object[0],(com.engiweb.pm.entity.Paging)object[1],token,realm),_orb());
					return (com.engiweb.pm.entity.BeanList)__result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
					if (exCopy instanceof BackendException) throw (BackendException)exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
		}}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null,ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Creates a person from the bean and returns the stored bean from the service; errors follow
	 * the same mapping as modify.
	 */
	public RMPersonBean insert(RMPersonBean bean, String token, String realm) throws BackendException {
		try {
		while (true) {
		if (!Util.isLocal(this)) {
			InputStream is = null;
			try {
			try {
				// Same protocol as modify, with token sent as the second argument.
				OutputStream os = (OutputStream) _request("insert",true);
				os.write_value((java.io.Serializable) bean,classRMPersonBean == null ? (classRMPersonBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean")) : classRMPersonBean);
				os.write_value((java.io.Serializable) token,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				os.write_value((java.io.Serializable) realm,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				is = (InputStream) _invoke(os);
				RMPersonBean __result = (RMPersonBean) is.read_value(classRMPersonBean == null ? (classRMPersonBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean")) : classRMPersonBean);
				return __result;
			} catch (ApplicationException ex) {
				is = (InputStream) ex.getInputStream();
				String id = is.read_string();
					if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) throw (BackendException) is.read_value(classBackendException == null ? (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")) : classBackendException);
					else throw new UnexpectedException(id);
			} catch (RemarshalException ex) {	continue;
			}
			} catch (SystemException ex) {	throw Util.mapSystemException(ex);
			} finally { 
				this._releaseReply(is);
			}
		} else {
			// optimized version
				ServantObject so = _servant_preinvoke("insert",classIRMPersonEJB == null ? (classIRMPersonEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMPersonEJB")) : classIRMPersonEJB);
				if (so == null) continue;
				try {
					Object object = Util.copyObject(bean,_orb());
					Object __result = Util.copyObject(((IRMPersonEJB)so.servant).insert((com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean)object,token,realm),_orb());
					return (com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean)__result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
					if (exCopy instanceof BackendException) throw (BackendException)exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
		}}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null,ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Like find but with an extra filterMapName; the five values go out as filter, filterMapName,
	 * paging, token, realm, and the server must read them in that order.
	 */
	public BeanList findPersonAttr(RMPersonBean filter, String filterMapName, Paging paging, String token, String realm) throws BackendException {
		try {
		while (true) {
		if (!Util.isLocal(this)) {
			InputStream is = null;
			try {
			try {
				// Same protocol as find, with filterMapName sent between filter and paging.
				OutputStream os = (OutputStream) _request("findPersonAttr",true);
				os.write_value((java.io.Serializable) filter,classRMPersonBean == null ? (classRMPersonBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean")) : classRMPersonBean);
				os.write_value((java.io.Serializable) filterMapName,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				os.write_value((java.io.Serializable) paging,classPaging == null ? (classPaging = loadClass("com.engiweb.pm.entity.Paging")) : classPaging);
				os.write_value((java.io.Serializable) token,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				os.write_value((java.io.Serializable) realm,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				is = (InputStream) _invoke(os);
				BeanList __result = (BeanList) is.read_value(classBeanList == null ? (classBeanList = loadClass("com.engiweb.pm.entity.BeanList")) : classBeanList);
				return __result;
			} catch (ApplicationException ex) {
				is = (InputStream) ex.getInputStream();
				String id = is.read_string();
					if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) throw (BackendException) is.read_value(classBackendException == null ? (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")) : classBackendException);
					else throw new UnexpectedException(id);
			} catch (RemarshalException ex) {	continue;
			}
			} catch (SystemException ex) {	throw Util.mapSystemException(ex);
			} finally { 
				this._releaseReply(is);
			}
		} else {
			// optimized version
				ServantObject so = _servant_preinvoke("findPersonAttr",classIRMPersonEJB == null ? (classIRMPersonEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMPersonEJB")) : classIRMPersonEJB);
				if (so == null) continue;
				try {
					// Only the two mutable arguments are copied; index 0 holds the filter and
					// index 1 the paging, as in find.
					Object object[] = Util.copyObjects(new Object[]{filter, paging},_orb());
					// filterMapName is passed uncopied, like the other Strings.
					Object __result = Util.copyObject(((IRMPersonEJB)so.servant).findPersonAttr((com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean)object[0],filterMapName,(com.engiweb.pm.entity.Paging)object[1],token,realm),_orb());
					return (com.engiweb.pm.entity.BeanList)__result;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
					if (exCopy instanceof BackendException) throw (BackendException)exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
		}}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null,ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Removes the person described by the bean; no value is read back, so success is just a normal
	 * return.
	 */
	public void delete(RMPersonBean bean, String token, String realm) throws BackendException {
		try {
		while (true) {
		if (!Util.isLocal(this)) {
			InputStream is = null;
			try {
			try {
				OutputStream os = (OutputStream) _request("delete",true);
				os.write_value((java.io.Serializable) bean,classRMPersonBean == null ? (classRMPersonBean = loadClass("com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean")) : classRMPersonBean);
				os.write_value((java.io.Serializable) token,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				os.write_value((java.io.Serializable) realm,classString == null ? (classString = loadClass("java.lang.String")) : classString);
				// The reply stream is not kept, so is stays null on success and only the exception
				// path assigns it before the finally block releases it.
				_invoke(os);
				return;
			} catch (ApplicationException ex) {
				is = (InputStream) ex.getInputStream();
				String id = is.read_string();
					if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) throw (BackendException) is.read_value(classBackendException == null ? (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")) : classBackendException);
					else throw new UnexpectedException(id);
			} catch (RemarshalException ex) {	continue;
			}
			} catch (SystemException ex) {	throw Util.mapSystemException(ex);
			} finally { 
				this._releaseReply(is);
			}
		} else {
			// optimized version
				ServantObject so = _servant_preinvoke("delete",classIRMPersonEJB == null ? (classIRMPersonEJB = loadClass("com.norterix.rm.common.interfaces.upload.IRMPersonEJB")) : classIRMPersonEJB);
				if (so == null) continue;
				try {
					Object object = Util.copyObject(bean,_orb());
					((IRMPersonEJB)so.servant).delete((com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean)object,token,realm);
					return;
				} catch (Throwable ex) {
					Throwable exCopy = (Throwable) Util.copyObject(ex,_orb());
					if (exCopy instanceof BackendException) throw (BackendException)exCopy;
					throw Util.wrapException(exCopy);
				} finally {
					_servant_postinvoke(so);
				}
		}}
		} catch (TransactionRolledbackException ex) {
			throw new EJBTransactionRolledbackException(null,ex);
		} catch (RemoteException ex) {
			throw new EJBException(ex);
		}
	}

	/**
	 * Resolves a class by name with Class.forName, which uses the loader that loaded this stub
	 * class.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// Rethrown as an unchecked Error so the inline cache expressions need no try blocks; a
			// missing class fails the call instead of returning null.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
