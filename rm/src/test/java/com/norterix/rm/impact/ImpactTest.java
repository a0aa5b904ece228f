/*
 * Checks impact analysis of a candidate role against AGC and RM data loaded once for the whole
 * class. An impact is inserted through the remote EJB, the scheduled jobs run through runJobs, and
 * the results are read back through the EJB finders or by SQL on the rm_impact tables. The helpers
 * impact, idOf, counts and column build request beans and flatten query rows into strings, so each
 * assertion compares one literal. Every test inserts its impact under its own name, which keeps
 * the name lookups unambiguous because rows from other tests stay in the tables.
 */
package com.norterix.rm.impact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactRemovableBean;
import com.norterix.rm.common.enums.ExportStatus;
import com.norterix.rm.common.enums.ImpactEntitlementStatus;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.interfaces.remote.ImpactRemote;
import com.norterix.rm.common.interfaces.remote.RoleRemote;

/**
 * Impact analysis of a candidate role (rm.ImpactEJB, rm.RoleEJB, the ConsolidationImpactAnalysis
 * job) on the AGC data of data/impact-agc.sql: the business role BR_SAP (6) of two permissions, held
 * in full by Alice, Bob and Carol (through IT_SAP_USER, which becomes removable), in part by Dave.
 */
public class ImpactTest extends RMTestSupport {

	/** AGC ids of data/impact-agc.sql */
	static final long BR_SAP = 6L;

	@BeforeClass
	public static void data() throws Exception {
		// Both schemas are filled once for all tests, so rows one test inserts remain visible to
		// the others; this is why lightCheck compares the row count before and after instead of
		// expecting a fixed number.
		load(AGC, "data/impact-agc.sql");
		load(RM, "data/impact-rm.sql");
	}

	/** @return an impact of that name on the given AGC entitlements (type NORMAL) */
	static RMImpactBean impact(String name, long... entitlements) {
		RMImpactBean b = new RMImpactBean();
		b.setUserId(TOKEN);
		b.setName(name);
		// Each id becomes one entitlement row with type 0; with no ids an empty list is still set
		// on the bean.
		BeanList<RMImpactEntitlementBean> list = new BeanList<RMImpactEntitlementBean>();
		for (long id : entitlements) {
			RMImpactEntitlementBean e = new RMImpactEntitlementBean();
			e.setEntitlement(id);
			e.setType(0);
			list.add(e);
		}
		b.setEntitlementList(list);
		return b;
	}

	/** @return the id of the impact of that name */
	static long idOf(String name) throws Exception {
		// The count helper is reused to read the id column as a number, so this relies on exactly
		// one impact carrying the name.
		return count("select id from " + RM + ".rm_impact where name = ?", name);
	}

	/** @return state, permission, person and assignments-to-remove counts of the impact */
	static String counts(long id) throws Exception {
		// get(0) takes the single row of that id. For BR_SAP the joined text reads "<state> 2 3
		// 1": two permissions, three persons, one assignment to remove.
		Object[] r = rows("select state, permission_cnt, person_cnt, assigns_to_remove_cnt from " + RM
				+ ".rm_impact where id = ?", id).get(0);
		return r[0] + " " + r[1] + " " + r[2] + " " + r[3];
	}

	@Test
	public void analysisRun() throws Exception {
		ejb(ImpactRemote.class).insertImpact(impact("IA1", BR_SAP), TOKEN, REALM);
		long id = idOf("IA1");
		// insertImpact only queues the analysis: the state stays IN_PROGRESS until runJobs
		// executes the job.
		assertEquals(Status.IN_PROGRESS.getValue().longValue(), count("select state from " + RM + ".rm_impact where id = ?", id));
		runJobs();
		// Two permissions of BR_SAP, the three persons holding both (Alice, Bob, Carol, not Dave),
		// and Carol's one removable assignment.
		assertEquals(Status.COMPLETE.getValue() + " 2 3 1", counts(id));
		// Ordering by the first column makes the list text independent of insert order.
		assertEquals("[1, 2]", column("select permission from " + RM + ".rm_impact_permission where impact = ? order by 1", id));
		assertEquals("[1, 2, 3]", column("select person from " + RM + ".rm_impact_person where impact = ? order by 1", id));
		// Carol's IT_SAP_USER rests on a default account only
		assertEquals("[3:5]", column("select person || ':' || entitlement from " + RM + ".rm_impact_removable where impact = ?", id));

		// the default impact the optimal role set made for role (101, 1)
		RMImpactBean role = new RMImpactBean();
		// Request 101 and role 1 must match the role rows of impact-rm.sql, and counts(1L) then
		// reads impact id 1 from the same data.
		role.setRMRole_requestId(101);
		role.setRMRole_id(1L);
		ejb(RoleRemote.class).startDefaultImpactAnalysis(role, TOKEN, REALM);
		runJobs();
		assertEquals(Status.COMPLETE.getValue() + " 2 3 1", counts(1L));
	}

	@Test
	public void lightCheck() throws Exception {
		// Snapshot of the impact count, compared at the end to show the light check stores
		// nothing.
		long impacts = count("select count(*) from " + RM + ".rm_impact");
		BeanList<EntitlementBean> list = new BeanList<EntitlementBean>();
		EntitlementBean br = new EntitlementBean();
		br.setId(BR_SAP);
		br.setType(3L);
		list.add(br);
		// The light check works on the entitlement list alone and returns permissions, persons and
		// removables in the bean at once, with no job run.
		RMImpactBean light = ejb(ImpactRemote.class).checkImpactLight(list, null, TOKEN, REALM);
		assertEquals(2, light.getPermissionList().size());
		List<String> codes = new ArrayList<String>();
		for (RMImpactPersonBean p : light.getPersonList())
			codes.add(p.getCode());
		assertEquals("[U001, U002, U003]", codes.toString());
		List<String> removable = new ArrayList<String>();
		for (RMImpactRemovableBean r : light.getRemovableList())
			removable.add(r.getName());
		// contains rather than equality, so further removable entries pass; the whole list is the
		// failure message.
		assertTrue(removable.toString(), removable.contains("IT_SAP_USER"));
		assertEquals(impacts, count("select count(*) from " + RM + ".rm_impact"));
	}

	@Test
	public void browseAndFlag() throws Exception {
		ImpactRemote ejb = ejb(ImpactRemote.class);
		ejb.insertImpact(impact("IA2", BR_SAP), TOKEN, REALM);
		runJobs();
		RMImpactBean ia2 = null;
		// Null filters list every stored impact, including those of other tests. Each must have a
		// null role request id, and IA2 is picked out by name; if it is missing ia2 stays null.
		for (RMImpactBean b : ejb.findImpact(null, null, TOKEN, REALM)) {
			assertEquals(null, b.getRMRole_requestId());
			if ("IA2".equals(b.getName()))
				ia2 = b;
		}
		// One entitlement, BR_SAP as inserted, which expands into its two permissions.
		assertEquals(1, ejb.findImpactEntitlementByImpact(ia2, null, null, TOKEN, REALM).size());
		assertEquals(2, ejb.findImpactPermissionByImpact(ia2, null, null, TOKEN, REALM).size());
		RMImpactPersonBean carol = null;
		List<String> persons = new ArrayList<String>();
		for (RMImpactPersonBean p : ejb.findImpactPersonByImpact(ia2, null, null, TOKEN, REALM)) {
			// Every person of the analysis must carry the FOUND status.
			assertEquals(ImpactEntitlementStatus.FOUND, p.getAgcStatus());
			persons.add(p.getCode() + " " + p.getName() + " " + p.getOuCode());
			if ("U003".equals(p.getCode()))
				carol = p;
		}
		// newest id first
		assertEquals("[U003 Carol IT, U002 Bob SALES, U001 Alice SALES]", persons.toString());
		// Removables are looked up per person, with Carol's bean from the loop as the key.
		BeanList<RMImpactRemovableBean> removable = ejb.findImpactRemovableByImpactPerson(carol, null, null, TOKEN, REALM);
		assertEquals(1, removable.size());
		assertEquals("IT_SAP_USER", removable.get(0).getName());

		// modifyForExport toggles: the first call moves READY to TO_BE_EXPORTED and the second
		// moves it back, so both calls depend on IA2 starting READY.
		assertEquals(ExportStatus.TO_BE_EXPORTED.getValue(), ejb.modifyForExport(ia2, TOKEN, REALM).getExportStatus());
		assertEquals(ExportStatus.READY.getValue(), ejb.modifyForExport(ia2, TOKEN, REALM).getExportStatus());
	}

	@Test
	public void errorCodes() throws Exception {
		ImpactRemote ejb = ejb(ImpactRemote.class);
		// code runs the call and returns the numeric code of the exception it raises. Each bean
		// isolates one check: a null bean, a bean without an id, then impact id 1, which is
		// refused while its row survives.
		assertEquals(80201, code(() -> ejb.insertImpact(null, TOKEN, REALM)));
		RMImpactBean def = new RMImpactBean();
		assertEquals(80301, code(() -> ejb.deleteImpact(null, TOKEN, REALM)));
		assertEquals(80302, code(() -> ejb.deleteImpact(def, TOKEN, REALM)));
		def.setId(1L);
		assertEquals(80303, code(() -> ejb.deleteImpact(def, TOKEN, REALM)));
		assertEquals(1, count("select count(*) from " + RM + ".rm_impact where id = 1"));
		assertEquals(80001, code(() -> ejb.checkImpactLight(null, null, TOKEN, REALM)));
	}

	/** @return the first column of a query's rows, as a list text */
	static String column(String sql, Object... params) throws Exception {
		// Values keep the row order of the query, so callers order their SQL to get a stable text.
		List<Object> out = new ArrayList<Object>();
		for (Object[] r : rows(sql, params))
			out.add(r[0]);
		return out.toString();
	}
}
