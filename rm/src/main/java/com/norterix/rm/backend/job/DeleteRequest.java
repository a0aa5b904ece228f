/*
 * Scheduled job that deletes one request. setJobProperties reads the request id, execute sets up
 * the role-constructor database user, logger and CmdHome, and run opens a transaction and hands
 * the id to RequestCleaner.deleteRequest. Errors are logged rather than thrown, and execute always
 * returns false.
 */
package com.norterix.rm.backend.job;

import com.norterix.rm.backend.utility.RequestCleaner;
import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.InputStream;
import java.util.List;
import java.util.Properties;

public class DeleteRequest extends ASchedulerInt {

  public static final String COPYRIGHT =
    "Licensed Materials - Property of IBM\n" + "5725-T18\n" + "(C)Copyright IBM Corp. 2014-2016.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + "\n";
  private String aaDbUser;
  private CmdHome aaCmdHome;
  private ILogger loggerAA;

  /**
   * @see ASchedulerInt#interrupt()
   */
  public void interrupt() {
    // Sets the inherited stop flag; run does not read it, so a deletion that has started runs to
    // its end.
    stop = true;
  }

  /**
   * @see ASchedulerInt#getResult()
   */
  public InputStream getResult() {
    return null;
  }

  /**
   * @see ASchedulerInt#getInitPropertyList()
   */
  public List<WorkPropBean> getInitPropertyList() {
    return null;
  }

  boolean isPolling = false;
  public static final String ID_REQUEST = "ID_REQUEST";

  private Long idrequest;

  /**
   * 
   * 
   * @see ASchedulerInt#setJobProperties(java.util.List)
   */
  public void setJobProperties(List<JobProperty> jobProperties) {
    isPolling = true;
    for (JobProperty jP : jobProperties) {
      if (ID_REQUEST.equals(jP.getName())) {
        // A non-numeric value throws NumberFormatException; if ID_REQUEST is absent, idrequest
        // stays null and is passed to deleteRequest as it is.
        idrequest = Long.valueOf(jP.getValue());
      }
    }
  }

  /**
   * 
   * 
   * @see ASchedulerInt#execute(java.util.Properties,
   *      com.engiweb.job.backend.scheduler.StopProcess)
   */
  public boolean execute(Properties workProperties, StopProcess stopProcess)
    throws Exception {

    String workingRealm = workProperties.getProperty(JobKey.REALM.getValue());
    aaDbUser =
        Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);
    loggerAA = Log.getLog(aaDbUser, IdeasApplications.ROLECONSTRUCTOR);
    aaCmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), loggerAA);
    // run catches its own exceptions, so execute returns false whether or not the deletion
    // succeeded.
    this.run();

    return false;
  }

  public void run() {

    try {
      // No explicit commit follows; the deletion is concluded by closeTransaction(true) in the
      // finally block.
      aaCmdHome.openTransaction(aaDbUser);
      RequestCleaner rc = new RequestCleaner(aaCmdHome, aaDbUser, loggerAA);
      try {
        rc.deleteRequest(idrequest);
      } catch (Exception e) {
        // Any failure in deleteRequest is replaced by REQUEST_DELETE_ERROR, so the log below shows
        // that code rather than the original exception.
        throw new RMException(RMException.REQUEST_DELETE_ERROR);
      }

    } catch (Exception e) {
      loggerAA.error(e.getMessage(), e);
      // The transaction is closed with false here and then with true in the finally block, which
      // runs on both paths.
      aaCmdHome.closeTransaction(false);
    } finally {
      aaCmdHome.closeTransaction(true);
    }
  }
}
