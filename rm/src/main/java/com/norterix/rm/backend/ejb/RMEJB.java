package com.norterix.rm.backend.ejb;

import com.norterix.rm.common.interfaces.RMInterfaceEJB;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.toolkit.business.EJB;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

/**
 * Base for these beans. Logger, application key and application name all come from
 * IdeasApplications.ROLECONSTRUCTOR.
 */
public abstract class RMEJB extends EJB implements RMInterfaceEJB {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n5725-T18\n(C)Copyright Example Corp. 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/**
	 * Nothing is set up here. dbUser is assigned by setDbUser.
	 */
	public void init(String dbUser) {
		//Nothing to do
	}

	public ILogger getLogger(String dbUser) {
		// Loggers are kept apart per dbUser.
		return Log.getLog(dbUser,IdeasApplications.ROLECONSTRUCTOR);
	}

	public String getApplicationKey() {
		return IdeasApplications.ROLECONSTRUCTOR.getAcronym();
	}
	
	public String getApplication() {
		return IdeasApplications.ROLECONSTRUCTOR.getName();
	}
	
	/**
	 * Retrieve the dbUser matching the application and the Realm
	 * @param notUsed ignored
	 * @param realmName realm whose dbUser is looked up
	 */	
	public void setDbUser( String notUsed, String realmName){
		String application=this.getApplication();
		try {
			// If the lookup throws, dbUser is cleared, so no earlier realm's value is used.
			dbUser = Global.getDBUser(application, realmName);	
		} catch (BackendException e) {
			dbUser = null;
			Log.getLog(null, IdeasApplications.get(application)).error(e.getMessage(), e);
			/* FAILED TO INIT*/
		}
	}
	
}
