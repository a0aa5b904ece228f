/*
 * Integration test that starts a real host on a fixed ORB port and loads its schema and test data
 * before any test runs. It then reaches two EJBs only through naming lookups, as an outside client
 * would. startHost builds the shared naming context and stopHost tears it down, so each test
 * depends on that setup. The remote helper narrows every reference and checks that it is the
 * expected static stub going over the ORB, not a co-located call. The tests then check the
 * results, the exception codes and the counts coming back over that path.
 */
package com.norterix.rm.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.interfaces.remote.LoadDataRemote;
import com.norterix.rm.common.interfaces.remote.RMParamRemote;
import com.norterix.rm.common.interfaces.remote._LoadDataRemote_Stub;
import com.norterix.rm.common.interfaces.remote._RMParamRemote_Stub;

import stubs.host.Database;
import stubs.host.Host;
import stubs.host.Settings;

/**
 * Remote clients through the remote stubs: the host is started, and each EJB is looked up in
 * its naming service and narrowed to its remote interface, which gives the static _XRemote_Stub
 * taking the ORB path (not the co-located one). Calls of different shapes: a find with a BeanList
 * result, an insert whose BackendException comes back with its code, loadAllCount with boolean
 * and array arguments.
 */
public class RemoteStubsTest {

	/**
	 * The token and realm are passed as the last two arguments of every remote call. REALM also
	 * selects the database user that loads the test data.
	 */
	private static final String TOKEN = "admin";
	private static final String REALM = "DEFAULT";

	private static Host host;
	private static Context naming;

	@BeforeClass
	public static void startHost() throws Exception {
		// The property must be set before the host starts its ORB, or the narrowed references
		// would not be the static stub classes the helper asserts.
		System.setProperty("com.sun.corba.ee.ORBUseDynamicStub", "false");
		// This port must match the one in the PROVIDER_URL below; the host reads it through the
		// orb.port property.
		System.setProperty("orb.port", "3791");
		// The schemas are created before the host starts, so the EJBs find their tables when they
		// come up.
		Database.createSchemas(true);
		// The data script runs as the database user looked up under the realm-specific settings
		// key. The counts asserted in the tests depend on its rows.
		Database.runScript(Settings.get("dbuser.ROLECONSTRUCTOR." + REALM), "data/remote-data.sql");
		// Host.start returns a handle that stopHost uses to shut the host down after all tests.
		host = Host.start();
		Hashtable<String, Object> env = new Hashtable<String, Object>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "org.glassfish.jndi.cosnaming.CNCtxFactory");
		env.put(Context.PROVIDER_URL, "corbaloc:iiop:localhost:3791/NameService");
		naming = new InitialContext(env);
	}

	@AfterClass
	public static void stopHost() throws Exception {
		// The naming context is closed before the host stops, while its ORB can still answer.
		naming.close();
		host.stop();
	}

	/** @return the EJB bound under name, narrowed to its remote interface; asserts the stub and its path */
	private static <T> T remote(String name, Class<T> iface, Class<?> stub) throws Exception {
		// Looks the name up in the shared context and narrows the result to iface. The three
		// checks run in order: exact stub class, then remote path, then the typed cast.
		Object ref = PortableRemoteObject.narrow(naming.lookup(name), iface);
		// The test compares exact classes, so a subclass or a dynamic proxy fails it.
		assertEquals(stub, ref.getClass());
		// Util.isLocal is true when the stub's target lives in this same ORB process. Requiring
		// false proves the call is marshalled over IIOP.
		assertFalse("co-located call", Util.isLocal((Stub) ref));
		return iface.cast(ref);
	}

	@Test
	public void insertFindAndBackendException() throws Exception {
		RMParamRemote params = remote("rm.ParamEJB", RMParamRemote.class, _RMParamRemote_Stub.class);
		RMParamBean bean = new RMParamBean();
		bean.setType(5);
		bean.setName("ATT_000_FLG_USAGE");
		bean.setValue("1");
		// The inserted bean is the only one of type 5 that the find below is expected to return.
		params.insert(bean, TOKEN, REALM);

		RMParamBean filter = new RMParamBean();
		filter.setType(5);
		BeanList<RMParamBean> found = params.find(filter, new Paging(10), TOKEN, REALM);
		// Exactly one match is expected, so the loaded data must hold no other type-5 parameter.
		assertEquals(1, found.size());
		assertEquals("ATT_000_FLG_USAGE", found.get(0).getName());

		try {
			params.insert(null, TOKEN, REALM);
			fail("insert of a null bean");
		} catch (BackendException e) {
			// The code survives the remote call inside the exception, which shows that
			// BackendException and its code are marshalled back to the client.
			assertEquals(56201, e.getCode());
		}
	}

	@Test
	public void loadAllCount() throws Exception {
		// This second EJB goes through its own stub class, so the helper checks a different
		// generated stub.
		LoadDataRemote load = remote("rm.LoadDataEJB", LoadDataRemote.class, _LoadDataRemote_Stub.class);
		// org unit 1 with its subtree; slot 10 of the entitlement filter is the entitlement type
		String[] types = new String[11];
		// Every other slot stays null. Only index 10 of the 11 slots is filled.
		types[10] = "2";
		// Over the org unit subtree, with that entitlement type, the data loaded at start yields
		// exactly one.
		assertEquals(Long.valueOf(1), load.loadAllCount(1L, true, null, new String[10], types, false, TOKEN, REALM));
		// only the own persons of org unit 1, direct assignments only: none
		assertEquals(Long.valueOf(0), load.loadAllCount(1L, false, null, new String[10], new String[11], true, TOKEN, REALM));
	}
}
