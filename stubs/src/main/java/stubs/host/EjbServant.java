package stubs.host;

import com.sun.corba.ee.impl.presentation.rmi.IDLNameTranslatorImpl;

import java.io.Serializable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

/**
 * Stand-in for the server side (the tie) that the host platform's EJB container puts behind an
 * RMI-IIOP remote business interface. It answers the operations that the rmic-style
 * {@code _XRemote_Stub} classes send: the operation name is the Java method name (with the
 * RMI-IIOP mangling of the ORB for overloaded names), each argument is read in order with
 * read_value(declared class), except primitives (read_boolean, read_long for int, ...), and the
 * result is written with write_value(declared class). A declared checked exception goes back as a
 * user exception: its IDL repository id (BackendException is IDL:com/engiweb/toolkit/common/BackendEx:1.0,
 * Exception is IDL:java/lang/Ex:1.0) then the exception by value; anything else goes back as an
 * UNKNOWN system exception carrying the throwable, as a generated tie does.
 */
public class EjbServant extends Servant implements InvokeHandler {

	/** the remote business interface, e.g. RMParamRemote */
	private final Class<?> remote;

	/** runs a call of one of remote's methods on the bean (proxy argument unused, null) */
	private final InvocationHandler target;

	/** repository ids, the remote interface first, as the stub's _ids() */
	private final String[] ids;

	/** operation name -> method */
	private final Map<String, Method> operations = new HashMap<String, Method>();

	/**
	 * @param remote
	 *            the remote business interface
	 * @param target
	 *            called with (null, method of remote, arguments) for each operation
	 */
	public EjbServant(Class<?> remote, InvocationHandler target) {
		this.remote = remote;
		this.target = target;
		this.ids = repositoryIds(remote);
		Map<String, List<Method>> byName = new HashMap<String, List<Method>>();
		for (Method m : remote.getMethods())
			if (m.getDeclaringClass() != Object.class)
				byName.computeIfAbsent(m.getName(), k -> new ArrayList<Method>()).add(m);
		for (Map.Entry<String, List<Method>> e : byName.entrySet())
			if (e.getValue().size() == 1)
				operations.put(e.getKey(), e.getValue().get(0));
			else
				// overloaded names: the ORB's own Java-to-IDL name mangling, as rmic uses it
				for (Method m : e.getValue())
					operations.put(IDLNameTranslatorImpl.get(m.getDeclaringClass()).getIDLName(m), m);
	}

	/**
	 * The repository ids of an rmic stub: the remote interface, then the interfaces it extends
	 * (java.rmi.Remote left out).
	 */
	static String[] repositoryIds(Class<?> remote) {
		List<String> out = new ArrayList<String>();
		out.add(rmiId(remote));
		for (Class<?> i : remote.getInterfaces())
			if (i != java.rmi.Remote.class)
				out.add(rmiId(i));
		return out.toArray(new String[0]);
	}

	private static String rmiId(Class<?> c) {
		return "RMI:" + c.getName() + ":0000000000000000";
	}

	@Override
	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return ids.clone();
	}

	@Override
	public org.omg.CORBA.portable.OutputStream _invoke(String operation, org.omg.CORBA.portable.InputStream input, ResponseHandler reply) throws SystemException {
		Method m = operations.get(operation);
		if (m == null)
			throw new BAD_OPERATION(remote.getName() + " has no operation " + operation);
		InputStream in = (InputStream) input;
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++)
			args[i] = read(in, types[i]);
		Object result;
		try {
			result = target.invoke(null, m, args);
		} catch (Throwable t) {
			if (t instanceof InvocationTargetException)
				t = ((InvocationTargetException) t).getTargetException();
			Class<?> declared = declaredException(m, t);
			if (declared == null) {
				if (t instanceof SystemException)
					throw (SystemException) t;
				throw new UnknownException(t);
			}
			OutputStream out = (OutputStream) reply.createExceptionReply();
			out.write_string(IDLNameTranslatorImpl.getExceptionId(declared));
			out.write_value((Serializable) t, declared);
			return out;
		}
		OutputStream out = (OutputStream) reply.createReply();
		write(out, m.getReturnType(), result);
		return out;
	}

	/**
	 * The most specific checked exception of m's throws clause that t is an instance of, or null.
	 */
	private static Class<?> declaredException(Method m, Throwable t) {
		Class<?> best = null;
		for (Class<?> c : m.getExceptionTypes())
			if (c.isInstance(t) && !RuntimeException.class.isAssignableFrom(c) && !RemoteException.class.isAssignableFrom(c)
					&& (best == null || best.isAssignableFrom(c)))
				best = c;
		return best;
	}

	/** The stubs write boolean with write_boolean, int with write_long, the rest with write_value. */
	private static Object read(InputStream in, Class<?> type) {
		// Every non-primitive argument is read with read_value here, while a generated RMI-IIOP
		// tie reads java.lang.Object arguments through Util.readAny and Remote ones as object
		// references.
		if (!type.isPrimitive())
			return in.read_value(type);
		if (type == boolean.class)
			return in.read_boolean();
		if (type == int.class)
			return in.read_long();
		// Only boolean and int are read; any other primitive ends in BAD_OPERATION, unlike a
		// generated tie, which reads each primitive with its own call (read_longlong for long,
		// read_double for double).
		throw new BAD_OPERATION("unsupported argument type " + type);
	}

	/** The stubs read every result with read_value. */
	private static void write(OutputStream out, Class<?> type, Object v) {
		if (type == void.class)
			return;
		// A primitive result ends in BAD_OPERATION here, unlike a generated tie, which writes it
		// with the matching primitive call such as write_long.
		if (type.isPrimitive())
			throw new BAD_OPERATION("unsupported result type " + type);
		out.write_value((Serializable) v, type);
	}
}
