/*
 * Integration tests for the assignment bean. Each test reloads the assignment data set and drives
 * find, insert, modify and delete through the remote interface. Results are checked by row counts
 * and by the stored inherited_from value, read with plain SQL.
 */
package com.norterix.rm.assignment;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.interfaces.remote.upload.RMAssignmentRemote;

/**
 * Assignments (rm.AssignmentEJB) through the container on bulk-loaded rows (data/assignment-rm.sql):
 * find direct, inherited and by org-unit subtree, insert, modify, delete, and the insert error codes.
 */
public class RMAssignmentTest extends RMTestSupport {

	@Before
	public void data() throws Exception {
		load(RM, "data/assignment-rm.sql");
	}

	private static RMAssignmentBean pair(Long person, Long entitlement) {
		RMAssignmentBean b = new RMAssignmentBean();
		b.setPerson_id(person);
		b.setEntitlement_id(entitlement);
		return b;
	}

	/**
	 * The org-unit subtree search is switched on only when an org unit is given, so filter(true,
	 * null) filters on the inherited flag alone.
	 */
	private static RMAssignmentBean filter(boolean inherited, Long orgUnit) {
		RMAssignmentBean b = new RMAssignmentBean();
		b.setInherited(inherited);
		b.setOrgUnit_id(orgUnit);
		b.setOrgUnitHierSearch(orgUnit != null);
		return b;
	}

	@Test
	public void findInsertModifyDelete() throws Exception {
		RMAssignmentRemote ejb = ejb(RMAssignmentRemote.class);
		// no filter: the direct assignments
		assertEquals(6, ejb.find(null, null, TOKEN, REALM).size());
		assertEquals(2, ejb.find(filter(true, null), null, TOKEN, REALM).size());
		// Sales (2) and Sales EU (3) below it: u3 and u1
		assertEquals(4, ejb.find(filter(false, 2L), null, TOKEN, REALM).size());

		// The pair person 2 with entitlement 3 is one the insert accepts, and the following modify
		// and delete act on that new row only.
		RMAssignmentBean added = ejb.insert(pair(2L, 3L), TOKEN, REALM);
		assertEquals(Long.valueOf(3), added.getEntitlement_id());
		// modify finds the row by its person and entitlement pair, so a fresh bean carrying the
		// same pair reaches the row just inserted.
		RMAssignmentBean changed = pair(2L, 3L);
		changed.setInheritedFrom("JR_SALES|JOB_ROLE|JOB_ROLE_APPLICATION");
		ejb.modify(changed, TOKEN, REALM);
		String sql = "select inherited_from from " + RM + ".rm_upl_assignment where person = ? and entitlement = ?";
		assertEquals("JR_SALES|JOB_ROLE|JOB_ROLE_APPLICATION", rows(sql, 2L, 3L).get(0)[0]);
		ejb.delete(pair(2L, 3L), TOKEN, REALM);
		assertEquals(0, rows(sql, 2L, 3L).size());
	}

	@Test
	public void insertErrors() throws Exception {
		RMAssignmentRemote ejb = ejb(RMAssignmentRemote.class);
		// Each case trips a different check, and each gives its own code: a null bean 54201, no
		// person 54202, no entitlement 54203, and 54204 for the pair (1, 2), which the loaded data
		// makes the bean refuse.
		assertEquals(54201, code(() -> ejb.insert(null, TOKEN, REALM)));
		assertEquals(54202, code(() -> ejb.insert(pair(null, 3L), TOKEN, REALM)));
		assertEquals(54203, code(() -> ejb.insert(pair(2L, null), TOKEN, REALM)));
		assertEquals(54204, code(() -> ejb.insert(pair(1L, 2L), TOKEN, REALM)));
	}
}
