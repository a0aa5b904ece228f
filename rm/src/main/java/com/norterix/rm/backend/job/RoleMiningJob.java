/*
 * Reads role-mining records that are waiting for export and pushes them to the access governance
 * side through direct interfaces. execute resolves the database users and the logger, builds the
 * shared cmdRM, then calls getRMRole and after it removeUserRole. getRMRole turns each pending
 * impact into a new role built from its resolved entitlements. removeUserRole removes each
 * discarded assignment's entitlement from its person. Every selected record is set to IN_PROGRESS
 * and committed before its work, then set to EXPORTED or ERROR. setState acts on the impactTmp
 * field, which getRMRole assigns, and it needs cmdRM, which execute creates.
 */
package com.norterix.rm.backend.job;

import com.norterix.rm.backend.bean.impact.RMImpact;
import com.norterix.rm.backend.bean.impact.RMImpactEntitlement;
import com.norterix.rm.backend.bean.upload.RMAssignmentDisc;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.norterix.rm.backend.bean.upload.RMPerson;
import com.norterix.rm.backend.dao.RoleDAO;
import com.norterix.rm.common.enums.ExportStatus;
import com.norterix.rm.common.enums.ImpactEntitlementType;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.client.ACrossJob;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.profilemanager.common.bean.ApplicationBean;
import com.engiweb.profilemanager.common.bean.PropertyBean;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
import com.engiweb.profilemanager.common.enumerations.EntitlementType;
import com.engiweb.profilemanager.common.interfaces.IApplicationDirect;
import com.engiweb.profilemanager.common.interfaces.IEntitlementDirect;
import com.engiweb.rolemining.common.interfaces.IUploadRoleDirect;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import common.direct.DirectFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.Random;

/**
 * Scheduler class to export new suggested roles
 *
 */
public class RoleMiningJob extends ACrossJob {

	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
			  + "5725-T18\n"
			  + "(C)Copyright IBM Corp. 2014-2016.\n"
			  + "US Government Users Restricted Rights - Use, duplication or\n"
			  + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + "\n";
	
	/**
	 * Resolved in execute from the realm property; used to open the role-mining transactions and
	 * to pick the log.
	 */
	private String dbUserRM;
	
	private CmdHome cmdRM;
	
	private ILogger loggerAA;
	
	/**
	 * The impact being exported now. setState works on it, and the catch in getRMRole uses it to
	 * mark the failing row ERROR; it is reset to null at the start of each loop pass.
	 */
	private RMImpact impactTmp;

	public List<WorkPropBean> getInitPropertyList() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.engiweb.job.client.ACrossJob#execute(java.util.Properties, com.engiweb.job.backend.scheduler.StopProcess)
	 */
	public boolean execute(Properties prop, StopProcess stopProcess) throws Exception {
		String realm = prop.getProperty(JobKey.REALM.getValue());
		dbUserRM = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), realm);
		loggerAA = Log.getLog(dbUserRM, IdeasApplications.ROLECONSTRUCTOR);
		String error = "SUCCESSFULLY";
		// With 1, createRole passes false for both of its flags, since 1 > 1 and 1 > 2 are both
		// false.
		int roleManagementType = 1;
		
		try {
			Calendar c = Calendar.getInstance();
			loggerAA.info("==============================================");
			loggerAA.info("RoleMining Job  starting at " + c.get(Calendar.HOUR_OF_DAY) + ":"
					+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
			loggerAA.info("dbUser pre: " + dbUser);
			// The inherited dbUser is replaced by the DBUSER job property, which is the user later
			// given to connDao.setConnection; it is logged before and after to show the change.
			dbUser = prop.getProperty(JobKey.DBUSER.getValue());
			loggerAA.info("dbUser post: " + dbUser);
			loggerAA.info("dbUser " + IdeasApplications.ROLECONSTRUCTOR.getName() + ": " + dbUserRM);

			// Must exist before getRMRole runs, because setState and the export loop use this
			// field; removeUserRole builds its own CmdHome.
			cmdRM = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), loggerAA);

			// New roles are exported before discarded assignments are removed.
			getRMRole(roleManagementType);
			removeUserRole();
			
		} catch (Exception ex) {
			error = "with ERROR";
			loggerAA.error("Scheduler: " + dbUser + " "
					+ ex.toString(), ex);
			throw ex;
		} finally {
			// Any exception from the end-of-run logging is swallowed here so it cannot replace the
			// exception rethrown above.
			try {
				Calendar c = Calendar.getInstance();
				loggerAA.info("RoleMining Job  ended at " + c.get(Calendar.HOUR_OF_DAY) + ":"
						+ c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND) + "   " + error);
				loggerAA.info("==============================================");
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * Only the first argument is kept; execute later overwrites dbUser from the job properties.
	 */
	public void init(String dbUserPM, String dbUserRM, String roleMiningPropFile) {
		dbUser = dbUserPM;
	}

	public void interrupt() {
	}

	/**
	 * Needs impactTmp to be non-null. It stamps the end time, saves the impact and keeps the bean
	 * returned by saveORupdate; the caller is expected to commit.
	 */
	public void setState(Integer state) throws Exception {
		impactTmp.setExportStatus(state);
		impactTmp.setEndTime(new Date());
		impactTmp = (RMImpact) cmdRM.saveORupdate(impactTmp);
	}

	/**
	 * Failures are caught, logged and rolled back here rather than rethrown, so execute still
	 * reports SUCCESSFULLY when this method fails. The first exception ends the loop, and the
	 * impacts not yet reached keep their pending status.
	 */
	public void getRMRole(int roleManagementType) {
		DAO connDao = new RoleDAO(loggerAA);
		IUploadRoleDirect daoPM = (IUploadRoleDirect) DirectFactory
				.getDirectInterface("rolemining.uploadRoleDirect");
		
		try {
			cmdRM.openTransaction(dbUserRM);

			RMImpact impact = new RMImpact();

			// Selects impacts that are new to export, that are to be re-exported after an earlier
			// export, or that are to be retried after an error.
			impact.addOrCriteria("exportStatus", ExportStatus.TO_BE_EXPORTED.getValue(), 4);
			impact.addOrCriteria("exportStatus", ExportStatus.EXPORT_AFTER_EXPORTED.getValue(), 4);
			impact.addOrCriteria("exportStatus", ExportStatus.EXPORT_AFTER_ERROR.getValue(), 4);
			List<RMImpact> impacts = (List<RMImpact>) cmdRM.findByCriteria(impact);

			for (RMImpact impactRole : impacts) {
				
				impactTmp = null;
				// Each impact gets its own governance connection, tagged with a fresh operation
				// code.
				connDao.setConnection(true, dbUser, "RoleMiningJOB",
						generateCod_Operation(), IdeasApplications.ACCESSGOVERNANCECORE.getName());

				impactTmp = impactRole;
				setState(ExportStatus.IN_PROGRESS.getValue());
				
				// Committed before the export begins; IN_PROGRESS is not one of the three selected
				// statuses, so the row is not picked up again while this run is working on it.
				cmdRM.commit();

				RMImpactEntitlement impEntProf = new RMImpactEntitlement();
				impEntProf.setImpactId(impactTmp.getId());

				List<RMImpactEntitlement> impactEntitlementList = (List<RMImpactEntitlement>) cmdRM
						.findByCriteria(impEntProf);

				BeanList<EntitlementBean> entitlementBeanList = new BeanList<EntitlementBean>();
				boolean error = false;
				for (RMImpactEntitlement tmp : impactEntitlementList) {
					// REMOVE and INCONSISTENT entries are skipped, so only the other types become
					// entitlements of the new role.
					if (!tmp.getType().equals(ImpactEntitlementType.REMOVE.getValue())
							&& !tmp.getType().equals(ImpactEntitlementType.INCONSISTENT.getValue())) {
						EntitlementBean entBean = new EntitlementBean();
						entBean.setId(tmp.getEntitlement());
						
						IEntitlementDirect daoEntDirect = (IEntitlementDirect) DirectFactory
								.getDirectInterface("profilemanager.EntitlementEJB");
						entBean = (EntitlementBean) daoEntDirect.checkAB(entBean, false, connDao);
						// An entitlement is accepted if it is a business role or has an
						// application id. The first one that fails ends the scan and marks the
						// whole impact ERROR, so no role is created.
						if (entBean.getType() != null
								&& (EntitlementType.BUSINESS_ROLE.getCode() == entBean.getType()
										|| entBean.getApplication_id() != null)) {
							entitlementBeanList.add(entBean);
						} else { 
							error = true;
							loggerAA.debug("Error during find EntitlementBean in Release2AGCore");
							break;
						}
					}
				}
				
				if (!error) {
					// If every entry was skipped, the role is created with an empty entitlement
					// list.
					createRole(impactTmp, entitlementBeanList, new HashMap<String, String>(), cmdRM, daoPM, roleManagementType, connDao);
					setState(ExportStatus.EXPORTED.getValue());
				} else {
					setState(ExportStatus.ERROR.getValue());
				}
				
				connDao.closeConnection();
				cmdRM.commit();
			}
		} catch (Exception e) {
			loggerAA.error(e.getMessage(), e);
			try {
				if (impactTmp != null) {
					setState(ExportStatus.ERROR.getValue());
					cmdRM.commit();
				}
			} catch (Exception e1) {
				loggerAA.error(e1.getMessage(), e1);
			}
			// The catch closes and rolls back both sides; the finally block then closes the
			// connection again, ignoring errors, and closes the transaction.
			connDao.rollback(true);
			cmdRM.rollback(true);
		} finally {
			try {
				connDao.closeConnection();
			} catch (Exception e) {
			}
			cmdRM.closeTransaction(true);
		}
	}

	/**
	 * The role takes the impact's name, the family "Candidate New" and an empty attribute map. The
	 * two flags are roleManagementType > 1 and roleManagementType > 2, so 2 gives true and false,
	 * and 3 gives true for both.
	 */
	private void createRole(RMImpact impact, BeanList<EntitlementBean> entitlements, HashMap<String, String> roleAttr, CmdHome cmdRM,
			IUploadRoleDirect daoPM, int roleManagementType, DAO connDao) throws Exception {

		String typeFamilyName = "Candidate New";

		daoPM.createRole(impact.getName(), typeFamilyName, entitlements, roleAttr, roleManagementType > 1,
				roleManagementType > 2, IdeasApplications.ROLECONSTRUCTOR.getName(), connDao);
	}

	/**
	 * Uses its own CmdHome and connection. It selects only TO_BE_EXPORTED and
	 * EXPORT_AFTER_EXPORTED, so assignments already in ERROR are not retried. Like getRMRole, it
	 * logs exceptions and does not rethrow them.
	 */
	public void removeUserRole() {
		DAO connDao = new RoleDAO(loggerAA);
		IUploadRoleDirect daoPM = (IUploadRoleDirect) DirectFactory
				.getDirectInterface("rolemining.uploadRoleDirect");
		CmdHome cmdRM = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), loggerAA);
		RMAssignmentDisc assDiscInProgress = null;

		try {
		    cmdRM.openTransaction(dbUserRM);

			RMAssignmentDisc assDisc = new RMAssignmentDisc();

			assDisc.addOrCriteria("exportStatus", ExportStatus.TO_BE_EXPORTED.getValue(), 4);
			assDisc.addOrCriteria("exportStatus", ExportStatus.EXPORT_AFTER_EXPORTED.getValue(), 4);

			List<RMAssignmentDisc> discardedAssignments = (List<RMAssignmentDisc>) cmdRM.findByCriteria(assDisc);

			for (RMAssignmentDisc assDiscTmp : discardedAssignments) {
				assDiscInProgress = assDiscTmp;

				assDiscTmp.setExportStatus(ExportStatus.IN_PROGRESS.getValue());
				cmdRM.saveORupdate(assDiscTmp);
				cmdRM.commit();
				// The person and entitlement are read from the bean that checkID returns, not from
				// the one that was just saved.
				assDiscTmp = (RMAssignmentDisc) cmdRM.checkID(assDiscTmp, true);

				RMPerson personDim = assDiscTmp.getPerson();
				List<String> userCodes = new ArrayList<String>();
				userCodes.add(personDim.getCode());
				RMEntitlement profileDim = assDiscTmp.getEntitlement();

				EntitlementBean entBean = new EntitlementBean();
				entBean.setName(profileDim.getName());
				entBean.setType((long)profileDim.getEntitlementType());
				
				connDao.setConnection(true, dbUser, "RoleMiningJOB", generateCod_Operation(), 
						"AccessGovernanceCore");
				
				// Entitlements whose type is not 3 must have their application resolved by name on
				// the governance side.
				if (profileDim.getEntitlementType() != 3) {
					ApplicationBean appBean = new ApplicationBean();
					appBean.setName(profileDim.getApplication().getName());
					IApplicationDirect daoAppDirect = (IApplicationDirect) DirectFactory
							.getDirectInterface("profilemanager.ApplicationEJB");
					BeanList<ApplicationBean> bl = daoAppDirect.find(appBean, new PropertyBean(),
							new Paging(Integer.MAX_VALUE), connDao);

					// Exactly one matching application is required. With zero or several, the row
					// is marked ERROR and skipped; the connection is closed first because the next
					// pass opens it again.
					if (bl.size() == 1) {
						entBean.setApplication_id(bl.get(0).getId());

					} else {
						connDao.closeConnection();
						assDiscTmp.setExportStatus(ExportStatus.ERROR.getValue());
						cmdRM.saveORupdate(assDiscTmp);
						cmdRM.commit();

						continue;
					}
				}

				BeanList<EntitlementBean> blEnt = new BeanList<EntitlementBean>();
				blEnt.add(entBean);
				
				// Removes this one entitlement from the one person code in the list.
				daoPM.removeRole2User(blEnt, userCodes, connDao);
				connDao.closeConnection();
				
				assDiscTmp.setExportStatus(ExportStatus.EXPORTED.getValue());
				cmdRM.saveORupdate(assDiscTmp);
				cmdRM.commit();
			}

			// The transaction is closed here and again in the finally block.
			cmdRM.closeTransaction(true);
		} catch (Exception e) {
			loggerAA.error(e);
			try {
				// The current row is marked ERROR and committed before the rollback, so it does
				// not stay IN_PROGRESS.
				if (assDiscInProgress != null) {
					assDiscInProgress.setExportStatus(ExportStatus.ERROR.getValue());
					cmdRM.saveORupdate(assDiscInProgress);
					cmdRM.commit();
				}
			} catch (Exception e1) {
				loggerAA.error(e1.getMessage(), e1);
			}
			connDao.rollback(true);
			cmdRM.rollback(true);
		} finally {
			try {
				connDao.closeConnection();
			} catch (Exception e) {
			}
			cmdRM.closeTransaction(true);
		}

	}

	/**
	 * This method generate COD_Operation
	 * 
	 * @return String
	 */
	protected String generateCod_Operation() {
		// Negation turns a value such as -42 into 42, giving the application name, "_" and 42.
		// Long.MIN_VALUE stays negative, because its negation overflows back to itself.
		Random rnd = Global.generateRandom();
		long l = rnd.nextLong();
		if (l < 0) {
			l = l * -1;
		}
		return IdeasApplications.ROLECONSTRUCTOR.getName() + "_" + l;
	}

}
