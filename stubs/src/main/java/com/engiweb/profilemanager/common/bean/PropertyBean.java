package com.engiweb.profilemanager.common.bean;

import com.engiweb.toolkit.common.FrontendBean;

/**
 * Stand-in for the identity store's search options bean, passed to IApplicationDirect.find. The
 * callers pass it empty and the stand-in reads no option from it.
 */
public class PropertyBean extends FrontendBean {

	private static final long serialVersionUID = 1L;
}
