package stubs.host;

import com.sun.corba.ee.impl.naming.cosnaming.TransientNameService;
import com.sun.corba.ee.spi.transport.Acceptor;

import java.lang.reflect.InvocationHandler;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.Policy;
import org.omg.CosNaming.NamingContextExt;
import org.omg.CosNaming.NamingContextExtHelper;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.IdAssignmentPolicyValue;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;
import org.omg.PortableServer.ServantRetentionPolicyValue;

/**
 * Stand-in for the host platform's remote access to its EJBs: the GlassFish ORB listening on
 * host:port, a CosNaming service there (corbaloc:iiop:host:port/NameService), and one CORBA object
 * per EJB bound under the EJB's name. The objects live in one POA whose object id is the EJB name:
 * a stateless EJB has one {@link EjbServant}; a stateful one gets a new bean per client reference:
 * the first call that arrives through the bound reference is forwarded (LOCATION_FORWARD) to a
 * new object "name#n" holding a bean of its own, and the client's stub keeps talking to that one.
 */
public final class OrbHost {

	private final ORB orb;
	private final POA poa;
	private final NamingContextExt naming;

	/** object id -> servant (stateless EJBs and stateful instances) */
	private final Map<String, EjbServant> servants = new ConcurrentHashMap<String, EjbServant>();

	/** object id of a stateful EJB's bound reference -> its remote interface and its bean maker */
	private final Map<String, Stateful> stateful = new ConcurrentHashMap<String, Stateful>();

	private final AtomicLong instances = new AtomicLong();

	private static final class Stateful {
		final Class<?> remote;
		final Supplier<InvocationHandler> instance;

		Stateful(Class<?> remote, Supplier<InvocationHandler> instance) {
			this.remote = remote;
			this.instance = instance;
		}
	}

	/**
	 * Sets the system properties that choose the GlassFish implementation of javax.rmi.CORBA (and
	 * the static remote stubs) unless they are set already. They must be set before the first
	 * use of javax.rmi.
	 */
	private static void useGlassFishOrb() {
		System.setProperty("javax.rmi.CORBA.UtilClass", System.getProperty("javax.rmi.CORBA.UtilClass", "com.sun.corba.ee.impl.javax.rmi.CORBA.Util"));
		System.setProperty("javax.rmi.CORBA.StubClass", System.getProperty("javax.rmi.CORBA.StubClass", "com.sun.corba.ee.impl.javax.rmi.CORBA.StubDelegateImpl"));
		System.setProperty("javax.rmi.CORBA.PortableRemoteObjectClass",
				System.getProperty("javax.rmi.CORBA.PortableRemoteObjectClass", "com.sun.corba.ee.impl.javax.rmi.PortableRemoteObject"));
		System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", System.getProperty("com.sun.corba.ee.ORBUseDynamicStub", "false"));
	}

	/**
	 * Starts the ORB listening on host:port with the naming service and the POA of the EJBs.
	 */
	public OrbHost(String host, int port) throws Exception {
		useGlassFishOrb();
		Properties p = new Properties();
		p.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
		p.setProperty("org.omg.CORBA.ORBSingletonClass", "com.sun.corba.ee.impl.orb.ORBSingleton");
		p.setProperty("com.sun.corba.ee.ORBServerHost", host);
		p.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(port));
		orb = ORB.init(new String[0], p);
		// registers the initial reference "NameService", which corbaloc:...:port/NameService finds
		new TransientNameService((com.sun.corba.ee.spi.orb.ORB) orb, "NameService");
		naming = NamingContextExtHelper.narrow(orb.resolve_initial_references("NameService"));
		POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
		Policy[] policies = { root.create_id_assignment_policy(IdAssignmentPolicyValue.USER_ID),
				root.create_servant_retention_policy(ServantRetentionPolicyValue.NON_RETAIN),
				root.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER) };
		poa = root.create_POA("ejb", root.the_POAManager(), policies);
		poa.set_servant_manager(new Locator());
		root.the_POAManager().activate();
	}

	/**
	 * Binds a stateless EJB: every call goes to target (which makes a bean per call).
	 */
	public void bindStateless(String name, Class<?> remote, InvocationHandler target) throws Exception {
		servants.put(name, new EjbServant(remote, target));
		bind(name, remote);
	}

	/**
	 * Binds a stateful EJB: each client reference gets its own target from instance.
	 */
	public void bindStateful(String name, Class<?> remote, Supplier<InvocationHandler> instance) throws Exception {
		stateful.put(name, new Stateful(remote, instance));
		bind(name, remote);
	}

	private void bind(String name, Class<?> remote) throws Exception {
		naming.rebind(naming.to_name(name), reference(name, remote));
	}

	private org.omg.CORBA.Object reference(String objectId, Class<?> remote) {
		return poa.create_reference_with_id(objectId.getBytes(StandardCharsets.UTF_8), EjbServant.repositoryIds(remote)[0]);
	}

	/** Blocks until {@link #stop()}. */
	public void run() {
		orb.run();
	}

	/** Shuts the ORB down and closes its listening socket (destroy leaves it open). */
	public void stop() {
		orb.shutdown(true);
		for (Acceptor a : ((com.sun.corba.ee.spi.orb.ORB) orb).getCorbaTransportManager().getAcceptors())
			a.close();
		orb.destroy();
	}

	/**
	 * Finds the servant of each request's object id; forwards a stateful EJB's bound reference to
	 * a new instance.
	 */
	private final class Locator extends LocalObject implements ServantLocator {

		private static final long serialVersionUID = 1L;

		@Override
		public Servant preinvoke(byte[] oid, POA adapter, String operation, CookieHolder cookie) throws ForwardRequest {
			String id = new String(oid, StandardCharsets.UTF_8);
			EjbServant s = servants.get(id);
			if (s != null)
				return s;
			Stateful ejb = stateful.get(id);
			if (ejb == null)
				throw new OBJECT_NOT_EXIST(id);
			String instanceId = id + "#" + instances.incrementAndGet();
			servants.put(instanceId, new EjbServant(ejb.remote, ejb.instance.get()));
			throw new ForwardRequest(reference(instanceId, ejb.remote));
		}

		@Override
		public void postinvoke(byte[] oid, POA adapter, String operation, java.lang.Object cookie, Servant servant) {
		}
	}
}
