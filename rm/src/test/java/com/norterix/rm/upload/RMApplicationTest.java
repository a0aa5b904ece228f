/*
 * One test runs the calls in the order they depend on: the insert returns the bean whose id the
 * rename and the delete by id use, and the listing checks the rename before both rows are removed
 * again.
 */
package com.norterix.rm.upload;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean;
import com.norterix.rm.common.interfaces.remote.upload.RMApplicationRemote;

/**
 * Applications (rm.ApplicationEJB) through the container: insert, find by name order, rename,
 * delete by name and by id. The error codes are in {@link RMEntitlementTest}.
 */
public class RMApplicationTest extends RMTestSupport {

	private static RMApplicationBean app(Long id, String name) {
		RMApplicationBean b = new RMApplicationBean();
		b.setId(id);
		b.setName(name);
		return b;
	}

	@Test
	public void maintain() throws Exception {
		RMApplicationRemote ejb = ejb(RMApplicationRemote.class);
		RMApplicationBean crm = ejb.insert(app(null, "CRM"), TOKEN, REALM);
		ejb.insert(app(null, "ADMIN"), TOKEN, REALM);
		ejb.modify(app(crm.getId(), "BILLING"), TOKEN, REALM);
		StringBuilder names = new StringBuilder();
		for (RMApplicationBean b : ejb.find(null, null, TOKEN, REALM))
			names.append(b.getName()).append(' ');
		// JOB_ROLE_APPLICATION is not inserted here, so the test expects it to be there before it
		// runs, and the single row counted after the deletes is that one.
		assertEquals("ADMIN BILLING JOB_ROLE_APPLICATION", names.toString().trim());

		ejb.delete(app(null, "ADMIN"), TOKEN, REALM);
		ejb.delete(app(crm.getId(), "BILLING"), TOKEN, REALM);
		assertEquals(1, count("select count(*) from " + RM + ".rm_upl_application"));
	}
}
