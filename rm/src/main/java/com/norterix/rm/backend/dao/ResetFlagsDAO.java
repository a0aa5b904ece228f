package com.norterix.rm.backend.dao;

import com.norterix.rm.backend.bean.RMParam;
import com.norterix.rm.backend.bean.RMRole;
import com.norterix.rm.backend.bean.ids.IDRMParam;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.enums.ReportStatus;
import com.norterix.rm.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.List;

/**
 * Manage reset re-send flags parameters & status
 * 
 */
public class ResetFlagsDAO extends RMDAO {
  public static final String COPYRIGHT = "Licensed Materials - Property of ExampleCo\n" +
		    "5725-T18\n" +
		    "(C)Copyright ExampleCo 2014-2016.\n" +
		    "US Government Users Restricted Rights - Use, duplication or\n" +
		    "disclosure restricted by GSA ADP Schedule Contract with ExampleCo.\n\n";

  public ResetFlagsDAO(ILogger lgr) {
    super(lgr);
  }

  /**
   * Return to-be-reported role number.
   * 
   * @param
   * @return long result
   */
  public Long rolesReportCount() throws BackendException {
    RMRole role = new RMRole();
    // Matches either pending report state. The full role list is loaded just to count it.
    role.addOrCriteria("reportStatus", ReportStatus.TO_BE_REPORTED.getValue(), 4);
    role.addOrCriteria("reportStatus", ReportStatus.REPORT_AFTER_REPORTED.getValue(), 4);
    List<RMRole> roles = cntSQL.cmdHome.findByCriteria(role);
    return Integer.valueOf(roles.size()).longValue();
  }

  /**
   * Execute reset re-send flags and print parameters
   * 
   * @param long result
   * @return
   */
  public void resetFlags(Long result) throws BackendException {
    try {
    // Reset role status
      int listaSize = executeStateUpdate();
    // Print parameters
      initParam(Parameters.rolesReportDim, 1, listaSize, result);
    } catch (Exception ex) {
      logger.error(ex.getMessage(), ex);
      // Print parameters
      initParam(Parameters.rolesReportDim, 2, 0, result);
    }

  }

  /**
   * Prepare print parameters
   * 
   * @param Integer type, Integer state, int listaSize, Long result
   * @return
   */
  public void initParam(Integer type, Integer state, int listaSize, Long result) throws BackendException {
    // LOADED
    cntSQL.cmdHome.saveORupdate(prepareParam(type, "RPT_040_LOAD", String.valueOf(listaSize)));
    // DISCARDED
    cntSQL.cmdHome.saveORupdate(prepareParam(type, "RPT_050_DISC", String.valueOf(result.longValue() - listaSize)));
    // State
    cntSQL.cmdHome.saveORupdate(prepareParam(type, "UPL_060_STATE", String.valueOf(state)));
  }

  /**
   * Get prepared parameter
   * 
   * @param Integer type, String name, String value
   * @return
   */
  private RMParam prepareParam(Integer type, String name, String value) {
    // Type and name form the composite key, so saving again overwrites the previous row of the
    // same type and name.
    IDRMParam paramId = new IDRMParam();
    paramId.setType(type);
    paramId.setName(name);
    RMParam param = new RMParam();
    param.setCompositeKey(paramId);
    param.setValue(value);
    param.setName(name);
    return param;
  }

  /**
   * Execute reset re-send flags
   * 
   * @param
   * @return int result/error
   */
  private int executeStateUpdate() throws Exception {
    RMRole role = new RMRole();
    role.addOrCriteria("reportStatus", ReportStatus.TO_BE_REPORTED.getValue(), 4);
    role.addOrCriteria("reportStatus", ReportStatus.REPORT_AFTER_REPORTED.getValue(), 4);
    List<RMRole> roles = cntSQL.cmdHome.findByCriteria(role);
    // Roles in either pending report state are set to REPORTED. The returned count is the number
    // of roles saved.
    for (RMRole current : roles) {
      current.setReportStatus(ReportStatus.REPORTED.getValue());
      cntSQL.cmdHome.saveORupdate(current);
    }
    return roles.size();

  }

  @Override
  protected ABConverter getConverter() {
    return new RCConverterImpl();
  }

  /**
   * Find the flags that were set by the reset action.
   * 
   * @param criteria an abstract bean containing the search criteria
   * @return a list of all columns which matches the search criteria
   * @throws Exception
   */
  public BeanList<RMParamBean> findFlags(RMParamBean criteria) throws Exception {
    // The criteria must not be null. Only value, name and type are copied into the search.
    RMParam param = new RMParam();
    param.setValue(criteria.getValue());
    param.setName(criteria.getName());
    param.setType(criteria.getType());
    List<?> paramList = cntSQL.cmdHome.findByCriteria(param);
    return converter.list2BeanList(paramList, new RMParamBean());
  }

}
