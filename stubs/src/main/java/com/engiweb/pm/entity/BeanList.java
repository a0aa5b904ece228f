package com.engiweb.pm.entity;

import java.util.ArrayList;

/**
 * Stand-in for the host platform's list of beans that travels between client and server: an
 * ordered, serializable list that also carries the {@link Paging} of the search it came from.
 */
public class BeanList<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;

	/** the page information of the search, or null */
	private Paging paging;

	public BeanList() {
	}

	public Paging getPaging() {
		return paging;
	}

	public void setPaging(Paging paging) {
		this.paging = paging;
	}
}
