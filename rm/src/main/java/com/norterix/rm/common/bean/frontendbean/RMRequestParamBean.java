/*
 * Plain holder for one request parameter: only getters and setters, with no checks, so any field
 * may be null, including the three that identify it.
 */
package com.norterix.rm.common.bean.frontendbean;

/**
 * One parameter of a request (RM_REQUEST_PARAM): the request it belongs to, its group (type), its
 * name and its value as text. Request, type and name together identify it.
 */
public class RMRequestParamBean extends RMFrontendBean {

	private static final long serialVersionUID = 2211993319624256917L;

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Without it, type and name alone can match parameters of several requests.
	 */
	private Integer requestId;
	private Integer type;
	private String name;
	/**
	 * Always text; the caller parses any number or flag it holds.
	 */
	private String value;

	public Integer getRequestId() {
		return requestId;
	}

	public void setRequestId(Integer requestId) {
		this.requestId = requestId;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
