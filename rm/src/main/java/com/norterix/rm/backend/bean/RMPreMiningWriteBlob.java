/*
 * Holds the same record fields as the plain pre-mining bean, plus a byte array kept in an encoded
 * form. zipAndSetBlobHash writes the given array through Java object serialization wrapped in a
 * GZIP stream into memory and stores the resulting bytes. unzipAndGetBlobHash reverses those steps
 * to return the original array. setBlobHash and getBlobHash store and return the encoded bytes
 * unchanged, so the field holds whatever was written last, and bytes passed to setBlobHash decode
 * only if they were produced by the same GZIP-plus-serialization encoding. Both encoding methods
 * print exceptions and carry on instead of throwing.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.engiweb.pm.entity.Bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RMPreMiningWriteBlob extends Bean implements Serializable {
	/**
	 * Fixed stream version for Java serialization; changing it breaks deserialization of instances
	 * written earlier.
	 */
	private static final long serialVersionUID = -434354309130135654L;
	
	/**
	 * Static constant, so it is not part of any instance's serialized state.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"+
	"5725-T18\n"+
	"(C)Copyright Example Vendor Ltd. 2014-2016.\n"+
	"US Government Users Restricted Rights - Use, duplication or\n"+
	"disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.\n\n";
	
	/**
	 * After zipAndSetBlobHash this holds GZIP-compressed serialized bytes, not the caller's array.
	 * After setBlobHash it holds exactly the array passed in.
	 */
	private byte[] blobHash;

	/**
	 * As in the plain bean, each id and its object are independent fields that callers must keep
	 * consistent.
	 */
	private Long requestId;
	private RMRequest request;
	private Integer type;
	private Long orgUnitId;
	private RMOrgUnit orgUnit;
	private Long applicationId;
	private RMApplication application;
	private Integer entitlementType;
	
	/**
	 * Boxed so that null (unset) is distinct from 0.0.
	 */
	private Double minability;
	private Integer personCnt;
	private Integer entitlementCnt;
	private Integer assignmentCnt;
	
	private String personAttr0;
	private String personAttr1;
	private String personAttr2;
	private String personAttr3;
	private String personAttr4;
	private String personAttr5;
	private String personAttr6;
	private String personAttr7;
	private String personAttr8;
	private String personAttr9;
	
	private String entitlementAttr0;
	private String entitlementAttr1;
	private String entitlementAttr2;
	private String entitlementAttr3;
	private String entitlementAttr4;
	private String entitlementAttr5;
	private String entitlementAttr6;
	private String entitlementAttr7;
	private String entitlementAttr8;
	private String entitlementAttr9;
	
	/**
	 * Boxed Integer with values not interpreted here; null means unset.
	 */
	private Integer orgUnitHierSearch;

	public Integer getType() {
		return type;
	}
	
	public void setType(Integer type) {
		this.type = type;
	}
	
	public Long getOrgUnitId() {
		return orgUnitId;
	}
	
	public void setOrgUnitId(Long orgUnitId) {
		this.orgUnitId = orgUnitId;
	}
	
	public RMOrgUnit getOrgUnit() {
		return orgUnit;
	}
	
	public void setOrgUnit(RMOrgUnit orgUnit) {
		this.orgUnit = orgUnit;
	}
	
	public Long getApplicationId() {
		return applicationId;
	}
	
	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
	}
	
	public RMApplication getApplication() {
		return application;
	}
	
	public void setApplication(RMApplication application) {
		this.application = application;
	}
	
	public Double getMinability() {
		return minability;
	}
	
	public void setMinability(Double minability) {
		this.minability = minability;
	}
	
	public Integer getPersonCnt() {
		return personCnt;
	}
	
	public void setPersonCnt(Integer personCnt) {
		this.personCnt = personCnt;
	}
	
	public Integer getEntitlementCnt() {
		return entitlementCnt;
	}
	
	public void setEntitlementCnt(Integer entitlementCnt) {
		this.entitlementCnt = entitlementCnt;
	}
	
	public Integer getAssignmentCnt() {
		return assignmentCnt;
	}
	
	public void setAssignmentCnt(Integer assignmentCnt) {
		this.assignmentCnt = assignmentCnt;
	}
	
	public String getPersonAttr0() {
		return personAttr0;
	}

	public void setPersonAttr0(String personAttr0) {
		this.personAttr0 = personAttr0;
	}

	public String getPersonAttr1() {
		return personAttr1;
	}

	public void setPersonAttr1(String personAttr1) {
		this.personAttr1 = personAttr1;
	}

	public String getPersonAttr2() {
		return personAttr2;
	}

	public void setPersonAttr2(String personAttr2) {
		this.personAttr2 = personAttr2;
	}

	public String getPersonAttr3() {
		return personAttr3;
	}

	public void setPersonAttr3(String personAttr3) {
		this.personAttr3 = personAttr3;
	}

	public String getPersonAttr4() {
		return personAttr4;
	}

	public void setPersonAttr4(String personAttr4) {
		this.personAttr4 = personAttr4;
	}

	public String getPersonAttr5() {
		return personAttr5;
	}

	public void setPersonAttr5(String personAttr5) {
		this.personAttr5 = personAttr5;
	}

	public String getPersonAttr6() {
		return personAttr6;
	}

	public void setPersonAttr6(String personAttr6) {
		this.personAttr6 = personAttr6;
	}

	public String getPersonAttr7() {
		return personAttr7;
	}

	public void setPersonAttr7(String personAttr7) {
		this.personAttr7 = personAttr7;
	}

	public String getPersonAttr8() {
		return personAttr8;
	}

	public void setPersonAttr8(String personAttr8) {
		this.personAttr8 = personAttr8;
	}

	public String getPersonAttr9() {
		return personAttr9;
	}

	public void setPersonAttr9(String personAttr9) {
		this.personAttr9 = personAttr9;
	}

	public Integer getOrgUnitHierSearch() {
		return orgUnitHierSearch;
	}

	public void setOrgUnitHierSearch(Integer orgUnitHierSearch) {
		this.orgUnitHierSearch = orgUnitHierSearch;
	}

	public Long getRequestId() {
		return requestId;
	}
	
	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}
	
	public RMRequest getRequest() {
		return request;
	}
	
	public void setRequest(RMRequest request) {
		this.request = request;
	}

	public String getEntitlementAttr0() {
		return entitlementAttr0;
	}

	public void setEntitlementAttr0(String entitlementAttr0) {
		this.entitlementAttr0 = entitlementAttr0;
	}

	public String getEntitlementAttr1() {
		return entitlementAttr1;
	}

	public void setEntitlementAttr1(String entitlementAttr1) {
		this.entitlementAttr1 = entitlementAttr1;
	}

	public String getEntitlementAttr2() {
		return entitlementAttr2;
	}

	public void setEntitlementAttr2(String entitlementAttr2) {
		this.entitlementAttr2 = entitlementAttr2;
	}

	public String getEntitlementAttr3() {
		return entitlementAttr3;
	}

	public void setEntitlementAttr3(String entitlementAttr3) {
		this.entitlementAttr3 = entitlementAttr3;
	}

	public String getEntitlementAttr4() {
		return entitlementAttr4;
	}

	public void setEntitlementAttr4(String entitlementAttr4) {
		this.entitlementAttr4 = entitlementAttr4;
	}

	public String getEntitlementAttr5() {
		return entitlementAttr5;
	}

	public void setEntitlementAttr5(String entitlementAttr5) {
		this.entitlementAttr5 = entitlementAttr5;
	}

	public String getEntitlementAttr6() {
		return entitlementAttr6;
	}

	public void setEntitlementAttr6(String entitlementAttr6) {
		this.entitlementAttr6 = entitlementAttr6;
	}

	public String getEntitlementAttr7() {
		return entitlementAttr7;
	}

	public void setEntitlementAttr7(String entitlementAttr7) {
		this.entitlementAttr7 = entitlementAttr7;
	}

	public String getEntitlementAttr8() {
		return entitlementAttr8;
	}

	public void setEntitlementAttr8(String entitlementAttr8) {
		this.entitlementAttr8 = entitlementAttr8;
	}

	public String getEntitlementAttr9() {
		return entitlementAttr9;
	}

	public void setEntitlementAttr9(String entitlementAttr9) {
		this.entitlementAttr9 = entitlementAttr9;
	}

	public Integer getEntitlementType() {
		return entitlementType;
	}

	public void setEntitlementType(Integer entitlementType) {
		this.entitlementType = entitlementType;
	}

	/**
	 * Builds three nested streams: object serialization writes into GZIP compression, which writes
	 * into an in-memory buffer. A null argument is serialized as a null marker, so the field still
	 * gets non-null encoded bytes, and unzipAndGetBlobHash later yields null for them. If an
	 * IOException occurs, the field keeps its previous value.
	 */
	public void zipAndSetBlobHash(byte[] blobHash) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			GZIPOutputStream zip = new GZIPOutputStream(baos);
			ObjectOutputStream oos = new ObjectOutputStream(zip);
			// The serialized form holds the array's class descriptor, its length and its bytes, so
			// decoding restores an array of the same length.
			oos.writeObject(blobHash);
			// finish writes the remaining compressed data and the GZIP trailer into the buffer
			// without closing it. Reading toByteArray before this call would give truncated data
			// that GZIPInputStream cannot fully read.
			zip.finish();
			this.blobHash = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null in three cases: the field is null, the encoded object was null, or decoding
	 * fails. A failure can come from bytes stored through setBlobHash that lack the GZIP header (a
	 * ZipException) or from a serialized object of another type (a ClassCastException); both are
	 * caught, printed and turned into null.
	 */
	public byte[] unzipAndGetBlobHash() {
		if (blobHash == null)
			return null;
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(blobHash);
			GZIPInputStream zip = new GZIPInputStream(bais);
			ObjectInputStream ois = new ObjectInputStream(zip);
			// The cast fails if the stream holds anything other than a byte array; the catch of
			// Exception below handles that.
			return (byte[]) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Stores the reference without encoding or copying, so later changes to the caller's array
	 * show up in this field.
	 */
	public void setBlobHash(byte[] blobHash) {
		this.blobHash = blobHash;
	}

	/**
	 * Returns the stored encoded bytes as they are; use unzipAndGetBlobHash to get the original
	 * array back.
	 */
	public byte[] getBlobHash() {
		return blobHash;
	}
}
