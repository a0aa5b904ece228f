package com.engiweb.pm.entity;

import java.io.Serializable;

/**
 * Stand-in for the host platform's page request of a paged search: the first page of a page size.
 * {@link com.engiweb.pm.dao.CmdHome#findByCriteria(Object, Paging)} returns the object as element 0
 * of its result.
 */
public class Paging implements Serializable {

	private static final long serialVersionUID = 1L;

	/** rows per page; 0 or less means no limit */
	private int pageSize;

	/** a page without limit */
	public Paging() {
		this(0);
	}

	/** the first page of pageSize rows */
	public Paging(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}
}
