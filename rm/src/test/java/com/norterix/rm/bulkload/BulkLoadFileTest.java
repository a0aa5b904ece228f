/*
 * End-to-end tests of the CSV bulk load. bulkLoad uploads one file per operation code through the
 * upload bean, then queues the load with insertFile, which leaves the state parameter at
 * IN_PROGRESS. It then runs the queued job, after which the tests check the COMPLETE state, the
 * table contents and the per-type counters kept as text in rm_param. The bad-line variant appends
 * extra lines to every file so that the discard counters can be checked. A separate test checks
 * that a file name leaving the upload folder is refused.
 */
package com.norterix.rm.bulkload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.junit.Test;

import com.norterix.rm.RMTestSupport;
import com.norterix.rm.backend.dao.BulkLoadDAO;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.interfaces.local.BulkLoadLocal;
import com.norterix.rm.common.interfaces.local.RMFileUploadLocal;

/**
 * The bulk load from CSV files: upload through rm.FileUploadEJB, rm.BulkLoadEJB.insertFile, and
 * the ValidateFileUpload job the scheduler runs. The data set is data/bulkload-*.csv (clean), and
 * data/bulkload-bad-*.csv holds bad lines of each kind ValidateData reports.
 */
public class BulkLoadFileTest extends RMTestSupport {

	/** operation code (file type) and the name of its data set file */
	private static final Object[][] FILES = { { 0, "ou" }, { 1, "users" }, { 2, "apps" }, { 3, "ents" },
			{ 34, "enthier" }, { 4, "assigns" } };

	/** assignments of a person code to an entitlement name */
	private static final String ASSIGNMENT = "select count(*) from " + RM + ".rm_upl_assignment a join " + RM
			+ ".rm_upl_person p on p.id = a.person join " + RM + ".rm_upl_entitlement e on e.id = a.entitlement"
			+ " where p.code = ? and e.name = ?";

	@Test
	public void loadsTheUploadedFiles() throws Exception {
		// false uploads only the clean files, so the assignment discard counter checked below must
		// read 0.
		bulkLoad(false);

		// The state parameter is stored as text, so the enum's value is turned into a String
		// before the comparison.
		assertEquals(String.valueOf(Status.COMPLETE.getValue()), param(100, "BUL_030_STATE"));
		// the root (id 1) takes the first row with no parent; the others hang below it
		assertEquals(4, count("select count(*) from " + RM + ".rm_upl_org_unit"));
		assertEquals("Acme Group", rows("select name from " + RM + ".rm_upl_org_unit where id = 1").get(0)[0]);
		// DEV's parent must be IT, so the parent column of the file must be kept rather than every
		// unit being hung directly on the root.
		assertEquals("IT", rows("select p.code from " + RM + ".rm_upl_org_unit o join " + RM
				+ ".rm_upl_org_unit p on p.id = o.parent where o.code = 'DEV'").get(0)[0]);
		// closure table: DEV is 2 below the root
		assertEquals(2, count("select distance from " + RM + ".rm_upl_org_unit_hier h join " + RM
				+ ".rm_upl_org_unit c on c.id = h.child where h.parent = 1 and c.code = 'DEV'"));
		assertEquals(4, count("select count(*) from " + RM + ".rm_upl_person"));
		assertEquals("Rome", rows("select attr0 from " + RM + ".rm_upl_person where code = 'u2'").get(0)[0]);
		assertEquals(2, count("select count(*) from " + RM + ".rm_upl_application where id <> 1"));
		assertEquals(5, count("select count(*) from " + RM + ".rm_upl_entitlement"));
		assertEquals(2, count("select count(*) from " + RM + ".rm_upl_entitlement_hier"));
		// u1 holds CRM_Read directly and through SalesRep > CRM_User: the direct one is redundant
		assertEquals(1, count("select count(*) from " + RM + ".rm_upl_assignment_disc"));
		// inherited_from joins the role name with two type words using '|', the same form
		// RMAssignmentTest writes through modify.
		assertEquals("SalesRep|JOB_ROLE|JOB_ROLE_APPLICATION", rows("select d.inherited_from from " + RM + ".rm_upl_assignment_disc d").get(0)[0]);
		assertEquals(1, count(ASSIGNMENT + " and a.inherited_from is not null", "u1", "CRM_User"));
		assertEquals(1, count(ASSIGNMENT + " and a.inherited_from is null", "u4", "CRM_Read"));
		// Parameters of type 101 hold the per-file row and discard counters, and type 100 the
		// load's state; all of them are compared as strings.
		assertEquals("4", param(101, "BUL_300_USR_ROW"));
		assertEquals("0", param(101, "BUL_750_ASS_ROW_DIS"));
	}

	@Test
	public void discardsAndCountsBadLines() throws Exception {
		bulkLoad(true);

		assertEquals(String.valueOf(Status.COMPLETE.getValue()), param(100, "BUL_030_STATE"));
		// too few columns, repeated key
		assertEquals("2", param(101, "BUL_250_OUS_ROW_DIS"));
		// unknown org unit, repeated key, too many
		assertEquals("3", param(101, "BUL_350_USR_ROW_DIS"));
		// repeated key, number format
		assertEquals("2", param(101, "BUL_450_APP_ROW_DIS"));
		// unknown application, repeated key, type error, business role with an application
		assertEquals("4", param(101, "BUL_550_ENT_ROW_DIS"));
		// permission as parent, child type above the parent's, unknown child
		assertEquals("3", param(101, "BUL_650_EHI_ROW_DIS"));
		// unknown user, repeated key, unknown entitlement
		assertEquals("3", param(101, "BUL_750_ASS_ROW_DIS"));
		// only the good lines are loaded
		assertEquals(4, count("select count(*) from " + RM + ".rm_upl_org_unit"));
		// The bad lines only add to the discard counters: the table counts must equal those of the
		// clean load, that is 4, 4, 5 and 2.
		assertEquals(4, count("select count(*) from " + RM + ".rm_upl_person"));
		assertEquals(5, count("select count(*) from " + RM + ".rm_upl_entitlement"));
		assertEquals(2, count("select count(*) from " + RM + ".rm_upl_entitlement_hier"));
	}

	@Test
	public void refusesAFileNameOutsideTheUploadFolder() throws Exception {
		RMFileUploadLocal upload = ejb(RMFileUploadLocal.class);
		try {
			// A name containing .. is refused with an IOException carrying the exact message
			// checked below.
			upload.initUpload("../x.csv", 1);
			fail("a name leaving the folder was accepted");
		} catch (IOException e) {
			assertEquals("Invalid file name: ../x.csv", e.getMessage());
		}
		// The same relative name is resolved against the folder of operation 1 to show that no
		// file was written outside it.
		assertFalse(new File(BulkLoadDAO.getPathDir(1), "../x.csv").exists());
	}

	/** uploads the data set (with its bad lines when asked), queues the load and runs it */
	private static void bulkLoad(boolean withBadLines) throws Exception {
		// insertFile receives both maps keyed by operation code, so each file's name and its
		// separator sit under the same key.
		HashMap<Integer, String> names = new HashMap<Integer, String>();
		HashMap<Integer, String> separators = new HashMap<Integer, String>();
		for (Object[] f : FILES) {
			int op = (Integer) f[0];
			// With bad lines, those lines follow the clean ones in the same file; otherwise an
			// empty array leaves the clean data unchanged.
			byte[] data = concat(resource("data/bulkload-" + f[1] + ".csv"),
					withBadLines ? resource("data/bulkload-bad-" + f[1] + ".csv") : new byte[0]);
			String name = "bulkload-" + f[1] + ".csv";
			// initUpload must come before writeAndClose on the same instance, and the bean is
			// looked up again for every file.
			RMFileUploadLocal upload = ejb(RMFileUploadLocal.class);
			upload.initUpload(name, op);
			upload.writeAndClose(data, 0, data.length);
			// This confirms the whole array landed in the folder of this operation code, under the
			// given name, before the load is queued.
			assertTrue(new File(BulkLoadDAO.getPathDir(op), name).isFile());
			names.put(op, name);
			separators.put(op, ";");
		}
		ejb(BulkLoadLocal.class).insertFile(names, separators, TOKEN, REALM);
		// insertFile only queues the work: the state stays IN_PROGRESS until runJobs executes the
		// queued job.
		assertEquals(String.valueOf(Status.IN_PROGRESS.getValue()), param(100, "BUL_030_STATE"));
		runJobs();
	}

	private static byte[] resource(String name) throws IOException {
		try (InputStream in = BulkLoadFileTest.class.getClassLoader().getResourceAsStream(name)) {
			// getResourceAsStream returns null for a missing resource, so a misnamed data file
			// surfaces here as a NullPointerException.
			return in.readAllBytes();
		}
	}

	private static byte[] concat(byte[] a, byte[] b) {
		// ByteArrayOutputStream.write(byte[], int, int) throws no IOException, so joining the two
		// arrays needs no error handling.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(a, 0, a.length);
		out.write(b, 0, b.length);
		return out.toByteArray();
	}
}
