package com.engiweb.pm.web.bean;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.proxy.HibernateProxy;

import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;
import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;

/**
 * Stand-in for the host platform's converter between frontend beans ({@link AbstractBean}) and
 * persistent beans ({@link Bean}). A conversion makes an instance of the class the subclass names
 * (getHBClassNameFromAB / getABClassNameFromHB), copies the same-named properties of simple type
 * (numbers, strings, dates, booleans, enums), then lets the subclass hooks customConvertAB2HB /
 * customConvertHB2AB finish. A persistent id of 0 (not set) becomes a null id on the frontend side.
 */
public abstract class ABConverter {

	protected ILogger log = Logger.getImpl(getClass());

	/** getters (name without prefix to method) of each class, cached */
	private static final Map<Class<?>, Map<String, Method>> GETTERS = new ConcurrentHashMap<Class<?>, Map<String, Method>>();

	/** setters (name without prefix to methods) of each class, cached */
	private static final Map<Class<?>, Map<String, List<Method>>> SETTERS = new ConcurrentHashMap<Class<?>, Map<String, List<Method>>>();

	public ABConverter() {
	}

	/**
	 * @return a new persistent bean of the class mapped from the frontend bean's class, with its
	 *         properties; null when ab is null
	 */
	public Object AB2HB(AbstractBean ab) {
		if (ab == null)
			return null;
		String hbClass = getHBClassNameFromAB(ab.getClass().getName());
		if (hbClass == null)
			throw new IllegalArgumentException("no persistent class for " + ab.getClass().getName());
		return AB2HB(ab, (Bean) instantiate(hbClass));
	}

	/** @return target filled with the properties of ab; null when ab is null */
	public Object AB2HB(AbstractBean ab, Bean target) {
		if (ab == null)
			return null;
		copy(ab, target);
		return customConvertAB2HB(ab, target);
	}

	/**
	 * @return a new frontend bean of the class mapped from the persistent bean's class, with its
	 *         properties; null when hb is null
	 */
	public AbstractBean HB2AB(Bean hb) {
		if (hb == null)
			return null;
		hb = unproxy(hb);
		String abClass = getABClassNameFromHB(hb.getClass().getName());
		if (abClass == null)
			throw new IllegalArgumentException("no frontend class for " + hb.getClass().getName());
		AbstractBean ab = (AbstractBean) instantiate(abClass);
		copy(hb, ab);
		return customConvertHB2AB(hb, ab);
	}

	/**
	 * Converts each persistent bean of the list (values that are not beans, as a projection gives,
	 * are kept as they are). A leading {@link Paging} is not converted but set as the list's paging.
	 */
	@SuppressWarnings("unchecked")
	public <T> BeanList<T> list2BeanList(List<?> list) {
		BeanList<T> out = new BeanList<T>();
		if (list == null)
			return out;
		for (int i = 0; i < list.size(); i++) {
			Object o = list.get(i);
			if (i == 0 && o instanceof Paging)
				out.setPaging((Paging) o);
			else
				out.add((T) (o instanceof Bean ? HB2AB((Bean) o) : o));
		}
		return out;
	}

	/**
	 * As {@link #list2BeanList(List)}, converting every persistent bean into the class of prototype.
	 */
	@SuppressWarnings("unchecked")
	public <T> BeanList<T> list2BeanList(List<?> list, AbstractBean prototype) {
		BeanList<T> out = new BeanList<T>();
		if (list == null)
			return out;
		for (int i = 0; i < list.size(); i++) {
			Object o = list.get(i);
			if (i == 0 && o instanceof Paging)
				out.setPaging((Paging) o);
			else if (o instanceof Bean) {
				Bean hb = unproxy((Bean) o);
				AbstractBean ab = (AbstractBean) instantiate(prototype.getClass().getName());
				copy(hb, ab);
				out.add((T) customConvertHB2AB(hb, ab));
			} else
				out.add((T) o);
		}
		return out;
	}

	/** Hook after the generic copy of HB2AB; the base returns ab as it is. */
	protected AbstractBean customConvertHB2AB(Bean hb, AbstractBean ab) {
		return ab;
	}

	/** Hook of AB2HB; the base copies the same-named properties of ab into hb and returns hb. */
	protected Bean customConvertAB2HB(AbstractBean ab, Bean hb) {
		if (ab == null || hb == null)
			return hb;
		copy(ab, hb);
		return hb;
	}

	/**
	 * Base mapping by name: the class of the same name without the "Bean" suffix, or with it, in the
	 * same package, when such a class exists (so it also maps a persistent class name back).
	 *
	 * @return the class name, or null when there is none
	 */
	protected String getHBClassNameFromAB(String abClassName) {
		if (abClassName == null)
			return null;
		if (abClassName.endsWith("Bean") && exists(abClassName.substring(0, abClassName.length() - 4)))
			return abClassName.substring(0, abClassName.length() - 4);
		if (exists(abClassName + "Bean"))
			return abClassName + "Bean";
		return null;
	}

	/** Base mapping by name, as {@link #getHBClassNameFromAB(String)}. */
	protected String getABClassNameFromHB(String hbClassName) {
		return getHBClassNameFromAB(hbClassName);
	}

	/** copies every same-named property of simple type from one bean to the other */
	private static void copy(Object from, Object to) {
		Map<String, Method> getters = getters(from.getClass());
		Map<String, List<Method>> setters = setters(to.getClass());
		for (Map.Entry<String, Method> g : getters.entrySet()) {
			List<Method> candidates = setters.get(g.getKey());
			if (candidates == null)
				continue;
			Object value;
			try {
				value = g.getValue().invoke(from);
			} catch (Exception e) {
				throw new IllegalStateException("cannot read " + g.getKey() + " of " + from.getClass().getName(), e);
			}
			if ("id".equals(g.getKey()) && from instanceof Bean && Long.valueOf(0L).equals(value))
				value = null;
			Method setter = null;
			for (Method s : candidates) {
				Class<?> p = s.getParameterTypes()[0];
				if (value == null ? !p.isPrimitive() : wrap(p).isInstance(value)) {
					if (setter == null || p == g.getValue().getReturnType())
						setter = s;
				}
			}
			if (setter == null)
				continue;
			try {
				setter.invoke(to, value);
			} catch (Exception e) {
				throw new IllegalStateException("cannot set " + g.getKey() + " of " + to.getClass().getName(), e);
			}
		}
	}

	private static Map<String, Method> getters(Class<?> c) {
		Map<String, Method> m = GETTERS.get(c);
		if (m == null) {
			m = new HashMap<String, Method>();
			for (Method g : c.getMethods()) {
				if (g.getParameterTypes().length != 0 || Modifier.isStatic(g.getModifiers()) || !simple(g.getReturnType()))
					continue;
				String n = g.getName();
				if (n.startsWith("get") && n.length() > 3)
					m.put(decapitalize(n.substring(3)), g);
				else if (n.startsWith("is") && n.length() > 2 && wrap(g.getReturnType()) == Boolean.class)
					m.put(decapitalize(n.substring(2)), g);
			}
			GETTERS.put(c, m);
		}
		return m;
	}

	private static Map<String, List<Method>> setters(Class<?> c) {
		Map<String, List<Method>> m = SETTERS.get(c);
		if (m == null) {
			m = new HashMap<String, List<Method>>();
			for (Method s : c.getMethods()) {
				String n = s.getName();
				if (s.getParameterTypes().length != 1 || Modifier.isStatic(s.getModifiers()) || !n.startsWith("set") || n.length() <= 3
						|| !simple(s.getParameterTypes()[0]))
					continue;
				String p = decapitalize(n.substring(3));
				List<Method> l = m.get(p);
				if (l == null)
					m.put(p, l = new ArrayList<Method>());
				l.add(s);
			}
			SETTERS.put(c, m);
		}
		return m;
	}

	/** numbers, strings, characters, booleans, dates and enums */
	private static boolean simple(Class<?> c) {
		c = wrap(c);
		return Number.class.isAssignableFrom(c) || c == String.class || c == Boolean.class || c == Character.class
				|| Date.class.isAssignableFrom(c) || c.isEnum();
	}

	private static String decapitalize(String s) {
		return Character.toLowerCase(s.charAt(0)) + s.substring(1);
	}

	private static Class<?> wrap(Class<?> c) {
		return java.lang.invoke.MethodType.methodType(c).wrap().returnType();
	}

	private static Bean unproxy(Bean hb) {
		if (hb instanceof HibernateProxy)
			return (Bean) ((HibernateProxy) hb).getHibernateLazyInitializer().getImplementation();
		return hb;
	}

	private static boolean exists(String className) {
		try {
			Class.forName(className, false, loader());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	private static Object instantiate(String className) {
		try {
			return Class.forName(className, true, loader()).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot make an instance of " + className, e);
		}
	}

	private static ClassLoader loader() {
		ClassLoader l = Thread.currentThread().getContextClassLoader();
		return l != null ? l : ABConverter.class.getClassLoader();
	}
}
