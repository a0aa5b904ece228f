package com.norterix.rm.assignment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import com.engiweb.pm.entity.BeanList;
import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.interfaces.remote.upload.RMAssignmentDiscRemote;

import stubs.host.JobRunner;

/**
 * Discarded (redundant) assignments (rm.AssignmentDiscEJB) through the container, on the rows a bulk
 * load leaves (data/assignment-rm.sql) and the identity store's (data/assignment-agc.sql): find and
 * mark, mark all, and their removal from the users in the identity store by the recurring
 * RoleMiningJob, run as the scheduler runs it.
 */
public class RMAssignmentDiscTest extends RMTestSupport {

	private static final String STATUS = "select export_status from " + RM
			+ ".rm_upl_assignment_disc where person = ? and entitlement = ?";

	@Before
	public void data() throws Exception {
		load(RM, "data/assignment-rm.sql");
		load(AGC, "data/assignment-agc.sql");
	}

	private static BeanList<RMAssignmentBean> pairs(long... personEntitlement) {
		BeanList<RMAssignmentBean> out = new BeanList<RMAssignmentBean>();
		for (int i = 0; i < personEntitlement.length; i += 2) {
			RMAssignmentBean b = new RMAssignmentBean();
			b.setPerson_id(personEntitlement[i]);
			b.setEntitlement_id(personEntitlement[i + 1]);
			out.add(b);
		}
		return out;
	}

	/** discarded rows all name the role they are inherited from: inherited true applies no test on it */
	private static RMAssignmentBean discarded(Integer exportStatus) {
		RMAssignmentBean b = new RMAssignmentBean();
		b.setInherited(true);
		b.setExportStatus(exportStatus);
		return b;
	}

	private static Object status(long person, long entitlement) throws Exception {
		return rows(STATUS, person, entitlement).get(0)[0];
	}

	private static void setStatus(long person, long entitlement, int status) throws Exception {
		update("update " + RM + ".rm_upl_assignment_disc set export_status = ? where person = ? and entitlement = ?",
				status, person, entitlement);
	}

	@Test
	public void findAndMark() throws Exception {
		RMAssignmentDiscRemote ejb = ejb(RMAssignmentDiscRemote.class);
		assertEquals(3, ejb.find(discarded(0), null, TOKEN, REALM).size());
		// no filter: the direct ones, and every discarded row is inherited
		assertEquals(0, ejb.find(null, null, TOKEN, REALM).size());
		ejb.modifyStatusExport(pairs(1, 2), TOKEN, REALM);
		BeanList<RMAssignmentBean> marked = ejb.find(discarded(1), null, TOKEN, REALM);
		assertEquals(1, marked.size());
		assertEquals("CRM_READ", marked.get(0).getEntitlement_name());
		ejb.modifyStatusExport(pairs(1, 2), TOKEN, REALM);
		assertEquals(0, status(1, 2));
		assertEquals(54405, code(() -> ejb.modifyStatusExport(null, TOKEN, REALM)));
	}

	@Test
	public void markAll() throws Exception {
		RMAssignmentDiscRemote ejb = ejb(RMAssignmentDiscRemote.class);
		setStatus(3, 3, 2);
		setStatus(2, 4, 1);
		ejb.modifyStatusExportAll(discarded(null), TOKEN, REALM);
		// READY and EXPORTED rows are marked, a marked row stays marked
		assertEquals(Arrays.asList(1, 3, 1), Arrays.asList(status(1, 2), status(3, 3), status(2, 4)));
	}

	@Test
	public void removalRun() throws Exception {
		ejb(RMAssignmentDiscRemote.class).modifyStatusExport(pairs(1, 2, 2, 4), TOKEN, REALM);
		setStatus(3, 3, 3);
		assertTrue(JobRunner.runRecurring("RoleMiningJob"));
		// removed; removed; LEGACY unknown to the identity store
		assertEquals(Arrays.asList(2, 2, 5), Arrays.asList(status(1, 2), status(3, 3), status(2, 4)));
		String held = "select entitlement from " + AGC + ".employment where person = ? order by entitlement";
		assertEquals(1, rows(held, 1L).size());
		assertEquals(20L, rows(held, 1L).get(0)[0]);
		assertEquals(20L, rows(held, 3L).get(0)[0]);
		assertEquals(1, rows(held, 3L).size());
	}

	@Test
	public void removalOfAUserGoneFromTheIdentityStoreEndsInError() throws Exception {
		ejb(RMAssignmentDiscRemote.class).modifyStatusExport(pairs(1, 2, 3, 3), TOKEN, REALM);
		update("delete from " + AGC + ".employment where person = 3");
		update("delete from " + AGC + ".person where id = 3");
		assertTrue(JobRunner.runRecurring("RoleMiningJob"));
		assertTrue(JobRunner.runRecurring("RoleMiningJob"));
		// the failed row is not left in progress, and the other is removed on one of the runs
		assertEquals(Arrays.asList(2, 5), Arrays.asList(status(1, 2), status(3, 3)));
	}
}
