package com.engiweb.toolkit.common;

/**
 * Stand-in for the host platform's application exception: the checked exception every business
 * method of the EJBs declares, carrying a numeric error code that travels to remote clients (the
 * remote stubs read it by value under IDL:com/engiweb/toolkit/common/BackendEx:1.0).
 */
public class BackendException extends Exception {

	private static final long serialVersionUID = 1L;

	/** the error code, 0 when none was given */
	private int code;

	public BackendException() {
		super();
	}

	public BackendException(int code) {
		super("error " + code);
		this.code = code;
	}

	public BackendException(int code, String message) {
		super(message);
		this.code = code;
	}

	public BackendException(String message) {
		super(message);
	}

	/** @return the error code the exception was created with (0 when none) */
	public int getCode() {
		return code;
	}
}
