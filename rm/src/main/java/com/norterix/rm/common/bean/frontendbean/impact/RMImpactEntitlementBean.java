/*
 * Describes one entitlement affected by a role's impact analysis, as an element of the entitlement
 * list held by RMImpactBean. Most members are plain accessors that store and return identifiers,
 * names and type codes unchanged. The exception is the status pair, which keeps the status as the
 * text name of an ImpactEntitlementStatus constant and converts it back to the enum on every read.
 * The stored text must therefore always be null or an exact constant name.
 */
package com.norterix.rm.common.bean.frontendbean.impact;

import com.norterix.rm.common.bean.frontendbean.RMFrontendBean;
import com.norterix.rm.common.enums.ImpactEntitlementStatus;

public class RMImpactEntitlementBean extends RMFrontendBean {

	/**
	 * Java serialization checks this value when it reads a stored instance back, so changing it
	 * makes previously serialized entitlement beans unreadable.
	 */
	private static final long serialVersionUID = 2119857590122792199L;
	
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor Inc.\n5725-T18\n(C)Copyright Example Vendor Inc. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n"; 
    
    
    //The impact id
    private Long impactId;
    //The entitlement
    private Long entitlement;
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
    //Impact Type
    private Integer type;
    //Name of the entitlement
    private String name;
    //Name of the related application
    private String applicationName;
    //Id of the functionality type
    private Long functionalityType;
    //Name of the functionality type
    private String functionalityTypeName;
    //The entitlement type
    private Integer entitlementType;
    //Status of the entitlement
    private String agcStatus;

	
    public Long getImpactId(){
        return this.impactId;
    }
    
    public void setImpactId(Long value){
        this.impactId = value;
    }
    
    public Long getEntitlement(){
        return this.entitlement;
    }
    
    public void setEntitlement(Long value){
        this.entitlement = value;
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
     * This role request id is an Integer while requestId is a Long, so copying one into the other
     * needs an explicit conversion and cannot hold values beyond the Integer range.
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
     * Both type and entitlementType are Integer codes passed through with no range check, and
     * unboxing either one while it is unset throws a NullPointerException.
     */
    public Integer getType(){
        return this.type;
    }
    
    public void setType(Integer value){
        this.type = value;
    }
    
    public String getName(){
        return this.name;
    }
    
    public void setName(String value){
        this.name = value;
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
    
    public Integer getEntitlementType(){
        return this.entitlementType;
    }
    
    public void setEntitlementType(Integer value){
        this.entitlementType = value;
    }
    
    /**
     * Converts the stored text with ImpactEntitlementStatus.valueOf, which matches the exact
     * constant name with case sensitivity. Null stays null, and text that names no constant makes
     * this getter throw IllegalArgumentException.
     */
    public ImpactEntitlementStatus getAgcStatus(){
    	return agcStatus == null ? null :  ImpactEntitlementStatus.valueOf(agcStatus);
    }
    
    /**
     * Stores value.name() instead of the enum, so setAgcStatus(C) followed by getAgcStatus()
     * returns the same constant C, and a null argument clears the status rather than failing on
     * name().
     */
    public void setAgcStatus(ImpactEntitlementStatus value){
    	if (value == null) {
    		this.agcStatus = null;
    	} else {
    		this.agcStatus = value.name();
    	}
    }
    
}
