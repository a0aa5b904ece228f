/*
 * Stores and reads role-mining requests of the optimal role set type, and queues the background
 * jobs that compute or delete them. The find method returns paged requests. For requests in
 * warning state, it swaps in the org unit and application names kept as invalidation parameters.
 * The fill methods load one request's persons or entitlements with their per-item statistics. They
 * then hand the bean to prepareRequestForSerialization, which turns map-keyed collections into
 * plain lists and writes the assignments into a zipped blob. insertOptimalRoleSet saves the
 * request row first, because its generated id keys the parameter rows, the flipped-assignment rows
 * and the job property. All persistence goes through the inherited cntSQL.cmdHome, and all bean
 * conversion goes through the inherited converter.
 */
package com.norterix.rm.backend.dao;

import com.norterix.rm.backend.bean.RMRequest;
import com.norterix.rm.backend.bean.RMRequestAssignmentFlip;
import com.norterix.rm.backend.bean.RMRequestEntitlement;
import com.norterix.rm.backend.bean.RMRequestParam;
import com.norterix.rm.backend.bean.RMRequestPerson;
import com.norterix.rm.backend.bean.RMRequestWriteBlob;
import com.norterix.rm.backend.bean.ids.IDRMRequestAssignmentFlip;
import com.norterix.rm.backend.bean.ids.IDRMRequestParam;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.norterix.rm.backend.bean.upload.RMPerson;
import com.norterix.rm.backend.job.DeleteRequest;
import com.norterix.rm.backend.job.OptimalRoleSet;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestParamBean;
import com.norterix.rm.common.bean.frontendbean.RMRoleBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean;
import com.norterix.rm.common.bean.mapbean.ApplicationMapBean;
import com.norterix.rm.common.bean.mapbean.OrgUnitMapBean;
import com.norterix.rm.common.bean.mapbean.PermissionMapBean;
import com.norterix.rm.common.bean.mapbean.UserMapBean;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.errorhandling.RMException;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.rm.common.utility.RMJobTypes;
import com.norterix.set.extras.interfaces.ExtraSet;
import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.backend.hbean.Job;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.engiweb.toolkit.utility.G11NUtils;

import common.direct.DirectFactory;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * DAO over request entities; cntSQL, converter and logger used below are inherited fields, not
 * declared here.
 */
public class RequestDAO extends RMDAO {

	/**
	 * Instantiates a new request DAO.
	 *
	 * @param logger the logger
	 */
	public RequestDAO(ILogger logger) {
		
		super(logger);
	}

	
	/**
	 * Find.
	 *
	 * @param bean the bean
	 * @param paging the paging
	 * @return the bean list
	 * @throws BackendException the backend exception
	 */
	public BeanList<RMRequestBean> find(RMRequestBean bean, Paging paging) throws BackendException {

		// A null filter is replaced by an empty bean, so the query is restricted only by the
		// request type forced below.
		if (bean == null) {

			bean = new RMRequestBean();
		}

		RMRequest findBean = (RMRequest) converter.AB2HB(bean);
		// The type is set after conversion, so any type the caller put in the filter is
		// overwritten and only optimal role set requests come back.
		findBean.setType(Parameters.optimalRoleSet);
		//aggiungo ordinamento su ID crescente
		findBean.addOrder("id", 1);
		BeanList<RMRequestBean> list = null;
		// Without paging the whole matching result is loaded in one call.
		if (paging != null) {
			
			list = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
		} else {
			
			list = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
		}
		//cerco se ci sono dei warning
		for(RMRequestBean req : list){
			
			// Calling equals on the constant keeps a null state from throwing; only warning rows
			// pay for the three extra parameter lookups.
			if( Status.WARNING.getValue().equals(req.getState()) ){
				
				// Changes the bean in place inside the list that is returned.
				replaceOuAndApp(req);
			}
		}

		return list;
	}
	
	
	/**
	 * Replace app and ou code and name with the real ones. 
	 *
	 * @param req the request
	 * @throws BackendException the backend exception
	 */
	private void replaceOuAndApp(RMRequestBean req) throws BackendException{
		
		//replace original ou code and name		
		RMRequestParam rpOuName = new RMRequestParam();
		// Request parameters are keyed by an int request id, so the long id is narrowed with
		// intValue here and in the two lookups below.
		rpOuName.setRequestId(Long.valueOf(req.getId()).intValue());
		rpOuName.setType(Parameters.invalidation);
		rpOuName.setName("REQ_INVALIDATE_OU_NAME");
		// The result of this lookup is null-checked below, so a request with no stored OU name
		// leaves the bean's OU fields as they are.
		rpOuName = (RMRequestParam)cntSQL.cmdHome.checkID(rpOuName, false);	
		
		RMRequestParam rpOuCode = new RMRequestParam();
		rpOuCode.setRequestId(Long.valueOf(req.getId()).intValue());
		rpOuCode.setType(Parameters.invalidation);
		rpOuCode.setName("REQ_INVALIDATE_OU_CODE");
		rpOuCode = (RMRequestParam)cntSQL.cmdHome.checkID(rpOuCode, false);	
		
		// Both rows must exist, and the code must be non-empty. The stored name is then copied
		// even if it is null or empty.
		if(rpOuName != null && rpOuCode != null){
			
			if(rpOuCode.getValue() != null && !rpOuCode.getValue().isEmpty()){
				
				req.setOrgUnitCode(rpOuCode.getValue());
				req.setOrgUnitName(rpOuName.getValue());
			}
		}
		
		//replace original app name
		RMRequestParam rpAppName = new RMRequestParam();
		rpAppName.setRequestId(Long.valueOf(req.getId()).intValue());
		rpAppName.setType(Parameters.invalidation);
		rpAppName.setName("REQ_INVALIDATE_APP_NAME");
		rpAppName = (RMRequestParam)cntSQL.cmdHome.checkID(rpAppName, false);	
		// The application name is replaced only by a non-empty stored value; otherwise the bean
		// keeps the name the query returned.
		if(rpAppName != null){
			
			if(rpAppName.getValue() != null && !rpAppName.getValue().isEmpty()){
				
				req.setApplicationName(rpAppName.getValue());
			}
		}
	}
	

	/**
	 * Fill request wb.
	 *
	 * @param bean the bean
	 * @return the RM request bean
	 * @throws BackendException the backend exception
	 */
	public RMRequestBean fillRequestWB(RMRequestBean bean) throws BackendException {

		// A missing bean or id is rejected before any lookup, because the blob entity can only be
		// loaded by id.
		if (bean == null || bean.getId() == null) {

			throw new RMException(RMException.REQUEST_FILL_BLOB_ERROR);
		}
		RMRequestWriteBlob req = new RMRequestWriteBlob();
		req.setId(bean.getId());
		// Reloads the request through its writable-blob mapping and converts it straight to a
		// frontend bean.
		req = (RMRequestWriteBlob) cntSQL.cmdHome.checkID(req, true);
		
		return (RMRequestBean) converter.HB2AB(req);
	}
	
	
	/**
	 * Fill request persons.
	 *
	 * @param requestId the request id
	 * @return the RM request bean
	 * @throws BackendException the backend exception
	 */
	public RMRequestBean fillRequestPersons(Long requestId) throws BackendException {
		
		// requestId is used without a null check; it must name an existing request.
		RMRequestWriteBlob req = new RMRequestWriteBlob();
		req.setId(requestId);
		req = (RMRequestWriteBlob) cntSQL.cmdHome.checkID(req, true);	
		Set<RMRequestPerson> personOrdering = req.getPersonSet();
		RMRequestBean request = new RMRequestBean();
		// The person map is sized to the number of person rows, since each row adds at most one
		// entry.
		HashMap<User, RMPersonBean> persons = new HashMap<User, RMPersonBean>(personOrdering.size());
		HashMap<OrgUnit, RMOrgUnitBean> ous = new HashMap<OrgUnit, RMOrgUnitBean>();
		// The map does not keep insertion order, so this list records the order in which the
		// person set is iterated.
		List<RMPersonBean> personOrderingList = new ArrayList<RMPersonBean>(personOrdering.size());
		Iterator<RMRequestPerson> iterOrdering = personOrdering.iterator();
		while(iterOrdering.hasNext()){
			RMRequestPerson pers = iterOrdering.next();
			RMPerson r = pers.getPerson();
			// Keys are UserMapBean wrappers built from the person id; a later put with an equal
			// key replaces the earlier bean.
			persons.put(new UserMapBean(Long.valueOf(r.getId()).intValue()) , RCConverterImpl.Person2RMPerson(r));
			// Persons sharing an org unit write to an equal key, so the org unit bean is simply
			// replaced by an equal conversion.
			ous.put(new OrgUnitMapBean(r.getOrgUnitId().intValue()), RCConverterImpl.OrgUnit2RMOrgUnit(r.getOrgUnit()));
			// Expects pers.getPersonId() to equal the id of the nested person, so the lookup
			// returns the bean put just above; otherwise person is null.
			RMPersonBean person = persons.get(new UserMapBean(pers.getPersonId().intValue()));
			// Each statistic is copied only when present, so a null column keeps whatever value
			// the converter set.
			if(pers.getEntitlementCnt() != null)
				person.setEntitlementCnt(pers.getEntitlementCnt());
			if(pers.getEntitlementSupport() != null)
				person.setEntitlementSupport(pers.getEntitlementSupport()*100);
			if(pers.getInRoleEntitlementCnt() != null)
				person.setInRoleEntitlementCnt(pers.getInRoleEntitlementCnt());
			
			if(pers.getApplicationCnt() != null)
				person.setApplicationCnt(pers.getApplicationCnt());
			if(pers.getApplicationSupport() != null)
				person.setApplicationSupport(pers.getApplicationSupport()*100);
			if(pers.getInRoleApplicationCnt() != null)
				person.setInRoleApplicationCnt(pers.getInRoleApplicationCnt());
			
			if(pers.getEntitlementCoverage() != null)
				person.setEntitlementCoverage(pers.getEntitlementCoverage());
			if(pers.getApplicationCoverage() != null)
				person.setApplicationCoverage(pers.getApplicationCoverage());
			// The same bean object is shared by the map and this list, so later changes through
			// one show in the other.
			personOrderingList.add(person);
		}
		request.setPersons(persons);
		request.setOus(ous);		
		request.setPersonOrderingList(personOrderingList);	
		// These assignments only drop local references; nothing reads the two variables
		// afterwards.
		personOrdering = null;
		req = null;

		// The fresh bean carries only persons, org units and the ordering list. The helper's null
		// guards therefore decide how the other collections end up.
		return prepareRequestForSerialization(request);
	}
	
	
	/**
	 * Fill request entitlements.
	 *
	 * @param requestId the request id
	 * @return the RM request bean
	 * @throws BackendException the backend exception
	 */
	public RMRequestBean fillRequestEntitlements(Long requestId) throws BackendException {
		
		RMRequestWriteBlob req = new RMRequestWriteBlob();
		req.setId(requestId);
		req = (RMRequestWriteBlob) cntSQL.cmdHome.checkID(req, true);	
		// Same flow as fillRequestPersons, applied to the request's entitlement rows and their
		// applications.
		Set<RMRequestEntitlement> profileOrdering = req.getEntitlementSet();
		RMRequestBean request = new RMRequestBean();
		HashMap<Permission, RMEntitlementBean> profiles = new HashMap<Permission, RMEntitlementBean>(profileOrdering.size());
		HashMap<Application, RMApplicationBean> applications = new HashMap<Application, RMApplicationBean>();
		List<RMEntitlementBean> entitlementOrderingList = new ArrayList<RMEntitlementBean>(profileOrdering.size());
		Iterator<RMRequestEntitlement> iterOrdering = profileOrdering.iterator();
		while(iterOrdering.hasNext()){
			RMRequestEntitlement prof = iterOrdering.next();
			RMEntitlement r = prof.getEntitlement();
			// Entitlements are keyed by PermissionMapBean and applications by ApplicationMapBean,
			// both built from int ids.
			profiles.put(new PermissionMapBean(Long.valueOf(r.getId()).intValue()) , RCConverterImpl.Entitlement2RMEntitlement(r));
			applications.put(new ApplicationMapBean(r.getApplicationId().intValue()), RCConverterImpl.Application2RMApplication(r.getApplication()));
			// Expects prof.getEntitlementId() to match the nested entitlement's id, so the bean
			// just put is found.
			RMEntitlementBean profile = profiles.get(new PermissionMapBean(prof.getEntitlementId().intValue()));
			if(prof.getPersonCnt() != null)
				profile.setPersonCnt(prof.getPersonCnt());
			if(prof.getPersonSupport() != null)
				profile.setPersonSupport(prof.getPersonSupport()*100);
			if(prof.getInRolePersonCnt() != null)
				profile.setInRolePersonCnt(prof.getInRolePersonCnt());
			
			if(prof.getOrgUnitCnt() != null)
				profile.setOrgUnitCnt(prof.getOrgUnitCnt());
			if(prof.getOrgUnitSupport() != null)
				profile.setOrgUnitSupport(prof.getOrgUnitSupport()*100);
			if(prof.getInRoleOrgUnitCnt() != null)
				profile.setInRoleOrgUnitCnt(prof.getInRoleOrgUnitCnt());
			
			if(prof.getOrgUnitSpread() != null)
				profile.setOrgUnitSpread(prof.getOrgUnitSpread());
			if(prof.getOrgUnitMinFarness() != null)
				profile.setOrgUnitMinFarness(prof.getOrgUnitMinFarness());
			if(prof.getOrgUnitAvgFarness() != null)
				profile.setOrgUnitAvgFarness(prof.getOrgUnitAvgFarness());
			if(prof.getOrgUnitAvgCoverage() != null)
				profile.setOrgUnitAvgCoverage(prof.getOrgUnitAvgCoverage()*100);
			if(prof.getOrgUnitMaxCoverage() != null)
				profile.setOrgUnitMaxCoverage(prof.getOrgUnitMaxCoverage()*100);
			
			if(prof.getPersonCoverage() != null)
				profile.setPersonCoverage(prof.getPersonCoverage());
			if(prof.getOrgUnitCoverage() != null)
				profile.setOrgUnitCoverage(prof.getOrgUnitCoverage());
			entitlementOrderingList.add(profile);				
		}
		request.setProfiles(profiles);
		request.setApplications(applications);
		request.setEntitlementOrderingList(entitlementOrderingList);	
		profileOrdering = null;
		req = null;

		// Only profiles, applications and the ordering list are set here, so role, OU tree and
		// parameter handling in the helper fall through their null guards.
		return prepareRequestForSerialization(request);
	}
	
	
	/**
	 * Prepare request for serialization: the map collections are moved into
	 * backend lists and the remaining data is serialized into the zipped blob.
	 *
	 * @param request the RMRequestBean
	 * @return the prepared RMRequestBean
	 */
	private RMRequestBean prepareRequestForSerialization(RMRequestBean request){
		
		// Prepare OU collection
		HashMap<OrgUnit, RMOrgUnitBean> allOUsNew = new HashMap<OrgUnit, RMOrgUnitBean>();
		// Narrows the full OU map to the nodes of the subtree spanned by the request's own OUs,
		// e.g. OUs {A, C} under root R keep R, A and C but not a sibling B.
		HashMap<OrgUnit, RMOrgUnitBean> allOUs = request.getAllOUs();
		Tree<OrgUnit> orgUnitTree = request.getOrgUnitTree();
		HashMap<OrgUnit, RMOrgUnitBean> ous = request.getOus();
		// The pruning needs all three collections. If any is null, allOUs is kept as it was and
		// only the tree is dropped.
		if (allOUs != null && orgUnitTree != null && ous != null) {
			ExtraSet.ExtraIterator iterator = orgUnitTree.subTree(ous.keySet()).nodes().iterator();		
			while (iterator.hasNext() ) {
				OrgUnit ou = (OrgUnit) iterator.next() ;
				// An OU in the subtree but absent from allOUs is stored with a null value.
				allOUsNew.put(ou,  allOUs.get(ou));
			}	
			request.setAllOUs(allOUsNew);
		}
		// The tree is always cleared, whether or not pruning ran.
		request.setOrgUnitTree(null);
		
		// Set OU collection for backend
		BeanList<RMOrgUnitBean> allOUsBackend = new BeanList<RMOrgUnitBean>();
		// Map values become a flat list, then the map is nulled. Callers must read allOUsBackend,
		// not allOUs, afterwards.
		if (request.getAllOUs() != null) {
			allOUsBackend.addAll(request.getAllOUs().values());
		}
		request.setAllOUsBackend(allOUsBackend);	
		request.setAllOUs(null);
		
		// Prepare roleMap collection
		BeanList<RMRoleBean> rolesMap = new BeanList<RMRoleBean>();
		// A null role map yields an empty list rather than a null one.
		if (request.getRolesMap() != null) {
			rolesMap.addAll(request.getRolesMap().values());
		}
		
		// Set role collection for backend
		request.setRolesMapBackend(rolesMap);	
		request.setRolesMap(null);
		
		// This loop iterates the copied list, so clearing the role map just above is
		// harmless. Every key collection must be non-null and hold the matching MapBean type, or
		// the for-each or cast throws.
		for (RMRoleBean rmRole: rolesMap){
			
			// Prepare profilesKeys collection
			ArrayList<Integer> roleProfilesKeysBackend = new ArrayList<Integer>();
			ArrayList<Integer> roleApplicationsKeysBackend = new ArrayList<Integer>();
			ArrayList<Integer> rolePersonsKeysBackend= new ArrayList<Integer>();
			ArrayList<Integer> roleOusKeysBackend= new ArrayList<Integer>();				

			// Each key wrapper is reduced to its int id. A wrapper of a different MapBean type in
			// the collection throws ClassCastException.
			for(Object pp : rmRole.getRoleEntitlementsKeys()) {
				PermissionMapBean perm = (PermissionMapBean)pp;
				roleProfilesKeysBackend.add(perm.getId());							
			}

			for(Object aa : rmRole.getRoleApplicationsKeys()) {
				ApplicationMapBean app = (ApplicationMapBean)aa;
				roleApplicationsKeysBackend.add(app.getId());							
			}

			for(Object uu : rmRole.getRolePersonsKeys()) {
				UserMapBean user = (UserMapBean)uu;
				rolePersonsKeysBackend.add(user.getId());							
			}

			for(Object oo : rmRole.getRoleOusKeys()) {
				OrgUnitMapBean ou = (OrgUnitMapBean)oo;
				roleOusKeysBackend.add(ou.getId());							
			}

			// Set role collection for backend
			rmRole.setRoleEntitlementsKeysBackend(roleProfilesKeysBackend);	
			rmRole.setRoleApplicationsKeysBackend(roleApplicationsKeysBackend);	
			rmRole.setRolePersonsKeysBackend(rolePersonsKeysBackend);	
			rmRole.setRoleOusKeysBackend(roleOusKeysBackend);
			// The wrapped key collections are nulled only after all four id lists are built and
			// set.
			rmRole.setRoleEntitlementsKeys(null);
			rmRole.setRoleApplicationsKeys(null);
			rmRole.setRolePersonsKeys(null);
			rmRole.setRoleOusKeys(null);

			// Prepare roleOUs collection
			BeanList<RMOrgUnitBean> roleOUsValues = new BeanList<RMOrgUnitBean>();
			// A null per-role OU map becomes an empty list, so the backend list is never null.
			if (rmRole.getRoleOUsValues() != null) {
				roleOUsValues.addAll(rmRole.getRoleOUsValues().values());
			}

			// Set roleOUs collection for backend
			rmRole.setRoleOUsValuesBackend(roleOUsValues);	
			rmRole.setRoleOUsValues(null);
		}
		
		// Must run while the profile map still exists, since it reaches each entitlement through
		// the map's values.
		if(request.getProfiles() != null) {			
			for(RMEntitlementBean rmProfile : request.getProfiles().values()){
	
				// Prepare ous collection of the profile
				BeanList<RMOrgUnitBean> profileOUsValues = new BeanList<RMOrgUnitBean>();				
				if (rmProfile.getEntitlementOUsValues() != null) {
					profileOUsValues.addAll(rmProfile.getEntitlementOUsValues().values());
				}
	
				// Set profileOUs collection of the profile for backend
				rmProfile.setEntitlementOUsValuesBackend(profileOUsValues);
				rmProfile.setEntitlementOUsValues(null);
			}			
		}
		
		// Prepare profiles, applications, persons and ous collections
		BeanList<RMEntitlementBean> profilesBackend = new BeanList<RMEntitlementBean>();
		BeanList<RMApplicationBean> applicationsBackend = new BeanList<RMApplicationBean>();
		BeanList<RMPersonBean> personsBackend = new BeanList<RMPersonBean>();
		BeanList<RMOrgUnitBean> ousBackend = new BeanList<RMOrgUnitBean>();
		
		// Every backend list is created even when its map is null, so readers get an empty list,
		// never null.
		if (request.getProfiles() != null) {
			profilesBackend.addAll(request.getProfiles().values());
		}
		if (request.getApplications() != null) {
			applicationsBackend.addAll(request.getApplications().values());
		}
		if (request.getPersons() != null) {
			personsBackend.addAll(request.getPersons().values());
		}
		if (request.getOus() != null) {
			ousBackend.addAll(request.getOus().values());
		}
		
		// Set profiles, applications, persons and ous collections for backend
		request.setEntitlementsBackend(profilesBackend);
		request.setApplicationsBackend(applicationsBackend);
		request.setPersonsBackend(personsBackend);
		request.setOusBackend(ousBackend);
		// The profile map is cleared only after the loop over the profiles above has flattened each profile's OU
		// values. Moving these nulls earlier would skip that step.
		request.setProfiles(null);
		request.setApplications(null);
		request.setPersons(null);
		request.setOus(null);
		
		// Prepare param collection
		if (request.getHashParam() != null) {
			
			// Of all parameter groups, only the algorithmOut entry is kept as paramBackend. Every
			// other entry is lost when hashParam is nulled.
			request.setParamBackend(request.getHashParam().get(Parameters.algorithmOut));	
		}
		request.setHashParam(null);
		
		//ZIP BLOB AND SET
		try {

			// The blob is a map with a single entry, the assignments under BLOB_ASSIGNMENTS,
			// written with Java serialization.
			HashMap<Integer, Object> blob_hash = new HashMap<Integer, Object>();
			
			blob_hash.put(Parameters.BLOB_ASSIGNMENTS, request.getPas());

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Every object reachable from the assignments must be Serializable, or writeObject
			// throws into the catch below.
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(blob_hash);
			request.zipAndSetBlobHash(baos.toByteArray());
			
			// The assignments are cleared only once the blob is set. On failure they stay on the
			// bean, the blob is left unset and the error is only logged.
			request.setPas(null);
		} catch (Exception e) {
			
			logger.error(e.getMessage(), e);
		}
		
		return request;
	}
	
	/**
	 * Insert optimal role set.
	 * 
	 * @param bean the bean
	 * @throws BackendException the backend exception
	 */
	public void insertOptimalRoleSet(RMRequestBean bean) throws BackendException {

		// Unlike find, a null bean is an error here because a request row must be built from it.
		if (bean == null) {

			throw new RMException(RMException.REQUEST_INSERT_BEAN_NULL);
		}

		// The bean is normalized before any field is copied.
		G11NUtils.normalize(bean);
		RMRequest req = new RMRequest();
		req.setUserId(bean.getUserId());
		// The name defaults to a single space, so a null or empty name is never stored.
		req.setName(" ");
		if(bean.getName() != null && !"".equals(bean.getName())){
			req.setName(bean.getName());
		}
		// A new request always starts in progress, with the current time as its start time.
		req.setState(Status.IN_PROGRESS.getValue());
		req.setStartTime(new Date());
		req.setType(Parameters.optimalRoleSet);
		if(bean.getOrgUnitId() != null){
			req.setOrgUnitId(bean.getOrgUnitId());
		}
		// Only an explicit 1 turns hierarchical search on; null or any other value stores 0.
		if(bean.getOrgUnitHierSearch() != null && bean.getOrgUnitHierSearch() == 1){
			req.setOrgUnitHierSearch(1);
		} else {
			req.setOrgUnitHierSearch(0);
		}
		// A missing inherited flag is stored as 0.
		req.setInheritedFlag(bean.getInheritedFlag() == null ? 0 : bean.getInheritedFlag());
		if(bean.getApplicationId() != null){
			req.setApplicationId(bean.getApplicationId());
		}	
		if(bean.getEntitlementType() != null){
			req.setEntitlementType(bean.getEntitlementType());
		}	
		// Attribute fields are copied only when non-empty, so an empty string leaves the column
		// unset rather than storing "".
		if(bean.getPersonAttr0() != null && !bean.getPersonAttr0().equals("")){
			req.setPersonAttr0(bean.getPersonAttr0());
		}
		if(bean.getPersonAttr1() != null && !bean.getPersonAttr1().equals("")){
			req.setPersonAttr1(bean.getPersonAttr1());
		}
		if(bean.getPersonAttr2() != null && !bean.getPersonAttr2().equals("")){
			req.setPersonAttr2(bean.getPersonAttr2());
		}
		if(bean.getPersonAttr3() != null && !bean.getPersonAttr3().equals("")){
			req.setPersonAttr3(bean.getPersonAttr3());
		}
		if(bean.getPersonAttr4() != null && !bean.getPersonAttr4().equals("")){
			req.setPersonAttr4(bean.getPersonAttr4());
		}
		if(bean.getPersonAttr5() != null && !bean.getPersonAttr5().equals("")){
			req.setPersonAttr5(bean.getPersonAttr5());
		}
		if(bean.getPersonAttr6() != null && !bean.getPersonAttr6().equals("")){
			req.setPersonAttr6(bean.getPersonAttr6());
		}
		if(bean.getPersonAttr7() != null && !bean.getPersonAttr7().equals("")){
			req.setPersonAttr7(bean.getPersonAttr7());
		}
		if(bean.getPersonAttr8() != null && !bean.getPersonAttr8().equals("")){
			req.setPersonAttr8(bean.getPersonAttr8());
		}
		if(bean.getPersonAttr9() != null && !bean.getPersonAttr9().equals("")){
			req.setPersonAttr9(bean.getPersonAttr9());
		}
		if(bean.getEntitlementAttr0() != null && !bean.getEntitlementAttr0().equals("")){
			req.setEntitlementAttr0(bean.getEntitlementAttr0());
		}
		if(bean.getEntitlementAttr1() != null && !bean.getEntitlementAttr1().equals("")){
			req.setEntitlementAttr1(bean.getEntitlementAttr1());
		}
		if(bean.getEntitlementAttr2() != null && !bean.getEntitlementAttr2().equals("")){
			req.setEntitlementAttr2(bean.getEntitlementAttr2());
		}
		if(bean.getEntitlementAttr3() != null && !bean.getEntitlementAttr3().equals("")){
			req.setEntitlementAttr3(bean.getEntitlementAttr3());
		}
		if(bean.getEntitlementAttr4() != null && !bean.getEntitlementAttr4().equals("")){
			req.setEntitlementAttr4(bean.getEntitlementAttr4());
		}
		if(bean.getEntitlementAttr5() != null && !bean.getEntitlementAttr5().equals("")){
			req.setEntitlementAttr5(bean.getEntitlementAttr5());
		}
		if(bean.getEntitlementAttr6() != null && !bean.getEntitlementAttr6().equals("")){
			req.setEntitlementAttr6(bean.getEntitlementAttr6());
		}
		if(bean.getEntitlementAttr7() != null && !bean.getEntitlementAttr7().equals("")){
			req.setEntitlementAttr7(bean.getEntitlementAttr7());
		}
		if(bean.getEntitlementAttr8() != null && !bean.getEntitlementAttr8().equals("")){
			req.setEntitlementAttr8(bean.getEntitlementAttr8());
		}
		if(bean.getEntitlementAttr9() != null && !bean.getEntitlementAttr9().equals("")){
			req.setEntitlementAttr9(bean.getEntitlementAttr9());
		}

		// The saved entity is kept because its generated id is needed for the parameters, flips
		// and job property below.
		req = (RMRequest) cntSQL.cmdHome.saveORupdate(req);

		//INSERT PARAMETERS
		for(RMRequestParamBean param: RCConverterImpl.paramsOfType(bean, req.getType()) ){
			
			RMRequestParam rp = new RMRequestParam();
			IDRMRequestParam rpId = new IDRMRequestParam();
			// The key is request id, type and name, so two parameters with the same name in this
			// loop map to one row.
			rpId.setRequestId(Long.valueOf(req.getId()).intValue());
			rpId.setType(req.getType());
			rpId.setName(param.getName());
			rp.setIdRequestParam(rpId);
			rp.setName(param.getName());
			rp.setValue(param.getValue());
			rp = (RMRequestParam) cntSQL.cmdHome.saveORupdate(rp);
			
		}
		
		//INSERT FLIPPED ASSIGNMENTS
		List<RMAssignmentBean> flipped = null;
		if(bean.getFlippedAssignments() != null) {
			
			flipped = bean.getFlippedAssignments();
		}
		if (flipped != null) {
			// Each flip is keyed by request, person and entitlement id. Repeated pairs map to the
			// same key, and a null person or entitlement id throws on intValue.
			for(RMAssignmentBean assignment : flipped) {
				
				IDRMRequestAssignmentFlip afID = new IDRMRequestAssignmentFlip();
				afID.setRequestId(Long.valueOf(req.getId()).intValue());
				afID.setPersonId(assignment.getPerson_id().intValue());
				afID.setEntitlementId(assignment.getEntitlement_id().intValue());				
				RMRequestAssignmentFlip af = new RMRequestAssignmentFlip();
				af.setIdRMRequestAssignmentFlip(afID);				
				cntSQL.cmdHome.saveORupdate(af);
			}
		}
		
		//crea il job
		JobBean job = new JobBean();
		// The job is created with state and runnable set to 0, and its end time set to now.
		job.setState(0L);
		job.setRunnable(0L);
		job.setClassName(OptimalRoleSet.class.getName());
		job.setEndTime(GregorianCalendar.getInstance().getTime());
		job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
		job.setName("RM_OPTIMAL_ROLE_SET");
		job.setOperation(new Long(RMJobTypes.OPTIMAL_ROLE_SET));
		
		//passa l'id dell'optimal role set
		BeanList<PropertyBean> pBean=new BeanList<PropertyBean>();
		PropertyBean id=new PropertyBean();
		id.setName("ID_OPTIMAL_ROLE_SET");
		// The job finds its request through this property, holding the id assigned by the save
		// above.
		id.setValue(Long.valueOf(req.getId()).toString());
		pBean.add(id);
		
		JobDirect je = (JobDirect) DirectFactory.getDirectInterface("job.JobEJB");
		// The job is queued only after all rows are saved. An exception earlier in the method
		// means no job is inserted.
		je.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);
		
	}
	
	/**
	 * Insert optimal role set.
	 *
	 * @param beanList the bean list
	 * @throws BackendException the backend exception
	 */
	public void insertMassiveOptimalRoleSet(BeanList<RMRequestBean> beanList) throws BackendException{
		
		// Requests are inserted one by one. The first failure, including a null element, throws
		// out of the loop, and later beans are skipped.
		for(RMRequestBean currentRequest : beanList){
			insertOptimalRoleSet(currentRequest);
		}
	}
	
	
	/**
	 * Deletes a request
	 *
	 * @param bean the bean
	 * @throws BackendException the backend exception
	 */
	public void deleteRequest(RMRequestBean bean) throws BackendException {

		// The bean and its id are checked separately, each with its own error code.
		if (bean == null) {

			throw new RMException(RMException.REQUEST_DELETE_BEAN_NULL);
		}
		
		if(bean.getId() == null){
			
			throw new RMException(RMException.REQUEST_DELETE_KEYS_NULL);
		}

		RMRequest req = new RMRequest();
		req.setId(bean.getId());
		// Loading with checkID before the update means the state change is applied to the stored
		// row, not to a bean with only an id.
		req = (RMRequest) cntSQL.cmdHome.checkID(req, true);
		// The row is marked DELETING and saved before the job is queued, so it shows that state
		// while the job waits.
		req.setState(Status.DELETING.getValue());
		cntSQL.cmdHome.saveORupdate(req);
		
		//crea il job
		JobBean job = new JobBean();
		job.setState(0L);
		job.setRunnable(0L);
		job.setClassName(DeleteRequest.class.getName());
		job.setEndTime(GregorianCalendar.getInstance().getTime());
		job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
		job.setName("RM_DELETE_REQUEST");
		job.setOperation(new Long(RMJobTypes.DELETE_REQUEST));
		
		//passa l'id da cancellare
		BeanList<PropertyBean> pBean=new BeanList<PropertyBean>();
		PropertyBean id=new PropertyBean();
		id.setName("ID_REQUEST");
		// The delete job receives the request id as the ID_REQUEST property.
		id.setValue(bean.getId().toString());
		pBean.add(id);
		
		JobDirect je = (JobDirect) DirectFactory.getDirectInterface("job.JobEJB");
		je.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);
		
	}
	

	/**
	 * Modify.
	 * 
	 * @param bean the bean
	 * @return the RM request bean
	 * @throws BackendException the backend exception
	 */
	public RMRequestBean modify(RMRequestBean bean) throws BackendException {

		if (bean == null) {

			throw new RMException(RMException.REQUEST_MODIFY_BEAN_NULL);
		}

		// Only a bean without an id passes this check and is converted and saved.
		if (bean.getId() != null) {

			throw new RMException(72402);
		}

		RMRequest modifyBean = (RMRequest) converter.AB2HB(bean);

		return (RMRequestBean) converter.HB2AB((RMRequest) cntSQL.cmdHome.saveORupdate(modifyBean));
	}
	
	
	/**
	 * Find request from a job object
	 *
	 * @param jobBean the jobBean
	 * @return the optimal role set request
	 * @throws BackendException the backend exception
	 */
	public RMRequestBean findRequestFromJob(JobBean jobBean) throws BackendException{
		
		// The frontend job bean is copied into a new Job entity so it can be reloaded by its key.
		Job job = (Job)this.converter.AB2HB(jobBean, new Job());
		
		//ricarica il job; attr1 contiene l'id della richiesta
		job = (Job)cntSQL.cmdHome.checkID(job, true);
		String idAttStr = job.getAttr1();
		// A job without attr1 yields null instead of an exception.
		if(idAttStr == null) return null;
		
		RMRequest ra = new RMRequest();
		// attr1 must hold a decimal number; any other text makes parseLong throw
		// NumberFormatException.
		ra.setId(Long.parseLong(idAttStr));
		ra = (RMRequest)cntSQL.cmdHome.checkID(ra, true);
		
		return (RMRequestBean)this.converter.HB2AB(ra);
	}
	
	/**
	 * Modify bl request param.
	 *
	 * @param blSave the bl save
	 * @throws BackendException the backend exception
	 */
	public void modifyBLRequestParam(BeanList<RMParamBean> blSave) throws BackendException{
		
		// Each parameter goes through modifyRequestParam in turn, so the first failing one stops
		// the rest. A null list throws.
		for(RMParamBean current : blSave)
			modifyRequestParam(current);
		return;
	}

	/**
	 * Insert request param
	 * 
	 * @param bean
	 * @return the RM param bean
	 * @throws BackendException
	 */
	public RMParamBean insertRequestParam(RMParamBean bean) throws BackendException {

		// Unlike the modify methods, a bean that already has an id is accepted and saved.
		if (bean == null) {

			throw new BackendException();
		}

		RMRequestParam modifyBean = (RMRequestParam) converter.AB2HB(bean);

		return (RMParamBean) converter.HB2AB((RMRequestParam) cntSQL.cmdHome.saveORupdate(modifyBean));
	}
	
	/**
	 * Modify request parameter.
	 * 
	 * @param bean the bean
	 * @return the RM param bean
	 * @throws BackendException the backend exception
	 */
	public RMParamBean modifyRequestParam(RMParamBean bean) throws BackendException {

		if (bean == null) {

			throw new RMException(RMException.RMPARAM_MODIFY_BEAN_NULL);
		}

		// Same guard as modify: only a bean without an id goes on to be saved.
		if (bean.getId() != null) {

			throw new RMException(56402);
		}

		RMRequestParam modifyBean = (RMRequestParam) converter.AB2HB(bean);

		return (RMParamBean) converter.HB2AB((RMRequestParam) cntSQL.cmdHome.saveORupdate(modifyBean));
	}
	
	/**
	 * Modify RM request Writable Blob
	 * 
	 * @param bean the bean
	 * @return the RM param bean
	 * @throws BackendException the backend exception
	 */
	public RMParamBean modifyRequestWB(RMParamBean bean) throws BackendException {

		if (bean == null) {

			throw new RMException(RMException.RMPARAM_MODIFY_BEAN_NULL);
		}

		if (bean.getId() != null) {

			throw new RMException(56402);
		}

		// Converts and saves exactly as modifyRequestParam does, as a request parameter entity.
		RMRequestParam modifyBean = (RMRequestParam) converter.AB2HB(bean);

		return (RMParamBean) converter.HB2AB((RMRequestParam) cntSQL.cmdHome.saveORupdate(modifyBean));
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.norterix.rm.backend.dao.RMDAO#getConverter()
	 */
	@Override
	protected ABConverter getConverter() {

		// Each call returns a new RCConverterImpl.
		return new RCConverterImpl();
	}

}
