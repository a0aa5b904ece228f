package com.engiweb.toolkit.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import com.engiweb.pm.web.bean.AbstractBean;

/**
 * Stand-in for the host platform's base of frontend beans: properties read and written by name
 * through their getters and setters, a "modified" flag per property (set by setAttribute) and a
 * search operator per property (setAttribute with find; 0 when none was given).
 */
public class FrontendBean extends AbstractBean {

	private static final long serialVersionUID = 1L;

	/** per-property "modified" flags */
	protected HashMap<String, Boolean> modifiedHM = new HashMap<String, Boolean>();

	/** per-property search operator */
	protected HashMap<String, Integer> findHM = new HashMap<String, Integer>();

	/** @return the value of the property name, read by its getter */
	public Object getAttribute(String name) {
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		Method getter = null;
		for (Method m : getClass().getMethods())
			if (m.getParameterCount() == 0 && (m.getName().equals("get" + cap) || m.getName().equals("is" + cap))) {
				getter = m;
				break;
			}
		if (getter == null)
			throw new IllegalArgumentException("no property " + name + " in " + getClass().getName());
		try {
			return getter.invoke(this);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		} catch (InvocationTargetException e) {
			throw new IllegalStateException(e.getCause());
		}
	}

	/** writes the property name by its setter and marks it modified */
	public void setAttribute(String name, Object value) {
		String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (Method m : getClass().getMethods())
			if (m.getName().equals(setter) && m.getParameterCount() == 1 && (value == null
					? !m.getParameterTypes()[0].isPrimitive() : wrap(m.getParameterTypes()[0]).isInstance(value))) {
				try {
					m.invoke(this, value);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				} catch (InvocationTargetException e) {
					throw new IllegalStateException(e.getCause());
				}
				setModified(name, true);
				return;
			}
		throw new IllegalArgumentException("no property " + name + " taking " + value + " in " + getClass().getName());
	}

	/** writes the property and records its search operator */
	public void setAttribute(String name, Object value, int find) {
		setAttribute(name, value);
		findHM.put(name, find);
	}

	/** @return the search operator recorded for the property, 0 when none */
	public int getFindAttribute(String name) {
		Integer f = findHM.get(name);
		return f == null ? 0 : f;
	}

	public boolean isModified(String name) {
		return Boolean.TRUE.equals(modifiedHM.get(name));
	}

	public void setModified(String name, boolean modified) {
		modifiedHM.put(name, modified);
	}

	/** clears every "modified" flag */
	public void setNotModified() {
		modifiedHM.clear();
	}

	private static Class<?> wrap(Class<?> c) {
		return java.lang.invoke.MethodType.methodType(c).wrap().returnType();
	}
}
