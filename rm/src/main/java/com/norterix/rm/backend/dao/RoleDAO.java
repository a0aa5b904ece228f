/*
 * Loads roles by their composite key of request id and role id, turns them into frontend beans,
 * renames them and steps their report and export status flags through fixed pairs of values. Each
 * single-role method follows the same path: build an IDRMRequestOther from the bean's requestId
 * and id, fetch the stored row with cntSQL.cmdHome.checkID, then convert it with the converter or
 * change it and save it with saveORupdate. The changing methods check the bean, its id and its
 * request id first and throw RMException codes before touching the database. Candidate roles of a
 * request and one request entitlement are also looked up here.
 */
package com.norterix.rm.backend.dao;

import com.norterix.rm.backend.bean.RMRequestEntitlement;
import com.norterix.rm.backend.bean.RMRole;
import com.norterix.rm.backend.bean.RMRoleOrgUnit;
import com.norterix.rm.backend.bean.ids.IDRMRequestOther;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRoleBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.enums.ExportStatus;
import com.norterix.rm.common.enums.ReportStatus;
import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Manage roles definition
 * 
 */
public class RoleDAO extends RMDAO {
  public static final String COPYRIGHT = "Licensed Materials - Property of ExampleCo\n" +
		    "5725-T18\n" +
		    "(C)Copyright ExampleCo 2014-2016.\n" +
		    "US Government Users Restricted Rights - Use, duplication or\n" +
		    "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";

  public RoleDAO(ILogger lgr) {
    super(lgr);
  }

  /**
   * Return specified role see RoleFull
   * 
   @param bean
   * @return Role bean
   */
  public RMRoleBean getRoleFull(RMRoleBean bean) throws BackendException {

    // A null bean or a missing request id or role id gives null instead of an exception, so
    // callers must test the result.
    if ((bean != null) && (bean.getRequestId() != null) && (!"".equals(bean.getRequestId())) && (bean.getId() != null)) {
      RMRole role = new RMRole();
      IDRMRequestOther rId = new IDRMRequestOther();
      rId.setOtherId(new Integer(bean.getId().intValue()));
      rId.setRequestId(new Integer(bean.getRequestId().intValue()));
      role.setIdRole(rId);
      role = (RMRole) cntSQL.cmdHome.checkID(role, true); // element from phisical bean (bean exist)
      // The caller's own bean is filled in and returned, not a copy.
      return Role2RMRoleFull(role, bean);
    }
    return null;
  }

  /**
   * Convert Role bean in RMRoleBean (full)
   * 
   @param
   * @return RMRoleBean
   */
  private RMRoleBean Role2RMRoleFull(RMRole role, RMRoleBean rmrole) {
    // When the role has no org unit set, the bean's RoleOUsValues keeps whatever it held before.
    if (role.getRoleOrgUnitSet() != null) {
      HashMap<Integer, RMOrgUnitBean> RoleOUsValues = new HashMap<Integer, RMOrgUnitBean>();

      // RoleOUsValues
      Iterator<RMRoleOrgUnit> iter = role.getRoleOrgUnitSet().iterator();
      while (iter.hasNext()) {
        RMRoleOrgUnit o = iter.next();

        // The map is keyed by org unit id, so if two entries share an id the later one replaces
        // the earlier.
        RoleOUsValues.put(o.getOrgUnitId(), RoleOrgUnit2RMRoleOrgUnit(o));
      }
      rmrole.setRoleOUsValues(RoleOUsValues);
    }
    return rmrole;
  }

  /**
   * Convert RMROpgUnit bean in Org Ubit bean (format)
   * 
   @param
   * @return OUBean
   */
  private RMOrgUnitBean RoleOrgUnit2RMRoleOrgUnit(RMRoleOrgUnit rab) {
    RMOrgUnitBean rmRoleOrgUnit = new RMOrgUnitBean();

    // Every entry built here comes from the role's own org unit set, so it is always flagged as in
    // the role.
    rmRoleOrgUnit.setIsInRole("1");

    RMOrgUnit ou = rab.getOrgUnit();
    // Without a linked org unit, id, code and name stay unset and only the role-link figures below
    // are copied.
    if (ou != null) {
      rmRoleOrgUnit.setId(ou.getId());
      rmRoleOrgUnit.setCode(ou.getCode());
      rmRoleOrgUnit.setName(ou.getName());
    }

    if (rab.getCoverage() != null) {
      // Coverage is multiplied by 100, so a stored 0.25 becomes 25.0.
      rmRoleOrgUnit.setCoverage(rab.getCoverage().doubleValue() * 100);
    }

    if (rab.getFarness() != null) {
      rmRoleOrgUnit.setFarness(rab.getFarness());
    }

    if (rab.getPersonCnt() != null) {
      rmRoleOrgUnit.setPersonCnt(rab.getPersonCnt());
    }

    return rmRoleOrgUnit;
  }

  /**
   * Return specified role
   * 
   @param bean
   * @return Role bean
   */
  public RMRoleBean getRole(RMRoleBean bean) throws BackendException {

    if ((bean != null) && (bean.getRequestId() != null) && (!"".equals(bean.getRequestId())) && (bean.getId() != null)) {
      RMRole role = new RMRole();
      IDRMRequestOther rId = new IDRMRequestOther();
      rId.setOtherId(new Integer(bean.getId().intValue()));
      rId.setRequestId(new Integer(bean.getRequestId().intValue()));
      role.setIdRole(rId);
      role = (RMRole) cntSQL.cmdHome.checkID(role, true); // element from phisical bean (bean exist)

      // Unlike getRoleFull, this converts only the role row and does not fill the org unit map.
      return (RMRoleBean) converter.HB2AB(role);

    }
    return null;
  }

  /**
   * Return specified roles (list)
   * 
   @param bean
   * @return Role bean
   */
  public BeanList<RMRoleBean> reloadRoles(BeanList<RMRoleBean> beanList) throws BackendException {
    // A null or empty list is handed back as it came; otherwise a new list is built that keeps the
    // input's paging.
    if (beanList != null && !beanList.isEmpty()) {
      BeanList<RMRoleBean> toReturn = new BeanList<RMRoleBean>();
      toReturn.setPaging(beanList.getPaging());
      for (RMRoleBean currentRole : beanList) {
        // Roles without a request id or id are left out of the result with no error.
        if (currentRole.getRequestId() != null && !"".equals(currentRole.getRequestId()) && currentRole.getId() != null) {
          RMRole role = new RMRole();
          IDRMRequestOther rId = new IDRMRequestOther();
          rId.setOtherId(new Integer(currentRole.getId().intValue()));
          rId.setRequestId(new Integer(currentRole.getRequestId().intValue()));
          role.setIdRole(rId);
          role = (RMRole) cntSQL.cmdHome.checkID(role, true); // element from phisical bean (bean exist)
          // Only export status, report status and name are refreshed from the database; the input
          // bean objects are changed in place and put in the new list.
          currentRole.setExportStatus(role.getExportStatus());
          currentRole.setReportStatus(role.getReportStatus());
          currentRole.setName(role.getName());
          toReturn.add(currentRole);
        }
      }
      return toReturn;
    } else {
      return beanList;
    }
  }

  /**
   * Modify role name
   * 
   * @param roleBean to modify
   * @return Role bean
   */
  public RMRoleBean modifyName(RMRoleBean bean) throws BackendException {
    // Error checks
    if (bean == null) {
      throw new RMException(RMException.ROLE_MODIFY_BEAN_NULL);
    }
    if (bean.getId() == null) {
      throw new RMException(RMException.ROLE_MODIFY_PHYSICALKEY_NULL);
    }
    if (bean.getRequestId() == null || bean.getRequestId().equals("")) {
      throw new RMException(RMException.ROLE_MODIFY_REQUEST_NULL);
    }
    if (bean.getName() == null || bean.getName().equals("")) {
      throw new RMException(RMException.ROLE_MODIFY_NAME_NULL);
    }
    RMRole physicalBean = new RMRole();
    IDRMRequestOther idPhysicalBean = new IDRMRequestOther();
    idPhysicalBean.setRequestId(new Integer(bean.getRequestId().intValue()));
    idPhysicalBean.setOtherId(bean.getId().intValue());
    physicalBean.setIdRole(idPhysicalBean);
    // Loads the stored row by its physical key; its name is what gets changed and saved.
    physicalBean = (RMRole) cntSQL.cmdHome.checkID(physicalBean, true); // element from phisical bean (bean exist)
    // Check for unique Name
    RMRole logicalBean = new RMRole();
    logicalBean.setRequestId(new Integer(bean.getRequestId().intValue()));
    logicalBean.setName(bean.getName());
    // Looks for a role in the same request that already has the new name; getId() above zero means
    // one was found.
    logicalBean = (RMRole) cntSQL.cmdHome.checkID(logicalBean, false); // element for logical parameter
    // Keeping a role's current name passes, because the match is the role itself; only another
    // role holding the name is rejected.
    if ((logicalBean.getId() > 0) && (logicalBean.getId() != physicalBean.getId())) {
      throw new RMException(RMException.ROLE_MODIFY_LOGICALKEY_USED);
    }
    // Modify
    physicalBean.setName(bean.getName());
    // Bean saved
    return (RMRoleBean) converter.HB2AB((RMRole) cntSQL.cmdHome.saveORupdate(physicalBean));
  }

  /**
   * Modify role report flag status
   * 
   * @param roleBean to modify
   * @return Role bean
   */
  public RMRoleBean modifyStatusReport(RMRoleBean bean) throws BackendException {
    // Checks on bean
    if (bean == null) {
      throw new RMException(RMException.ROLE_MODIFY_BEAN_NULL);
    }
    if (bean.getId() == null) {
      throw new RMException(RMException.ROLE_MODIFY_PHYSICALKEY_NULL);
    }
    if (bean.getRequestId() == null || bean.getRequestId().equals("")) {
      throw new RMException(RMException.ROLE_MODIFY_REQUEST_NULL);
    }
    RMRole physicalBean = new RMRole();
    IDRMRequestOther idPhysicalBean = new IDRMRequestOther();
    idPhysicalBean.setRequestId(new Integer(bean.getRequestId().intValue()));
    idPhysicalBean.setOtherId(bean.getId().intValue());
    physicalBean.setIdRole(idPhysicalBean);
    physicalBean = (RMRole) cntSQL.cmdHome.checkID(physicalBean, true); // element from phisical bean (bean exist)
    // Modify
    switch (ReportStatus.get(physicalBean.getReportStatus())) {
    case READY:
      physicalBean.setReportStatus(ReportStatus.TO_BE_REPORTED.getValue());
      break;
    case TO_BE_REPORTED:
      physicalBean.setReportStatus(ReportStatus.READY.getValue());
      break;
    case REPORTED:
      physicalBean.setReportStatus(ReportStatus.REPORT_AFTER_REPORTED.getValue());
      break;
    case REPORT_AFTER_REPORTED:
      physicalBean.setReportStatus(ReportStatus.REPORTED.getValue());
      break;
    case IN_PROGRESS:
    case ERROR:
      // For IN_PROGRESS or ERROR the input bean is returned unsaved and unchanged.
      return bean;
    default:
      // Any status outside the listed cases is rejected with ROLE_MODIFY_ERROR.
      throw new RMException(RMException.ROLE_MODIFY_ERROR);
    }
    // Bean saved
    return (RMRoleBean) converter.HB2AB((RMRole) cntSQL.cmdHome.saveORupdate(physicalBean));
  }

  /**
   * Modify role export flag status
   * 
   * @param roleBean to modify
   * @return Role bean
   */
  public RMRoleBean modifyStatusExport(RMRoleBean bean) throws BackendException {
    // Checks on bean
    if (bean == null) {
      throw new RMException(RMException.ROLE_MODIFY_BEAN_NULL);
    }
    if (bean.getId() == null) {
      throw new RMException(RMException.ROLE_MODIFY_PHYSICALKEY_NULL);
    }
    if (bean.getRequestId() == null || bean.getRequestId().equals("")) {
      throw new RMException(RMException.ROLE_MODIFY_REQUEST_NULL);
    }
    RMRole physicalBean = new RMRole();
    IDRMRequestOther idPhysicalBean = new IDRMRequestOther();
    idPhysicalBean.setRequestId(new Integer(bean.getRequestId().intValue()));
    idPhysicalBean.setOtherId(bean.getId().intValue());
    physicalBean.setIdRole(idPhysicalBean);
    physicalBean = (RMRole) cntSQL.cmdHome.checkID(physicalBean, true); // element from phisical bean (bean exist)

    // Export status toggles in pairs: READY with TO_BE_EXPORTED, EXPORTED with
    // EXPORT_AFTER_EXPORTED, ERROR with EXPORT_AFTER_ERROR.
    switch (ExportStatus.get(physicalBean.getExportStatus())) {
    case READY:
      physicalBean.setExportStatus(ExportStatus.TO_BE_EXPORTED.getValue());
      break;
    case TO_BE_EXPORTED:
      physicalBean.setExportStatus(ExportStatus.READY.getValue());
      break;
    case EXPORTED:
      physicalBean.setExportStatus(ExportStatus.EXPORT_AFTER_EXPORTED.getValue());
      break;
    case EXPORT_AFTER_EXPORTED:
      physicalBean.setExportStatus(ExportStatus.EXPORTED.getValue());
      break;
    case EXPORT_AFTER_ERROR:
      physicalBean.setExportStatus(ExportStatus.ERROR.getValue());
      break;
    case IN_PROGRESS:
      // IN_PROGRESS keeps its value but, unlike the report toggle, still goes on to the save
      // below.
      break;
    case ERROR:
      physicalBean.setExportStatus(ExportStatus.EXPORT_AFTER_ERROR.getValue());
      break;
    default:
      throw new RMException(RMException.ROLE_MODIFY_ERROR);
    }
    // Bean saved
    return (RMRoleBean) converter.HB2AB((RMRole) cntSQL.cmdHome.saveORupdate(physicalBean));
  }

  @Override
  protected ABConverter getConverter() {
    // A new RCConverterImpl is created on each call.
    return new RCConverterImpl();
  }

  /**
   * Finds the roles of one request that match the filter's other fields; the request bean must not
   * be null.
   */
  public BeanList<RMRoleBean> findRequestCandidateRole(RMRoleBean filter, RMRequestBean bean, Paging p) throws BackendException {
    RMRole role = (RMRole) converter.AB2HB(filter);
    // A filter that converts to null becomes an empty role, so every role of the request matches.
    if (role == null)
      role = new RMRole();
    // The request id always comes from the request bean and overrides any request id in the
    // filter.
    role.setRequestId(new Integer((bean.getId()).intValue()));
    List<?> result = null;
    // With paging the query is limited to the given page; without it every match is returned.
    if (p != null)
      result = cntSQL.cmdHome.findByCriteria(role, p);
    else
      result = cntSQL.cmdHome.findByCriteria(role);
    return converter.list2BeanList(result, new RMRoleBean());
  }

  /**
   * Return specified entitlement see EntitlementFull
   * 
   * @return RMEntitlementBean
   */
  public RMEntitlementBean getProfileFull(Long entitlement, Long request) throws BackendException {
    // Both ids must be non-null and are converted to int for the lookup key.
    RMRequestEntitlement pro = new RMRequestEntitlement();
    pro.setRequestId(request.intValue());
    pro.setEntitlementId(entitlement.intValue());
    pro = (RMRequestEntitlement) cntSQL.cmdHome.checkID(pro, true); // element from phisical bean (bean exist)
    RMEntitlementBean b = new RMEntitlementBean();
    // The static helper fills the new empty bean from the stored request entitlement row.
    return RCConverterImpl.Entitlement2RMEntitlementFull(pro, b);
  }

}
