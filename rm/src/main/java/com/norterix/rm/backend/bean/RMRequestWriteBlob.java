/*
 * Holds the settings of one request as mutable fields with plain accessors: a user, a name and a
 * type; an org unit and an application, each kept both as an id and as an object; twenty free-text
 * attribute slots; a time window; and sets of request and role records. Only the blob-hash field
 * has logic. zipAndSetBlobHash wraps a byte array in Java serialization and GZIP before storing
 * it, and unzipAndGetBlobHash removes both layers again. The raw accessors for that field skip the
 * encoding, so a caller must write and read through the same route.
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
import java.util.Date;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

@SuppressWarnings("serial")
public class RMRequestWriteBlob extends Bean implements Serializable {
	/**
	 * Public constant holding notice text; no method in this class reads it.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	/**
	 * Fixed stream version for Java serialization; changing it makes earlier serialized instances
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 311491826584287538L;

	private String userId;
	private String name;
	private Integer type;
	
	/**
	 * The org unit's id and object are stored independently, and no setter updates one from the
	 * other, so callers keep them consistent.
	 */
	private Long orgUnitId;
	private RMOrgUnit orgUnit;
	
	private Integer orgUnitHierSearch;
	
	/**
	 * As with the org unit, the id and the RMApplication object are separate fields, and nothing
	 * keeps them in step.
	 */
	private Long applicationId;
	private RMApplication application;

	private Integer entitlementType;
	
	/**
	 * Ten person slots and ten entitlement slots, numbered 0 to 9, each with its own accessor
	 * pair; there is no indexed access, so adding a slot means adding a field and two methods.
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

	private Integer inheritedFlag;

	/**
	 * Dates are stored as given, with no check that start comes before end; the setters keep the
	 * caller's Date object, so later changes to it show through here.
	 */
	private Date startTime;
	private Date endTime;
	
	/**
	 * Holds the GZIP-compressed serialized form when written by zipAndSetBlobHash, but setBlobHash
	 * stores any bytes unchanged, so its content depends on which setter ran last.
	 */
	private byte[] blobHash;

	private Set<RMRequestParam> requestParamSet;

	private Set<RMRequestPerson> personSet;

	private Set<RMRequestEntitlement> entitlementSet;

	private Set<RMRequestAssignmentFlip> assignmentFlipSet;

	private Set<RMRole> roleSet;

	private Set<RMRoleAttr> roleAttrSet;

	private Set<RMRolePerson> rolePersonSet;

	private Set<RMRoleEntitlement> roleEntitlementSet;
	
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getInheritedFlag() {
		return inheritedFlag;
	}

	public void setInheritedFlag(Integer inheritedFlag) {
		this.inheritedFlag = inheritedFlag;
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

	public Integer getEntitlementType() {
		return entitlementType;
	}

	public void setEntitlementType(Integer entitlementType) {
		this.entitlementType = entitlementType;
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

	public Integer getOrgUnitHierSearch() {
		return orgUnitHierSearch;
	}

	public void setOrgUnitHierSearch(Integer orgUnitHierSearch) {
		this.orgUnitHierSearch = orgUnitHierSearch;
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

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	
	/**
	 * Stores the array reference as is, without compressing; unzipAndGetBlobHash returns null for
	 * such bytes unless they are already in the serialized GZIP form.
	 */
	public void setBlobHash(byte[] blobHash) {
		this.blobHash = blobHash;
	}

	/**
	 * Returns the stored, normally compressed, array itself, not a copy and not the decoded hash.
	 */
	public byte[] getBlobHash() {
		return blobHash;
	}

	/**
	 * The set getters and setters pass the same Set instance back and forth, so a caller's edits
	 * change this object's contents; null is the initial value and is accepted.
	 */
	public Set<RMRequestParam> getRequestParamSet() {
		return requestParamSet;
	}

	public void setRequestParamSet(Set<RMRequestParam> requestParamSet) {
		this.requestParamSet = requestParamSet;
	}

	public Set<RMRequestPerson> getPersonSet() {
		return personSet;
	}

	public void setPersonSet(Set<RMRequestPerson> personSet) {
		this.personSet = personSet;
	}

	public Set<RMRequestEntitlement> getEntitlementSet() {
		return entitlementSet;
	}

	public void setEntitlementSet(Set<RMRequestEntitlement> entitlementSet) {
		this.entitlementSet = entitlementSet;
	}

	public Set<RMRole> getRoleSet() {
		return roleSet;
	}

	public void setRoleSet(Set<RMRole> roleSet) {
		this.roleSet = roleSet;
	}

	public Set<RMRolePerson> getRolePersonSet() {
		return rolePersonSet;
	}

	public void setRolePersonSet(Set<RMRolePerson> rolePersonSet) {
		this.rolePersonSet = rolePersonSet;
	}

	public Set<RMRoleEntitlement> getRoleEntitlementSet() {
		return roleEntitlementSet;
	}

	public void setRoleEntitlementSet(Set<RMRoleEntitlement> roleEntitlementSet) {
		this.roleEntitlementSet = roleEntitlementSet;
	}

	public Set<RMRoleAttr> getRoleAttrSet() {
		return roleAttrSet;
	}

	public void setRoleAttrSet(Set<RMRoleAttr> roleAttrSet) {
		this.roleAttrSet = roleAttrSet;
	}

	public Set<RMRequestAssignmentFlip> getAssignmentFlipSet() {
		return assignmentFlipSet;
	}

	public void setAssignmentFlipSet(Set<RMRequestAssignmentFlip> assignmentFlipSet) {
		this.assignmentFlipSet = assignmentFlipSet;
	}

	/*
	 * Zip/unzip del Blob Hash (serializzato e compresso con GZIP)
	 */
	public void zipAndSetBlobHash(byte[] blobHash) {
		// Bytes go through three layers: ObjectOutputStream serializes the array, GZIPOutputStream
		// compresses it, and ByteArrayOutputStream collects the result in memory. A null argument
		// is serialized as a null reference rather than rejected.
		try {	
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			GZIPOutputStream zip = new GZIPOutputStream(baos);
			// Building the ObjectOutputStream already writes the serialization stream header into
			// the GZIP layer, before writeObject adds the array.
			ObjectOutputStream oos = new ObjectOutputStream(zip);
			oos.writeObject(blobHash);
			// finish() writes the GZIP trailer without closing the underlying stream; it has to
			// come before toByteArray so that the stored bytes end with the trailer that
			// GZIPInputStream expects.
			zip.finish();
			// The field is assigned only after every earlier step has succeeded; if an IOException
			// is thrown first, blobHash keeps its previous value.
			this.blobHash = baos.toByteArray();		
		}
		catch (IOException e) {
			// The failure is only printed to standard error, and the void method gives the caller
			// no sign of it.
			e.printStackTrace();
		}
	}

	public byte[] unzipAndGetBlobHash() {
		// With no stored blob, null is returned without opening any stream.
		if(blobHash == null)
			return null;
		try {
			// Reads in the reverse order of the writer, GZIP decompression first and then
			// deserialization. Example: after zipAndSetBlobHash(h), this returns a new array with
			// the same contents as h, not h itself.
			ByteArrayInputStream bais = new ByteArrayInputStream(blobHash);
			GZIPInputStream zip = new GZIPInputStream(bais);
			ObjectInputStream ois = new ObjectInputStream(zip);
			// The cast assumes the stored object is a byte array. Anything else throws
			// ClassCastException, and the broad catch turns that into a null result, just as it
			// does for a corrupt GZIP stream, a bad serialization header or an unknown class.
			return (byte[]) ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null therefore comes back in three cases the caller cannot tell apart: no blob, a blob
		// built from a null argument, and any read failure.
		return null;
	}
}
