/*
 * Carries one pre-mining row: request, org unit and application references with their names,
 * counts of persons, entitlements, assignments and filters, ten person and ten entitlement
 * attribute slots, sorting hints and a blob. Nearly every member is a getter and setter pair that
 * stores the given value unchecked. The only logic is in zipAndSetBlobHash and
 * unzipAndGetBlobHash, which wrap a byte array in Java serialization plus GZIP compression.
 * getBlobHash and setBlobHash read and write the compressed form directly and skip that
 * conversion.
 */
package com.norterix.rm.common.bean.frontendbean;

import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class RMPreMiningBean extends RMFrontendBean {

	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + "5725-T18\n"
			+ "(C)Copyright IBM Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + "\n";

	private static final long serialVersionUID = 8822926320038037804L;

	/**
	 * The fields use boxed types throughout, so an unset field reads as null rather than zero.
	 */
	private Long requestId;

	private Integer type;

	private Long orgUnitId;

	private Long parentOrgUnitId;

	private String orgUnitName;

	private Long applicationId;

	private String applicationName;


	private Integer entitlementType;

	private Integer personCnt;

	private Integer entitlementCnt;

	private Integer assignmentCnt;

	/**
	 * Ten fixed person attribute slots, numbered 0 to 9, each with its own getter and setter;
	 * there is no indexed access, so a new slot needs a new field and accessor pair.
	 */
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

	/**
	 * Entitlement attributes use the same ten-slot layout as the person ones.
	 */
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

	private String name;

	private Long flgParentElements;

	/**
	 * This map is separate from the byte array blobHash declared further down; nothing in this
	 * class converts one into the other.
	 */
	private HashMap<Integer, Object> blobHashMap;

	private RMOrgUnitBean orgUnit;

	/**
	 * orderingField and ordering are only stored; no sorting is applied in this class.
	 */
	private String orderingField;

	private String ordering;
	
	private String clusterId;

	private Long filtersCnt;

	private Double minability;

	private Long distance;

	public Long getDistance() {
		return distance;
	}

	public void setDistance(Long distance) {
		this.distance = distance;
	}

	public String getClusterId() {
		return clusterId;
	}

	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}

	/**
	 * Declared among the methods, but handled like every other field.
	 */
	private Integer orgUnitHierSearch;

	public String getOrderingField() {
		return orderingField;
	}

	public void setOrderingField(String orderingField) {
		this.orderingField = orderingField;
	}

	public String getOrdering() {
		return ordering;
	}

	public void setOrdering(String ordering) {
		this.ordering = ordering;
	}

	public RMOrgUnitBean getOrgUnit() {
		return orgUnit;
	}

	public void setOrgUnit(RMOrgUnitBean orgUnit) {
		this.orgUnit = orgUnit;
	}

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

	public Long getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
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

	public String getOrgUnitName() {
		return orgUnitName;
	}

	public void setOrgUnitName(String orgUnitName) {
		this.orgUnitName = orgUnitName;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Long getFlgParentElements() {
		return flgParentElements;
	}

	public void setFlgParentElements(Long flgParentElements) {
		this.flgParentElements = flgParentElements;
	}

	public Long getParentOrgUnitId() {
		return parentOrgUnitId;
	}

	public void setParentOrgUnitId(Long parentOrgUnitId) {
		this.parentOrgUnitId = parentOrgUnitId;
	}

	public Long getFiltersCnt() {
		return filtersCnt;
	}

	public void setFiltersCnt(Long filtersCnt) {
		this.filtersCnt = filtersCnt;
	}

	public Double getMinability() {
		return minability;
	}

	public void setMinability(Double minability) {
		this.minability = minability;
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

	public HashMap<Integer, Object> getBlobHashMap() {
		return blobHashMap;
	}

	public void setBlobHashMap(HashMap<Integer, Object> blobHashMap) {
		this.blobHashMap = blobHashMap;
	}

	public Integer getEntitlementType() {
		return entitlementType;
	}

	public void setEntitlementType(Integer entitlementType) {
		this.entitlementType = entitlementType;
	}

	/**
	 * Holds the GZIP-compressed serialized form of a byte array, not the raw bytes; in this class
	 * only zipAndSetBlobHash produces that form.
	 */
	private byte[] blobHash;

	/**
	 * Serializes the array as one object through ObjectOutputStream into a GZIP stream. flush
	 * pushes buffered object data into the compressor, and finish writes the GZIP trailer that
	 * toByteArray needs for complete data. A null argument is serialized as a null reference, so
	 * unzipping it later yields null. On IOException the error is logged and the previous blobHash
	 * is left unchanged.
	 */
	public void zipAndSetBlobHash(byte[] blobHash) {
		ByteArrayOutputStream baos;
		try {
			baos = new ByteArrayOutputStream();
			GZIPOutputStream zip = new GZIPOutputStream(baos);
			ObjectOutputStream oos = new ObjectOutputStream(zip);
			oos.writeObject(blobHash);
			oos.flush();
			zip.finish();
			this.blobHash = baos.toByteArray();
		} catch (IOException e) {
			Log.getLog(null, IdeasApplications.ROLECONSTRUCTOR).error(e.getMessage(), e);
		}
	}

	/**
	 * Reverses zipAndSetBlobHash and returns a new array with the original contents; bytes stored
	 * through setBlobHash that are not in that compressed serialized form fail here.
	 */
	public byte[] unzipAndGetBlobHash() {
		// With no stored blob this returns null without opening any stream.
		if (blobHash == null)
			return null;

		ByteArrayInputStream bais;
		try {
			bais = new ByteArrayInputStream(blobHash);
			GZIPInputStream zip = new GZIPInputStream(bais);
			ObjectInputStream ois = new ObjectInputStream(zip);
			return (byte[]) ois.readObject();
		} catch (Exception e) {
			Log.getLog(null, IdeasApplications.ROLECONSTRUCTOR).error(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Returns the stored compressed bytes unchanged, in the same array the bean holds.
	 */
	public byte[] getBlobHash() {
		return blobHash;
	}

	/**
	 * Stores the given bytes unchanged; unzipAndGetBlobHash expects them already compressed and
	 * serialized.
	 */
	public void setBlobHash(byte[] blobHash) {
		this.blobHash = blobHash;
	}
}
