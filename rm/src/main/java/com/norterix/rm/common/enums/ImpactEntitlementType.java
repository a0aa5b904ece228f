/*
 * Gives each impact row type a fixed Integer, read back through getValue. Unlike ExportStatus it
 * has no reverse lookup, so turning a stored number back into a constant is left to callers.
 */
package com.norterix.rm.common.enums;

/**
 * Type of an entitlement, permission or removable row of an impact analysis (type columns). A new
 * removable row is written with type 0 where a found one is set NORMAL, so NORMAL is 0; the code
 * pins no number for the others: REMOVE 1, INCONSISTENT 2.
 */
public enum ImpactEntitlementType
{
	NORMAL(0),
	/**
	 * Taken out of the role.
	 */
	REMOVE(1),
	/**
	 * Not found, or not complete, in the identity store.
	 */
	INCONSISTENT(2);

	private final Integer value;

	private ImpactEntitlementType(Integer value)
	{
		this.value = value;
	}

	public Integer getValue()
	{
		return value;
	}

}
