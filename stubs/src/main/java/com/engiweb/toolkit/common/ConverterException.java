package com.engiweb.toolkit.common;

/**
 * Stand-in for the host platform's bean-conversion error; the code names it only in a throws
 * clause.
 */
public class ConverterException extends BackendException {

	private static final long serialVersionUID = 1L;
}
