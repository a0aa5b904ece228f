package com.norterix.rm.backend.dao.db;

import com.engiweb.pm.dao.db.CntSQL;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

/**
 * Builds database-specific SQL. The String methods return statement text and do not run it.
 * createTempTable and createTempView act on the given connection. Schema and table names go into
 * the text exactly as passed.
 */
public interface ICustomQuery {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	public static final int TABLE_TMP_JOIN = 0;
	
	/**
	 * @param cntSQL
	 * @throws BackendException
	 */
	public void createTempTable(CntSQL cntSQL) throws BackendException;
	
	/**
	 * @param code
	 * @param cntSQL
	 * @throws BackendException
	 */
	public void createTempView(int code, CntSQL cntSQL) throws BackendException;

	/**
	 * @param agcDbUser
	 * @return
	 */
	public String countPermissionTypes(String agcDbUser);
	
	/**
	 * @param agcDbUser
	 * @return
	 */
	public String timeValidateAGCOUs(String agcDbUser);
	
	/**
	 * @param agcDbUser
	 * @param attributes
	 * @return
	 */
	public String timeValidateAGCUsers(String agcDbUser, HashMap<String, String> attributes);
	
	/**
	 * @param agcDbUser
	 * @return
	 */
	public String timeValidateAGCApps(String agcDbUser);
	
	/**
	 * @param realm
	 * @param multiPermissionTypes 
	 * @return
	 */
	public String timeValidateAGCEntitlements(String realm, boolean multiPermissionTypes);
	
	/**
	 * @param agcDbUser
	 * @param multiPermissionTypes 
	 * @return
	 */
	public String timeValidateAGCEntsHier(String agcDbUser, boolean multiPermissionTypes);
	
	/**
	 * @param agcDbUser
	 * @param multiPermissionTypes 
	 * @return
	 */
	public String timeValidateAGCAssignments(String agcDbUser, boolean multiPermissionTypes);
	
	/**
	 * @param aaDbUser
	 * @param type
	 * @param rownum
	 * @return
	 */
	public String deleteRequestDeleteByType(String aaDbUser, int type, int rownum);
	
	/**
	 * @param table
	 * @param id
	 * @param rownum
	 * @return
	 */
	public String deleteRequestDeleteRequestTables(String table, Long id, int rownum);
	
	/**
	 * @param table
	 * @param id
	 * @param rownum
	 * @return
	 */
	public String deleteFinalRequestTable(String table, Long id, int rownum);
}
