package com.engiweb.profilemanager.common.enumerations;

/**
 * Stand-in for the identity store's entitlement types, by the code the AGC schema stores in
 * Entitlement.int_type; an external role is a permission (1) of external type 4, reported as -4.
 */
public enum EntitlementType {

	PERMISSION(1L), IT_ROLE(2L), BUSINESS_ROLE(3L), EXTERNAL_ROLE(-4L);

	/** boxed once through Long.valueOf, so small codes are the cached instances */
	private final Long code;

	EntitlementType(Long code) {
		this.code = code;
	}

	public Long getCode() {
		return code;
	}

	/** @return the type of that code, or null when there is none */
	public static EntitlementType get(long code) {
		for (EntitlementType t : values())
			if (t.code.longValue() == code)
				return t;
		return null;
	}
}
