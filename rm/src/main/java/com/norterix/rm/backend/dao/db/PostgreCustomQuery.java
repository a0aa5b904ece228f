/*
 * Produces PostgreSQL statements for an identity schema. Read queries list organizational units,
 * persons, applications, entitlements, entitlement hierarchies and assignments, and DELETE
 * statements empty the RM_UPL upload tables and request tables in batches. Callers pass a schema
 * name and run the returned string themselves; createTempTable is the only method here that
 * executes statements, on the CntSQL it is handed. In three queries the multiPermissionTypes flag
 * picks a variant that appends the profile type to type 1 entitlement names. The only instance
 * state is the logger, used when temp table statements fail.
 */
package com.norterix.rm.backend.dao.db;

import com.norterix.rm.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;
import com.engiweb.pm.dao.db.CntSQL;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.DBMSException;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * PostgreSQL form of the custom queries. Most methods only build SQL text for the caller to run;
 * schema names are pasted into the text as given.
 */
public class PostgreCustomQuery implements ICustomQuery {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Default logger for the class. The constructor replaces it with the logger it is given, and
	 * that logger receives every SQL failure logged in createTempTable.
	 */
	private ILogger logger = Logger.getImpl(getClass());

	public PostgreCustomQuery(ILogger logger) {
		this.logger = logger;
	}

	/**
	 * The table is created once per session and kept; "on commit delete rows" empties it at every
	 * commit, so it must be filled and read inside one transaction. A failed create or grant
	 * raises DBMSException 703, a failed truncate 701.
	 */
	private void createTempTable(TmpTable tmpTable, boolean forceInsert, CntSQL cntSQL) throws BackendException {
		StringBuffer sb = new StringBuffer();
		// The name and column list must come from tmpTable.getScript(), because it is appended
		// right after "if not exists ". Because of "if not exists", a later call in the same
		// session keeps the table and the column layout it was first created with.
		sb.append("create temporary table if not exists ");
		sb.append(tmpTable.getScript());
		sb.append(" on commit delete rows");

		try {
			// All three statements run through the Statement from cntSQL, so they share the
			// caller's connection and transaction. The temporary table is visible only to that
			// session.
			cntSQL.getStmt().executeUpdate(sb.toString());
		} catch (SQLException e) {
			logger.error("", e);
			// The SQLException is logged and then replaced by a DBMSException that carries only
			// the code, so the stack trace appears only in the log.
			throw new DBMSException(703);
		}

		// Runs on every call, also when the table already existed.
		sb = new StringBuffer();
		sb.append("grant all on ");
		sb.append(tmpTable.getTableName());
		sb.append(" to public");
		try {
			cntSQL.getStmt().executeUpdate(sb.toString());
		} catch (SQLException e) {
			logger.error("", e);
			throw new DBMSException(703);
		}

		// Unless rows are to be kept, empty a table left over from an earlier use
		if (!forceInsert) {
			try {
				// This catch takes any Exception, not only SQLException, so a runtime failure from
				// the statement call is also reported as 701.
				cntSQL.getStmt().executeUpdate("truncate table " + tmpTable.getTableName());
			} catch (Exception e) {
				logger.error("", e);
				throw new DBMSException(701);
			}
		}
	}
	
	@Override
	public void createTempTable(CntSQL cntSQL) throws BackendException {
		// Always truncates, so each use starts from an empty table.
		createTempTable(TmpTable.TMP_JOIN, false, cntSQL);
	}

	@Override
	public void createTempView(int view, CntSQL cntSQL) throws BackendException {}

	@Override
	public String countPermissionTypes(String agcDbUser) {
		// Returns one row for each group of non-administrative entitlements that share name,
		// int_type and application and occur more than once, holding the group's size. For
		// example, two entitlements named "X" of type 1 in the same application give one row with
		// 2. An empty result means there are no such duplicates.
		StringBuffer query = new StringBuffer();
		query.append("select count(1) permissions_types from ");
		query.append(agcDbUser+".Entitlement t where t.administrative = 0 group by t.name, t.int_type, t.application having count(1) > 1");
		return query.toString();		
	}

	@Override
	public String timeValidateAGCOUs(String agcDbUser) {
		StringBuffer query = new StringBuffer();
		// Joins hierarchy 1 units to their parent to give code, name, parent code and id. The left
		// join keeps units with no parent in hierarchy 1, whose parent code is null. PostgreSQL
		// sorts nulls first in descending order, so those units come first.
		query.append("select o.code, o.name, po.code, o.id from ");
		query.append("(");
		query.append("select t.id, t.parent, t.code, t.name");
		query.append(" from " + agcDbUser + ".Organizational_Unit t where t.hierarchy = 1");
		query.append(") o");
		query.append(" left outer join ");
		query.append("(");
		query.append("select t.id, t.parent, t.code, t.name");
		query.append(" from " + agcDbUser + ".Organizational_Unit t where t.hierarchy = 1");
		query.append(") po ON o.parent = po.id");
		query.append(" order by po.code desc");
		return query.toString();
	}

	@Override
	public String timeValidateAGCUsers(String realm,HashMap<String,String> attributes)
	{
		// attr0 falls back to an empty literal when the key is absent or maps to ""; attr1 to
		// attr9 fall back only when the key is absent.
		String attr0 =  (attributes.get(Parameters.attributesUserErc[0])!= null && !attributes.get(Parameters.attributesUserErc[0]).equals(""))? "e."+attributes.get(Parameters.attributesUserErc[0]) +" attr0, ":"'' attr0, ";
		// Each mapped value is used as a User_Erc column, e.g. a value "dept" for index 2 gives
		// "e.dept attr2". All ten attr columns are always selected, so the result shape never
		// changes.
		String query="select users_tab.code, users_tab.surname, users_tab.name, users_tab.code_ou, users_tab.attr0, users_tab.attr1, users_tab.attr2, users_tab.attr3, users_tab.attr4, users_tab.attr5, users_tab.attr6, users_tab.attr7, users_tab.attr8, users_tab.attr9, users_tab.id"
				+" from (select p.id id, p.code code, p.surname surname, p.name, o.code code_ou, "+attr0
				+ ((attributes.get(Parameters.attributesUserErc[1])!= null)? "e."+attributes.get(Parameters.attributesUserErc[1]) +" attr1, ":"'' attr1, ")
				+ ((attributes.get(Parameters.attributesUserErc[2]) == null)?"'' attr2, ":"e."+attributes.get(Parameters.attributesUserErc[2]) +" attr2, ")
				+ ((attributes.get(Parameters.attributesUserErc[3])== null)? "'' attr3, ":"e."+attributes.get(Parameters.attributesUserErc[3]) +" attr3, ")
				+ ((attributes.get(Parameters.attributesUserErc[4])== null)? "'' attr4, ":"e."+attributes.get(Parameters.attributesUserErc[4]) +" attr4, ")
				+ ((attributes.get(Parameters.attributesUserErc[5])== null)? "'' attr5, ":"e."+attributes.get(Parameters.attributesUserErc[5]) +" attr5, ")
				+ ((attributes.get(Parameters.attributesUserErc[6])== null)? "'' attr6, ":"e."+attributes.get(Parameters.attributesUserErc[6]) +" attr6, ")
				+ ((attributes.get(Parameters.attributesUserErc[7])== null)? "'' attr7, ":"e."+attributes.get(Parameters.attributesUserErc[7]) +" attr7, ")
				+ ((attributes.get(Parameters.attributesUserErc[8])== null)? "'' attr8, ":"e."+attributes.get(Parameters.attributesUserErc[8]) +" attr8, ")
				+ ((attributes.get(Parameters.attributesUserErc[9])== null)? "'' attr9 ":"e."+attributes.get(Parameters.attributesUserErc[9]) +" attr9 ")
				+"from "+realm+".Person p, "+realm+".Organizational_Unit o, "+realm+".User_Erc e "
				+"where p.organizational_Unit = o.id and p.user_erc = e.id AND o.hierarchy=1) users_tab";

		// The realm is the schema for Person, Organizational_Unit and User_Erc. Inner joins drop a
		// person who has no unit or User_Erc row, and a person whose unit is outside hierarchy 1.
		// A null attributes map throws at the first get call.
		return query;
	}

	@Override
	public String timeValidateAGCApps(String agcDbUser) {
		// Lists the name and id of every non-administrative application in the schema.
		String query = "select app.name, app.id from "+agcDbUser+".Application app where app.administrative = 0";

		return query;
	}

	@Override
	public String timeValidateAGCEntitlements(String realm, boolean multiPermissionTypes) {
		// A type 1 entitlement is named as name|profile type, e.g. "X" with type "Y" gives "X|Y".
		// With no profile type it is "X|", as in Oracle. Type 1 with ext_type 4 is reported as -4,
		// and type 3 always has a null application.
		if (multiPermissionTypes) {
			// Both branches leave out entitlements with int_type 0 or below and administrative
			// ones. The application is left-joined, so an entitlement without one keeps its row
			// with a null application. The ten attr columns are empty literals, followed by id,
			// matching the attr0 to attr9 and trailing id layout of timeValidateAGCUsers.
			return 
				"select ent_tab.entname, ent_tab.int_type, ent_tab.application, ent_tab.attr0, ent_tab.attr1, ent_tab.attr2, ent_tab.attr3, ent_tab.attr4, ent_tab.attr5, ent_tab.attr6, ent_tab.attr7, ent_tab.attr8, ent_tab.attr9, ent_tab.id " +
				"from (select e.id id, case when e.int_type = 1 then concat(e.name, '|', pt.name) else e.name end entname, " +
				"case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end int_type, " +
				"case when e.int_type = 3 then null else app.name end application, " +
				"'' attr0, '' attr1, '' attr2, '' attr3, '' attr4, '' attr5, '' attr6, '' attr7, '' attr8, '' attr9 " +
				"from "+realm+".Entitlement e LEFT OUTER JOIN "+realm+".Application app ON e.application = app.id LEFT OUTER JOIN "+realm+".Profile_Type pt ON e.profile_type = pt.id " +
				"where e.int_type > 0 and e.administrative = 0) ent_tab"; 
		}
		// Same rows and type mapping as above, with the plain entitlement name.
		return 
			"select ent_tab.name, ent_tab.int_type, ent_tab.application, ent_tab.attr0, ent_tab.attr1, ent_tab.attr2, ent_tab.attr3, ent_tab.attr4, ent_tab.attr5, ent_tab.attr6, ent_tab.attr7, ent_tab.attr8, ent_tab.attr9, ent_tab.id " +
			"from (select e.id id, e.name, case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end int_type, " +
			"case when e.int_type = 3 then null else app.name end application, " +
			"'' attr0, '' attr1, '' attr2, '' attr3, '' attr4, '' attr5, '' attr6, '' attr7, '' attr8, '' attr9 " +
			"from "+realm+".Entitlement e LEFT OUTER JOIN "+realm+".Application app ON e.application = app.id " +
			"where e.int_type > 0 and e.administrative = 0) ent_tab"; 
	}

	@Override
	public String timeValidateAGCEntsHier(String agcDbUser, boolean multiPermissionTypes) {
		// Parents with ext_type 4 are filtered out, so the parent type column never holds -4. Only
		// the child name gets the profile type suffix.
		if (multiPermissionTypes) {
			// Each row is a pair from entitlement_hier: the parent's name, type and application,
			// then the same three for the child. Comma joins are mixed with LEFT OUTER JOINs, and
			// each LEFT JOIN binds only to the Entitlement alias just before it. For that reason
			// each ON clause may name only that alias and its own Application or Profile_Type.
			return 
				"select eparent.name, case when eparent.int_type = 1 and eparent.ext_type = 4 then -4 else eparent.int_type end, " +
				"case when eparent.int_type = 3 then null else appparent.name end, " +
				"case when echild.int_type = 1 then concat(echild.name, '|', ptchild.name) else echild.name end childname, " +
				"case when echild.int_type = 1 and echild.ext_type = 4 then -4 else echild.int_type end, " +
				"case when echild.int_type = 3 then null else appchild.name end " +
				"from "+agcDbUser+".entitlement_hier eh, "+agcDbUser+".Entitlement eparent LEFT OUTER JOIN "+agcDbUser+".Application appparent ON eparent.application = appparent.id, " +
				""+agcDbUser+".Entitlement echild LEFT OUTER JOIN "+agcDbUser+".Application appchild ON echild.application = appchild.id LEFT OUTER JOIN "+agcDbUser+".Profile_Type ptchild ON echild.profile_type = ptchild.id " +
				"where eh.parent = eparent.id " +
				"and eh.child = echild.id " +
				"and eparent.int_type > 0 " +
				"and echild.int_type > 0 " +
				"and eparent.ext_type <> 4 " +
				"and eparent.administrative = 0 " +
				"and echild.administrative = 0";
		}
		// The child name column here is echild.name without the childname alias. Callers reading
		// by position still see the same six columns in the same order.
		return 
			"select eparent.name, case when eparent.int_type = 1 and eparent.ext_type = 4 then -4 else eparent.int_type end, " +
			"case when eparent.int_type = 3 then null else appparent.name end, " +
			"echild.name, case when echild.int_type = 1 and echild.ext_type = 4 then -4 else echild.int_type end, " +
			"case when echild.int_type = 3 then null else appchild.name end " +
			"from "+agcDbUser+".entitlement_hier eh, "+agcDbUser+".Entitlement eparent LEFT OUTER JOIN "+agcDbUser+".Application appparent ON eparent.application = appparent.id, " +
			""+agcDbUser+".Entitlement echild LEFT OUTER JOIN "+agcDbUser+".Application appchild ON echild.application = appchild.id " +
			"where eh.parent = eparent.id " +
			"and eh.child = echild.id " +
			"and eparent.int_type > 0 " +
			"and echild.int_type > 0 " +
			"and eparent.ext_type <> 4 " +
			"and eparent.administrative = 0 " +
			"and echild.administrative = 0";
	}

	@Override
	public String timeValidateAGCAssignments(String agcDbUser, boolean multiPermissionTypes) {
		// Only top-level employments (parent null) in hierarchy 1 count. An employment linked to
		// any non-default pwdmanagement is dropped. The name column is entname here and ent_name
		// in the other branch.
		if (multiPermissionTypes) {
			// Each row pairs an entitlement's name, mapped type and application with the code of a
			// person who holds it through an employment. The inner query also selects ent_id and
			// pers_id, and the outer select drops them. An employment with no pwdmanagement link,
			// or with links only to is_default 1 rows, is kept.
			return 
				"select entname, ent_type, ent_appl, pers_code " +
				"from (SELECT e.id ent_id, case when e.int_type = 1 then concat(e.name, '|', pt.name) else e.name end entname, " +
				"case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end ent_type, " +
				"case when e.int_type = 3 then null else app.name end ent_appl, " +
				"p.id pers_id, p.code pers_code " +
				"FROM "+agcDbUser+".Person p, "+agcDbUser+".Employment emp, "+agcDbUser+".Entitlement e LEFT OUTER JOIN "+agcDbUser+".Application app ON e.application = app.id LEFT OUTER JOIN "+agcDbUser+".Profile_Type pt ON e.profile_type = pt.id " +
				"WHERE p.id = emp.person " +
				"AND emp.parent is null " +
				"AND emp.hierarchy=1 " +
				"AND emp.entitlement = e.id " +
				"AND e.int_type > 0 " +
				"and e.administrative = 0 "+
				"and not exists (select 1 from "+agcDbUser+".employment_pwdmanagement em, "+agcDbUser+".pwdmanagement pwdm "+
												"where emp.id = em.employment AND em.pwdmanagement = pwdm.id AND pwdm.is_default = 0)) assigns_tab"; 
		}
		// Same filters as above, but Profile_Type is not joined, so the name is e.name alone.
		return 
			"select ent_name, ent_type, ent_appl, pers_code " +
			"from (SELECT e.id ent_id, e.name ent_name, " +
			"case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end ent_type, " +
			"case when e.int_type = 3 then null else app.name end ent_appl, " +
			"p.id pers_id, p.code pers_code " +
			"FROM "+agcDbUser+".Person p, "+agcDbUser+".Employment emp, "+agcDbUser+".Entitlement e LEFT OUTER JOIN "+agcDbUser+".Application app ON e.application = app.id " +
			"WHERE p.id = emp.person " +
			"AND emp.parent is null " +
			"AND emp.hierarchy=1 " +
			"AND emp.entitlement = e.id " +
			"AND e.int_type > 0 " +
			"and e.administrative = 0 "+
			"and not exists (select 1 from "+agcDbUser+".employment_pwdmanagement em, "+agcDbUser+".pwdmanagement pwdm "+
 											"where emp.id = em.employment AND em.pwdmanagement = pwdm.id AND pwdm.is_default = 0)) assigns_tab"; 
	}

	@Override
	public String deleteRequestDeleteByType(String aaDbUser, int type, int rownum) {
		// The query stays null when type matches none of the eight cases, and that null is
		// returned to the caller.
		String query = null;
		switch (type) {
		case Parameters.orgunitDim:
			// row_number() numbers rows by id from 1, and i < rownum keeps rownum - 1 of them.
			// Each call therefore deletes at most rownum - 1 rows, lowest ids first; for example,
			// rownum 1001 removes up to 1000, and calling again removes the next batch. The row
			// with id 1 is never deleted and is also left out of the numbering, so it takes no
			// slot in the batch.
			query = "DELETE FROM "+aaDbUser+".RM_UPL_ORG_UNIT" +" WHERE id<>1 AND id in ( select id from ( select t.id, row_number() OVER (ORDER BY  id) as i from "+aaDbUser+".RM_UPL_ORG_UNIT t where t.id<>1 ) t where i <"+rownum+")";
			break;
		case Parameters.personDim:
			// No id is spared here, unlike the org unit and application tables.
			query = "DELETE FROM "+aaDbUser+".RM_UPL_PERSON " +" WHERE id in ( select id from ( select t.id, row_number() OVER (ORDER BY  id) as i from "+aaDbUser+".RM_UPL_PERSON t ) t where i <"+rownum+")";
			break;
		case Parameters.applicationDim:
			// Same rule as org units: id 1 is never deleted and is not counted in the batch.
			query = "DELETE FROM "+aaDbUser+".RM_UPL_APPLICATION" +" WHERE id<>1 AND id in ( select id from ( select t.id, row_number() OVER (ORDER BY  id) as i from "+aaDbUser+".RM_UPL_APPLICATION t where t.id<>1 ) t where i <"+rownum+")";
			break;
		case Parameters.entitlementDim:
			query = "DELETE FROM "+aaDbUser+".RM_UPL_ENTITLEMENT" +" WHERE id in ( select id from ( select t.id, row_number() OVER (ORDER BY  id) as i from "+aaDbUser+".RM_UPL_ENTITLEMENT t ) t where i <"+rownum+")";
			break;
		case Parameters.assignmentDim:
			// Assignment rows have no single id, so they are numbered and matched on the (person,
			// entitlement) pair. If a pair appears twice, the IN test removes both copies even
			// when only one fell inside the batch, so one call can remove more than rownum - 1
			// rows.
			query = "DELETE FROM "+aaDbUser+".RM_UPL_ASSIGNMENT" +" WHERE (person, entitlement) in ( select person, entitlement from ( select t.person, t.entitlement, row_number() OVER (ORDER BY person, entitlement) as i from "+aaDbUser+".RM_UPL_ASSIGNMENT t ) t where i < "+rownum+")";
			break;
		case Parameters.entitlementHierDim:
			// Hierarchy rows are keyed on (parent, child), numbered in that order, with the same
			// batch limit of rownum - 1.
			query = "DELETE FROM "+aaDbUser+".RM_UPL_ENTITLEMENT_HIER" +" WHERE (parent, child) in ( select parent, child from ( select t.parent, t.child, row_number() OVER (ORDER BY parent, child) as i from "+aaDbUser+".RM_UPL_ENTITLEMENT_HIER t ) t where i < "+rownum+")";
			break;
		case Parameters.orgunitHierDim:
			// Same form as the entitlement hierarchy delete, on the org unit hierarchy table.
			query = "DELETE FROM "+aaDbUser+".RM_UPL_ORG_UNIT_HIER" +" WHERE (parent, child) in ( select parent, child from ( select t.parent, t.child, row_number() OVER (ORDER BY parent, child) as i from "+aaDbUser+".RM_UPL_ORG_UNIT_HIER t ) t where i < "+rownum+")";
			break;
		case Parameters.assignmentDiscardedDim:
			// Same form as the assignment delete, on the discarded assignment table, with the same
			// effect for duplicate pairs.
			query = "DELETE FROM "+aaDbUser+".RM_UPL_ASSIGNMENT_DISC" +" WHERE (person, entitlement) in ( select person, entitlement from ( select t.person, t.entitlement, row_number() OVER (ORDER BY person, entitlement) as i from "+aaDbUser+".RM_UPL_ASSIGNMENT_DISC t ) t where i < "+rownum+")";
			break;
		}
		return query;
	}

	@Override
	public String deleteRequestDeleteRequestTables(String table,Long id, int rownum) {
		// Removes every row of the request in one statement. A null id becomes "request = null",
		// which matches no row.
		String query = "DELETE FROM "+table+" WHERE request = "+id;
		return query;
	}

	@Override
	public String deleteFinalRequestTable(String table,Long id,int rownum) {
		// A null id becomes "id = null", which matches no row.
		String query = "DELETE FROM "+table+" WHERE id = "+id;
		return query;
	}
}
