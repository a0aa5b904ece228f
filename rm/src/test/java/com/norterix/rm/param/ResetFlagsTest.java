/*
 * Seeds rm_role rows by SQL with chosen report states, then checks that the EJB counts the roles
 * awaiting report, resets them to REPORTED and records counters in type 35 parameters. The count
 * call also needs a right that the guest user lacks.
 */
package com.norterix.rm.param;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.enums.ReportStatus;
import com.norterix.rm.common.interfaces.remote.ResetFlagsRemote;

/**
 * Role-report flags (rm.ResetFlagsEJB) through the container: count of the roles to report, reset
 * to REPORTED with the type-35 params, and the right rolesReportCount asks for.
 */
public class ResetFlagsTest extends RMTestSupport {

	@Test
	public void countAndReset() throws Exception {
		int[] states = { ReportStatus.TO_BE_REPORTED.getValue(), ReportStatus.REPORT_AFTER_REPORTED.getValue(),
				ReportStatus.TO_BE_REPORTED.getValue(), ReportStatus.READY.getValue() };
		// Four roles of request 1 with ids 1 to 4, each taking the state at its index.
		for (int i = 0; i < states.length; i++)
			update("insert into " + RM + ".rm_role (request, id, name, report_status) values (1, ?, 'r', ?)", i + 1, states[i]);
		ResetFlagsRemote ejb = ejb(ResetFlagsRemote.class);
		// 3 is the two TO_BE_REPORTED rows plus the REPORT_AFTER_REPORTED one; the READY row is
		// not counted.
		assertEquals(Long.valueOf(3), ejb.rolesReportCount(TOKEN, REALM));
		// the count asks for a right guest lacks: the sign-in stand-in answers 603
		assertEquals(603, code(() -> ejb.rolesReportCount("guest", REALM)));

		// The three counted roles become REPORTED, so the count drops to 0 and the READY row stays
		// out of the REPORTED total of 3.
		ejb.resetFlags(5L, TOKEN, REALM);
		assertEquals(Long.valueOf(0), ejb.rolesReportCount(TOKEN, REALM));
		assertEquals(3, count("select count(*) from " + RM + ".rm_role where report_status = ?", ReportStatus.REPORTED.getValue()));
		RMParamBean filter = new RMParamBean();
		filter.setType(35);
		StringBuilder flags = new StringBuilder();
		for (RMParamBean b : ejb.findFlags(filter, TOKEN, REALM))
			flags.append(b.getName()).append('=').append(b.getValue()).append(' ');
		String s = flags.toString();
		// Only the presence of each name=value pair is checked, in any order, with the whole flag
		// text as the failure message.
		for (String f : new String[] { "RPT_040_LOAD=3", "RPT_050_DISC=2", "UPL_060_STATE=1" })
			assertEquals(s, true, s.contains(f));
	}
}
