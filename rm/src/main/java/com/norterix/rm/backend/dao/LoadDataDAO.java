/*
 * Loads role-mining input from the database through Hibernate HQL queries and packs it into an
 * InputData. setDims runs first: it queries persons and entitlements under the org-unit,
 * application, entitlement-type and attribute filters, fills the instance's id, org-unit,
 * application and attribute maps, and builds the org-unit tree. loadAll then queries assignment
 * rows with a matching WHERE clause and turns each row into a user–permission pair through those
 * maps. loadAllFromRequest instead takes ready-made assignments from the request's blob map. The
 * WHERE builders and bindAttributes test the same array entries for null, so every named parameter
 * written into a query text gets bound.
 */
package com.norterix.rm.backend.dao;

import com.norterix.rm.backend.bean.RMRequest;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.mapbean.ApplicationMapBean;
import com.norterix.rm.common.bean.mapbean.OrgUnitMapBean;
import com.norterix.rm.common.bean.mapbean.PermissionMapBean;
import com.norterix.rm.common.bean.mapbean.UserMapBean;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;
import com.norterix.set.pair.PairMap;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.BackendException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;

public class LoadDataDAO extends RMDAO
{
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
											+ "5725-T18\n" + "(C)Copyright IBM Corp. 2014-2016.\n"
											+ "US Government Users Restricted Rights - Use, duplication or\n"
											+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"
											+ "\n";

	public LoadDataDAO(final ILogger logger)
	{
		super(logger);
	}

	/**
	 * Returns null when the request has no blob map or no assignments entry in it. setDims has
	 * already run by then, so the instance fields are filled even on a null return. Unlike
	 * loadAll, this method sets no inherited assignments and leaves the dimension fields in place
	 * afterwards.
	 */
	public InputData loadAllFromRequest(final RMRequestBean req) throws Exception
	{
		// The org unit defaults to 1, the same id used for rootOrgUnit, so an org-unit filter is
		// always passed on even when the request names none.
		Long idOU = 1l;
		Long idAppl = null;
		if (req.getApplicationId() != null)
		{
			idAppl = req.getApplicationId();
		}
		if (req.getOrgUnitId() != null)
		{
			idOU = req.getOrgUnitId();
		}
		// A null hierarchy flag counts as false here, where loadAll(RMRequest) would throw on it.
		final boolean orgUnitHier = req.getOrgUnitHierSearch() != null
										&& req.getOrgUnitHierSearch().intValue() == 1;
		final String personAttrs[] = new String[10];
		for (int i = 0; i < 10; i++)
		{
			personAttrs[i] = (String) req.getAttribute("personAttr" + i);
		}
		// Slots 0 to 9 hold entitlement attribute filters and slot 10 holds the entitlement type
		// as text. A null slot means no filter on that column.
		final String profileAttrs[] = new String[11];
		for (int i = 0; i < 10; i++)
		{
			profileAttrs[i] = (String) req.getAttribute("entitlementAttr" + i);
		}
		profileAttrs[10] = req.getEntitlementType() == null ? null : req.getEntitlementType().toString();

		setDims(idOU, orgUnitHier, idAppl,
				personAttrs, profileAttrs);
		final HashMap<Integer, Object> blob_hash = req.getBlobHashMap();
		if (blob_hash == null)
		{
			return null;
		}
		// This cast is unchecked, so a blob entry of another type only fails once the set is used.
		final PairExtraSet<User, Permission> assignments = (PairExtraSet<User, Permission>) blob_hash.get(Parameters.BLOB_ASSIGNMENTS);
		if (assignments == null)
		{
			return null;
		}
		final InputData inputData = new InputData();
		inputData.setAssignments(assignments);
		inputData.setOrgUnitTree(tree);
		inputData.setUsersAndOrgUnits(userToOrgUnit);
		inputData.setPermsAndApplications(permToApplication);
		for (int i = 0; i < 10; i++)
		{
			inputData.setUserAttributes(i, userToAttributes.get(i));
		}
		for (int i = 0; i < 11; i++)
		{
			inputData.setPermAttributes(i, permToAttributes.get(i));
		}
		return inputData;
	}

	/**
	 * getInheritedFlag and getOrgUnitHierSearch must be non-null, because both are unboxed
	 * directly. An inherited flag of 1 makes onlyDirect false, so rows with an inheritedFrom value
	 * are also loaded.
	 */
	public InputData loadAll(final RMRequest rMRequest) throws Exception
	{
		boolean onlyDirect = true;
		if (rMRequest.getInheritedFlag().intValue() == 1)
		{
			onlyDirect = false;
		}

		Long idOU = 1l;
		Long idAppl = null;

		if (rMRequest.getApplicationId() != null)
		{
			idAppl = rMRequest.getApplicationId();
		}
		if (rMRequest.getOrgUnitId() != null)
		{
			idOU = rMRequest.getOrgUnitId();
		}

		final boolean orgUnitHier = 1 == rMRequest.getOrgUnitHierSearch().intValue();

		final String personAttrs[] = new String[10];
		for (int i = 0; i < 10; i++)
		{
			personAttrs[i] = (String) rMRequest.getAttribute("personAttr" + i);
		}
		final String profileAttrs[] = new String[11];
		for (int i = 0; i < 10; i++)
		{
			profileAttrs[i] = (String) rMRequest.getAttribute("entitlementAttr" + i);
		}
		profileAttrs[10] = rMRequest.getEntitlementType() == null ? null : rMRequest.getEntitlementType().toString();

		return loadAll(idOU, orgUnitHier, idAppl,
						personAttrs, profileAttrs, onlyDirect);
	}

	/**
	 * The tree root is fixed at org unit 1. prepareOrgUnitTree hangs the child-to-parent links
	 * from the hierarchy table under it.
	 */
	private final OrgUnit rootOrgUnit = new OrgUnitMapBean(1);
	/**
	 * setDims writes these fields and the load methods read them right after, so one load must
	 * finish before another starts on the same instance.
	 */
	private Tree<OrgUnit> tree = null;
	private Map<Integer, User> userIdToName = null;
	private Map<User, OrgUnit> userToOrgUnit = null;
	private List<Map<User, String>> userToAttributes = null;
	private List<Map<Permission, String>> permToAttributes = null;
	private Map<Integer, Permission> permIdToName = null;
	private Map<Permission, Application> permToApplication = null;

	/**
	 * Returns null when no assignment matches. Note that it returns before the fields are swapped
	 * for empty maps.
	 */
	public InputData loadAll(final Long id_ORG_UNIT
										, final boolean org_unit_hierarchy
										, final Long id_APPLICATION
										, final String PERSON_ATTR[]
										, final String PROFILE_ATTR[]
										, final boolean onlyDirect)
																	throws Exception
	{
		setDims(id_ORG_UNIT, org_unit_hierarchy, id_APPLICATION, PERSON_ATTR, PROFILE_ATTR);
		String query = "SELECT personId, entitlementId, inheritedFrom "
							+ " from com.norterix.rm.backend.bean.upload.RMAssignment a "
							+ loadWhere(id_ORG_UNIT, org_unit_hierarchy, id_APPLICATION,
											PERSON_ATTR, PROFILE_ATTR, onlyDirect);
		// Each result row is an Object[] of personId, entitlementId and inheritedFrom, in the
		// order of the SELECT.
		Query que = cntSQL.cmdHome.getSession().createQuery(query);
		bindAttributes(que, PERSON_ATTR, PROFILE_ATTR);
		List<Object[]> lis = que.list();
		if (lis.isEmpty())
		{
			return null;
		}
		que = null;
		ArrayList<Pair<User, Permission>> assignments = new ArrayList<Pair<User, Permission>>(lis.size());
		Object o /*Map<Pair<User, Permission>, String>*/ = new HashMap<Pair<User, Permission>, String>();
		for (int i = 0; i < lis.size(); i++)
		{
			Object[] auth = lis.get(i);
			// Each row is cleared once it has been read, so the large result list can be collected
			// while the pairs are still being built.
			lis.set(i, null);
			// Ids come back as Long and are narrowed with intValue to match the int keys used by
			// setDims. A value beyond the int range would wrap.
			Integer uid = ((Long) auth[0]).intValue();
			Integer pid = ((Long) auth[1]).intValue();
			String inherited_from = auth[2] == null ? null : (String) auth[2];
			// loadWhere repeats the person and entitlement filters that setDims used, so these ids
			// are expected to be in the maps. An id missing from a map gives a null side in the
			// pair.
			final Pair<User, Permission> p = new Pair<User, Permission>(userIdToName.get(uid), permIdToName.get(pid));
			assignments.add(p);
			if (inherited_from != null)
			{
				((Map) o).put(p, inherited_from);
			}
		}
		lis = null;
		PairExtraSet<User, Permission> ps = new PairExtraSet<User, Permission>(assignments, true);
		assignments = null;
		// When inherited rows exist, the plain HashMap is replaced by a PairMap built over a
		// PairExtraSet of its keys and filled with the same entries. Otherwise the empty HashMap
		// is what InputData receives.
		if (!((Map) o).isEmpty())
		{
			PairExtraSet<User, Permission> inheritedPairs = new PairExtraSet<User, Permission>(
					((Map) o).keySet(), true);
			final PairMap<User, Permission, String> inheritedCompressed = new PairMap<User, Permission, String>(
					inheritedPairs);
			inheritedCompressed.putAll((Map) o);
			o = inheritedCompressed;
		}

		final InputData inputData = new InputData();
		inputData.setAssignments(ps);
		inputData.setInheritedAssignments((Map) o);
		inputData.setOrgUnitTree(tree);
		inputData.setUsersAndOrgUnits(userToOrgUnit);
		inputData.setPermsAndApplications(permToApplication);
		for (int i = 0; i < 10; i++)
		{
			inputData.setUserAttributes(i, userToAttributes.get(i));
		}
		for (int i = 0; i < 11; i++)
		{
			inputData.setPermAttributes(i, permToAttributes.get(i));
		}

		// replace the dimension maps handed to inputData with fresh empty ones
		userIdToName = new HashMap<Integer, User>();
		userToOrgUnit = new HashMap<User, OrgUnit>();
		userToAttributes = new ArrayList<Map<User, String>>(10);
		for (int i = 0; i < 10; i++)
		{
			userToAttributes.add(i, new HashMap<User, String>());
		}
		permToAttributes = new ArrayList<Map<Permission, String>>(11);
		for (int i = 0; i < 11; i++)
		{
			permToAttributes.add(i, new HashMap<Permission, String>());
		}
		permIdToName = new HashMap<Integer, Permission>();
		permToApplication = new HashMap<Permission, Application>();
		tree = null;

		return inputData;
	}

	/**
	 * Person rows are read as id, display name, orgUnitId and attr0 to attr9. Entitlement rows are
	 * read as id, display name, applicationId, entitlementType and attr0 to attr9. The index
	 * offsets 3 and 4 used below depend on this column order.
	 */
	private void setDims(final Long id_ORG_UNIT
								, final boolean org_unit_hierarchy
								, final Long id_APPLICATION
								, final String PERSON_ATTR[]
								, final String PROFILE_ATTR[]) throws Exception
	{
		// load person
		String query = "SELECT id, name||' '||lastname||' ['||code||']', orgUnitId, "
							+ "attr0, attr1, attr2, attr3, attr4, attr5, attr6, attr7, attr8, attr9 "
							+ " from com.norterix.rm.backend.bean.upload.RMPerson a "
							+ loadPersonWhere(id_ORG_UNIT, org_unit_hierarchy, PERSON_ATTR);
		Query que = cntSQL.cmdHome.getSession().createQuery(query);
		bindAttributes(que, PERSON_ATTR, null);
		List<?> lis = que.list();
		// The maps are sized from the row count and rebuilt on every call, so filtered-out persons
		// from an earlier load do not linger.
		userIdToName = new HashMap<Integer, User>(lis.size());
		userToOrgUnit = new HashMap<User, OrgUnit>(lis.size());
		userToAttributes = new ArrayList<Map<User, String>>(10);
		for (int i = 0; i < 10; i++)
		{
			userToAttributes.add(i, new HashMap<User, String>(lis.size()));
		}
		que = null;
		if (!lis.isEmpty())
		{
			for (int i = 0; i < lis.size(); i++)
			{
				Object[] personRow = (Object[]) lis.get(i);
				lis.set(i, null);
				// The display name is built in the query as name, lastname and code in brackets.
				// For example, N, L and C give "N L [C]".
				UserMapBean userP = new UserMapBean(((Long) personRow[0]).intValue()
															, (String) personRow[1]);
				userIdToName.put(userP.getId(), userP);
				userToOrgUnit.put(userP, new OrgUnitMapBean(((Long) personRow[2]).intValue()));
				for (int j = 0; j < 10; j++)
				{
					userToAttributes.get(j).put(userP, personRow[3 + j] == null ? null : (String) personRow[3 + j]);
				}
			}
		}
		lis = null;

		// load profile
		query = "SELECT a.id, a.name ||' | '||app.name, a.applicationId, a.entitlementType, "
						+ "a.attr0, a.attr1, a.attr2, a.attr3, a.attr4, a.attr5, a.attr6, a.attr7, a.attr8, a.attr9"
						+ " from com.norterix.rm.backend.bean.upload.RMEntitlement a, "
						+ "com.norterix.rm.backend.bean.upload.RMApplication app "
						+ loadProfileWhere(id_APPLICATION, PROFILE_ATTR);
		que = cntSQL.cmdHome.getSession().createQuery(query);
		bindAttributes(que, null, PROFILE_ATTR);
		lis = que.list();
		permIdToName = new HashMap<Integer, Permission>(lis.size());
		permToApplication = new HashMap<Permission, Application>(lis.size());
		permToAttributes = new ArrayList<Map<Permission, String>>(11);
		for (int i = 0; i < 11; i++)
		{
			permToAttributes.add(i, new HashMap<Permission, String>(lis.size()));
		}
		que = null;
		if (!lis.isEmpty())
		{
			for (int i = 0; i < lis.size(); i++)
			{
				Object[] entitlementRow = (Object[]) lis.get(i);
				lis.set(i, null);
				// The display name is "entitlement | application". The entitlement type must be
				// non-null here, because prepareVisualizedPermissionMapBeanName unboxes it.
				PermissionMapBean permP = new PermissionMapBean(((Long) entitlementRow[0]).intValue(),
																										prepareVisualizedPermissionMapBeanName((Integer) entitlementRow[3], (String) entitlementRow[1]));
				permIdToName.put(permP.getId(), permP);
				permToApplication.put(permP, new ApplicationMapBean(((Long) entitlementRow[2]).intValue()));
				// The type is stored as text, for example 3 becomes "3", so slot 10 holds strings
				// like the attribute slots.
				permToAttributes.get(10).put(permP, "" + entitlementRow[3]); // attribute#10 is the entitlement type
				for (int j = 0; j < 10; j++)
				{
					permToAttributes.get(j).put(permP, entitlementRow[4 + j] == null ? null : (String) entitlementRow[4 + j]);
				}
			}
		}
		lis = null;

		// load tree
		tree = prepareOrgUnitTree();
	}

	/**
	 *
	 * @param entitlementType The entitlement type
	 * @param name The entitlement name
	 * @return The entitlement name
	 */
	private String prepareVisualizedPermissionMapBeanName(final Integer entitlementType, final String name)
	{
		// Only type 3 is changed, and every occurrence of the suffix is removed. For example,
		// "Admin | JOB_ROLE_APPLICATION" becomes "Admin".
		if (entitlementType.intValue() == 3)
		{
			return name.replace(" | JOB_ROLE_APPLICATION", "");
		}
		return name;
	}

	/**
	 * The clause starts with (1=1) so each filter can add its own " AND ...". Org-unit and
	 * application ids are written into the text as numbers, while attribute and type values go in
	 * as named parameters for bindAttributes. For example, org unit 5 without hierarchy adds an
	 * EXISTS test with "pers.orgUnitId = 5".
	 */
	private String loadWhere(final Long id_ORG_UNIT
									, final Boolean ouHier
									, final Long id_APPLICATION
									, final String PERSON_ATTR[]
									, final String PROFILE_ATTR[]
									, final boolean onlyDirect)
	{
		String q = " WHERE (1=1) ";
		if (onlyDirect)
		{
			q += " AND inheritedFrom IS NULL";
		}
		if (id_ORG_UNIT != null)
		{
			// ouHier is unboxed here. Every caller shown passes a primitive boolean, so it is
			// never null.
			if (!ouHier)
			{
				q += " AND EXISTS (SELECT 1 FROM com.norterix.rm.backend.bean.upload.RMPerson pers WHERE pers.id = a.personId AND pers.orgUnitId = "
						+ id_ORG_UNIT + ")";
			}
			else
			{
				// With hierarchy search, a person matches when the hierarchy table has a row whose
				// parentId is the given unit and whose childId is the person's unit.
				q += " AND EXISTS (SELECT 1 FROM com.norterix.rm.backend.bean.upload.RMOrgUnitHier b,  com.norterix.rm.backend.bean.upload.RMPerson pers WHERE pers.id = a.personId AND b.childId = pers.orgUnitId AND b.parentId = "
						+ id_ORG_UNIT + ")";
			}
		}
		if (id_APPLICATION != null)
		{
			q += " AND EXISTS (SELECT 1 FROM com.norterix.rm.backend.bean.upload.RMEntitlement prof WHERE prof.id = a.entitlementId AND prof.applicationId = "
					+ id_APPLICATION + ")";
		}

		// PROFILE_ATTR must have at least 11 slots, since slot 10 is read without a length check.
		if (PROFILE_ATTR[10] != null)
		{
			q += " AND EXISTS (SELECT 1 FROM com.norterix.rm.backend.bean.upload.RMEntitlement prof WHERE prof.id = a.entitlementId AND prof.entitlementType = :entitlementType)";
		}

		for (int i = 0; i < 10; i++)
		{
			if (PERSON_ATTR[i] != null)
			{
				q += " AND EXISTS (SELECT 1 FROM com.norterix.rm.backend.bean.upload.RMPerson p WHERE p.id = a.personId AND p.attr"
						+ i
						+ " = :personAttr" + i + ")";
			}
		}

		for (int i = 0; i < 10; i++)
		{
			if (PROFILE_ATTR[i] != null)
			{
				q += " AND EXISTS (SELECT 1 FROM com.norterix.rm.backend.bean.upload.RMEntitlement pr WHERE pr.id = a.entitlementId AND pr.attr"
						+ i + " = :entitlementAttr" + i + ")";
			}
		}

		return q;
	}

	/**
	 * This applies the same org-unit and person-attribute filters as loadWhere, but directly on
	 * the RMPerson alias a rather than through EXISTS subqueries. For example, personAttr2 set
	 * adds " AND a.attr2 = :personAttr2".
	 */
	private String loadPersonWhere(final Long id_ORG_UNIT, final Boolean ouHier, final String PERSON_ATTR[])
	{
		String q = " WHERE (1=1) ";
		if (id_ORG_UNIT != null)
		{
			if (!ouHier)
			{
				q += " AND a.orgUnitId = " + id_ORG_UNIT;
			}
			else
			{
				q += " AND EXISTS (SELECT 1 FROM com.norterix.rm.backend.bean.upload.RMOrgUnitHier b"
						+ " WHERE b.childId = a.orgUnitId AND b.parentId = " + id_ORG_UNIT + ")";
			}
		}

		for (int i = 0; i < 10; i++)
		{
			if (PERSON_ATTR[i] != null)
			{
				q += " AND a.attr"
						+ i
						+ " = :personAttr" + i;
			}
		}
		return q;
	}

	private String loadProfileWhere(final Long id_APPLICATION, final String PROFILE_ATTR[])
	{
		// The join condition opens the clause instead of (1=1), so entitlements with no matching
		// application row are left out.
		String q = " WHERE a.applicationId = app.id ";
		if (id_APPLICATION != null)
		{
			q += " AND a.applicationId = " + id_APPLICATION;
		}

		if (PROFILE_ATTR[10] != null)
		{
			q += " AND a.entitlementType = :entitlementType";
		}

		for (int i = 0; i < 10; i++)
		{
			if (PROFILE_ATTR[i] != null)
			{
				q += " AND a.attr"
						+ i
						+ " = :entitlementAttr" + i;
			}
		}

		return q;
	}

	/**
	 * A null array skips that whole group, which lets setDims bind only the parameters its person
	 * or entitlement query contains.
	 */
	private void bindAttributes(final Query que, final String PERSON_ATTR[], final String PROFILE_ATTR[])
	{
		if (PERSON_ATTR != null)
		{
			for (int i = 0; i < 10; i++)
			{
				if (PERSON_ATTR[i] != null)
				{
					que.setString("personAttr" + i, PERSON_ATTR[i]);
				}
			}
		}
		if (PROFILE_ATTR != null)
		{
			for (int i = 0; i < 10; i++)
			{
				if (PROFILE_ATTR[i] != null)
				{
					que.setString("entitlementAttr" + i, PROFILE_ATTR[i]);
				}
			}
			if (PROFILE_ATTR[10] != null)
			{
				// The type text must parse as an integer after trimming, or Integer.valueOf throws
				// NumberFormatException.
				que.setInteger("entitlementType", Integer.valueOf(PROFILE_ATTR[10].trim()));
			}
		}
	}

	private Tree<OrgUnit> prepareOrgUnitTree() throws BackendException
	{
		final HashMap<OrgUnit, OrgUnit> bridge = new HashMap<OrgUnit, OrgUnit>();

		// Only rows with distance=1, meaning direct parent links, are used. If a child appears
		// twice, the later parent replaces the earlier one in the map.
		final String query = "SELECT childId, parentId from com.norterix.rm.backend.bean.upload.RMOrgUnitHier where distance=1";
		final Query que = cntSQL.cmdHome.getSession().createQuery(query);
		final List<?> lis = que.list();
		if (!lis.isEmpty())
		{
			for (int i = 0; i < lis.size(); i++)
			{
				bridge.put(new OrgUnitMapBean(
								((Long) ((Object[]) lis.get(i))[0]).intValue())
						, new OrgUnitMapBean(((Long) ((Object[]) lis.get(i))[1]).intValue()));
			}
		}
		return new Tree<OrgUnit>(rootOrgUnit, bridge);
	}

	/**
	 * This builds the same WHERE clause as loadAll but only counts the matching rows. It returns
	 * -1 when the query gives back no row at all.
	 */
	public Long loadAllCount(final Long id_ORG_UNIT
									, final boolean org_unit_hierarchy
									, final Long id_APPLICATION
									, final String PERSON_ATTR[]
									, final String PROFILE_ATTR[]
									, final boolean onlyDirect)
																throws Exception
	{
		String query = "SELECT COUNT(*)"
							+ " from com.norterix.rm.backend.bean.upload.RMAssignment a "
							+ loadWhere(id_ORG_UNIT, org_unit_hierarchy, id_APPLICATION,
											PERSON_ATTR, PROFILE_ATTR, onlyDirect);
		Query que = cntSQL.cmdHome.getSession().createQuery(query);
		bindAttributes(que, PERSON_ATTR, PROFILE_ATTR);
		final List<Object> lis = que.list();
		if (lis.isEmpty())
		{
			return -1L;
		}
		return (Long) lis.get(0);
	}

	@Override
	protected ABConverter getConverter()
	{
		return new RCConverterImpl();
	}

}
