/*
 * Connects to a remote host's CORBA naming service, takes the bean bound as rm.ParamEJB, and makes
 * three calls on it: insert, find and an insert meant to fail. Each step uses what the one before
 * produced. The lookup yields the stub, the inserted bean's name becomes the find filter, and the
 * stub is reused for the failing call. Nothing is closed or cleaned up afterwards, so every run
 * leaves its inserted parameter behind on the host.
 */
package example;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.interfaces.remote.RMParamRemote;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

/**
 * A remote client of the host: looks rm.ParamEJB up in the ORB's naming service, narrows it to
 * RMParamRemote (the static _RMParamRemote_Stub of the remote module) and calls insert and find.
 * Arguments: [host [port]], default localhost 3700.
 */
public class ClientExample {

	public static void main(String[] args) throws Exception {
		// static remote stubs instead of dynamic ones: set before the first use of the ORB
		System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
		// With no arguments the client targets localhost:3700. A single argument changes only the
		// host.
		String host = args.length > 0 ? args[0] : "localhost";
		String port = args.length > 1 ? args[1] : "3700";
		Hashtable<String, Object> env = new Hashtable<String, Object>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "org.glassfish.jndi.cosnaming.CNCtxFactory");
		// The corbaloc URL names the ORB's NameService object on the given host and port, and the
		// CosNaming context factory resolves rm.ParamEJB through it.
		env.put(Context.PROVIDER_URL, "corbaloc:iiop:" + host + ":" + port + "/NameService");
		Context ctx = new InitialContext(env);
		// narrow checks that the looked-up object really implements RMParamRemote before the cast.
		// The printed class name shows which stub class came back.
		RMParamRemote params = (RMParamRemote) PortableRemoteObject.narrow(ctx.lookup("rm.ParamEJB"), RMParamRemote.class);
		System.out.println("stub: " + params.getClass().getName());

		RMParamBean bean = new RMParamBean();
		bean.setType(1);
		// The millisecond suffix gives each run its own name, so repeated runs insert distinct
		// parameters.
		bean.setName("example." + System.currentTimeMillis());
		bean.setValue("42");
		RMParamBean saved = params.insert(bean, "admin", "DEFAULT");
		System.out.println("inserted: id " + saved.getId() + " " + saved.getName() + "=" + saved.getValue());

		RMParamBean filter = new RMParamBean();
		// The filter carries only the name just inserted. The loop prints every bean the find
		// returns, at most one page of 10.
		filter.setName(bean.getName());
		BeanList<RMParamBean> found = params.find(filter, new Paging(10), "admin", "DEFAULT");
		for (RMParamBean p : found)
			System.out.println("found: " + p.getName() + "=" + p.getValue());

		try {
			// A null bean is sent on purpose. Only BackendException is caught and its code
			// printed; any other exception propagates out of main.
			params.insert(null, "admin", "DEFAULT");
		} catch (BackendException e) {
			System.out.println("insert(null): BackendException " + e.getCode());
		}
	}
}
