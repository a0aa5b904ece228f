/*
 * Drives the parameter EJB through insert, ordered find, the attribute maps, modify and delete,
 * checking EJB results and a raw count of rm_param. Parameters are identified by type plus name:
 * type 5 rows make up the person attribute map and type 19 rows the entitlement map, as the
 * asserted sizes show. Both tests write to the same table.
 */
package com.norterix.rm.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;

import org.junit.Test;

import com.norterix.rm.RMTestSupport;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.interfaces.remote.RMParamRemote;

/**
 * RM parameters (rm.ParamEJB) through the container: insert, find ordered by type and name, the
 * attribute maps of types 5 and 19, modify, delete, and the insert error codes.
 */
public class RMParamTest extends RMTestSupport {

	/**
	 * Any field may be left null, which insertErrors uses to reach each validation code.
	 */
	private static RMParamBean param(Integer type, String name, String value) {
		RMParamBean b = new RMParamBean();
		b.setType(type);
		b.setName(name);
		b.setValue(value);
		return b;
	}

	@Test
	public void insertFindModifyDelete() throws Exception {
		RMParamRemote ejb = ejb(RMParamRemote.class);
		// Inserted out of order, so the find below proves sorting by type first (5 before 19,
		// numerically) and then by name.
		ejb.insert(param(19, "ATT_000_FLG_USAGE", "1"), TOKEN, REALM);
		ejb.insert(param(5, "ATT_010_FLG_USAGE", "0"), TOKEN, REALM);
		ejb.insert(param(5, "ATT_000_FLG_USAGE", "1"), TOKEN, REALM);

		StringBuilder order = new StringBuilder();
		for (RMParamBean b : ejb.find(null, null, TOKEN, REALM))
			order.append(b.getType()).append(b.getName()).append(' ');
		assertEquals("5ATT_000_FLG_USAGE 5ATT_010_FLG_USAGE 19ATT_000_FLG_USAGE ", order.toString());
		// Keyed by parameter name and holding only the two type 5 rows; the single type 19 row is
		// the one entry of the entitlement map.
		HashMap<String, RMParamBean> persons = ejb.findPersonAttributeMap(TOKEN, REALM);
		assertEquals(2, persons.size());
		assertEquals("0", persons.get("ATT_010_FLG_USAGE").getValue());
		assertEquals(1, ejb.findEntitlementAttributeMap(TOKEN, REALM).size());

		ejb.modify(param(5, "ATT_010_FLG_USAGE", "1"), TOKEN, REALM);
		// Delete needs only type and name; the value is left null.
		ejb.delete(param(5, "ATT_000_FLG_USAGE", null), TOKEN, REALM);
		// A bean with only the type set gives the same name-keyed map, now after the modify and
		// the delete.
		persons = ejb.findAttributesMap(param(5, null, null), TOKEN, REALM);
		assertEquals("1", persons.get("ATT_010_FLG_USAGE").getValue());
		assertFalse(persons.containsKey("ATT_000_FLG_USAGE"));
		assertEquals(2, count("select count(*) from " + RM + ".rm_param"));
	}

	@Test
	public void insertErrors() throws Exception {
		RMParamRemote ejb = ejb(RMParamRemote.class);
		ejb.insert(param(5, "ATT_020_FLG_USAGE", "1"), TOKEN, REALM);
		// Each call breaks one rule: a null bean, a null type, a null name, and a type and name
		// pair that already exists, refused even with a different value.
		assertEquals(56201, code(() -> ejb.insert(null, TOKEN, REALM)));
		assertEquals(56203, code(() -> ejb.insert(param(null, "ATT_020_FLG_USAGE", "1"), TOKEN, REALM)));
		assertEquals(56204, code(() -> ejb.insert(param(5, null, "1"), TOKEN, REALM)));
		assertEquals(56205, code(() -> ejb.insert(param(5, "ATT_020_FLG_USAGE", "0"), TOKEN, REALM)));
	}
}
