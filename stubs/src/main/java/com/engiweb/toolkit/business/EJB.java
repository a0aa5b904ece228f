package com.engiweb.toolkit.business;

import com.engiweb.logger.ILogger;
import com.engiweb.pm.web.bean.ABConverter;

/**
 * Stand-in for the host platform's base of session beans. The container's Interceptor hands it the
 * caller (setCaller) before each business method: the token becomes getReadToken(), and the realm
 * resolves dbUser through the bean's own setDbUser, then init(dbUser) runs.
 */
public abstract class EJB {

	/** schema of the bean's application in the caller's realm, set by setDbUser */
	protected String dbUser;

	/** token of the current call */
	private Token readToken;

	/** @return the token of the current call (null before the container set it) */
	public Token getReadToken() {
		return readToken;
	}

	/**
	 * Called by the container before the business method: records the caller's token (the user
	 * name), resolves dbUser for the realm and initialises the bean.
	 */
	public void setCaller(String token, String realm) {
		readToken = new Token(token);
		setDbUser(token, realm);
		init(dbUser);
	}

	public abstract void init(String dbUser);

	public abstract ILogger getLogger(String dbUser);

	public abstract String getApplication();

	/** resolves dbUser for the realm */
	public abstract void setDbUser(String token, String realmName);

	protected abstract ABConverter getConverter();
}
