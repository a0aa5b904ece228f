package com.engiweb.toolkit.common.enums;

/**
 * Stand-in for the host platform's list of applications. The name keys the settings
 * (dbuser.&lt;name&gt;.&lt;realm&gt;, user.&lt;user&gt;.applications) and the session factories; the acronym
 * prefixes the rights ("RC/...").
 */
public enum IdeasApplications {

	ROLECONSTRUCTOR("RC"), ACCESSGOVERNANCECORE("AGC");

	private final String acronym;

	IdeasApplications(String acronym) {
		this.acronym = acronym;
	}

	/** @return the constant's name, e.g. "ROLECONSTRUCTOR" */
	public String getName() {
		return name();
	}

	public String getAcronym() {
		return acronym;
	}

	/** @return the application of that name (case ignored), or null when there is none */
	public static IdeasApplications get(String name) {
		for (IdeasApplications a : values())
			if (a.name().equalsIgnoreCase(name))
				return a;
		return null;
	}
}
