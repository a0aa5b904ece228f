/*
 * Both tests run on the tree that tree() loads once and rely on ids the loaded rows are expected
 * to have: 1, 11, 12 and 13. treeAndPath checks the reads first, then inserts, moves and deletes
 * one unit; errorCodes checks each refusal by its code.
 */
package com.norterix.rm.upload;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

import com.engiweb.pm.entity.Paging;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.bean.mapbean.OrgUnitMapBean;
import com.norterix.rm.common.interfaces.remote.upload.RMOrgUnitRemote;

/**
 * Org units (rm.OrgUnitEJB) through the container on the tree root > SALES > EMEA, root > HR:
 * tree, path and depth, insert/modify/delete, and the error codes.
 */
public class RMOrgUnitTest extends RMTestSupport {

	@BeforeClass
	public static void tree() throws Exception {
		load(RM, "data/upload-orgunits.sql");
	}

	private static String codes(Iterable<RMOrgUnitBean> list) {
		StringBuilder s = new StringBuilder();
		for (RMOrgUnitBean b : list)
			s.append(b.getCode()).append(' ');
		return s.toString().trim();
	}

	private static RMOrgUnitBean unit(Long id, String code, String name, Long parent) {
		RMOrgUnitBean b = new RMOrgUnitBean();
		b.setId(id);
		b.setCode(code);
		b.setName(name);
		b.setParent_id(parent);
		return b;
	}

	@Test
	public void treeAndPath() throws Exception {
		RMOrgUnitRemote ejb = ejb(RMOrgUnitRemote.class);
		RMOrgUnitBean root = ejb.getRoot(TOKEN, REALM);
		assertEquals(Long.valueOf(1), root.getId());
		assertEquals("root", codes(ejb.findHier(null, null, TOKEN, REALM)));
		// Without a parent findHier gives the root alone; with root it gives its children,
		// expected as HR SALES.
		assertEquals("HR SALES", codes(ejb.findHier(root, new Paging(10), TOKEN, REALM)));
		assertEquals("root SALES EMEA", codes(ejb.getPath(ejb.findById(12L, TOKEN, REALM), TOKEN, REALM)));
		// A deepest level of 2 for the path root, SALES, EMEA puts the root at level 0.
		assertEquals(Integer.valueOf(2), ejb.findMaxLevel(TOKEN, REALM));
		HashMap<OrgUnit, OrgUnit> tree = ejb.prepareOrgUnitTree(TOKEN, REALM);
		// Each unit maps to its parent, so the root has no entry; the lookup with a new
		// OrgUnitMapBean(12) relies on keys being equal by that number.
		assertEquals(3, tree.size());
		assertEquals(new OrgUnitMapBean(11), tree.get(new OrgUnitMapBean(12)));

		RMOrgUnitBean x = ejb.insert(unit(null, "X", "x", 12L), TOKEN, REALM);
		assertEquals("root SALES EMEA X", codes(ejb.getPath(x, TOKEN, REALM)));
		// Code and parent change together, moving the unit from 12 to 13, where it is then the
		// only child.
		ejb.modify(unit(x.getId(), "Y", "y", 13L), TOKEN, REALM);
		assertEquals("Y", codes(ejb.findHier(unit(13L, null, null, null), null, TOKEN, REALM)));
		// The delete names the unit by code alone; 4 is the size of the loaded tree.
		ejb.delete(unit(null, "Y", null, null), TOKEN, REALM);
		assertEquals(4, count("select count(*) from " + RM + ".rm_upl_org_unit"));
	}

	@Test
	public void errorCodes() throws Exception {
		RMOrgUnitRemote ejb = ejb(RMOrgUnitRemote.class);
		RMOrgUnitBean z = ejb.insert(unit(null, "Z", "z", 1L), TOKEN, REALM);
		assertEquals(50203, code(() -> ejb.insert(unit(null, null, "n", 1L), TOKEN, REALM)));
		assertEquals(50204, code(() -> ejb.insert(unit(null, "HR", "n", 1L), TOKEN, REALM)));
		// Z exists, but a modify without its id expects 50402; 50404 is a rename of Z to HR, a
		// code another unit holds.
		assertEquals(50402, code(() -> ejb.modify(unit(null, "Z", "z", 1L), TOKEN, REALM)));
		// the code is the logical key: a modify without it is refused
		assertEquals(50403, code(() -> ejb.modify(unit(z.getId(), null, "z", 1L), TOKEN, REALM)));
		assertEquals(50404, code(() -> ejb.modify(unit(z.getId(), "HR", "z", 1L), TOKEN, REALM)));
	}
}
