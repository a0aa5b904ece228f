package com.engiweb.toolkit.business;

import java.io.Serializable;

/**
 * Stand-in for the host platform's security token of a call, as EJB.getReadToken() answers it.
 * The sign-in stand-in takes the token a client passes as the user's name.
 */
public class Token implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String user;

	public Token(String user) {
		this.user = user;
	}

	/** @return the name of the calling user, recorded as "last modified by" */
	public String getLastModUser() {
		return user;
	}
}
