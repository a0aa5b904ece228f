/*
 * A mutable data holder for one pre-mining record. It carries the owning request, an org unit and
 * an application, each both as a numeric id and as a loaded object, plus integer type codes, a
 * minability score with person, entitlement and assignment counts, and ten string slots each for
 * person and entitlement attributes. Every method is a plain getter or setter with no checks, so
 * nulls are stored and returned as given. No setter updates the paired id or object, so callers
 * must keep requestId/request, orgUnitId/orgUnit and applicationId/application consistent
 * themselves.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class RMPreMining extends Bean implements Serializable {
	/**
	 * Fixed stream version for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -5581949391115975699L;
	
	/**
	 * Static constant, so it is not part of any instance's serialized state and no method in this
	 * class reads it.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n"+
	"5725-T18\n"+
	"(C)Copyright Example Vendor Ltd. 2014-2016.\n"+
	"US Government Users Restricted Rights - Use, duplication or\n"+
	"disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.\n\n";
	
	/**
	 * The id and the object reference for the request are separate fields; setting one leaves the
	 * other as it was.
	 */
	private Long requestId;
	private RMRequest request;
	/**
	 * Boxed so that null can mean "not set"; the class gives the codes no meaning.
	 */
	private Integer type;
	private Long orgUnitId;
	private RMOrgUnit orgUnit;
	private Long applicationId;
	private RMApplication application;
	private Integer entitlementType;
	
	/**
	 * Boxed Double, so null (unset) stays distinct from 0.0.
	 */
	private Double minability;
	/**
	 * The three counts are boxed Integers, so null means "not set" rather than zero.
	 */
	private Integer personCnt;
	private Integer entitlementCnt;
	private Integer assignmentCnt;
	
	/**
	 * Ten numbered person attribute slots with no indexed accessor; code that picks a slot by
	 * number must map 0 to getPersonAttr0 through 9 to getPersonAttr9 itself.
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
	 * Ten numbered entitlement attribute slots, laid out like the person slots, with the same
	 * per-slot accessors.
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
	
	/**
	 * Boxed Integer flag whose values are not interpreted in this class; null means unset.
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
	
	/**
	 * Replaces only the id; a previously set orgUnit object is kept even if it now refers to a
	 * different unit.
	 */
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
	
	/**
	 * Replaces only the id; the application object set through setApplication is left unchanged.
	 */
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
	
	/**
	 * Replaces only the id; the request object set through setRequest is left unchanged.
	 */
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
}
