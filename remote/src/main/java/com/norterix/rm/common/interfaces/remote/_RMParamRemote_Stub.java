/*
 * Client-side RMI-IIOP stub for the RMParamRemote interface: each business method either marshals
 * its arguments into a CORBA request to a remote object or, when the target lives in the same ORB,
 * calls the IRMParamEJB servant directly. Every method follows the same loop: try the remote or
 * local path, retry on remarshal or a missing servant, and turn CORBA and RMI failures into EJB
 * exceptions. BackendException is the only checked exception callers see. The static class fields
 * are loaded lazily on first use and shared by every method.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.interfaces.IRMParamEJB;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;

import java.io.Serializable;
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

/**
 * Extends the javax.rmi.CORBA Stub so the ORB supplies _request, _invoke, _releaseReply and the
 * servant pre/post-invoke hooks used by each method; also implements Remote so the ORB treats it
 * as an RMI object.
 */
public class _RMParamRemote_Stub extends Stub implements RMParamRemote, Remote {

	/**
	 * Repository ids the ORB reports through _ids(): the remote interface first, then its
	 * IRMParamEJB super-interface, in that order.
	 */
	private static final String[] _type_ids = { "RMI:com.norterix.rm.common.interfaces.remote.RMParamRemote:0000000000000000", "RMI:com.norterix.rm.common.interfaces.IRMParamEJB:0000000000000000" };

	/**
	 * Class objects cached on first use by loadClass; a null value just means not yet loaded, so
	 * concurrent first calls at worst load the same class twice.
	 */
	static Class rmParamBeanClass;
	static Class stringClass;
	static Class backendExceptionClass;
	static Class irmParamEjbClass;
	static Class hashMapClass;
	static Class pagingClass;
	static Class beanListClass;

	/**
	 * Returns the shared array itself rather than a copy, so callers must not modify it.
	 */
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Sends the bean and two strings and returns the bean the server sends back; the caller's arg0
	 * is never changed in place, on either path, because the remote path serializes it and the
	 * local path copies it.
	 */
	public RMParamBean modify(RMParamBean arg0, String arg1, String arg2) throws BackendException {
		try {
			// Loops only to retry: a RemarshalException or a null servant restarts the call, and
			// every other outcome returns or throws.
			while (true) {
				// Remote path when the target is in another ORB or process; otherwise the servant
				// is called in-process below.
				if (!Util.isLocal(this)) {
					InputStream is = null;
					try {
						try {
							// The true flag asks for a reply, so _invoke blocks until the server
							// answers or raises.
							OutputStream os = (OutputStream) _request("modify", true);
							// Arguments must be written in the same order and with the same types
							// the server reads them; swapping two writes would silently pass the
							// wrong strings.
							os.write_value((Serializable) arg0, rmParamBeanClass != null ? rmParamBeanClass : ( rmParamBeanClass  = loadClass("com.norterix.rm.common.bean.frontendbean.RMParamBean") ));
							os.write_value((Serializable) arg1, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							os.write_value((Serializable) arg2, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							is = (InputStream) _invoke(os);
							// The reply body holds only the marshalled return value, read back as
							// an RMParamBean.
							RMParamBean result = (RMParamBean) is.read_value(rmParamBeanClass != null ? rmParamBeanClass : ( rmParamBeanClass  = loadClass("com.norterix.rm.common.bean.frontendbean.RMParamBean") ));
							return result;
						} catch (ApplicationException ex) {
							is = (InputStream) ex.getInputStream();
							// A declared server exception arrives as a repository id string
							// followed by the marshalled exception, so the id is read first to
							// choose how to decode the rest.
							String id = is.read_string();
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								BackendException result = (BackendException) is.read_value(backendExceptionClass != null ? backendExceptionClass : ( backendExceptionClass  = loadClass("com.engiweb.toolkit.common.BackendException") ));
								throw result;
							}
							// Any other id is not declared by this method, so it surfaces as
							// UnexpectedException, a RemoteException that the outer handler wraps
							// in EJBException.
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							// The ORB asks for the request to be rebuilt, for example after a
							// location forward, so the loop starts over and writes the arguments
							// again.
							continue;
						} finally {
							// Runs on every exit from the attempt, including retries; is is still
							// null when _invoke failed before producing a reply.
							_releaseReply(is);
						}
					} catch (SystemException ex) {
						// CORBA system exceptions become RemoteException subclasses; for example
						// TRANSACTION_ROLLEDBACK maps to TransactionRolledbackException and is
						// then caught by the first outer handler.
						throw Util.mapSystemException(ex);
					}
				} else {
					// Asks the ORB for the local servant for this operation; null means it cannot
					// be used in-process right now, so the loop re-checks locality and may fall
					// back to the remote path.
					ServantObject so = _servant_preinvoke("modify", irmParamEjbClass != null ? irmParamEjbClass : ( irmParamEjbClass  = loadClass("com.norterix.rm.common.interfaces.IRMParamEJB") ));
					if (so == null) {
						continue;
					}
					try {
						// The mutable bean is copied so the servant cannot change the caller's
						// object, keeping pass-by-value the same as the remote path; the String
						// arguments are immutable and passed as they are.
						RMParamBean arg0Copy = (RMParamBean) Util.copyObject(arg0, _orb());
						RMParamBean result = ((IRMParamEJB) so.servant).modify(arg0Copy, arg1, arg2);
						result = (RMParamBean) Util.copyObject(result, _orb());
						return result;
					} catch (Throwable ex) {
						// Whatever the servant throws is copied for the same reason before being
						// rethrown to the caller.
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof BackendException) throw (BackendException) exCopy;
						// Anything other than BackendException becomes a RemoteException, which
						// the outer handlers convert to an EJB exception.
						throw Util.wrapException(exCopy);
					} finally {
						// Every successful preinvoke is paired with a postinvoke, including when
						// the call throws.
						_servant_postinvoke(so);
					}
				}
			}
		} catch (TransactionRolledbackException e) {
			// Rolled-back transactions keep their meaning as EJBTransactionRolledbackException, an
			// unchecked type, because the method may only declare BackendException.
			throw new EJBTransactionRolledbackException(null, e);
		} catch (RemoteException e) {
			// Any other RemoteException, from the remote or local path, is wrapped as the
			// unchecked EJBException.
			throw new EJBException(e);
		}
	}

	/**
	 * Takes two strings and returns a HashMap; the flow matches modify, with the result read or
	 * copied as a HashMap.
	 */
	public HashMap findEntitlementAttributeMap(String arg0, String arg1) throws BackendException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream is = null;
					try {
						try {
							OutputStream os = (OutputStream) _request("findEntitlementAttributeMap", true);
							// Both arguments go through the shared stringClass cache, so the first
							// write may load it and the second reuses it.
							os.write_value((Serializable) arg0, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							os.write_value((Serializable) arg1, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							is = (InputStream) _invoke(os);
							// The HashMap is rebuilt from the stream, so it is a separate object
							// from the server's map.
							HashMap result = (HashMap) is.read_value(hashMapClass != null ? hashMapClass : ( hashMapClass  = loadClass("java.util.HashMap") ));
							return result;
						} catch (ApplicationException ex) {
							is = (InputStream) ex.getInputStream();
							String id = is.read_string();
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								BackendException result = (BackendException) is.read_value(backendExceptionClass != null ? backendExceptionClass : ( backendExceptionClass  = loadClass("com.engiweb.toolkit.common.BackendException") ));
								throw result;
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							continue;
						} finally {
							_releaseReply(is);
						}
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} else {
					ServantObject so = _servant_preinvoke("findEntitlementAttributeMap", irmParamEjbClass != null ? irmParamEjbClass : ( irmParamEjbClass  = loadClass("com.norterix.rm.common.interfaces.IRMParamEJB") ));
					if (so == null) {
						continue;
					}
					try {
						// Only String arguments, so nothing is copied before the call; only the
						// returned map is copied.
						HashMap result = ((IRMParamEJB) so.servant).findEntitlementAttributeMap(arg0, arg1);
						result = (HashMap) Util.copyObject(result, _orb());
						return result;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof BackendException) throw (BackendException) exCopy;
						throw Util.wrapException(exCopy);
					} finally {
						_servant_postinvoke(so);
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
	 * Takes a bean, a Paging and two strings and returns a BeanList, following the same
	 * remote/local loop as modify.
	 */
	public BeanList find(RMParamBean arg0, Paging arg1, String arg2, String arg3) throws BackendException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream is = null;
					try {
						try {
							OutputStream os = (OutputStream) _request("find", true);
							os.write_value((Serializable) arg0, rmParamBeanClass != null ? rmParamBeanClass : ( rmParamBeanClass  = loadClass("com.norterix.rm.common.bean.frontendbean.RMParamBean") ));
							// Paging is written with its own class between the bean and the two
							// strings; the server reads them in this order.
							os.write_value((Serializable) arg1, pagingClass != null ? pagingClass : ( pagingClass  = loadClass("com.engiweb.pm.entity.Paging") ));
							os.write_value((Serializable) arg2, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							os.write_value((Serializable) arg3, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							is = (InputStream) _invoke(os);
							// The BeanList result is decoded using the cached BeanList class.
							BeanList result = (BeanList) is.read_value(beanListClass != null ? beanListClass : ( beanListClass  = loadClass("com.engiweb.pm.entity.BeanList") ));
							return result;
						} catch (ApplicationException ex) {
							is = (InputStream) ex.getInputStream();
							String id = is.read_string();
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								BackendException result = (BackendException) is.read_value(backendExceptionClass != null ? backendExceptionClass : ( backendExceptionClass  = loadClass("com.engiweb.toolkit.common.BackendException") ));
								throw result;
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							continue;
						} finally {
							_releaseReply(is);
						}
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} else {
					ServantObject so = _servant_preinvoke("find", irmParamEjbClass != null ? irmParamEjbClass : ( irmParamEjbClass  = loadClass("com.norterix.rm.common.interfaces.IRMParamEJB") ));
					if (so == null) {
						continue;
					}
					try {
						// Both mutable arguments are copied in a single copyObjects call so that
						// any object shared between them stays shared in the copies instead of
						// being duplicated.
						Object[] argsCopy = Util.copyObjects(new Object[] { arg0, arg1 }, _orb());
						RMParamBean arg0Copy = (RMParamBean) argsCopy[0];
						Paging arg1Copy = (Paging) argsCopy[1];
						// The servant receives the copies, so paging changes it makes do not reach
						// the caller's Paging.
						BeanList result = ((IRMParamEJB) so.servant).find(arg0Copy, arg1Copy, arg2, arg3);
						result = (BeanList) Util.copyObject(result, _orb());
						return result;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof BackendException) throw (BackendException) exCopy;
						throw Util.wrapException(exCopy);
					} finally {
						_servant_postinvoke(so);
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
	 * Same shape as modify, but the server's answer is a HashMap instead of a bean.
	 */
	public HashMap findAttributesMap(RMParamBean arg0, String arg1, String arg2) throws BackendException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream is = null;
					try {
						try {
							OutputStream os = (OutputStream) _request("findAttributesMap", true);
							// Writes the bean first, then the two strings.
							os.write_value((Serializable) arg0, rmParamBeanClass != null ? rmParamBeanClass : ( rmParamBeanClass  = loadClass("com.norterix.rm.common.bean.frontendbean.RMParamBean") ));
							os.write_value((Serializable) arg1, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							os.write_value((Serializable) arg2, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							is = (InputStream) _invoke(os);
							// The reply is decoded as a HashMap.
							HashMap result = (HashMap) is.read_value(hashMapClass != null ? hashMapClass : ( hashMapClass  = loadClass("java.util.HashMap") ));
							return result;
						} catch (ApplicationException ex) {
							is = (InputStream) ex.getInputStream();
							String id = is.read_string();
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								BackendException result = (BackendException) is.read_value(backendExceptionClass != null ? backendExceptionClass : ( backendExceptionClass  = loadClass("com.engiweb.toolkit.common.BackendException") ));
								throw result;
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							continue;
						} finally {
							_releaseReply(is);
						}
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} else {
					ServantObject so = _servant_preinvoke("findAttributesMap", irmParamEjbClass != null ? irmParamEjbClass : ( irmParamEjbClass  = loadClass("com.norterix.rm.common.interfaces.IRMParamEJB") ));
					if (so == null) {
						continue;
					}
					try {
						// Only the bean is copied before the local call.
						RMParamBean arg0Copy = (RMParamBean) Util.copyObject(arg0, _orb());
						HashMap result = ((IRMParamEJB) so.servant).findAttributesMap(arg0Copy, arg1, arg2);
						result = (HashMap) Util.copyObject(result, _orb());
						return result;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof BackendException) throw (BackendException) exCopy;
						throw Util.wrapException(exCopy);
					} finally {
						_servant_postinvoke(so);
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
	 * Same shape as findEntitlementAttributeMap: two strings in, a HashMap out, and no argument
	 * copying on the local path.
	 */
	public HashMap findPersonAttributeMap(String arg0, String arg1) throws BackendException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream is = null;
					try {
						try {
							// The operation name here picks the method the server runs, so it must
							// match that method's name exactly.
							OutputStream os = (OutputStream) _request("findPersonAttributeMap", true);
							os.write_value((Serializable) arg0, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							os.write_value((Serializable) arg1, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							is = (InputStream) _invoke(os);
							HashMap result = (HashMap) is.read_value(hashMapClass != null ? hashMapClass : ( hashMapClass  = loadClass("java.util.HashMap") ));
							return result;
						} catch (ApplicationException ex) {
							is = (InputStream) ex.getInputStream();
							String id = is.read_string();
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								BackendException result = (BackendException) is.read_value(backendExceptionClass != null ? backendExceptionClass : ( backendExceptionClass  = loadClass("com.engiweb.toolkit.common.BackendException") ));
								throw result;
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							continue;
						} finally {
							_releaseReply(is);
						}
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} else {
					ServantObject so = _servant_preinvoke("findPersonAttributeMap", irmParamEjbClass != null ? irmParamEjbClass : ( irmParamEjbClass  = loadClass("com.norterix.rm.common.interfaces.IRMParamEJB") ));
					if (so == null) {
						continue;
					}
					try {
						// Only the returned map is copied back.
						HashMap result = ((IRMParamEJB) so.servant).findPersonAttributeMap(arg0, arg1);
						result = (HashMap) Util.copyObject(result, _orb());
						return result;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof BackendException) throw (BackendException) exCopy;
						throw Util.wrapException(exCopy);
					} finally {
						_servant_postinvoke(so);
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
	 * Same shape as modify, under the operation name insert.
	 */
	public RMParamBean insert(RMParamBean arg0, String arg1, String arg2) throws BackendException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream is = null;
					try {
						try {
							// Sends the insert operation with the bean and two strings.
							OutputStream os = (OutputStream) _request("insert", true);
							os.write_value((Serializable) arg0, rmParamBeanClass != null ? rmParamBeanClass : ( rmParamBeanClass  = loadClass("com.norterix.rm.common.bean.frontendbean.RMParamBean") ));
							os.write_value((Serializable) arg1, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							os.write_value((Serializable) arg2, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							is = (InputStream) _invoke(os);
							// Returns the bean the server sends back, not the argument the caller
							// passed in.
							RMParamBean result = (RMParamBean) is.read_value(rmParamBeanClass != null ? rmParamBeanClass : ( rmParamBeanClass  = loadClass("com.norterix.rm.common.bean.frontendbean.RMParamBean") ));
							return result;
						} catch (ApplicationException ex) {
							is = (InputStream) ex.getInputStream();
							String id = is.read_string();
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								BackendException result = (BackendException) is.read_value(backendExceptionClass != null ? backendExceptionClass : ( backendExceptionClass  = loadClass("com.engiweb.toolkit.common.BackendException") ));
								throw result;
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							continue;
						} finally {
							_releaseReply(is);
						}
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} else {
					ServantObject so = _servant_preinvoke("insert", irmParamEjbClass != null ? irmParamEjbClass : ( irmParamEjbClass  = loadClass("com.norterix.rm.common.interfaces.IRMParamEJB") ));
					if (so == null) {
						continue;
					}
					try {
						// The caller's bean is copied before the servant sees it.
						RMParamBean arg0Copy = (RMParamBean) Util.copyObject(arg0, _orb());
						RMParamBean result = ((IRMParamEJB) so.servant).insert(arg0Copy, arg1, arg2);
						result = (RMParamBean) Util.copyObject(result, _orb());
						return result;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof BackendException) throw (BackendException) exCopy;
						throw Util.wrapException(exCopy);
					} finally {
						_servant_postinvoke(so);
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
	 * Returns nothing, so on success the reply is not read and only the declared exception path
	 * decodes any data.
	 */
	public void delete(RMParamBean arg0, String arg1, String arg2) throws BackendException {
		try {
			while (true) {
				if (!Util.isLocal(this)) {
					InputStream is = null;
					try {
						try {
							OutputStream os = (OutputStream) _request("delete", true);
							os.write_value((Serializable) arg0, rmParamBeanClass != null ? rmParamBeanClass : ( rmParamBeanClass  = loadClass("com.norterix.rm.common.bean.frontendbean.RMParamBean") ));
							os.write_value((Serializable) arg1, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							os.write_value((Serializable) arg2, stringClass != null ? stringClass : ( stringClass  = loadClass("java.lang.String") ));
							// Only waits for the call to finish, since there is no return value to
							// decode.
							_invoke(os);
							return;
						} catch (ApplicationException ex) {
							is = (InputStream) ex.getInputStream();
							String id = is.read_string();
							if (id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0")) {
								// A BackendException from the server is still decoded and rethrown
								// as in the other methods.
								BackendException result = (BackendException) is.read_value(backendExceptionClass != null ? backendExceptionClass : ( backendExceptionClass  = loadClass("com.engiweb.toolkit.common.BackendException") ));
								throw result;
							}
							throw new UnexpectedException(id);
						} catch (RemarshalException ex) {
							continue;
						} finally {
							_releaseReply(is);
						}
					} catch (SystemException ex) {
						throw Util.mapSystemException(ex);
					}
				} else {
					ServantObject so = _servant_preinvoke("delete", irmParamEjbClass != null ? irmParamEjbClass : ( irmParamEjbClass  = loadClass("com.norterix.rm.common.interfaces.IRMParamEJB") ));
					if (so == null) {
						continue;
					}
					try {
						// The bean is still copied even though nothing is returned, so a servant
						// that changes it cannot affect the caller.
						RMParamBean arg0Copy = (RMParamBean) Util.copyObject(arg0, _orb());
						((IRMParamEJB) so.servant).delete(arg0Copy, arg1, arg2);
						// Returns without copying anything back.
						return;
					} catch (Throwable ex) {
						Throwable exCopy = (Throwable) Util.copyObject(ex, _orb());
						if (exCopy instanceof BackendException) throw (BackendException) exCopy;
						throw Util.wrapException(exCopy);
					} finally {
						_servant_postinvoke(so);
					}
				}
			}
		} catch (TransactionRolledbackException e) {
			throw new EJBTransactionRolledbackException(null, e);
		} catch (RemoteException e) {
			throw new EJBException(e);
		}
	}

	// Resolves a class by name for the lazily cached class fields above.
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class becomes an Error, not a checked exception, so the stub methods can
			// call this without declaring anything beyond BackendException.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
