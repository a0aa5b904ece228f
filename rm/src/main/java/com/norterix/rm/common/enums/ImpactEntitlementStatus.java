/*
 * Three plain constants with no value field. Renaming one changes the name written for it.
 */
package com.norterix.rm.common.enums;

/**
 * Outcome of looking up an impact row's entitlement or person in the identity store. The impact
 * beans store it by name, so it has no number.
 */
public enum ImpactEntitlementStatus
{
	FOUND, NOT_FOUND, MULTIPLE;
}
