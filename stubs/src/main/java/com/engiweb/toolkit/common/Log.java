package com.engiweb.toolkit.common;

import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;
import com.engiweb.toolkit.common.enums.IdeasApplications;

/**
 * Stand-in for the host platform's logger source: one logger per (application, database user),
 * named "&lt;application&gt;.&lt;dbUser&gt;" (or the application alone when dbUser is null).
 */
public class Log {

	private Log() {
	}

	/** @return the logger of the application's schema dbUser; never null */
	public static ILogger getLog(String dbUser, IdeasApplications application) {
		String name = application == null ? "host" : application.getName();
		return Logger.getImpl(dbUser == null ? name : name + "." + dbUser);
	}
}
