/*
 * End-to-end tests of the bulk load from the AGC schema. The AGC and RM data are loaded once per
 * class. Each test then calls insertQuery, checks the queued IN_PROGRESS state, runs the job, and
 * checks the copied tables and the rm_param counters. Tests that add AGC rows delete them in
 * finally, so later tests in the class import the original data again.
 */
package com.norterix.rm.bulkload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;


import org.junit.BeforeClass;
import org.junit.Test;

import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.enums.BulkLoadType;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.interfaces.local.BulkLoadLocal;

/**
 * The bulk load from the identity store: rm.BulkLoadEJB.insertQuery and the ValidateIGAImport job
 * the scheduler runs, reading the AGC schema (data/bulkload-iga-agc.sql) with the person
 * attributes named by the type-5 parameters (data/bulkload-iga-rm.sql).
 */
public class BulkLoadIGATest extends RMTestSupport {

	@BeforeClass
	public static void data() throws Exception {
		load(AGC, "data/bulkload-iga-agc.sql");
		load(RM, "data/bulkload-iga-rm.sql");
	}

	@Test
	public void loadsTheIdentityStore() throws Exception {
		importAgc();

		// After insertQuery, the type parameter holds BulkLoadType.IAG_DB as text.
		assertEquals(String.valueOf(BulkLoadType.IAG_DB.getValue()), param(100, "BUL_000_TYPE"));
		assertEquals(String.valueOf(Status.COMPLETE.getValue()), param(100, "BUL_030_STATE"));
		// the org units of hierarchy 1, below the root (id 1) that takes the AGC root's code and name
		assertEquals(4, count("select count(*) from " + RM + ".rm_upl_org_unit"));
		assertEquals("Acme Group", rows("select name from " + RM + ".rm_upl_org_unit where id = 1").get(0)[0]);
		// count reads any single number: here the AGC id kept for DEV, which must be 4.
		assertEquals(4, count("select id_agc from " + RM + ".rm_upl_org_unit where code = 'DEV'"));
		// persons with their AGC ids and the User_Erc columns of ATT_060_USERERC / ATT_160_USERERC
		assertArrayEquals(new Object[] { 22L, "Development", "Developer", "DEV" },
				rows("select p.id_agc, p.attr0, p.attr1, o.code from " + RM + ".rm_upl_person p join " + RM
						+ ".rm_upl_org_unit o on o.id = p.org_unit where p.code = 'u2'").get(0));
		assertEquals(4, count("select count(*) from " + RM + ".rm_upl_person"));
		// ADMIN_APP and its entitlement are administrative: left out
		assertEquals(2, count("select count(*) from " + RM + ".rm_upl_application where id <> 1"));
		// Here count reads the AGC id of GIT, 32, not a number of rows.
		assertEquals(32, count("select id_agc from " + RM + ".rm_upl_application where name = 'GIT'"));
		assertEquals(5, count("select count(*) from " + RM + ".rm_upl_entitlement"));
		assertEquals(2, count("select count(*) from " + RM + ".rm_upl_entitlement_hier"));
		// 7 direct employments (the derived one and the one on a non-default account left out); u1's
		// CRM_Read is also recorded as redundant through SalesRep > CRM_User; 2 inherited rows
		assertEquals(7, count("select count(*) from " + RM + ".rm_upl_assignment where inherited_from is null"));
		assertEquals(1, count("select count(*) from " + RM + ".rm_upl_assignment_disc"));
		assertEquals(2, count("select count(*) from " + RM + ".rm_upl_assignment where inherited_from is not null"));
		// With the unchanged AGC data no entitlement is discarded; the next test adds one that is.
		assertEquals("0", param(101, "BUL_550_ENT_ROW_DIS"));
	}

	@Test
	public void discardsARowWithoutAMandatoryField() throws Exception {
		// a permission without an application
		update("insert into " + AGC + ".Entitlement (id, name, int_type, application) values (?, ?, ?, null)", 47L,
				"CRM_Export", 1);
		// The import runs inside try so that the added row is deleted even when importAgc's own
		// assertion fails, which keeps the shared data intact for the other tests.
		try {
			importAgc();
		} finally {
			update("delete from " + AGC + ".Entitlement where id = ?", 47L);
		}

		assertEquals(String.valueOf(Status.COMPLETE.getValue()), param(100, "BUL_030_STATE"));
		assertEquals("1", param(101, "BUL_550_ENT_ROW_DIS"));
		// The row counter stays at 5, the same as the clean import, so the discarded row is
		// counted only in BUL_550_ENT_ROW_DIS.
		assertEquals("5", param(101, "BUL_500_ENT_ROW"));
		assertEquals(0, count("select count(*) from " + RM + ".rm_upl_entitlement where name = ?", "CRM_Export"));
	}

	@Test
	public void namesPermissionsByProfileTypeWhenANameHasSeveral() throws Exception {
		// CRM_Export under READ and under WRITE turns the mode on; the other permissions have no type
		update("insert into " + AGC + ".Profile_Type (id, name) values (?, ?), (?, ?)", 1L, "READ", 2L, "WRITE");
		// Two permissions share one name and are told apart by profile_type 1 and 2, both on
		// application 31.
		update("insert into " + AGC + ".Entitlement (id, name, int_type, application, profile_type) values (?, ?, 1, 31, 1), (?, ?, 1, 31, 2)",
				48L, "CRM_Export", 49L, "CRM_Export");
		try {
			importAgc();
		} finally {
			update("delete from " + AGC + ".Entitlement where id in (?, ?)", 48L, 49L);
			// This removes every Profile_Type row, not only the two added, so no profile type
			// remains for the later tests.
			update("delete from " + AGC + ".Profile_Type");
		}

		assertEquals("0", param(101, "BUL_550_ENT_ROW_DIS"));
		// Names become name|type: CRM_Read, which has no type, ends with an empty suffix, while
		// CRM_Export keeps WRITE. The total of 7 is the 5 entitlements of the clean import plus
		// the two CRM_Export rows.
		assertEquals(2, count("select count(*) from " + RM + ".rm_upl_entitlement where name in (?, ?)", "CRM_Read|", "CRM_Export|WRITE"));
		assertEquals(7, count("select count(*) from " + RM + ".rm_upl_entitlement"));
		assertEquals(2, count("select count(*) from " + RM + ".rm_upl_entitlement_hier"));
		assertEquals(7, count("select count(*) from " + RM + ".rm_upl_assignment where inherited_from is null"));
	}

	@Test
	public void reloadEmptiesTablesOfMoreThanOneBatch() throws Exception {
		// the cleaner deletes the old org units and applications in batches of 9,999 rows
		update("insert into " + RM + ".rm_upl_org_unit (code, name) select 'OLD' || g, 'Old' from generate_series(1, ?) g", 10050);
		update("insert into " + RM + ".rm_upl_application (name) select 'OLD' || g from generate_series(1, ?) g", 10050);
		// With 10,050 rows in each table, a first batch of 9,999 leaves 51 behind, so the counts
		// below pass only if the cleaner keeps deleting until the table is empty.
		importAgc();

		assertEquals(String.valueOf(Status.COMPLETE.getValue()), param(100, "BUL_030_STATE"));
		assertEquals(4, count("select count(*) from " + RM + ".rm_upl_org_unit"));
		// The 3 applications are the 2 copied from AGC plus the row with id 1, which the first
		// test leaves out with id <> 1.
		assertEquals(3, count("select count(*) from " + RM + ".rm_upl_application"));
	}

	private static void importAgc() throws Exception {
		// insertQuery only queues the import; the state check confirms this before runJobs
		// performs it.
		ejb(BulkLoadLocal.class).insertQuery(TOKEN, REALM);
		assertEquals(String.valueOf(Status.IN_PROGRESS.getValue()), param(100, "BUL_030_STATE"));
		runJobs();
	}
}
