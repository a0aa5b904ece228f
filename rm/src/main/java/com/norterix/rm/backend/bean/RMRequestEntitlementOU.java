/*
 * Holds one organisational unit row under a request entitlement: the ids linking it to the
 * entitlement, the request and the unit, the unit object itself, a person count and two Double
 * measures, all set and read only through plain accessors.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestEntitlementOU;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

public class RMRequestEntitlementOU
  extends Bean
  implements Serializable
{
  public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  private static final long serialVersionUID = 3162225494919449509L;
  /**
   * Composite key held alongside the separate entitlementId, requestId and orgUnitId fields; each
   * setter changes only the field it names, so the key and the loose ids can differ.
   */
  private IDRMRequestEntitlementOU idEntitlementOrgUnit;
  private Integer entitlementId;
  private Integer requestId;
  /**
   * Integer here, while RMRequest holds orgUnitId as a Long.
   */
  private Integer orgUnitId;
  private RMOrgUnit orgUnit;
  private Integer personCnt;
  /**
   * Coverage and farness are stored exactly as passed, with no range check or rounding, and either
   * may be null.
   */
  private Double coverage;
  private Double farness;
  
  public RMRequestEntitlementOU() {}
  
  public IDRMRequestEntitlementOU getIdEntitlementOrgUnit()
  {
    return idEntitlementOrgUnit;
  }
  
  public void setIdEntitlementOrgUnit(IDRMRequestEntitlementOU idEntitlementOrgUnit)
  {
    this.idEntitlementOrgUnit = idEntitlementOrgUnit;
  }
  
  public Integer getEntitlementId()
  {
    return entitlementId;
  }
  
  public void setEntitlementId(Integer entitlementId)
  {
    this.entitlementId = entitlementId;
  }
  
  public Integer getRequestId()
  {
    return requestId;
  }
  
  public void setRequestId(Integer requestId)
  {
    this.requestId = requestId;
  }
  
  public Integer getOrgUnitId()
  {
    return orgUnitId;
  }
  
  public void setOrgUnitId(Integer orgUnitId)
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
  
  public Integer getPersonCnt()
  {
    return personCnt;
  }
  
  public void setPersonCnt(Integer personCnt)
  {
    this.personCnt = personCnt;
  }
  
  public Double getCoverage()
  {
    return coverage;
  }
  
  public void setCoverage(Double coverage)
  {
    this.coverage = coverage;
  }
  
  public Double getFarness()
  {
    return farness;
  }
  
  public void setFarness(Double farness)
  {
    this.farness = farness;
  }
}
