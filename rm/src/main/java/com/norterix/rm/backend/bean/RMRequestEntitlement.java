/*
 * Holds one entitlement's figures within a request: links to the request and the entitlement,
 * person and organisational unit counts, Double measures, and a set of per-unit rows of type
 * RMRequestEntitlementOU. Values arrive only through the setters, so whatever fills this bean
 * decides the numbers. Nothing here derives one field from another, so a count and a related
 * measure can disagree if they are set separately.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestOther;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;
import java.util.Set;

/**
 * Once the request back-reference is set, serializing this bean also writes the whole RMRequest
 * and its sets, because they are reachable through that field.
 */
public class RMRequestEntitlement
  extends Bean
  implements Serializable
{
  /**
   * Serialization version; it must stay fixed for instances already written out to read back.
   */
  private static final long serialVersionUID = 5466045943671028885L;
  public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Composite key object kept apart from the loose requestId and entitlementId fields below;
   * setting one never updates the other, so callers that change the key must set both to keep them
   * matching.
   */
  private IDRMRequestOther idRequestEntitlement;
  /**
   * Integer here, although RMRequest keeps its requestId as a Long.
   */
  private Integer requestId;
  /**
   * Back-reference to the owning request; RMRequest.entitlementSet is filled separately, so adding
   * this bean there does not set this field.
   */
  private RMRequest request;
  private Integer entitlementId;
  private RMEntitlement entitlement;
  /**
   * Counts are Integer and measures are Double, all nullable and stored as given with no range
   * check; unboxing a null one to a primitive throws NullPointerException.
   */
  private Integer personCnt;
  private Double personSupport;
  private Integer inRolePersonCnt;
  private Double personCoverage;
  private Integer orgUnitCnt;
  private Double orgUnitSupport;
  private Integer inRoleOrgUnitCnt;
  private Double orgUnitCoverage;
  private Double orgUnitSpread;
  private Double orgUnitMinFarness;
  private Double orgUnitAvgFarness;
  private Double orgUnitAvgCoverage;
  private Double orgUnitMaxCoverage;
  /**
   * Per-unit rows for this entitlement, held by reference; their own requestId and entitlementId
   * are separate fields that are not synchronised with this bean's.
   */
  private Set<RMRequestEntitlementOU> entitlementOrgUnitSet;
  
  public RMRequestEntitlement() {}
  
  public IDRMRequestOther getIdRequestEntitlement()
  {
    return idRequestEntitlement;
  }
  
  public void setIdRequestEntitlement(IDRMRequestOther idRequestEntitlement)
  {
    this.idRequestEntitlement = idRequestEntitlement;
  }
  
  public Integer getRequestId()
  {
    return requestId;
  }
  
  public void setRequestId(Integer requestId)
  {
    this.requestId = requestId;
  }
  
  public RMRequest getRequest()
  {
    return request;
  }
  
  public void setRequest(RMRequest request)
  {
    this.request = request;
  }
  
  public Integer getEntitlementId()
  {
    return entitlementId;
  }
  
  public void setEntitlementId(Integer entitlementId)
  {
    this.entitlementId = entitlementId;
  }
  
  public RMEntitlement getEntitlement()
  {
    return entitlement;
  }
  
  public void setEntitlement(RMEntitlement entitlement)
  {
    this.entitlement = entitlement;
  }
  
  public Integer getPersonCnt()
  {
    return personCnt;
  }
  
  public void setPersonCnt(Integer personCnt)
  {
    this.personCnt = personCnt;
  }
  
  public Double getPersonSupport()
  {
    return personSupport;
  }
  
  public void setPersonSupport(Double personSupport)
  {
    this.personSupport = personSupport;
  }
  
  public Integer getInRolePersonCnt()
  {
    return inRolePersonCnt;
  }
  
  public void setInRolePersonCnt(Integer inRolePersonCnt)
  {
    this.inRolePersonCnt = inRolePersonCnt;
  }
  
  public Double getPersonCoverage()
  {
    return personCoverage;
  }
  
  public void setPersonCoverage(Double personCoverage)
  {
    this.personCoverage = personCoverage;
  }
  
  public Integer getOrgUnitCnt()
  {
    return orgUnitCnt;
  }
  
  public void setOrgUnitCnt(Integer orgUnitCnt)
  {
    this.orgUnitCnt = orgUnitCnt;
  }
  
  public Double getOrgUnitSupport()
  {
    return orgUnitSupport;
  }
  
  public void setOrgUnitSupport(Double orgUnitSupport)
  {
    this.orgUnitSupport = orgUnitSupport;
  }
  
  public Integer getInRoleOrgUnitCnt()
  {
    return inRoleOrgUnitCnt;
  }
  
  public void setInRoleOrgUnitCnt(Integer inRoleOrgUnitCnt)
  {
    this.inRoleOrgUnitCnt = inRoleOrgUnitCnt;
  }
  
  public Double getOrgUnitCoverage()
  {
    return orgUnitCoverage;
  }
  
  public void setOrgUnitCoverage(Double orgUnitCoverage)
  {
    this.orgUnitCoverage = orgUnitCoverage;
  }
  
  public Double getOrgUnitSpread()
  {
    return orgUnitSpread;
  }
  
  public void setOrgUnitSpread(Double orgUnitSpread)
  {
    this.orgUnitSpread = orgUnitSpread;
  }
  
  public Double getOrgUnitMinFarness()
  {
    return orgUnitMinFarness;
  }
  
  public void setOrgUnitMinFarness(Double orgUnitMinFarness)
  {
    this.orgUnitMinFarness = orgUnitMinFarness;
  }
  
  public Double getOrgUnitAvgFarness()
  {
    return orgUnitAvgFarness;
  }
  
  public void setOrgUnitAvgFarness(Double orgUnitAvgFarness)
  {
    this.orgUnitAvgFarness = orgUnitAvgFarness;
  }
  
  public Double getOrgUnitAvgCoverage()
  {
    return orgUnitAvgCoverage;
  }
  
  public void setOrgUnitAvgCoverage(Double orgUnitAvgCoverage)
  {
    this.orgUnitAvgCoverage = orgUnitAvgCoverage;
  }
  
  public Double getOrgUnitMaxCoverage()
  {
    return orgUnitMaxCoverage;
  }
  
  public void setOrgUnitMaxCoverage(Double orgUnitMaxCoverage)
  {
    this.orgUnitMaxCoverage = orgUnitMaxCoverage;
  }
  
  public Set<RMRequestEntitlementOU> getEntitlementOrgUnitSet()
  {
    return entitlementOrgUnitSet;
  }
  
  public void setEntitlementOrgUnitSet(Set<RMRequestEntitlementOU> entitlementOrgUnitSet)
  {
    this.entitlementOrgUnitSet = entitlementOrgUnitSet;
  }
}
