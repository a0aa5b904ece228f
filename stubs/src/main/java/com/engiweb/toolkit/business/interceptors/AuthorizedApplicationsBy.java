package com.engiweb.toolkit.business.interceptors;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.engiweb.toolkit.common.enums.IdeasApplications;

/**
 * Stand-in for the host platform's application check of a bean: AuthInterceptor lets only callers
 * allowed one of these applications through.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AuthorizedApplicationsBy {

	IdeasApplications[] applications();
}
