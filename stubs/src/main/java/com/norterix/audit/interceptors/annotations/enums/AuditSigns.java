package com.norterix.audit.interceptors.annotations.enums;

/**
 * Stand-in for the host platform's choice of the method argument an audit record names.
 */
public enum AuditSigns {

	/** nothing */
	NONE(-1),
	/** the first argument */
	FIRST(0);

	private final int index;

	AuditSigns(int index) {
		this.index = index;
	}

	/** @return the chosen argument of args, or null for NONE or when there is none */
	public Object pick(Object[] args) {
		return index < 0 || args == null || index >= args.length ? null : args[index];
	}
}
