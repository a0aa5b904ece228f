package com.engiweb.toolkit.common;

/**
 * Stand-in for the host platform's database error: a BackendException whose code names the
 * failed database operation (the callers use 701 and 703).
 */
public class DBMSException extends BackendException {

	private static final long serialVersionUID = 1L;

	public DBMSException(int code) {
		super(code);
	}
}
