package com.norterix.audit.interceptors.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.norterix.audit.common.enums.event.EVENTS;
import com.norterix.audit.interceptors.annotations.enums.AuditSigns;

/**
 * Stand-in for the host platform's audit mark of a business method: AuditInterceptor records the
 * event with the arguments chosen by TARGET, WHAT and OTHER.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Audit {

	AuditSigns TARGET();

	AuditSigns WHAT();

	AuditSigns OTHER();

	IdeasApplications APPLICATION();

	EVENTS EVENT();
}
