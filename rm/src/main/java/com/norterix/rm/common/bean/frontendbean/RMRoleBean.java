package com.norterix.rm.common.bean.frontendbean;

import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Role bean carried to the front end. It holds per-role counts and support figures, ten person and
 * ten entitlement attribute slots, display flags, and the sets of users, org units, permissions
 * and applications that make up the role. Every field is a reference type and starts out null. No
 * setter checks or copies its argument, so the bean holds exactly what the caller passed,
 * collections included.
 */
public class RMRoleBean extends RMFrontendBean {

	/**
	 * Compile-time constant built only from literals, so classes that reference it get the text
	 * inlined when they are compiled. A change here reaches them only after they are recompiled.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n5725-T18\n" +
	"(C)Copyright Examplesoft Corp. 2014-2016.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";
	/**
	 * Fixed explicitly so that adding or reordering fields does not change the stream class
	 * identifier. If instances are serialized, changing this number makes previously written
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 7069623747212575878L;
    /**
     * requestId and the identifier inherited through getId are the two keys clone carries over.
     * Nothing in this class relates one to the other.
     */
    private Integer requestId;
    private String name;
    /**
     * Counts use Integer and the matching figures use Double. Both are null until set, so unboxing
     * a getter result in arithmetic or a comparison throws NullPointerException when the value was
     * never filled in.
     */
    private Integer personCnt;
    private Double personSupport;
    private Integer orgUnitCnt;
    private Double orgUnitSupport;
    private Double orgUnitSpread;
    private Double orgUnitMinFarness;
    private Double orgUnitAvgFarness;
    private Double orgUnitAvgCoverage;
    private Double orgUnitMaxCoverage;
    private Integer entitlementCnt;
    private Double entitlementSupport;
    private Integer applicationCnt;
    private Double applicationSupport;
    private Integer entitlementTypeCnt;
    private Double entitlementTypeSupport;
    private Integer exportStatus;
    private Integer reportStatus;
    private String typeName;

    /**
     * Person attribute slots 0 to 9 are held as strings, counts and support alike, so any numeric
     * use needs parsing and must allow for null in slots that were never set. The slot number is
     * the only link to personAttr0Visible to personAttr9Visible and to positions in
     * personAttributeRatio; nothing here keeps them aligned.
     */
    private String personAttr0Cnt;
    private String personAttr1Cnt;
    private String personAttr2Cnt;
    private String personAttr3Cnt;
    private String personAttr4Cnt;
    private String personAttr5Cnt;
    private String personAttr6Cnt;
    private String personAttr7Cnt;
    private String personAttr8Cnt;
    private String personAttr9Cnt;
    private String personAttr0Support;
    private String personAttr1Support;
    private String personAttr2Support;
    private String personAttr3Support;
    private String personAttr4Support;
    private String personAttr5Support;
    private String personAttr6Support;
    private String personAttr7Support;
    private String personAttr8Support;
    private String personAttr9Support;

    /**
     * Same ten-slot layout and string typing as the person attributes. entitlementAttrNVisible and
     * entitlementAttributeRatio match these only by slot number.
     */
    private String entitlementAttr0Cnt;
    private String entitlementAttr1Cnt;
    private String entitlementAttr2Cnt;
    private String entitlementAttr3Cnt;
    private String entitlementAttr4Cnt;
    private String entitlementAttr5Cnt;
    private String entitlementAttr6Cnt;
    private String entitlementAttr7Cnt;
    private String entitlementAttr8Cnt;
    private String entitlementAttr9Cnt;
    private String entitlementAttr0Support;
    private String entitlementAttr1Support;
    private String entitlementAttr2Support;
    private String entitlementAttr3Support;
    private String entitlementAttr4Support;
    private String entitlementAttr5Support;
    private String entitlementAttr6Support;
    private String entitlementAttr7Support;
    private String entitlementAttr8Support;
    private String entitlementAttr9Support;

    /**
     * Hierarchy differences are stored as strings, not numbers. clone does not carry them, so a
     * cloned bean has all four null.
     */
    private String hierPersonCntDiff;
    private String hierEntitlementCntDiff;
    private String hierApplicationCntDiff;
    private String hierOrgUnitCntDiff;
    /**
     * Role members as dataset objects. HashSet membership follows equals and hashCode of User,
     * OrgUnit, Permission and Application, so duplicates collapse only as those methods define.
     * The getters hand out these same sets, and clone shares them too, so an add or remove through
     * any holder is seen by all of them.
     */
    private HashSet<User> rolePersonsKeys;
    private HashSet<OrgUnit> roleOusKeys;
    private HashSet<Permission> roleEntitlementsKeys;
    private HashSet<Application> roleApplicationsKeys;
    /**
     * Keyed by Integer. This map and roleOUsValuesBackend are separate holders of org unit beans,
     * and setting one leaves the other untouched.
     */
    private HashMap<Integer, RMOrgUnitBean> roleOUsValues;
    /**
     * personIndex, entitlementIndex and the two similarity values are not copied by clone, so a
     * copy has them null.
     */
    private Double personIndex;
    private Double entitlementIndex;
    private Double personSimilarity;
    private Double entitlementSimilarity;
    /**
     * Long, unlike the Integer counts above, so values beyond 2,147,483,647 fit. It is the only
     * statistic in this group that clone carries over.
     */
    private Long assignmentCnt;
    private String orderingField;
    private String ordering;
    /**
     * Parent flag kept as a String rather than a Boolean. The values it may take are decided by
     * callers and are not checked here.
     */
    private String isParent;
    /**
     * Boolean wrappers may be null. Unboxing an unset flag, as in if (bean.getOpened()), throws
     * NullPointerException, so compare against Boolean.TRUE where null should count as false.
     */
    private Boolean opened;
    private Boolean nowCollapsed;
    /**
     * Aggregates used for display. Like every visibility flag, coverage value and ratio below,
     * they are left null by clone.
     */
    private Double spreadMax;
    private Long entitlementCntMax;
    private Double supportAvg;
    private Double spreadAvg;
    private Double entitlementCntAvg;
    /**
     * Display toggles for the columns and attribute slots. A copy made by clone starts with all of
     * them null, not false.
     */
    private Boolean entitlementVisible;
    private Boolean supportVisible;
    private Boolean spreadVisible;
    private Boolean personAttr0Visible;
    private Boolean personAttr1Visible;
    private Boolean personAttr2Visible;
    private Boolean personAttr3Visible;
    private Boolean personAttr4Visible;
    private Boolean personAttr5Visible;
    private Boolean personAttr6Visible;
    private Boolean personAttr7Visible;
    private Boolean personAttr8Visible;
    private Boolean personAttr9Visible;

    private Boolean entitlementAttr0Visible;
    private Boolean entitlementAttr1Visible;
    private Boolean entitlementAttr2Visible;
    private Boolean entitlementAttr3Visible;
    private Boolean entitlementAttr4Visible;
    private Boolean entitlementAttr5Visible;
    private Boolean entitlementAttr6Visible;
    private Boolean entitlementAttr7Visible;
    private Boolean entitlementAttr8Visible;
    private Boolean entitlementAttr9Visible;
    private String coverage;
    private Double supportRatio;
    private Double entitlementRatio;
    private Double coverageRatio;
    private Double spreadRatio;
    private Double applicationRatio;
    private Double entitlementTypeRatio;
    /**
     * Arrays are stored and returned as the same instance, so writing an element through a getter
     * result changes this bean. No length is enforced. A reader indexing by attribute slot must
     * check the length first; for example, an array of length 3 throws
     * ArrayIndexOutOfBoundsException at slot 3.
     */
    private Double[] personAttributeRatio;
    private Double[] entitlementAttributeRatio;
    /**
     * Not copied by clone, so a copy starts with compare null.
     */
    private Boolean compare;
    private String childId;
    private String childName;
    /**
     * Integer key lists parallel to the HashSet fields above, but independent of them. Filling
     * rolePersonsKeys does not fill rolePersonsKeysBackend, or the reverse. Unlike the sets, these
     * lists keep order and allow the same key twice. clone copies none of the Backend fields.
     */
    private ArrayList<Integer> rolePersonsKeysBackend;
    private ArrayList<Integer> roleOusKeysBackend;
    private ArrayList<Integer> roleEntitlementsKeysBackend;
    private ArrayList<Integer> roleApplicationsKeysBackend;
    private BeanList<RMOrgUnitBean> roleOUsValuesBackend;
    
    
    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public ArrayList<Integer> getRolePersonsKeysBackend() {
        return rolePersonsKeysBackend;
    }

    /**
     * Stores the list as passed, so later changes the caller makes to it show through this bean.
     */
    public void setRolePersonsKeysBackend(
            ArrayList<Integer> rolePersonsKeysBackend) {
        this.rolePersonsKeysBackend = rolePersonsKeysBackend;
    }

    public ArrayList<Integer> getRoleOusKeysBackend() {
        return roleOusKeysBackend;
    }

    public void setRoleOusKeysBackend(ArrayList<Integer> roleOusKeysBackend) {
        this.roleOusKeysBackend = roleOusKeysBackend;
    }

    public ArrayList<Integer> getRoleEntitlementsKeysBackend() {
        return roleEntitlementsKeysBackend;
    }

    public void setRoleEntitlementsKeysBackend(
            ArrayList<Integer> roleEntitlementsKeysBackend) {
        this.roleEntitlementsKeysBackend = roleEntitlementsKeysBackend;
    }

    public ArrayList<Integer> getRoleApplicationsKeysBackend() {
        return roleApplicationsKeysBackend;
    }

    public void setRoleApplicationsKeysBackend(
            ArrayList<Integer> roleApplicationsKeysBackend) {
        this.roleApplicationsKeysBackend = roleApplicationsKeysBackend;
    }

    /**
     * Returns the stored BeanList, not a copy, and it is independent of roleOUsValues.
     */
    public BeanList<RMOrgUnitBean> getRoleOUsValuesBackend() {
        return roleOUsValuesBackend;
    }

    public void setRoleOUsValuesBackend(
            BeanList<RMOrgUnitBean> roleOUsValuesBackend) {
        this.roleOUsValuesBackend = roleOUsValuesBackend;
    }

    /**
     * @return the compare
     */
    public Boolean getCompare() {
        return compare;
    }

    /**
     * @param compare
     *            the compare to set
     */
    public void setCompare(Boolean compare) {
        this.compare = compare;
    }

    /**
     * @return the requestId
     */
    public Integer getRequestId() {
        return requestId;
    }

    /**
     * @param requestId
     *            the requestId to set
     */
    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the personCnt
     */
    public Integer getPersonCnt() {
        return personCnt;
    }

    /**
     * @param personCnt
     *            the personCnt to set
     */
    public void setPersonCnt(Integer personCnt) {
        this.personCnt = personCnt;
    }

    /**
     * @return the personSupport
     */
    public Double getPersonSupport() {
        return personSupport;
    }

    /**
     * @param personSupport
     *            the personSupport to set
     */
    public void setPersonSupport(Double personSupport) {
        this.personSupport = personSupport;
    }

    /**
     * @return the orgUnitCnt
     */
    public Integer getOrgUnitCnt() {
        return orgUnitCnt;
    }

    /**
     * @param orgUnitCnt
     *            the orgUnitCnt to set
     */
    public void setOrgUnitCnt(Integer orgUnitCnt) {
        this.orgUnitCnt = orgUnitCnt;
    }

    /**
     * @return the orgUnitSupport
     */
    public Double getOrgUnitSupport() {
        return orgUnitSupport;
    }

    /**
     * @param orgUnitSupport
     *            the orgUnitSupport to set
     */
    public void setOrgUnitSupport(Double orgUnitSupport) {
        this.orgUnitSupport = orgUnitSupport;
    }

    /**
     * @return the orgUnitSpread
     */
    public Double getOrgUnitSpread() {
        return orgUnitSpread;
    }

    /**
     * @param orgUnitSpread
     *            the orgUnitSpread to set
     */
    public void setOrgUnitSpread(Double orgUnitSpread) {
        this.orgUnitSpread = orgUnitSpread;
    }

    /**
     * @return the orgUnitMinFarness
     */
    public Double getOrgUnitMinFarness() {
        return orgUnitMinFarness;
    }

    /**
     * @param orgUnitMinFarness
     *            the orgUnitMinFarness to set
     */
    public void setOrgUnitMinFarness(Double orgUnitMinFarness) {
        this.orgUnitMinFarness = orgUnitMinFarness;
    }

    /**
     * @return the orgUnitAvgFarness
     */
    public Double getOrgUnitAvgFarness() {
        return orgUnitAvgFarness;
    }

    /**
     * @param orgUnitAvgFarness
     *            the orgUnitAvgFarness to set
     */
    public void setOrgUnitAvgFarness(Double orgUnitAvgFarness) {
        this.orgUnitAvgFarness = orgUnitAvgFarness;
    }

    /**
     * @return the orgUnitAvgCoverage
     */
    public Double getOrgUnitAvgCoverage() {
        return orgUnitAvgCoverage;
    }

    /**
     * @param orgUnitAvgCoverage
     *            the orgUnitAvgCoverage to set
     */
    public void setOrgUnitAvgCoverage(Double orgUnitAvgCoverage) {
        this.orgUnitAvgCoverage = orgUnitAvgCoverage;
    }

    /**
     * @return the orgUnitMaxCoverage
     */
    public Double getOrgUnitMaxCoverage() {
        return orgUnitMaxCoverage;
    }

    /**
     * @param orgUnitMaxCoverage
     *            the orgUnitMaxCoverage to set
     */
    public void setOrgUnitMaxCoverage(Double orgUnitMaxCoverage) {
        this.orgUnitMaxCoverage = orgUnitMaxCoverage;
    }

    /**
     * @return the entitlementCnt
     */
    public Integer getEntitlementCnt() {
        return entitlementCnt;
    }

    /**
     * @param entitlementCnt
     *            the entitlementCnt to set
     */
    public void setEntitlementCnt(Integer entitlementCnt) {
        this.entitlementCnt = entitlementCnt;
    }

    /**
     * @return the entitlementSupport
     */
    public Double getEntitlementSupport() {
        return entitlementSupport;
    }

    /**
     * @param entitlementSupport
     *            the entitlementSupport to set
     */
    public void setEntitlementSupport(Double entitlementSupport) {
        this.entitlementSupport = entitlementSupport;
    }

    public Integer getApplicationCnt() {
        return applicationCnt;
    }

    public void setApplicationCnt(Integer applicationCnt) {
        this.applicationCnt = applicationCnt;
    }

    public Double getApplicationSupport() {
        return applicationSupport;
    }

    public void setApplicationSupport(Double applicationSupport) {
        this.applicationSupport = applicationSupport;
    }
    
    /**
     * @return the exportStatus
     */
    public Integer getExportStatus() {
        return exportStatus;
    }

    /**
     * @param exportStatus the exportStatus to set
     */
    public void setExportStatus(Integer exportStatus) {
        this.exportStatus = exportStatus;
    }

    /**
     * @return the personAttr0Cnt
     */
    public String getPersonAttr0Cnt() {
        return personAttr0Cnt;
    }

    /**
     * @param personAttr0Cnt
     *            the personAttr0Cnt to set
     */
    public void setPersonAttr0Cnt(String personAttr0Cnt) {
        this.personAttr0Cnt = personAttr0Cnt;
    }

    /**
     * @return the personAttr1Cnt
     */
    public String getPersonAttr1Cnt() {
        return personAttr1Cnt;
    }

    /**
     * @param personAttr1Cnt
     *            the personAttr1Cnt to set
     */
    public void setPersonAttr1Cnt(String personAttr1Cnt) {
        this.personAttr1Cnt = personAttr1Cnt;
    }

    /**
     * @return the personAttr2Cnt
     */
    public String getPersonAttr2Cnt() {
        return personAttr2Cnt;
    }

    /**
     * @param personAttr2Cnt
     *            the personAttr2Cnt to set
     */
    public void setPersonAttr2Cnt(String personAttr2Cnt) {
        this.personAttr2Cnt = personAttr2Cnt;
    }

    /**
     * @return the personAttr3Cnt
     */
    public String getPersonAttr3Cnt() {
        return personAttr3Cnt;
    }

    /**
     * @param personAttr3Cnt
     *            the personAttr3Cnt to set
     */
    public void setPersonAttr3Cnt(String personAttr3Cnt) {
        this.personAttr3Cnt = personAttr3Cnt;
    }

    /**
     * @return the personAttr4Cnt
     */
    public String getPersonAttr4Cnt() {
        return personAttr4Cnt;
    }

    /**
     * @param personAttr4Cnt
     *            the personAttr4Cnt to set
     */
    public void setPersonAttr4Cnt(String personAttr4Cnt) {
        this.personAttr4Cnt = personAttr4Cnt;
    }

    /**
     * @return the personAttr5Cnt
     */
    public String getPersonAttr5Cnt() {
        return personAttr5Cnt;
    }

    /**
     * @param personAttr5Cnt
     *            the personAttr5Cnt to set
     */
    public void setPersonAttr5Cnt(String personAttr5Cnt) {
        this.personAttr5Cnt = personAttr5Cnt;
    }

    /**
     * @return the personAttr6Cnt
     */
    public String getPersonAttr6Cnt() {
        return personAttr6Cnt;
    }

    /**
     * @param personAttr6Cnt
     *            the personAttr6Cnt to set
     */
    public void setPersonAttr6Cnt(String personAttr6Cnt) {
        this.personAttr6Cnt = personAttr6Cnt;
    }

    /**
     * @return the personAttr7Cnt
     */
    public String getPersonAttr7Cnt() {
        return personAttr7Cnt;
    }

    /**
     * @param personAttr7Cnt
     *            the personAttr7Cnt to set
     */
    public void setPersonAttr7Cnt(String personAttr7Cnt) {
        this.personAttr7Cnt = personAttr7Cnt;
    }

    /**
     * @return the personAttr8Cnt
     */
    public String getPersonAttr8Cnt() {
        return personAttr8Cnt;
    }

    /**
     * @param personAttr8Cnt
     *            the personAttr8Cnt to set
     */
    public void setPersonAttr8Cnt(String personAttr8Cnt) {
        this.personAttr8Cnt = personAttr8Cnt;
    }

    /**
     * @return the personAttr9Cnt
     */
    public String getPersonAttr9Cnt() {
        return personAttr9Cnt;
    }

    /**
     * @param personAttr9Cnt
     *            the personAttr9Cnt to set
     */
    public void setPersonAttr9Cnt(String personAttr9Cnt) {
        this.personAttr9Cnt = personAttr9Cnt;
    }

    /**
     * @return the personAttr0Support
     */
    public String getPersonAttr0Support() {
        return personAttr0Support;
    }

    /**
     * @param personAttr0Support
     *            the personAttr0Support to set
     */
    public void setPersonAttr0Support(String personAttr0Support) {
        this.personAttr0Support = personAttr0Support;
    }

    /**
     * @return the personAttr1Support
     */
    public String getPersonAttr1Support() {
        return personAttr1Support;
    }

    /**
     * @param personAttr1Support
     *            the personAttr1Support to set
     */
    public void setPersonAttr1Support(String personAttr1Support) {
        this.personAttr1Support = personAttr1Support;
    }

    /**
     * @return the personAttr2Support
     */
    public String getPersonAttr2Support() {
        return personAttr2Support;
    }

    /**
     * @param personAttr2Support
     *            the personAttr2Support to set
     */
    public void setPersonAttr2Support(String personAttr2Support) {
        this.personAttr2Support = personAttr2Support;
    }

    /**
     * @return the personAttr3Support
     */
    public String getPersonAttr3Support() {
        return personAttr3Support;
    }

    /**
     * @param personAttr3Support
     *            the personAttr3Support to set
     */
    public void setPersonAttr3Support(String personAttr3Support) {
        this.personAttr3Support = personAttr3Support;
    }

    /**
     * @return the personAttr4Support
     */
    public String getPersonAttr4Support() {
        return personAttr4Support;
    }

    /**
     * @param personAttr4Support
     *            the personAttr4Support to set
     */
    public void setPersonAttr4Support(String personAttr4Support) {
        this.personAttr4Support = personAttr4Support;
    }

    /**
     * @return the personAttr5Support
     */
    public String getPersonAttr5Support() {
        return personAttr5Support;
    }

    /**
     * @param personAttr5Support
     *            the personAttr5Support to set
     */
    public void setPersonAttr5Support(String personAttr5Support) {
        this.personAttr5Support = personAttr5Support;
    }

    /**
     * @return the personAttr6Support
     */
    public String getPersonAttr6Support() {
        return personAttr6Support;
    }

    /**
     * @param personAttr6Support
     *            the personAttr6Support to set
     */
    public void setPersonAttr6Support(String personAttr6Support) {
        this.personAttr6Support = personAttr6Support;
    }

    /**
     * @return the personAttr7Support
     */
    public String getPersonAttr7Support() {
        return personAttr7Support;
    }

    /**
     * @param personAttr7Support
     *            the personAttr7Support to set
     */
    public void setPersonAttr7Support(String personAttr7Support) {
        this.personAttr7Support = personAttr7Support;
    }

    /**
     * @return the personAttr8Support
     */
    public String getPersonAttr8Support() {
        return personAttr8Support;
    }

    /**
     * @param personAttr8Support
     *            the personAttr8Support to set
     */
    public void setPersonAttr8Support(String personAttr8Support) {
        this.personAttr8Support = personAttr8Support;
    }

    /**
     * @return the personAttr9Support
     */
    public String getPersonAttr9Support() {
        return personAttr9Support;
    }

    /**
     * @param personAttr9Support
     *            the personAttr9Support to set
     */
    public void setPersonAttr9Support(String personAttr9Support) {
        this.personAttr9Support = personAttr9Support;
    }

    /**
     * @return the hierEntitlementCntDiff
     */
    public String getHierEntitlementCntDiff() {
        return hierEntitlementCntDiff;
    }

    /**
     * @param hierEntitlementCntDiff
     *            the hierEntitlementCntDiff to set
     */
    public void setHierEntitlementCntDiff(String hierEntitlementCntDiff) {
        this.hierEntitlementCntDiff = hierEntitlementCntDiff;
    }

    /**
     * @return the hierPersonCntDiff
     */
    public String getHierPersonCntDiff() {
        return hierPersonCntDiff;
    }

    /**
     * @param hierPersonCntDiff
     *            the hierPersonCntDiff to set
     */
    public void setHierPersonCntDiff(String hierPersonCntDiff) {
        this.hierPersonCntDiff = hierPersonCntDiff;
    }

    /**
     * @return the hierApplicationCntDiff
     */
    public String getHierApplicationCntDiff() {
        return hierApplicationCntDiff;
    }

    /**
     * @param hierApplicationCntDiff
     *            the hierApplicationCntDiff to set
     */
    public void setHierApplicationCntDiff(String hierApplicationCntDiff) {
        this.hierApplicationCntDiff = hierApplicationCntDiff;
    }

    /**
     * @return the hierOrgUnitCntDiff
     */
    public String getHierOrgUnitCntDiff() {
        return hierOrgUnitCntDiff;
    }

    /**
     * @param hierOrgUnitCntDiff
     *            the hierOrgUnitCntDiff to set
     */
    public void setHierOrgUnitCntDiff(String hierOrgUnitCntDiff) {
        this.hierOrgUnitCntDiff = hierOrgUnitCntDiff;
    }

    /**
     * @return the personSimilarity
     */
    public Double getPersonSimilarity() {
        return personSimilarity;
    }

    /**
     * @param personSimilarity
     *            the personSimilarity to set
     */
    public void setPersonSimilarity(Double personSimilarity) {
        this.personSimilarity = personSimilarity;
    }

    /**
     * @return the entitlementSimilarity
     */
    public Double getEntitlementSimilarity() {
        return entitlementSimilarity;
    }

    /**
     * @param entitlementSimilarity
     *            the entitlementSimilarity to set
     */
    public void setEntitlementSimilarity(Double entitlementSimilarity) {
        this.entitlementSimilarity = entitlementSimilarity;
    }

    /**
     * @return the assignmentCnt
     */
    public Long getAssignmentCnt() {
        return assignmentCnt;
    }

    /**
     * @param assignmentCnt
     *            the assignmentCnt to set
     */
    public void setAssignmentCnt(Long assignmentCnt) {
        this.assignmentCnt = assignmentCnt;
    }

    /**
     * @return the orderingField
     */
    public String getOrderingField() {
        return orderingField;
    }

    /**
     * @param orderingField
     *            the orderingField to set
     */
    public void setOrderingField(String orderingField) {
        this.orderingField = orderingField;
    }

    /**
     * @return the ordering
     */
    public String getOrdering() {
        return ordering;
    }

    /**
     * @param ordering
     *            the ordering to set
     */
    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    /**
     * @return the isParent
     */
    public String getIsParent() {
        return isParent;
    }

    /**
     * @param isParent
     *            the isParent to set
     */
    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    /**
     * @return the spreadMax
     */
    public Double getSpreadMax() {
        return spreadMax;
    }

    /**
     * @param spreadMax
     *            the spreadMax to set
     */
    public void setSpreadMax(Double spreadMax) {
        this.spreadMax = spreadMax;
    }

    /**
     * @return the entitlementCntMax
     */
    public Long getEntitlementCntMax() {
        return entitlementCntMax;
    }

    /**
     * @param entitlementCntMax
     *            the entitlementCntMax to set
     */
    public void setEntitlementCntMax(Long entitlementCntMax) {
        this.entitlementCntMax = entitlementCntMax;
    }

    /**
     * @return the supportAvg
     */
    public Double getSupportAvg() {
        return supportAvg;
    }

    /**
     * @param supportAvg
     *            the supportAvg to set
     */
    public void setSupportAvg(Double supportAvg) {
        this.supportAvg = supportAvg;
    }

    /**
     * @return the spreadAvg
     */
    public Double getSpreadAvg() {
        return spreadAvg;
    }

    /**
     * @param spreadAvg
     *            the spreadAvg to set
     */
    public void setSpreadAvg(Double spreadAvg) {
        this.spreadAvg = spreadAvg;
    }

    /**
     * @return the entitlementCntAvg
     */
    public Double getEntitlementCntAvg() {
        return entitlementCntAvg;
    }

    /**
     * @param entitlementCntAvg
     *            the entitlementCntAvg to set
     */
    public void setEntitlementCntAvg(Double entitlementCntAvg) {
        this.entitlementCntAvg = entitlementCntAvg;
    }

    /**
     * @return the entitlementVisible
     */
    public Boolean getEntitlementVisible() {
        return entitlementVisible;
    }

    /**
     * @param entitlementVisible
     *            the entitlementVisible to set
     */
    public void setEntitlementVisible(Boolean entitlementVisible) {
        this.entitlementVisible = entitlementVisible;
    }

    /**
     * @return the supportVisible
     */
    public Boolean getSupportVisible() {
        return supportVisible;
    }

    /**
     * @param supportVisible
     *            the supportVisible to set
     */
    public void setSupportVisible(Boolean supportVisible) {
        this.supportVisible = supportVisible;
    }

    /**
     * @return the spreadVisible
     */
    public Boolean getSpreadVisible() {
        return spreadVisible;
    }

    /**
     * @param spreadVisible
     *            the spreadVisible to set
     */
    public void setSpreadVisible(Boolean spreadVisible) {
        this.spreadVisible = spreadVisible;
    }

    /**
     * @return the personAttr0Visible
     */
    public Boolean getPersonAttr0Visible() {
        return personAttr0Visible;
    }

    /**
     * @param personAttr0Visible
     *            the personAttr0Visible to set
     */
    public void setPersonAttr0Visible(Boolean personAttr0Visible) {
        this.personAttr0Visible = personAttr0Visible;
    }

    /**
     * @return the personAttr1Visible
     */
    public Boolean getPersonAttr1Visible() {
        return personAttr1Visible;
    }

    /**
     * @param personAttr1Visible
     *            the personAttr1Visible to set
     */
    public void setPersonAttr1Visible(Boolean personAttr1Visible) {
        this.personAttr1Visible = personAttr1Visible;
    }

    /**
     * @return the personAttr2Visible
     */
    public Boolean getPersonAttr2Visible() {
        return personAttr2Visible;
    }

    /**
     * @param personAttr2Visible
     *            the personAttr2Visible to set
     */
    public void setPersonAttr2Visible(Boolean personAttr2Visible) {
        this.personAttr2Visible = personAttr2Visible;
    }

    /**
     * @return the personAttr3Visible
     */
    public Boolean getPersonAttr3Visible() {
        return personAttr3Visible;
    }

    /**
     * @param personAttr3Visible
     *            the personAttr3Visible to set
     */
    public void setPersonAttr3Visible(Boolean personAttr3Visible) {
        this.personAttr3Visible = personAttr3Visible;
    }

    /**
     * @return the personAttr4Visible
     */
    public Boolean getPersonAttr4Visible() {
        return personAttr4Visible;
    }

    /**
     * @param personAttr4Visible
     *            the personAttr4Visible to set
     */
    public void setPersonAttr4Visible(Boolean personAttr4Visible) {
        this.personAttr4Visible = personAttr4Visible;
    }

    /**
     * @return the personAttr5Visible
     */
    public Boolean getPersonAttr5Visible() {
        return personAttr5Visible;
    }

    /**
     * @param personAttr5Visible
     *            the personAttr5Visible to set
     */
    public void setPersonAttr5Visible(Boolean personAttr5Visible) {
        this.personAttr5Visible = personAttr5Visible;
    }

    /**
     * @return the personAttr6Visible
     */
    public Boolean getPersonAttr6Visible() {
        return personAttr6Visible;
    }

    /**
     * @param personAttr6Visible
     *            the personAttr6Visible to set
     */
    public void setPersonAttr6Visible(Boolean personAttr6Visible) {
        this.personAttr6Visible = personAttr6Visible;
    }

    /**
     * @return the personAttr7Visible
     */
    public Boolean getPersonAttr7Visible() {
        return personAttr7Visible;
    }

    /**
     * @param personAttr7Visible
     *            the personAttr7Visible to set
     */
    public void setPersonAttr7Visible(Boolean personAttr7Visible) {
        this.personAttr7Visible = personAttr7Visible;
    }

    /**
     * @return the personAttr8Visible
     */
    public Boolean getPersonAttr8Visible() {
        return personAttr8Visible;
    }

    /**
     * @param personAttr8Visible
     *            the personAttr8Visible to set
     */
    public void setPersonAttr8Visible(Boolean personAttr8Visible) {
        this.personAttr8Visible = personAttr8Visible;
    }

    /**
     * @return the personAttr9Visible
     */
    public Boolean getPersonAttr9Visible() {
        return personAttr9Visible;
    }

    /**
     * @param personAttr9Visible
     *            the personAttr9Visible to set
     */
    public void setPersonAttr9Visible(Boolean personAttr9Visible) {
        this.personAttr9Visible = personAttr9Visible;
    }

    /**
     * @return the coverage
     */
    public String getCoverage() {
        return coverage;
    }

    /**
     * @param coverage
     *            the coverage to set
     */
    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    /**
     * @return the supportRatio
     */
    public Double getSupportRatio() {
        return supportRatio;
    }

    /**
     * @param supportRatio
     *            the supportRatio to set
     */
    public void setSupportRatio(Double supportRatio) {
        this.supportRatio = supportRatio;
    }

    /**
     * @return the entitlementRatio
     */
    public Double getEntitlementRatio() {
        return entitlementRatio;
    }

    /**
     * @param entitlementRatio
     *            the entitlementRatio to set
     */
    public void setEntitlementRatio(Double entitlementRatio) {
        this.entitlementRatio = entitlementRatio;
    }

    /**
     * @return the coverageRatio
     */
    public Double getCoverageRatio() {
        return coverageRatio;
    }

    /**
     * @param coverageRatio
     *            the coverageRatio to set
     */
    public void setCoverageRatio(Double coverageRatio) {
        this.coverageRatio = coverageRatio;
    }

    /**
     * @return the spreadRatio
     */
    public Double getSpreadRatio() {
        return spreadRatio;
    }

    /**
     * @param spreadRatio
     *            the spreadRatio to set
     */
    public void setSpreadRatio(Double spreadRatio) {
        this.spreadRatio = spreadRatio;
    }

    public Double getApplicationRatio() {
        return applicationRatio;
    }

    public void setApplicationRatio(Double applicationRatio) {
        this.applicationRatio = applicationRatio;
    }

    /**
     * @return the personAttributeRatio
     */
    public Double[] getPersonAttributeRatio() {
        // Returns the stored array, not a copy.
        return personAttributeRatio;
    }

    /**
     * @param personAttributeRatio
     *            the personAttributeRatio to set
     */
    public void setPersonAttributeRatio(Double[] personAttributeRatio) {
        // Keeps the array reference as given, so the caller can still change its elements
        // afterwards.
        this.personAttributeRatio = personAttributeRatio;
    }

    /**
     * @return the roleOUsValues
     */
    public HashMap<Integer, RMOrgUnitBean> getRoleOUsValues() {
        // Returns the live map, which is the same map a clone of this bean holds.
        return roleOUsValues;
    }

    /**
     * @param roleOUsValues
     *            the roleOUsValues to set
     */
    public void setRoleOUsValues(HashMap<Integer, RMOrgUnitBean> roleOUsValues) {
        this.roleOUsValues = roleOUsValues;
    }

    /**
     * @return the rolePersonsKeys
     */
    public HashSet<User> getRolePersonsKeys() {
        // This is the same set instance that any clone of this bean also holds.
        return rolePersonsKeys;
    }

    /**
     * @param rolePersonsKeys
     *            the rolePersonsKeys to set
     */
    public void setRolePersonsKeys(HashSet<User> rolePersonsKeys) {
        this.rolePersonsKeys = rolePersonsKeys;
    }

    /**
     * @return the roleOusKeys
     */
    public HashSet<OrgUnit> getRoleOusKeys() {
        return roleOusKeys;
    }

    /**
     * @param roleOusKeys
     *            the roleOusKeys to set
     */
    public void setRoleOusKeys(HashSet<OrgUnit> roleOusKeys) {
        this.roleOusKeys = roleOusKeys;
    }

    /**
     * @return the roleEntitlementsKeys
     */
    public HashSet<Permission> getRoleEntitlementsKeys() {
        return roleEntitlementsKeys;
    }

    /**
     * @param roleEntitlementsKeys
     *            the roleEntitlementsKeys to set
     */
    public void setRoleEntitlementsKeys(HashSet<Permission> roleEntitlementsKeys) {
        this.roleEntitlementsKeys = roleEntitlementsKeys;
    }

    /**
     * @return the roleApplicationsKeys
     */
    public HashSet<Application> getRoleApplicationsKeys() {
        return roleApplicationsKeys;
    }

    /**
     * @param roleApplicationsKeys
     *            the roleApplicationsKeys to set
     */
    public void setRoleApplicationsKeys(HashSet<Application> roleApplicationsKeys) {
        this.roleApplicationsKeys = roleApplicationsKeys;
    }

    /**
     * @return the personIndex
     */
    public Double getPersonIndex() {
        return personIndex;
    }

    /**
     * @param personIndex
     *            the personIndex to set
     */
    public void setPersonIndex(Double personIndex) {
        this.personIndex = personIndex;
    }

    /**
     * @return the entitlementIndex
     */
    public Double getEntitlementIndex() {
        return entitlementIndex;
    }

    /**
     * @param entitlementIndex
     *            the entitlementIndex to set
     */
    public void setEntitlementIndex(Double entitlementIndex) {
        this.entitlementIndex = entitlementIndex;
    }

    /**
     * @return the entitlementAttr0Cnt
     */
    public String getEntitlementAttr0Cnt() {
        return entitlementAttr0Cnt;
    }

    /**
     * @param entitlementAttr0Cnt
     *            the entitlementAttr0Cnt to set
     */
    public void setEntitlementAttr0Cnt(String entitlementAttr0Cnt) {
        this.entitlementAttr0Cnt = entitlementAttr0Cnt;
    }

    /**
     * @return the entitlementAttr1Cnt
     */
    public String getEntitlementAttr1Cnt() {
        return entitlementAttr1Cnt;
    }

    /**
     * @param entitlementAttr1Cnt
     *            the entitlementAttr1Cnt to set
     */
    public void setEntitlementAttr1Cnt(String entitlementAttr1Cnt) {
        this.entitlementAttr1Cnt = entitlementAttr1Cnt;
    }

    /**
     * @return the entitlementAttr2Cnt
     */
    public String getEntitlementAttr2Cnt() {
        return entitlementAttr2Cnt;
    }

    /**
     * @param entitlementAttr2Cnt
     *            the entitlementAttr2Cnt to set
     */
    public void setEntitlementAttr2Cnt(String entitlementAttr2Cnt) {
        this.entitlementAttr2Cnt = entitlementAttr2Cnt;
    }

    /**
     * @return the entitlementAttr3Cnt
     */
    public String getEntitlementAttr3Cnt() {
        return entitlementAttr3Cnt;
    }

    /**
     * @param entitlementAttr3Cnt
     *            the entitlementAttr3Cnt to set
     */
    public void setEntitlementAttr3Cnt(String entitlementAttr3Cnt) {
        this.entitlementAttr3Cnt = entitlementAttr3Cnt;
    }

    /**
     * @return the entitlementAttr4Cnt
     */
    public String getEntitlementAttr4Cnt() {
        return entitlementAttr4Cnt;
    }

    /**
     * @param entitlementAttr4Cnt
     *            the entitlementAttr4Cnt to set
     */
    public void setEntitlementAttr4Cnt(String entitlementAttr4Cnt) {
        this.entitlementAttr4Cnt = entitlementAttr4Cnt;
    }

    /**
     * @return the entitlementAttr5Cnt
     */
    public String getEntitlementAttr5Cnt() {
        return entitlementAttr5Cnt;
    }

    /**
     * @param entitlementAttr5Cnt
     *            the entitlementAttr5Cnt to set
     */
    public void setEntitlementAttr5Cnt(String entitlementAttr5Cnt) {
        this.entitlementAttr5Cnt = entitlementAttr5Cnt;
    }

    /**
     * @return the entitlementAttr6Cnt
     */
    public String getEntitlementAttr6Cnt() {
        return entitlementAttr6Cnt;
    }

    /**
     * @param entitlementAttr6Cnt
     *            the entitlementAttr6Cnt to set
     */
    public void setEntitlementAttr6Cnt(String entitlementAttr6Cnt) {
        this.entitlementAttr6Cnt = entitlementAttr6Cnt;
    }

    /**
     * @return the entitlementAttr7Cnt
     */
    public String getEntitlementAttr7Cnt() {
        return entitlementAttr7Cnt;
    }

    /**
     * @param entitlementAttr7Cnt
     *            the entitlementAttr7Cnt to set
     */
    public void setEntitlementAttr7Cnt(String entitlementAttr7Cnt) {
        this.entitlementAttr7Cnt = entitlementAttr7Cnt;
    }

    /**
     * @return the entitlementAttr8Cnt
     */
    public String getEntitlementAttr8Cnt() {
        return entitlementAttr8Cnt;
    }

    /**
     * @param entitlementAttr8Cnt
     *            the entitlementAttr8Cnt to set
     */
    public void setEntitlementAttr8Cnt(String entitlementAttr8Cnt) {
        this.entitlementAttr8Cnt = entitlementAttr8Cnt;
    }

    /**
     * @return the entitlementAttr9Cnt
     */
    public String getEntitlementAttr9Cnt() {
        return entitlementAttr9Cnt;
    }

    /**
     * @param entitlementAttr9Cnt
     *            the entitlementAttr9Cnt to set
     */
    public void setEntitlementAttr9Cnt(String entitlementAttr9Cnt) {
        this.entitlementAttr9Cnt = entitlementAttr9Cnt;
    }

    /**
     * @return the entitlementAttr0Support
     */
    public String getEntitlementAttr0Support() {
        return entitlementAttr0Support;
    }

    /**
     * @param entitlementAttr0Support
     *            the entitlementAttr0Support to set
     */
    public void setEntitlementAttr0Support(String entitlementAttr0Support) {
        this.entitlementAttr0Support = entitlementAttr0Support;
    }

    /**
     * @return the entitlementAttr1Support
     */
    public String getEntitlementAttr1Support() {
        return entitlementAttr1Support;
    }

    /**
     * @param entitlementAttr1Support
     *            the entitlementAttr1Support to set
     */
    public void setEntitlementAttr1Support(String entitlementAttr1Support) {
        this.entitlementAttr1Support = entitlementAttr1Support;
    }

    /**
     * @return the entitlementAttr2Support
     */
    public String getEntitlementAttr2Support() {
        return entitlementAttr2Support;
    }

    /**
     * @param entitlementAttr2Support
     *            the entitlementAttr2Support to set
     */
    public void setEntitlementAttr2Support(String entitlementAttr2Support) {
        this.entitlementAttr2Support = entitlementAttr2Support;
    }

    /**
     * @return the entitlementAttr3Support
     */
    public String getEntitlementAttr3Support() {
        return entitlementAttr3Support;
    }

    /**
     * @param entitlementAttr3Support
     *            the entitlementAttr3Support to set
     */
    public void setEntitlementAttr3Support(String entitlementAttr3Support) {
        this.entitlementAttr3Support = entitlementAttr3Support;
    }

    /**
     * @return the entitlementAttr4Support
     */
    public String getEntitlementAttr4Support() {
        return entitlementAttr4Support;
    }

    /**
     * @param entitlementAttr4Support
     *            the entitlementAttr4Support to set
     */
    public void setEntitlementAttr4Support(String entitlementAttr4Support) {
        this.entitlementAttr4Support = entitlementAttr4Support;
    }

    /**
     * @return the entitlementAttr5Support
     */
    public String getEntitlementAttr5Support() {
        return entitlementAttr5Support;
    }

    /**
     * @param entitlementAttr5Support
     *            the entitlementAttr5Support to set
     */
    public void setEntitlementAttr5Support(String entitlementAttr5Support) {
        this.entitlementAttr5Support = entitlementAttr5Support;
    }

    /**
     * @return the entitlementAttr6Support
     */
    public String getEntitlementAttr6Support() {
        return entitlementAttr6Support;
    }

    /**
     * @param entitlementAttr6Support
     *            the entitlementAttr6Support to set
     */
    public void setEntitlementAttr6Support(String entitlementAttr6Support) {
        this.entitlementAttr6Support = entitlementAttr6Support;
    }

    /**
     * @return the entitlementAttr7Support
     */
    public String getEntitlementAttr7Support() {
        return entitlementAttr7Support;
    }

    /**
     * @param entitlementAttr7Support
     *            the entitlementAttr7Support to set
     */
    public void setEntitlementAttr7Support(String entitlementAttr7Support) {
        this.entitlementAttr7Support = entitlementAttr7Support;
    }

    /**
     * @return the entitlementAttr8Support
     */
    public String getEntitlementAttr8Support() {
        return entitlementAttr8Support;
    }

    /**
     * @param entitlementAttr8Support
     *            the entitlementAttr8Support to set
     */
    public void setEntitlementAttr8Support(String entitlementAttr8Support) {
        this.entitlementAttr8Support = entitlementAttr8Support;
    }

    /**
     * @return the entitlementAttr9Support
     */
    public String getEntitlementAttr9Support() {
        return entitlementAttr9Support;
    }

    /**
     * @param entitlementAttr9Support
     *            the entitlementAttr9Support to set
     */
    public void setEntitlementAttr9Support(String entitlementAttr9Support) {
        this.entitlementAttr9Support = entitlementAttr9Support;
    }

    /**
     * @return the entitlementAttributeRatio
     */
    public Double[] getEntitlementAttributeRatio() {
        return entitlementAttributeRatio;
    }

    /**
     * @param entitlementAttributeRatio
     *            the entitlementAttributeRatio to set
     */
    public void setEntitlementAttributeRatio(Double[] entitlementAttributeRatio) {
        this.entitlementAttributeRatio = entitlementAttributeRatio;
    }

    /**
     * @return the entitlementAttr0Visible
     */
    public Boolean getEntitlementAttr0Visible() {
        return entitlementAttr0Visible;
    }

    /**
     * @param entitlementAttr0Visible
     *            the entitlementAttr0Visible to set
     */
    public void setEntitlementAttr0Visible(Boolean entitlementAttr0Visible) {
        this.entitlementAttr0Visible = entitlementAttr0Visible;
    }

    /**
     * @return the entitlementAttr1Visible
     */
    public Boolean getEntitlementAttr1Visible() {
        return entitlementAttr1Visible;
    }

    /**
     * @param entitlementAttr1Visible
     *            the entitlementAttr1Visible to set
     */
    public void setEntitlementAttr1Visible(Boolean entitlementAttr1Visible) {
        this.entitlementAttr1Visible = entitlementAttr1Visible;
    }

    /**
     * @return the entitlementAttr2Visible
     */
    public Boolean getEntitlementAttr2Visible() {
        return entitlementAttr2Visible;
    }

    /**
     * @param entitlementAttr2Visible
     *            the entitlementAttr2Visible to set
     */
    public void setEntitlementAttr2Visible(Boolean entitlementAttr2Visible) {
        this.entitlementAttr2Visible = entitlementAttr2Visible;
    }

    /**
     * @return the entitlementAttr3Visible
     */
    public Boolean getEntitlementAttr3Visible() {
        return entitlementAttr3Visible;
    }

    /**
     * @param entitlementAttr3Visible
     *            the entitlementAttr3Visible to set
     */
    public void setEntitlementAttr3Visible(Boolean entitlementAttr3Visible) {
        this.entitlementAttr3Visible = entitlementAttr3Visible;
    }

    /**
     * @return the entitlementAttr4Visible
     */
    public Boolean getEntitlementAttr4Visible() {
        return entitlementAttr4Visible;
    }

    /**
     * @param entitlementAttr4Visible
     *            the entitlementAttr4Visible to set
     */
    public void setEntitlementAttr4Visible(Boolean entitlementAttr4Visible) {
        this.entitlementAttr4Visible = entitlementAttr4Visible;
    }

    /**
     * @return the entitlementAttr5Visible
     */
    public Boolean getEntitlementAttr5Visible() {
        return entitlementAttr5Visible;
    }

    /**
     * @param entitlementAttr5Visible
     *            the entitlementAttr5Visible to set
     */
    public void setEntitlementAttr5Visible(Boolean entitlementAttr5Visible) {
        this.entitlementAttr5Visible = entitlementAttr5Visible;
    }

    /**
     * @return the entitlementAttr6Visible
     */
    public Boolean getEntitlementAttr6Visible() {
        return entitlementAttr6Visible;
    }

    /**
     * @param entitlementAttr6Visible
     *            the entitlementAttr6Visible to set
     */
    public void setEntitlementAttr6Visible(Boolean entitlementAttr6Visible) {
        this.entitlementAttr6Visible = entitlementAttr6Visible;
    }

    /**
     * @return the entitlementAttr7Visible
     */
    public Boolean getEntitlementAttr7Visible() {
        return entitlementAttr7Visible;
    }

    /**
     * @param entitlementAttr7Visible
     *            the entitlementAttr7Visible to set
     */
    public void setEntitlementAttr7Visible(Boolean entitlementAttr7Visible) {
        this.entitlementAttr7Visible = entitlementAttr7Visible;
    }

    /**
     * @return the entitlementAttr8Visible
     */
    public Boolean getEntitlementAttr8Visible() {
        return entitlementAttr8Visible;
    }

    /**
     * @param entitlementAttr8Visible
     *            the entitlementAttr8Visible to set
     */
    public void setEntitlementAttr8Visible(Boolean entitlementAttr8Visible) {
        this.entitlementAttr8Visible = entitlementAttr8Visible;
    }

    /**
     * @return the entitlementAttr9Visible
     */
    public Boolean getEntitlementAttr9Visible() {
        return entitlementAttr9Visible;
    }

    /**
     * @param entitlementAttr9Visible
     *            the entitlementAttr9Visible to set
     */
    public void setEntitlementAttr9Visible(Boolean entitlementAttr9Visible) {
        this.entitlementAttr9Visible = entitlementAttr9Visible;
    }

    /**
     * @return the childId
     */
    public String getChildId() {
        return childId;
    }

    /**
     * @param childId
     *            the childId to set
     */
    public void setChildId(String childId) {
        this.childId = childId;
    }

    /**
     * @return the childName
     */
    public String getChildName() {
        return childName;
    }

    /**
     * @param childName
     *            the childName to set
     */
    public void setChildName(String childName) {
        this.childName = childName;
    }

    /**
     * @return the typeName
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * @param typeName
     *            the typeName to set
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * @return the entitlementTypeCnt
     */
    public Integer getEntitlementTypeCnt() {
        return entitlementTypeCnt;
    }

    /**
     * @param entitlementTypeCnt
     *            the entitlementTypeCnt to set
     */
    public void setEntitlementTypeCnt(Integer entitlementTypeCnt) {
        this.entitlementTypeCnt = entitlementTypeCnt;
    }

    /**
     * @return the entitlementTypeSupport
     */
    public Double getEntitlementTypeSupport() {
        return entitlementTypeSupport;
    }

    /**
     * @param entitlementTypeSupport
     *            the entitlementTypeSupport to set
     */
    public void setEntitlementTypeSupport(Double entitlementTypeSupport) {
        this.entitlementTypeSupport = entitlementTypeSupport;
    }

    /**
     * @return the entitlementTypeRatio
     */
    public Double getEntitlementTypeRatio() {
        return entitlementTypeRatio;
    }

    /**
     * @param entitlementTypeRatio
     *            the entitlementTypeRatio to set
     */
    public void setEntitlementTypeRatio(Double entitlementTypeRatio) {
        this.entitlementTypeRatio = entitlementTypeRatio;
    }

    /**
     * @return the opened
     */
    public Boolean getOpened() {
        return opened;
    }

    /**
     * @param opened
     *            the opened to set
     */
    public void setOpened(Boolean opened) {
        this.opened = opened;
    }

    /**
     * @return the nowCollapsed
     */
    public Boolean getNowCollapsed() {
        return nowCollapsed;
    }

    /**
     * @param nowCollapsed
     *            the nowCollapsed to set
     */
    public void setNowCollapsed(Boolean nowCollapsed) {
        this.nowCollapsed = nowCollapsed;
    }

    /**
     * @return the reportStatus
     */
    public Integer getReportStatus() {
        return reportStatus;
    }

    /**
     * @param reportStatus the reportStatus to set
     */
    public void setReportStatus(Integer reportStatus) {
        this.reportStatus = reportStatus;
    }

    /**
     * Builds a fresh RMRoleBean with new rather than super.clone(). It therefore never throws
     * CloneNotSupportedException, and a subclass instance cloned through this method comes back as
     * a plain RMRoleBean without subclass fields. Only the fields set below carry over, and the id
     * is the only superclass field copied. Everything else is null in the copy: typeName, the
     * hier*CntDiff strings, the index and similarity values, the ordering fields, isParent,
     * opened, nowCollapsed, the max and avg aggregates, all visibility flags, coverage, every
     * ratio and ratio array, compare, childId, childName and the Backend lists.
     */
    @Override
    public RMRoleBean clone() {
        // The copy is shallow. Strings and number wrappers are immutable, so sharing them cannot
        // let the original and the copy drift apart. The sets and the map at the end, however, are
        // the same objects in both beans.
        RMRoleBean rmrole = new RMRoleBean();
        // The setters of this class only assign, so the order of the calls below does not affect
        // the result.
        rmrole.setRequestId(getRequestId());
        // Inherited identifier, the only superclass value the copy receives.
        rmrole.setId(getId());
        // Set specific fields of the class RMRoleBean
        rmrole.setName(getName());
        rmrole.setPersonCnt(getPersonCnt());
        rmrole.setPersonSupport(getPersonSupport());
        rmrole.setOrgUnitCnt(getOrgUnitCnt());
        rmrole.setOrgUnitSupport(getOrgUnitSupport());
        rmrole.setOrgUnitSpread(getOrgUnitSpread());
        rmrole.setOrgUnitMinFarness(getOrgUnitMinFarness());
        rmrole.setOrgUnitAvgFarness(getOrgUnitAvgFarness());
        rmrole.setOrgUnitAvgCoverage(getOrgUnitAvgCoverage());
        rmrole.setOrgUnitMaxCoverage(getOrgUnitMaxCoverage());
        rmrole.setEntitlementCnt(getEntitlementCnt());
        rmrole.setEntitlementSupport(getEntitlementSupport());
        rmrole.setApplicationCnt(getApplicationCnt());
        rmrole.setApplicationSupport(getApplicationSupport());
        rmrole.setEntitlementTypeCnt(getEntitlementTypeCnt());
        rmrole.setEntitlementTypeSupport(getEntitlementTypeSupport());
        // Export and report status carry over, so the copy shows the same status codes as the
        // original until one of them is changed.
        rmrole.setExportStatus(getExportStatus());
        rmrole.setReportStatus(getReportStatus());
        // Persons Attributes
        rmrole.setPersonAttr0Cnt(getPersonAttr0Cnt());
        // All twenty person attribute strings are copied slot by slot. A slot added to the fields
        // has to be added here as well, or the copy leaves it null.
        rmrole.setPersonAttr1Cnt(getPersonAttr1Cnt());
        rmrole.setPersonAttr2Cnt(getPersonAttr2Cnt());
        rmrole.setPersonAttr3Cnt(getPersonAttr3Cnt());
        rmrole.setPersonAttr4Cnt(getPersonAttr4Cnt());
        rmrole.setPersonAttr5Cnt(getPersonAttr5Cnt());
        rmrole.setPersonAttr6Cnt(getPersonAttr6Cnt());
        rmrole.setPersonAttr7Cnt(getPersonAttr7Cnt());
        rmrole.setPersonAttr8Cnt(getPersonAttr8Cnt());
        rmrole.setPersonAttr9Cnt(getPersonAttr9Cnt());
        rmrole.setPersonAttr0Support(getPersonAttr0Support());
        rmrole.setPersonAttr1Support(getPersonAttr1Support());
        rmrole.setPersonAttr2Support(getPersonAttr2Support());
        rmrole.setPersonAttr3Support(getPersonAttr3Support());
        rmrole.setPersonAttr4Support(getPersonAttr4Support());
        rmrole.setPersonAttr5Support(getPersonAttr5Support());
        rmrole.setPersonAttr6Support(getPersonAttr6Support());
        rmrole.setPersonAttr7Support(getPersonAttr7Support());
        rmrole.setPersonAttr8Support(getPersonAttr8Support());
        rmrole.setPersonAttr9Support(getPersonAttr9Support());
        // Entitlements Attributes
        rmrole.setEntitlementAttr0Cnt(getEntitlementAttr0Cnt());
        // Same slot-by-slot copy for the entitlement attributes, which has to stay in step with
        // the fields in the same way.
        rmrole.setEntitlementAttr1Cnt(getEntitlementAttr1Cnt());
        rmrole.setEntitlementAttr2Cnt(getEntitlementAttr2Cnt());
        rmrole.setEntitlementAttr3Cnt(getEntitlementAttr3Cnt());
        rmrole.setEntitlementAttr4Cnt(getEntitlementAttr4Cnt());
        rmrole.setEntitlementAttr5Cnt(getEntitlementAttr5Cnt());
        rmrole.setEntitlementAttr6Cnt(getEntitlementAttr6Cnt());
        rmrole.setEntitlementAttr7Cnt(getEntitlementAttr7Cnt());
        rmrole.setEntitlementAttr8Cnt(getEntitlementAttr8Cnt());
        rmrole.setEntitlementAttr9Cnt(getEntitlementAttr9Cnt());
        rmrole.setEntitlementAttr0Support(getEntitlementAttr0Support());
        rmrole.setEntitlementAttr1Support(getEntitlementAttr1Support());
        rmrole.setEntitlementAttr2Support(getEntitlementAttr2Support());
        rmrole.setEntitlementAttr3Support(getEntitlementAttr3Support());
        rmrole.setEntitlementAttr4Support(getEntitlementAttr4Support());
        rmrole.setEntitlementAttr5Support(getEntitlementAttr5Support());
        rmrole.setEntitlementAttr6Support(getEntitlementAttr6Support());
        rmrole.setEntitlementAttr7Support(getEntitlementAttr7Support());
        rmrole.setEntitlementAttr8Support(getEntitlementAttr8Support());
        rmrole.setEntitlementAttr9Support(getEntitlementAttr9Support());
        // Assignments
        rmrole.setAssignmentCnt(getAssignmentCnt());
        // Internal sets and maps, shared with this instance
        rmrole.setRolePersonsKeys(getRolePersonsKeys());
        // Passing the getter result hands over the same HashSet. Adding a permission to the copy's
        // set therefore adds it to this bean's set too, and a null set stays null in both.
        rmrole.setRoleEntitlementsKeys(getRoleEntitlementsKeys());
        rmrole.setRoleOusKeys(getRoleOusKeys());
        rmrole.setRoleApplicationsKeys(getRoleApplicationsKeys());
        // The map is shared the same way, and its RMOrgUnitBean values are the very same objects,
        // so editing one through the copy edits it here as well.
        rmrole.setRoleOUsValues(getRoleOUsValues());

        return rmrole;
    }

}
