/*
 * Tests the mining data set loader under single filters and then data explorations, which are
 * queued through the EJB and executed by runJobs. exploration builds the request bean, clusters
 * flattens each cluster of a request into a sorted key and "persons/entitlements/assignments"
 * text, and blobMap turns unzipped blob bytes back into the serialized map. Data loads once per
 * class and each exploration has its own name, so requestId stays unambiguous.
 */
package com.norterix.rm.premining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.RMPreMiningBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestParamBean;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.interfaces.local.LoadDataLocal;
import com.norterix.rm.common.interfaces.local.PreMiningLocal;

/**
 * The mining data set (rm.LoadDataEJB) and the data exploration (rm.PreMiningEJB → the
 * DataExploration job run by the scheduler) on the data set of data/premining-data.sql.
 */
public class DataExplorationTest extends RMTestSupport {

	@BeforeClass
	public static void data() throws Exception {
		load(RM, "data/premining-data.sql");
	}

	/** @return a data exploration of the whole tree, inherited assignments included */
	private static RMRequestBean exploration(String name, String... params) {
		// Params come as name and value pairs; an odd count would index past the end for the last
		// value.
		BeanList<RMRequestParamBean> list = new BeanList<RMRequestParamBean>();
		for (int i = 0; i < params.length; i += 2) {
			RMRequestParamBean p = new RMRequestParamBean();
			p.setName(params[i]);
			p.setValue(params[i + 1]);
			list.add(p);
		}
		HashMap<Integer, BeanList<RMRequestParamBean>> hash = new HashMap<Integer, BeanList<RMRequestParamBean>>();
		// All params are filed under key 6 of the request's parameter map.
		hash.put(6, list);
		// One array of ten FALSE flags is shared by the person and entitlement usage settings, so
		// no attribute flag is on.
		Boolean[] off = new Boolean[10];
		Arrays.fill(off, Boolean.FALSE);
		RMRequestBean r = new RMRequestBean();
		r.setName(name);
		r.setUserId(TOKEN);
		r.setOrgUnitHierSearch(1);
		r.setInheritedFlag(1);
		r.setPersonFlgUsage(off);
		r.setEntitlementFlgUsage(off);
		r.setHashParam(hash);
		return r;
	}

	/** @return the request id of the exploration called name */
	private static long requestId(String name) throws Exception {
		// The count helper is reused to read the id column; this assumes one request per name.
		return count("select id from " + RM + ".rm_request where name = ?", name);
	}

	/** @return "type name: persons/entitlements/assignments" of each cluster of the request */
	private static Map<String, String> clusters(PreMiningLocal ejb, long request) throws Exception {
		RMPreMiningBean filter = new RMPreMiningBean();
		filter.setRequestId(request);
		Map<String, String> out = new TreeMap<String, String>();
		// Every cluster must be COMPLETE with a minability between 0 and 1; the TreeMap makes the
		// result equal to the expected map regardless of the order the finder returns.
		for (RMPreMiningBean c : ejb.findAllByType(filter, TOKEN, REALM)) {
			assertEquals(Status.COMPLETE.getValue(), c.getState());
			assertTrue(c.getMinability() >= 0 && c.getMinability() <= 1);
			// Sales is a disjoint full block (two users with the same two permissions)
			if ("Sales".equals(c.getName()))
				assertEquals(1.0, c.getMinability(), 1e-9);
			// Type 3 clusters are keyed by entitlement type, the others by name; Sales with 2
			// persons, 2 entitlements and 4 assignments gives "1 Sales" -> "2/2/4".
			out.put(c.getType() + " " + (c.getType() == 3 ? c.getEntitlementType() : c.getName()),
					c.getPersonCnt() + "/" + c.getEntitlementCnt() + "/" + c.getAssignmentCnt());
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private static HashMap<Integer, Object> blobMap(byte[] unzipped) throws Exception {
		// The bytes must be a Java serialization of a HashMap; the cast is unchecked, so wrong key
		// or value types surface only when the entries are used.
		return (HashMap<Integer, Object>) new ObjectInputStream(new ByteArrayInputStream(unzipped)).readObject();
	}

	@Test
	public void countsAndLoadsWithFilters() throws Exception {
		LoadDataLocal ejb = ejb(LoadDataLocal.class);
		// none leaves all ten filters null, milan sets the first, and type2 sets index 10 of an
		// eleven-entry array; the fifth argument always has eleven entries.
		String[] none = new String[10], milan = new String[10], type2 = new String[11];
		milan[0] = "Milan";
		type2[10] = "2";
		// Each later call changes one argument from this 9-row baseline, so each expected count
		// reflects a single filter.
		assertEquals(Long.valueOf(9), ejb.loadAllCount(null, false, null, none, new String[11], false, TOKEN, REALM));
		assertEquals(Long.valueOf(8), ejb.loadAllCount(null, false, null, none, new String[11], true, TOKEN, REALM));
		assertEquals(Long.valueOf(4), ejb.loadAllCount(21L, false, null, none, new String[11], true, TOKEN, REALM));
		assertEquals(Long.valueOf(8), ejb.loadAllCount(1L, true, null, none, new String[11], true, TOKEN, REALM));
		assertEquals(Long.valueOf(5), ejb.loadAllCount(null, false, 2L, none, new String[11], false, TOKEN, REALM));
		assertEquals(Long.valueOf(5), ejb.loadAllCount(null, false, null, milan, new String[11], false, TOKEN, REALM));
		assertEquals(Long.valueOf(2), ejb.loadAllCount(null, false, null, none, type2, false, TOKEN, REALM));

		// With org unit 22 the set holds 5 direct assignments and 1 inherited one.
		InputData data = ejb.loadAll(22L, false, null, none, new String[11], false, TOKEN, REALM);
		assertEquals(5, data.getAssignments().size());
		assertEquals(1, data.getInheritedAssignments().size());
		// a permission is named "name | application", a business role by its name alone
		Set<String> names = new TreeSet<String>();
		for (Permission p : data.getPermToApplication().keySet())
			names.add(p.name());
		assertEquals("[BR1, crm_read | CRM, crm_write | CRM, erp_admin | ERP, erp_read | ERP]", names.toString());
	}

	@Test
	public void explorationsRunToCompletion() throws Exception {
		PreMiningLocal ejb = ejb(PreMiningLocal.class);
		// DE0 and DE1 differ in type and depth; both are queued and a single runJobs completes
		// them.
		ejb.insertDataExploration(exploration("DE0", "PRE_000_PRE_TYPE", "0", "PRE_100_PRE_DEPTH", "1"), TOKEN, REALM);
		ejb.insertDataExploration(exploration("DE1", "PRE_000_PRE_TYPE", "1", "PRE_100_PRE_DEPTH", "-1"), TOKEN, REALM);
		runJobs();
		long all = requestId("DE0"), byOrgUnit = requestId("DE1");
		RMRequestBean filter = new RMRequestBean();
		filter.setName("DE0");
		assertEquals(Status.COMPLETE.getValue(), ejb.findRequestPreMining(filter, null, TOKEN, REALM).get(0).getState());

		Map<String, String> expected = new TreeMap<String, String>();
		// DE1 gives the whole-set cluster "0 null", with 9 assignments matching the full count,
		// plus one cluster per org unit. DE0 yields those same entries and more, so the map is
		// extended and compared again.
		expected.put("0 null", "4/4/9");
		expected.put("1 Sales", "2/2/4");
		expected.put("1 It", "2/3/5");
		assertEquals(expected, clusters(ejb, byOrgUnit));
		expected.put("2 CRM", "3/2/5");
		expected.put("2 ERP", "2/2/4");
		expected.put("3 1", "4/3/7");
		expected.put("3 2", "2/1/2");
		expected.put("4 Rome", "2/2/4");
		expected.put("4 Milan", "2/3/5");
		expected.put("5 mgr", "1/2/2");
		expected.put("14 low", "4/2/5");
		expected.put("14 high", "4/2/4");
		assertEquals(expected, clusters(ejb, all));
		// The output parameter is stored with type 7 on the request.
		assertEquals("2", rows("select value from " + RM + ".rm_request_param where request = ? and type = 7 and name = 'PRE_060_OU_CNT'", (int) all).get(0)[0]);

		// the blob of a cluster, and the data set of the request from the request's blob
		RMPreMiningBean it = new RMPreMiningBean();
		it.setRequestId(all);
		it.setType(1);
		it.setName("It");
		// The found cluster is passed through fillPreMiningWB before its blob is read.
		it = ejb.fillPreMiningWB(ejb.findPreMining(it, null, TOKEN, REALM).get(0), TOKEN, REALM);
		HashMap<Integer, Object> blob = blobMap(it.unzipAndGetBlobHash());
		// Key 0 holds 5 entries, matching the 5 assignments of the It cluster.
		assertEquals(5, ((java.util.Collection<?>) blob.get(0)).size());
		// the inherited assignments of the cluster: Dan's erp_read
		assertEquals("[erp_admin]", ((Map<?, ?>) blob.get(2)).values().toString());
		RMRequestBean request = new RMRequestBean();
		request.setOrgUnitHierSearch(1);
		// The request blob is read straight from rm_request. Hierarchy search is set as in
		// exploration, and the rebuilt data set has the same 9 assignments as the unfiltered
		// count.
		request.setBlobHash((byte[]) rows("select blob_hash from " + RM + ".rm_request where id = ?", all).get(0)[0]);
		request.setBlobHashMap(blobMap(request.unzipAndGetBlobHash()));
		assertEquals(9, ejb(LoadDataLocal.class).loadAllFromRequest(request, TOKEN, REALM).getAssignments().size());
	}

	@Test
	public void modifiesAndDeletesACluster() throws Exception {
		PreMiningLocal ejb = ejb(PreMiningLocal.class);
		ejb.insertDataExploration(exploration("DE2", "PRE_000_PRE_TYPE", "2", "PRE_100_PRE_DEPTH", "1"), TOKEN, REALM);
		runJobs();
		RMPreMiningBean crm = new RMPreMiningBean();
		crm.setRequestId(requestId("DE2"));
		crm.setType(2);
		crm.setName("CRM");
		crm = ejb.fillPreMiningWB(ejb.findPreMining(crm, null, TOKEN, REALM).get(0), TOKEN, REALM);
		HashMap<Integer, Object> blob = blobMap(crm.unzipAndGetBlobHash());
		// Key 5 is dropped before saving, so an equal key set on re-read shows modifyPreminingWB
		// stored the changed map.
		blob.remove(5);
		crm.setBlobHashMap(blob);
		crm = ejb.modifyPreminingWB(crm, TOKEN, REALM);
		assertEquals(blob.keySet(), blobMap(ejb.fillPreMiningWB(crm, TOKEN, REALM).unzipAndGetBlobHash()).keySet());

		ejb.deletePreMining(crm, TOKEN, REALM);
		// Deletion is confirmed on the table itself rather than through a finder.
		assertEquals(0, count("select count(*) from " + RM + ".rm_premining where id = ?", crm.getId()));
	}

	@Test
	public void explorationWithoutItsTypeEndsInError() throws Exception {
		// Without PRE_000_PRE_TYPE the job ends in ERROR and writes no cluster row.
		ejb(PreMiningLocal.class).insertDataExploration(exploration("DEX", "PRE_100_PRE_DEPTH", "1"), TOKEN, REALM);
		runJobs();
		long id = requestId("DEX");
		assertEquals(Status.ERROR.getValue(), Long.valueOf(count("select state from " + RM + ".rm_request where id = ?", id)));
		assertEquals(0, count("select count(*) from " + RM + ".rm_premining where request = ?", id));
	}
}
