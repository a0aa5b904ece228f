/*
 * Deletes the rows tied to requests from a fixed list of tables, one table at a time, in batches
 * whose size is handed to the query builder chosen for the database type. invalidateRequests first
 * saves org unit and application names and codes as invalidation parameters for each selected
 * request. It then clears the work tables but keeps RM_REQUEST_PARAM and RM_REQUEST. deleteRequest
 * clears one request from every listed table, including those two. Each batch is committed through
 * cmdHome as soon as it runs, so a failure partway leaves the earlier batches already deleted.
 */
package com.norterix.rm.backend.utility;

import com.norterix.rm.backend.bean.RMRequest;
import com.norterix.rm.backend.bean.RMRequestParam;
import com.norterix.rm.backend.bean.ids.IDRMRequestParam;
import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.dao.db.ICustomQuery;
import com.norterix.rm.backend.dao.db.OracleCustomQuery;
import com.norterix.rm.backend.dao.db.PostgreCustomQuery;
import com.norterix.rm.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.toolkit.common.BackendException;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.SQLQuery;

public class RequestCleaner {

	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + "5725-T18\n"
			+ "(C)Copyright IBM Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" + "\n";

	/**
	 * Batch size passed to each query builder; the delete loops run the same statement again only
	 * when it reports exactly rownum - 1, that is 99, rows.
	 */
	private final int rownum = 100;
	private ICustomQuery customQuery=null;
	private CmdHome cmdHome;
	private String dbUser;

	public RequestCleaner(CmdHome cmdHome, String dbUser, ILogger logger) {
		this.cmdHome = cmdHome;
		// The Oracle query builder is the default; only a POSTGRE database type replaces it with
		// the Postgre variant, and every other type keeps this one.
		customQuery = new OracleCustomQuery(logger);
		this.dbUser = dbUser;
		switch (Global.getDBType()) {
		case POSTGRE:
			customQuery = new PostgreCustomQuery(logger);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Parameters are saved while the ids are collected, before any delete runs; an empty result
	 * still reaches the final commit.
	 */
	public void invalidateRequests() throws Exception {
		ArrayList<Long> requestIds = getAllRequestsToInvalidate();
		invalidate(requestIds);
		commit();
	}

	/**
	 * Runs the full table list, so unlike invalidateRequests the request row and its parameters
	 * are removed too.
	 */
	public void deleteRequest(Long idRequest) throws Exception {
		ArrayList<Long> requestIds = new ArrayList<Long>();
		requestIds.add(idRequest);
		requestCleaner(requestIds);
		commit();
	}

	/**
	 * Same entries and order as request_tables without the last two, so invalidation leaves each
	 * request row and its parameters in place, including the ones just saved.
	 */
	private final String[] request_tables_to_invalidate = new String[] {
		"RM_PREMINING",
		"RM_ROLE_ORG_UNIT",
		"RM_ROLE_PERSON",
		"RM_ROLE_APPLICATION",
		"RM_ROLE_ENTITLEMENT",
		"RM_ROLE_ATTR",
		"RM_ROLE",
		"RM_REQUEST_ASSIGNMENT_FLIP", 
		"RM_REQUEST_PERSON", 
		"RM_REQUEST_ENTITLEMENT_OU", 
		"RM_REQUEST_ENTITLEMENT"
	};

	/**
	 * For each request the tables are cleared in this array's order, with RM_REQUEST last; if a
	 * batch fails midway, the order decides which rows are already gone.
	 */
	private final String[] request_tables = new String[] {
		"RM_PREMINING",
		"RM_ROLE_ORG_UNIT",
		"RM_ROLE_PERSON",
		"RM_ROLE_APPLICATION",
		"RM_ROLE_ENTITLEMENT",
		"RM_ROLE_ATTR",
		"RM_ROLE",
		"RM_REQUEST_ASSIGNMENT_FLIP", 
		"RM_REQUEST_PERSON", 
		"RM_REQUEST_ENTITLEMENT_OU", 
		"RM_REQUEST_ENTITLEMENT",
		"RM_REQUEST_PARAM", 
		"RM_REQUEST"
	};

	private void invalidate(ArrayList<Long> requestIds) throws Exception {
			for (Long id : requestIds) {
				for (int j = 0; j < request_tables_to_invalidate.length; j++) {
					int count = 0;
					do {
						// Table names are qualified by the schema user: with dbUser "RM" this
						// becomes "RM.RM_ROLE".
						String query = customQuery.deleteRequestDeleteRequestTables(dbUser + "." + request_tables_to_invalidate[j], id, rownum);
						
						SQLQuery que = cmdHome.getSession().createSQLQuery(query);
						count = que.executeUpdate();
						// Each batch is committed on its own; a count of 99 repeats the statement
						// for this table, while 0, 100 or any other count moves on to the next
						// table.
						commit();
					} while (count == (rownum - 1));
				}
			}
	}
	
	
	private void requestCleaner(ArrayList<Long> requestIds) throws Exception {
		for (Long id : requestIds) {
			for (int j = 0; j < request_tables.length; j++) {
				int count = 0;
				do {
					String query = "";
					// Only RM_REQUEST uses the separate final-table builder; every other table,
					// RM_REQUEST_PARAM included, shares the generic one.
					if (request_tables[j].equals("RM_REQUEST")) {
						query = customQuery.deleteFinalRequestTable(dbUser + "." + request_tables[j], id, rownum);
					} else {
						query = customQuery.deleteRequestDeleteRequestTables(dbUser + "." + request_tables[j], id, rownum);
					}
					SQLQuery que = cmdHome.getSession().createSQLQuery(query);
					count = que.executeUpdate();
					commit();
				} while (count == (rownum - 1));
			}
		}
	}

	

	private ArrayList<Long> getAllRequestsToInvalidate() throws BackendException {

		// Criteria on id use the value 100L with match code 1, and only the id column is
		// requested, so each result is cast straight to Long below.
		RMRequest r = new RMRequest();
		r.addCriteria("id", 100L, 1);
		r.setObjReturn("id");
		List<?> requests = null;

		requests = cmdHome.findByCriteria(r);

		ArrayList<Long> requestIds = new ArrayList<Long>();
		for (Object object : requests) {
			Long requestId = (Long) object;
			RMRequest request = new RMRequest();
			request.setId(requestId);
			// The full request is loaded so that its org unit and application ids can be read.
			request = (RMRequest) cmdHome.checkID(request, true);
			
			saveApplicationAndOUParam(request);
			
			requestIds.add(requestId);
		}
		return requestIds;
	}
	
	private void saveApplicationAndOUParam(RMRequest request) throws BackendException{
		// Null and zero both mean no org unit; otherwise two parameters, name and code, are
		// written under the invalidation type.
		if(request.getOrgUnitId() != null && request.getOrgUnitId() != 0l){
			RMOrgUnit ou = new RMOrgUnit();
			ou.setId(request.getOrgUnitId());
			ou = (RMOrgUnit) cmdHome.checkID(ou, true);

			RMRequestParam rpOuName = new RMRequestParam();
			IDRMRequestParam rpOuNameId = new IDRMRequestParam();
			// Request ids are converted to int here, so an id beyond the int range would be
			// truncated.
			rpOuNameId.setRequestId(Long.valueOf(request.getId()).intValue());
			rpOuNameId.setType(Parameters.invalidation);
			rpOuNameId.setName("REQ_INVALIDATE_OU_NAME");
			// The same request id, type and name are set both on the embedded key and on the bean
			// itself.
			rpOuName.setIdRequestParam(rpOuNameId);
			rpOuName.setRequestId(Long.valueOf(request.getId()).intValue());
			rpOuName.setType(Parameters.invalidation);
			rpOuName.setName("REQ_INVALIDATE_OU_NAME");
			rpOuName.setValue(ou.getName());			
			rpOuName = (RMRequestParam) cmdHome.saveORupdate(rpOuName);
			
			RMRequestParam rpOuCode = new RMRequestParam();
			IDRMRequestParam rpOuCodeId = new IDRMRequestParam();
			rpOuCodeId.setRequestId(Long.valueOf(request.getId()).intValue());
			rpOuCodeId.setType(Parameters.invalidation);
			rpOuCodeId.setName("REQ_INVALIDATE_OU_CODE");
			rpOuCode.setIdRequestParam(rpOuCodeId);
			rpOuCode.setRequestId(Long.valueOf(request.getId()).intValue());
			rpOuCode.setType(Parameters.invalidation);
			rpOuCode.setName("REQ_INVALIDATE_OU_CODE");
			rpOuCode.setValue(ou.getCode());
			rpOuCode = (RMRequestParam) cmdHome.saveORupdate(rpOuCode);
		}
		
		// The application follows the same rule: null or zero skips it, otherwise only its name is
		// stored.
		if(request.getApplicationId() != null && request.getApplicationId() != 0l){
			RMRequestParam rpAppName = new RMRequestParam();
			IDRMRequestParam rpAppNameId = new IDRMRequestParam();
			rpAppNameId.setRequestId(Long.valueOf(request.getId()).intValue());
			rpAppNameId.setType(Parameters.invalidation);
			rpAppNameId.setName("REQ_INVALIDATE_APP_NAME");
			rpAppName.setIdRequestParam(rpAppNameId);
			rpAppName.setRequestId(Long.valueOf(request.getId()).intValue());
			rpAppName.setType(Parameters.invalidation);
			rpAppName.setName("REQ_INVALIDATE_APP_NAME");
			RMApplication app = new RMApplication();
			app.setId(request.getApplicationId());
			app = (RMApplication) cmdHome.checkID(app, true);
			rpAppName.setValue(app.getName());
			rpAppName = (RMRequestParam) cmdHome.saveORupdate(rpAppName);
		}
	}

	/**
	 * Commits through cmdHome, which also supplies the session that every delete runs on.
	 */
	private void commit() {
		cmdHome.commit();
	}

}
