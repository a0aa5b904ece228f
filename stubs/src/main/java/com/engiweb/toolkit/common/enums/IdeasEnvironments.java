package com.engiweb.toolkit.common.enums;

import java.io.File;

import stubs.host.Settings;

/**
 * Stand-in for the host platform's installation variables. IDEAS_HOME is the setting ideas.home,
 * or &lt;java.io.tmpdir&gt;/ideas when it is unset.
 */
public enum IdeasEnvironments {

	IDEAS_HOME("ideas.home");

	private final String key;

	IdeasEnvironments(String key) {
		this.key = key;
	}

	public String getValue() {
		return Settings.get(key, System.getProperty("java.io.tmpdir") + File.separator + "ideas");
	}
}
