/*
 * Holds one request as a mutable, serializable record: its user id, name, type, organisational
 * unit, application and entitlement type, twenty string attribute slots, a start and end time, and
 * eight sets of related beans. Apart from the empty constructor, every method is a plain getter or
 * setter, so the class computes nothing and validates nothing. Each field starts as null, and any
 * value, null included, is accepted. Related beans such as RMRequestPerson and
 * RMRequestEntitlement point back to a request through their own request field. Nothing here keeps
 * that link and these sets in step, so callers must set both sides.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * Extends Bean and implements Serializable, so each non-null field, including the beans inside the
 * sets, must itself be serializable when an instance is written out; the String and Date fields
 * are, and the bean types depend on their own declarations.
 */
public class RMRequest
  extends Bean
  implements Serializable
{
  public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Fixed version number for Java serialization; changing it makes instances serialized under the
   * old value fail to read back with an InvalidClassException.
   */
  private static final long serialVersionUID = 7931803991794152549L;
  /**
   * Request key held as a Long, while RMRequestPerson and RMRequestEntitlement carry requestId as
   * an Integer, so copying it across needs an explicit conversion, and a value above 2147483647
   * would not fit there.
   */
  private Long requestId;
  private String userId;
  private String name;
  private Integer type;
  /**
   * The organisational unit and the application are each held twice, as a raw id and as a loaded
   * object; each setter changes only its own half, so setting orgUnit leaves orgUnitId untouched
   * and the two can disagree until both are set.
   */
  private Long orgUnitId;
  private RMOrgUnit orgUnit;
  private Integer orgUnitHierSearch;
  private Long applicationId;
  private RMApplication application;
  private Integer entitlementType;
  /**
   * Ten person attribute slots numbered 0 to 9, each with its own getter and setter; there is no
   * indexed accessor, so code that walks them must call each method by name.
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
   * Ten entitlement attribute slots follow the same pattern, with no indexed access and no length
   * or format check.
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
   * Held as an Integer rather than a boolean, so it may also be null, and no range of values is
   * enforced here.
   */
  private Integer inheritedFlag;
  /**
   * The start and end times keep the caller's Date objects, not copies, and nothing checks that
   * start comes before end; mutating a Date after passing it in also changes what this bean
   * returns.
   */
  private Date startTime;
  private Date endTime;
  /**
   * Related bean sets are stored and returned by reference with no defensive copy, so edits
   * through a returned set change this request directly; a null set stays null and is not replaced
   * by an empty one.
   */
  private Set<RMRequestParam> requestParamSet;
  private Set<RMRequestPerson> personSet;
  private Set<RMRequestEntitlement> entitlementSet;
  private Set<RMRequestAssignmentFlip> assignmentFlipSet;
  private Set<RMRole> roleSet;
  private Set<RMRoleAttr> roleAttrSet;
  private Set<RMRolePerson> rolePersonSet;
  private Set<RMRoleEntitlement> roleEntitlementSet;
  
  /**
   * Leaves every field null; callers fill the bean through the setters afterwards.
   */
  public RMRequest() {}
  
  public Long getRequestId()
  {
    return requestId;
  }
  
  public void setRequestId(Long requestId)
  {
    this.requestId = requestId;
  }
  
  public String getUserId()
  {
    return userId;
  }
  
  public void setUserId(String userId)
  {
    this.userId = userId;
  }
  
  public String getName()
  {
    return name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public Integer getType()
  {
    return type;
  }
  
  public void setType(Integer type)
  {
    this.type = type;
  }
  
  public Integer getInheritedFlag()
  {
    return inheritedFlag;
  }
  
  public void setInheritedFlag(Integer inheritedFlag)
  {
    this.inheritedFlag = inheritedFlag;
  }
  
  public Long getApplicationId()
  {
    return applicationId;
  }
  
  public void setApplicationId(Long applicationId)
  {
    this.applicationId = applicationId;
  }
  
  public RMApplication getApplication()
  {
    return application;
  }
  
  public void setApplication(RMApplication application)
  {
    this.application = application;
  }
  
  public Integer getEntitlementType()
  {
    return entitlementType;
  }
  
  public void setEntitlementType(Integer entitlementType)
  {
    this.entitlementType = entitlementType;
  }
  
  public Long getOrgUnitId()
  {
    return orgUnitId;
  }
  
  public void setOrgUnitId(Long orgUnitId)
  {
    this.orgUnitId = orgUnitId;
  }
  
  public RMOrgUnit getOrgUnit()
  {
    return orgUnit;
  }
  
  public void setOrgUnit(RMOrgUnit orgUnit)
  {
    this.orgUnit = orgUnit;
  }
  
  public Integer getOrgUnitHierSearch()
  {
    return orgUnitHierSearch;
  }
  
  public void setOrgUnitHierSearch(Integer orgUnitHierSearch)
  {
    this.orgUnitHierSearch = orgUnitHierSearch;
  }
  
  public Date getStartTime()
  {
    return startTime;
  }
  
  public void setStartTime(Date startTime)
  {
    this.startTime = startTime;
  }
  
  public Date getEndTime()
  {
    return endTime;
  }
  
  public void setEndTime(Date endTime)
  {
    this.endTime = endTime;
  }
  
  public String getPersonAttr0()
  {
    return personAttr0;
  }
  
  public void setPersonAttr0(String personAttr0)
  {
    this.personAttr0 = personAttr0;
  }
  
  public String getPersonAttr1()
  {
    return personAttr1;
  }
  
  public void setPersonAttr1(String personAttr1)
  {
    this.personAttr1 = personAttr1;
  }
  
  public String getPersonAttr2()
  {
    return personAttr2;
  }
  
  public void setPersonAttr2(String personAttr2)
  {
    this.personAttr2 = personAttr2;
  }
  
  public String getPersonAttr3()
  {
    return personAttr3;
  }
  
  public void setPersonAttr3(String personAttr3)
  {
    this.personAttr3 = personAttr3;
  }
  
  public String getPersonAttr4()
  {
    return personAttr4;
  }
  
  public void setPersonAttr4(String personAttr4)
  {
    this.personAttr4 = personAttr4;
  }
  
  public String getPersonAttr5()
  {
    return personAttr5;
  }
  
  public void setPersonAttr5(String personAttr5)
  {
    this.personAttr5 = personAttr5;
  }
  
  public String getPersonAttr6()
  {
    return personAttr6;
  }
  
  public void setPersonAttr6(String personAttr6)
  {
    this.personAttr6 = personAttr6;
  }
  
  public String getPersonAttr7()
  {
    return personAttr7;
  }
  
  public void setPersonAttr7(String personAttr7)
  {
    this.personAttr7 = personAttr7;
  }
  
  public String getPersonAttr8()
  {
    return personAttr8;
  }
  
  public void setPersonAttr8(String personAttr8)
  {
    this.personAttr8 = personAttr8;
  }
  
  public String getPersonAttr9()
  {
    return personAttr9;
  }
  
  public void setPersonAttr9(String personAttr9)
  {
    this.personAttr9 = personAttr9;
  }
  
  public String getEntitlementAttr0()
  {
    return entitlementAttr0;
  }
  
  public void setEntitlementAttr0(String entitlementAttr0)
  {
    this.entitlementAttr0 = entitlementAttr0;
  }
  
  public String getEntitlementAttr1()
  {
    return entitlementAttr1;
  }
  
  public void setEntitlementAttr1(String entitlementAttr1)
  {
    this.entitlementAttr1 = entitlementAttr1;
  }
  
  public String getEntitlementAttr2()
  {
    return entitlementAttr2;
  }
  
  public void setEntitlementAttr2(String entitlementAttr2)
  {
    this.entitlementAttr2 = entitlementAttr2;
  }
  
  public String getEntitlementAttr3()
  {
    return entitlementAttr3;
  }
  
  public void setEntitlementAttr3(String entitlementAttr3)
  {
    this.entitlementAttr3 = entitlementAttr3;
  }
  
  public String getEntitlementAttr4()
  {
    return entitlementAttr4;
  }
  
  public void setEntitlementAttr4(String entitlementAttr4)
  {
    this.entitlementAttr4 = entitlementAttr4;
  }
  
  public String getEntitlementAttr5()
  {
    return entitlementAttr5;
  }
  
  public void setEntitlementAttr5(String entitlementAttr5)
  {
    this.entitlementAttr5 = entitlementAttr5;
  }
  
  public String getEntitlementAttr6()
  {
    return entitlementAttr6;
  }
  
  public void setEntitlementAttr6(String entitlementAttr6)
  {
    this.entitlementAttr6 = entitlementAttr6;
  }
  
  public String getEntitlementAttr7()
  {
    return entitlementAttr7;
  }
  
  public void setEntitlementAttr7(String entitlementAttr7)
  {
    this.entitlementAttr7 = entitlementAttr7;
  }
  
  public String getEntitlementAttr8()
  {
    return entitlementAttr8;
  }
  
  public void setEntitlementAttr8(String entitlementAttr8)
  {
    this.entitlementAttr8 = entitlementAttr8;
  }
  
  public String getEntitlementAttr9()
  {
    return entitlementAttr9;
  }
  
  public void setEntitlementAttr9(String entitlementAttr9)
  {
    this.entitlementAttr9 = entitlementAttr9;
  }
  
  public Set<RMRequestParam> getRequestParamSet()
  {
    return requestParamSet;
  }
  
  public void setRequestParamSet(Set<RMRequestParam> requestParamSet)
  {
    this.requestParamSet = requestParamSet;
  }
  
  public Set<RMRequestPerson> getPersonSet()
  {
    return personSet;
  }
  
  public void setPersonSet(Set<RMRequestPerson> personSet)
  {
    this.personSet = personSet;
  }
  
  public Set<RMRequestEntitlement> getEntitlementSet()
  {
    return entitlementSet;
  }
  
  public void setEntitlementSet(Set<RMRequestEntitlement> entitlementSet)
  {
    this.entitlementSet = entitlementSet;
  }
  
  public Set<RMRoleAttr> getRoleAttrSet()
  {
    return roleAttrSet;
  }
  
  public void setRoleAttrSet(Set<RMRoleAttr> roleAttrSet)
  {
    this.roleAttrSet = roleAttrSet;
  }
  
  public Set<RMRolePerson> getRolePersonSet()
  {
    return rolePersonSet;
  }
  
  public void setRolePersonSet(Set<RMRolePerson> rolePersonSet)
  {
    this.rolePersonSet = rolePersonSet;
  }
  
  public Set<RMRoleEntitlement> getRoleEntitlementSet()
  {
    return roleEntitlementSet;
  }
  
  public void setRoleEntitlementSet(Set<RMRoleEntitlement> roleEntitlementSet)
  {
    this.roleEntitlementSet = roleEntitlementSet;
  }
  
  public Set<RMRole> getRoleSet()
  {
    return roleSet;
  }
  
  public void setRoleSet(Set<RMRole> roleSet)
  {
    this.roleSet = roleSet;
  }
  
  public Set<RMRequestAssignmentFlip> getAssignmentFlipSet()
  {
    return assignmentFlipSet;
  }
  
  /**
   * The parameter name differs from the field, so no this prefix is needed; the given set itself
   * is stored.
   */
  public void setAssignmentFlipSet(Set<RMRequestAssignmentFlip> assignmentFlippedSet)
  {
    assignmentFlipSet = assignmentFlippedSet;
  }
}
