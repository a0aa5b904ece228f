/*
 * The tests call the entitlement service on the rows hierarchy() loads once for the class and
 * compare strings built by names(). maintainAndLinks deletes the row it inserts but keeps its
 * change to P2's attr2; findHier shares one open set, children map and seen map across four calls.
 */
package com.norterix.rm.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.interfaces.local.upload.RMEntitlementLocal;
import com.norterix.rm.common.interfaces.remote.upload.RMApplicationRemote;
import com.norterix.rm.common.interfaces.remote.upload.RMEntitlementRemote;

/**
 * Entitlements (rm.EntitlementEJB) through the container on the hierarchy JR (job role) > IT (IT
 * role) > P1, P2 (permissions of two applications): maintenance, links, attribute values, findHier,
 * and the error codes of entitlements and applications.
 */
public class RMEntitlementTest extends RMTestSupport {

	@BeforeClass
	public static void hierarchy() throws Exception {
		load(RM, "data/upload-entitlements.sql");
	}

	private static RMEntitlementBean ent(Long id, String name, Integer type, Long application) {
		RMEntitlementBean b = new RMEntitlementBean();
		b.setId(id);
		b.setName(name);
		b.setEntitlementType(type);
		b.setApplication_id(application);
		return b;
	}

	/**
	 * A bean with a child prints as name>child, so IT's link to P1 gives IT>P1.
	 */
	private static String names(Iterable<RMEntitlementBean> list) {
		StringBuilder s = new StringBuilder();
		for (RMEntitlementBean b : list)
			s.append(b.getName()).append(b.getChild_name() == null ? "" : ">" + b.getChild_name()).append(' ');
		return s.toString().trim();
	}

	@Test
	public void maintainAndLinks() throws Exception {
		RMEntitlementRemote ejb = ejb(RMEntitlementRemote.class);
		RMEntitlementBean p3 = ejb.insert(ent(null, "P3", 1, 12L), TOKEN, REALM);
		ejb.modify(ent(p3.getId(), "P4", 1, 12L), TOKEN, REALM);
		// Only application 12 is set, so P2 P4 shows that the modify by id renamed P3 instead of
		// adding a row.
		assertEquals("P2 P4", names(ejb.find(ent(null, null, null, 12L), new Paging(10), TOKEN, REALM)));
		// The delete names the row without its id; the count of 4 expects it gone.
		ejb.delete(ent(null, "P4", 1, 12L), TOKEN, REALM);
		assertEquals(4, count("select count(*) from " + RM + ".rm_upl_entitlement"));
		// an entitlement keeps its own AGC id, not its application's, through find and modify
		RMEntitlementBean p2 = ejb.find(ent(null, "P2", null, null), new Paging(10), TOKEN, REALM).get(0);
		assertEquals(Long.valueOf(302), p2.getIdAgc());
		p2.setAttr2("bronze");
		ejb.modify(p2, TOKEN, REALM);
		// count reads id_agc of row 24, taken to be P2, which must keep 302 after the modify.
		assertEquals(302L, count("select id_agc from " + RM + ".rm_upl_entitlement where id = ?", 24L));

		assertEquals("IT>P1 IT>P2", names(ejb.findEntitlementHier(ent(null, "IT", null, null), null, TOKEN, REALM)));
		RMEntitlementBean child = new RMEntitlementBean();
		child.setChild_application_id(12L);
		// Only the child's application is set, so just the link to a child in application 12 is
		// kept.
		assertEquals("IT>P2", names(ejb.findEntitlementHier(child, null, TOKEN, REALM)));
		HashSet<String> values = new HashSet<String>();
		// add returns false on a repeat, so each value of attribute 1 must come once; two are
		// expected.
		for (RMParamBean v : ejb.findEntitlementAttr(null, "1", new Paging(10), TOKEN, REALM))
			assertTrue(values.add(v.getName()));
		assertEquals(2, values.size());
	}

	@Test
	public void findHier() throws Exception {
		RMEntitlementLocal ejb = ejb(RMEntitlementLocal.class);
		HashSet<RMEntitlementBean> open = new HashSet<RMEntitlementBean>();
		HashMap<Long, BeanList<RMEntitlementBean>> children = new HashMap<Long, BeanList<RMEntitlementBean>>();
		HashMap<Long, RMEntitlementBean> seen = new HashMap<Long, RMEntitlementBean>();
		BeanList<RMEntitlementBean> top = ejb.findHier(null, open, children, null, seen, TOKEN, REALM);
		assertEquals("JR", names(top));
		RMEntitlementBean it = ejb.findHier(top.get(0), open, children, null, seen, TOKEN, REALM).get(0);
		assertEquals("P1 P2", names(ejb.findHier(it, open, children, null, seen, TOKEN, REALM)));
		// The fourth argument, a probe of application 12, cuts IT's children down to P2.
		assertEquals("P2", names(ejb.findHier(it, open, children, ent(null, null, null, 12L), seen, TOKEN, REALM)));
		// After four calls two entries are open and four beans seen, and IT's children hold the
		// last, filtered result.
		assertEquals(2, open.size());
		assertEquals("P2", names(children.get(it.getId())));
		assertEquals(4, seen.size());
	}

	@Test
	public void errorCodes() throws Exception {
		RMEntitlementRemote ents = ejb(RMEntitlementRemote.class);
		// Each insert lacks one thing: 51203 with no name, 51204 with no type, 51206 with the name
		// P1, which is already loaded.
		assertEquals(51203, code(() -> ents.insert(ent(null, null, 1, 11L), TOKEN, REALM)));
		assertEquals(51204, code(() -> ents.insert(ent(null, "P9", null, 11L), TOKEN, REALM)));
		assertEquals(51206, code(() -> ents.insert(ent(null, "P1", 1, 11L), TOKEN, REALM)));
		RMApplicationRemote apps = ejb(RMApplicationRemote.class);
		// A null name expects 53203 and HR, taken to exist already, expects 53204; a fresh b on
		// each pass lets the lambda capture it.
		for (String name : new String[] { null, "HR" }) {
			RMApplicationBean b = new RMApplicationBean();
			b.setName(name);
			assertEquals(name == null ? 53203 : 53204, code(() -> apps.insert(b, TOKEN, REALM)));
		}
	}
}
