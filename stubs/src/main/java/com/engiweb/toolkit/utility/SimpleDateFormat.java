package com.engiweb.toolkit.utility;

/**
 * Stand-in for the host platform's date format of fixed patterns.
 */
public class SimpleDateFormat extends java.text.SimpleDateFormat {

	private static final long serialVersionUID = 1L;

	/** the fixed patterns */
	public enum DatePattern {

		/** day, month, year, hours, minutes and seconds: dd/MM/yyyy HH:mm:ss */
		DATE_AND_TIME_SECONDS("dd/MM/yyyy HH:mm:ss");

		private final String pattern;

		DatePattern(String pattern) {
			this.pattern = pattern;
		}
	}

	public SimpleDateFormat(DatePattern pattern) {
		super(pattern.pattern);
	}
}
