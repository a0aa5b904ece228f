/*
 * Converts beans between the backend classes in the backend.bean packages and the frontend beans
 * in common.bean.frontendbean, in both directions, by extending ABConverter. Two static tables
 * pair class names in each direction and are consulted by getABClassNameFromHB and
 * getHBClassNameFromAB. customConvertHB2AB and customConvertAB2HB dispatch on runtime types to
 * private per-type methods and fall back to the superclass for any type they do not handle. Most
 * per-type methods return null for a null source and create the target when none is passed in.
 * Public static helpers build fresh frontend beans for persons, org units, entitlements and
 * applications without going through the dispatch.
 */
package com.norterix.rm.backend.utility;

import com.norterix.rm.backend.bean.RMParam;
import com.norterix.rm.backend.bean.RMPreMining;
import com.norterix.rm.backend.bean.RMPreMiningWriteBlob;
import com.norterix.rm.backend.bean.RMRequest;
import com.norterix.rm.backend.bean.RMRequestAssignmentFlip;
import com.norterix.rm.backend.bean.RMRequestEntitlement;
import com.norterix.rm.backend.bean.RMRequestEntitlementOU;
import com.norterix.rm.backend.bean.RMRequestParam;
import com.norterix.rm.backend.bean.RMRequestWriteBlob;
import com.norterix.rm.backend.bean.RMRole;
import com.norterix.rm.backend.bean.RMRoleAttr;
import com.norterix.rm.backend.bean.RMRoleEntitlement;
import com.norterix.rm.backend.bean.RMRolePerson;
import com.norterix.rm.backend.bean.ids.IDRMParam;
import com.norterix.rm.backend.bean.ids.IDRMRequestOther;
import com.norterix.rm.backend.bean.ids.IDRMRequestParam;
import com.norterix.rm.backend.bean.impact.RMImpact;
import com.norterix.rm.backend.bean.impact.RMImpactEntitlement;
import com.norterix.rm.backend.bean.impact.RMImpactPerson;
import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMAssignment;
import com.norterix.rm.backend.bean.upload.RMAssignmentDisc;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.norterix.rm.backend.bean.upload.RMEntitlementHier;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.bean.upload.RMPerson;
import com.norterix.rm.backend.bean.upload.ids.IDAssignment;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.RMPreMiningBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestParamBean;
import com.norterix.rm.common.bean.frontendbean.RMRoleBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean;
import com.norterix.rm.common.bean.mapbean.ApplicationMapBean;
import com.norterix.rm.common.bean.mapbean.OrgUnitMapBean;
import com.norterix.rm.common.bean.mapbean.PermissionMapBean;
import com.norterix.rm.common.bean.mapbean.UserMapBean;
import com.norterix.rm.common.utility.PreMiningConstants;
import com.norterix.set.collection.CollectionMap;
import com.norterix.set.pair.Pair;
import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.pm.web.bean.AbstractBean;
import com.engiweb.profilemanager.common.enumerations.EntitlementType;
import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.ConverterException;
import com.engiweb.toolkit.common.FrontendBean;
import com.engiweb.toolkit.utility.SimpleDateFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Instance methods keep no fields of their own; the three static maps below are filled once by the
 * static block and only read afterwards, so one converter can serve any number of calls in any
 * order.
 */
public class RCConverterImpl extends ABConverter{

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n"
			+ "5725-T18\n"
			+ "(C)Copyright Example Corp. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Keys are fully qualified backend class names and values are frontend class names, read by
	 * getABClassNameFromHB. Several backend classes share one frontend bean: RMEntitlement and
	 * RMEntitlementHier both map to RMEntitlementBean, and each write-blob class maps to the same
	 * bean as its plain class, so this table cannot simply be inverted.
	 */
	protected static HashMap<String, String> abFromHb = new HashMap<String, String>();
	
	/**
	 * Holds exactly one backend class per frontend bean, so a lookup by name always yields the
	 * plain class (RMPreMining, RMRequest, RMEntitlement, RMAssignment). The write-blob, hierarchy
	 * and Disc variants are chosen in customConvertAB2HB by the type of the hb instance passed in,
	 * not by this table.
	 */
	protected static HashMap<String, String> hBFromAb  = new HashMap<String, String>();

	/**
	 * For each backend class name, maps a backend field name to a frontend field name, overriding
	 * the upper-casing default in getABFieldNamebyHib. The static block adds no entries, so with
	 * the code as shown every lookup takes the default.
	 */
	private static HashMap<String, HashMap<String, String>> fieldCustomBeans = new HashMap<String, HashMap<String, String>>();
	
	static {
		
		// Entries are plain strings, so moving or renaming a bean class compiles without error and
		// only fails when the name is looked up; keep these strings in step with the classes, in
		// both maps.
		abFromHb.put("com.norterix.rm.backend.bean.upload.RMOrgUnit", "com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean");
		
		abFromHb.put("com.norterix.rm.backend.bean.upload.RMPerson", "com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean");

		abFromHb.put("com.norterix.rm.backend.bean.upload.RMApplication", "com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean");

		abFromHb.put("com.norterix.rm.backend.bean.upload.RMEntitlement", "com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean");
		
		// The hierarchy row shares the plain entitlement bean; entitlementHier2EntitlementBean
		// fills it so that its own fields describe the parent entitlement and the child_* fields
		// describe the child.
		abFromHb.put("com.norterix.rm.backend.bean.upload.RMEntitlementHier", "com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean");

		abFromHb.put("com.norterix.rm.backend.bean.upload.RMAssignment", "com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean");

		// Both assignment classes convert to one bean; assignmentDisc2AssignmentBean differs from
		// assignment2AssignmentBean only by also copying the export status.
		abFromHb.put("com.norterix.rm.backend.bean.upload.RMAssignmentDisc", "com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean");

		abFromHb.put("com.norterix.rm.backend.bean.RMPreMining", "com.norterix.rm.common.bean.frontendbean.RMPreMiningBean");

		// The write-blob row shares RMPreMiningBean; preminingWrite2PreminingBean adds the blob
		// hash and tolerates a missing org unit or application.
		abFromHb.put("com.norterix.rm.backend.bean.RMPreMiningWriteBlob", "com.norterix.rm.common.bean.frontendbean.RMPreMiningBean");

		abFromHb.put("com.norterix.rm.backend.bean.RMRequest", "com.norterix.rm.common.bean.frontendbean.RMRequestBean");

		abFromHb.put("com.norterix.rm.backend.bean.RMRequestWriteBlob", "com.norterix.rm.common.bean.frontendbean.RMRequestBean");

		abFromHb.put("com.norterix.rm.backend.bean.RMRequestParam", "com.norterix.rm.common.bean.frontendbean.RMRequestParamBean");
		
		abFromHb.put("com.norterix.rm.backend.bean.RMRole", "com.norterix.rm.common.bean.frontendbean.RMRoleBean");

		abFromHb.put("com.norterix.rm.backend.bean.RMParam", "com.norterix.rm.common.bean.frontendbean.RMParamBean");
		
		abFromHb.put("com.norterix.rm.backend.bean.impact.RMImpact", "com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean");

		abFromHb.put("com.norterix.rm.backend.bean.impact.RMImpactPerson", "com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean");

		abFromHb.put("com.norterix.rm.backend.bean.impact.RMImpactEntitlement", "com.norterix.rm.common.bean.frontendbean.impact.RMImpactEntitlementBean");

		// RMImpactPermission and RMImpactRemovable have entries in both tables but no branch in
		// either custom conversion method, so their field copying is left wholly to the
		// superclass.
		abFromHb.put("com.norterix.rm.backend.bean.impact.RMImpactPermission", "com.norterix.rm.common.bean.frontendbean.impact.RMImpactPermissionBean");

		abFromHb.put("com.norterix.rm.backend.bean.impact.RMImpactRemovable", "com.norterix.rm.common.bean.frontendbean.impact.RMImpactRemovableBean");

		// Reverse entries: one per frontend bean, always naming the plain backend class.
		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean", "com.norterix.rm.backend.bean.upload.RMOrgUnit");
		
		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean", "com.norterix.rm.backend.bean.upload.RMPerson");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.upload.RMApplicationBean", "com.norterix.rm.backend.bean.upload.RMApplication");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.upload.RMEntitlementBean", "com.norterix.rm.backend.bean.upload.RMEntitlement");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.upload.RMAssignmentBean", "com.norterix.rm.backend.bean.upload.RMAssignment");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.RMPreMiningBean", "com.norterix.rm.backend.bean.RMPreMining");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.RMRequestBean", "com.norterix.rm.backend.bean.RMRequest");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.RMRequestParamBean", "com.norterix.rm.backend.bean.RMRequestParam");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.RMRoleBean", "com.norterix.rm.backend.bean.RMRole");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.RMParamBean", "com.norterix.rm.backend.bean.RMParam");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean", "com.norterix.rm.backend.bean.impact.RMImpact");

		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean", "com.norterix.rm.backend.bean.impact.RMImpactPerson");
		
		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.impact.RMImpactEntitlementBean", "com.norterix.rm.backend.bean.impact.RMImpactEntitlement");
		
		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.impact.RMImpactPermissionBean", "com.norterix.rm.backend.bean.impact.RMImpactPermission");
		
		hBFromAb.put("com.norterix.rm.common.bean.frontendbean.impact.RMImpactRemovableBean", "com.norterix.rm.backend.bean.impact.RMImpactRemovable");
	}

	/**
	 * Dispatches on the runtime class of hb and casts ab to the matching frontend bean; ab must be
	 * null or of that bean class, otherwise the cast throws ClassCastException. Because instanceof
	 * also matches subclasses, a type tested earlier captures its subclasses, so a new branch for
	 * a subtype must go before the branch for its supertype.
	 */
	@Override
	protected FrontendBean customConvertHB2AB(Bean hb, AbstractBean ab) {

		if (hb instanceof RMOrgUnit) 
			return orgUnit2OrgUnitBean((RMOrgUnit) hb, (RMOrgUnitBean) ab);

		else if (hb instanceof RMPerson) 
			return person2PersonBean((RMPerson) hb, (RMPersonBean) ab);

		else if (hb instanceof RMEntitlement) 
			return entitlement2EntitlementBean((RMEntitlement) hb, (RMEntitlementBean) ab);

		else if (hb instanceof RMAssignmentDisc) 
			return assignmentDisc2AssignmentBean((RMAssignmentDisc) hb, (RMAssignmentBean) ab);

		else if (hb instanceof RMPreMining) 
			return premining2PreminingBean((RMPreMining) hb, (RMPreMiningBean) ab);

		else if (hb instanceof RMPreMiningWriteBlob) 
			return preminingWrite2PreminingBean((RMPreMiningWriteBlob) hb, (RMPreMiningBean) ab);
		
		else if (hb instanceof RMRequest) 
			return request2RequestBean((RMRequest) hb, (RMRequestBean) ab);

		else if (hb instanceof RMRequestParam) 
			return requestParam2RequestParamBean((RMRequestParam) hb, (RMRequestParamBean) ab);
		
		else if (hb instanceof RMRequestWriteBlob) 
			return requestWriteBlob2RequestBean((RMRequestWriteBlob) hb, (RMRequestBean) ab);

		else  if (hb instanceof RMRole)
			return Role2RMRole((RMRole) hb, (RMRoleBean) ab);

		else if (hb instanceof RMAssignment)
			return assignment2AssignmentBean((RMAssignment) hb, (RMAssignmentBean) ab);
		
		else if (hb instanceof RMEntitlementHier)
			return entitlementHier2EntitlementBean((RMEntitlementHier) hb, (RMEntitlementBean) ab);
		
		else if(hb instanceof RMParam)
			return rmParam2RMParamBean((RMParam) hb, (RMParamBean) ab);

		else if (hb instanceof RMImpact)
			try {
				// impact2ImpactBean declares ConverterException, so the call is wrapped; if it
				// throws, the exception is logged and the method goes on to the superclass call at
				// the end.
				return impact2ImpactBean((RMImpact)hb, (RMImpactBean)ab);
			} catch (Exception e) {
				log.error(e);
			}

		else if (hb instanceof RMImpactPerson)
			return impactPerson2ImpactPersonBean((RMImpactPerson) hb, (RMImpactPersonBean) ab);
		
		// Reached by every hb with no branch above, for example RMImpactPermission and
		// RMImpactRemovable; the superclass result is cast to FrontendBean.
		return (FrontendBean) super.customConvertHB2AB(hb, ab);
	}

	
	/**
	 * Copies only the four parent_* fields from the loaded parent org unit; with no parent they
	 * are left as they are, so a reused ab keeps any parent values it already had.
	 */
	private RMOrgUnitBean orgUnit2OrgUnitBean(RMOrgUnit hb, RMOrgUnitBean ab) {
		
		if (hb == null)
			return null;

		if (ab == null)
			ab = new RMOrgUnitBean();
		
		RMOrgUnit parent = hb.getParent();
		
		if (parent != null) {
			ab.setParent_id(parent.getId());
			ab.setParent_code(parent.getCode());
			ab.setParent_name(parent.getName());
			ab.setParent_idAgc(parent.getIdAgc());
		}
		
		return ab;
	}

	/**
	 * Flattens the person's org unit into five orgUnit_* fields; the parent id comes from the org
	 * unit's own parentId value and needs no loaded parent object. A person without an org unit
	 * leaves those fields untouched.
	 */
	private RMPersonBean person2PersonBean(RMPerson hb, RMPersonBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMPersonBean();
		
		RMOrgUnit ou = hb.getOrgUnit();

		if (ou != null) {
			ab.setOrgUnit_id(ou.getId());
			ab.setOrgUnit_code(ou.getCode());
			ab.setOrgUnit_name(ou.getName());
			ab.setOrgUnit_idAgc(ou.getIdAgc());
			ab.setOrgUnit_parentId(ou.getParentId());
		}
		
		return ab;
	}

	/**
	 * Fills only the application fields. A null hb gives null.
	 */
	private RMEntitlementBean entitlement2EntitlementBean(RMEntitlement hb, RMEntitlementBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMEntitlementBean();

		// An entitlement without an application leaves application_id and application_name as they
		// were on the passed ab.
		RMApplication application = hb.getApplication();
		
		if (application != null) {
			ab.setApplication_id(application.getId());
			ab.setApplication_name(application.getName());
		}	
		
		return ab;
	}

	/**
	 * Flattens the related entitlement (with its application and type) and person (with its org
	 * unit) into one bean; each nested object is checked for null before use, so a partly loaded
	 * row yields a partly filled bean instead of an exception.
	 */
	private RMAssignmentBean assignmentDisc2AssignmentBean(RMAssignmentDisc hb, RMAssignmentBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMAssignmentBean();

		if (hb.getEntitlement() != null) {
			
			if (hb.getEntitlement().getApplication() != null) {
				
				ab.setApplication_id(hb.getEntitlement().getApplication().getId());
				ab.setApplication_name(hb.getEntitlement().getApplication().getName());
			}
			
			// The entity holds the entitlement type as a number and the bean holds the
			// EntitlementType enum; EntitlementType.get maps the number through longValue(), and a
			// null number gives a null enum. assignmentBean2Assignment turns it back with
			// getCode().intValue().
			ab.setEntitlement_entitlementType((hb.getEntitlement().getEntitlementType() != null) ? EntitlementType.get(hb.getEntitlement().getEntitlementType().longValue()) : null);
			ab.setEntitlement_id(hb.getEntitlement().getId());
			ab.setEntitlement_name(hb.getEntitlement().getName());
		}
		
		if (hb.getPerson() != null) {
			
			ab.setPerson_code(hb.getPerson().getCode());
			ab.setPerson_id(hb.getPerson().getId());
			ab.setPerson_name(hb.getPerson().getName());
			ab.setPerson_lastname(hb.getPerson().getLastname());
			
			if (hb.getPerson().getOrgUnit() != null) {
				
				ab.setOrgUnit_code(hb.getPerson().getOrgUnit().getCode());
				ab.setOrgUnit_id(hb.getPerson().getOrgUnit().getId());
				ab.setOrgUnit_name(hb.getPerson().getOrgUnit().getName());
			}
		}
		
		// Inheritance source and export status are copied even when neither entitlement nor person
		// is loaded.
		ab.setInheritedFrom(hb.getInheritedFrom());
		
		ab.setExportStatus(hb.getExportStatus());
		
		return ab;
	}

	/**
	 * Copies type, name and value only; rmParamBean2RMParam rebuilds the composite IDRMParam key
	 * from the same name and type on the way back.
	 */
	private RMParamBean rmParam2RMParamBean(RMParam hb, RMParamBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMParamBean();

		ab.setType(hb.getType());
		ab.setName(hb.getName());
		ab.setValue(hb.getValue());
			
		return ab;
	}

	/**
	 * Copies id, request id and type, then lets the type pick which related object or attribute
	 * supplies the bean's display name; the counters, state, minability and hierarchy flag are
	 * copied after the branch for every type.
	 */
	private RMPreMiningBean premining2PreminingBean(RMPreMining hb, RMPreMiningBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMPreMiningBean();

		ab.setId(hb.getId());
		ab.setRequestId(hb.getRequestId());
		// Every branch below calls getType().intValue(), so a row whose type is null throws
		// NullPointerException here.
		ab.setType(hb.getType());
		
		// type 1: org unit, 2: application, 3: entitlement type, otherwise a person or entitlement attribute
		if(ab.getType().intValue() == PreMiningConstants.TYPE_ORG_UNIT){
			
			// hb.getOrgUnit() must be loaded in this branch, since its name is read without a null
			// check; preminingWrite2PreminingBean is the variant that accepts a missing org unit.
			ab.setOrgUnitId(hb.getOrgUnitId());
			ab.setName(hb.getOrgUnit().getName());
			ab.setOrgUnitName(hb.getOrgUnit().getName());
		}
		else if(ab.getType().intValue() == PreMiningConstants.TYPE_APPLICATION){
		
			ab.setApplicationId(hb.getApplicationId());
			// Likewise the application must be loaded; its name serves both as the generic name
			// and as applicationName.
			ab.setName(hb.getApplication().getName());
			ab.setApplicationName(hb.getApplication().getName());
		}
		else if(ab.getType().intValue() == PreMiningConstants.TYPE_INT_TYPE){
			ab.setEntitlementType(hb.getEntitlementType());
		}
		else{
			// The position j of the type in personTypes or entitlementTypes picks the attribute
			// slot: if personTypes[2] equals the row's type, personAttr2 is copied and becomes the
			// name. Neither loop breaks, so if a type appears in both arrays the entitlement
			// attribute sets the name last.
			try {
				for(int j=0; j< PreMiningConstants.personTypes.length; j++)
					if(ab.getType().intValue() == PreMiningConstants.personTypes[j]){
						ab.setAttribute("personAttr"+j, hb.getAttribute("personAttr"+j));
						ab.setName((String) hb.getAttribute("personAttr"+j));
					}
				for(int j=0; j< PreMiningConstants.entitlementTypes.length; j++)
					if(ab.getType().intValue() == PreMiningConstants.entitlementTypes[j]){
						ab.setAttribute("entitlementAttr"+j, hb.getAttribute("entitlementAttr"+j));
						ab.setName((String) hb.getAttribute("entitlementAttr"+j));
					}
			} catch (BackendException e) {
				log.error(e);
			}
		}
		
		ab.setState(hb.getState());
		ab.setMinability(hb.getMinability());
		ab.setAssignmentCnt((hb.getAssignmentCnt()!=null) ? hb.getAssignmentCnt(): null);
		ab.setPersonCnt((hb.getPersonCnt()!= null) ? hb.getPersonCnt(): null);
		ab.setEntitlementCnt((hb.getEntitlementCnt()!= null) ? hb.getEntitlementCnt(): null);
		// The hierarchy-search value is boxed into a Long flag on the bean;
		// preminingBean2Premining turns it back with intValue().
		ab.setFlgParentElements(new Long(hb.getOrgUnitHierSearch()));

		return ab;
	}
	
	/**
	 * Same mapping as premining2PreminingBean, with two differences: the org unit and application
	 * may be absent, and the blob hash is carried over.
	 */
	private RMPreMiningBean preminingWrite2PreminingBean(RMPreMiningWriteBlob hb, RMPreMiningBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMPreMiningBean();

		ab.setId(hb.getId());
		ab.setRequestId(hb.getRequestId());
		ab.setType(hb.getType());
		
		// type 1: org unit, 2: application, 3: entitlement type, otherwise a person or entitlement attribute
		if(ab.getType().intValue() == PreMiningConstants.TYPE_ORG_UNIT){
			// A row just saved by modifyWB has no org unit loaded: its name is then left unset.
			ab.setOrgUnitId(hb.getOrgUnitId());
			// A row just saved by modifyWB has no org unit loaded: its name is then left unset.
			ab.setName(hb.getOrgUnit() == null ? null : hb.getOrgUnit().getName());
			ab.setOrgUnitName(hb.getOrgUnit() == null ? null : hb.getOrgUnit().getName());
		}
		else if(ab.getType().intValue() == PreMiningConstants.TYPE_APPLICATION){
			ab.setApplicationId(hb.getApplicationId());
			ab.setName(hb.getApplication() == null ? null : hb.getApplication().getName());
			ab.setApplicationName(hb.getApplication() == null ? null : hb.getApplication().getName());
		}
		else if(ab.getType().intValue() == PreMiningConstants.TYPE_INT_TYPE){
			ab.setEntitlementType(hb.getEntitlementType());
		}
		else{
			try {
				for(int j=0; j< PreMiningConstants.personTypes.length; j++)
					if(ab.getType().intValue() == PreMiningConstants.personTypes[j]){
						ab.setAttribute("personAttr"+j, hb.getAttribute("personAttr"+j));
						ab.setName((String) hb.getAttribute("personAttr"+j));
					}
				for(int j=0; j< PreMiningConstants.entitlementTypes.length; j++)
					if(ab.getType().intValue() == PreMiningConstants.entitlementTypes[j]){
						ab.setAttribute("entitlementAttr"+j, hb.getAttribute("entitlementAttr"+j));
						ab.setName((String) hb.getAttribute("entitlementAttr"+j));
					}
			} catch (BackendException e) {
				log.error(e);
			}
		}
		
		ab.setState(hb.getState());
		ab.setMinability(hb.getMinability());
		ab.setAssignmentCnt((hb.getAssignmentCnt()!=null) ? hb.getAssignmentCnt(): null);
		ab.setPersonCnt((hb.getPersonCnt()!= null) ? hb.getPersonCnt(): null);
		ab.setEntitlementCnt((hb.getEntitlementCnt()!= null) ? hb.getEntitlementCnt(): null);
		ab.setFlgParentElements(new Long(hb.getOrgUnitHierSearch()));
		// Carrying the blob hash lets the bean be written back through
		// preminingBean2PreminingWriteBlob with the same hash.
		ab.setBlobHash(hb.getBlobHash());
		
		return ab;
	}

	/**
	 * Copies the request's scalar fields and twenty attribute slots, attaches the application and
	 * org unit when present, and groups the request parameters by type into the bean's hashParam
	 * map.
	 */
	private RMRequestBean request2RequestBean(RMRequest hb, RMRequestBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMRequestBean();

		ab.setId(hb.getId());
		ab.setUserId(hb.getUserId());
		ab.setName(hb.getName());
		
		ab.setPersonAttr0(hb.getPersonAttr0());
		ab.setPersonAttr1(hb.getPersonAttr1());
		ab.setPersonAttr2(hb.getPersonAttr2());
		ab.setPersonAttr3(hb.getPersonAttr3());
		ab.setPersonAttr4(hb.getPersonAttr4());
		ab.setPersonAttr5(hb.getPersonAttr5());
		ab.setPersonAttr6(hb.getPersonAttr6());
		ab.setPersonAttr7(hb.getPersonAttr7());
		ab.setPersonAttr8(hb.getPersonAttr8());
		ab.setPersonAttr9(hb.getPersonAttr9());

		ab.setEntitlementAttr0(hb.getEntitlementAttr0());
		ab.setEntitlementAttr1(hb.getEntitlementAttr1());
		ab.setEntitlementAttr2(hb.getEntitlementAttr2());
		ab.setEntitlementAttr3(hb.getEntitlementAttr3());
		ab.setEntitlementAttr4(hb.getEntitlementAttr4());
		ab.setEntitlementAttr5(hb.getEntitlementAttr5());
		ab.setEntitlementAttr6(hb.getEntitlementAttr6());
		ab.setEntitlementAttr7(hb.getEntitlementAttr7());
		ab.setEntitlementAttr8(hb.getEntitlementAttr8());
		ab.setEntitlementAttr9(hb.getEntitlementAttr9());

		ab.setEntitlementType(hb.getEntitlementType());
		ab.setOrgUnitHierSearch(hb.getOrgUnitHierSearch());
		ab.setState(hb.getState());
		ab.setType(hb.getType());		
		ab.setInheritedFlag(hb.getInheritedFlag());
		ab.setDtaStartTime(hb.getStartTime());
		ab.setDtaEndTim(hb.getEndTime());
		// Elapsed minutes as a string, truncated by integer division: start 10:00:00 and end
		// 10:02:59 give 179000 ms / 60000 = "2". Null when either time is missing.
		ab.setDtaDiffTime((hb.getEndTime() != null && hb.getStartTime() != null ? String.valueOf((hb.getEndTime().getTime() - hb.getStartTime().getTime()) / (60 * 1000)) : null));

		
		RMApplication application = hb.getApplication();
		
		// An application id of 0 counts as no application, so applicationId and applicationName
		// stay unset; the org unit check below treats id 0 the same way.
		if (application != null && application.getId() != 0) {
			
			ab.setApplicationId(application.getId());
			ab.setApplicationName(application.getName());
		}
		
		RMOrgUnit ou = hb.getOrgUnit();

		if (ou != null && ou.getId() != 0) {
			
			ab.setOrgUnitId(ou.getId());
			ab.setOrgUnitName(ou.getName());
			ab.setOrgUnitCode(ou.getCode());
		}
		
		// Groups parameters into one BeanList per type by starting a new list each time the type
		// changes while iterating. The params of one type must come out of the set's iterator next
		// to each other: with types in order 1, 2, 1 the final put for type 1 replaces its earlier
		// list, leaving only the last param.
		Set<RMRequestParam> requestParamSet = hb.getRequestParamSet();
		HashMap<Integer, BeanList<RMRequestParamBean>> hash_param = new HashMap<Integer, BeanList<RMRequestParamBean>>();
		if (requestParamSet != null) {
			Iterator<RMRequestParam> iter = requestParamSet.iterator();
			Integer type = -1;
			BeanList<RMRequestParamBean> paramSet = new BeanList<RMRequestParamBean>();
			while (iter.hasNext()) {
				RMRequestParam p = iter.next();
				// p.getType() must be non-null, as equals is called on it; the initial -1 makes
				// the first param always start a new group.
				if (!p.getType().equals(type)) {
					// The guard skips storing the empty starting list under -1 when the first real
					// group begins.
					if (type > -1) hash_param.put(type, paramSet);
					type = p.getType();
					paramSet = new BeanList<RMRequestParamBean>();
				}
				paramSet.add(requestParam2RequestParamBean(p, null));
			}
			// Stores the last group after the loop. On an empty set the loop never runs and this
			// puts an empty list under key -1.
			hash_param.put(type, paramSet);
			ab.setHashParam(hash_param);
		}
		
		return ab;
	}
	
	/**
	 * Copies request id, name, value and type; the composite IDRMRequestParam key is not read, and
	 * requestParamBean2RequestParam rebuilds it from these same three values.
	 */
	private RMRequestParamBean requestParam2RequestParamBean(RMRequestParam hb, RMRequestParamBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMRequestParamBean();
		
		ab.setRequestId(hb.getRequestId());
		ab.setName(hb.getName());
		ab.setValue(hb.getValue());
		ab.setType(hb.getType());

		return ab;
	}
	
	/**
	 * Fills the same fields as request2RequestBean, then adds the blob hash and four derived
	 * collections: role beans keyed by role id, per-role person and org unit keys, per-role
	 * entitlement and application keys, and the list of flipped person-entitlement pairs.
	 */
	private RMRequestBean requestWriteBlob2RequestBean(RMRequestWriteBlob hb, RMRequestBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMRequestBean();

		ab.setId(hb.getId());
		ab.setUserId(hb.getUserId());
		ab.setName(hb.getName());
		
		ab.setPersonAttr0(hb.getPersonAttr0());
		ab.setPersonAttr1(hb.getPersonAttr1());
		ab.setPersonAttr2(hb.getPersonAttr2());
		ab.setPersonAttr3(hb.getPersonAttr3());
		ab.setPersonAttr4(hb.getPersonAttr4());
		ab.setPersonAttr5(hb.getPersonAttr5());
		ab.setPersonAttr6(hb.getPersonAttr6());
		ab.setPersonAttr7(hb.getPersonAttr7());
		ab.setPersonAttr8(hb.getPersonAttr8());
		ab.setPersonAttr9(hb.getPersonAttr9());

		ab.setEntitlementAttr0(hb.getEntitlementAttr0());
		ab.setEntitlementAttr1(hb.getEntitlementAttr1());
		ab.setEntitlementAttr2(hb.getEntitlementAttr2());
		ab.setEntitlementAttr3(hb.getEntitlementAttr3());
		ab.setEntitlementAttr4(hb.getEntitlementAttr4());
		ab.setEntitlementAttr5(hb.getEntitlementAttr5());
		ab.setEntitlementAttr6(hb.getEntitlementAttr6());
		ab.setEntitlementAttr7(hb.getEntitlementAttr7());
		ab.setEntitlementAttr8(hb.getEntitlementAttr8());
		ab.setEntitlementAttr9(hb.getEntitlementAttr9());

		ab.setEntitlementType(hb.getEntitlementType());
		ab.setOrgUnitHierSearch(hb.getOrgUnitHierSearch());
		ab.setState(hb.getState());
		ab.setType(hb.getType());		
		ab.setInheritedFlag(hb.getInheritedFlag());
		ab.setDtaStartTime(hb.getStartTime());
		ab.setDtaEndTim(hb.getEndTime());
		ab.setDtaDiffTime((hb.getEndTime() != null && hb.getStartTime() != null ? String.valueOf((hb.getEndTime().getTime() - hb.getStartTime().getTime()) / (60 * 1000)) : null));

		
		RMApplication application = hb.getApplication();
		
		if (application != null && application.getId() != 0) {
			
			ab.setApplicationId(application.getId());
			ab.setApplicationName(application.getName());
		}
		
		RMOrgUnit ou = hb.getOrgUnit();

		if (ou != null && ou.getId() != 0) {
			
			ab.setOrgUnitId(ou.getId());
			ab.setOrgUnitName(ou.getName());
			ab.setOrgUnitCode(ou.getCode());
		}
		
		Set<RMRequestParam> requestParamSet = hb.getRequestParamSet();
		HashMap<Integer, BeanList<RMRequestParamBean>> hash_param = new HashMap<Integer, BeanList<RMRequestParamBean>>();
		if (requestParamSet != null) {
			Iterator<RMRequestParam> iter = requestParamSet.iterator();
			Integer type = -1;
			BeanList<RMRequestParamBean> paramSet = new BeanList<RMRequestParamBean>();
			while (iter.hasNext()) {
				RMRequestParam p = iter.next();
				if (!p.getType().equals(type)) {
					if (type > -1) hash_param.put(type, paramSet);
					type = p.getType();
					paramSet = new BeanList<RMRequestParamBean>();
				}
				paramSet.add(requestParam2RequestParamBean(p, null));
			}
			hash_param.put(type, paramSet);
			ab.setHashParam(hash_param);
		}
		requestParamSet = null;
		hash_param = null;
		
		ab.setBlobHash(hb.getBlobHash());
		
		// set collections attributes (rolesMap, ...)
		
		Set<RMRoleAttr> roleAttrs = hb.getRoleAttrSet();
		
		// Groups role attributes by role id with putItem, so each role can receive its own
		// attribute set in the loop below.
		CollectionMap<Integer, RMRoleAttr, HashSet<RMRoleAttr>> attrMap = null;
		
		if (roleAttrs != null) {

			attrMap = new CollectionMap<Integer, RMRoleAttr, HashSet<RMRoleAttr>>(new HashSet<RMRoleAttr>());
			
			for (RMRoleAttr p : roleAttrs)
				attrMap.putItem(p.getRoleId(), p);
		}
		
		roleAttrs = null;
		
		Set<RMRole> setRoles = hb.getRoleSet();
		
		HashMap<Integer, RMRoleBean> roles = null;
		
		if (setRoles != null) {

			roles = new HashMap<Integer, RMRoleBean>();
			Iterator<RMRole> iter = setRoles.iterator();
			
			while (iter.hasNext()) {
				
				RMRole role = iter.next();
				
				// The attributes must be attached to the role entity before Role2RMRole runs,
				// since it reads getRoleAttrSet to fill the personAttr*Cnt and entitlementAttr*Cnt
				// values; attaching them later would give role beans without those counts. This
				// changes the entity passed in.
				role.setRoleAttrSet((attrMap == null ? null : attrMap.get(Long.valueOf(role.getId()).intValue())));
				
				// Roles are keyed by their id narrowed to int; two roles with the same id leave
				// only the later one in the map.
				roles.put(Long.valueOf(role.getId()).intValue(), Role2RMRole(role, new RMRoleBean()));
			}
			
			ab.setRolesMap(roles);
		}
		
		setRoles = null;
		attrMap = null;
		
		Set<RMRolePerson> pers = hb.getRolePersonSet();
		
		CollectionMap<Integer, User, HashSet<User>> rolePersonsKeys = null;
		CollectionMap<Integer, OrgUnit, HashSet<OrgUnit>> roleOUsKeys = null;
		
		if (pers != null) {

			rolePersonsKeys = new CollectionMap<Integer, User, HashSet<User>>(new HashSet<User>());
			roleOUsKeys = new CollectionMap<Integer, OrgUnit, HashSet<OrgUnit>>(new HashSet<OrgUnit>());
			
			for (RMRolePerson p : pers) {
				
				// Each role-person link adds the person as a UserMapBean and that person's org
				// unit as an OrgUnitMapBean under the link's role id; p.getPerson() must be loaded
				// and its org unit id non-null, otherwise this throws NullPointerException.
				rolePersonsKeys.putItem(p.getRoleId(), new UserMapBean(p.getPersonId().intValue()));
				roleOUsKeys.putItem(p.getRoleId(), new OrgUnitMapBean(p.getPerson().getOrgUnitId().intValue()));
			}
		}
		
		if (roles != null) {
			
			// Runs after all links are grouped, so each role gets its complete key sets; when no
			// person links were loaded at all, every role gets null.
			for (Map.Entry<Integer, RMRoleBean> roleEntry : roles.entrySet()) {
				
				roleEntry.getValue().setRolePersonsKeys((rolePersonsKeys == null ? null : rolePersonsKeys.get(roleEntry.getKey())));	
				roleEntry.getValue().setRoleOusKeys((roleOUsKeys == null ? null : roleOUsKeys.get(roleEntry.getKey())));
			}
		}
		
		rolePersonsKeys = null;
		roleOUsKeys = null;
		
		Set<RMRoleEntitlement> prof = hb.getRoleEntitlementSet();
		
		CollectionMap<Integer, Permission, HashSet<Permission>> roleEntitlementsKeys = null;
		CollectionMap<Integer, Application, HashSet<Application>> roleApplicationsKeys = null;

		if (prof != null) {

			roleEntitlementsKeys = new CollectionMap<Integer, Permission, HashSet<Permission>>(new HashSet<Permission>());
			roleApplicationsKeys = new CollectionMap<Integer, Application, HashSet<Application>>(new HashSet<Application>());
			
			for (RMRoleEntitlement p : prof) {
				
				// Each role-entitlement link adds the entitlement as a PermissionMapBean and its
				// application as an ApplicationMapBean; the entitlement object must be loaded to
				// read its application id.
				roleEntitlementsKeys.putItem(p.getRoleId(), new PermissionMapBean(p.getEntitlementId().intValue()));
				roleApplicationsKeys.putItem(p.getRoleId(), new ApplicationMapBean(p.getEntitlement().getApplicationId().intValue()));
			}
		}
		
		prof = null;
		
		if (roles != null) {

			for (Map.Entry<Integer, RMRoleBean> roleEntry : roles.entrySet()) {
				
				roleEntry.getValue().setRoleEntitlementsKeys((roleEntitlementsKeys == null ? null : roleEntitlementsKeys.get(roleEntry.getKey())));
				roleEntry.getValue().setRoleApplicationsKeys((roleApplicationsKeys == null ? null : roleApplicationsKeys.get(roleEntry.getKey())));
			}
		}
		
		roleEntitlementsKeys = null;
		roleApplicationsKeys = null;
		
		Set<RMRequestAssignmentFlip> flipped = hb.getAssignmentFlipSet();
		
		if (flipped != null) {
			
			List<Pair<User, Permission>> flippedSet = new ArrayList<Pair<User,Permission>>();
			
			Iterator<RMRequestAssignmentFlip> iter = flipped.iterator();
			
			while (iter.hasNext()) {

				RMRequestAssignmentFlip af = iter.next();
				
				// Each flip row becomes a pair of the person as UserMapBean and the entitlement as
				// PermissionMapBean; the list keeps the set's iteration order and does not remove
				// repeats.
				Pair<User, Permission> flippedPair = new Pair<User, Permission>(new UserMapBean(af.getPersonId().intValue()), new PermissionMapBean(af.getEntitlementId().intValue()));
				
				flippedSet.add(flippedPair);
			}
			
			ab.setFlippedPairList(flippedSet);
		}
		
		flipped = null;
		
		return ab;
	}
	
	/**
	 * role must be non-null, as it is read without a check; rmRole is created when null. Each
	 * statistic is written only when the entity's value is non-null, so a reused bean keeps
	 * earlier values where the entity has none. RMRole2Role maps back only ids, name and statuses.
	 */
	public RMRoleBean Role2RMRole(RMRole role, RMRoleBean rmRole) {

		if (rmRole == null)
			rmRole = new RMRoleBean();

		rmRole.setRequestId(role.getRequestId());
		rmRole.setId(role.getId());
		rmRole.setName(role.getName());

		rmRole.setExportStatus(role.getExportStatus());
		rmRole.setReportStatus(role.getReportStatus());

		if (role.getPersonCnt() != null) rmRole.setPersonCnt(role.getPersonCnt());
		// Support and coverage values are scaled by 100 into percentages, for example a person
		// support of 0.25 becomes 25; counts, spread and farness values are copied unscaled.
		if (role.getPersonSupport() != null) rmRole.setPersonSupport(role.getPersonSupport() * 100);

		if (role.getOrgUnitCnt() != null) rmRole.setOrgUnitCnt(role.getOrgUnitCnt());
		if (role.getOrgUnitSupport() != null) rmRole.setOrgUnitSupport(role.getOrgUnitSupport() * 100);
		if (role.getOrgUnitSpread() != null) rmRole.setOrgUnitSpread(role.getOrgUnitSpread());
		if (role.getOrgUnitMinFarness() != null) rmRole.setOrgUnitMinFarness(role.getOrgUnitMinFarness());
		if (role.getOrgUnitAvgFarness() != null) rmRole.setOrgUnitAvgFarness(role.getOrgUnitAvgFarness());
		if (role.getOrgUnitAvgCoverage() != null) rmRole.setOrgUnitAvgCoverage(role.getOrgUnitAvgCoverage() * 100);
		if (role.getOrgUnitMaxCoverage() != null) rmRole.setOrgUnitMaxCoverage(role.getOrgUnitMaxCoverage() * 100);

		if (role.getEntitlementCnt() != null) rmRole.setEntitlementCnt(role.getEntitlementCnt());
		if (role.getEntitlementSupport() != null) rmRole.setEntitlementSupport(role.getEntitlementSupport() * 100);
		if (role.getApplicationCnt() != null) rmRole.setApplicationCnt(role.getApplicationCnt());
		if (role.getApplicationSupport() != null) rmRole.setApplicationSupport(role.getApplicationSupport() * 100);
		if (role.getEntitlementTypeCnt() != null) rmRole.setEntitlementTypeCnt(role.getEntitlementTypeCnt());
		if (role.getEntitlementTypeSupport() != null) rmRole.setEntitlementTypeSupport(role.getEntitlementTypeSupport() * 100);

		// Assignment count is entitlements times persons, for example 4 entitlements and 30
		// persons give 120; it is set only when both counts are present.
		if (role.getEntitlementCnt() != null && role.getPersonCnt() != null) rmRole.setAssignmentCnt(new Long(role.getEntitlementCnt() * role.getPersonCnt()));

		if (role.getRoleAttrSet() != null) {

			Iterator<RMRoleAttr> iter = role.getRoleAttrSet().iterator();
			
			while (iter.hasNext()) {

				RMRoleAttr roleAttr = iter.next();

				// An attribute named personAttr<i>Cnt for i from 0 to 9 is copied under the same
				// name, for example personAttr3Cnt; names outside both patterns are ignored, and a
				// null name throws NullPointerException.
				for (int i = 0; i < 10; i++)
					if (roleAttr.getName().equals("personAttr" + i + "Cnt")) {

						rmRole.setAttribute("personAttr" + i + "Cnt",  roleAttr.getValue());						
						break;
					}

				for (int i = 0; i < 10; i++)
					if (roleAttr.getName().equals("entitlementAttr" + i + "Cnt")) {

						rmRole.setAttribute("entitlementAttr" + i + "Cnt", roleAttr.getValue());
						break;
					}
			}
		}

		return rmRole;
	}

	/**
	 * Builds a new bean from scratch and always returns it; p must be non-null. Unlike
	 * person2PersonBean it copies only id, code and name of the org unit, not idAgc or parentId.
	 */
	public static RMPersonBean Person2RMPerson(RMPerson p) {

		RMPersonBean personBean = new RMPersonBean();
		
		/*  id */
		personBean.setId(p.getId());

		/* code */
		personBean.setCode(p.getCode());

		/* name */
		personBean.setName(p.getName());

		/*  lastname */
		personBean.setLastname(p.getLastname()); 
		
		/*  attr0 */
		personBean.setAttr0(p.getAttr0());
		
		/*  attr1 */
		personBean.setAttr1(p.getAttr1());

		/*  attr2 */
		personBean.setAttr2(p.getAttr2());
		
		/*  attr3 */
		personBean.setAttr3(p.getAttr3());
		
		/*  attr4 */
		personBean.setAttr4(p.getAttr4());

		/*  attr5 */
		personBean.setAttr5(p.getAttr5());
		
		/*  attr6 */
		personBean.setAttr6(p.getAttr6());

		/*  attr7 */
		personBean.setAttr7(p.getAttr7());
		
		/*  attr8 */
		personBean.setAttr8(p.getAttr8());

		/*  attr9 */
		personBean.setAttr9(p.getAttr9());

		RMOrgUnit ou = p.getOrgUnit();
		
		/*  orgUnit_id */
		if (ou != null) {
			personBean.setOrgUnit_id(ou.getId());

			/*  orgUnit_code */
			personBean.setOrgUnit_code(ou.getCode());

			/*  orgUnit_name */
			personBean.setOrgUnit_name(ou.getName());
		}

		return personBean;
	}
	
	/**
	 * ou must be non-null. Copies the unit's own id, name and code plus the parent's id, code and
	 * name; the parent's idAgc, which orgUnit2OrgUnitBean does copy, is not set here.
	 */
	public static RMOrgUnitBean OrgUnit2RMOrgUnit(RMOrgUnit ou) {

		RMOrgUnitBean orgUnit = new RMOrgUnitBean();
		
		/*  id */
		orgUnit.setId(ou.getId());
		
		/*  name */
		orgUnit.setName(ou.getName());
		
		/*  code */
		orgUnit.setCode(ou.getCode());
		
		/*  parent */
		RMOrgUnit parent = ou.getParent();
		
		if (parent != null) {
			orgUnit.setParent_id(parent.getId());
			orgUnit.setParent_code(parent.getCode());
			orgUnit.setParent_name(parent.getName());
		}
		
		return orgUnit;
	}

	/**
	 * Copies the entitlement's own fields and its application's id and name into a new bean; p
	 * must be non-null.
	 */
	public static RMEntitlementBean Entitlement2RMEntitlement(RMEntitlement p) {
		
		RMEntitlementBean entitlementBean = new RMEntitlementBean();
		
		/*  id */
		entitlementBean.setId(p.getId());

		
		/*  name */
		entitlementBean.setName(p.getName());

		
		/*  entitlementType */
		entitlementBean.setEntitlementType(p.getEntitlementType());

		
		/*  attr0 */
		entitlementBean.setAttr0(p.getAttr0());

		
		/*  attr1 */
		entitlementBean.setAttr1(p.getAttr1());

		
		/*  attr2 */
		entitlementBean.setAttr2(p.getAttr2());

		
		/*  attr3 */
		entitlementBean.setAttr3(p.getAttr3());

		
		/*  attr4 */
		entitlementBean.setAttr4(p.getAttr4());

		
		/*  attr5 */
		entitlementBean.setAttr5(p.getAttr5());

		
		/*  attr6 */
		entitlementBean.setAttr6(p.getAttr6());

		
		/*  attr7 */
		entitlementBean.setAttr7(p.getAttr7());

		
		/*  attr8 */
		entitlementBean.setAttr8(p.getAttr8());

		
		/*  attr9 */
		entitlementBean.setAttr9(p.getAttr9());

		
		/*  application_id */
		RMApplication application = p.getApplication();
		
		if (application != null) {
			entitlementBean.setApplication_id(application.getId());

			
			/*  application_name */
			entitlementBean.setApplication_name(application.getName());
		}
		
		return entitlementBean;
	}
	
	/**
	 * @return the params a request bean holds under the given type, empty when it holds none
	 */
	public static BeanList<RMRequestParamBean> paramsOfType(RMRequestBean request, Integer type) {
		// getHashParam() must be non-null; both request conversions below check it before calling.
		BeanList<RMRequestParamBean> params = request.getHashParam().get(type);
		return params == null ? new BeanList<RMRequestParamBean>() : params;
	}

	/**
	 * Fills only entitlementOUsValues on the passed bean, keyed by an OrgUnitMapBean of each org
	 * unit id; rmentitlement must be non-null, and a null org unit set returns it unchanged.
	 */
	public static RMEntitlementBean Entitlement2RMEntitlementFull(RMRequestEntitlement entitlement, RMEntitlementBean rmentitlement) {
		
		if (entitlement.getEntitlementOrgUnitSet() != null) {

			HashMap<OrgUnit, RMOrgUnitBean> entitlementOUsValues = new HashMap<OrgUnit, RMOrgUnitBean>();
			
			Iterator<RMRequestEntitlementOU> iter = entitlement.getEntitlementOrgUnitSet().iterator();
			
			while (iter.hasNext()) {
				
				RMRequestEntitlementOU o = iter.next();
				
				entitlementOUsValues.put(new OrgUnitMapBean(o.getOrgUnitId()), EntitlementOrgUnitHier2RMOrgUnit(o));
			}
			
			rmentitlement.setEntitlementOUsValues(entitlementOUsValues);
		}
		
		return rmentitlement;
	}

	/**
	 * The related org unit must be loaded, since OrgUnit2RMOrgUnit reads it without a check.
	 * Coverage is scaled to a percentage (0.4 becomes 40); person count is copied as is, even when
	 * null.
	 */
	public static RMOrgUnitBean EntitlementOrgUnitHier2RMOrgUnit(RMRequestEntitlementOU entitlementOU) {
		
		RMOrgUnitBean r = OrgUnit2RMOrgUnit(entitlementOU.getOrgUnit());

		r.setPersonCnt(entitlementOU.getPersonCnt());
		if (entitlementOU.getCoverage() != null) r.setCoverage(entitlementOU.getCoverage() * 100);
		if (entitlementOU.getFarness() != null) r.setFarness(entitlementOU.getFarness());

		return r;
	}

	/**
	 * Copies id, name and idAgc into a new bean; appl must be non-null.
	 */
	public static RMApplicationBean Application2RMApplication(RMApplication appl)	{

		RMApplicationBean application = new RMApplicationBean () ;
		
		/*  id */
		application.setId(appl.getId());

		
		/*  name */
		application.setName(appl.getName());
		
		application.setIdAgc(appl.getIdAgc());
		
		return application;
	}


	/**
	 * Same flattening as assignmentDisc2AssignmentBean except that the export status is not
	 * copied.
	 */
	private RMAssignmentBean assignment2AssignmentBean(RMAssignment hb, RMAssignmentBean ab) {

		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMAssignmentBean();

		if (hb.getEntitlement() != null) {
			
			if (hb.getEntitlement().getApplication() != null) {
				
				ab.setApplication_id(hb.getEntitlement().getApplication().getId());
				ab.setApplication_name(hb.getEntitlement().getApplication().getName());
			}
			
			ab.setEntitlement_entitlementType((hb.getEntitlement().getEntitlementType() != null) ? EntitlementType.get(hb.getEntitlement().getEntitlementType().longValue()) : null);
			ab.setEntitlement_id(hb.getEntitlement().getId());
			ab.setEntitlement_name(hb.getEntitlement().getName());
		}
		
		if (hb.getPerson() != null) {
			
			ab.setPerson_code(hb.getPerson().getCode());
			ab.setPerson_id(hb.getPerson().getId());
			ab.setPerson_name(hb.getPerson().getName());
			ab.setPerson_lastname(hb.getPerson().getLastname());
			
			if (hb.getPerson().getOrgUnit() != null) {
				
				ab.setOrgUnit_code(hb.getPerson().getOrgUnit().getCode());
				ab.setOrgUnit_id(hb.getPerson().getOrgUnit().getId());
				ab.setOrgUnit_name(hb.getPerson().getOrgUnit().getName());
			} 
		}
		
		ab.setInheritedFrom(hb.getInheritedFrom());

		return ab;
	}
	
	/**
	 * The bean's own id, name, idAgc and type describe the parent entitlement, and the child_*
	 * fields the child. A row with no loaded parent gives null, even when an ab was passed in.
	 */
	private RMEntitlementBean entitlementHier2EntitlementBean(RMEntitlementHier hb, RMEntitlementBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMEntitlementBean();
		
		if (hb.getParent() == null) return null;
		
		ab.setId(hb.getParentId());
		ab.setName(hb.getParent().getName());
		ab.setIdAgc(hb.getParent().getIdAgc());
		ab.setEntitlementType(hb.getParent().getEntitlementType());
	
		if (hb.getParent().getApplication() != null)
			ab.setApplication_name(hb.getParent().getApplication().getName());

		if (hb.getChild() != null) {

			ab.setChild_name(hb.getChild().getName());
			ab.setChild_entitlementType(hb.getChild().getEntitlementType());

			if (hb.getChild().getApplication() != null)
				ab.setChild_application_name(hb.getChild().getApplication().getName());
		}

		// The child id is copied even when the child object is not loaded, so the bean can still
		// name the child by id.
		ab.setChild_id(hb.getChildId());

		return ab;
	}
	
	/**
	 * Fills the role identity, the saving ratio, formatted start and end times with their
	 * difference, and converts the impact's person and entitlement sets element by element.
	 */
	private RMImpactBean impact2ImpactBean(RMImpact hb, RMImpactBean ab) throws ConverterException {

		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMImpactBean();
		
		RMRole role = hb.getRole();
		
		if (role != null) { 
			// The composite IDRMRequestOther id, when present, wins over the role's plain fields;
			// its otherId holds the role id.
			if (role.getIdRole() != null) {

				IDRMRequestOther idr = role.getIdRole();

				ab.setRMRole_requestId(idr.getRequestId());
				ab.setRMRole_id(idr.getOtherId().longValue());
			} else {
				ab.setRMRole_requestId(role.getRequestId());
				ab.setRMRole_id(role.getId());
			}
			 ab.setRMRole_name(role.getName());
			 ab.setRMRole_type(role.getType());
		}

		// Saving is (assignments to remove minus persons) over assignments to remove, computed in
		// double: 200 and 50 give 150 / 200 = 0.75. It is left unset when either value is null or
		// the assignment count is 0.
		if (hb.getAssignsToRemoveCnt() != null && hb.getPersonCnt() != null) {

			if (0 != hb.getAssignsToRemoveCnt())
				ab.setSaving(hb.getAssignsToRemoveCnt() == 0 ? 0 : (double)(Integer.valueOf(hb.getAssignsToRemoveCnt() - hb.getPersonCnt())) / hb.getAssignsToRemoveCnt());
		}
			
		// Times become strings with the toolkit's date-and-time-with-seconds pattern;
		// impactBean2Impact parses them back with the same pattern, so the two must stay equal.
		SimpleDateFormat sdf = new SimpleDateFormat(SimpleDateFormat.DatePattern.DATE_AND_TIME_SECONDS);

		ab.setStartTime(hb.getStartTime() != null ? sdf.format(hb.getStartTime()) : null);
		ab.setEndTime(hb.getEndTime() != null ? sdf.format(hb.getEndTime()) : null);
		// Minutes between end and start, truncated as in request2RequestBean, or null when either
		// time is missing.
		ab.setDiffTime((hb.getEndTime() != null && hb.getStartTime() != null ? String.valueOf((hb.getEndTime().getTime() - hb.getStartTime().getTime()) / (60 * 1000)) : null));
			
		Set<RMImpactPerson> setPersons = hb.getPersonSet();
		
		BeanList<RMImpactPersonBean> persons = null;
		
		if (setPersons != null) {

			persons = new BeanList<RMImpactPersonBean>();
			
			// Each person goes through the inherited HB2AB; the cast requires it to yield an
			// RMImpactPersonBean for every element.
			for (RMImpactPerson pers : setPersons)
				persons.add((RMImpactPersonBean) HB2AB(pers));
			
	        ab.setPersonList(persons);
		}
		
		setPersons = null;
		
	    Set<RMImpactEntitlement> setEntitlements = hb.getEntitlementSet();
		
	    BeanList<RMImpactEntitlementBean> entitlements = null;
		 
	    if (setEntitlements != null) {

	    	entitlements = new BeanList<RMImpactEntitlementBean>();
	    	
	    	for (RMImpactEntitlement ent : setEntitlements)
	    		entitlements.add((RMImpactEntitlementBean) HB2AB(ent));
	    	
	    	 ab.setEntitlementList(entitlements);
	    }
	    
	    setEntitlements = null;
	    
	    return ab;
	}

	private FrontendBean impactPerson2ImpactPersonBean(RMImpactPerson hb, RMImpactPersonBean ab) {
		
		if (hb == null)
			return null;
		if (ab == null)
			ab = new RMImpactPersonBean();
		
		// Only the person value is copied, and it becomes the bean's id.
		ab.setId(hb.getPerson());
		return ab;
	}
	
	
	/**************************************************/
	 /* ***********From FrontendBean TO Hibernate******/
	/**************************************************/
	
    @Override
    protected Bean customConvertAB2HB(AbstractBean ab, Bean hb) {

		// Dispatches on the frontend bean's class and, for beans shared by several backend
		// classes, on the class of the target hb. For RMPreMiningBean, RMRequestBean, RMParamBean
		// and RMRequestParamBean a null or other hb goes to the superclass; the assignment and
		// impact branches run even with a null hb.
		if (ab instanceof RMOrgUnitBean) 
			return orgUnitBean2OrgUnit((RMOrgUnitBean) ab, (RMOrgUnit) hb);

		else if (ab instanceof RMPersonBean) 
			return personBean2Person((RMPersonBean) ab, (RMPerson) hb);

		else if (ab instanceof RMEntitlementBean && !(hb instanceof RMEntitlementHier)) 
			return entitlementBean2Entitlement((RMEntitlementBean) ab, (RMEntitlement) hb);

		else if (ab instanceof RMPreMiningBean){			
			if (hb instanceof RMPreMining)
				return preminingBean2Premining((RMPreMiningBean) ab, (RMPreMining) hb);

			else if (hb instanceof RMPreMiningWriteBlob)
				return preminingBean2PreminingWriteBlob((RMPreMiningBean) ab, (RMPreMiningWriteBlob) hb);
			
			else
				return super.customConvertAB2HB(ab, hb);
		}

		else if (ab instanceof RMRequestBean){
			if (hb instanceof RMRequest)
				return requestBean2Request((RMRequestBean) ab, (RMRequest) hb);
			
			else if (hb instanceof RMRequestWriteBlob)
				return requestBean2RequestWriteBlob((RMRequestBean) ab, (RMRequestWriteBlob) hb);
			
			else
				return super.customConvertAB2HB(ab, hb);
		}
		
		else if (ab instanceof RMParamBean){
			
			if (hb instanceof RMParam)
				return rmParamBean2RMParam((RMParamBean) ab, (RMParam) hb);
			else
				return super.customConvertAB2HB(ab, hb);
		}
		
		else if (ab instanceof RMRequestParamBean){
			
			if (hb instanceof RMRequestParam)
				return requestParamBean2RequestParam((RMRequestParamBean) ab, (RMRequestParam) hb);
			else
				return super.customConvertAB2HB(ab, hb);
		}
		
		else if (ab instanceof RMAssignmentBean)
			return assignmentBean2Assignment((RMAssignmentBean) ab, (RMAssignment) hb);

		else if (ab instanceof RMEntitlementBean && (hb != null && hb instanceof RMEntitlementHier)) 
			return entitlementBean2EntitlementHier((RMEntitlementBean) ab, (RMEntitlementHier) hb);
		
		else if (ab instanceof RMImpactBean)
			return impactBean2Impact((RMImpactBean) ab, (RMImpact) hb);

		else
			return super.customConvertAB2HB(ab, hb);
	}
    
	
	/**
	 * A parent stub is built only when parent id, code or name is set; parent_idAgc alone does not
	 * trigger it. The stub is a new RMOrgUnit carrying just those four fields, and it replaces any
	 * parent the target held.
	 */
	private RMOrgUnit orgUnitBean2OrgUnit(RMOrgUnitBean ab, RMOrgUnit hb) {
		
		if (ab == null)
			return null;
		if (hb == null)
			hb = new RMOrgUnit();
		
		if (ab.getParent_id() != null ||  ab.getParent_code() != null || ab.getParent_name() != null) {
			
			hb.setParentId(ab.getParent_id());
		
			RMOrgUnit parent = new RMOrgUnit();
		
			parent.setId(ab.getParent_id());
			parent.setCode(ab.getParent_code());
			parent.setName(ab.getParent_name());
			parent.setIdAgc(ab.getParent_idAgc());
			
			hb.setParent(parent);
		}
		
		return hb;
	}

	/**
	 * Builds an org unit stub when any of org unit id, code, name or parent id is set; as with org
	 * units, idAgc alone is not enough. The stub replaces any org unit on the target.
	 */
	private RMPerson personBean2Person(RMPersonBean ab, RMPerson hb) {

		if (ab == null)
			return null;
		if (hb == null)
			hb = new RMPerson();	
		
		if(ab.getOrgUnit_id() != null || ab.getOrgUnit_code() != null || ab.getOrgUnit_name() != null || ab.getOrgUnit_parentId() != null){
						
			hb.setOrgUnitId(ab.getOrgUnit_id());
			
			RMOrgUnit ou = new RMOrgUnit();
			
			ou.setId(ab.getOrgUnit_id());
			ou.setCode(ab.getOrgUnit_code());
			ou.setName(ab.getOrgUnit_name());
			ou.setIdAgc(ab.getOrgUnit_idAgc());
			ou.setParentId(ab.getOrgUnit_parentId());
			
			hb.setOrgUnit(ou);
		
		} 
		
		return hb;
	}

	private RMEntitlement entitlementBean2Entitlement(RMEntitlementBean ab, RMEntitlement hb) {

		if (ab == null)
			return null;
		
		if (hb == null)
			hb = new RMEntitlement();

		// The application stub carries only id and name, and is built when either of them is set.
		if (ab.getApplication_id() != null || ab.getApplication_name() != null) {
			
			hb.setApplicationId(ab.getApplication_id());
			
			RMApplication application = new RMApplication();
			
			application.setId(ab.getApplication_id());
			application.setName(ab.getApplication_name());
			
			hb.setApplication(application);
		}
		
		return hb;
	}
	
	/**
	 * Mirror of premining2PreminingBean; the type must be non-null. Only the field that belongs to
	 * the type is written, so on a reused hb the fields of other types keep their old values.
	 */
	private RMPreMining preminingBean2Premining(RMPreMiningBean ab, RMPreMining hb) {

		if (ab == null)
			return null;

		if (hb == null)
			hb = new RMPreMining();
		
		hb.setId(ab.getId());
		hb.setRequestId(ab.getRequestId());
		hb.setType(ab.getType());
		
		// type 1: org unit, 2: application, 3: entitlement type, otherwise a person or entitlement attribute
		if(ab.getType().intValue() == PreMiningConstants.TYPE_ORG_UNIT)
			hb.setOrgUnitId(ab.getOrgUnitId());
		else if(ab.getType().intValue() == PreMiningConstants.TYPE_APPLICATION)
			hb.setApplicationId(ab.getApplicationId());
		else if(ab.getType().intValue() == PreMiningConstants.TYPE_INT_TYPE)
			hb.setEntitlementType(ab.getEntitlementType());
		else{
			try {
				for(int j=0; j< PreMiningConstants.personTypes.length; j++)
					if(ab.getType().intValue() == PreMiningConstants.personTypes[j])
						hb.setAttribute("personAttr"+j, ab.getAttribute("personAttr"+j));
				for(int j=0; j< PreMiningConstants.entitlementTypes.length; j++)
					if(ab.getType().intValue() == PreMiningConstants.entitlementTypes[j])
						hb.setAttribute("entitlementAttr"+j, ab.getAttribute("entitlementAttr"+j));
				
			} catch (BackendException e) {log.error(e);}
		}
		
		hb.setState(ab.getState());
		// The Long flag goes back to the integer hierarchy-search field; null stays null.
		hb.setOrgUnitHierSearch((ab.getFlgParentElements() == null) ? null :ab.getFlgParentElements().intValue());		
		hb.setPersonCnt((ab.getPersonCnt() == null) ? null :ab.getPersonCnt());
		hb.setEntitlementCnt((ab.getEntitlementCnt() == null) ? null :ab.getEntitlementCnt());
		hb.setAssignmentCnt((ab.getAssignmentCnt() == null) ? null :ab.getAssignmentCnt());		
		hb.setMinability(ab.getMinability());
		
		return hb;
	}
	
	/**
	 * Same mapping as preminingBean2Premining plus the blob hash, which keeps a bean read by
	 * preminingWrite2PreminingBean pointing at its stored blob.
	 */
	private RMPreMiningWriteBlob preminingBean2PreminingWriteBlob(RMPreMiningBean ab, RMPreMiningWriteBlob hb) {
		
		if (ab == null)
			return null;

		if (hb == null)
			hb = new RMPreMiningWriteBlob();
		
	    hb.setId(ab.getId());
		hb.setRequestId(ab.getRequestId());
		hb.setType(ab.getType());
		
		// type 1: org unit, 2: application, 3: entitlement type, otherwise a person or entitlement attribute
		if(ab.getType().intValue() == PreMiningConstants.TYPE_ORG_UNIT)
			hb.setOrgUnitId(ab.getOrgUnitId());
		else if(ab.getType().intValue() == PreMiningConstants.TYPE_APPLICATION)
			hb.setApplicationId(ab.getApplicationId());
		else if(ab.getType().intValue() == PreMiningConstants.TYPE_INT_TYPE)
			hb.setEntitlementType(ab.getEntitlementType());
		else{
			try {
				for(int j=0; j< PreMiningConstants.personTypes.length; j++)
					if(ab.getType().intValue() == PreMiningConstants.personTypes[j])
						hb.setAttribute("personAttr"+j, ab.getAttribute("personAttr"+j));
				for(int j=0; j< PreMiningConstants.entitlementTypes.length; j++)
					if(ab.getType().intValue() == PreMiningConstants.entitlementTypes[j])
						hb.setAttribute("entitlementAttr"+j, ab.getAttribute("entitlementAttr"+j));
				
			} catch (BackendException e) {log.error(e);}
		}
		
		hb.setState(ab.getState());
		hb.setOrgUnitHierSearch((ab.getFlgParentElements() == null) ? null :ab.getFlgParentElements().intValue());		
		hb.setPersonCnt((ab.getPersonCnt() == null) ? null :ab.getPersonCnt());
		hb.setEntitlementCnt((ab.getEntitlementCnt() == null) ? null :ab.getEntitlementCnt());
		hb.setAssignmentCnt((ab.getAssignmentCnt() == null) ? null :ab.getAssignmentCnt());		
		hb.setMinability(ab.getMinability());
		hb.setBlobHash(ab.getBlobHash());
		
		return hb;
	}

	
	/**
	 * ab must be non-null, as it is read without a check. Type, org unit, application and
	 * entitlement type are overwritten only when non-null, while user id, hierarchy search and
	 * inherited flag are always overwritten.
	 */
	private RMRequest requestBean2Request(RMRequestBean ab, RMRequest hb) {

		if (hb == null)
			hb = new RMRequest();
		
		if (ab.getType() != null)
			hb.setType(ab.getType());
		
		if (ab.getOrgUnitId() != null)
			hb.setOrgUnitId(ab.getOrgUnitId());

		hb.setUserId(ab.getUserId());
		hb.setOrgUnitHierSearch(ab.getOrgUnitHierSearch());
		hb.setInheritedFlag(ab.getInheritedFlag());
		
		if (ab.getApplicationId() != null)
			hb.setApplicationId(ab.getApplicationId());
		
		if (ab.getEntitlementType() != null)
			hb.setEntitlementType(ab.getEntitlementType());

		// Null and empty strings both leave the target's existing attribute value, for each of the
		// twenty attribute slots below.
		if (ab.getPersonAttr0() != null && !ab.getPersonAttr0().equals(""))
			hb.setPersonAttr0(ab.getPersonAttr0());
		
		if (ab.getPersonAttr1() != null && !ab.getPersonAttr1().equals(""))
			hb.setPersonAttr1(ab.getPersonAttr1());
		
		if (ab.getPersonAttr2() != null && !ab.getPersonAttr2().equals(""))
			hb.setPersonAttr2(ab.getPersonAttr2());
		
		if (ab.getPersonAttr3() != null && !ab.getPersonAttr3().equals(""))
			hb.setPersonAttr3(ab.getPersonAttr3());
		
		if (ab.getPersonAttr4() != null && !ab.getPersonAttr4().equals(""))
			hb.setPersonAttr4(ab.getPersonAttr4());
		
		if (ab.getPersonAttr5() != null && !ab.getPersonAttr5().equals(""))
			hb.setPersonAttr5(ab.getPersonAttr5());
		
		if (ab.getPersonAttr6() != null && !ab.getPersonAttr6().equals(""))
			hb.setPersonAttr6(ab.getPersonAttr6());
		
		if (ab.getPersonAttr7() != null && !ab.getPersonAttr7().equals(""))
			hb.setPersonAttr7(ab.getPersonAttr7());
		
		if (ab.getPersonAttr8() != null && !ab.getPersonAttr8().equals(""))
			hb.setPersonAttr8(ab.getPersonAttr8());
		
		if (ab.getPersonAttr9() != null && !ab.getPersonAttr9().equals(""))
			hb.setPersonAttr9(ab.getPersonAttr9());

		if (ab.getEntitlementAttr0() != null && !ab.getEntitlementAttr0().equals(""))
			hb.setEntitlementAttr0(ab.getEntitlementAttr0());
		
		if (ab.getEntitlementAttr1() != null && !ab.getEntitlementAttr1().equals(""))
			hb.setEntitlementAttr1(ab.getEntitlementAttr1());
		
		if (ab.getEntitlementAttr2() != null && !ab.getEntitlementAttr2().equals(""))
			hb.setEntitlementAttr2(ab.getEntitlementAttr2());
		
		if (ab.getEntitlementAttr3() != null && !ab.getEntitlementAttr3().equals(""))
			hb.setEntitlementAttr3(ab.getEntitlementAttr3());
		
		if (ab.getEntitlementAttr4() != null && !ab.getEntitlementAttr4().equals(""))
			hb.setEntitlementAttr4(ab.getEntitlementAttr4());
		
		if (ab.getEntitlementAttr5() != null && !ab.getEntitlementAttr5().equals(""))
			hb.setEntitlementAttr5(ab.getEntitlementAttr5());
		
		if (ab.getEntitlementAttr6() != null && !ab.getEntitlementAttr6().equals(""))
			hb.setEntitlementAttr6(ab.getEntitlementAttr6());
		
		if (ab.getEntitlementAttr7() != null && !ab.getEntitlementAttr7().equals(""))
			hb.setEntitlementAttr7(ab.getEntitlementAttr7());
		
		if (ab.getEntitlementAttr8() != null && !ab.getEntitlementAttr8().equals(""))
			hb.setEntitlementAttr8(ab.getEntitlementAttr8());
		
		if (ab.getEntitlementAttr9() != null && !ab.getEntitlementAttr9().equals(""))
			hb.setEntitlementAttr9(ab.getEntitlementAttr9());

		/* we erase all other params with the same type and insert only the current type paramSet */
		Set<RMRequestParam> params = new HashSet<RMRequestParam>();
		
		if (ab.getHashParam() != null) {
	
			// Only params stored under the request's own type are kept, read after the type was
			// set above; with type 2 and hashParam {1: [a], 2: [b, c]} the new set is {b, c}. This
			// set then replaces the whole previous set.
			for (RMRequestParamBean param : paramsOfType(ab, hb.getType()))
				params.add(requestParamBean2RequestParam(param, new RMRequestParam()));
		}

		hb.setRequestParamSet(params);
		
		return hb;
	}
	
	/**
	 * The composite key and the plain fields are filled from the same request id, type and name,
	 * so both agree on the returned entity.
	 */
	private RMRequestParam requestParamBean2RequestParam(RMRequestParamBean ab, RMRequestParam hb) {

		if (ab == null)
			return null;
		
		if (hb == null)
			hb = new RMRequestParam();

		IDRMRequestParam rpId = new IDRMRequestParam();
		
		rpId.setRequestId(ab.getRequestId());
		rpId.setType(ab.getType());
		rpId.setName(ab.getName());
		
		hb.setIdRequestParam(rpId);

		hb.setRequestId(ab.getRequestId());
		hb.setName(ab.getName());
		hb.setValue(ab.getValue());
		hb.setType(ab.getType());
		
		return hb;
	}
	
	/**
	 * Same field rules as requestBean2Request, but each kept parameter is built inline and takes
	 * its request id and type from hb, not from the parameter bean.
	 */
	private RMRequestWriteBlob requestBean2RequestWriteBlob(RMRequestBean ab, RMRequestWriteBlob hb) {

		if (hb == null)
			hb = new RMRequestWriteBlob();
		
		if (ab.getType() != null)
			hb.setType(ab.getType());
		
		if (ab.getOrgUnitId() != null)
			hb.setOrgUnitId(ab.getOrgUnitId());

		hb.setUserId(ab.getUserId());
		hb.setOrgUnitHierSearch(ab.getOrgUnitHierSearch());
		hb.setInheritedFlag(ab.getInheritedFlag());
		
		if (ab.getApplicationId() != null)
			hb.setApplicationId(ab.getApplicationId());
		
		if (ab.getEntitlementType() != null)
			hb.setEntitlementType(ab.getEntitlementType());

		if (ab.getPersonAttr0() != null && !ab.getPersonAttr0().equals(""))
			hb.setPersonAttr0(ab.getPersonAttr0());
		
		if (ab.getPersonAttr1() != null && !ab.getPersonAttr1().equals(""))
			hb.setPersonAttr1(ab.getPersonAttr1());
		
		if (ab.getPersonAttr2() != null && !ab.getPersonAttr2().equals(""))
			hb.setPersonAttr2(ab.getPersonAttr2());
		
		if (ab.getPersonAttr3() != null && !ab.getPersonAttr3().equals(""))
			hb.setPersonAttr3(ab.getPersonAttr3());
		
		if (ab.getPersonAttr4() != null && !ab.getPersonAttr4().equals(""))
			hb.setPersonAttr4(ab.getPersonAttr4());
		
		if (ab.getPersonAttr5() != null && !ab.getPersonAttr5().equals(""))
			hb.setPersonAttr5(ab.getPersonAttr5());
		
		if (ab.getPersonAttr6() != null && !ab.getPersonAttr6().equals(""))
			hb.setPersonAttr6(ab.getPersonAttr6());
		
		if (ab.getPersonAttr7() != null && !ab.getPersonAttr7().equals(""))
			hb.setPersonAttr7(ab.getPersonAttr7());
		
		if (ab.getPersonAttr8() != null && !ab.getPersonAttr8().equals(""))
			hb.setPersonAttr8(ab.getPersonAttr8());
		
		if (ab.getPersonAttr9() != null && !ab.getPersonAttr9().equals(""))
			hb.setPersonAttr9(ab.getPersonAttr9());

		if (ab.getEntitlementAttr0() != null && !ab.getEntitlementAttr0().equals(""))
			hb.setEntitlementAttr0(ab.getEntitlementAttr0());
		
		if (ab.getEntitlementAttr1() != null && !ab.getEntitlementAttr1().equals(""))
			hb.setEntitlementAttr1(ab.getEntitlementAttr1());
		
		if (ab.getEntitlementAttr2() != null && !ab.getEntitlementAttr2().equals(""))
			hb.setEntitlementAttr2(ab.getEntitlementAttr2());
		
		if (ab.getEntitlementAttr3() != null && !ab.getEntitlementAttr3().equals(""))
			hb.setEntitlementAttr3(ab.getEntitlementAttr3());
		
		if (ab.getEntitlementAttr4() != null && !ab.getEntitlementAttr4().equals(""))
			hb.setEntitlementAttr4(ab.getEntitlementAttr4());
		
		if (ab.getEntitlementAttr5() != null && !ab.getEntitlementAttr5().equals(""))
			hb.setEntitlementAttr5(ab.getEntitlementAttr5());
		
		if (ab.getEntitlementAttr6() != null && !ab.getEntitlementAttr6().equals(""))
			hb.setEntitlementAttr6(ab.getEntitlementAttr6());
		
		if (ab.getEntitlementAttr7() != null && !ab.getEntitlementAttr7().equals(""))
			hb.setEntitlementAttr7(ab.getEntitlementAttr7());
		
		if (ab.getEntitlementAttr8() != null && !ab.getEntitlementAttr8().equals(""))
			hb.setEntitlementAttr8(ab.getEntitlementAttr8());
		
		if (ab.getEntitlementAttr9() != null && !ab.getEntitlementAttr9().equals(""))
			hb.setEntitlementAttr9(ab.getEntitlementAttr9());

		/* we erase all other params with the same type and insert only the current type paramSet */
		Set<RMRequestParam> params = new HashSet<RMRequestParam>();
		
		if (ab.getHashParam() != null) {
	
			for (RMRequestParamBean param : paramsOfType(ab, hb.getType())) {
				RMRequestParam rp = new RMRequestParam();
				IDRMRequestParam rpId = new IDRMRequestParam();
				// The request id comes from hb.getId(), which this method never sets, so the
				// target must already carry its id; the long id is narrowed to int for the key.
				rpId.setRequestId(Long.valueOf(hb.getId()).intValue());
				rpId.setType(hb.getType());
				rpId.setName(param.getName());
				
				rp.setIdRequestParam(rpId);
				rp.setName(param.getName());
				rp.setValue(param.getValue());
				
				params.add(rp);
			}
		}

		hb.setRequestParamSet(params);
		
		return hb;
	}

	/**
	 * Both role and role.getRequestId() must be non-null; the request id is narrowed with
	 * intValue(). Only ids, name and the two statuses are copied back; the statistics Role2RMRole
	 * fills are not.
	 */
	public RMRole RMRole2Role(RMRoleBean role, RMRole rmRole) {

		if (rmRole == null)
			rmRole = new RMRole();

		rmRole.setRequestId(role.getRequestId().intValue());
		rmRole.setId(role.getId());
		rmRole.setName(role.getName());

		rmRole.setExportStatus(role.getExportStatus());
		rmRole.setReportStatus(role.getReportStatus());

		return rmRole;
		
	}

	private RMParam rmParamBean2RMParam(RMParamBean ab, RMParam hb) {
		
		if (ab == null)
			return null;

		if (hb == null)
			hb = new RMParam();
		
		// The composite key is built from the same name and type that are also set as plain fields
		// below, so the two stay in step.
		IDRMParam idRM = new IDRMParam();
		idRM.setName(ab.getName());
		idRM.setType(ab.getType());
		hb.setCompositeKey(idRM);

		hb.setType(ab.getType());
		hb.setName(ab.getName());
		hb.setValue(ab.getValue());
		
		return hb;
	}

	/**
	 * The composite id pairs person id and entitlement id. New person, org unit, entitlement and
	 * application stubs are always built from the flattened fields, even when they are null, and
	 * replace whatever the target held.
	 */
	private RMAssignment assignmentBean2Assignment(RMAssignmentBean ab, RMAssignment hB) {

		if (ab == null)
			return null;

		if (hB == null)
			hB = new RMAssignment();
		
		IDAssignment idBean = new IDAssignment();
		idBean.setPersonId(ab.getPerson_id());
		idBean.setEntitlementId(ab.getEntitlement_id());
		hB.setIdAssignment(idBean);

		hB.setEntitlementId(ab.getEntitlement_id());
		hB.setPersonId(ab.getPerson_id());
		
		RMPerson user = new RMPerson();
		user.setName(ab.getPerson_name());
		user.setLastname(ab.getPerson_lastname());
		user.setCode(ab.getPerson_code());
		user.setId(ab.getPerson_id());
		
		RMOrgUnit ou = new RMOrgUnit();
		ou.setId(ab.getOrgUnit_id());
		ou.setCode(ab.getOrgUnit_code());
		ou.setName(ab.getOrgUnit_name());
		
		user.setOrgUnit(ou);
		user.setOrgUnitId(ab.getOrgUnit_id());
		
		hB.setPerson(user);

		RMEntitlement entitlement = new RMEntitlement();
		
		entitlement.setId(ab.getEntitlement_id());
		
		if (ab.getEntitlement_entitlementType() != null) {
			
			// Turns the enum back into the entity's numeric type with getCode().intValue(); a null
			// enum leaves the stub's type unset.
			entitlement.setEntitlementType(ab.getEntitlement_entitlementType().getCode().intValue());
		}
		
		entitlement.setName(ab.getEntitlement_name());
		entitlement.setApplicationId(ab.getApplication_id());
		RMApplication application = new RMApplication();
		application.setName(ab.getApplication_name());
		application.setId(ab.getApplication_id());
		entitlement.setApplication(application);
		
		hB.setEntitlement(entitlement);
		
		return hB;
	}
	
	/**
	 * hb must be non-null, as it is used without a check; customConvertAB2HB routes here only when
	 * hb is an RMEntitlementHier.
	 */
	private RMEntitlementHier entitlementBean2EntitlementHier(RMEntitlementBean ab, RMEntitlementHier hb) {

		if (ab == null)
			return null;
		
		hb.setId(ab.getId());
		hb.setChildId(ab.getChild_id());
		// The superclass is called directly, so the parent gets its generic field copy and not the
		// application stub of entitlementBean2Entitlement.
		hb.setParent((RMEntitlement) super.customConvertAB2HB(ab, new RMEntitlement()));
		
		RMEntitlement child = new RMEntitlement();
		
		child.setId(ab.getChild_id());
		child.setApplicationId(ab.getChild_application_id());
		
		RMApplication application = new RMApplication();
		application.setId(ab.getChild_application_id());
		application.setName(ab.getApplication_name());
		child.setApplication(application);
		
		child.setEntitlementType(ab.getChild_entitlementType());
		child.setName(ab.getChild_name());

		hb.setChild(child);
		
		return hb;
	}

	/**
	 * ab must be non-null. The role id is set when either id pair is complete, and each half
	 * prefers the RMRole_* value: RMRole_requestId 7, RMRole_id null, requestId 5 and roleId 12
	 * give the id (7, 12). An empty RMRole is created first when hb has none.
	 */
	private RMImpact impactBean2Impact(RMImpactBean ab, RMImpact hb) {

		if (hb == null)
			hb = new RMImpact();

		if ((ab.getRMRole_id() != null && ab.getRMRole_requestId() != null) || (ab.getRequestId() != null && ab.getRoleId() != null)) {
			
			if (hb.getRole() == null) {

				RMRole r = new RMRole();
				hb.setRole(r);
			}
			 
			IDRMRequestOther idr = new IDRMRequestOther();
			if (ab.getRMRole_requestId() != null) {
				idr.setRequestId(ab.getRMRole_requestId());
				hb.setRequestId(ab.getRMRole_requestId().longValue());
			}
			else{
				idr.setRequestId(ab.getRequestId().intValue());
				hb.setRequestId(ab.getRequestId());
			}
			if (ab.getRMRole_id() != null){
				idr.setOtherId(ab.getRMRole_id().intValue());
				hb.setRoleId(ab.getRMRole_id());
			}
			else {
				idr.setOtherId(ab.getRoleId().intValue());
				hb.setRoleId(ab.getRoleId());				
			}
			hb.getRole().setIdRole(idr);
		} 
		
		SimpleDateFormat sdf = new SimpleDateFormat(SimpleDateFormat.DatePattern.DATE_AND_TIME_SECONDS);

		// A parse failure is logged and the rest of the conversion goes on; since the end time is
		// parsed first, a bad start time still leaves a parsed end time on hb.
		try {
			hb.setEndTime(ab.getEndTime() != null ? sdf.parse(ab.getEndTime()) : null);
			hb.setStartTime(ab.getStartTime() != null ? sdf.parse(ab.getStartTime()) : null);
		} catch (Exception e) {
			log.error(e);
		}
		
		return hb;
	}


    
	
	/**
	 * Returns the custom mapping when one exists, else the backend field name in upper case, for
	 * example orgUnitId becomes ORGUNITID; hFieldName must be non-null.
	 */
	protected String getABFieldNamebyHib(String hFieldName, String hbClassName) {
		
		if (fieldCustomBeans.get(hbClassName) != null && fieldCustomBeans.get(hbClassName).get(hFieldName) != null)
			return fieldCustomBeans.get(hbClassName).get(hFieldName);
		
		return hFieldName.toUpperCase();
	}
	
	@Override
	protected String getHBClassNameFromAB(String abClassName) {

		if (abClassName == null)
			return null;

		if (hBFromAb.get(abClassName)!=null)
			return hBFromAb.get(abClassName);
		
		else
			return super.getHBClassNameFromAB(abClassName);
	}
	
	/**
	 * A null name gives null; otherwise this class's table is tried first, with the superclass as
	 * fallback.
	 */
	protected String getABClassNameFromHB(String hbClassName) {
		
		if (hbClassName == null)
			return null;

		String abClassName = abFromHb.get(hbClassName);
		
		if (abClassName != null) 
			return abClassName;
		else
	
			return super.getABClassNameFromHB(hbClassName);
	}

}
