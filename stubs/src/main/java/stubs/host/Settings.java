package stubs.host;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the host platform's configuration: the one settings file that the persistence
 * framework, the sign-in, the scheduler and the start read. It is rm.properties on the class path,
 * then the file named by the system property rm.settings, then any system property of the same
 * name, each overriding the one before.
 */
public final class Settings {

	private static Properties props;

	private Settings() {
	}

	private static synchronized Properties props() {
		if (props == null) {
			Properties p = new Properties();
			try (InputStream in = Settings.class.getClassLoader().getResourceAsStream("rm.properties")) {
				if (in != null)
					p.load(in);
				String file = System.getProperty("rm.settings");
				if (file != null)
					try (InputStream f = new FileInputStream(file)) {
						p.load(f);
					}
			} catch (IOException e) {
				throw new IllegalStateException("cannot read the settings", e);
			}
			props = p;
		}
		return props;
	}

	/** @return the setting, or null when it is not set */
	public static String get(String key) {
		return System.getProperty(key, props().getProperty(key));
	}

	public static String get(String key, String def) {
		String v = get(key);
		return v == null ? def : v;
	}

	/** @return every key that starts with prefix, the prefix left on */
	public static java.util.Set<String> keys(String prefix) {
		java.util.Set<String> out = new java.util.TreeSet<String>();
		for (String k : props().stringPropertyNames())
			if (k.startsWith(prefix))
				out.add(k);
		return out;
	}
}
