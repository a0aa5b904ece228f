package stubs.host;

import java.lang.reflect.InvocationHandler;
import java.util.Map;

/**
 * Stand-in for the host platform's server start. {@link #start()} creates the missing schemas on
 * the PostgreSQL of the settings, builds the session factory of each (application, schema) of the
 * dbuser.* settings, starts the ORB with its naming service on orb.host:orb.port, binds each EJB
 * that has a @Remote business interface under its @Stateless/@Stateful name (calls reach the
 * bean through {@link Container}), and starts the job runner. {@link #main(String[])} does that
 * and serves until the process ends.
 */
public final class Host {

	private final OrbHost orb;

	private Host(OrbHost orb) {
		this.orb = orb;
	}

	public static void main(String[] args) throws Exception {
		Host host = start();
		System.out.println("host ready: naming at corbaloc:iiop:" + Settings.get("orb.host", "localhost") + ":" + Settings.get("orb.port") + "/NameService");
		host.orb.run();
	}

	/** Starts everything in this JVM; {@link #stop()} ends the ORB. */
	public static Host start() throws Exception {
		Database.createSchemas(false);
		for (String key : Settings.keys("dbuser.")) {
			// dbuser.<application>.<realm>=<schema>
			String application = key.substring("dbuser.".length(), key.lastIndexOf('.'));
			Database.sessionFactory(application, Settings.get(key));
		}
		OrbHost orb = new OrbHost(Settings.get("orb.host", "localhost"), Integer.parseInt(Settings.get("orb.port")));
		for (Map.Entry<String, Class<?>> e : Container.remoteInterfaces().entrySet()) {
			final String name = e.getKey();
			final Class<?> remote = e.getValue();
			if (Container.isStateful(name))
				orb.bindStateful(name, remote, () -> client(name, remote));
			else
				orb.bindStateless(name, remote, client(name, remote));
		}
		JobRunner.start();
		return new Host(orb);
	}

	/** @return a handler that calls the bean through a container client of its own */
	private static InvocationHandler client(String name, Class<?> remote) {
		Object proxy = Container.lookup(name, remote);
		return (unused, m, args) -> Container.invoke(proxy, m, args);
	}

	/** Shuts the ORB down (the naming service with it). */
	public void stop() {
		orb.stop();
	}
}
