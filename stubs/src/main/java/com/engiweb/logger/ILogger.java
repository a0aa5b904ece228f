package com.engiweb.logger;

/**
 * Stand-in for the host platform's logger interface, as the DAOs, EJBs and jobs call it.
 */
public interface ILogger {

	void debug(Object msg);

	void info(Object msg);

	void warn(Object msg, Throwable t);

	/** logs msg; when msg is a Throwable its stack trace too */
	void error(Object msg);

	void error(Object msg, Throwable t);
}
