package com.engiweb.pm.dao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.EntityMode;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Example;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.criterion.Subqueries;
import org.hibernate.engine.SessionFactoryImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.proxy.HibernateProxy;
import org.hibernate.type.ComponentType;
import org.hibernate.type.Type;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.entity.Paging;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import stubs.host.Database;

/**
 * Stand-in for the host platform's persistence command object: one Hibernate session and
 * transaction on the schema of an application (session factory of
 * {@link Database#sessionFactory(String, String)}).
 * <p>
 * Searches are by example: a probe bean's mapped properties that are set (not null; an id of 0 is
 * "not set"), its id or the set parts of its composite key, the associated beans it holds (each a
 * probe of its own, or matched by id alone when it has one), plus the criteria, OR-criteria,
 * order and projection added on the probe ({@link Bean#addCriteria}, {@link Bean#addOrCriteria},
 * {@link Bean#addOrder}, {@link Bean#setObjReturn}). They run as Hibernate criteria queries.
 * <p>
 * commit() goes on in a new transaction of the same session; rollback and closeTransaction are
 * harmless when nothing is open.
 */
public class CmdHome {

	/** error code: no row matches the probe of checkID */
	public static final int NOT_FOUND = 801;

	/** error code: more than one row matches the probe of checkID */
	public static final int MULTIPLE = 802;

	/** error code: the database refused the work */
	public static final int DB_ERROR = 800;

	private final String application;

	private final ILogger logger;

	private Session session;

	private Transaction transaction;

	public CmdHome(String application, ILogger logger) {
		IdeasApplications a = IdeasApplications.get(application);
		this.application = a != null ? a.getName() : application;
		this.logger = logger;
	}

	/**
	 * Opens a session on schema dbUser and begins a transaction; a session still open is rolled
	 * back and closed first.
	 */
	public void openTransaction(String dbUser) throws BackendException {
		closeTransaction(false);
		try {
			session = Database.sessionFactory(application, dbUser).openSession();
			transaction = session.beginTransaction();
		} catch (HibernateException e) {
			closeTransaction(false);
			throw backend("cannot open a transaction on " + application + "/" + dbUser, e);
		}
	}

	/** Commits the work done so far and begins a new transaction on the same session. */
	public void commit() {
		if (session == null)
			throw new IllegalStateException("no open transaction on " + application);
		transaction.commit();
		transaction = session.beginTransaction();
	}

	/**
	 * Discards the work not committed. With close true the session is closed too; otherwise it is
	 * cleared and goes on in a new transaction. Nothing happens when no session is open.
	 */
	public void rollback(boolean close) {
		if (session == null)
			return;
		if (close) {
			closeTransaction(false);
			return;
		}
		try {
			if (transaction != null && transaction.isActive())
				transaction.rollback();
		} catch (HibernateException e) {
			log("rollback failed", e);
		}
		session.clear();
		transaction = session.beginTransaction();
	}

	/**
	 * Commits (true) or rolls back (false) and closes the session. Nothing happens when no session is
	 * open. A failed commit is rolled back, the session closed and the exception thrown.
	 */
	public void closeTransaction(boolean commit) {
		if (session == null)
			return;
		Session s = session;
		Transaction t = transaction;
		session = null;
		transaction = null;
		try {
			if (t != null && t.isActive()) {
				if (commit)
					t.commit();
				else
					t.rollback();
			}
		} catch (HibernateException e) {
			if (commit)
				try {
					t.rollback();
				} catch (HibernateException e2) {
					log("rollback failed", e2);
				}
			if (commit)
				throw e;
			log("rollback failed", e);
		} finally {
			try {
				s.close();
			} catch (HibernateException e) {
				log("close failed", e);
			}
		}
	}

	/**
	 * @return the Hibernate session of the open transaction, with the work saved so far flushed to
	 *         its connection
	 */
	public Session getSession() throws BackendException {
		if (session == null)
			throw new BackendException(DB_ERROR, "no open transaction");
		try {
			session.flush();
		} catch (HibernateException e) {
			throw backend("flush failed", e);
		}
		return session;
	}

	/**
	 * Stores the bean: a new row when its id is 0 (or, for a bean with a natural key, the row of
	 * that key when there is one), else the row of its id or composite key, inserted when missing.
	 *
	 * @return the persistent bean, with its id
	 */
	public Object saveORupdate(Object bean) throws BackendException {
		open();
		try {
			if (session.contains(bean))
				return bean;
			ClassMetadata meta = meta(bean);
			Object saved;
			Serializable id = meta.getIdentifierType().isComponentType() ? null : meta.getIdentifier(bean, EntityMode.POJO);
			if (meta.getIdentifierType().isComponentType())
				saved = session.merge(bean);
			else if (isSet(id))
				saved = session.merge(bean);
			else {
				Serializable existing = null;
				if (meta.hasNaturalIdentifier()) {
					Criteria c = session.createCriteria(meta.getEntityName());
					for (int i : meta.getNaturalIdentifierProperties()) {
						String p = meta.getPropertyNames()[i];
						Object v = meta.getPropertyValue(bean, p, EntityMode.POJO);
						c.add(v == null ? Restrictions.isNull(p) : Restrictions.eq(p, v));
					}
					existing = (Serializable) c.setProjection(Projections.id()).uniqueResult();
				}
				if (existing != null) {
					meta.setIdentifier(bean, existing, EntityMode.POJO);
					saved = session.merge(bean);
				} else {
					session.save(bean);
					saved = bean;
				}
			}
			// values the database fills on insert (an id column of a composite-key table) are read
			// back by the flush
			if (((SessionFactoryImplementor) factory()).getEntityPersister(meta.getEntityName()).hasInsertGeneratedProperties())
				session.flush();
			return saved;
		} catch (HibernateException e) {
			throw backend("cannot save " + bean.getClass().getName(), e);
		}
	}

	/**
	 * Deletes the row of the bean (a persistent bean, or one with the id or key of a row).
	 *
	 * @throws BackendException when there is no such row
	 */
	public void delete(Object bean) throws BackendException {
		open();
		try {
			Object persistent = bean;
			if (!session.contains(bean)) {
				ClassMetadata meta = meta(bean);
				Serializable id = meta.getIdentifier(bean, EntityMode.POJO);
				persistent = isSet(id) ? session.get(meta.getEntityName(), id) : null;
				if (persistent == null)
					throw new BackendException(NOT_FOUND, "no " + meta.getEntityName() + " of id " + id + " to delete");
			}
			session.delete(persistent);
			session.flush();
		} catch (HibernateException e) {
			throw backend("cannot delete " + bean.getClass().getName(), e);
		}
	}

	/**
	 * @return the single persistent bean that matches the probe; when none does, the probe itself
	 *         with id 0 if atLeastOne is false
	 * @throws BackendException when none matches and atLeastOne is true, or when several match
	 */
	public Object checkID(Object probe, boolean atLeastOne) throws BackendException {
		open();
		List<?> found;
		try {
			found = criteria(probe).setMaxResults(2).list();
		} catch (HibernateException e) {
			throw backend("cannot search " + probe.getClass().getName(), e);
		}
		if (found.size() > 1)
			throw new BackendException(MULTIPLE, "more than one " + probe.getClass().getName() + " matches");
		if (found.size() == 1)
			return found.get(0);
		if (atLeastOne)
			throw new BackendException(NOT_FOUND, "no " + probe.getClass().getName() + " matches");
		if (probe instanceof Bean)
			((Bean) probe).setId(0L);
		return probe;
	}

	/**
	 * @return every persistent bean that matches the probe, in the probe's order (or the distinct
	 *         values of the probe's projection property)
	 */
	@SuppressWarnings("rawtypes")
	public List findByCriteria(Object probe) throws BackendException {
		return findByCriteria(probe, null);
	}

	/**
	 * As {@link #findByCriteria(Object)}, one page of it: the paging followed by the rows of the
	 * page; an empty list when the page has no rows.
	 * A null paging gives every row and no paging element.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List findByCriteria(Object probe, Paging paging) throws BackendException {
		open();
		try {
			ClassMetadata meta = meta(probe);
			Criteria c = criteria(probe);
			if (probe instanceof Bean) {
				Bean b = (Bean) probe;
				for (Bean.Clause o : b.orders())
					c.addOrder(o.code == Bean.DESC ? Order.desc(o.property) : Order.asc(o.property));
				String p = b.objReturn();
				if (p != null)
					c.setProjection(p.equals(meta.getIdentifierPropertyName()) ? Projections.id() : Projections.distinct(Projections.property(p)));
			}
			if (paging == null)
				return c.list();
			if (paging.getPageSize() > 0)
				c.setMaxResults(paging.getPageSize());
			List rows = c.list();
			List out = new ArrayList(rows.size() + 1);
			if (!rows.isEmpty()) {
				out.add(paging);
				out.addAll(rows);
			}
			return out;
		} catch (HibernateException e) {
			throw backend("cannot search " + probe.getClass().getName(), e);
		}
	}

	// ----- the query by example -----

	/** a criteria query, or one of its joins, or a subquery, that restrictions are added to */
	private static final class Target {

		private final Criteria criteria;

		private final DetachedCriteria detached;

		private final Map<String, Target> joins = new HashMap<String, Target>();

		Target(Criteria criteria, DetachedCriteria detached) {
			this.criteria = criteria;
			this.detached = detached;
		}

		void add(Criterion c) {
			if (criteria != null)
				criteria.add(c);
			else
				detached.add(c);
		}

		/** the inner join of the association path, made once */
		Target join(String path) {
			Target t = joins.get(path);
			if (t == null) {
				t = criteria != null ? new Target(criteria.createCriteria(path), null)
						: new Target(null, detached.createCriteria(path));
				joins.put(path, t);
			}
			return t;
		}
	}

	/** includes the properties that are set: not null, and an "id" property not 0 */
	private static final Example.PropertySelector SET_VALUES = new Example.PropertySelector() {

		private static final long serialVersionUID = 1L;

		public boolean include(Object value, String name, Type type) {
			return value != null && !("id".equals(name) && value instanceof Number && ((Number) value).longValue() == 0);
		}
	};

	private Criteria criteria(Object probe) throws BackendException {
		ClassMetadata meta = meta(probe);
		Criteria c = session.createCriteria(meta.getEntityName());
		restrict(new Target(c, null), probe, meta);
		return c;
	}

	/** adds the restrictions of the probe (see the class comment) */
	private void restrict(Target t, Object probe, ClassMetadata meta) throws BackendException {
		Type idType = meta.getIdentifierType();
		if (idType.isComponentType()) {
			Object key = meta.getIdentifier(probe, EntityMode.POJO);
			if (key != null) {
				ComponentType ct = (ComponentType) idType;
				String prefix = meta.getIdentifierPropertyName() == null ? "" : meta.getIdentifierPropertyName() + ".";
				Object[] values = ct.getPropertyValues(key, EntityMode.POJO);
				for (int i = 0; i < values.length; i++)
					if (values[i] != null && !ct.getSubtypes()[i].isAssociationType())
						t.add(Restrictions.eq(prefix + ct.getPropertyNames()[i], values[i]));
			}
		} else {
			Serializable id = meta.getIdentifier(probe, EntityMode.POJO);
			if (isSet(id))
				t.add(Restrictions.idEq(id));
		}
		t.add(Example.create(probe).setPropertySelector(SET_VALUES));
		String[] names = meta.getPropertyNames();
		Type[] types = meta.getPropertyTypes();
		for (int i = 0; i < names.length; i++)
			if (types[i].isEntityType()) {
				Object v = meta.getPropertyValue(probe, names[i], EntityMode.POJO);
				if (v != null)
					association(t, names[i], v, 0);
			}
		if (!(probe instanceof Bean))
			return;
		Bean b = (Bean) probe;
		for (Bean.Clause c : b.criteria()) {
			switch (c.code) {
			case Bean.EQUAL:
				if (c.value != null && isEntity(c.value))
					association(t, c.property, c.value, 0);
				else
					t.add(simple(c));
				break;
			case Bean.CONTAINS:
				contains(t, meta, c.property, c.value);
				break;
			default:
				t.add(simple(c));
			}
		}
		if (!b.orCriteria().isEmpty()) {
			Disjunction d = Restrictions.disjunction();
			for (Bean.Clause c : b.orCriteria())
				d.add(simple(c));
			t.add(d);
		}
	}

	/** a criterion on a property of the probe's own row */
	private Criterion simple(Bean.Clause c) {
		switch (c.code) {
		case Bean.GREATER:
			return Restrictions.gt(c.property, c.value);
		case Bean.EQUAL:
			if (c.value != null && isEntity(c.value))
				throw new IllegalArgumentException("an associated probe cannot be an OR-criterion: " + c.property);
			return c.value == null ? Restrictions.isNull(c.property) : Restrictions.eq(c.property, c.value);
		case Bean.NOT_NULL:
			return Restrictions.isNotNull(c.property);
		case Bean.IS_NULL:
			return Restrictions.isNull(c.property);
		default:
			throw new IllegalArgumentException("operator " + c.code + " cannot be an OR-criterion: " + c.property);
		}
	}

	/**
	 * The associated bean at path matches value: by its id when it has one, else by the
	 * restrictions of value as a probe on the inner join of path. A value that sets nothing adds
	 * nothing.
	 */
	private void association(Target t, String path, Object value, int depth) throws BackendException {
		if (value instanceof HibernateProxy) {
			HibernateProxy p = (HibernateProxy) value;
			String idName = factory().getClassMetadata(p.getHibernateLazyInitializer().getEntityName()).getIdentifierPropertyName();
			t.add(Restrictions.eq(path + "." + idName, p.getHibernateLazyInitializer().getIdentifier()));
			return;
		}
		ClassMetadata m = meta(value);
		if (!constrains(value, m, depth))
			return;
		if (!m.getIdentifierType().isComponentType()) {
			Serializable id = m.getIdentifier(value, EntityMode.POJO);
			if (isSet(id)) {
				t.add(Restrictions.eq(path + "." + m.getIdentifierPropertyName(), id));
				return;
			}
		}
		restrict(t.join(path), value, m);
	}

	/**
	 * The collection property of the owner holds an element that matches the probe: the owner's id
	 * is in a subquery over the owners joined to their matching elements.
	 */
	private void contains(Target t, ClassMetadata owner, String collection, Object element) throws BackendException {
		DetachedCriteria dc = DetachedCriteria.forEntityName(owner.getEntityName());
		Target elements = new Target(null, dc).join(collection);
		if (element != null)
			restrict(elements, element, meta(element));
		dc.setProjection(Projections.id());
		t.add(Subqueries.propertyIn(owner.getIdentifierPropertyName(), dc));
	}

	/** whether the probe sets anything that restricts a search */
	private boolean constrains(Object probe, ClassMetadata m, int depth) throws BackendException {
		if (probe instanceof HibernateProxy)
			return true;
		if (depth > 20)
			throw new BackendException(DB_ERROR, "the probe's associations go too deep (a cycle?): " + m.getEntityName());
		if (probe instanceof Bean && (!((Bean) probe).criteria().isEmpty() || !((Bean) probe).orCriteria().isEmpty()))
			return true;
		Serializable id = m.getIdentifier(probe, EntityMode.POJO);
		if (m.getIdentifierType().isComponentType()) {
			if (id != null)
				for (Object v : ((ComponentType) m.getIdentifierType()).getPropertyValues(id, EntityMode.POJO))
					if (v != null)
						return true;
		} else if (isSet(id))
			return true;
		String[] names = m.getPropertyNames();
		Type[] types = m.getPropertyTypes();
		for (int i = 0; i < names.length; i++) {
			Object v = m.getPropertyValue(probe, names[i], EntityMode.POJO);
			if (v == null || types[i].isCollectionType())
				continue;
			if (types[i].isEntityType()) {
				if (constrains(v, meta(v), depth + 1))
					return true;
			} else if (types[i].isComponentType()) {
				for (Object sub : ((ComponentType) types[i]).getPropertyValues(v, EntityMode.POJO))
					if (sub != null)
						return true;
			} else if (SET_VALUES.include(v, names[i], types[i]))
				return true;
		}
		return false;
	}

	// ----- helpers -----

	private SessionFactory factory() {
		return session.getSessionFactory();
	}

	private boolean isEntity(Object o) {
		return o instanceof HibernateProxy || factory().getClassMetadata(o.getClass()) != null;
	}

	private ClassMetadata meta(Object o) throws BackendException {
		if (o == null)
			throw new BackendException(DB_ERROR, "no bean given");
		ClassMetadata m = o instanceof HibernateProxy
				? factory().getClassMetadata(((HibernateProxy) o).getHibernateLazyInitializer().getEntityName())
				: factory().getClassMetadata(o.getClass());
		if (m == null)
			throw new BackendException(DB_ERROR, o.getClass().getName() + " is not mapped in " + application);
		return m;
	}

	/** an id is set when not null and, if a number, not 0 */
	private static boolean isSet(Serializable id) {
		return id != null && !(id instanceof Number && ((Number) id).longValue() == 0);
	}

	private void open() throws BackendException {
		if (session == null)
			throw new BackendException(DB_ERROR, "no open transaction on " + application);
	}

	private BackendException backend(String message, Exception cause) {
		log(message, cause);
		BackendException e = new BackendException(DB_ERROR, message + ": " + cause);
		e.initCause(cause);
		return e;
	}

	private void log(String message, Throwable t) {
		if (logger != null)
			logger.error(message, t);
	}
}
