package com.engiweb.toolkit.business.interceptors;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the host platform's right check of a business method: AuthInterceptor lets only
 * callers holding every right named in auths (e.g. "RC/FIND_ROLE_CONSTRUCTOR") through.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AuthorizedBy {

	String[] auths();
}
