/*
 * Checks the export of impacts to AGC. Two impacts are inserted, one of them naming entitlement
 * 999, and the queued jobs are run. Both impacts are then flagged for export with modifyForExport.
 * One run of the recurring job must export CandidateSales, set CandidateBad to ERROR, and add
 * exactly one entitlement row in AGC.
 */
package com.norterix.rm.impact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.enums.ExportStatus;
import com.norterix.rm.common.interfaces.remote.ImpactRemote;

import stubs.host.JobRunner;

/**
 * Export of the impacts flagged for export as candidate roles into AGC (the recurring RoleMiningJob),
 * on the AGC data of data/impact-agc.sql.
 */
public class ImpactExportTest extends RMTestSupport {

	@BeforeClass
	public static void data() throws Exception {
		load(AGC, "data/impact-agc.sql");
	}

	@Test
	public void exportRun() throws Exception {
		ImpactRemote ejb = ejb(ImpactRemote.class);
		// ImpactTest supplies the bean builder, the BR_SAP id and the lookups by name, so this
		// test depends on those helpers.
		ejb.insertImpact(ImpactTest.impact("CandidateSales", ImpactTest.BR_SAP, 3L), TOKEN, REALM);
		// 999 is no entitlement of AGC
		ejb.insertImpact(ImpactTest.impact("CandidateBad", 1L, 999L), TOKEN, REALM);
		runJobs();
		for (String name : new String[] { "CandidateSales", "CandidateBad" }) {
			RMImpactBean b = new RMImpactBean();
			b.setId(ImpactTest.idOf(name));
			b.setName(name);
			// modifyForExport returns the updated bean, so the TO_BE_EXPORTED flag is checked from
			// its result before the job runs.
			assertEquals(ExportStatus.TO_BE_EXPORTED.getValue(), ejb.modifyForExport(b, TOKEN, REALM).getExportStatus());
		}
		// Counting just before the export means the final check measures only what the job adds:
		// one role for CandidateSales and none for CandidateBad.
		long entitlements = count("select count(*) from " + AGC + ".entitlement");

		assertTrue(JobRunner.runRecurring("RoleMiningJob"));
		// The export status is stored as a number, so the enum's value is widened to long to match
		// what count returns.
		assertEquals(ExportStatus.EXPORTED.getValue().longValue(), count("select export_status from " + RM + ".rm_impact where name = ?", "CandidateSales"));
		assertEquals(ExportStatus.ERROR.getValue().longValue(), count("select export_status from " + RM + ".rm_impact where name = ?", "CandidateBad"));
		assertEquals("[BR_SAP, P_AD_VPN]", ImpactTest.column("select c.name from " + AGC + ".entitlement r join " + AGC
				+ ".role_family f on f.id = r.role_family join " + AGC + ".entitlement_hier h on h.parent = r.id join " + AGC
				+ ".entitlement c on c.id = h.child where r.name = ? and r.int_type = 3 and f.name = 'Candidate New' order by 1",
				"CandidateSales"));
		assertEquals(entitlements + 1, count("select count(*) from " + AGC + ".entitlement"));
	}
}
