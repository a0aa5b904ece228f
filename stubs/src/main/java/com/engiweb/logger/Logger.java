package com.engiweb.logger;

import java.util.logging.Level;

/**
 * Stand-in for the host platform's logger factory: an {@link ILogger} over java.util.logging.
 */
public class Logger implements ILogger {

	private final java.util.logging.Logger jul;

	private Logger(String name) {
		jul = java.util.logging.Logger.getLogger(name);
	}

	/** @return a logger named after the class */
	public static ILogger getImpl(Class<?> c) {
		return new Logger(c.getName());
	}

	/** @return a logger of the given name (used by the toolkit's Log) */
	public static ILogger getImpl(String name) {
		return new Logger(name);
	}

	public void debug(Object msg) {
		jul.log(Level.FINE, String.valueOf(msg));
	}

	public void info(Object msg) {
		jul.log(Level.INFO, String.valueOf(msg));
	}

	public void warn(Object msg, Throwable t) {
		jul.log(Level.WARNING, String.valueOf(msg), t);
	}

	public void error(Object msg) {
		if (msg instanceof Throwable)
			jul.log(Level.SEVERE, String.valueOf(msg), (Throwable) msg);
		else
			jul.log(Level.SEVERE, String.valueOf(msg));
	}

	public void error(Object msg, Throwable t) {
		jul.log(Level.SEVERE, String.valueOf(msg), t);
	}
}
