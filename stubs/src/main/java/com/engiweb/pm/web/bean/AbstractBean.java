package com.engiweb.pm.web.bean;

import java.io.Serializable;

/**
 * Stand-in for the host platform's base class of the frontend beans, the serializable value
 * objects that travel between client and server and that {@link ABConverter} turns into persistent
 * beans and back.
 */
public abstract class AbstractBean implements Serializable {

	private static final long serialVersionUID = 1L;
}
