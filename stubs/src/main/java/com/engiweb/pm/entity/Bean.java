package com.engiweb.pm.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.proxy.HibernateProxy;

import com.engiweb.toolkit.common.BackendException;

/**
 * Stand-in for the host platform's base class of every persistent bean (Hibernate entity). It
 * holds the surrogate id (0 = not stored yet / not found) and a generic state, and doubles as a
 * query probe: its set properties, plus the criteria, OR-criteria, order and projection added here,
 * drive {@link com.engiweb.pm.dao.CmdHome#findByCriteria(Object)} and
 * {@link com.engiweb.pm.dao.CmdHome#checkID(Object, boolean)}. The probe state is transient and is
 * never mapped. Equality is by value (id, state and the fields of the subclasses), as the composite
 * key classes built on it need.
 */
public class Bean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** criterion operator: property greater than the value */
	public static final int GREATER = 1;

	/** criterion operator: equal to the value; a bean value is a probe of the associated bean */
	public static final int EQUAL = 4;

	/** criterion operator: property is not null */
	public static final int NOT_NULL = 5;

	/** criterion operator: property is null */
	public static final int IS_NULL = 6;

	/** criterion operator: the collection property holds an element that matches the probe value */
	public static final int CONTAINS = 8;

	/** order direction: ascending */
	public static final int ASC = 0;

	/** order direction: descending */
	public static final int DESC = 1;

	private long id;

	private Long state;

	private transient List<Clause> criteria;

	private transient List<Clause> orCriteria;

	private transient List<Clause> orders;

	private transient String objReturn;

	/** fields that make the value of each class, cached */
	private static final Map<Class<?>, List<Field>> VALUE_FIELDS = new ConcurrentHashMap<Class<?>, List<Field>>();

	/**
	 * One criterion (property, value, operator code) or one order (property, null, direction) of a
	 * probe.
	 */
	public static final class Clause implements Serializable {

		private static final long serialVersionUID = 1L;

		public final String property;

		public final Object value;

		public final int code;

		Clause(String property, Object value, int code) {
			this.property = property;
			this.value = value;
			this.code = code;
		}
	}

	public Bean() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/** null is taken as 0 (not set) */
	public void setId(Long id) {
		this.id = id == null ? 0L : id.longValue();
	}

	public Long getState() {
		return state;
	}

	public void setState(Long state) {
		this.state = state;
	}

	/**
	 * @return the value of the property, read through its getter
	 * @throws BackendException when the bean has no such property
	 */
	public Object getAttribute(String name) throws BackendException {
		String cap = capitalize(name);
		for (String prefix : new String[] { "get", "is" })
			try {
				Method m = getClass().getMethod(prefix + cap);
				return m.invoke(this);
			} catch (NoSuchMethodException e) {
				// try the next prefix
			} catch (Exception e) {
				throw backend("cannot read " + name + " of " + getClass().getName(), e);
			}
		throw new BackendException(0, "no property " + name + " in " + getClass().getName());
	}

	/**
	 * Sets the property through its setter; a null value needs a setter that takes an object.
	 *
	 * @throws BackendException when the bean has no such property or the value does not fit it
	 */
	public void setAttribute(String name, Object value) throws BackendException {
		String setter = "set" + capitalize(name);
		for (Method m : getClass().getMethods()) {
			if (!m.getName().equals(setter) || m.getParameterTypes().length != 1)
				continue;
			Class<?> type = wrap(m.getParameterTypes()[0]);
			if (value == null ? !m.getParameterTypes()[0].isPrimitive() : type.isInstance(value)) {
				try {
					m.invoke(this, value);
					return;
				} catch (Exception e) {
					throw backend("cannot set " + name + " of " + getClass().getName(), e);
				}
			}
		}
		throw new BackendException(0, "no property " + name + " in " + getClass().getName() + " that takes "
				+ (value == null ? "null" : value.getClass().getName()));
	}

	/**
	 * Adds a criterion for the next search with this bean as probe, AND-ed with the others.
	 *
	 * @param operator {@link #GREATER}, {@link #EQUAL}, {@link #NOT_NULL}, {@link #IS_NULL} or
	 *            {@link #CONTAINS}
	 */
	public void addCriteria(String property, Object value, int operator) {
		checkOperator(operator);
		if (criteria == null)
			criteria = new ArrayList<Clause>();
		criteria.add(new Clause(property, value, operator));
	}

	/**
	 * Adds a criterion that is OR-ed with the other OR-criteria of this probe; the group is AND-ed
	 * with the rest.
	 */
	public void addOrCriteria(String property, Object value, int operator) {
		checkOperator(operator);
		if (orCriteria == null)
			orCriteria = new ArrayList<Clause>();
		orCriteria.add(new Clause(property, value, operator));
	}

	/**
	 * Orders the results of the next search by the property, after the orders added before.
	 *
	 * @param direction {@link #ASC} (0) or {@link #DESC} (1)
	 */
	public void addOrder(String property, int direction) {
		if (direction != ASC && direction != DESC)
			throw new IllegalArgumentException("order direction " + direction);
		if (orders == null)
			orders = new ArrayList<Clause>();
		orders.add(new Clause(property, null, direction));
	}

	/** The next search returns the values of this property instead of the beans. */
	public void setObjReturn(String property) {
		this.objReturn = property;
	}

	/** @return the criteria added by {@link #addCriteria}, in order (never null) */
	public List<Clause> criteria() {
		return criteria == null ? new ArrayList<Clause>() : criteria;
	}

	/** @return the criteria added by {@link #addOrCriteria}, in order (never null) */
	public List<Clause> orCriteria() {
		return orCriteria == null ? new ArrayList<Clause>() : orCriteria;
	}

	/** @return the orders added by {@link #addOrder}, in order (never null) */
	public List<Clause> orders() {
		return orders == null ? new ArrayList<Clause>() : orders;
	}

	/** @return the property set by {@link #setObjReturn}, or null */
	public String objReturn() {
		return objReturn;
	}

	/**
	 * Equal when of the same class with equal id, state and fields of the subclasses. Collections
	 * are left out; an associated bean with an id is compared by id.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof HibernateProxy)
			o = ((HibernateProxy) o).getHibernateLazyInitializer().getImplementation();
		if (o == this)
			return true;
		if (o == null || o.getClass() != getClass())
			return false;
		Bean b = (Bean) o;
		if (id != b.id || !same(state, b.state))
			return false;
		try {
			for (Field f : valueFields(getClass())) {
				Object x = f.get(this);
				Object y = f.get(b);
				if (x instanceof Bean && y instanceof Bean) {
					long ix = ((Bean) x).getId();
					long iy = ((Bean) y).getId();
					if (ix != 0 || iy != 0) {
						if (ix != iy)
							return false;
						continue;
					}
				}
				if (!same(x, y))
					return false;
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return true;
	}

	@Override
	public int hashCode() {
		int h = getClass().getName().hashCode() * 31 + Long.hashCode(id);
		h = h * 31 + (state == null ? 0 : state.hashCode());
		try {
			for (Field f : valueFields(getClass())) {
				Object x = f.get(this);
				int hx;
				if (x instanceof Bean && ((Bean) x).getId() != 0)
					hx = Long.hashCode(((Bean) x).getId());
				else
					hx = x == null ? 0 : x.hashCode();
				h = h * 31 + hx;
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return h;
	}

	private static boolean same(Object x, Object y) {
		return x == null ? y == null : x.equals(y);
	}

	/** the instance fields declared below Bean, without collections and maps */
	private static List<Field> valueFields(Class<?> c) {
		List<Field> fields = VALUE_FIELDS.get(c);
		if (fields == null) {
			fields = new ArrayList<Field>();
			for (Class<?> k = c; k != null && k != Bean.class; k = k.getSuperclass())
				for (Field f : k.getDeclaredFields()) {
					int mod = f.getModifiers();
					if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
							|| Collection.class.isAssignableFrom(f.getType()) || Map.class.isAssignableFrom(f.getType()))
						continue;
					f.setAccessible(true);
					fields.add(f);
				}
			VALUE_FIELDS.put(c, fields);
		}
		return fields;
	}

	private static void checkOperator(int operator) {
		if (operator != GREATER && operator != EQUAL && operator != NOT_NULL && operator != IS_NULL && operator != CONTAINS)
			throw new IllegalArgumentException("criterion operator " + operator);
	}

	private static String capitalize(String name) {
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	private static Class<?> wrap(Class<?> c) {
		return java.lang.invoke.MethodType.methodType(c).wrap().returnType();
	}

	private static BackendException backend(String message, Exception cause) {
		BackendException e = new BackendException(0, message);
		e.initCause(cause);
		return e;
	}
}
