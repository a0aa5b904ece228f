/*
 * Describes one person assigned to a role in an impact analysis, as an element of RMImpactBean's
 * person list. Besides identifiers, name, code and organization unit fields, it carries per-person
 * counters for permissions, permission coverage and assignments to remove, all stored and returned
 * unchanged. Only the status pair does any work. It keeps the status as the name of an
 * ImpactEntitlementStatus constant and turns that name back into the enum on each read.
 */
package com.norterix.rm.common.bean.frontendbean.impact;

import com.norterix.rm.common.bean.frontendbean.RMFrontendBean;
import com.norterix.rm.common.enums.ImpactEntitlementStatus;

public class RMImpactPersonBean extends RMFrontendBean {

	/**
	 * Java serialization checks this value on reading, so changing it makes earlier serialized
	 * person beans fail to load.
	 */
	private static final long serialVersionUID = 3765232527335335784L;
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor Inc.\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n"; 
    
    
    //The impact id
    private Long impactId;
    //The person
    private Long person;
    //The role's requestId
    private Long requestId;
    //Id of the role
    private Long roleId;
    //The role's requestId
    private Integer RMRole_requestId;
    //The id
    private Long RMRole_id;
    //The name
    private String RMRole_name;
    //The role type
    private Integer RMRole_type;
    //Name of the person
    private String name;
    //Last name
    private String lastname;
    //The person code
    private String code;
    //The OU
    private Long orgUnit;
    //The name of the person's OU
    private String ouName;
    //The code of the person's OU
    private String ouCode;
    //Number of permission in AGC related to the role
    private Integer permissionCnt;
    //Permission coverage (related to the person) of the role
    private Integer permissionCoverage;
    //assigns to remove (related to the person) of the role
    private Integer assignsToRemoveCnt;
    //Status of the person
    private String agcStatus;
    
	
    public Long getImpactId(){
        return this.impactId;
    }
    
    public void setImpactId(Long value){
        this.impactId = value;
    }
    
    public Long getPerson(){
        return this.person;
    }
    
    public void setPerson(Long value){
        this.person = value;
    }
    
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
     * This role request id is an Integer while requestId is a Long, so the two cannot be assigned
     * to each other without conversion.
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
    
    /**
     * name and lastname are kept apart, and no full name is composed from them here.
     */
    public String getName(){
        return this.name;
    }
    
    public void setName(String value){
        this.name = value;
    }
    
    public String getLastname(){
        return this.lastname;
    }
    
    public void setLastname(String value){
        this.lastname = value;
    }
    
    public String getCode(){
        return this.code;
    }
    
    public void setCode(String value){
        this.code = value;
    }
    
    /**
     * orgUnit holds the unit's numeric id while ouName and ouCode hold its text, and setting one
     * never updates the others.
     */
    public Long getOrgUnit(){
        return this.orgUnit;
    }
    
    public void setOrgUnit(Long value){
        this.orgUnit = value;
    }
    
    public String getOuName(){
        return this.ouName;
    }
    
    public void setOuName(String value){
        this.ouName = value;
    }
    
    public String getOuCode(){
        return this.ouCode;
    }
    
    public void setOuCode(String value){
        this.ouCode = value;
    }
    
    public Integer getPermissionCnt(){
        return this.permissionCnt;
    }
    
    public void setPermissionCnt(Integer value){
        this.permissionCnt = value;
    }
    
    /**
     * permissionCoverage is an Integer returned as set; nothing here derives it from permissionCnt
     * or bounds it to a range.
     */
    public Integer getPermissionCoverage(){
        return this.permissionCoverage;
    }
    
    public void setPermissionCoverage(Integer value){
        this.permissionCoverage = value;
    }
    
    /**
     * Like the other counters, this is a boxed Integer that is null until set, so unboxing it to
     * int while it is unset throws a NullPointerException.
     */
    public Integer getAssignsToRemoveCnt(){
        return this.assignsToRemoveCnt;
    }
    
    public void setAssignsToRemoveCnt(Integer value){
        this.assignsToRemoveCnt = value;
    }
    
    /**
     * Converts the stored name with ImpactEntitlementStatus.valueOf, giving null for a null field
     * and throwing IllegalArgumentException when the text matches no constant exactly, with case
     * sensitivity.
     */
    public ImpactEntitlementStatus getAgcStatus(){
    	return agcStatus == null ? null :  ImpactEntitlementStatus.valueOf(agcStatus);
    }
    
    /**
     * Saves value.name(), so a constant set here comes back unchanged from getAgcStatus, and a
     * null argument clears the status instead of failing.
     */
    public void setAgcStatus(ImpactEntitlementStatus value){
    	if (value == null) {
    		this.agcStatus = null;
    	} else {
    		this.agcStatus = value.name();
    	}
    }

}
