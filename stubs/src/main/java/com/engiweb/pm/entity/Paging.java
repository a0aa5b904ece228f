package com.engiweb.pm.entity;

import java.io.Serializable;

/**
 * Stand-in for the host platform's page request of a paged search. A client gives the page size and
 * the page it wants (0 the first); {@link com.engiweb.pm.dao.CmdHome#findByCriteria(Object, Paging)}
 * sets the total count of matching rows and returns the object as element 0 of its result.
 */
public class Paging implements Serializable {

	private static final long serialVersionUID = 1L;

	/** rows per page; 0 or less means no limit */
	private int pageSize;

	/** the page asked for, 0 the first */
	private int page;

	/** how many rows match the search, set by the paged search */
	private long count;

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

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/** @return the number of rows that match the search (all pages) */
	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}
}
