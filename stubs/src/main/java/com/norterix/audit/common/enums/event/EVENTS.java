package com.norterix.audit.common.enums.event;

/**
 * Stand-in for the host platform's audit event names (spelt as the code calls them).
 */
public enum EVENTS {

	/** a candidate role released (marked) for export */
	REALEASE
}
