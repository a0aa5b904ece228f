/*
 * Carries the result of an impact analysis for one role between the layers of the application. It
 * holds the role and request identifiers, aggregate counters, a saving figure, timing text, an
 * export status and four child lists built from the sibling entitlement, permission, person and
 * removable beans. Values enter only through the setters and leave through the getters, with no
 * checks, conversions or derived values, so every field stays null until something sets it. The
 * counters and the lists are stored independently, so whoever fills the bean must keep
 * permissionCnt, personCnt and removableCnt in step with the sizes of the matching lists.
 */
package com.norterix.rm.common.bean.frontendbean.impact;

import com.norterix.rm.common.bean.frontendbean.RMFrontendBean;
import com.engiweb.pm.entity.BeanList;

public class RMImpactBean extends RMFrontendBean {

	/**
	 * Java serialization compares this value when it reads back a stored instance, so changing it
	 * makes previously serialized RMImpactBean data fail to load.
	 */
	private static final long serialVersionUID = 5436564126870162912L;
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor Inc.\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n"; 
    
    
    //The request Id
    private Long requestId;
    //Id of the role
    private Long roleId;
    //The RMRole's requestId
    private Integer RMRole_requestId;
    //The id
    private Long RMRole_id;
    //The name
    private String RMRole_name;
    //The role type
    private Integer RMRole_type;
    //The userId
    private String userId;
    //The name
    private String name;
    //organization unit
    private Long orgUnit;
    //Default flag
    private Integer defaultFlag;
    //The threshold
    private Integer threshold;
    //Number of permission in AGC related to the role
    private Integer permissionCnt;
    //Number of person assigned to the role
    private Integer personCnt;
    //Number of user who can be removable from the role
    private Integer removableCnt;
    //Number of assigns to remove from the role
    private Integer assignsToRemoveCnt;
    //Saving of actions
    private Double saving;
    //start time of analysis
    private String startTime;
    //end time of analysis
    private String endTime;
    //difference time of the analysis
    private String diffTime;
    //status of export request for this analysis
    private Integer exportStatus;
    //List of entitlement related to the role
    private BeanList<RMImpactEntitlementBean> entitlementList;
    //List of permission related to the role
    private BeanList<RMImpactPermissionBean> permissionList;
    //List of users assigned to the role
    private BeanList<RMImpactPersonBean> personList;
    //List of removable assign (User -> Role) of the role
    private BeanList<RMImpactRemovableBean> removableList;
    //Generic value for SOD
    private Integer sodValue;
    
	
    public Long getRequestId(){
        return this.requestId;
    }
    
    public void setRequestId(Long value){
        this.requestId = value;
    }
    
    public Long getRoleId(){
        return this.roleId;
    }
    
    public void setRoleId(Long value){
        this.roleId = value;
    }
    
    /**
     * Unlike requestId, which is a Long, this copy of the role's request id is an Integer, so a
     * request id above Integer.MAX_VALUE cannot be carried here unless the caller narrows it
     * first.
     */
    public Integer getRMRole_requestId(){
        return this.RMRole_requestId;
    }
    
    public void setRMRole_requestId(Integer value){
        this.RMRole_requestId = value;
    }
    
    public Long getRMRole_id(){
        return this.RMRole_id;
    }
    
    public void setRMRole_id(Long value){
        this.RMRole_id = value;
    }
    
    public String getRMRole_name(){
        return this.RMRole_name;
    }
    
    public void setRMRole_name(String value){
        this.RMRole_name = value;
    }
    
    public Integer getRMRole_type(){
        return this.RMRole_type;
    }
    
    public void setRMRole_type(Integer value){
        this.RMRole_type = value;
    }
    
    public String getUserId(){
        return this.userId;
    }
    
    public void setUserId(String value){
        this.userId = value;
    }
    
    public String getName(){
        return this.name;
    }
    
    public void setName(String value){
        this.name = value;
    }
    
    public Long getOrgUnit(){
        return this.orgUnit;
    }
    
    public void setOrgUnit(Long value){
        this.orgUnit = value;
    }
    
    /**
     * defaultFlag is a boxed Integer with no range check, and a caller that unboxes it to int
     * while it is unset gets a NullPointerException.
     */
    public Integer getDefaultFlag(){
        return this.defaultFlag;
    }
    
    public void setDefaultFlag(Integer value){
        this.defaultFlag = value;
    }
    
    public Integer getThreshold(){
        return this.threshold;
    }
    
    public void setThreshold(Integer value){
        this.threshold = value;
    }
    
    /**
     * permissionCnt is returned as last set and is never derived from getPermissionList(); for
     * example, a bean holding a three-element permission list still reports whatever count was
     * set, or null.
     */
    public Integer getPermissionCnt(){
        return this.permissionCnt;
    }
    
    public void setPermissionCnt(Integer value){
        this.permissionCnt = value;
    }
    
    public Integer getPersonCnt(){
        return this.personCnt;
    }
    
    public void setPersonCnt(Integer value){
        this.personCnt = value;
    }
    
    public Integer getAssignsToRemoveCnt(){
        return this.assignsToRemoveCnt;
    }
    
    public void setAssignsToRemoveCnt(Integer value){
        this.assignsToRemoveCnt = value;
    }
    
    /**
     * saving is a Double passed through unchanged, with no rounding or unit conversion, and it is
     * null until set.
     */
    public Double getSaving(){
        return this.saving;
    }
    
    public void setSaving(Double value){
        this.saving = value;
    }
    
    /**
     * startTime, endTime and diffTime are plain strings that are never parsed, and setting the
     * start and end does not fill diffTime, which must be set on its own.
     */
    public String getStartTime(){
        return this.startTime;
    }
    
    public void setStartTime(String value){
        this.startTime = value;
    }
    
    public String getEndTime(){
        return this.endTime;
    }
    
    public void setEndTime(String value){
        this.endTime = value;
    }
    
    public String getDiffTime(){
        return this.diffTime;
    }
    
    public void setDiffTime(String value){
        this.diffTime = value;
    }
    
    /**
     * exportStatus is an Integer code stored exactly as given, and this class does not map it to
     * named states.
     */
    public Integer getExportStatus(){
        return this.exportStatus;
    }
    
    public void setExportStatus(Integer value){
        this.exportStatus = value;
    }
    
    /**
     * Returns the same BeanList reference that was handed to setEntitlementList rather than a
     * copy, so changes made through the returned list show up in this bean, and the result is null
     * until a list is set.
     */
    public BeanList<RMImpactEntitlementBean> getEntitlementList(){
        return this.entitlementList;
    }
    
    public void setEntitlementList(BeanList<RMImpactEntitlementBean> value){
        this.entitlementList = value;
    }
    
    public BeanList<RMImpactPermissionBean> getPermissionList(){
        return this.permissionList;
    }
    
    public void setPermissionList(BeanList<RMImpactPermissionBean> value){
        this.permissionList = value;
    }
    
    public BeanList<RMImpactPersonBean> getPersonList(){
        return this.personList;
    }
    
    public void setPersonList(BeanList<RMImpactPersonBean> value){
        this.personList = value;
    }
    
    public Integer getRemovableCnt(){
        return this.removableCnt;
    }
    
    public void setRemovableCnt(Integer value){
        this.removableCnt = value;
    }
    
    public BeanList<RMImpactRemovableBean> getRemovableList(){
        return this.removableList;
    }
    
    /**
     * Stores the caller's list reference as is, so passing null clears it and later
     * getRemovableList calls return null.
     */
    public void setRemovableList(BeanList<RMImpactRemovableBean> value){
        this.removableList = value;
    }

	/**
	 * sodValue is a plain Integer like the other counters, with no computation behind it.
	 */
	public Integer getSodValue() {
		return sodValue;
	}

	public void setSodValue(Integer sodValue) {
		this.sodValue = sodValue;
	}
    
}
