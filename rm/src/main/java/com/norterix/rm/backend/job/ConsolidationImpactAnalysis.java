/*
 * Runs a scheduled impact analysis for one stored RMImpact record. setJobProperties supplies the
 * record id, execute builds the two database handles, and run loads the record, calls
 * executeConsolidation, then stores COMPLETE or ERROR with an end time. executeConsolidation
 * prepares entitlements through AOQueries on an access-governance connection and writes one
 * permission row per joined permission. It then collects the affected persons and, for each person
 * and each removable entitlement, finds employments whose password-management links are all
 * defaults. The counts land on the shared imp field, which setState saves; setJobProperties must
 * run before execute, since run reads the id it sets.
 */
package com.norterix.rm.backend.job;

import com.norterix.rm.backend.bean.impact.RMImpact;
import com.norterix.rm.backend.bean.impact.RMImpactEntitlement;
import com.norterix.rm.backend.bean.impact.RMImpactPermission;
import com.norterix.rm.backend.bean.impact.RMImpactPerson;
import com.norterix.rm.backend.bean.impact.RMImpactRemovable;
import com.norterix.rm.backend.bean.impact.ids.IDRMImpactEntitlement;
import com.norterix.rm.backend.bean.impact.ids.IDRMImpactPermission;
import com.norterix.rm.backend.bean.impact.ids.IDRMImpactPerson;
import com.norterix.rm.backend.bean.impact.ids.IDRMImpactRemovable;
import com.norterix.rm.common.enums.ImpactEntitlementType;
import com.norterix.rm.common.enums.Status;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.profilemanager.backend.dao.entitlement.EntitlementDAO;
import com.engiweb.profilemanager.backend.hbean.Employment;
import com.engiweb.profilemanager.backend.hbean.EmploymentPwdmanagement;
import com.engiweb.profilemanager.backend.hbean.Hierarchy;
import com.engiweb.profilemanager.backend.hbean.Person;
import com.engiweb.profilemanager.backend.hbean.Pwdmanagement;
import com.engiweb.profilemanager.backend.hbean.entitlement.Entitlement;
import com.engiweb.rolemining.backend.dao.procedure.AOQueries;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class ConsolidationImpactAnalysis extends ASchedulerInt {

    public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" +
            "5725-T18\n" +
            "(C)Copyright IBM Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + "\n";

    /**
     * Handle for the role-constructor schema, where the impact record and its permission, person
     * and removable rows are saved, opened with aaDbUser.
     */
    private CmdHome aaCmdHome;
    /**
     * Handle for the access-governance schema; in this class it is used only to look up
     * employments in the removal loop.
     */
    private CmdHome agcCmdHome;
    private String aaDbUser;
    private String agcDbUser;

    /**
     * Impact record loaded in run and shared by setState and executeConsolidation, so both need
     * run to have loaded it first.
     */
    private RMImpact imp;

    private ILogger loggerAA;

    /**
     * @see ASchedulerInt#interrupt()
     */
    public void interrupt() {
        // Sets the inherited stop flag; this class does not read it and checks for stopping only
        // through the StopProcess passed to execute.
        stop = true;
    }

    /**
     * @see ASchedulerInt#getResult()
     */
    public InputStream getResult() {
        // No result stream is produced; all output of the job goes to the database.
        return null;
    }

    /**
     * @see ASchedulerInt#getInitPropertyList()
     */
    public List<WorkPropBean> getInitPropertyList() {
        return null;
    }

    boolean isPolling = false;
    public static final String ID_IMPACT_ANALYSIS = "ID_IMPACT_ANALYSIS";

    private Long idImpactAnalysis;

    /**
     * 
     * 
     * @see ASchedulerInt#setJobProperties(java.util.List)
     */
    public void setJobProperties(List<JobProperty> jobProperties) {
        isPolling = true;
        for (JobProperty jP : jobProperties) {
            if (ID_IMPACT_ANALYSIS.equals(jP.getName())) {
                // Long.valueOf throws NumberFormatException for a non-numeric value; if no
                // property matches the id stays null, and with duplicates the last one wins.
                idImpactAnalysis = Long.valueOf(jP.getValue());
            }
        }
    }

    /**
     * 
     * 
     * @see ASchedulerInt#execute(java.util.Properties,
     *      com.engiweb.job.backend.scheduler.StopProcess)
     */
    public boolean execute(Properties workProperties, StopProcess stopProcess) throws Exception {

        // Both schema users are resolved for the realm in the work properties, and the one logger,
        // named after the role-constructor user, serves both CmdHome instances.
        String workingRealm = workProperties.getProperty(JobKey.REALM.getValue());
        aaDbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);
        loggerAA = Log.getLog(aaDbUser, IdeasApplications.ROLECONSTRUCTOR);
        agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), workingRealm);
        aaCmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), loggerAA);
        agcCmdHome = new CmdHome(IdeasApplications.ACCESSGOVERNANCECORE.getName(), loggerAA);

        loggerAA.debug("********************************************START IMPACT ANALYSIS!**********************************************************");
        long start = System.currentTimeMillis();
        long freemem = Runtime.getRuntime().freeMemory();
        run(stopProcess);
        loggerAA.debug("Impact Analysis ms: " + (System.currentTimeMillis() - start));
        // Byte differences are divided by 1048576.0, so 5242880 bytes logs as 5.0 MBytes; the
        // delta is negative if free memory shrank during the run.
        loggerAA.debug("\tImpact Analysis delta free memory: " + (Runtime.getRuntime().freeMemory() - freemem)
                / ((double) (1024 * 1024)) + "MBytes");
        loggerAA.debug("\tImpact Analysis memory: "
                + (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory())
                / ((double) (1024 * 1024)) + "MBytes");
        loggerAA.debug("********************************************END IMPACT ANALYSIS!**********************************************************");

        // Always returns false whether or not run succeeded, because run handles its own errors.
        return false;
    }

    public void run(StopProcess stopProcess) {

        try {
            // Both transactions are opened before the record is loaded, but only the
            // role-constructor one is committed explicitly.
            aaCmdHome.openTransaction(aaDbUser);
            agcCmdHome.openTransaction(agcDbUser);

            imp = new RMImpact();

            imp.setId(idImpactAnalysis);
            // checkID is called with true and its return value replaces imp, so later writes go to
            // the record as read from the database.
            imp = (RMImpact) aaCmdHome.checkID(imp, true);

            executeConsolidation(stopProcess);

            // State and end time are written before the commit, so they go in the same transaction
            // as the rows saved by executeConsolidation.
            setState(Status.COMPLETE.getValue());

            aaCmdHome.commit();

        } catch (Exception e) {

            loggerAA.error(e.getMessage(), e);
            // Both transactions are closed with false, then a fresh role-constructor transaction
            // is opened only to record ERROR; no commit follows, so that write is left to
            // closeTransaction(true) in the finally block.
            agcCmdHome.closeTransaction(false);
            aaCmdHome.closeTransaction(false);

            try {
                aaCmdHome.openTransaction(aaDbUser);

                setState(Status.ERROR.getValue());
            } catch (Exception ex2) {
                loggerAA.error(ex2.getMessage(), ex2);
                aaCmdHome.closeTransaction(false);
            }

        } finally {
            // Runs on every path, including after the explicit commit and after the error handling
            // above.
            aaCmdHome.closeTransaction(true);
            agcCmdHome.closeTransaction(true);
        }

    }

    /**
     * Stamps the given state and the current time as end time on imp and saves it, keeping the
     * returned instance in imp.
     */
    public void setState(long state)
            throws Exception {

        imp.setState(state);
        imp.setEndTime(new Date());

        imp = (RMImpact) aaCmdHome.saveORupdate(imp);

    }

    private void executeConsolidation(StopProcess stopProcess)
            throws Exception {
        // AOQueries works on its own access-governance connection, separate from agcCmdHome, and
        // that connection is committed only at the end of a full pass.
        AOQueries aoQueries = new AOQueries(loggerAA);
        EntitlementDAO entDAO = new EntitlementDAO(loggerAA);
        try {

            aoQueries.setConnection(true, agcDbUser, "ConsolidationImpactAnalysis",
                    "ConsolidationImpactAnalysis",
                    IdeasApplications.ACCESSGOVERNANCECORE.getName());

            entDAO.setDAO(aoQueries);

            Long permissionsCount = 0L;
            // Each initEntitlement call replaces permissionsCount with the first element of its
            // result, so the count kept comes from the last entitlement whose type is not REMOVE;
            // if every entitlement is REMOVE it stays 0.
            for (RMImpactEntitlement rmEntitlementBean : imp.getEntitlementSet()) {
                if (!ImpactEntitlementType.REMOVE.getValue().equals(rmEntitlementBean.getType()))
                    permissionsCount = aoQueries.initEntitlement(rmEntitlementBean.getEntitlement()).get(0);

            }
            imp.setPermissionCnt(permissionsCount.intValue());
            // With no permissions the method returns early with zero person and assignment counts,
            // and run still marks the impact COMPLETE.
            if (permissionsCount == null || permissionsCount == 0) {

                imp.setPersonCnt(0);
                imp.setAssignsToRemoveCnt(0);

                return;
            }

            // Stop check between phases; an exception thrown here passes up to run, which records
            // ERROR.
            stopProcess.throwExceptionifStopped();

            // Each row holds the permission id at index 0, the name at 1, the application id at 3
            // and the application name at 4; index 2 is not read.
            List<Object[]> permissionRows = aoQueries.getTmpJoinPermissionsDetail();
            // Save PERMISSION
            for (int j = 0; j < permissionRows.size(); j++) {
                Object[] resultSet = permissionRows.get(j);
                RMImpactPermission permission = new RMImpactPermission();

                IDRMImpactPermission idP = new IDRMImpactPermission();

                // The key pairs the impact id with the permission id, so a repeated permission id
                // in the rows yields the same key.
                idP.setImpactId(imp.getId());
                idP.setPermission((Long) resultSet[0]);

                permission.setIdRMImpactPermission(idP);

                permission.setRequestId(imp.getRequestId());
                permission.setRoleId(imp.getRoleId());
                permission.setName((String) resultSet[1]);
                permission.setApplication((Long) resultSet[3]);
                permission.setApplicationName((String) resultSet[4]);

                aaCmdHome.saveORupdate(permission);
            }

            stopProcess.throwExceptionifStopped();

            // Save PERSON

            BeanList<RMImpactPerson> personsList = new BeanList<RMImpactPerson>();

            // Person rows are only collected here; each one is saved in the removal loop below
            // once its assignsToRemoveCnt is known.
            if (permissionsCount > 0) {
                List<Object[]> persons = aoQueries.getPerson(permissionsCount);
                for (int j = 0; j < persons.size(); j++) {
                    Object[] resultSet = persons.get(j);
                    RMImpactPerson p = new RMImpactPerson();

                    IDRMImpactPerson idP = new IDRMImpactPerson();
                    idP.setImpactId(imp.getId());
                    idP.setPerson((Long) resultSet[0]);
                    p.setIdRMImpactPerson(idP);

                    p.setRequestId(imp.getRequestId());
                    p.setRoleId(imp.getRoleId());
                    p.setPerson((Long) resultSet[0]);
                    p.setOrgUnit((Long) resultSet[1]);
                    // Every person gets the whole permission count and 100 as coverage, so a count
                    // of 4 gives PermissionCnt 4 to each person.
                    p.setPermissionCnt(permissionsCount.intValue());
                    p.setPermissionCoverage(100);

                    personsList.add(p);

                }
            }

            imp.setPersonCnt(personsList.size());

            stopProcess.throwExceptionifStopped();

            // A null result leaves entitlementsList empty, so each person ends with zero
            // assignments to remove.
            ArrayList<Long> removableJrIds = aoQueries.getRemovableEntitlement(0L);

            BeanList<RMImpactEntitlement> entitlementsList = new BeanList<RMImpactEntitlement>();

            if (removableJrIds != null) {
                for (Long eRem : removableJrIds) {

                    RMImpactEntitlement e = new RMImpactEntitlement();

                    IDRMImpactEntitlement idE = new IDRMImpactEntitlement();
                    idE.setImpactId(imp.getId());
                    idE.setEntitlement(eRem);
                    e.setIdRMImpactEntitlement(idE);

                    e.setEntitlement(eRem);

                    entitlementsList.add(e);
                }
            }

            stopProcess.throwExceptionifStopped();

            Integer assignmentsToRemove = 0;

            // Runs one findByCriteria per person and removable entitlement, so 20 persons and 3
            // entitlements give 60 queries.
            for (RMImpactPerson pers : personsList) {

                List<com.engiweb.profilemanager.backend.hbean.Employment> employmentsToRemove = new ArrayList<>();

                for (RMImpactEntitlement ent : entitlementsList) {

                    Employment e = new Employment();

                    Person p = new Person(pers.getPerson().longValue());
                    e.setPerson(p);

                    Entitlement en = new Entitlement(ent.getEntitlement().longValue());
                    e.setEntitlement(en);

                    e.setHierarchy(new Hierarchy(1L));

                    List<Employment> eToRemove = new ArrayList<Employment>();
                    List<Employment> eList = agcCmdHome.findByCriteria(e);
                    for (Employment eTmp : eList) {
                        Set<EmploymentPwdmanagement> emppwd = eTmp.getEmploymentPwdmanagements();

                        // An employment counts only when it has password-management links and
                        // every linked entry has a non-zero isDefault; a single entry with 0 sets
                        // the flag false and ends the scan, and a null or empty set skips the
                        // employment.
                        if (emppwd != null && !emppwd.isEmpty()) {
                            boolean onlyByDefaultAccounts = false;
                            for (EmploymentPwdmanagement currentEmppwd : emppwd) {
                                final Pwdmanagement pwdM = currentEmppwd.getPwdmanagement();
                                if (pwdM.getIsDefault().longValue() == 0l) {
                                    onlyByDefaultAccounts = false;
                                    break;
                                } else
                                    onlyByDefaultAccounts = true;
                            }
                            if (onlyByDefaultAccounts)
                                eToRemove.add(eTmp);
                        }
                    }

                    if (!eToRemove.isEmpty()) {
                        // One removable row is saved per person and entitlement pair that has at
                        // least one such employment, however many employments matched.
                        RMImpactRemovable removable = new RMImpactRemovable();

                        IDRMImpactRemovable idR = new IDRMImpactRemovable();
                        idR.setImpactId(imp.getId());
                        idR.setPerson(pers.getPerson());
                        idR.setEntitlement(ent.getEntitlement());
                        removable.setIdRMImpactRemovable(idR);

                        removable.setRequestId(imp.getRequestId());
                        removable.setRoleId(imp.getRoleId());
                        removable.setType(ImpactEntitlementType.NORMAL.getValue());

                        aaCmdHome.saveORupdate(removable);

                        for (Employment employment : eToRemove) {
                            employmentsToRemove.add(employment);
                        }
                    }
                }

                // Counts employments rather than pairs: a person with 2 matching employments for
                // one entitlement and 1 for another gets 3, with one removable row per
                // entitlement.
                assignmentsToRemove += employmentsToRemove.size();

                pers.setAssignsToRemoveCnt(employmentsToRemove.size());
                aaCmdHome.saveORupdate(pers);
            }

            imp.setAssignsToRemoveCnt(assignmentsToRemove);

            stopProcess.throwExceptionifStopped();

            // The AOQueries connection is committed and closed only after the last stop check, and
            // the rollback in finally still runs afterwards.
            aoQueries.commit();
            aoQueries.closeConnection();

        } catch (Exception ex) {
            // Logs and rethrows so that run records ERROR and closes its transactions with false.
            loggerAA.error("", ex);
            throw ex;
        } finally {
            aoQueries.rollback(true);
        }

    }

}
