/*
 * Persons are stored in units 1, 11, 12 and 13 of the tree that tree() loads. They are found by
 * unit, with and without the subtree search, and by attribute 0, and each test deletes rows before
 * its final count.
 */
package com.norterix.rm.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.engiweb.pm.entity.Paging;
import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean;
import com.norterix.rm.common.interfaces.remote.upload.RMPersonRemote;

/**
 * Persons (rm.PersonEJB) through the container, in units of the tree root > SALES > EMEA, root >
 * HR: insert/find (with the subtree search)/modify/delete, attribute values, and the error codes.
 */
public class RMPersonTest extends RMTestSupport {

	@BeforeClass
	public static void tree() throws Exception {
		load(RM, "data/upload-orgunits.sql");
	}

	private static RMPersonBean person(Long id, String code, Long orgUnit, String attr0) {
		RMPersonBean b = new RMPersonBean();
		b.setId(id);
		b.setCode(code);
		b.setName(code);
		b.setOrgUnit_id(orgUnit);
		b.setAttr0(attr0);
		return b;
	}

	private static String codes(Iterable<RMPersonBean> list) {
		StringBuilder s = new StringBuilder();
		for (RMPersonBean b : list)
			s.append(b.getCode()).append(' ');
		return s.toString().trim();
	}

	@Test
	public void maintainAndFindInSubtree() throws Exception {
		RMPersonRemote ejb = ejb(RMPersonRemote.class);
		RMPersonBean p1 = ejb.insert(person(null, "p1", 11L, "blue"), TOKEN, REALM);
		ejb.insert(person(null, "p2", 12L, "red"), TOKEN, REALM);
		ejb.insert(person(null, "p3", 13L, "blue"), TOKEN, REALM);
		RMPersonBean blank = person(null, "p4", 1L, "red");
		blank.setName("");
		// An empty name comes back from the insert as a single space.
		assertEquals(" ", ejb.insert(blank, TOKEN, REALM).getName());

		RMPersonBean filter = person(null, null, 11L, null);
		filter.setName(null);
		assertEquals("p1", codes(ejb.find(filter, null, TOKEN, REALM)));
		// With the subtree search on, units below 11 count too: p2 in 12 joins p1, while p3 in 13
		// stays out.
		filter.setOrgUnitHierSearch("1");
		assertEquals("p1 p2", codes(ejb.find(filter, new Paging(10), TOKEN, REALM)));

		// Moved to 13, p1 leaves the subtree of 11, and the same filter finds p2 alone.
		ejb.modify(person(p1.getId(), "p1", 13L, "green"), TOKEN, REALM);
		assertEquals("p2", codes(ejb.find(filter, null, TOKEN, REALM)));
		ejb.delete(person(p1.getId(), null, null, null), TOKEN, REALM);
		assertEquals(3, count("select count(*) from " + RM + ".rm_upl_person"));

		// p1's green went with its delete, leaving red from p2 and p4 and blue from p3; each must
		// come once, and the TreeSet prints them sorted.
		TreeSet<String> values = new TreeSet<String>();
		for (RMParamBean v : ejb.findPersonAttr(null, "0", new Paging(10), TOKEN, REALM))
			assertTrue(values.add(v.getName()));
		assertEquals("[blue, red]", values.toString());
	}

	@Test
	public void errorCodes() throws Exception {
		RMPersonRemote ejb = ejb(RMPersonRemote.class);
		ejb.insert(person(null, "e1", 1L, null), TOKEN, REALM);
		// With e1 stored, 52203 is expected for no code, 52204 for a second e1 and 52402 for a
		// modify without an id.
		assertEquals(52203, code(() -> ejb.insert(person(null, null, 1L, null), TOKEN, REALM)));
		assertEquals(52204, code(() -> ejb.insert(person(null, "e1", 1L, null), TOKEN, REALM)));
		assertEquals(52402, code(() -> ejb.modify(person(null, "e1", 1L, null), TOKEN, REALM)));
		// The delete gives the code alone, and the count of 0 expects e1 gone.
		ejb.delete(person(null, "e1", null, null), TOKEN, REALM);
		assertEquals(0, count("select count(*) from " + RM + ".rm_upl_person where code = ?", "e1"));
	}
}
