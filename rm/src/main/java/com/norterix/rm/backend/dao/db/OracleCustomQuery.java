/*
 * Builds Oracle-specific SQL strings, each method concatenating a schema or table name passed by
 * the caller into a fixed statement and returning it without running it. The select builders read
 * organizational units, persons, applications, entitlements, entitlement hierarchy and assignments
 * from the given schema, skipping administrative rows and remapping entitlement types. The boolean
 * flag on three of them switches to a variant that also joins Profile_Type and appends its name to
 * type-1 entitlement names. The delete builders cap each statement with ROWNUM, so one run removes
 * at most rownum - 1 rows and repeating it clears a table in batches. Temp table and view creation
 * do nothing here, and the class holds no state beyond its logger.
 */
package com.norterix.rm.backend.dao.db;

import com.norterix.rm.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.logger.Logger;
import com.engiweb.pm.dao.db.CntSQL;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;

/**
 * Custom(db specific) query.
 */
public class OracleCustomQuery implements ICustomQuery {
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * The class-based default is overwritten by whatever the constructor receives, including null.
	 */
	private ILogger logger = Logger.getImpl(this.getClass());

	public OracleCustomQuery(ILogger logger) {
		this.logger = logger;
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#createTempTable(com.engiweb.pm.dao.db.CntSQL)
	 */
	@Override
	public void createTempTable(CntSQL cntSQL) throws BackendException {
		//No need for Oracle
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#createTempView(int, com.engiweb.pm.dao.db.CntSQL)
	 */
	@Override
	public void createTempView(int code, CntSQL cntSQL) throws BackendException {
		//No need for Oracle
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#countPermissionTypes(java.lang.String)
	 */
	@Override
	public String countPermissionTypes(String agcDbUser) {
		StringBuffer query = new StringBuffer();
		query.append("select count(1) permissions_types from ");
		// Groups non-administrative entitlements by name, internal type and application and keeps
		// groups with more than one row. For example, two type-1 entitlements named READ in the
		// same application give one row with value 2, and no row comes back when every combination
		// is unique.
		query.append(agcDbUser + ".Entitlement t where t.administrative = 0 group by t.name, t.int_type, t.application having count(1) > 1");
			
		return query.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#timeValidateAGCOUs(java.lang.String)
	 */
	@Override
	public String timeValidateAGCOUs(String agcDbUser) {
		StringBuffer query = new StringBuffer();
		query.append("select o.code, o.name, po.code, o.id from ");
		query.append("(");
		query.append("select t.id, t.parent, t.code, t.name");
		// Both subqueries read the same hierarchy-1 units, and joining o.parent to po.id pairs
		// each unit with its parent's code.
		query.append(" from " + agcDbUser + ".Organizational_Unit t where t.hierarchy = 1");
		query.append(") o");
		// The outer join keeps units whose parent is absent or outside hierarchy 1, with po.code
		// null.
		query.append(" left outer join ");
		query.append("(");
		query.append("select t.id, t.parent, t.code, t.name");
		query.append(" from " + agcDbUser + ".Organizational_Unit t where t.hierarchy = 1");
		query.append(") po ON o.parent = po.id");
		// Oracle places nulls first in descending order by default, so units without a parent code
		// come before the rest.
		query.append(" order by po.code desc");
			
		return query.toString();
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#timeValidateAGCUsers(java.lang.String, java.util.HashMap)
	 */
	@Override
	public String timeValidateAGCUsers(String agcDbUser, HashMap<String, String> attributes) {
		// Each of the ten attribute slots looks up a column name under
		// Parameters.attributesUserErc[i]. A missing mapping yields an empty literal, which Oracle
		// treats as null; otherwise the User_Erc column e.<name> is selected, so the result always
		// has fifteen columns. If only slot 2 maps to mail, attr2 is e.mail and the other nine are
		// empty. attributes must be non-null and attributesUserErc needs ten entries. Slot 9 has
		// no trailing comma because the from clause follows. Inner joins keep only persons in a
		// hierarchy-1 unit who have a User_Erc row.
		String query="select users_tab.code, users_tab.surname, users_tab.name, users_tab.code_ou, users_tab.attr0, users_tab.attr1, users_tab.attr2, users_tab.attr3, users_tab.attr4, users_tab.attr5, users_tab.attr6, users_tab.attr7, users_tab.attr8, users_tab.attr9, users_tab.id from "+
				"(select p.id id, p.code code, p.surname surname, p.name, o.code code_ou, "+
				(attributes.get(Parameters.attributesUserErc[0])==null?"'' attr0, ":"e."+attributes.get(Parameters.attributesUserErc[0])+" attr0, ")+
				(attributes.get(Parameters.attributesUserErc[1])==null?"'' attr1, ":"e."+attributes.get(Parameters.attributesUserErc[1])+" attr1, ")+
				(attributes.get(Parameters.attributesUserErc[2])==null?"'' attr2, ":"e."+attributes.get(Parameters.attributesUserErc[2])+" attr2, ")+
				(attributes.get(Parameters.attributesUserErc[3])==null?"'' attr3, ":"e."+attributes.get(Parameters.attributesUserErc[3])+" attr3, ")+
				(attributes.get(Parameters.attributesUserErc[4])==null?"'' attr4, ":"e."+attributes.get(Parameters.attributesUserErc[4])+" attr4, ")+
				(attributes.get(Parameters.attributesUserErc[5])==null?"'' attr5, ":"e."+attributes.get(Parameters.attributesUserErc[5])+" attr5, ")+
				(attributes.get(Parameters.attributesUserErc[6])==null?"'' attr6, ":"e."+attributes.get(Parameters.attributesUserErc[6])+" attr6, ")+
				(attributes.get(Parameters.attributesUserErc[7])==null?"'' attr7, ":"e."+attributes.get(Parameters.attributesUserErc[7])+" attr7, ")+
				(attributes.get(Parameters.attributesUserErc[8])==null?"'' attr8, ":"e."+attributes.get(Parameters.attributesUserErc[8])+" attr8, ")+
				(attributes.get(Parameters.attributesUserErc[9])==null?"'' attr9 ":"e."+attributes.get(Parameters.attributesUserErc[9])+" attr9 ")+
				"from " + agcDbUser + ".Person p, " + agcDbUser + ".Organizational_Unit o, " + agcDbUser + ".User_Erc e where p.organizational_Unit = o.id and p.user_erc = e.id AND o.hierarchy=1) users_tab"; 
						
		return query;
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#timeValidateAGCApps(java.lang.String)
	 */
	@Override
	public String timeValidateAGCApps(String agcDbUser) {
		// Returns name then id for non-administrative applications only.
		String query="select app.name, app.id from " + agcDbUser + ".Application app where app.administrative = 0";
				
		return query;
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#timeValidateAGCEntitlements(java.lang.String, boolean)
	 */
	@Override
	public String timeValidateAGCEntitlements(String realm, boolean multiPermissionTypes) {
		// Both variants return fourteen columns in the same order: name, mapped type, application,
		// ten empty attribute placeholders and id.
		if (multiPermissionTypes) {
			// For type-1 entitlements the name becomes name|profile type, so READ with profile
			// type Basic gives READ|Basic. Type 1 with external type 4 is reported as -4, and
			// type-3 rows get a null application. The left joins keep entitlements lacking an
			// application or profile type; under Oracle a null profile name leaves the name
			// followed by the bar.
			return 	"select ent_tab.entname, ent_tab.int_type, ent_tab.application, ent_tab.attr0, ent_tab.attr1, ent_tab.attr2, ent_tab.attr3, ent_tab.attr4, ent_tab.attr5, ent_tab.attr6, ent_tab.attr7, ent_tab.attr8, ent_tab.attr9, ent_tab.id from "+
					"(select e.id id, case when e.int_type = 1 then e.name || '|' || pt.name else e.name end entname, case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end int_type, case when e.int_type = 3 then null else app.name end application, '' attr0, '' attr1, '' attr2, '' attr3, '' attr4, '' attr5, '' attr6, '' attr7, '' attr8, '' attr9 "+
					"from " + realm + ".Entitlement e LEFT OUTER JOIN " + realm + ".Application app ON e.application = app.id LEFT OUTER JOIN " + realm + ".Profile_Type pt ON e.profile_type = pt.id "+
					"where e.int_type > 0 and e.administrative = 0) ent_tab";	
				
		} else {
			// Same rows and type mapping with the bare entitlement name, so entitlements that
			// differ only by profile type share a name here.
			return "select ent_tab.name, ent_tab.int_type, ent_tab.application, ent_tab.attr0, ent_tab.attr1, ent_tab.attr2, ent_tab.attr3, ent_tab.attr4, ent_tab.attr5, ent_tab.attr6, ent_tab.attr7, ent_tab.attr8, ent_tab.attr9, ent_tab.id from "+
					"(select e.id id, e.name, case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end int_type, case when e.int_type = 3 then null else app.name end application, '' attr0, '' attr1, '' attr2, '' attr3, '' attr4, '' attr5, '' attr6, '' attr7, '' attr8, '' attr9 "+
					"from "+ realm + ".Entitlement e LEFT OUTER JOIN " + realm + ".Application app ON e.application = app.id "+
					"where e.int_type > 0 and e.administrative = 0) ent_tab";	
				
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#timeValidateAGCEntsHier(java.lang.String, boolean)
	 */
	@Override
	public String timeValidateAGCEntsHier(String agcDbUser, boolean multiPermissionTypes) {
		// Returns six columns per entitlement_hier link: the parent's name, mapped type and
		// application, then the child's. Both ends must have a positive type and not be
		// administrative. Parents with external type 4 are excluded, while such children still
		// appear, reported as type -4.
		if (multiPermissionTypes) {
			return "select eparent.name, case when eparent.int_type = 1 and eparent.ext_type = 4 then -4 else eparent.int_type end, case when eparent.int_type = 3 then null else appparent.name end, " +
					"case when echild.int_type = 1 then echild.name || '|' || ptchild.name else echild.name end childname, case when echild.int_type = 1 and echild.ext_type = 4 then -4 else echild.int_type end, case when echild.int_type = 3 then null else appchild.name end " +
					"from " + agcDbUser + ".entitlement_hier eh, " +
					agcDbUser + ".Entitlement eparent LEFT OUTER JOIN " + agcDbUser + ".Application appparent ON eparent.application = appparent.id, " + agcDbUser + ".Entitlement echild LEFT OUTER JOIN " + agcDbUser + ".Application appchild ON echild.application = appchild.id "+
					"LEFT OUTER JOIN " + agcDbUser + ".Profile_Type ptchild ON echild.profile_type = ptchild.id "+
					"where eh.parent = eparent.id and eh.child = echild.id and eparent.int_type > 0 and echild.int_type > 0 and eparent.ext_type <> 4 and eparent.administrative = 0 and echild.administrative = 0";
					
		} else {
			// Same six columns without Profile_Type, so the child name is the bare entitlement
			// name.
			return "select eparent.name, case when eparent.int_type = 1 and eparent.ext_type = 4 then -4 else eparent.int_type end, case when eparent.int_type = 3 then null else appparent.name end, " +
					"echild.name, case when echild.int_type = 1 and echild.ext_type = 4 then -4 else echild.int_type end, case when echild.int_type = 3 then null else appchild.name end "+ 
					"from " + agcDbUser + ".entitlement_hier eh, " +
					agcDbUser + ".Entitlement eparent LEFT OUTER JOIN " + agcDbUser + ".Application appparent ON eparent.application = appparent.id, " + agcDbUser + ".Entitlement echild LEFT OUTER JOIN " + agcDbUser + ".Application appchild ON echild.application = appchild.id "+
					"where eh.parent = eparent.id and eh.child = echild.id and eparent.int_type > 0 and echild.int_type > 0 and eparent.ext_type <> 4 and eparent.administrative = 0 and echild.administrative = 0";
				
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#timeValidateAGCAssignments(java.lang.String, boolean)
	 */
	@Override
	public String timeValidateAGCAssignments(String agcDbUser, boolean multiPermissionTypes) {
		// Assignments come from top-level employments (no parent) in hierarchy 1. The not exists
		// clause drops any employment linked to a password-management row whose is_default is 0.
		if (multiPermissionTypes) {
			// The outer select keeps entitlement name, mapped type, application and person code.
			// The name column is labelled entname here but ent_name in the other branch, though
			// its position matches.
			return 	"select entname, ent_type, ent_appl, pers_code from (SELECT e.id ent_id, case when e.int_type = 1 then e.name || '|' || pt.name else e.name end entname, case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end ent_type, case when e.int_type = 3 then null else app.name end ent_appl, p.id pers_id, p.code pers_code FROM " + 
					agcDbUser + ".Person p, " +
					agcDbUser + ".Employment emp, " +
					agcDbUser + ".Entitlement e LEFT OUTER JOIN " + agcDbUser + ".Application app ON e.application = app.id LEFT OUTER JOIN " + agcDbUser + ".Profile_Type pt ON e.profile_type = pt.id "+ 
					"WHERE p.id = emp.person AND emp.parent is null AND emp.hierarchy=1 AND emp.entitlement = e.id AND e.int_type > 0 and e.administrative = 0 and " + 
					"not exists (select 1 from " + agcDbUser + ".employment_pwdmanagement em, " + agcDbUser + ".pwdmanagement pwdm where emp.id = em.employment AND em.pwdmanagement = pwdm.id AND pwdm.is_default = 0)) assigns_tab";
					
		} else {
			return "select ent_name, ent_type, ent_appl, pers_code from (SELECT e.id ent_id, e.name ent_name, case when e.int_type = 1 and e.ext_type = 4 then -4 else e.int_type end ent_type, case when e.int_type = 3 then null else app.name end ent_appl, p.id pers_id, p.code pers_code FROM " + 
					agcDbUser + ".Person p, " +
					agcDbUser + ".Employment emp, " +
					agcDbUser + ".Entitlement e LEFT OUTER JOIN " + agcDbUser + ".Application app ON e.application = app.id "+ 
					"WHERE p.id = emp.person AND emp.parent is null AND emp.hierarchy=1 AND emp.entitlement = e.id AND e.int_type > 0 and e.administrative = 0 and " + 
					"not exists (select 1 from " + agcDbUser + ".employment_pwdmanagement em, " + agcDbUser + ".pwdmanagement pwdm where emp.id = em.employment AND em.pwdmanagement = pwdm.id AND pwdm.is_default = 0)) assigns_tab";
					
		}
	}
		
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#deleteRequestDeleteByType(java.lang.String, int, int)
	 */
	@Override
	public String deleteRequestDeleteByType(String aaDbUser, int type, int rownum) {
		// Stays null for any type not matched below, so an unknown dimension yields no statement.
		String query = null;
		switch (type) {
			// The org unit and application tables keep the row with id 1; the other tables have
			// every row removed.
			case Parameters.orgunitDim: // organizational units
				// ROWNUM < rownum deletes at most rownum - 1 rows per run: rownum 1000 removes up
				// to 999, and a rownum of 1 or less removes nothing.
				query = "DELETE FROM " + aaDbUser + ".RM_UPL_ORG_UNIT WHERE id<>1 AND ROWNUM < " + rownum;
				break;
			case Parameters.personDim: // persons
				query = "DELETE FROM " + aaDbUser + ".RM_UPL_PERSON WHERE ROWNUM < " + rownum;
				break;
			case Parameters.applicationDim: // applications
				query = "DELETE FROM " + aaDbUser + ".RM_UPL_APPLICATION WHERE id<>1 AND ROWNUM < " + rownum;
				break;
			case Parameters.entitlementDim: // entitlements
				query = "DELETE FROM " + aaDbUser + ".RM_UPL_ENTITLEMENT WHERE ROWNUM < " + rownum;
				break;
			case Parameters.assignmentDim: // assignments
				query = "DELETE FROM " + aaDbUser + ".RM_UPL_ASSIGNMENT WHERE ROWNUM < " + rownum;
				break;
			case Parameters.entitlementHierDim: // entitlement hierarchy
				query = "DELETE FROM " + aaDbUser + ".RM_UPL_ENTITLEMENT_HIER WHERE ROWNUM < " + rownum;
				break;
			case Parameters.orgunitHierDim: // organizational unit hierarchy
				query = "DELETE FROM " + aaDbUser + ".RM_UPL_ORG_UNIT_HIER  WHERE ROWNUM < " + rownum;
				break;
			case Parameters.assignmentDiscardedDim: // discarded assignments
				query = "DELETE FROM " + aaDbUser + ".RM_UPL_ASSIGNMENT_DISC WHERE ROWNUM < " + rownum;
				break;
			default:
				break;
		}
		return query;
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#deleteRequestDeleteRequestTables(java.lang.String, java.lang.Long, int)
	 */
	@Override
	public String deleteRequestDeleteRequestTables(String table, Long id, int rownum) {
		// Deletes a batch of one request's rows through its request column. A null id renders as
		// the text null, and request = null matches no row.
		String query = "DELETE FROM " + table + " WHERE request = " + id + " AND ROWNUM < " + rownum;
	
		return query;
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.db.ICustomQuery#deleteFinalRequestTable(java.lang.String, java.lang.Long, int)
	 */
	@Override
	public String deleteFinalRequestTable(String table, Long id, int rownum) {
		// Targets rows whose own id equals the given id, with the same rownum - 1 cap and null-id
		// behaviour as the method above.
		String query = "DELETE FROM " + table + " WHERE id = " + id + " AND ROWNUM < " + rownum;
	
		return query;
	}
	
}
