/*
 * Holds one person's figures within a request: links to the request and the person, entitlement
 * and application counts, and Double measures, each reached through a plain getter and setter.
 * Nothing here computes or checks any value.
 */
package com.norterix.rm.backend.bean;

import com.norterix.rm.backend.bean.ids.IDRMRequestOther;
import com.norterix.rm.backend.bean.upload.RMPerson;
import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Once the request field is set, serializing this bean also writes the whole RMRequest with all
 * its sets.
 */
public class RMRequestPerson
  extends Bean
  implements Serializable
{
  private static final long serialVersionUID = 7417731784203117574L;
  public static final String COPYRIGHT = "Licensed Materials - Property of Example Vendor\n5725-T18\n(C)Copyright Example Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
  /**
   * Composite key kept apart from requestId and personId; the setters never copy between them, so
   * both must be set to stay consistent.
   */
  private IDRMRequestOther idRequestPerson;
  /**
   * Integer here, although RMRequest.requestId is a Long.
   */
  private Integer requestId;
  /**
   * Back-reference only: adding this bean to RMRequest.personSet does not set it, and setting it
   * does not add the bean there.
   */
  private RMRequest request;
  private Integer personId;
  private RMPerson person;
  /**
   * Entitlement figures use Integer counts and Double measures, all null until set; unboxing a
   * null one to a primitive throws NullPointerException.
   */
  private Integer entitlementCnt;
  private Double entitlementSupport;
  private Integer inRoleEntitlementCnt;
  private Double entitlementCoverage;
  /**
   * Application figures follow the same pattern as the entitlement ones above, with no check tying
   * a count to its measure.
   */
  private Integer applicationCnt;
  private Double applicationSupport;
  private Integer inRoleApplicationCnt;
  private Double applicationCoverage;
  
  public RMRequestPerson() {}
  
  public IDRMRequestOther getIdRequestPerson()
  {
    return idRequestPerson;
  }
  
  public void setIdRequestPerson(IDRMRequestOther idRequestPerson)
  {
    this.idRequestPerson = idRequestPerson;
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
  
  public Integer getPersonId()
  {
    return personId;
  }
  
  public void setPersonId(Integer personId)
  {
    this.personId = personId;
  }
  
  public RMPerson getPerson()
  {
    return person;
  }
  
  public void setPerson(RMPerson person)
  {
    this.person = person;
  }
  
  public Integer getEntitlementCnt()
  {
    return entitlementCnt;
  }
  
  public void setEntitlementCnt(Integer entitlementCnt)
  {
    this.entitlementCnt = entitlementCnt;
  }
  
  public Double getEntitlementSupport()
  {
    return entitlementSupport;
  }
  
  public void setEntitlementSupport(Double entitlementSupport)
  {
    this.entitlementSupport = entitlementSupport;
  }
  
  public Integer getInRoleEntitlementCnt()
  {
    return inRoleEntitlementCnt;
  }
  
  public void setInRoleEntitlementCnt(Integer inRoleEntitlementCnt)
  {
    this.inRoleEntitlementCnt = inRoleEntitlementCnt;
  }
  
  public Double getEntitlementCoverage()
  {
    return entitlementCoverage;
  }
  
  public void setEntitlementCoverage(Double entitlementCoverage)
  {
    this.entitlementCoverage = entitlementCoverage;
  }
  
  public Integer getApplicationCnt()
  {
    return applicationCnt;
  }
  
  public void setApplicationCnt(Integer applicationCnt)
  {
    this.applicationCnt = applicationCnt;
  }
  
  public Double getApplicationSupport()
  {
    return applicationSupport;
  }
  
  public void setApplicationSupport(Double applicationSupport)
  {
    this.applicationSupport = applicationSupport;
  }
  
  public Integer getInRoleApplicationCnt()
  {
    return inRoleApplicationCnt;
  }
  
  public void setInRoleApplicationCnt(Integer inRoleApplicationCnt)
  {
    this.inRoleApplicationCnt = inRoleApplicationCnt;
  }
  
  public Double getApplicationCoverage()
  {
    return applicationCoverage;
  }
  
  public void setApplicationCoverage(Double applicationCoverage)
  {
    this.applicationCoverage = applicationCoverage;
  }
}
