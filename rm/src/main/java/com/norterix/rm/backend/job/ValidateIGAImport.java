/*
 * Runs a validation pass over governance data read from the access-governance database and hands
 * the validated result to a bulk loader. execute resolves the realm, database user and logger, and
 * start then reads each dimension in a fixed order: org units, persons, applications,
 * entitlements, entitlement hierarchy and assignments. Each row is checked by ValidateData, and
 * duplicates are dropped into a shared list of discard messages. The org-unit pass must produce a
 * hierarchy tree, or the remaining passes are skipped and an error state is stored. Otherwise the
 * collected maps, the assignment hashes and the per-dimension discard counts go to
 * InsertBulkLoad.load.
 */
package com.norterix.rm.backend.job;

import com.norterix.rm.backend.bean.RMParam;
import com.norterix.rm.backend.dao.RMParamDAO;
import com.norterix.rm.backend.dao.db.ICustomQuery;
import com.norterix.rm.backend.dao.db.OracleCustomQuery;
import com.norterix.rm.backend.dao.db.PostgreCustomQuery;
import com.norterix.rm.backend.utility.InsertBulkLoad;
import com.norterix.rm.backend.utility.ValidateData;
import com.norterix.rm.common.bean.uploadentity.AbstractUploadEntity;
import com.norterix.rm.common.bean.uploadentity.AssignmentIGAUploadEntity;
import com.norterix.rm.common.bean.uploadentity.EntitlementKeyUploadEntity;
import com.norterix.rm.common.bean.uploadentity.EntitlementUploadEntity;
import com.norterix.rm.common.bean.uploadentity.OrgUnitUploadEntity;
import com.norterix.rm.common.bean.uploadentity.PersonKeyUploadEntity;
import com.norterix.rm.common.bean.uploadentity.PersonUploadEntity;
import com.norterix.rm.common.enums.BulkLoadType;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.utility.ColumnsFinder;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.rm.common.utility.RMJobTypes;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.InputStream;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * Scheduler job; start refuses to run unless setJobProperties was called first, and execute must
 * run before start because it sets the realm, database user and logger.
 */
public class ValidateIGAImport extends ASchedulerInt  {

	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5725-T18\n" +
											"(C)Copyright IBM Corp. 2014-2016.\n" +
											"US Government Users Restricted Rights - Use, duplication or\n" +
											"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	/**
	 * entityId ultimo utilizzato (ultimo unico)
	 */
	public static long MAX_U;

	/**
	 * struttura dati albero delle OUs
	 */
	private Tree<String> tree;

	/**
	 * entyit radice
	 */
	private OrgUnitUploadEntity rootEntity;

	/**
	 * hashmap OUs (key/value: entity/entity)
	 */
	private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaOUsKeys;

	/**
	 * hashmap utenti (key/value: entity/entity)
	 */
	private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaUsersKeys;

	/**
	 * hashmap applicazioni (key/value: entity/entity)
	 */
	private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaAppsKeys;

	/**
	 * hashmap diritti (key/value: entity/entity)
	 */
	private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsKeys;
	
	/**
	 * hashmap entitlement hierarchy (key/value: entity/entity)
	 */
	private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsHierKeys;

	/**
	 * lista assegnazioni utenti/OU -> diritto
	 */
	private ArrayList<Long> listaAssigns;

	/**
	 * separatore tra campi del file csv
	 */
	private String separator = ";";

	/**
	 * lista scarti, singoli errori per ogni riga scartata
	 */
	private ArrayList<String> discardedErrors;

	/**
	 * Set by start to true when the permission-type query returns at least one row; the
	 * entitlement, hierarchy and assignment queries are built with this flag.
	 */
	private boolean multiPermissionTypes = false;
	
	/**
	 * working realm
	 * */
	private String workingRealm;
	/**
	 * AA DB User
	 * */
	private String aaDbUser;

	/**
	 * Receives every validated collection in start; stays null if its construction fails in the
	 * constructor.
	 */
	protected InsertBulkLoad ids;

	/**
	 * Assigned only in execute, so every other method depends on execute having run first.
	 */
	private ILogger loggerAA;

	public void interrupt() {
		// Sets the stop flag inherited from the scheduler base class.
		stop=true;
	}

	public ValidateIGAImport() {
		super();
		try {
			// A failure here is only logged, so the job can still run up to the final load call
			// with no loader.
			ids = new InsertBulkLoad();
		} catch (Exception e) {
			logger.error(e);
		}
	}
	public InputStream getResult() {
		return null;
	}

	public List<WorkPropBean> getInitPropertyList() {
		return null;
	}

	/**
	 * Raised by setJobProperties whatever list it receives; start throws when it is still false.
	 */
	boolean isPolling = false;
	public void setJobProperties(List<JobProperty> jobProperties) {
		isPolling = true;
	}	

	public boolean execute(Properties workProperties, StopProcess stopProcess)
			throws Exception {
		// The realm read here picks the database users for both schemas and the logger used by the
		// rest of the run.
		workingRealm = workProperties.getProperty(JobKey.REALM.getValue());
		aaDbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);
		loggerAA = Log.getLog(aaDbUser, IdeasApplications.ROLECONSTRUCTOR); 
		try {
			// Any exception from start is swallowed after an ERROR state is stored, and execute
			// always reports false.
			start();
		} catch (Exception e) {
			writeTime(Status.ERROR.getValue(), new Date());
		}
		return false;
	}

	public void start() throws Exception {
		loggerAA.debug("");
		if(!isPolling){
			throw new Exception("This job cannot be directly scheduled!!!");
		}
		// Discard messages and the tree are reset on every run, while the entity maps are
		// recreated only when their own pass starts.
		discardedErrors = new ArrayList<String>();
		tree = null;
		// One slot per dimension, keyed by the dimension constant and holding the number of
		// rejected rows; the bulk loader receives it.
		HashMap<Integer, Integer> discarded = new HashMap<Integer, Integer>(6);
		try{
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("* START!!! *");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
			String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), workingRealm);
			// The Oracle dialect is the default, and it is replaced only when the configured
			// database type is POSTGRE.
			ICustomQuery customQuery = new OracleCustomQuery(loggerAA);
			switch (Global.getDBType()) {
			case POSTGRE:
				customQuery = new PostgreCustomQuery(loggerAA);
				break;
			default:
				break;
			}
			String query = customQuery.countPermissionTypes(agcDbUser);
			// Read with one column, so each returned row becomes one string; an empty result means
			// a single permission type.
			ArrayList<String> permissionTypes = executeSQL(query, 1);
			multiPermissionTypes = !permissionTypes.isEmpty();
			loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.orgunitDim) + " ... ");
			listaOUsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
			// The org-unit pass runs first because it sets rootEntity and tree, which the
			// validators of the later passes receive.
			int ouDiscardedCount = executeQueries(listaOUsKeys, Parameters.orgunitDim);
			loggerAA.debug("\n");
			// A null tree means the hierarchy check failed, so no other dimension is read and the
			// run ends in the error branch at the end of start.
			if(tree != null){
				discarded.put(Parameters.orgunitDim, ouDiscardedCount);
				loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.personDim) + " ... ");
				listaUsersKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
				discarded.put(Parameters.personDim, executeQueries(listaUsersKeys, Parameters.personDim));
				loggerAA.debug("\n");
				loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.applicationDim) + " ... ");
				listaAppsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
				discarded.put(Parameters.applicationDim, executeQueries(listaAppsKeys, Parameters.applicationDim));
				loggerAA.debug("\n");
				loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.entitlementDim) + " ... ");
				listaEntsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
				discarded.put(Parameters.entitlementDim, executeQueries(listaEntsKeys, Parameters.entitlementDim));
				loggerAA.debug("\n");
				loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.entitlementHierDim) + " ... ");
				listaEntsHierKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
				int entHierDiscardedCount = executeQueries(listaEntsHierKeys, Parameters.entitlementHierDim);
				loggerAA.debug("\n");
				discarded.put(Parameters.entitlementHierDim, entHierDiscardedCount);
				loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.assignmentDim) + " ... ");
				listaAssigns = new ArrayList<Long>();
				// Assignments are checked against the long hashes kept in listaAssigns rather than
				// a map, so null is passed for the map.
				discarded.put(Parameters.assignmentDim, executeQueries(null, Parameters.assignmentDim));
				loggerAA.debug("\n");
			}
			loggerAA.debug("************");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("* DONE!!!! *");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
		}catch(Exception ioe){
			writeTime(Status.ERROR.getValue(), new Date());
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("* ERROR!!! *");
			loggerAA.debug("\n");
			loggerAA.debug("*          *");
			loggerAA.debug("\n");
			loggerAA.debug("************");
			loggerAA.debug("\n");
			loggerAA.debug(ioe.getClass() + (ioe.getMessage() != null && !"".equals(ioe.getMessage()) ? " : " + ioe.getMessage() : ""));
			loggerAA.debug("\n");
			for (StackTraceElement frame : ioe.getStackTrace()) {
				loggerAA.debug(frame.toString());
				loggerAA.debug("\n");
			}
			return;
		}
		if(discardedErrors != null){
			int contSize = 0;
			// The banner is written once, before the first message; each message is a dimension
			// name, a row number, a reason and the raw row.
			for (String data : discardedErrors) {
				contSize++;
				if(contSize == 1){
					loggerAA.debug("************************************************");
					loggerAA.debug("\n");
					loggerAA.debug("\n");
					loggerAA.debug("DATA ERRORS FOUND!!!");
					loggerAA.debug("\n");
					loggerAA.debug("\n");
					loggerAA.debug("************************************************");
					loggerAA.debug("\n");
				}
				loggerAA.debug(data);
				loggerAA.debug("\n");
			}
			if(contSize == 0){
				loggerAA.debug("************************************************");
				loggerAA.debug("\n");
				loggerAA.debug("\n");
				loggerAA.debug("NO DATA ERRORS!!!");
				loggerAA.debug("\n");
				loggerAA.debug("\n");
				loggerAA.debug("************************************************");
				loggerAA.debug("\n");
			} else if(tree == null) {
				loggerAA.debug("************************************************");
				loggerAA.debug("\n");
				loggerAA.debug("\n");
				loggerAA.debug("EXECUTION STOPPED!!! The Organizational Units Hierarchy is not correct!!!");
				loggerAA.debug("\n");
				loggerAA.debug("\n");
				loggerAA.debug("************************************************");
				loggerAA.debug("\n");
			}
			loggerAA.debug("\n");
		} else {
			loggerAA.debug("************************************************");
			loggerAA.debug("\n");
			loggerAA.debug("\n");
			loggerAA.debug("PROBLEMS TO SHOW DATA ERRORS");
			loggerAA.debug("\n");
			loggerAA.debug("\n");
			loggerAA.debug("************************************************");
			loggerAA.debug("\n");
		}
		// Loading happens only when the hierarchy was built; rows discarded in any pass are simply
		// absent from the maps handed over.
		if(tree != null){
			ids.load(rootEntity, tree, listaOUsKeys, listaUsersKeys, listaAppsKeys, listaEntsKeys, listaEntsHierKeys, listaAssigns, MAX_U, discarded, workingRealm, loggerAA);
		} else {
			writeTime(Status.ERROR.getValue(), new Date());
		}
	}

	/**
	 *
	 * @param lista
	 * @param outputType
	 * @return righe scartate
	 * @throws Exception
	 */
	private int executeQueries(HashMap<AbstractUploadEntity, AbstractUploadEntity> lista, int outputType) throws Exception {
		// Returns the number of rejected rows for one dimension; accepted entities go into lista,
		// or into listaAssigns for assignments.
		AbstractUploadEntity ab;
		// Shared with ValidateData across all rows of this pass; for org units it is handed to
		// executeFinalControls to build the tree.
		HashMap<String, String> bridge = new HashMap<String, String>();
		long start = System.currentTimeMillis();
		ArrayList<String> datas = executePMQueries(outputType);
		int cont = 0, discardedCount = 0;
		// The validator gets the maps filled by earlier passes, so the order of calls in start
		// decides what a row can be checked against.
		ValidateData vd = new ValidateData(rootEntity, listaOUsKeys, listaUsersKeys, listaAppsKeys, listaEntsKeys, discardedErrors);
		for (int i = 0; i < datas.size(); i++) {
			String data = datas.get(i);
			// Each row is cleared from the list once read, so its string can be collected while
			// the loop is still running.
			datas.set(i, null);
			// Row numbers start at 1 and match the line numbers in the discard messages.
			cont++;
			// A null result means the row failed validation; ValidateData is handed the discard
			// list and the count is raised below.
			ab = vd.executeDataControls(cont, data, bridge, outputType, separator, BulkLoadType.IAG_DB);
			if(ab != null){
				AbstractUploadEntity abKey = null;
				// Persons and entitlements are keyed by a separate key entity holding only the
				// identifying fields, so a repeat of those fields is found even when other fields
				// differ; duplicate detection relies on the key classes' equals and hashCode.
				if(outputType == Parameters.personDim){
					abKey = new PersonKeyUploadEntity();
					((PersonKeyUploadEntity) abKey).setCode(new String(((PersonUploadEntity) ab).getCode()));
					abKey.setId(((PersonUploadEntity) ab).getId());
				} else if(outputType == Parameters.entitlementDim){
					abKey = new EntitlementKeyUploadEntity();
					((EntitlementKeyUploadEntity) abKey).setName(new String(((EntitlementUploadEntity) ab).getName()));
					((EntitlementKeyUploadEntity) abKey).setEntitlementType_string(new String(((EntitlementUploadEntity) ab).getEntitlementType_string()));
					((EntitlementKeyUploadEntity) abKey).setApplication(((EntitlementUploadEntity) ab).getApplication());
					abKey.setId(((EntitlementUploadEntity) ab).getId());
				} else {
					// Other dimensions use the entity itself as its key.
					abKey = ab;
				}
				if(outputType != Parameters.assignmentDim){
					// The first occurrence of a key is kept and every later one is rejected as a
					// repeated key.
					if(lista.keySet().contains(abKey)){
						discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + 
								" line " + cont + " (Repeated Key): " + 
								data);
						discardedCount++;
					} else {
						lista.put(abKey, ab);
					}
				} else {
					// Repeats are found by a linear scan of the list, comparing the long hash of
					// the assignment.
					if(listaAssigns.contains(((AssignmentIGAUploadEntity) ab).hashCodeLongValidate())){
						discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + 
								" line " + cont + " (Repeated Key): " + 
								data);
						discardedCount++;
					} else {
						listaAssigns.add(((AssignmentIGAUploadEntity) ab).hashCodeLongValidate());
					}
				}
			} else {
				discardedCount++;
			}
		}
		if(outputType == Parameters.orgunitDim){
			rootEntity = vd.getRootEntity();
			// The org-unit count is lowered by one before the tree is built from the bridge map.
			discardedCount--;
			tree = vd.executeFinalControls(bridge);
		}
		loggerAA.debug("done in " + (System.currentTimeMillis() - start) + " ms");
		if(outputType == Parameters.personDim){
			// One more than the number of person rows read, valid or not: 250 rows give MAX_U 251,
			// which is passed to the loader.
			MAX_U = cont + 1;
		}
		return discardedCount;
	}

	/**
	 * Builds the dialect query for one dimension and reads its rows with as many columns as
	 * ColumnsFinder lists for that dimension; an unknown type yields an empty list.
	 */
	private ArrayList<String> executePMQueries(int type) throws Exception {
		String aaDbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);
		String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), workingRealm);
		ICustomQuery customQuery = new OracleCustomQuery(loggerAA);
		switch (Global.getDBType()) {
		case POSTGRE:
			customQuery = new PostgreCustomQuery(loggerAA);
			break;
		default:
			break;
		}
		int columns = ColumnsFinder.find().get(type).size();
		String query = null;
		switch (type) {
		case Parameters.orgunitDim:
			query = customQuery.timeValidateAGCOUs(agcDbUser);
			return executeSQL(query, columns);
		case Parameters.personDim:
			RMParamDAO aaParamDAO = new RMParamDAO(loggerAA);
			HashMap<String, String> hM = new HashMap<String, String>();
			try {
				aaParamDAO.setConnection(false, aaDbUser, IdeasApplications.ROLECONSTRUCTOR.getName(), "", IdeasApplications.ROLECONSTRUCTOR.getName());
				// User ERC values from the RM parameters shape the person query; if reading them
				// fails, the query is built with an empty map.
				hM = aaParamDAO.getUserErcValues(); 
				aaParamDAO.closeConnection();
			} catch(Exception e){
				loggerAA.error(e);
				loggerAA.error("Error searching for User Erc Values");
				hM = new HashMap<String, String>();
			}
			query = customQuery.timeValidateAGCUsers(agcDbUser, hM);
			return executeSQL(query, columns);
		case Parameters.applicationDim:
			query = customQuery.timeValidateAGCApps(agcDbUser);
			return executeSQL(query, columns);
		case Parameters.entitlementDim:
			query = customQuery.timeValidateAGCEntitlements(agcDbUser, multiPermissionTypes);
			return executeSQL(query, columns);
		case Parameters.entitlementHierDim:
			query = customQuery.timeValidateAGCEntsHier(agcDbUser, multiPermissionTypes);
			return executeSQL(query, columns);
		case Parameters.assignmentDim:
			query = customQuery.timeValidateAGCAssignments(agcDbUser, multiPermissionTypes);
			return executeSQL(query, columns);
		}
		return new ArrayList<String>();
	}

	/**
	 * Joins each result row into one string, putting the separator between the columns; with three
	 * columns holding A, null and C the row is "A;;C".
	 */
	private ArrayList<String> executeSQL(String query, int columns) throws Exception {
		CmdHome agcCmdHome = new CmdHome(IdeasApplications.ACCESSGOVERNANCECORE.getName(), loggerAA);
		Statement pS = null;
		ResultSet rs = null;
		try {
			String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), workingRealm);
			loggerAA.debug("query: " + query);
			ArrayList<String> rows = new ArrayList<String>();
			agcCmdHome.openTransaction(agcDbUser);
			pS = agcCmdHome.getSession().connection().createStatement();
			rs = pS.executeQuery(query);
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int j = 1; j < columns; j++) {
					row = append(row, rs.getString(j)); //TODO da sistemare!!!!
					row = append(row, separator);
				}
				// The last column is appended without a trailing separator, so a single-column
				// query yields the bare value.
				row = append(row, rs.getString(columns));
				rows.add(row.toString());
				row = null;
			}
			return rows;
		} catch (Exception e) {
			loggerAA.error(e);
			// After logging, null is returned instead of a list; the finally block still closes
			// the result set and statement and ends the transaction with false.
			return null;
		}finally{
			if (rs != null){rs.close();}
			if (pS != null){pS.close();}
			agcCmdHome.closeTransaction(false);
		}
	}

	/**
	 * Null values add nothing, so a missing column becomes an empty field between separators.
	 */
	private StringBuilder append(StringBuilder sb, Object s) {
		if(s != null){
			sb.append(s.toString());
		} else {
			sb.append("");
		}
		return sb;
	}

	/**
	 * Stores the end time as epoch milliseconds and the job state as two bulk-load parameters in
	 * the role constructor schema.
	 */
	private void writeTime(Long state, Date endTime) throws Exception{
		CmdHome aaCmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), loggerAA);
		aaCmdHome.openTransaction(aaDbUser);
		try {
			aaCmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_020_END_DATE", Long.valueOf(endTime.getTime()).toString()));
			aaCmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_030_STATE", state.toString()));
		} catch (Exception e) {
			loggerAA.error(e.getMessage(), e);
			// A failed save is rolled back and only logged, so callers never see the error; the
			// transaction is closed with true in both cases.
			aaCmdHome.rollback(true);
			return;
		} finally {
			aaCmdHome.closeTransaction(true);
		}
	}

}
