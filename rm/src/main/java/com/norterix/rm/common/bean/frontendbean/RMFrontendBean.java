package com.norterix.rm.common.bean.frontendbean;

import com.engiweb.toolkit.common.FrontendBean;

import java.util.HashMap;

/**
 * Base bean that adds id and state. Its attribute maps are built on first use rather than at
 * construction.
 */
public class RMFrontendBean extends FrontendBean {

	private static final long serialVersionUID = -3789869245952489363L;

	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + "5725-T18\n"
			+ "(C)Copyright IBM Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + "\n";

	protected Long id;
	/**
	 * state field is used to store element state
	 */
	protected Long state;

	public RMFrontendBean() {
		super();
		// the maps are created lazily by the overrides below
		this.modifiedHM = null;
		this.findHM = null;

	}

	/**
	 * Returns the id.
	 * 
	 * @return Long
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id
	 *            The id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * state field is used to store element state
	 * 
	 * @return the state
	 */
	public Long getState() {
		return state;
	}

	/**
	 * state field is used to store element state
	 * 
	 * @param state
	 *            the state to set
	 */
	public void setState(Long state) {
		this.state = state;
	}

	@Override
	public int getFindAttribute(String name) {
		if (this.findHM == null) {
			this.findHM = new HashMap<>();
		}
		return super.getFindAttribute(name);
	}

	@Override
	public void setAttribute(String name, Object value, int find) {
		if (this.findHM == null) {
			this.findHM = new HashMap<>();
		}
		super.setAttribute(name, value, find);
	}

	@Override
	public boolean isModified(String name) {
		if (this.modifiedHM == null) {
			this.modifiedHM = new HashMap<>();
		}
		return super.isModified(name);
	}

	@Override
	public void setAttribute(String name, Object value) {
		if (this.modifiedHM == null) {
			this.modifiedHM = new HashMap<>();
		}
		super.setAttribute(name, value);
	}

	@Override
	public void setModified(String name, boolean modified) {
		if (this.modifiedHM == null) {
			this.modifiedHM = new HashMap<>();
		}
		super.setModified(name, modified);
	}

	@Override
	public void setNotModified() {
		if (this.modifiedHM == null) {
			this.modifiedHM = new HashMap<>();
		}
		super.setNotModified();
	}
}
