/*
 * Describes one permission affected by a role's impact analysis, as an element of RMImpactBean's
 * permission list. It carries the permission and application identifiers with their display names,
 * the functionality type, an impact type code and a status. Every value is passed through
 * unchanged except the status, which is held as the name of an ImpactEntitlementStatus constant
 * and converted back on each read. Because of that conversion, the stored text has to be null or
 * an exact constant name.
 */
package com.norterix.rm.common.bean.frontendbean.impact;

import com.norterix.rm.common.bean.frontendbean.RMFrontendBean;
import com.norterix.rm.common.enums.ImpactEntitlementStatus;

public class RMImpactPermissionBean extends RMFrontendBean {

	/**
	 * Java serialization compares this value with the one in a stored stream, so changing it
	 * breaks reading previously serialized permission beans.
	 */
	private static final long serialVersionUID = -3654256431888718674L;
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor Inc.\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n"; 
    
    
    //The impact id
    private Long impactId;
    //The permission
    private Long permission;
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
    //Name of the permission
    private String name;
    //The application
    private Long application;
    //The application name
    private String applicationName;
    //Id of the functionality type
    private Long functionalityType;
    //Name of the functionality type
    private String functionalityTypeName;
    //The entitlement type
    private Long entitlementType;
    //type of impact
    private Integer type;
    //Status of the permission
    private String agcStatus;
	
    public Long getImpactId(){
        return this.impactId;
    }
    
    public void setImpactId(Long value){
        this.impactId = value;
    }
    
    public Long getPermission(){
        return this.permission;
    }
    
    public void setPermission(Long value){
        this.permission = value;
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
     * This role request id is an Integer while requestId is a Long, so values above
     * Integer.MAX_VALUE cannot be copied from requestId into it.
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
    
    public String getName(){
        return this.name;
    }
    
    public void setName(String value){
        this.name = value;
    }
    
    public Long getApplication(){
        return this.application;
    }
    
    public void setApplication(Long value){
        this.application = value;
    }
    
    public String getApplicationName(){
        return this.applicationName;
    }
    
    public void setApplicationName(String value){
        this.applicationName = value;
    }
    
    public Long getFunctionalityType(){
        return this.functionalityType;
    }
    
    public void setFunctionalityType(Long value){
        this.functionalityType = value;
    }
    
    public String getFunctionalityTypeName(){
        return this.functionalityTypeName;
    }
    
    public void setFunctionalityTypeName(String value){
        this.functionalityTypeName = value;
    }
    
    /**
     * Here entitlementType is a Long, whereas the entitlement and removable beans keep it as an
     * Integer, so code copying values between these beans must convert between the two types.
     */
    public Long getEntitlementType(){
        return this.entitlementType;
    }
    
    public void setEntitlementType(Long value){
        this.entitlementType = value;
    }
    
    /**
     * Rebuilds the enum with ImpactEntitlementStatus.valueOf on each call, so it returns null for
     * a null field and throws IllegalArgumentException if the stored text is not exactly the name
     * of a constant.
     */
    public ImpactEntitlementStatus getAgcStatus(){
    	return agcStatus == null ? null :  ImpactEntitlementStatus.valueOf(agcStatus);
    }
    
    /**
     * Keeps only value.name(), so setting a constant C and reading it back yields C, while null
     * clears the field without calling name().
     */
    public void setAgcStatus(ImpactEntitlementStatus value){
    	if (value == null) {
    		this.agcStatus = null;
    	} else {
    		this.agcStatus = value.name();
    	}
    }

	/**
	 * type is an Integer code passed through unchanged, and a caller that unboxes it to int while
	 * it is unset gets a NullPointerException.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
