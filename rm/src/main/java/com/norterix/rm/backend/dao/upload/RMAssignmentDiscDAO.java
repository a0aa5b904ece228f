/*
 * Searches assignment rows as RMAssignmentDisc entities and toggles their export status. find
 * builds its criteria with the private assignmentBean2AssignmentDisc mapper, adds the inherited
 * and org-unit hierarchy filters, and runs a paged or unpaged query. modifyStatusExport loads each
 * listed assignment by its person/entitlement pair, switches its status to the paired value and
 * saves it. modifyStatusExportAll feeds it the READY and EXPORTED rows from an unpaged find.
 */
package com.norterix.rm.backend.dao.upload;

import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMAssignmentDisc;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.bean.upload.RMOrgUnitHier;
import com.norterix.rm.backend.bean.upload.RMPerson;
import com.norterix.rm.backend.bean.upload.ids.IDAssignment;
import com.norterix.rm.backend.dao.RMDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.enums.ExportStatus;
import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

/**
 * Data Access Object.
 */
public class RMAssignmentDiscDAO extends RMDAO {

	public static final String COPYRIGHT = 
			  "Licensed Materials - Property of IBM\n"
			+ "5725-T18\n"
			+ "(C)Copyright IBM Corp. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	public RMAssignmentDiscDAO(ILogger anILoggerImpl) {
		super(anILoggerImpl);
	}
	
	@SuppressWarnings("unchecked")
	public BeanList<RMAssignmentBean> find (RMAssignmentBean bean,Paging paging) throws BackendException {
		if (bean == null)
			bean = new RMAssignmentBean(); 

		// The private mapper is used instead of the converter, and the composite id it sets is
		// then cleared so the search is not keyed on it.
		RMAssignmentDisc findBean = assignmentBean2AssignmentDisc(bean, new RMAssignmentDisc());
		findBean.setIdAssignment(null);
		
		// Only a non-inherited search adds the inheritedFrom criterion, with code 6; an inherited
		// search adds none here.
		if (!bean.getInherited())
			findBean.addCriteria("inheritedFrom", null, 6);
		
		findBean.setExportStatus(bean.getExportStatus());
		
		// Same org-unit hierarchy filter as in RMAssignmentDAO.find: for unit 5 with the flag
		// true, persons match through a hierarchy entry whose parent is unit 5; for unit 1 only
		// the person's org unit is cleared.
		if ( bean.getOrgUnit_id() != null &&
			( bean.getOrgUnitHierSearch() != null && bean.getOrgUnitHierSearch() ) ) {
			
			if (findBean.getPerson() == null)
				findBean.setPerson(new RMPerson());
			findBean.getPerson().setOrgUnit(null);
			findBean.getPerson().setOrgUnitId(null);

			// entrambe le condizioni sono da soddisfare per effettuare la ricerca
			// in modo indiscriminato anche per le identities senza parentOrgUnit
			if ( ! bean.getOrgUnit_id().equals(1L) || ! bean.getOrgUnitHierSearch() ){
				
				RMOrgUnitHier ouHier = new RMOrgUnitHier();
				RMOrgUnit ouSel  	 = new RMOrgUnit();
				ouSel.setId(bean.getOrgUnit_id());
				ouHier.addCriteria("parent", ouSel, 4);
				RMOrgUnit ou = new RMOrgUnit();
				ou.addCriteria("orgUnitHierChildSet", ouHier, 8);
				findBean.getPerson().addCriteria("orgUnit", ou, 4);
			}					
		}	
		
		BeanList<RMAssignmentBean> result = null;
		// A null paging, as modifyStatusExportAll passes, selects the unpaged query so every match
		// is returned.
		if(paging == null){
			result = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean),
					new RMAssignmentBean());
		}else{
			result = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean,paging),
					new RMAssignmentBean());
		}

		return result;
	}

	/**
	 * Questo metodo modifica lo stato di export degli assignments passati SOLO
	 * se lo stato attuale degli assignment è:
	 * 
	 * 'ready for next export' (0) --> 'not considered for next export' (1) 
	 * 'not considered for next export' (1) --> 'ready for next export' (0)
	 * 
	 * 'exported' (2) --> 'exported not considered for next export' (3) 
	 * 'exported not considered for next export' (3) --> 'exported' (2)
	 * 
	 * 
	 * @param beanList
	 * @throws BackendException
	 */
	public void modifyStatusExport(BeanList<RMAssignmentBean> beanList) throws BackendException{
		
		if(beanList == null)
			throw new BackendException(RMException.ASSIGNMENT_MODIFY_BEANLIST_NULL);
		
		// Each assignment is loaded by its person/entitlement pair and saved separately, one
		// saveORupdate per element.
		for(RMAssignmentBean bean : beanList){
			RMAssignmentDisc r = new RMAssignmentDisc();
			IDAssignment rId = new IDAssignment();
			rId.setPersonId(bean.getPerson_id());
			rId.setEntitlementId(bean.getEntitlement_id());
			r.setIdAssignment(rId);
			
			r = (RMAssignmentDisc) cntSQL.cmdHome.checkID(r, true);
			
			// Statuses switch in two pairs, READY with TO_BE_EXPORTED and EXPORTED with
			// EXPORT_AFTER_EXPORTED; any other value is saved unchanged.
			if(r.getExportStatus().intValue() == ExportStatus.READY.getValue())
				r.setExportStatus( ExportStatus.TO_BE_EXPORTED.getValue() );
			else if (r.getExportStatus().intValue() == ExportStatus.TO_BE_EXPORTED.getValue())
				r.setExportStatus( ExportStatus.READY.getValue() );
			else if (r.getExportStatus().intValue() == ExportStatus.EXPORTED.getValue())
				r.setExportStatus( ExportStatus.EXPORT_AFTER_EXPORTED.getValue() );
			else if (r.getExportStatus().intValue() == ExportStatus.EXPORT_AFTER_EXPORTED.getValue())
				r.setExportStatus( ExportStatus.EXPORTED.getValue() );
			
			cntSQL.cmdHome.saveORupdate(r);
		}
		
		
	}

	public void modifyStatusExportAll(RMAssignmentBean assignmentRicerca) throws BackendException {
		
		// The search bean may be null, in which case find searches with an empty bean.
		BeanList<RMAssignmentBean> lista = this.find(assignmentRicerca, null);
		if(lista == null)
			return;
		
		// seleziono solo gli assignments che possiedono lo stato 'ready for next export'(0) o 'exported'(2)
		// Scarto invece quelli che possiedono ( sia nell'UI sia nel DB ) lo stato: 
		// 'not considered for next export'(1) o 'exported not considered for next export'(3).
		BeanList<RMAssignmentBean> beanList = new BeanList<RMAssignmentBean>();
		// Example: rows with statuses READY, TO_BE_EXPORTED and EXPORTED keep the first and third,
		// which become TO_BE_EXPORTED and EXPORT_AFTER_EXPORTED; the second is untouched, so this
		// call only moves rows out of the export. A null status fails both tests and is dropped.
		for(RMAssignmentBean discarded : lista)	{
			if( ExportStatus.READY.getValue().equals     ( discarded.getExportStatus()) ||
				ExportStatus.EXPORTED.getValue().equals  ( discarded.getExportStatus()) )
				beanList.add(discarded);
		}
		
		this.modifyStatusExport(beanList);
	}
	
	/**
	 * Builds the search entity by hand from the flattened bean: the composite id, flat ids,
	 * inherited and export fields, and nested person, org unit, entitlement and application
	 * objects. A null input returns null; a null target is replaced by a new entity.
	 */
	private RMAssignmentDisc assignmentBean2AssignmentDisc(RMAssignmentBean ab, RMAssignmentDisc hB) 
	{
		if (ab == null)
			return null;
		if (hB == null)
			hB = new RMAssignmentDisc();

		IDAssignment idBean = new IDAssignment();
		idBean.setPersonId( ab.getPerson_id() );
		idBean.setEntitlementId( ab.getEntitlement_id() );
		hB.setIdAssignment( idBean );
		
		hB.setEntitlementId ( ab.getEntitlement_id() );
		hB.setPersonId 		( ab.getPerson_id() 	 );
		
		hB.setInheritedFrom ( ab.getInheritedFrom() );
		hB.setExportStatus	( ab.getExportStatus()  );
		
		RMPerson userDim = new RMPerson();
		userDim.setName		 ( ab.getPerson_name()     );
		userDim.setLastname	 ( ab.getPerson_lastname() );
		userDim.setCode		 ( ab.getPerson_code() 	   );
		userDim.setId		 ( ab.getPerson_id() 	   );
		RMOrgUnit ouDim = new RMOrgUnit();
		ouDim.setId   ( ab.getOrgUnit_id()   );
		ouDim.setCode ( ab.getOrgUnit_code() );
		ouDim.setName ( ab.getOrgUnit_name() );
		userDim.setOrgUnit( ouDim );
		userDim.setOrgUnitId( ab.getOrgUnit_id() );
		hB.setPerson( userDim );
		
		RMEntitlement entitlementDim = new RMEntitlement();
		entitlementDim.setId ( ab.getEntitlement_id() );
		// The entitlement type is copied as the int of its code only when present.
		if (ab.getEntitlement_entitlementType() != null )
			entitlementDim.setEntitlementType( ab.getEntitlement_entitlementType().getCode().intValue() );
		entitlementDim.setName(ab.getEntitlement_name());
		entitlementDim.setApplicationId(ab.getApplication_id());
		
		RMApplication applicationDim = new RMApplication();
		applicationDim.setName( ab.getApplication_name() );
		applicationDim.setId(ab.getApplication_id());
		
		entitlementDim.setApplication( applicationDim );
		
		hB.setEntitlement( entitlementDim );
	
		return hB;
	}
	
	@Override
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}	
}
