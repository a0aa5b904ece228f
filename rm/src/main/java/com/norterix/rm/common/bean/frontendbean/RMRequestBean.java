/*
 * Holds one request as a mutable bean: descriptive fields (name, type, timing, org unit and
 * application filters, ten person and ten entitlement attribute slots, and result counts kept as
 * strings) plus working data sets keyed by the algorithm types User, Permission, OrgUnit and
 * Application. Plain getters and setters read or write their field directly, with no copying, so
 * callers share the maps, lists and arrays they pass in or get back. The blob hash alone has a
 * codec: zipAndSetBlobHash stores a gzip-compressed, Java-serialized form that only
 * unzipAndGetBlobHash can read back. clone builds a shallow copy of a chosen subset of the fields.
 */
package com.norterix.rm.common.bean.frontendbean;

import com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean;
import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.pair.Pair;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Represents a request entity functionally and logically.
 */
public class RMRequestBean extends RMFrontendBean {
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
            + "5725-T18\n" + "(C)Copyright IBM Corp. 2014-2016.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Java serialization checks this value when the class is serialized; changing it makes
     * previously written streams of this class unreadable.
     */
    private static final long serialVersionUID = -6667988535524484072L;
    private String userId;
    private String name;
    private Integer type;
    /**
     * Start and end are kept as Date objects, but the difference between them is kept as text, so
     * nothing here computes or checks dtaDiffTime against the two dates.
     */
    private java.util.Date dtaStartTime;
    private java.util.Date dtaEndTime;
    private java.lang.String dtaDiffTime;
    /**
     * These org unit fields describe a selection by id, name and code; orgUnitHierSearch is a
     * separate Integer whose meaning is set by callers, not by this class.
     */
    private java.lang.Long orgUnitId;
    private java.lang.String orgUnitName;
    private java.lang.String orgUnitCode;
    private java.lang.Integer orgUnitHierSearch;
    private java.lang.Long applicationId;
    private java.lang.String applicationName;
    private Integer entitlementType;
    /**
     * Ten person attribute slots, numbered 0 to 9, each a free String with its own getter and
     * setter; there is no indexed access, so adding a slot means adding a field, two accessors and
     * a line in clone.
     */
    private java.lang.String personAttr0;
    private java.lang.String personAttr1;
    private java.lang.String personAttr2;
    private java.lang.String personAttr3;
    private java.lang.String personAttr4;
    private java.lang.String personAttr5;
    private java.lang.String personAttr6;
    private java.lang.String personAttr7;
    private java.lang.String personAttr8;
    private java.lang.String personAttr9;
    /**
     * Ten entitlement attribute slots that mirror the person slots above, with the same rule: each
     * new slot needs a field, two accessors and a line in clone.
     */
    private java.lang.String entitlementAttr0;
    private java.lang.String entitlementAttr1;
    private java.lang.String entitlementAttr2;
    private java.lang.String entitlementAttr3;
    private java.lang.String entitlementAttr4;
    private java.lang.String entitlementAttr5;
    private java.lang.String entitlementAttr6;
    private java.lang.String entitlementAttr7;
    private java.lang.String entitlementAttr8;
    private java.lang.String entitlementAttr9;
    private Integer inheritedFlag;

    /**
     * Untyped values keyed by Integer; clone passes the same map instance to the copy, so a put
     * through either request is seen by both.
     */
    private HashMap<Integer, Object> blobHashMap;
    /**
     * Counts such as roles and analyzed, involved and covered users or entitlements are stored as
     * Strings, so any arithmetic on them needs parsing by the caller, and null is a possible
     * value.
     */
    private java.lang.String roleCnt;
    private java.lang.String analyzedUsers;
    private java.lang.String involvedUsers;
    private java.lang.String coveredUsers;
    private java.lang.String analyzedEntitlements;
    private java.lang.String involvedEntitlements;
    private java.lang.String coveredEntitlements;
    /**
     * Both flags start false on a new instance and are only changed through setEmpty and
     * setLoaded; clone copies their current values.
     */
    private boolean isEmpty = false;
    private boolean isLoaded = false;

    /**
     * Campaign data, ordering lists and flipped pairs or assignments are set by callers; this
     * class only stores them and hands the same references to clones.
     */
    private InputData dataCampaign;
    private PairExtraSet<User, Permission> psCampaign;
    private List<RMPersonBean> personOrderingList;
    private List<RMEntitlementBean> entitlementOrderingList;
    private List<Pair<User, Permission>> flippedPairList;
    private List<RMAssignmentBean> flippedAssignments;

    /**
     * Boxed Boolean arrays, so an element can be null as well as true or false; clone shares the
     * array itself, so writing an element through the copy changes the original.
     */
    private Boolean[] personFlgUsage;
    private Boolean[] entitlementFlgUsage;
    private PairExtraSet<User, Permission> pas;
    /**
     * Holds whatever the last setter stored: the compressed form after zipAndSetBlobHash, or raw
     * bytes after setBlobHash. unzipAndGetBlobHash only succeeds on the first kind.
     */
    private byte[] blobHash;
    /**
     * Parameters are kept twice, as a map of lists keyed by Integer and as a flat backend list;
     * the two fields are independent and setting one does not update the other.
     */
    private HashMap<Integer, BeanList<RMRequestParamBean>> hashParam;
    private BeanList<RMRequestParamBean> paramBackend;
    /**
     * Lookup maps from Integer keys to User or Permission objects and from algorithm objects to
     * their beans; each is a separate field filled by callers, and none of them is copied by
     * clone.
     */
    private HashMap<Integer, User> personsIds;
    private HashMap<Integer, User> personsIdsForID;
    private HashMap<Integer, Permission> permissionsIdsForID;
    private HashMap<User, RMPersonBean> persons;
    /**
     * The entitlements map is read and written through getProfiles and setProfiles, not through
     * accessors named after the field.
     */
    private HashMap<OrgUnit, RMOrgUnitBean> ous;
    private HashMap<Permission, RMEntitlementBean> entitlements;
    private HashMap<Application, RMApplicationBean> applications;

    /**
     * The backend lists sit beside the HashMap fields of the same kind (persons, ous,
     * entitlements, applications, roles, all OUs) but nothing here keeps the list and the map in
     * step.
     */
    private BeanList<RMPersonBean> personsBackend;
    private BeanList<RMOrgUnitBean> ousBackend;
    private BeanList<RMEntitlementBean> entitlementsBackend;
    private BeanList<RMApplicationBean> applicationsBackend;
    private HashMap<Integer, RMRoleBean> rolesMap;
    private BeanList<RMRoleBean> rolesMapBackend;
    private HashMap<OrgUnit, RMOrgUnitBean> allOUs;
    private BeanList<RMOrgUnitBean> allOUsBackend;
    /**
     * clone passes this tree to the copy by reference, so both requests navigate the same OrgUnit
     * tree.
     */
    private Tree<OrgUnit> orgUnitTree;

    public java.lang.String getUserId() {
        return userId;
    }

    public void setUserId(java.lang.String userId) {
        this.userId = userId;
    }

    /**
     * Writes the array as one Java object through ObjectOutputStream into a GZIPOutputStream over
     * a memory buffer, so the stored bytes are gzip data wrapping a serialized byte[], not a gzip
     * of the raw bytes. Any reader must therefore unwrap both layers, as unzipAndGetBlobHash does.
     */
    public void zipAndSetBlobHash(byte[] blobHash) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream zip = new GZIPOutputStream(baos);
            ObjectOutputStream oos = new ObjectOutputStream(zip);
            oos.writeObject(blobHash);
            // finish writes the remaining compressed data and the gzip trailer into baos; reading
            // baos before this would yield an incomplete gzip stream that the unzip side cannot
            // read.
            zip.finish();
            this.blobHash = baos.toByteArray();
        } catch (IOException e) {
            Log.getLog(null, IdeasApplications.ROLECONSTRUCTOR).error(
                    e.getMessage(), e);
        }
    }

    /**
     * Reverses zipAndSetBlobHash: wraps the stored bytes in a GZIPInputStream and an
     * ObjectInputStream and casts the single object read back to byte[]. A null field returns null
     * without touching any stream.
     */
    public byte[] unzipAndGetBlobHash() {
        if (blobHash == null)
            return null;
        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(blobHash);
            GZIPInputStream zip = new GZIPInputStream(bais);
            ObjectInputStream ois = new ObjectInputStream(zip);
            return (byte[]) ois.readObject();
        } catch (Exception e) {
            Log.getLog(null, IdeasApplications.ROLECONSTRUCTOR).error(
                    e.getMessage(), e);
        }
        return null;
    }

    /**
     * Stores the bytes as given with no compression; use zipAndSetBlobHash instead when the value
     * is later read with unzipAndGetBlobHash.
     */
    public void setBlobHash(byte[] blobHash) {
        this.blobHash = blobHash;
    }

    /**
     * Returns the stored bytes as they are, which after zipAndSetBlobHash is the compressed form;
     * clone copies this raw value, so a copy's unzip yields the same result as the original's.
     */
    public byte[] getBlobHash() {
        return this.blobHash;
    }

    /**
     * Builds the copy with the constructor and setters instead of super.clone, so it never throws
     * CloneNotSupportedException despite the declaration. Only the fields set below are copied:
     * userId, the persons, ous, profiles, applications, roles and all-OU maps, the id lookup maps,
     * and every backend list are left null on the copy. All copied references, Dates, maps, lists,
     * arrays and sets included, are shared, not duplicated. A new field is absent from clones
     * until a line is added here.
     */
    @Override
    public RMRequestBean clone() throws CloneNotSupportedException {
        RMRequestBean request = new RMRequestBean();
        // Id and state come from the superclass accessors and are copied first, like the other
        // simple values.
        request.setId(getId());
        request.setState(getState());
        request.setName(getName());
        request.setDtaStartTime(getDtaStartTime());
        // The end time goes through the accessor pair spelled DtaEndTim, which reads and writes
        // the dtaEndTime field.
        request.setDtaEndTim(getDtaEndTim());
        request.setDtaDiffTime(getDtaDiffTime());
        request.setType(getType());
        request.setApplicationId(getApplicationId());
        request.setApplicationName(getApplicationName());
        request.setEntitlementType(getEntitlementType());
        request.setOrgUnitId(getOrgUnitId());
        request.setOrgUnitName(getOrgUnitName());
        request.setOrgUnitCode(getOrgUnitCode());
        request.setRoleCnt(getRoleCnt());
        request.setAnalyzedUsers(getAnalyzedUsers());
        request.setInvolvedUsers(getInvolvedUsers());
        request.setCoveredUsers(getCoveredUsers());
        request.setAnalyzedEntitlements(getAnalyzedEntitlements());
        request.setInvolvedEntitlements(getInvolvedEntitlements());
        request.setCoveredEntitlements(getCoveredEntitlements());
        request.setPersonAttr0(getPersonAttr0());
        request.setPersonAttr1(getPersonAttr1());
        request.setPersonAttr2(getPersonAttr2());
        request.setPersonAttr3(getPersonAttr3());
        request.setPersonAttr4(getPersonAttr4());
        request.setPersonAttr5(getPersonAttr5());
        request.setPersonAttr6(getPersonAttr6());
        request.setPersonAttr7(getPersonAttr7());
        request.setPersonAttr8(getPersonAttr8());
        request.setPersonAttr9(getPersonAttr9());
        request.setEntitlementAttr0(getEntitlementAttr0());
        request.setEntitlementAttr1(getEntitlementAttr1());
        request.setEntitlementAttr2(getEntitlementAttr2());
        request.setEntitlementAttr3(getEntitlementAttr3());
        request.setEntitlementAttr4(getEntitlementAttr4());
        request.setEntitlementAttr5(getEntitlementAttr5());
        request.setEntitlementAttr6(getEntitlementAttr6());
        request.setEntitlementAttr7(getEntitlementAttr7());
        request.setEntitlementAttr8(getEntitlementAttr8());
        request.setEntitlementAttr9(getEntitlementAttr9());
        request.setOrgUnitHierSearch(getOrgUnitHierSearch());
        request.setInheritedFlag(getInheritedFlag());
        // From here on each call hands the copy the same object the original holds, so mutating a
        // map, list or array through one request is visible through the other.
        request.setBlobHashMap(getBlobHashMap());
        request.setEmpty(isEmpty());
        request.setLoaded(isLoaded());
        request.setDataCampaign(getDataCampaign());
        request.setPsCampaign(getPsCampaign());
        request.setPersonOrderingList(getPersonOrderingList());
        request.setEntitlementOrderingList(getEntitlementOrderingList());
        request.setFlippedPairList(getFlippedPairList());
        request.setFlippedAssignments(getFlippedAssignments());
        request.setPersonFlgUsage(getPersonFlgUsage());
        request.setEntitlementFlgUsage(getEntitlementFlgUsage());
        request.setPas(getPas());
        request.setBlobHash(getBlobHash());
        request.setHashParam(getHashParam());
        request.setOrgUnitTree(getOrgUnitTree());

        return request;
    }

    public BeanList<RMOrgUnitBean> getAllOUsBackend() {
        return allOUsBackend;
    }

    public void setAllOUsBackend(BeanList<RMOrgUnitBean> allOUsBackend) {
        this.allOUsBackend = allOUsBackend;
    }

    public BeanList<RMPersonBean> getPersonsBackend() {
        return personsBackend;
    }

    public void setPersonsBackend(BeanList<RMPersonBean> personsBackend) {
        this.personsBackend = personsBackend;
    }

    public BeanList<RMOrgUnitBean> getOusBackend() {
        return ousBackend;
    }

    public void setOusBackend(BeanList<RMOrgUnitBean> ousBackend) {
        this.ousBackend = ousBackend;
    }

    public BeanList<RMEntitlementBean> getEntitlementsBackend() {
        return entitlementsBackend;
    }

    public void setEntitlementsBackend(
            BeanList<RMEntitlementBean> entitlementsBackend) {
        this.entitlementsBackend = entitlementsBackend;
    }

    public BeanList<RMApplicationBean> getApplicationsBackend() {
        return applicationsBackend;
    }

    public void setApplicationsBackend(
            BeanList<RMApplicationBean> applicationsBackend) {
        this.applicationsBackend = applicationsBackend;
    }

    public BeanList<RMRoleBean> getRolesMapBackend() {
        return rolesMapBackend;
    }

    public void setRolesMapBackend(BeanList<RMRoleBean> rolesMapBackend) {
        this.rolesMapBackend = rolesMapBackend;
    }

    public BeanList<RMRequestParamBean> getParamBackend() {
        return paramBackend;
    }

    public void setParamBackend(BeanList<RMRequestParamBean> paramBackend) {
        this.paramBackend = paramBackend;
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    /**
     * Accessor names drop the final letter of the field name; both read and write dtaEndTime, and
     * clone relies on this pair to copy the end time.
     */
    public java.util.Date getDtaEndTim() {
        return this.dtaEndTime;
    }

    public void setDtaEndTim(java.util.Date dtaEndTim) {
        this.dtaEndTime = dtaEndTim;
    }

    public java.util.Date getDtaStartTime() {
        return dtaStartTime;
    }

    public void setDtaStartTime(java.util.Date dtaStartTime) {
        this.dtaStartTime = dtaStartTime;
    }

    public java.lang.Long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(java.lang.Long applicationId) {
        this.applicationId = applicationId;
    }

    public java.lang.Long getOrgUnitId() {
        return orgUnitId;
    }

    public void setOrgUnitId(java.lang.Long orgUnitId) {
        this.orgUnitId = orgUnitId;
    }

    public java.lang.String getRoleCnt() {
        return roleCnt;
    }

    public void setRoleCnt(java.lang.String roleCnt) {
        this.roleCnt = roleCnt;
    }

    public java.lang.String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(java.lang.String applicationName) {
        this.applicationName = applicationName;
    }

    public java.lang.String getOrgUnitCode() {
        return orgUnitCode;
    }

    public void setOrgUnitCode(java.lang.String orgUnitCode) {
        this.orgUnitCode = orgUnitCode;
    }

    public java.lang.String getOrgUnitName() {
        return orgUnitName;
    }

    public void setOrgUnitName(java.lang.String orgUnitName) {
        this.orgUnitName = orgUnitName;
    }

    public java.lang.String getAnalyzedUsers() {
        return analyzedUsers;
    }

    public void setAnalyzedUsers(java.lang.String analyzedUsers) {
        this.analyzedUsers = analyzedUsers;
    }

    public java.lang.String getInvolvedUsers() {
        return involvedUsers;
    }

    public void setInvolvedUsers(java.lang.String involvedUsers) {
        this.involvedUsers = involvedUsers;
    }

    public java.lang.String getCoveredUsers() {
        return coveredUsers;
    }

    public void setCoveredUsers(java.lang.String coveredUsers) {
        this.coveredUsers = coveredUsers;
    }

    public java.lang.String getAnalyzedEntitlements() {
        return analyzedEntitlements;
    }

    public void setAnalyzedEntitlements(java.lang.String analyzedEntitlements) {
        this.analyzedEntitlements = analyzedEntitlements;
    }

    public java.lang.String getInvolvedEntitlements() {
        return involvedEntitlements;
    }

    public void setInvolvedEntitlements(java.lang.String involvedEntitlements) {
        this.involvedEntitlements = involvedEntitlements;
    }

    public java.lang.String getCoveredEntitlements() {
        return coveredEntitlements;
    }

    public void setCoveredEntitlements(java.lang.String coveredEntitlements) {
        this.coveredEntitlements = coveredEntitlements;
    }

    public java.lang.String getDtaDiffTime() {
        return dtaDiffTime;
    }

    public void setDtaDiffTime(java.lang.String dtaDiffTime) {
        this.dtaDiffTime = dtaDiffTime;
    }

    public java.lang.String getPersonAttr0() {
        return personAttr0;
    }

    public void setPersonAttr0(java.lang.String personAttr0) {
        this.personAttr0 = personAttr0;
    }

    public java.lang.String getPersonAttr1() {
        return personAttr1;
    }

    public void setPersonAttr1(java.lang.String personAttr1) {
        this.personAttr1 = personAttr1;
    }

    public java.lang.String getPersonAttr2() {
        return personAttr2;
    }

    public void setPersonAttr2(java.lang.String personAttr2) {
        this.personAttr2 = personAttr2;
    }

    public java.lang.String getPersonAttr3() {
        return personAttr3;
    }

    public void setPersonAttr3(java.lang.String personAttr3) {
        this.personAttr3 = personAttr3;
    }

    public java.lang.String getPersonAttr4() {
        return personAttr4;
    }

    public void setPersonAttr4(java.lang.String personAttr4) {
        this.personAttr4 = personAttr4;
    }

    public java.lang.String getPersonAttr5() {
        return personAttr5;
    }

    public void setPersonAttr5(java.lang.String personAttr5) {
        this.personAttr5 = personAttr5;
    }

    public java.lang.String getPersonAttr6() {
        return personAttr6;
    }

    public void setPersonAttr6(java.lang.String personAttr6) {
        this.personAttr6 = personAttr6;
    }

    public java.lang.String getPersonAttr7() {
        return personAttr7;
    }

    public void setPersonAttr7(java.lang.String personAttr7) {
        this.personAttr7 = personAttr7;
    }

    public java.lang.String getPersonAttr8() {
        return personAttr8;
    }

    public void setPersonAttr8(java.lang.String personAttr8) {
        this.personAttr8 = personAttr8;
    }

    public java.lang.String getPersonAttr9() {
        return personAttr9;
    }

    public void setPersonAttr9(java.lang.String personAttr9) {
        this.personAttr9 = personAttr9;
    }

    public java.lang.Integer getOrgUnitHierSearch() {
        return orgUnitHierSearch;
    }

    public void setOrgUnitHierSearch(java.lang.Integer orgUnitHierSearch) {
        this.orgUnitHierSearch = orgUnitHierSearch;
    }

    /**
     * Returns the live map, not a copy; changes made by the caller go straight into this request's
     * state.
     */
    public HashMap<Integer, User> getPersonsIds() {
        return personsIds;
    }

    public void setPersonsIds(HashMap<Integer, User> personsIds) {
        this.personsIds = personsIds;
    }

    public HashMap<Integer, User> getPersonsIdsForID() {
        return personsIdsForID;
    }

    public void setPersonsIdsForID(HashMap<Integer, User> personsIdsForID) {
        this.personsIdsForID = personsIdsForID;
    }

    public HashMap<Integer, Permission> getPermissionsIdsForID() {
        return permissionsIdsForID;
    }

    public void setPermissionsIdsForID(
            HashMap<Integer, Permission> permissionsIdsForID) {
        this.permissionsIdsForID = permissionsIdsForID;
    }

    public HashMap<User, RMPersonBean> getPersons() {
        return persons;
    }

    public void setPersons(HashMap<User, RMPersonBean> persons) {
        this.persons = persons;
    }

    /**
     * Reads the entitlements field; the Profiles name is the only route to it, since there is no
     * getEntitlements accessor.
     */
    public HashMap<Permission, RMEntitlementBean> getProfiles() {
        return entitlements;
    }

    /**
     * Replaces the entitlements field with the given map, which is stored by reference.
     */
    public void setProfiles(HashMap<Permission, RMEntitlementBean> profiles) {
        this.entitlements = profiles;
    }

    public HashMap<OrgUnit, RMOrgUnitBean> getOus() {
        return ous;
    }

    public void setOus(HashMap<OrgUnit, RMOrgUnitBean> ous) {
        this.ous = ous;
    }

    public HashMap<Application, RMApplicationBean> getApplications() {
        return applications;
    }

    public void setApplications(
            HashMap<Application, RMApplicationBean> applications) {
        this.applications = applications;
    }

    public HashMap<Integer, RMRoleBean> getRolesMap() {
        return rolesMap;
    }

    public void setRolesMap(HashMap<Integer, RMRoleBean> rolesMap) {
        this.rolesMap = rolesMap;
    }

    public HashMap<OrgUnit, RMOrgUnitBean> getAllOUs() {
        return allOUs;
    }

    public void setAllOUs(HashMap<OrgUnit, RMOrgUnitBean> allOUs) {
        this.allOUs = allOUs;
    }

    /**
     * Returns the live parameter map; clone hands the same map to the copy, so both requests see
     * later edits.
     */
    public HashMap<Integer, BeanList<RMRequestParamBean>> getHashParam() {
        return hashParam;
    }

    public void setHashParam(
            HashMap<Integer, BeanList<RMRequestParamBean>> hashParam) {
        this.hashParam = hashParam;
    }

    public java.lang.Integer getType() {
        return type;
    }

    public void setType(java.lang.Integer type) {
        this.type = type;
    }

    public java.lang.String getEntitlementAttr0() {
        return entitlementAttr0;
    }

    public void setEntitlementAttr0(java.lang.String entitlementAttr0) {
        this.entitlementAttr0 = entitlementAttr0;
    }

    public java.lang.String getEntitlementAttr1() {
        return entitlementAttr1;
    }

    public void setEntitlementAttr1(java.lang.String entitlementAttr1) {
        this.entitlementAttr1 = entitlementAttr1;
    }

    public java.lang.String getEntitlementAttr2() {
        return entitlementAttr2;
    }

    public void setEntitlementAttr2(java.lang.String entitlementAttr2) {
        this.entitlementAttr2 = entitlementAttr2;
    }

    public java.lang.String getEntitlementAttr3() {
        return entitlementAttr3;
    }

    public void setEntitlementAttr3(java.lang.String entitlementAttr3) {
        this.entitlementAttr3 = entitlementAttr3;
    }

    public java.lang.String getEntitlementAttr4() {
        return entitlementAttr4;
    }

    public void setEntitlementAttr4(java.lang.String entitlementAttr4) {
        this.entitlementAttr4 = entitlementAttr4;
    }

    public java.lang.String getEntitlementAttr5() {
        return entitlementAttr5;
    }

    public void setEntitlementAttr5(java.lang.String entitlementAttr5) {
        this.entitlementAttr5 = entitlementAttr5;
    }

    public java.lang.String getEntitlementAttr6() {
        return entitlementAttr6;
    }

    public void setEntitlementAttr6(java.lang.String entitlementAttr6) {
        this.entitlementAttr6 = entitlementAttr6;
    }

    public java.lang.String getEntitlementAttr7() {
        return entitlementAttr7;
    }

    public void setEntitlementAttr7(java.lang.String entitlementAttr7) {
        this.entitlementAttr7 = entitlementAttr7;
    }

    public java.lang.String getEntitlementAttr8() {
        return entitlementAttr8;
    }

    public void setEntitlementAttr8(java.lang.String entitlementAttr8) {
        this.entitlementAttr8 = entitlementAttr8;
    }

    public java.lang.String getEntitlementAttr9() {
        return entitlementAttr9;
    }

    public void setEntitlementAttr9(java.lang.String entitlementAttr9) {
        this.entitlementAttr9 = entitlementAttr9;
    }

    public void setOrgUnitTree(Tree<OrgUnit> orgUnitTree) {
        this.orgUnitTree = orgUnitTree;
    }

    public Tree<OrgUnit> getOrgUnitTree() {
        return orgUnitTree;
    }

    /**
     * The pas set is separate from psCampaign even though both hold User and Permission pairs;
     * each has its own setter, and clone shares both by reference.
     */
    public PairExtraSet<User, Permission> getPas() {
        return pas;
    }

    public void setPas(PairExtraSet<User, Permission> pas) {
        this.pas = pas;
    }

    public java.lang.Integer getInheritedFlag() {
        return this.inheritedFlag;
    }

    public void setInheritedFlag(java.lang.Integer inheritedFlag) {
        this.inheritedFlag = inheritedFlag;
    }

    public Integer getEntitlementType() {
        return this.entitlementType;
    }

    public void setEntitlementType(Integer entitlementType) {
        this.entitlementType = entitlementType;
    }

    /**
     * Returns the live map; see the field note on sharing with clones.
     */
    public HashMap<Integer, Object> getBlobHashMap() {
        return this.blobHashMap;
    }

    public void setBlobHashMap(HashMap<Integer, Object> blobHashMap) {
        this.blobHashMap = blobHashMap;
    }

    /**
     * Reports only the stored flag; it does not inspect any of the maps or lists, so a request
     * with data can still report true if a caller set it.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * Reports only the stored flag set through setLoaded; nothing in this class sets it after
     * loading data.
     */
    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * Returns the stored InputData reference as set by the caller; it is not built or validated
     * here.
     */
    public InputData getDataCampaign() {
        return dataCampaign;
    }

    public void setDataCampaign(InputData dataCampaign) {
        this.dataCampaign = dataCampaign;
    }

    public PairExtraSet<User, Permission> getPsCampaign() {
        return psCampaign;
    }

    public void setPsCampaign(PairExtraSet<User, Permission> psCampaign) {
        this.psCampaign = psCampaign;
    }

    public List<RMPersonBean> getPersonOrderingList() {
        return personOrderingList;
    }

    public void setPersonOrderingList(List<RMPersonBean> personOrderingList) {
        this.personOrderingList = personOrderingList;
    }

    public List<RMEntitlementBean> getEntitlementOrderingList() {
        return entitlementOrderingList;
    }

    public void setEntitlementOrderingList(List<RMEntitlementBean> entitlementOrderingList) {
        this.entitlementOrderingList = entitlementOrderingList;
    }

    public List<Pair<User, Permission>> getFlippedPairList() {
        return flippedPairList;
    }

    public void setFlippedPairList(List<Pair<User, Permission>> flippedPairList) {
        this.flippedPairList = flippedPairList;
    }

    /**
     * Returns the array itself, so writing an element through the result changes this request's
     * flags.
     */
    public Boolean[] getPersonFlgUsage() {
        return personFlgUsage;
    }

    public void setPersonFlgUsage(Boolean[] personFlgUsage) {
        this.personFlgUsage = personFlgUsage;
    }

    public Boolean[] getEntitlementFlgUsage() {
        return entitlementFlgUsage;
    }

    public void setEntitlementFlgUsage(Boolean[] entitlementFlgUsage) {
        this.entitlementFlgUsage = entitlementFlgUsage;
    }

    /**
     * Returns the stored list reference; clone passes the same list to the copy.
     */
    public List<RMAssignmentBean> getFlippedAssignments() {
        return flippedAssignments;
    }

    public void setFlippedAssignments(
            List<RMAssignmentBean> flippedAssignments) {
        this.flippedAssignments = flippedAssignments;
    }
}
