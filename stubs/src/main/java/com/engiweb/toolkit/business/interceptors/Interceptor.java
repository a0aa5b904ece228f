package com.engiweb.toolkit.business.interceptors;

import java.lang.reflect.Method;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import com.engiweb.toolkit.business.EJB;

/**
 * Stand-in for the host platform's first interceptor of every session bean: before the business
 * method it hands the bean the caller, taken from the call's last two String arguments
 * (token, realm), so that getReadToken() and dbUser are set.
 */
public class Interceptor {

	@AroundInvoke
	public Object setCaller(InvocationContext ctx) throws Exception {
		String[] caller = caller(ctx);
		if (caller != null && ctx.getTarget() instanceof EJB)
			((EJB) ctx.getTarget()).setCaller(caller[0], caller[1]);
		return ctx.proceed();
	}

	/** @return {token, realm}: the last two arguments when the method declares them as String, else null */
	static String[] caller(InvocationContext ctx) {
		Method m = ctx.getMethod();
		Class<?>[] types = m.getParameterTypes();
		int n = types.length;
		if (n < 2 || types[n - 2] != String.class || types[n - 1] != String.class)
			return null;
		Object[] args = ctx.getParameters();
		return new String[] { (String) args[n - 2], (String) args[n - 1] };
	}
}
