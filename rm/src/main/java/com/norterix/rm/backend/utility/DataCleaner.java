package com.norterix.rm.backend.utility;

import com.norterix.rm.backend.dao.db.ICustomQuery;
import com.norterix.rm.backend.dao.db.OracleCustomQuery;
import com.norterix.rm.backend.dao.db.PostgreCustomQuery;
import com.norterix.rm.common.utility.Parameters;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;

import org.hibernate.Query;
import org.hibernate.SQLQuery;

/**
 * Removes upload data in dependency order: assignments before entitlements and people, hierarchies
 * before entitlements, entitlements before applications, people before org units. Each batch is
 * committed on its own, so a failure part way leaves the earlier batches deleted.
 */
public class DataCleaner {
	public static final String COPYRIGHT =
	  "Licensed Materials - Property of Example Corp.\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\n" + 
	  "US Government Users Restricted Rights - Use, duplication or\n" + 
	  "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/** The number of rows handled by each delete query. */
	private final int rownum=10000;
	
	/** The custom query. */
	private ICustomQuery customQuery =null;
	
	/** The a aCmdHome. */
	private  CmdHome aaCmdHome;
	
	/** The a dbUser. */
	private String aaDbUser;
		
	/**
	 * Delete All Data
	 *
	 * @param aaCmdHome the a aCmdHome
	 * @param dbUser the db User
	 * @param logger the a logger
	 * @throws Exception the exception
	 */
	public void deleteAllData(CmdHome aaCmdHome, String dbUser, ILogger logger) throws Exception{
		// Kept in fields because every private cleaner reads them, so deleteAllData must run
		// before any of them.
		this.aaCmdHome=aaCmdHome;
		this.aaDbUser=dbUser;
		
		// Invalidate old requests
		RequestCleaner rc=new RequestCleaner(aaCmdHome,aaDbUser,logger);
		// Runs before customQuery is chosen, so it does not use the builder set below.
		rc.invalidateRequests();
		
		// The default CustomQuery is OracleCustomQuery; PostgreSQL uses PostgreCustomQuery
		customQuery = new OracleCustomQuery(logger);
	 	// Every database type other than POSTGRE keeps the Oracle query builder.
	 	switch (Global.getDBType()) {
		case POSTGRE:			
			customQuery = new PostgreCustomQuery(logger);
			break;
		default:
			break;
		}
	 	
	 	// Both branches reach assignmentCleaner, so assignment deletes run twice; the second pass
	 	// only finds what is left.
	 	orgunitCleaner();
		applicationCleaner();

		this.commit();
		
	}

	/**
	 * Orgunit cleaner.
	 *
	 * @throws Exception the exception
	 */
	private void orgunitCleaner() throws Exception{
		// Delete Person
		personCleaner();
		int count=0;
		// Deletes in batches of up to rownum rows, committing after each, so no single transaction
		// covers the whole table.
		do {
			String query =  customQuery.deleteRequestDeleteByType(aaDbUser,Parameters.orgunitHierDim,rownum);
			SQLQuery que= aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();			
			this.commit();
		} while(count==rownum-1);
		// Clear OrgUnit parent references to avoid loops while deleting
		String query ="UPDATE com.norterix.rm.backend.bean.upload.RMOrgUnit SET parentId = NULL";
		// Must run before the type 0 delete below, so that no org unit is held back by a parent
		// reference from another one.
		Query que= aaCmdHome.getSession().createQuery(query);
		que.executeUpdate();			
		this.commit();
		
		// Restore root orgunit
		query ="UPDATE com.norterix.rm.backend.bean.upload.RMOrgUnit SET code = 'root', name = 'ACME Corp.' where id = 1";
		// Row id 1 is given fixed values before the batch delete that follows.
		que= aaCmdHome.getSession().createQuery(query);
		que.executeUpdate();			
		this.commit();
		
		count=0;
		do {
			query =  customQuery.deleteRequestDeleteByType(aaDbUser,Parameters.orgunitDim,rownum);
			SQLQuery queSql= aaCmdHome.getSession().createSQLQuery(query);
			count = queSql.executeUpdate();			
			this.commit();
		} while(count==rownum-1);
		
	}
	
	/**
	 * Person cleaner.
	 *
	 * @throws Exception the exception
	 */
	private void personCleaner() throws Exception{
		// Delete Assignments
		assignmentCleaner();
		int count=0;
		do {
			String query =  customQuery.deleteRequestDeleteByType(aaDbUser,Parameters.personDim,rownum);
			SQLQuery que= aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();			
			this.commit();
		} while(count==rownum-1);
	}
	
	/**
	 * Application cleaner.
	 *
	 * @throws Exception the exception
	 */
	private void applicationCleaner() throws Exception{
		// delete entitlements
		entitlementCleaner();
		int count=0;
		do {
			String query =  customQuery.deleteRequestDeleteByType(aaDbUser,Parameters.applicationDim,rownum);
			SQLQuery que= aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();			
			this.commit();
		} while(count==rownum-1);
	}
	
	/**
	 * Entitlement cleaner.
	 *
	 * @throws Exception the exception
	 */
	private void entitlementCleaner() throws Exception{
		// delete entitlements hierarchies
		entitlementHierCleaner();
		int count=0;
		do {
			String query =  customQuery.deleteRequestDeleteByType(aaDbUser,Parameters.entitlementDim,rownum);
			SQLQuery que= aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();			
			this.commit();
		} while(count==rownum-1);
	}
	
	/**
	 * Entitlement hier cleaner.
	 *
	 * @throws Exception the exception
	 */
	private void entitlementHierCleaner() throws Exception{
		//Delete Assignments
		assignmentCleaner();
		int count=0;
		do {
			String query =  customQuery.deleteRequestDeleteByType(aaDbUser,Parameters.entitlementHierDim,rownum);
			SQLQuery que= aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();			
			this.commit();
		} while(count==rownum-1);
	}
	
	/**
	 * Assignment cleaner.
	 *
	 * @throws Exception the exception
	 */
	private void assignmentCleaner() throws Exception{
		// Type 333 rows are removed before type 4 assignments.
		int count=0;
		do {
			String query =  customQuery.deleteRequestDeleteByType(aaDbUser,Parameters.assignmentDiscardedDim,rownum);
			SQLQuery que= aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();			
			this.commit();
		} while(count==rownum-1);
		count=0;
		do {
			// delete assignments
			String query =  customQuery.deleteRequestDeleteByType(aaDbUser,Parameters.assignmentDim,rownum);
			SQLQuery que= aaCmdHome.getSession().createSQLQuery(query);
			count = que.executeUpdate();			
			this.commit();
		} while(count==rownum-1);
	}
	
	/**
	 * Commit.
	 *
	 */
	private void commit() {
		aaCmdHome.commit();
	}

}
