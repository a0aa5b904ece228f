package stubs.host;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateful;
import javax.ejb.Stateless;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptors;
import javax.interceptor.InvocationContext;

/**
 * Stand-in for the host platform's EJB container. It finds the session beans the way a container
 * does: it scans the class-path packages of the setting container.packages (and their
 * sub-packages) for classes marked @Stateless or @Stateful, and knows them by their annotation name
 * and by their business interfaces. A client gets a proxy from {@link #lookup(String, Class)}; on
 * each call the proxy takes a new bean instance (@Stateless) or the one instance of this proxy
 * (@Stateful: one per client), runs the @AroundInvoke methods of the class's and the method's
 * @Interceptors in order, then the business method, and throws what the bean threw, as it is.
 */
public final class Container {

	/** bean class by its @Stateless/@Stateful name */
	private static Map<String, Class<?>> byName;

	/** bean class by each business interface it implements */
	private static Map<Class<?>, Class<?>> byInterface;

	private Container() {
	}

	// *** LOOKUP ***

	/** @return a client proxy of the bean called name, seen through its business interface iface */
	public static <T> T lookup(String name, Class<T> iface) {
		Class<?> bean = beans().get(name);
		if (bean == null)
			throw new IllegalArgumentException("no bean " + name);
		if (!iface.isAssignableFrom(bean))
			throw new IllegalArgumentException(bean.getName() + " does not implement " + iface.getName());
		// Arguments and results pass by reference in this stub, also through @Remote interfaces,
		// unlike an EJB container, which passes them by value for remote calls.
		return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] { iface }, new Client(bean)));
	}

	/** @return a client proxy of the bean that implements the business interface iface */
	public static <T> T lookup(Class<T> iface) {
		scan();
		Class<?> bean = byInterface.get(iface);
		if (bean == null)
			throw new IllegalArgumentException("no bean implements " + iface.getName());
		return lookup(name(bean), iface);
	}

	/**
	 * Calls m (a method of the proxy's interface) on a proxy of {@link #lookup}, as a client call,
	 * and throws what the bean threw, as it is.
	 */
	public static Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
		return ((Client) Proxy.getInvocationHandler(proxy)).call(m, args);
	}

	/** @return every bean name with its bean class */
	public static Map<String, Class<?>> beans() {
		scan();
		return byName;
	}

	/** @return every bean name that has a @Remote business interface, with that interface */
	public static Map<String, Class<?>> remoteInterfaces() {
		Map<String, Class<?>> out = new TreeMap<String, Class<?>>();
		for (Map.Entry<String, Class<?>> e : beans().entrySet())
			for (Class<?> i : interfaces(e.getValue()))
				if (i.isAnnotationPresent(Remote.class))
					out.put(e.getKey(), i);
		return out;
	}

	/** @return true when the bean called name is @Stateful */
	public static boolean isStateful(String name) {
		Class<?> bean = beans().get(name);
		return bean != null && bean.isAnnotationPresent(Stateful.class);
	}

	// *** CALLS ***

	/** the client side of one proxy: the bean class, and for @Stateful the instance of this client */
	private static final class Client implements InvocationHandler {

		private final Class<?> bean;

		private final boolean stateful;

		/** the bean instance with its interceptors, kept only for @Stateful */
		private Instance instance;

		Client(Class<?> bean) {
			this.bean = bean;
			this.stateful = bean.isAnnotationPresent(Stateful.class);
		}

		public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
			if (m.getDeclaringClass() == Object.class) {
				switch (m.getName()) {
				case "equals":
					// Two clients of the same @Stateless bean are unequal here, unlike an EJB
					// container, where all references to one business interface of a stateless
					// bean are equal.
					return proxy == args[0];
				case "hashCode":
					return System.identityHashCode(proxy);
				default:
					return "client of " + name(bean);
				}
			}
			return call(m, args);
		}

		Object call(Method m, Object[] args) throws Throwable {
			Method target = bean.getMethod(m.getName(), m.getParameterTypes());
			if (!stateful)
				return new Instance(bean).run(target, args);
			synchronized (this) {
				if (instance == null)
					instance = new Instance(bean);
				return instance.run(target, args);
			}
		}
	}

	/** one bean instance with the instances of its interceptors, created on their first call */
	private static final class Instance {

		private final Object bean;

		/** interceptor instances by class, created with the bean */
		private final Map<Class<?>, Object> interceptors = new HashMap<Class<?>, Object>();

		Instance(Class<?> beanClass) throws ReflectiveOperationException {
			// The bean gets no injection and no @PostConstruct or @PreDestroy call in this stub,
			// unlike an EJB container.
			bean = beanClass.getDeclaredConstructor().newInstance();
		}

		Object run(Method target, Object[] args) throws Exception {
			List<Object[]> chain = new ArrayList<Object[]>();
			Interceptors classLevel = bean.getClass().getAnnotation(Interceptors.class);
			Interceptors methodLevel = target.getAnnotation(Interceptors.class);
			// Default interceptors, @ExcludeClassInterceptors and the bean class's own
			// @AroundInvoke methods are ignored here, unlike an EJB container, which applies them.
			List<Class<?>> classes = new ArrayList<Class<?>>();
			if (classLevel != null)
				for (Class<?> c : classLevel.value())
					classes.add(c);
			if (methodLevel != null)
				for (Class<?> c : methodLevel.value())
					classes.add(c);
			for (Class<?> c : classes) {
				Object i = interceptors.get(c);
				if (i == null) {
					i = c.getDeclaredConstructor().newInstance();
					interceptors.put(c, i);
				}
				chain.add(new Object[] { i, aroundInvoke(c) });
			}
			return new Context(bean, target, args == null ? new Object[0] : args, chain).proceed();
		}
	}

	/** @return the @AroundInvoke method of the interceptor class or of its superclasses */
	private static Method aroundInvoke(Class<?> c) {
		// Only the first @AroundInvoke method found, starting at the class itself, runs here,
		// unlike an EJB container, which also runs those of the superclasses, most general first.
		for (Class<?> k = c; k != null; k = k.getSuperclass())
			for (Method m : k.getDeclaredMethods())
				if (m.isAnnotationPresent(AroundInvoke.class)) {
					m.setAccessible(true);
					return m;
				}
		throw new IllegalStateException("interceptor " + c.getName() + " has no @AroundInvoke method");
	}

	/** the invocation context of one call: the interceptors still to run, then the bean method */
	private static final class Context implements InvocationContext {

		private final Object bean;

		private final Method method;

		private Object[] parameters;

		/** {interceptor instance, its @AroundInvoke method} in order */
		private final List<Object[]> chain;

		private int next;

		private final Map<String, Object> data = new HashMap<String, Object>();

		Context(Object bean, Method method, Object[] parameters, List<Object[]> chain) {
			this.bean = bean;
			this.method = method;
			this.parameters = parameters;
			this.chain = chain;
		}

		public Object getTarget() {
			return bean;
		}

		public Object getTimer() {
			return null;
		}

		public Method getMethod() {
			return method;
		}

		public java.lang.reflect.Constructor<?> getConstructor() {
			return null;
		}

		public Object[] getParameters() {
			return parameters;
		}

		public void setParameters(Object[] params) {
			// The parameters are not checked against the method's count and types, unlike the
			// InvocationContext contract, which throws IllegalArgumentException on a mismatch.
			parameters = params;
		}

		public Map<String, Object> getContextData() {
			return data;
		}

		public Object proceed() throws Exception {
			try {
				if (next < chain.size()) {
					Object[] i = chain.get(next++);
					try {
						return ((Method) i[1]).invoke(i[0], this);
					} finally {
						next--;
					}
				}
				// The method runs with no container transaction, and an unmarked RuntimeException
				// reaches the client as it is, unlike an EJB container, which wraps it in
				// EJBException.
				return method.invoke(bean, parameters);
			} catch (InvocationTargetException e) {
				Throwable t = e.getCause();
				if (t instanceof Exception)
					throw (Exception) t;
				throw (Error) t;
			}
		}
	}

	// *** SCAN ***

	private static synchronized void scan() {
		if (byName != null)
			return;
		Map<String, Class<?>> names = new TreeMap<String, Class<?>>();
		Map<Class<?>, Class<?>> ifaces = new HashMap<Class<?>, Class<?>>();
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		if (cl == null)
			cl = Container.class.getClassLoader();
		List<String> classNames = new ArrayList<String>();
		try {
			for (String pkg : Settings.get("container.packages", "").split(",")) {
				String path = pkg.trim().replace('.', '/');
				if (path.isEmpty())
					continue;
				Enumeration<URL> urls = cl.getResources(path);
				while (urls.hasMoreElements())
					list(urls.nextElement(), path, classNames);
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("cannot scan the class path for beans", e);
		}
		for (String cn : classNames) {
			Class<?> c;
			try {
				c = Class.forName(cn, false, cl);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			if (!c.isAnnotationPresent(Stateless.class) && !c.isAnnotationPresent(Stateful.class))
				continue;
			names.put(name(c), c);
			for (Class<?> i : interfaces(c))
				if (i.isAnnotationPresent(Local.class) || i.isAnnotationPresent(Remote.class))
					ifaces.put(i, c);
		}
		byInterface = ifaces;
		byName = Collections.unmodifiableMap(names);
	}

	/** adds the names of the classes under path (a folder or a jar entry) to out */
	private static void list(URL url, String path, List<String> out) throws IOException, URISyntaxException {
		if ("file".equals(url.getProtocol()))
			listFolder(new File(url.toURI()), path.replace('/', '.'), out);
		else if ("jar".equals(url.getProtocol())) {
			JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
			for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements();) {
				String n = en.nextElement().getName();
				if (n.startsWith(path + "/") && n.endsWith(".class"))
					out.add(n.substring(0, n.length() - 6).replace('/', '.'));
			}
		}
	}

	private static void listFolder(File dir, String pkg, List<String> out) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File f : files)
			if (f.isDirectory())
				listFolder(f, pkg + "." + f.getName(), out);
			else if (f.getName().endsWith(".class"))
				out.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
	}

	/** @return the bean's @Stateless or @Stateful name, its simple class name when the name is empty */
	private static String name(Class<?> c) {
		Stateless sl = c.getAnnotation(Stateless.class);
		String n = sl != null ? sl.name() : c.getAnnotation(Stateful.class).name();
		return n.isEmpty() ? c.getSimpleName() : n;
	}

	/** @return the interfaces of the class and of its superclasses */
	private static List<Class<?>> interfaces(Class<?> c) {
		List<Class<?>> out = new ArrayList<Class<?>>();
		for (Class<?> k = c; k != null; k = k.getSuperclass())
			Collections.addAll(out, k.getInterfaces());
		return out;
	}
}
