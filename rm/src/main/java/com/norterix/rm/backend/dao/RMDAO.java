/*
 * Base DAO that installs the subclass's converter at construction and adds two helpers that work
 * on the inherited cntSQL connection.
 */
package com.norterix.rm.backend.dao;

import com.norterix.rm.backend.dao.db.PostgreCustomQuery;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.db.DAO;
import com.engiweb.pm.dao.db.DBType;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.FrontendBean;

public abstract class RMDAO extends DAO {

	public RMDAO(ILogger logger) {
		super(logger);
		// Runs inside the superclass constructor, before subclass field initializers, so
		// getConverter implementations must not depend on subclass fields.
		converter = getConverter();
	}

	public void setCodOperation(String codOperation) {
		
		try {
			// On PostgreSQL a temporary table is created. Any failure is logged as a warning and
			// not rethrown.
			if (Global.getDBType().equals(DBType.POSTGRE)) {
				PostgreCustomQuery pg = new PostgreCustomQuery(logger);
				pg.createTempTable(cntSQL);
			}
		} catch (Exception e) {
			logger.warn("create TmpTable", e);
		}
			
	} 

	/**
	 * Converts the frontend bean to its entity, checks it through checkID, and converts the result
	 * back.
	 */
	public FrontendBean checkAB(FrontendBean bean, boolean atLeastOne) throws BackendException {
		Bean b = (Bean) converter.AB2HB(bean);
		b = (Bean) cntSQL.cmdHome.checkID(b, atLeastOne);
		return (FrontendBean)converter.HB2AB(b);
	}

	protected abstract ABConverter getConverter();

}
