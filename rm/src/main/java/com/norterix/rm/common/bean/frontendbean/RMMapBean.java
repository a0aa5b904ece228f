/*
 * Holds the data for a mining view: an Integer-keyed object map, two InputData sets, a
 * User-by-Permission matrix and a PairExtraSet over the same types. These sit on top of the id,
 * state and lazily created maps inherited from RMFrontendBean. Each setter keeps the reference it
 * is given and each getter returns that reference, with no copying or checks, so callers share the
 * objects.
 */
package com.norterix.rm.common.bean.frontendbean;

import com.norterix.set.extras.PairExtraSet;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.visualmining.Matrix;

import java.util.HashMap;

public class RMMapBean extends RMFrontendBean {
	
	private static final long serialVersionUID = 5458455104942383571L;

	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + "5725-T18\n"
			+ "(C)Copyright IBM Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + "\n";

	/**
	 * Values are untyped Objects, so readers must cast what they take out.
	 */
	private HashMap<Integer, Object> blobHash;
	
	private InputData inputData;
	
	/**
	 * dataCampaign and psCampaign are held apart from inputData and matrix; nothing in this class
	 * links or syncs them.
	 */
	private InputData dataCampaign;
	
	private Matrix<User, Permission> matrix;
	
	private PairExtraSet<User, Permission> psCampaign;

	public HashMap<Integer, Object> getBlobHash() {
		return blobHash;
	}

	public void setBlobHash(HashMap<Integer, Object> blobH) {
		this.blobHash = blobH;
	}

	public InputData getInputData() {
		return inputData;
	}

	public void setInputData(InputData inputData) {
		this.inputData = inputData;
	}

	public Matrix<User, Permission> getMatrix() {
		return matrix;
	}

	public void setMatrix(Matrix<User, Permission> matrix) {
		this.matrix = matrix;
	}

	/**
	 * @return the dataCampaign
	 */
	public InputData getDataCampaign() {
		return dataCampaign;
	}

	/**
	 * @param dataCampaign the dataCampaign to set
	 */
	public void setDataCampaign(InputData dataCampaign) {
		this.dataCampaign = dataCampaign;
	}

	/**
	 * @return the psCampaign
	 */
	public PairExtraSet<User, Permission> getPsCampaign() {
		return psCampaign;
	}

	/**
	 * @param psCampaign the psCampaign to set
	 */
	public void setPsCampaign(PairExtraSet<User, Permission> psCampaign) {
		this.psCampaign = psCampaign;
	}

}
