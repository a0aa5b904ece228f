/*
 * Acts as the client-side RMI-IIOP proxy for RequestRemote, and each business method takes one of
 * two paths. When the target lives in another ORB, the method marshals its arguments into a CORBA
 * request, sends it, and unmarshals the reply. When Util.isLocal reports a co-located servant, it
 * calls the IRequestEJB servant directly and copies the mutable arguments, the result and any
 * exception, so callers still see pass-by-value behaviour. Each method loops until a path returns
 * or throws. BackendException reaches the caller as is, while other remote failures are turned
 * into EJBException or EJBTransactionRolledbackException. The Class objects used for marshalling
 * are cached lazily in static fields shared by all methods.
 */
package com.norterix.rm.common.interfaces.remote;

import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.interfaces.IRequestEJB;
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
 * Extending javax.rmi.CORBA.Stub supplies the ORB plumbing every method relies on: _request,
 * _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke and _orb.
 */
public class _RequestRemote_Stub extends Stub implements RequestRemote, Remote{
	
		/**
		 * Repository ids reported by _ids, with RequestRemote first and IRequestEJB second; the
		 * ORB matches the remote object's type against these, so they must name the interfaces the
		 * servant exposes.
		 */
		private static final String[] _type_ids = { "RMI:com.norterix.rm.common.interfaces.remote.RequestRemote:0000000000000000", "RMI:com.norterix.rm.common.interfaces.IRequestEJB:0000000000000000" };
	
		/**
		 * Returns the static array itself rather than a copy, so a caller that changed it would
		 * change the ids for every instance.
		 */
		public String [] _ids()
		{
			return _type_ids;
		}

		
		/**
		 * Sends bean, token and realm and returns the RMRequestBean produced by the server; on
		 * both paths the caller's bean object is never the one the servant works on.
		 */
		public RMRequestBean fillRequestWB(RMRequestBean bean, String token, String realm)  throws BackendException
		{
			// The outer try exists because the method declares only BackendException, so every
			// checked RemoteException raised inside must leave as an unchecked EJB exception.
			try
			{
				// The loop only repeats through a RemarshalException or a null ServantObject;
				// every other outcome returns or throws on the first pass.
				while (true)  
				{
					// isLocal is asked again on every pass, so a retry can switch between the
					// remote and the co-located path.
					if (!Util.isLocal(this))
					{ 
						// Declared outside the try so the finally block can release whichever
						// reply stream was obtained, whether a normal reply or an exception reply.
						InputStream in = null;
						try
						{
							// The true argument asks for a response, which the non-void methods
							// need and which also carries any exception back.
							OutputStream out = (OutputStream) this._request("fillRequestWB", true);
							// Arguments must be written in the same order the server reads them:
							// bean, token, realm. The class argument is filled lazily; on the
							// first call classRMRequestBean is null, so loadClass runs and stores
							// the result, and later calls reuse it.
							out.write_value((Serializable)bean, (classRMRequestBean != null) ? classRMRequestBean : (classRMRequestBean = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")));
							out.write_value((Serializable)token, (classString != null) ? classString : (classString = loadClass("java.lang.String")));
							out.write_value((Serializable)realm, (classString != null) ? classString : (classString = loadClass("java.lang.String")));
							in = (InputStream) _invoke( out );
							// The reply body holds only the return value, read back as an
							// RMRequestBean valuetype.
							return (RMRequestBean)in.read_value((classRMRequestBean != null) ? classRMRequestBean : (classRMRequestBean = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")));
						} 
						catch( ApplicationException ex ) 
						{ 
							// The inner try ensures that a SystemException raised while decoding
							// the exception body is mapped in the same way as one raised by the
							// call itself.
							try
							{
								in = (InputStream) ex.getInputStream();
								// An exception reply starts with the repository id string of the
								// exception that was thrown.
								String _id = in.read_string();
								// This id is the only one recognised; for example, a server-side
								// BackendException arrives with exactly this string and is decoded
								// below, while any other id ends in UnexpectedException.
								if( _id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
								{ 
									// The exception body follows the id in the same stream and is
									// thrown as the method's declared exception.
									throw (BackendException)in.read_value((classBackendException != null) ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
								}
								// UnexpectedException is a RemoteException, so the outer catch
								// wraps it in EJBException with the unknown id as its message.
								throw new UnexpectedException( _id );
							}
							catch( SystemException sysEx )
							{
								// mapSystemException returns the RMI exception that matches the
								// CORBA one, for example TransactionRolledbackException for a
								// rolled-back transaction, which the outer catches then convert.
								throw Util.mapSystemException( sysEx );
							}
						} 
						catch( RemarshalException ex ) 
						{ 
							// Do nothing
						} 
						catch( SystemException ex ) 
						{ 
							// Transport or ORB failures from the request itself are mapped here;
							// after a RemarshalException, by contrast, the loop simply sends the
							// request again.
							throw Util.mapSystemException( ex );
						} 
						finally 
						{ 
							// Runs on success, on failure and before a remarshal retry, so no
							// reply stream stays held across loop passes.
							_releaseReply( in );
						} 
					} 
					else 
					{ 
						// Asks the ORB for the local servant for this operation, checked against
						// IRequestEJB; the call must be balanced by _servant_postinvoke whenever
						// it returns non-null.
						ServantObject so = _servant_preinvoke( "fillRequestWB", (classIRequestEJB != null) ? classIRequestEJB : (classIRequestEJB = loadClass("com.norterix.rm.common.interfaces.IRequestEJB") ));
						// A null ServantObject means the local call cannot be made right now, so
						// the loop starts over and the isLocal test is repeated.
						if( so == null )
						{
							continue; 
						}
						try 
						{ 
							// The servant receives a copy, so changes it makes to the bean never
							// reach the caller's object, just as over the wire.
							RMRequestBean remotePropertyBean_copy = (RMRequestBean)Util.copyObject(bean, _orb());			
							// The return value is copied too, so the caller and the servant never
							// share the returned bean.
							return (RMRequestBean)Util.copyObject(((IRequestEJB)so.servant).fillRequestWB(remotePropertyBean_copy, token, realm), _orb());
						} 
						catch( Throwable ex ) 
						{ 
							// The thrown exception is copied before it is inspected, keeping value
							// semantics for errors as well as for results.
							Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
							// Only BackendException passes through unchanged; everything else,
							// runtime errors included, goes through wrapException.
							if (exCopy instanceof com.engiweb.toolkit.common.BackendException) 
							{
								throw (com.engiweb.toolkit.common.BackendException)exCopy;
							}
							else
							{
								// wrapException turns the servant's exception into a
								// RemoteException, which the outer catch then wraps in
								// EJBException.
								throw (java.rmi.RemoteException)Util.wrapException(exCopy); 	
							}
						} 
						finally 
						{ 
							// The finally block pairs with the successful preinvoke; it is never
							// reached when so is null because continue happens before this try.
							_servant_postinvoke(so);
						} 
					} 
				} 
			}
			catch( TransactionRolledbackException ex )
			{
				// The message is null and the rolled-back transaction exception is kept as the
				// cause.
				throw new EJBTransactionRolledbackException(null, ex);
			}
			catch( RemoteException ex )
			{
				// Any other RemoteException, whether mapped, wrapped or unexpected, reaches the
				// caller as an unchecked EJBException.
				throw new EJBException(ex);
			}
			
		} 
		

		/**
		 * Void variant of the same pattern: the request is sent with bean, token and realm and
		 * nothing is read back.
		 */
		public void insertOptimalRoleSet(RMRequestBean remoteRMRequestBean, String token, String realm)  throws BackendException 
		{
			try
			{
				while (true)  
				{
					if (!Util.isLocal(this))
					{ 
						InputStream in = null;
						try
						{
							// A response is still requested even though the method returns
							// nothing, so exceptions can come back in the reply.
							OutputStream out = (OutputStream) this._request("insertOptimalRoleSet", true);
							out.write_value((Serializable)remoteRMRequestBean, (classRMRequestBean != null) ? classRMRequestBean : (classRMRequestBean = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")));
							out.write_value((Serializable)token, (classString != null) ? classString : (classString = loadClass("java.lang.String")));
							out.write_value((Serializable)realm, (classString != null) ? classString : (classString = loadClass("java.lang.String")));
							// The reply is not stored in in, so on success in stays null and the
							// finally block releases only an exception stream.
							_invoke( out );
							return;
						} 
						catch( ApplicationException ex ) 
						{ 
							try
							{
								in = (InputStream) ex.getInputStream();
								String _id = in.read_string();
								if( _id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
								{ 
									// The same BackendException decoding as in fillRequestWB.
									throw (BackendException)in.read_value((classBackendException != null) ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
								}
								throw new UnexpectedException( _id );
							}
							catch( SystemException sysEx )
							{
								throw Util.mapSystemException( sysEx );
							}
						} 
						catch( RemarshalException ex ) 
						{ 
							// Do nothing
						} 
						catch( SystemException ex ) 
						{ 
							throw Util.mapSystemException( ex );
						} 
						finally 
						{ 
							_releaseReply( in );
						} 
					} 
					else 
					{ 
						ServantObject so = _servant_preinvoke( "insertOptimalRoleSet", (classIRequestEJB != null) ? classIRequestEJB : (classIRequestEJB = loadClass("com.norterix.rm.common.interfaces.IRequestEJB") ));
						if( so == null )
						{
							continue; 
						}
						try 
						{ 
							// The copy protects the caller's bean from changes the servant makes;
							// there is no result to copy.
							RMRequestBean remoteRMRequestBean_copy = (RMRequestBean)Util.copyObject(remoteRMRequestBean, _orb());			
							((IRequestEJB)so.servant).insertOptimalRoleSet(remoteRMRequestBean_copy, token, realm);
							return;
						} 
						catch( Throwable ex ) 
						{ 
							Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
							if (exCopy instanceof com.engiweb.toolkit.common.BackendException) 
							{
								throw (com.engiweb.toolkit.common.BackendException)exCopy;
							}
							else 
							{
								throw (java.rmi.RemoteException)Util.wrapException(exCopy);
							}
						} 
						finally 
						{ 
							_servant_postinvoke(so);
						} 
					} 
				} 
			}
			catch( TransactionRolledbackException ex )
			{
				throw new EJBTransactionRolledbackException(null, ex);
			}
			catch( RemoteException ex )
			{
				throw new EJBException(ex);
			}
		} 
		

		/**
		 * Sends a filter bean, a Paging object, token and realm, and returns the matching
		 * BeanList.
		 */
		public BeanList findRequest(RMRequestBean remoteRMRequestBean_Filter, Paging paging, String token, String realm)  throws BackendException 
		{
			try
			{
				while (true) 
				{
					if (!Util.isLocal(this)) 
					{ 
						InputStream in = null;
						try 
						{
							OutputStream out = (OutputStream)this._request("findRequest", true);
							out.write_value((Serializable)remoteRMRequestBean_Filter, (classRMRequestBean != null) ? classRMRequestBean : (classRMRequestBean = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")) );
							// Paging is written second, between the filter and the strings, and
							// must stay in that position to match what the server reads.
							out.write_value((Serializable)paging, (classPaging != null) ? classPaging : (classPaging = loadClass("com.engiweb.pm.entity.Paging")) );
							out.write_value((Serializable)token, (classString != null) ? classString : (classString = loadClass("java.lang.String")) );
							out.write_value((Serializable)realm, (classString != null) ? classString : (classString = loadClass("java.lang.String")) );
							in = (InputStream) this._invoke( out );
							// The whole result list comes back as a single BeanList valuetype.
							return (BeanList)in.read_value((classBeanList != null) ? classBeanList : (classBeanList = loadClass("com.engiweb.pm.entity.BeanList")) );
						} 
						catch( ApplicationException ex ) 
						{ 
							try
							{
								in = (InputStream)ex.getInputStream();
								String _id = in.read_string();
								if( _id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
								{ 
									throw (BackendException)in.read_value((classBackendException != null) ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
								}
								throw new UnexpectedException( _id );
							}
							catch( SystemException sysEx )
							{
								throw Util.mapSystemException( sysEx );
							}
						} 
						catch( RemarshalException ex ) 
						{ 
							// Do nothing
						} 
						catch( SystemException ex ) 
						{ 
							throw Util.mapSystemException( ex );
						} 
						finally 
						{ 
							this._releaseReply( in );
						} 
					} 
					else 
					{ 
						ServantObject so = this._servant_preinvoke( "findRequest", (classIRequestEJB != null) ? classIRequestEJB : (classIRequestEJB = loadClass("com.norterix.rm.common.interfaces.IRequestEJB") ));
						if( so == null )
						{
							continue; 
						}
						try 
						{
							// copyObjects copies both arguments in one call so that any object
							// reachable from both the filter and the paging stays shared in the
							// copies; copying them one at a time would split it. The Strings are
							// passed uncopied because they are immutable.
							Object [] objs = Util.copyObjects(new Object[] { remoteRMRequestBean_Filter, paging} ,this._orb());
							RMRequestBean remoteRMRequestBean_Filter_copy = (RMRequestBean)objs[ 0 ];			
							Paging paging_copy = (Paging)objs[ 1 ];
							// The list returned by the servant is copied before it reaches the
							// caller.
							return (BeanList)Util.copyObject(((IRequestEJB)so.servant).findRequest(remoteRMRequestBean_Filter_copy, paging_copy, token, realm), this._orb());
						} 
						catch( Throwable ex ) 
						{ 
							Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
							if (exCopy instanceof com.engiweb.toolkit.common.BackendException) 
							{
								throw (com.engiweb.toolkit.common.BackendException)exCopy;
							}
							else 
							{
								throw (java.rmi.RemoteException)Util.wrapException(exCopy);
							}
						} 
						finally 
						{ 
							_servant_postinvoke(so);
						} 
					} 
				} 
			}
			catch( TransactionRolledbackException ex )
			{
				throw new EJBTransactionRolledbackException(null, ex);
			}
			catch( RemoteException ex )
			{
				throw new EJBException(ex);
			}
		}
		
		
		/**
		 * Looks up a request by its id and returns it as an RMRequestBean; the id travels as a
		 * boxed Long valuetype.
		 */
		public RMRequestBean fillRequestEntitlements(Long requestId, String token, String realm)  throws BackendException 
		{
			try
			{
				while (true) 
				{
					if (!Util.isLocal(this)) 
					{ 
						InputStream in = null;
						try 
						{
							OutputStream out = (OutputStream)this._request("fillRequestEntitlements", true);
							// The id is written with the Long class, so a null requestId is sent
							// as a null value rather than failing here.
							out.write_value((Serializable)requestId, (classLong != null) ? classLong : (classLong = loadClass("java.lang.Long")) );
							out.write_value((Serializable)token, (classString != null) ? classString : (classString = loadClass("java.lang.String")) );
							out.write_value((Serializable)realm, (classString != null) ? classString : (classString = loadClass("java.lang.String")) );
							in = (InputStream) this._invoke( out );
							return (RMRequestBean)in.read_value((classRMRequestBean != null) ? classRMRequestBean : (classRMRequestBean = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")) );
						} 
						catch( ApplicationException ex ) 
						{ 
							try
							{
								in = (InputStream)ex.getInputStream();
								String _id = in.read_string();
								if( _id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
								{ 
									// Same BackendException decoding; any other exception id ends
									// as an EJBException wrapping UnexpectedException.
									throw (BackendException)in.read_value((classBackendException != null) ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
								}
								throw new UnexpectedException( _id );
							}
							catch( SystemException sysEx )
							{
								throw Util.mapSystemException( sysEx );
							}
						} 
						catch( RemarshalException ex ) 
						{ 
							// Do nothing
						} 
						catch( SystemException ex ) 
						{ 
							throw Util.mapSystemException( ex );
						} 
						finally 
						{ 
							this._releaseReply( in );
						} 
					} 
					else 
					{ 
						ServantObject so = this._servant_preinvoke( "fillRequestEntitlements", (classIRequestEJB != null) ? classIRequestEJB : (classIRequestEJB = loadClass("com.norterix.rm.common.interfaces.IRequestEJB") ));
						if( so == null )
						{
							continue; 
						}
						try 
						{
							// requestId is an immutable Long, so no argument is copied here; only the
							// returned bean is.
							return (RMRequestBean)Util.copyObject(((IRequestEJB)so.servant).fillRequestEntitlements(requestId, token, realm), this._orb());
						} 
						catch( Throwable ex ) 
						{ 
							// Exceptions from the servant are copied and sorted exactly as in the
							// other methods.
							Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
							if (exCopy instanceof com.engiweb.toolkit.common.BackendException) 
							{
								throw (com.engiweb.toolkit.common.BackendException)exCopy;
							}
							else 
							{
								throw (java.rmi.RemoteException)Util.wrapException(exCopy);
							}
						} 
						finally 
						{ 
							_servant_postinvoke(so);
						} 
					} 
				} 
			}
			catch( TransactionRolledbackException ex )
			{
				throw new EJBTransactionRolledbackException(null, ex);
			}
			catch( RemoteException ex )
			{
				throw new EJBException(ex);
			}
		} 
		

		/**
		 * Same shape as fillRequestEntitlements, with the request id, token and realm sent under
		 * the operation name fillRequestPersons.
		 */
		public RMRequestBean fillRequestPersons(Long requestId, String token, String realm)  throws BackendException 
		{
			try
			{
				while (true) 
				{
					if (!Util.isLocal(this)) 
					{ 
						InputStream in = null;
						try 
						{
							OutputStream out = (OutputStream)this._request("fillRequestPersons", true);
							// Arguments are written in the order requestId, token, realm.
							out.write_value((Serializable)requestId, (classLong != null) ? classLong : (classLong = loadClass("java.lang.Long")) );
							out.write_value((Serializable)token, (classString != null) ? classString : (classString = loadClass("java.lang.String")) );
							out.write_value((Serializable)realm, (classString != null) ? classString : (classString = loadClass("java.lang.String")) );
							in = (InputStream) this._invoke( out );
							return (RMRequestBean)in.read_value((classRMRequestBean != null) ? classRMRequestBean : (classRMRequestBean = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")) );
						} 
						catch( ApplicationException ex ) 
						{ 
							try
							{
								in = (InputStream)ex.getInputStream();
								String _id = in.read_string();
								if( _id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
								{ 
									// The same single recognised exception id and decoding as in
									// the other methods.
									throw (BackendException)in.read_value((classBackendException != null) ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
								}
								throw new UnexpectedException( _id );
							}
							catch( SystemException sysEx )
							{
								throw Util.mapSystemException( sysEx );
							}
						} 
						catch( RemarshalException ex ) 
						{ 
							// Do nothing
						} 
						catch( SystemException ex ) 
						{ 
							throw Util.mapSystemException( ex );
						} 
						finally 
						{ 
							this._releaseReply( in );
						} 
					} 
					else 
					{ 
						ServantObject so = this._servant_preinvoke( "fillRequestPersons", (classIRequestEJB != null) ? classIRequestEJB : (classIRequestEJB = loadClass("com.norterix.rm.common.interfaces.IRequestEJB") ));
						if( so == null )
						{
							continue; 
						}
						try 
						{
							// requestId is an immutable Long and is passed uncopied; only
							// the returned bean is copied.
							return (RMRequestBean)Util.copyObject(((IRequestEJB)so.servant).fillRequestPersons(requestId, token, realm), this._orb());
						} 
						catch( Throwable ex ) 
						{ 
							// Copy, then either rethrow a BackendException or wrap the exception
							// as a RemoteException.
							Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
							if (exCopy instanceof com.engiweb.toolkit.common.BackendException) 
							{
								throw (com.engiweb.toolkit.common.BackendException)exCopy;
							}
							else 
							{
								throw (java.rmi.RemoteException)Util.wrapException(exCopy);
							}
						} 
						finally 
						{ 
							_servant_postinvoke(so);
						} 
					} 
				} 
			}
			catch( TransactionRolledbackException ex )
			{
				throw new EJBTransactionRolledbackException(null, ex);
			}
			catch( RemoteException ex )
			{
				throw new EJBException(ex);
			}
		}		
		

		/**
		 * Sends a whole BeanList in one request and returns nothing.
		 */
		public void insertMassiveOptimalRoleSet(BeanList listRequest, String token, String realm)  throws BackendException 
		{
			try
			{
				while (true) 
				{
					if (!Util.isLocal(this)) 
					{ 
						InputStream in = null;
						try 
						{
							OutputStream out = (OutputStream)this._request("insertMassiveOptimalRoleSet", true);
							// The list is marshalled as one BeanList valuetype, with its elements
							// carried inside it.
							out.write_value((Serializable)listRequest, (classBeanList != null) ? classBeanList : (classBeanList = loadClass("com.engiweb.pm.entity.BeanList")));
							out.write_value((Serializable)token, (classString != null) ? classString : (classString = loadClass("java.lang.String")));
							out.write_value((Serializable)realm, (classString != null) ? classString : (classString = loadClass("java.lang.String")));
							// As in the other void methods, the reply is not kept, so in is only
							// set on the exception path.
							this._invoke( out );
							return;
						} 
						catch( ApplicationException ex ) 
						{ 
							try
							{
								in = (InputStream)ex.getInputStream();
								String _id = in.read_string();
								if( _id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
								{ 
									throw (BackendException)in.read_value((classBackendException != null) ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
								}
								throw new UnexpectedException( _id );
							}
							catch( SystemException sysEx )
							{
								throw Util.mapSystemException( sysEx );
							}
						} 
						catch( RemarshalException ex ) 
						{ 
							// Do nothing
						} 
						catch( SystemException ex ) 
						{ 
							throw Util.mapSystemException( ex );
						} 
						finally 
						{ 
							this._releaseReply( in );
						} 
					} 
					else 
					{ 
						ServantObject so = this._servant_preinvoke( "insertMassiveOptimalRoleSet", (classIRequestEJB != null) ? classIRequestEJB : (classIRequestEJB = loadClass("com.norterix.rm.common.interfaces.IRequestEJB")) );
						if( so == null )
						{
							continue; 
						}
						try 
						{
							// The entire list is copied before the servant sees it, so the servant
							// cannot change the caller's list or its elements through the local
							// path.
							BeanList roleIndex_copy = (BeanList)Util.copyObject(listRequest, this._orb());
							((IRequestEJB)so.servant).insertMassiveOptimalRoleSet(roleIndex_copy, token, realm);
							return;
						} 
						catch( Throwable ex ) 
						{ 
							Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
							if (exCopy instanceof com.engiweb.toolkit.common.BackendException) 
							{
								throw (com.engiweb.toolkit.common.BackendException)exCopy;
							}
							else 
							{
								throw (java.rmi.RemoteException)Util.wrapException(exCopy);
							}
						} 
						finally 
						{
							// Releases the servant obtained for this operation, including when the
							// servant threw.
							this._servant_postinvoke(so);
						}
					} 
				} 
			}
			catch( TransactionRolledbackException ex )
			{
				throw new EJBTransactionRolledbackException(null, ex);
			}
			catch( RemoteException ex )
			{
				throw new EJBException(ex);
			}
		} 
		
	
		/**
		 * Sends the bean, token and realm for deletion and returns nothing.
		 */
		public void deleteRequest(RMRequestBean bean, String token, String realm)  throws BackendException 
		{
			try
			{
				while (true) 
				{
					if (!Util.isLocal(this)) 
					{ 
						InputStream in = null;
						try 
						{
							OutputStream out = (OutputStream)this._request("deleteRequest", true);
							// The bean is written first, followed by the two strings.
							out.write_value((Serializable)bean, (classRMRequestBean != null) ? classRMRequestBean : (classRMRequestBean = loadClass("com.norterix.rm.common.bean.frontendbean.RMRequestBean")) );
							out.write_value((Serializable)token, (classString != null) ? classString : (classString = loadClass("java.lang.String")) );
							out.write_value((Serializable)realm, (classString != null) ? classString : (classString = loadClass("java.lang.String")) );
							this._invoke( out );
							return;
						} 
						catch( ApplicationException ex ) 
						{ 
							try
							{
								in = (InputStream)ex.getInputStream();
								String _id = in.read_string();
								if( _id.equals("IDL:com/engiweb/toolkit/common/BackendEx:1.0"))
								{ 
									// The same BackendException decoding as in the other methods.
									throw (BackendException)in.read_value((classBackendException != null) ? classBackendException : (classBackendException = loadClass("com.engiweb.toolkit.common.BackendException")));
								}
								throw new UnexpectedException( _id );
							}
							catch( SystemException sysEx )
							{
								throw Util.mapSystemException( sysEx );
							}
						} 
						catch( RemarshalException ex ) 
						{ 
							// do nothing
						} 
						catch( SystemException ex ) 
						{ 
							throw Util.mapSystemException( ex );
						} 
						finally 
						{ 
							this._releaseReply( in );
						} 
					} 
					else 
					{ 
						ServantObject so = this._servant_preinvoke( "deleteRequest", (classIRequestEJB != null) ? classIRequestEJB : (classIRequestEJB = loadClass("com.norterix.rm.common.interfaces.IRequestEJB") ));
						if( so == null )
						{
							continue; 
						}
						try 
						{
							// The servant works on a copy, so the caller's bean is left as it was.
							RMRequestBean rmRequestBeanFilter_copy = (RMRequestBean)Util.copyObject(bean, this._orb());
							((IRequestEJB)so.servant).deleteRequest(rmRequestBeanFilter_copy, token, realm);
							return;
						} 
						catch( Throwable ex ) 
						{ 
							// The same exception copy and sorting as in the other methods.
							Throwable exCopy = (Throwable)Util.copyObject(ex, _orb());
							if (exCopy instanceof com.engiweb.toolkit.common.BackendException) 
							{
								throw (com.engiweb.toolkit.common.BackendException)exCopy;
							}
							else 
							{
								throw (java.rmi.RemoteException)Util.wrapException(exCopy);
							}
						} 
						finally 
						{ 
							this._servant_postinvoke(so);
						} 
					} 
				} 
			}
			catch( TransactionRolledbackException ex )
			{
				throw new EJBTransactionRolledbackException(null, ex);
			}
			catch( RemoteException ex )
			{
				throw new EJBException(ex);
			}
		} 
		

		/**
		 * Resolves a class by name for the lazy caches, so the field initialisers inside
		 * expressions need no checked-exception handling.
		 */
		static Class loadClass(String type)
		{
			// A ClassNotFoundException becomes a NoClassDefFoundError carrying the same message,
			// which is unchecked and escapes the EJB exception wrapping in every method.
			try		{ return Class.forName(type); }
			catch( ClassNotFoundException ex ) { throw new NoClassDefFoundError( ex.getMessage() ); }
		}
	
	   /**
	    * The caches are plain static fields with no synchronisation; each starts null and is set
	    * on first use by any method of any instance.
	    */
	   static Class classRMRequestBean;
	   /**
	    * Shared by the token and realm arguments of every method.
	    */
	   static Class classString;
	   /**
	    * Used only when decoding an exception reply whose id matches BackendException.
	    */
	   static Class classBackendException;
	   /**
	    * Passed to _servant_preinvoke as the type the local servant must have.
	    */
	   static Class classIRequestEJB;
	   /**
	    * Used only by findRequest.
	    */
	   static Class classPaging;
	   /**
	    * Used by findRequest for its result and by insertMassiveOptimalRoleSet for its argument.
	    */
	   static Class classBeanList ;
	   /**
	    * Used for the requestId argument of the two lookup-by-id methods.
	    */
	   static Class classLong; 
		
		
}
