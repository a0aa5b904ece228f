/*
 * Curates the two candidate roles of one request, mined once in @BeforeClass through
 * RequestTest.mine, so all tests share and change the same rows. Names, report and export statuses
 * persist between tests, and a test that needs a given starting status sets it by SQL. The
 * single-argument role helper targets a role of that request by id alone.
 */
package com.norterix.rm.request;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.engiweb.pm.entity.BeanList;
import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRoleBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.enums.ExportStatus;
import com.norterix.rm.common.enums.ReportStatus;
import com.norterix.rm.common.interfaces.local.RoleLocal;

/**
 * Curation of the candidate roles of an optimal role set (RoleEJB): find, rename, toggle the
 * report and export statuses, read a role's and an entitlement's org units.
 * Role 1 is {a, b, c} of the four Sales users, role 2 {d, e} of the three IT users.
 */
public class RoleTest extends RMTestSupport {

	/**
	 * Id of the request mined once for the class.
	 */
	private static long request;

	@BeforeClass
	public static void mined() throws Exception {
		load(RM, "data/request-groups.sql");
		request = RequestTest.mine("ROLES");
	}

	private static RMRoleBean role(Long id, Long requestId, String name) {
		RMRoleBean r = new RMRoleBean();
		r.setId(id);
		// The request id goes to the bean as an int; null stays null so the missing-request checks
		// can be reached.
		r.setRequestId(requestId == null ? null : requestId.intValue());
		r.setName(name);
		return r;
	}

	private static RMRoleBean role(long id) {
		return role(id, request, null);
	}

	@Test
	public void curatesTheRolesOfARequest() throws Exception {
		RoleLocal ejb = ejb(RoleLocal.class);
		RMRequestBean req = new RMRequestBean();
		req.setId(request);
		// A null role filter lists both candidate roles of the request.
		assertEquals(2, ejb.findRequestCandidateRole(null, req, null, TOKEN, REALM).size());

		assertEquals("Sales", ejb.modifyName(role(1L, request, "Sales"), TOKEN, REALM).getName());
		// Searching by name alone, within req, finds only the renamed role 1.
		BeanList<RMRoleBean> found = ejb.findRequestCandidateRole(role(null, null, "Sales"), req, null, TOKEN, REALM);
		assertEquals(1, found.size());
		assertEquals(Long.valueOf(1), found.get(0).getId());

		// Each call toggles the status, so two calls return role 2 to READY.
		assertEquals(ReportStatus.TO_BE_REPORTED.getValue(), ejb.modifyStatusReport(role(2), TOKEN, REALM).getReportStatus());
		assertEquals(ReportStatus.READY.getValue(), ejb.modifyStatusReport(role(2), TOKEN, REALM).getReportStatus());

		assertEquals(ExportStatus.TO_BE_EXPORTED.getValue(), ejb.modifyStatusExport(role(2), TOKEN, REALM).getExportStatus());
		assertEquals(ExportStatus.READY.getValue(), ejb.modifyStatusExport(role(2), TOKEN, REALM).getExportStatus());

		BeanList<RMRoleBean> reload = new BeanList<RMRoleBean>();
		reload.add(role(1));
		// A bean with no id is added; reloadRoles returns only the entry matching a stored role.
		reload.add(new RMRoleBean());
		reload = ejb.reloadRoles(reload, TOKEN, REALM);
		assertEquals(1, reload.size());
		assertEquals("Sales", reload.get(0).getName());

		// Role 1 sits in one org unit, SALES, whose 4 persons are all holders of the role, so
		// coverage is 100.
		RMOrgUnitBean sales = ejb.getRoleFull(role(1), TOKEN, REALM).getRoleOUsValues().values().iterator().next();
		assertEquals("SALES", sales.getCode());
		assertEquals(Integer.valueOf(4), sales.getPersonCnt());
		assertEquals(100.0, sales.getCoverage(), 1e-9);
		// entitlement a: the four Sales users and the odd user at the root
		assertEquals(2, ejb.getProfileFull(1L, request, TOKEN, REALM).getEntitlementOUsValues().size());
	}

	@Test
	public void exportStatusTogglesEachPair() throws Exception {
		RoleLocal ejb = ejb(RoleLocal.class);
		// Each pair is a start status and its toggled one: set the first, one call gives the
		// second and the next call restores the first.
		ExportStatus[][] pairs = { { ExportStatus.EXPORTED, ExportStatus.EXPORT_AFTER_EXPORTED },
				{ ExportStatus.ERROR, ExportStatus.EXPORT_AFTER_ERROR } };
		for (ExportStatus[] p : pairs) {
			// Set directly by SQL so each start status can be reached without chains of toggles.
			update("update " + RM + ".rm_role set export_status = ? where request = ? and id = 1", p[0].getValue(), (int) request);
			assertEquals(p[1].getValue(), ejb.modifyStatusExport(role(1), TOKEN, REALM).getExportStatus());
			assertEquals(p[0].getValue(), ejb.modifyStatusExport(role(1), TOKEN, REALM).getExportStatus());
		}
	}

	@Test
	public void refusesBadNamesAndStatuses() throws Exception {
		RoleLocal ejb = ejb(RoleLocal.class);
		ejb.modifyName(role(1L, request, "Twin"), TOKEN, REALM);
		// A name already used by another role of the same request is refused.
		assertEquals(70405, code(() -> ejb.modifyName(role(2L, request, "Twin"), TOKEN, REALM)));
		assertEquals(70401, code(() -> ejb.modifyName(null, TOKEN, REALM)));
		assertEquals(70402, code(() -> ejb.modifyStatusReport(role(null, request, null), TOKEN, REALM)));
		assertEquals(70403, code(() -> ejb.modifyStatusExport(role(1L, null, null), TOKEN, REALM)));
		assertEquals(70404, code(() -> ejb.modifyName(role(1L, request, ""), TOKEN, REALM)));
		// With report_status forced to 9 by SQL, the report toggle is refused with its own code.
		update("update " + RM + ".rm_role set report_status = 9 where request = ? and id = 1", (int) request);
		assertEquals(70406, code(() -> ejb.modifyStatusReport(role(1), TOKEN, REALM)));
	}
}
