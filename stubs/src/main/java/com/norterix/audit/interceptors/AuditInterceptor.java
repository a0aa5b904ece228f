package com.norterix.audit.interceptors;

import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;

import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;
import com.engiweb.toolkit.business.EJB;
import com.engiweb.toolkit.business.Token;
import com.engiweb.toolkit.common.FrontendBean;
import com.norterix.audit.interceptors.annotations.Audit;

/**
 * Stand-in for the host platform's audit trail: for a method marked {@link Audit} it writes one
 * record through the logger "audit" after the call: event, application, user, method, the
 * arguments chosen by TARGET, WHAT and OTHER, and the outcome (OK, or the exception).
 */
public class AuditInterceptor {

	private static final ILogger AUDIT = Logger.getImpl("audit");

	@AroundInvoke
	public Object audit(InvocationContext ctx) throws Exception {
		Audit a = ctx.getMethod().getAnnotation(Audit.class);
		if (a == null)
			return ctx.proceed();
		String outcome = "OK";
		try {
			return ctx.proceed();
		} catch (Exception e) {
			outcome = "FAILED " + e;
			throw e;
		} finally {
			Token t = ctx.getTarget() instanceof EJB ? ((EJB) ctx.getTarget()).getReadToken() : null;
			Object[] args = ctx.getParameters();
			AUDIT.info("event=" + a.EVENT() + " application=" + a.APPLICATION().getName()
					+ " user=" + (t == null ? null : t.getLastModUser()) + " method=" + ctx.getMethod().getName()
					+ " target=" + describe(a.TARGET().pick(args)) + " what=" + describe(a.WHAT().pick(args))
					+ " other=" + describe(a.OTHER().pick(args)) + " outcome=" + outcome);
		}
	}

	/** a frontend bean is named by its class and id, anything else by its string form */
	private static String describe(Object o) {
		if (o instanceof FrontendBean) {
			Object id;
			try {
				id = ((FrontendBean) o).getAttribute("id");
			} catch (RuntimeException e) {
				id = "?";
			}
			return o.getClass().getSimpleName() + "#" + id;
		}
		return String.valueOf(o);
	}
}
