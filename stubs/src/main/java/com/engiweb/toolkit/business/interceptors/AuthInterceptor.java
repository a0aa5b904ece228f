package com.engiweb.toolkit.business.interceptors;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import stubs.host.Settings;

/**
 * Stand-in for the host platform's sign-in check of every business call. The token is the user's
 * name; a user is known when the settings hold user.&lt;name&gt;.rights or
 * user.&lt;name&gt;.applications, and the realm must be one of the setting realms. The method's
 * {@link AuthorizedBy} rights must all be in user.&lt;name&gt;.rights and one of the class's
 * {@link AuthorizedApplicationsBy} applications in user.&lt;name&gt;.applications (comma-separated
 * lists). Refusals are BackendExceptions: 601 unknown user, 602 unknown realm, 603 right missing,
 * 604 application not allowed.
 */
public class AuthInterceptor {

	public static final int UNKNOWN_USER = 601;

	public static final int UNKNOWN_REALM = 602;

	public static final int RIGHT_MISSING = 603;

	public static final int APPLICATION_NOT_ALLOWED = 604;

	@AroundInvoke
	public Object check(InvocationContext ctx) throws Exception {
		String[] caller = Interceptor.caller(ctx);
		AuthorizedBy rights = ctx.getMethod().getAnnotation(AuthorizedBy.class);
		AuthorizedApplicationsBy apps = ctx.getTarget().getClass().getAnnotation(AuthorizedApplicationsBy.class);
		if (caller != null || rights != null || apps != null) {
			String user = caller == null ? null : caller[0];
			if (user == null || Settings.keys("user." + user + ".").isEmpty())
				throw new BackendException(UNKNOWN_USER, "unknown user " + user);
			if (!list("realms").contains(caller[1]))
				throw new BackendException(UNKNOWN_REALM, "unknown realm " + caller[1]);
			if (rights != null && !list("user." + user + ".rights").containsAll(Arrays.asList(rights.auths())))
				throw new BackendException(RIGHT_MISSING, "user " + user + " lacks " + Arrays.toString(rights.auths()));
			if (apps != null) {
				Set<String> allowed = list("user." + user + ".applications");
				boolean ok = false;
				for (IdeasApplications a : apps.applications())
					ok |= allowed.contains(a.getName());
				if (!ok)
					throw new BackendException(APPLICATION_NOT_ALLOWED, "user " + user + " may not use " + Arrays.toString(apps.applications()));
			}
		}
		return ctx.proceed();
	}

	/** @return the comma-separated values of the setting key */
	private static Set<String> list(String key) {
		Set<String> out = new HashSet<String>();
		for (String s : Settings.get(key, "").split(","))
			if (!s.trim().isEmpty())
				out.add(s.trim());
		return out;
	}
}
