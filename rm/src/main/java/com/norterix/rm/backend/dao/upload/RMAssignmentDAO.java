/*
 * Reads and writes person–entitlement assignment rows through the shared cntSQL.cmdHome store,
 * converting between front-end RMAssignmentBean objects and RMAssignment entities with the
 * converter from getConverter. find turns a criteria bean into a paged query, optionally filtering
 * persons by an org-unit hierarchy. insert and modify require person and entitlement ids, look up
 * the referenced rows, and reject a person/entitlement pair already in use before calling
 * saveORupdate. delete removes the row found from the converted key.
 */
package com.norterix.rm.backend.dao.upload;

import com.norterix.rm.backend.bean.upload.RMAssignment;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.bean.upload.RMOrgUnitHier;
import com.norterix.rm.backend.bean.upload.RMPerson;
import com.norterix.rm.backend.dao.RMDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.List;

/**
 * Data Access Object for bean RMAssignment.
 */
public class RMAssignmentDAO extends RMDAO {

	public static final String COPYRIGHT = 
			  "Licensed Materials - Property of IBM\n"
			+ "5725-T18\n"
			+ "(C)Copyright IBM Corp. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	public RMAssignmentDAO(ILogger anILoggerImpl) {
		super(anILoggerImpl);
	}
	
	/**
	* Returns a list of assignments SELECT * FROM assignment WHERE fn(bean);
	* @param bean - criteria bean
	*/
	@SuppressWarnings("unchecked")
	public BeanList<RMAssignmentBean> find (RMAssignmentBean bean, Paging paging) throws BackendException {
		if (bean == null)
			bean = new RMAssignmentBean(); 
		
		RMAssignment findBean = (RMAssignment) converter.AB2HB(bean);
		// Clearing the composite id means the query is built from the remaining converted fields
		// and the criteria added below, not from a key.
		findBean.setIdAssignment(null);
		
		// Inherited and non-inherited searches differ only in the criteria code put on
		// inheritedFrom: 6 when getInherited is false, 5 when true.
		if (!bean.getInherited())
			findBean.addCriteria("inheritedFrom", null, 6);
		else 
			findBean.addCriteria("inheritedFrom", null, 5);
		
		// The hierarchy filter applies only when an org unit id and a true hierarchy flag are both
		// given; a null or false flag leaves the person's org unit as the converter set it.
		if ( bean.getOrgUnit_id() != null &&
			( bean.getOrgUnitHierSearch() != null && bean.getOrgUnitHierSearch() ) ) {
			
			if (findBean.getPerson() == null)
				findBean.setPerson(new RMPerson());
			// The direct org-unit link and id are cleared so the person is matched by hierarchy
			// alone; for org unit id 1 this clearing is the only change, so no org-unit filter
			// remains.
			findBean.getPerson().setOrgUnit(null);
			findBean.getPerson().setOrgUnitId(null);

			// entrambe le condizioni sono da soddisfare per effettuare la ricerca
			// in modo indiscriminato anche per le identities senza parentOrgUnit
			if ( ! bean.getOrgUnit_id().equals(1L) || ! bean.getOrgUnitHierSearch() ){
				
				// Example: for org unit 5, the person's orgUnit must have an orgUnitHierChildSet
				// entry whose parent is org unit 5.
				RMOrgUnitHier ouHier = new RMOrgUnitHier();
				RMOrgUnit ouSel  	 = new RMOrgUnit();
				ouSel.setId(bean.getOrgUnit_id());
				ouHier.addCriteria("parent", ouSel, 4);
				RMOrgUnit ou = new RMOrgUnit();
				ou.addCriteria("orgUnitHierChildSet", ouHier, 8);
				findBean.getPerson().addCriteria("orgUnit", ou, 4);
			}					
		}	
		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
	}
	
	/**
	* Persists an instance of RMAssignment.
	* @param bean
	* @exception BackendException
	*/
	public RMAssignmentBean insert (RMAssignmentBean bean) throws BackendException {
		if (bean == null)
			throw new RMException(RMException.ASSIGNMENT_INSERT_BEAN_NULL);
		if (bean.getPerson_id() == null)
			throw new RMException(RMException.ASSIGNMENT_INSERT_USER_NULL);
		if (bean.getEntitlement_id() == null)
			throw new RMException(RMException.ASSIGNMENT_INSERT_ENTITLEMENT_NULL);
		
		// The person and the entitlement are each looked up by id with checkID(..., true) before
		// the duplicate search.
		RMPerson checkUser = new RMPerson();
		checkUser.setId(bean.getPerson_id());
		cntSQL.cmdHome.checkID(checkUser, true);
		
		RMEntitlement checkEntitlement = new RMEntitlement();
		checkEntitlement.setId(bean.getEntitlement_id());
		cntSQL.cmdHome.checkID(checkEntitlement, true);
		
		// The logical key is the person/entitlement pair; any row returned for it rejects the
		// insert.
		RMAssignment logicalBean = new RMAssignment();
		logicalBean.setPersonId(bean.getPerson_id());
		logicalBean.setEntitlementId(bean.getEntitlement_id());

		@SuppressWarnings("unchecked")
		List<RMAssignment> result = ((List<RMAssignment>)cntSQL.cmdHome.findByCriteria(logicalBean));

		//Check for an existing assignment
		if (result != null && result.size() > 0)
			throw new RMException(RMException.ASSIGNMENT_INSERT_LOGICALKEY_USED);
		
		// The entity is built from the whole input bean, and the stored result is converted back
		// as the return value.
		RMAssignment insertBean = (RMAssignment) converter.AB2HB(bean);

		RMAssignment res = (RMAssignment)cntSQL.cmdHome.saveORupdate(insertBean);
		
		return (RMAssignmentBean)converter.HB2AB(res);
	}
	
	/**
	* Delete an instance of RMAssignment by key(s).
	* @param bean
	* @exception BackendException
	*/
	public void delete (RMAssignmentBean bean) throws BackendException {
		if (bean == null)
			throw new RMException(RMException.ASSIGNMENT_DELETE_BEAN_NULL);
		
		// Both ids are required before the row is looked up from the converted bean and passed to
		// delete.
		if (bean.getPerson_id() == null ||
			bean.getEntitlement_id() == null
			)
			throw new RMException(RMException.ASSIGNMENT_DELETE_KEYS_NULL);

		RMAssignment physicalBean = (RMAssignment) converter.AB2HB(bean);
		physicalBean = (RMAssignment) cntSQL.cmdHome.checkID(physicalBean, false);		
		cntSQL.cmdHome.delete(physicalBean);
		
	} 

	/**
	* -Modify RMAssignment
	* @param bean
	* @exception BackendException
	*/
	public RMAssignmentBean modify (RMAssignmentBean bean) throws BackendException {
		if (bean == null)
			throw new RMException(RMException.ASSIGNMENT_MODIFY_BEAN_NULL);
		
		if (bean.getPerson_id() == null)
			throw new RMException(RMException.ASSIGNMENT_MODIFY_USER_NULL);
		
		if (bean.getEntitlement_id() == null)
			throw new RMException(RMException.ASSIGNMENT_MODIFY_ENTITLEMENT_NULL);
		
		// The row being modified is found by its person/entitlement pair, not by a separate id.
		RMAssignment existenceBean = new RMAssignment();
		existenceBean.setPersonId(bean.getPerson_id());
		existenceBean.setEntitlementId(bean.getEntitlement_id());		
		existenceBean = (RMAssignment) cntSQL.cmdHome.checkID(existenceBean, true);
		
		RMAssignment logicalBean = new RMAssignment();
		logicalBean.setPersonId(bean.getPerson_id());
		logicalBean.setEntitlementId(bean.getEntitlement_id());
		
		@SuppressWarnings("unchecked")
		List<RMAssignment> logicalKeyMatches = ((List<RMAssignment>)cntSQL.cmdHome.findByCriteria(logicalBean));
		// Only the first match is compared: the update is rejected when its key differs from that
		// of the row found above, and allowed when nothing matches or it is that same row.
		if (logicalKeyMatches != null && logicalKeyMatches.size() > 0 && !logicalKeyMatches.get(0).getKey().equals(existenceBean.getKey()))
			throw new RMException(RMException.ASSIGNMENT_MODIFY_LOGICALKEY_USED);
		
		RMAssignment modifyBean = (RMAssignment) converter.AB2HB(bean);
		return (RMAssignmentBean)converter.HB2AB((RMAssignment)cntSQL.cmdHome.saveORupdate(modifyBean));
	}

	@Override
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}	
}
