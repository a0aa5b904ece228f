/*
 * Mines optimal role sets on the groups of request-groups.sql by inserting a request through the
 * EJB and running the scheduled jobs. The roles are then read back by SQL and through the fill
 * methods, and the filled bean is cloned and launched again to show it reproduces the same groups.
 * Deletion only marks a request, and the job run afterwards must clear every table listed in
 * REQUEST_TABLES while leaving another request intact.
 */
package com.norterix.rm.request;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.engiweb.pm.entity.BeanList;
import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestParamBean;
import com.norterix.rm.common.bean.frontendbean.RMRoleBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.interfaces.local.RequestLocal;
import com.norterix.rm.common.utility.Parameters;

/**
 * Optimal role set of a request (RequestEJB → OptimalRoleSet job), read back and re-launched from
 * its clone, and deleted (DeleteRequest job). Data: four users holding a, b, c, three holding d, e,
 * one odd user holding a and d.
 */
public class RequestTest extends RMTestSupport {

	/** the tables RequestCleaner empties of a request, with the column naming it */
	private static final String[][] REQUEST_TABLES = { { "rm_premining", "request" }, { "rm_role_org_unit", "request" },
			{ "rm_role_person", "request" }, { "rm_role_application", "request" }, { "rm_role_entitlement", "request" },
			{ "rm_role_attr", "request" }, { "rm_role", "request" }, { "rm_request_assignment_flip", "request" },
			{ "rm_request_person", "request" }, { "rm_request_entitlement_ou", "request" },
			{ "rm_request_entitlement", "request" }, { "rm_request_param", "request" }, { "rm_request", "id" } };

	@BeforeClass
	public static void data() throws Exception {
		load(RM, "data/request-groups.sql");
	}

	/** @return a request of an optimal role set: at least 2 users and 2 entitlements a role */
	static RMRequestBean request(String name) {
		BeanList<RMRequestParamBean> params = new BeanList<RMRequestParamBean>();
		params.add(param("OPT_000_MIN_NUM_USERS", "2"));
		params.add(param("OPT_100_MIN_NUM_PROFILES", "2"));
		params.add(param("OPT_300_ROL_USR_MW", "0,5"));
		HashMap<Integer, BeanList<RMRequestParamBean>> hash = new HashMap<Integer, BeanList<RMRequestParamBean>>();
		// The three mining parameters are filed under key 12 of the parameter map.
		hash.put(12, params);
		RMRequestBean r = new RMRequestBean();
		r.setName(name);
		r.setUserId(TOKEN);
		r.setOrgUnitHierSearch(1);
		r.setHashParam(hash);
		return r;
	}

	private static RMRequestParamBean param(String name, String value) {
		RMRequestParamBean p = new RMRequestParamBean();
		p.setName(name);
		p.setValue(value);
		return p;
	}

	/** mines a request through the EJB and the scheduler; @return its id */
	static long mine(String name) throws Exception {
		// Queues the request and runs the jobs synchronously; max(id) picks the newest request
		// when a name has been mined before.
		ejb(RequestLocal.class).insertOptimalRoleSet(request(name), TOKEN, REALM);
		runJobs();
		return count("select max(id) from " + RM + ".rm_request where name = ?", name);
	}

	/** @return each role of the request as "entitlements / persons", in role order */
	private static List<String> roles(long request) throws Exception {
		List<String> out = new ArrayList<String>();
		// string_agg with an order yields sorted lists such as "1,2,3 / 1,2,3,4"; a role with no
		// entitlement or person rows shows "null" on that side.
		for (Object[] r : rows("select (select string_agg(e.entitlement::text, ',' order by e.entitlement) from " + RM
				+ ".rm_role_entitlement e where e.request = r.request and e.role = r.id), (select string_agg(p.person::text, ',' order by p.person) from "
				+ RM + ".rm_role_person p where p.request = r.request and p.role = r.id) from " + RM + ".rm_role r where r.request = ? order by r.id",
				(int) request))
			out.add(r[0] + " / " + r[1]);
		return out;
	}

	private static String out(long request, String name) throws Exception {
		// Reads an output parameter (type 13) by name; get(0) fails if the job did not write it.
		return (String) rows("select value from " + RM + ".rm_request_param where request = ? and type = 13 and name = ?", (int) request, name).get(0)[0];
	}

	@Test
	public void minesTheGroupsReadsThemBackAndRelaunchesTheClone() throws Exception {
		long id = mine("OR1");
		RequestLocal ejb = ejb(RequestLocal.class);
		RMRequestBean filter = new RMRequestBean();
		filter.setName("OR1");
		BeanList<RMRequestBean> found = ejb.findRequest(filter, null, TOKEN, REALM);
		assertEquals(1, found.size());
		assertEquals(Status.COMPLETE.getValue(), found.get(0).getState());
		// the bean it was launched with finds it too: its params are not under the probe's type
		assertEquals(found.get(0).getId(), ejb.findRequest(request("OR1"), null, TOKEN, REALM).get(0).getId());
		// Role 1 is entitlements 1,2,3 of persons 1 to 4 and role 2 is 4,5 of persons 5 to 7; the
		// odd user 8 lands in no role but is counted in the 8 users analysed.
		List<String> groups = java.util.Arrays.asList("1,2,3 / 1,2,3,4", "4,5 / 5,6,7");
		assertEquals(groups, roles(id));
		assertEquals("2", out(id, "OUT_000_CNT_ROL"));
		assertEquals("8", out(id, "OUT_100_USR_ANA"));
		// One default impact per mined role, both waiting in DEFAULT_TO_START.
		assertEquals(2, count("select count(*) from " + RM + ".rm_impact where request = ? and state = ?", id, Status.DEFAULT_TO_START.getValue()));

		RMRequestBean wb = new RMRequestBean();
		wb.setId(id);
		wb = ejb.fillRequestWB(wb, TOKEN, REALM);
		// The three mining parameters come back under key 12.
		assertEquals(3, wb.getHashParam().get(12).size());
		assertEquals(2, wb.getRolesMap().size());
		RMRoleBean role1 = wb.getRolesMap().get(1);
		assertEquals(4, role1.getRolePersonsKeys().size());
		assertEquals(3, role1.getRoleEntitlementsKeys().size());
		assertEquals(1, role1.getRoleOusKeys().size());
		assertEquals(1, role1.getRoleApplicationsKeys().size());
		HashMap<?, ?> blob = (HashMap<?, ?>) new ObjectInputStream(new ByteArrayInputStream(wb.unzipAndGetBlobHash())).readObject();
		// 4 users × 3 + 3 users × 2 + the odd user's 2 = 20 assignments, spread over 8 users.
		assertEquals(20, ((java.util.Collection<?>) blob.get(Parameters.BLOB_ASSIGNMENTS)).size());
		assertEquals(8, ((List<?>) blob.get(Parameters.BLOB_USERS)).size());

		RMRequestBean persons = ejb.fillRequestPersons(id, TOKEN, REALM);
		assertEquals(8, persons.getPersonOrderingList().size());
		assertEquals(8, persons.getPersonsBackend().size());
		// The first person is id 1 with its 3 entitlements; the entitlement list covers all 5 of a
		// to e.
		RMPersonBean first = persons.getPersonOrderingList().get(0);
		assertEquals(Long.valueOf(1), first.getId());
		assertEquals(Integer.valueOf(3), first.getEntitlementCnt());
		assertEquals(5, ejb.fillRequestEntitlements(id, TOKEN, REALM).getEntitlementOrderingList().size());

		// The clone keeps the filled parameters and blob. It is renamed so the name lookup finds
		// only the relaunch, which must reproduce the same two groups.
		RMRequestBean again = wb.clone();
		again.setName("OR1 again");
		BeanList<RMRequestBean> relaunch = new BeanList<RMRequestBean>();
		relaunch.add(again);
		ejb.insertMassiveOptimalRoleSet(relaunch, TOKEN, REALM);
		runJobs();
		long id2 = count("select id from " + RM + ".rm_request where name = ?", "OR1 again");
		assertEquals(Status.COMPLETE.getValue().longValue(), count("select state from " + RM + ".rm_request where id = ?", id2));
		assertEquals(groups, roles(id2));
	}

	@Test
	public void minesWithTheDefaultsWhenNoParameterIsGiven() throws Exception {
		RMRequestBean r = request("NP");
		// An empty parameter map: the job must still complete using its own defaults.
		r.getHashParam().clear();
		ejb(RequestLocal.class).insertOptimalRoleSet(r, TOKEN, REALM);
		runJobs();
		assertEquals(Status.COMPLETE.getValue().longValue(), count("select state from " + RM + ".rm_request where name = ?", "NP"));
	}

	@Test
	public void deleteLeavesNoRowOfTheRequest() throws Exception {
		long id = mine("DEL");
		// A second request is mined so the check below shows deletion stays scoped to one request
		// id.
		long other = mine("KEEP");
		RMRequestBean r = new RMRequestBean();
		r.setId(id);
		ejb(RequestLocal.class).deleteRequest(r, TOKEN, REALM);
		// deleteRequest only marks the request DELETING; its rows go when the jobs run.
		assertEquals(Status.DELETING.getValue().longValue(), count("select state from " + RM + ".rm_request where id = ?", id));
		runJobs();
		for (String[] t : REQUEST_TABLES)
			assertEquals(t[0], 0, count("select count(*) from " + RM + "." + t[0] + " where " + t[1] + " = ?", id));
		assertEquals(2, count("select count(*) from " + RM + ".rm_role where request = ?", (int) other));
	}

	@Test
	public void refusesMissingBeans() throws Exception {
		RequestLocal ejb = ejb(RequestLocal.class);
		// Each call fails its first check: a null bean for fill and insert, and a bean without an
		// id for delete.
		assertEquals(72501, code(() -> ejb.fillRequestWB(null, TOKEN, REALM)));
		assertEquals(72201, code(() -> ejb.insertOptimalRoleSet(null, TOKEN, REALM)));
		assertEquals(72302, code(() -> ejb.deleteRequest(new RMRequestBean(), TOKEN, REALM)));
	}
}
