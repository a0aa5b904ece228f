package common.direct;

import stubs.host.Settings;

/**
 * Stand-in for the host platform's locator of in-process ("direct") services: the service name
 * is answered with a new instance of the class named by the setting direct.&lt;name&gt;, e.g.
 * direct.job.JobEJB.
 */
public class DirectFactory {

	private DirectFactory() {
	}

	public static Object getDirectInterface(String name) {
		String cls = Settings.get("direct." + name);
		if (cls == null)
			throw new IllegalArgumentException("no direct service " + name + " (setting direct." + name + ")");
		try {
			return Class.forName(cls.trim()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create the direct service " + name + " (" + cls + ")", e);
		}
	}
}
