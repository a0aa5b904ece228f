/*
 * Creates and queries pre-mining (data exploration) requests and their per-dimension results.
 * insertDataExploration saves an RMRequest built from the frontend bean and then the request's
 * submitted parameters. Through saveRequestParam and saveParameter it also stores a valid/state
 * pair for every dimension, and it queues a DataExploration job that carries the new request id.
 * The find methods turn frontend beans into criteria entities through the converter and query
 * cntSQL.cmdHome. findRequestPreMining also overlays invalidation parameters on requests in
 * WARNING state. modifyWB writes a result row with a serialized, zipped map, and deletePreMining
 * removes a row by id.
 */
package com.norterix.rm.backend.dao;

import com.norterix.rm.backend.bean.RMPreMining;
import com.norterix.rm.backend.bean.RMPreMiningWriteBlob;
import com.norterix.rm.backend.bean.RMRequest;
import com.norterix.rm.backend.bean.RMRequestParam;
import com.norterix.rm.backend.bean.ids.IDRMRequestParam;
import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.job.DataExploration;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMPreMiningBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestBean;
import com.norterix.rm.common.bean.frontendbean.RMRequestParamBean;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.rm.common.utility.PreMiningConstants;
import com.norterix.rm.common.utility.RMJobTypes;
import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.pm.web.bean.AbstractBean;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.engiweb.toolkit.utility.G11NUtils;

import common.direct.DirectFactory;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Date;
import java.util.GregorianCalendar;

public class PreMiningDAO extends RMDAO {

	public PreMiningDAO(ILogger logger) {
		super(logger);
	}

	/**
	 * A null bean returns without saving anything. The request is saved before its parameters and
	 * the job because both need the generated request id.
	 */
	public void insertDataExploration(RMRequestBean bean) throws BackendException {
		if (bean == null)
			return;
		G11NUtils.normalize(bean);

		RMRequest req = new RMRequest();

		req.setUserId(bean.getUserId());
		// A single space is the default name; it is replaced only by a non-null, non-empty name
		// from the bean.
		req.setName(" ");

		if ((bean.getName() != null) && (!("".equals(bean.getName())))){
			req.setName(bean.getName());
		}

		req.setState(Status.IN_PROGRESS.getValue());
		req.setStartTime(new Date());
		req.setType(Parameters.premining);
		if (bean.getOrgUnitId() != null)
			req.setOrgUnitId(bean.getOrgUnitId());
		// Only an exact value of 1 enables hierarchical search; null, 0 or any other number such
		// as 2 stores 0. A null inherited flag likewise becomes 0.
		if ((bean.getOrgUnitHierSearch() != null) && (bean.getOrgUnitHierSearch() == 1))
			req.setOrgUnitHierSearch(1);
		else
			req.setOrgUnitHierSearch(0);

		req.setInheritedFlag((bean.getInheritedFlag() == null) ? 0 : bean.getInheritedFlag().intValue());

		if (bean.getApplicationId() != null)
			req.setApplicationId(bean.getApplicationId());
		if (bean.getEntitlementType() != null)
			req.setEntitlementType(bean.getEntitlementType());

		// Attribute
		// person
		if ((bean.getPersonAttr0() != null) && (!(bean.getPersonAttr0().equals("")))) {
			// Each of the ten person and ten entitlement attributes is copied only when non-null
			// and non-empty, so an empty string from the frontend leaves the request field unset
			// rather than storing "".
			req.setPersonAttr0(bean.getPersonAttr0());
		}
		if ((bean.getPersonAttr1() != null) && (!(bean.getPersonAttr1().equals("")))) {
			req.setPersonAttr1(bean.getPersonAttr1());
		}
		if ((bean.getPersonAttr2() != null) && (!(bean.getPersonAttr2().equals("")))) {
			req.setPersonAttr2(bean.getPersonAttr2());
		}
		if ((bean.getPersonAttr3() != null) && (!(bean.getPersonAttr3().equals("")))) {
			req.setPersonAttr3(bean.getPersonAttr3());
		}
		if ((bean.getPersonAttr4() != null) && (!(bean.getPersonAttr4().equals("")))) {
			req.setPersonAttr4(bean.getPersonAttr4());
		}
		if ((bean.getPersonAttr5() != null) && (!(bean.getPersonAttr5().equals("")))) {
			req.setPersonAttr5(bean.getPersonAttr5());
		}
		if ((bean.getPersonAttr6() != null) && (!(bean.getPersonAttr6().equals("")))) {
			req.setPersonAttr6(bean.getPersonAttr6());
		}
		if ((bean.getPersonAttr7() != null) && (!(bean.getPersonAttr7().equals("")))) {
			req.setPersonAttr7(bean.getPersonAttr7());
		}
		if ((bean.getPersonAttr8() != null) && (!(bean.getPersonAttr8().equals("")))) {
			req.setPersonAttr8(bean.getPersonAttr8());
		}
		if ((bean.getPersonAttr9() != null) && (!(bean.getPersonAttr9().equals("")))) {
			req.setPersonAttr9(bean.getPersonAttr9());
		}
		// entitlement
		if ((bean.getEntitlementAttr0() != null) && (!(bean.getEntitlementAttr0().equals("")))) {
			req.setEntitlementAttr0(bean.getEntitlementAttr0());
		}
		if ((bean.getEntitlementAttr1() != null) && (!(bean.getEntitlementAttr1().equals("")))) {
			req.setEntitlementAttr1(bean.getEntitlementAttr1());
		}
		if ((bean.getEntitlementAttr2() != null) && (!(bean.getEntitlementAttr2().equals("")))) {
			req.setEntitlementAttr2(bean.getEntitlementAttr2());
		}
		if ((bean.getEntitlementAttr3() != null) && (!(bean.getEntitlementAttr3().equals("")))) {
			req.setEntitlementAttr3(bean.getEntitlementAttr3());
		}
		if ((bean.getEntitlementAttr4() != null) && (!(bean.getEntitlementAttr4().equals("")))) {
			req.setEntitlementAttr4(bean.getEntitlementAttr4());
		}
		if ((bean.getEntitlementAttr5() != null) && (!(bean.getEntitlementAttr5().equals("")))) {
			req.setEntitlementAttr5(bean.getEntitlementAttr5());
		}
		if ((bean.getEntitlementAttr6() != null) && (!(bean.getEntitlementAttr6().equals("")))) {
			req.setEntitlementAttr6(bean.getEntitlementAttr6());
		}
		if ((bean.getEntitlementAttr7() != null) && (!(bean.getEntitlementAttr7().equals("")))) {
			req.setEntitlementAttr7(bean.getEntitlementAttr7());
		}
		if ((bean.getEntitlementAttr8() != null) && (!(bean.getEntitlementAttr8().equals("")))) {
			req.setEntitlementAttr8(bean.getEntitlementAttr8());
		}
		if ((bean.getEntitlementAttr9() != null) && (!(bean.getEntitlementAttr9().equals("")))) {
			req.setEntitlementAttr9(bean.getEntitlementAttr9());
		}

		// request
		req = (RMRequest) cntSQL.cmdHome.saveORupdate(req);
		// Holds the numeric value of the PRE_000_PRE_TYPE parameter. If no such parameter is
		// submitted it stays null, and saveRequestParam then treats the request as covering all
		// dimensions.
		Integer type = null;
		// The bean's param map must hold a list under the request type set above
		// (Parameters.premining); a missing key yields null here.
		for (RMRequestParamBean param : bean.getHashParam().get(req.getType())) {
			RMRequestParam rp = new RMRequestParam();
			IDRMRequestParam rpId = new IDRMRequestParam();
			// The saved id is narrowed to int because the parameter key stores the request id as
			// an Integer.
			rpId.setRequestId(new Long(req.getId()).intValue());
			rpId.setType(req.getType());
			rpId.setName(param.getName());
			rp.setIdRequestParam(rpId);
			rp.setName(param.getName());
			rp.setValue(param.getValue());
			rp = (RMRequestParam) cntSQL.cmdHome.saveORupdate(rp);
			if(param.getName().equals("PRE_000_PRE_TYPE")) {
				// The PRE_000_PRE_TYPE value must be a decimal integer string, otherwise the
				// Integer constructor throws NumberFormatException.
				type = new Integer(param.getValue());
			}
		}
		//insert in RM_REQUEST_PARAM the field required for JOB search
		saveRequestParam(new Long(req.getId()).intValue(), type, bean);
		// job
		JobBean job = new JobBean();
		// The job is created with state 0 and runnable 0. Its single property,
		// ID_DATA_EXPLORATION, carries the saved request id as a string and links the job to this
		// request.
		job.setState(new Long(0));
		job.setRunnable(new Long(0));
		job.setClassName(DataExploration.class.getName());
		job.setEndTime(GregorianCalendar.getInstance().getTime());
		job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
		job.setName("RM_DATA_EXPLORATION");
		job.setOperation(new Long(RMJobTypes.DATA_EXPLORATION));
		BeanList<PropertyBean> pBean = new BeanList<PropertyBean>(); 
		PropertyBean id = new PropertyBean();
		id.setName("ID_DATA_EXPLORATION");
		id.setValue(new Long(req.getId()).toString());
		pBean.add(id);
		// The job service is looked up by name through DirectFactory, and this DAO is passed along
		// with the job and its properties.
		JobDirect je = (JobDirect) DirectFactory.getDirectInterface("job.JobEJB");
		je.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);
	}

	/**
	 * Save the RM_REQUEST_PARAM validity and state fields of a data exploration
	 * request.
	 */
	private void saveRequestParam(Integer request, Integer type, AbstractBean bean) throws BackendException {
		
		// The bean must be an RMRequestBean. Both flag arrays are indexed in step with
		// PreMiningConstants.personTypes and entitlementTypes, so they need at least that many
		// non-null entries. Every dimension gets a valid/state pair: 1/0 when it is in use, 0/2
		// when it is not. Example: with type equal to TYPE_APPLICATION, OU gets 0/2, APPL 1/0, IT
		// 0/2, and each person or profile pair gets 1/0 only if its type constant equals
		// TYPE_APPLICATION.
		Boolean[] person_flg_usage= ((RMRequestBean)bean).getPersonFlgUsage();
		Boolean[] profile_flg_usage= ((RMRequestBean)bean).getEntitlementFlgUsage();
		
		//always used
		saveParameter(request, Parameters.preminingOut, "PRE_000_VLD_PRE", String.valueOf(1));
		saveParameter(request, Parameters.preminingOut, "PRE_031_PRE_STT", String.valueOf(0));

		// No type or TYPE_ALL enables the OU, application and entitlement-type dimensions, and
		// takes person and profile usage from the bean's flags.
		if (type == null || type == PreMiningConstants.TYPE_ALL) {
			//all used
			saveParameter(request, Parameters.preminingOut, "PRE_050_VLD_OU", String.valueOf(1));
			saveParameter(request, Parameters.preminingOut, "PRE_081_OU_STT", String.valueOf(0));
			saveParameter(request, Parameters.preminingOut, "PRE_100_VLD_APPL", String.valueOf(1));
			saveParameter(request, Parameters.preminingOut, "PRE_131_APPL_STT", String.valueOf(0));
			saveParameter(request, Parameters.preminingOut, "PRE_125_VLD_IT", String.valueOf(1));
			saveParameter(request, Parameters.preminingOut, "PRE_156_IT_STT", String.valueOf(0));

			for (int i = 0; i < PreMiningConstants.personTypes.length; i++) {
				// A person dimension flagged true is enabled with 1/0; a false flag stores 0/2.
				if (person_flg_usage[i] == true) {
					saveParameter(request, Parameters.preminingOut, Parameters.personValid[i],
							String.valueOf(1));
					saveParameter(request, Parameters.preminingOut, Parameters.personStates[i],
							String.valueOf(0));
				} else {
					saveParameter(request, Parameters.preminingOut, Parameters.personValid[i],
							String.valueOf(0));
					saveParameter(request, Parameters.preminingOut, Parameters.personStates[i],
							String.valueOf(2));
				}
			}
			for (int i = 0; i < PreMiningConstants.entitlementTypes.length; i++) {
				if (profile_flg_usage[i] == true) {
					saveParameter(request, Parameters.preminingOut, Parameters.profileValid[i],
							String.valueOf(1));
					saveParameter(request, Parameters.preminingOut, Parameters.profileStates[i],
							String.valueOf(0));
				} else {
					saveParameter(request, Parameters.preminingOut, Parameters.profileValid[i],
							String.valueOf(0));
					saveParameter(request, Parameters.preminingOut, Parameters.profileStates[i],
							String.valueOf(2));
				}
			}

		} else {
				// A specific type enables only the dimension whose constant matches it; every
				// other dimension gets the disabled pair 0/2.
				if (type == PreMiningConstants.TYPE_ORG_UNIT) {
					saveParameter(request, Parameters.preminingOut, "PRE_050_VLD_OU", String.valueOf(1));
					saveParameter(request, Parameters.preminingOut, "PRE_081_OU_STT", String.valueOf(0));
					
				}
				else{
					saveParameter(request, Parameters.preminingOut, "PRE_050_VLD_OU", String.valueOf(0));
					saveParameter(request, Parameters.preminingOut, "PRE_081_OU_STT", String.valueOf(2));
				}

				if (type == PreMiningConstants.TYPE_APPLICATION) {
					saveParameter(request, Parameters.preminingOut, "PRE_100_VLD_APPL", String.valueOf(1));
					saveParameter(request, Parameters.preminingOut, "PRE_131_APPL_STT", String.valueOf(0));

				}
				else{
					saveParameter(request, Parameters.preminingOut, "PRE_100_VLD_APPL", String.valueOf(0));
					saveParameter(request, Parameters.preminingOut, "PRE_131_APPL_STT", String.valueOf(2));
				}

				if (type == PreMiningConstants.TYPE_INT_TYPE) {
					saveParameter(request, Parameters.preminingOut, "PRE_125_VLD_IT", String.valueOf(1));
					saveParameter(request, Parameters.preminingOut, "PRE_156_IT_STT", String.valueOf(0));

				}
				else{
					saveParameter(request, Parameters.preminingOut, "PRE_125_VLD_IT", String.valueOf(0));
					saveParameter(request, Parameters.preminingOut, "PRE_156_IT_STT", String.valueOf(2));
				}

			for (int i = 0; i < PreMiningConstants.personTypes.length; i++) {
				// Person dimensions are matched by comparing the type with each entry of
				// personTypes, so the index i selects the parameter names in
				// Parameters.personValid and personStates.
				if (type == PreMiningConstants.personTypes[i]) {
					saveParameter(request, Parameters.preminingOut, Parameters.personValid[i],
							String.valueOf(1));
					saveParameter(request, Parameters.preminingOut, Parameters.personStates[i],
							String.valueOf(0));

				} else {
					saveParameter(request, Parameters.preminingOut, Parameters.personValid[i],
							String.valueOf(0));
					saveParameter(request, Parameters.preminingOut, Parameters.personStates[i],
							String.valueOf(2));
				}
			}

			for (int i = 0; i < PreMiningConstants.entitlementTypes.length; i++) {
				if (type == PreMiningConstants.entitlementTypes[i]) {
					saveParameter(request, Parameters.preminingOut, Parameters.profileValid[i],
							String.valueOf(1));
					saveParameter(request, Parameters.preminingOut, Parameters.profileStates[i],
							String.valueOf(0));
				} else {
					saveParameter(request, Parameters.preminingOut, Parameters.profileValid[i],
							String.valueOf(0));
					saveParameter(request, Parameters.preminingOut, Parameters.profileStates[i],
							String.valueOf(2));
				}
			}
		}
	}

	/**
	 * Builds the composite key (request id, request-type code, parameter name), also copies the
	 * name onto the entity, and returns whatever saveORupdate returns.
	 */
	private RMRequestParam saveParameter(Integer request, Integer cod_request_type, String name, String value)
			throws BackendException {
		RMRequestParam rp = new RMRequestParam();
		IDRMRequestParam rpId = new IDRMRequestParam();
		rpId.setRequestId(request);
		rpId.setType(cod_request_type);
		rpId.setName(name);
		rp.setIdRequestParam(rpId);
		rp.setName(name);
		rp.setValue(value);
		rp = (RMRequestParam) cntSQL.cmdHome.saveORupdate(rp);
		return rp;
	}

	/**
	 * A null bean is replaced by an empty one, but the type must still be non-null because its int
	 * value picks the filter. The bean's name is applied to the dimension the type selects: the OU
	 * name, the application name, or person/entitlement attribute j. Example: a type equal to
	 * personTypes[2] filters on personAttr2. TYPE_INT_TYPE adds no name filter. Results are
	 * ordered by assignmentCnt.
	 */
	public BeanList<RMPreMiningBean> findPreMining(RMPreMiningBean bean, Paging paging) throws BackendException {
		BeanList<RMPreMiningBean> list = null;
		if (bean == null) {
			bean = new RMPreMiningBean();
		}
		RMPreMining findBean = (RMPreMining) converter.AB2HB(bean);
		findBean.addOrder("assignmentCnt",1);
		
		if(bean.getType().intValue() == PreMiningConstants.TYPE_ORG_UNIT){
			RMOrgUnit ouDim = new RMOrgUnit();
			ouDim.setName(bean.getName());
			findBean.setOrgUnit(ouDim);
			
		}
		else if(bean.getType().intValue() == PreMiningConstants.TYPE_APPLICATION){
			RMApplication appDim = new RMApplication();
			appDim.setName(bean.getName());
			findBean.setApplication(appDim);
			
		}
		else if(bean.getType().intValue() != PreMiningConstants.TYPE_INT_TYPE){
			
			//specific person
			for(int j=0;j<PreMiningConstants.personTypes.length;j++){
				if(bean.getType().intValue() == PreMiningConstants.personTypes[j]){
					findBean.setAttribute("personAttr"+j,bean.getName());
				}
			}
			//specific profile
			for(int j=0;j<PreMiningConstants.entitlementTypes.length;j++){
				if(bean.getType().intValue() == PreMiningConstants.entitlementTypes[j]){
					findBean.setAttribute("entitlementAttr"+j,bean.getName());
				}
			}
		}
			
		// Without paging every matching row is returned.
		if(paging != null)
			list = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
		else
			list = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));

		return list;
	}

	/**
	 * The bean must be non-null. Rows are filtered by request id, and by type only when one is
	 * given, so a null type returns the rows of every type for that request.
	 */
	public BeanList<RMPreMiningBean> findAllByType(RMPreMiningBean bean) throws BackendException {
		RMPreMining preM = new RMPreMining();
		preM.setRequestId(bean.getRequestId());
		if (bean.getType() != null) {
			preM.setType(bean.getType());
		}
		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(preM));
	}

	/**
	 * Converts the bean to the write-blob entity, loads it through checkID with atLeastOne true,
	 * and converts the result back to a frontend bean.
	 */
	public RMPreMiningBean fillPreMiningWB(RMPreMiningBean bean) throws BackendException {
		RMPreMiningWriteBlob findBean = (RMPreMiningWriteBlob) converter.AB2HB(bean, new RMPreMiningWriteBlob());
		findBean = (RMPreMiningWriteBlob) cntSQL.cmdHome.checkID(findBean, true);
		return (RMPreMiningBean) converter.HB2AB(findBean);
	}

	/**
	 * The criteria are always restricted to pre-mining requests and ordered by id. The loop below
	 * runs after either query branch, whatever its indentation suggests.
	 */
	public BeanList<RMRequestBean> findRequestPreMining(RMRequestBean bean, Paging paging) throws BackendException {
		BeanList<RMRequestBean> list = null;
		if (bean == null) {
			bean = new RMRequestBean();
		}
		RMRequest findBean = (RMRequest) converter.AB2HB(bean);
		findBean.addOrder("id",1);
		findBean.setType(Parameters.premining);
		findBean.setStartTime(null);//start time is not a search criterion
		if(paging != null)
			list = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
		else
			list = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
			//if the state is warning, show the OU/App that have been invalidated
			for(RMRequestBean request : list){
				// Calling equals on the constant means a request with a null state is simply
				// skipped.
				if (Status.WARNING.getValue().equals(request.getState())){
					replaceOuAndApp(request);
                    
                }
			}
		return list;
	}
	
	/**
	 * Looks up three invalidation parameters of the request. The OU code and name are replaced
	 * only when both rows exist and the code is non-empty, so the name copied may itself be null.
	 * The application name is replaced only when its value is non-empty.
	 */
	private void replaceOuAndApp(RMRequestBean request) throws BackendException{
	   
	    //check in RM_REQUEST_PARAM if there is a parameter named REQ_INVALIDATE_OU_NAME
	    RMRequestParam rpOuName = new RMRequestParam();
	    rpOuName.setRequestId(new Long(request.getId()).intValue());
	    rpOuName.setType(Parameters.invalidation);
	    rpOuName.setName("REQ_INVALIDATE_OU_NAME");
	    // The null checks below show that checkID with false may return null when no matching row
	    // exists.
	    rpOuName = (RMRequestParam)cntSQL.cmdHome.checkID(rpOuName, false);
	    
	    //check in RM_REQUEST_PARAM if there is a parameter named REQ_INVALIDATE_OU_CODE
        RMRequestParam rpOuCode = new RMRequestParam();
        rpOuCode.setRequestId(new Long(request.getId()).intValue());
        rpOuCode.setType(Parameters.invalidation);
        rpOuCode.setName("REQ_INVALIDATE_OU_CODE");
        rpOuCode = (RMRequestParam)cntSQL.cmdHome.checkID(rpOuCode, false);
        
        if (rpOuName != null && rpOuCode != null &&rpOuCode.getValue() != null && !rpOuCode.getValue().isEmpty()){
            request.setOrgUnitCode(rpOuCode.getValue());
            request.setOrgUnitName(rpOuName.getValue());
        }                 
        
        //check in RM_REQUEST_PARAM if there is a parameter named REQ_INVALIDATE_APP_NAME
        RMRequestParam rpAppName = new RMRequestParam();
        rpAppName.setRequestId(new Long(request.getId()).intValue());
        rpAppName.setType(Parameters.invalidation);
        rpAppName.setName("REQ_INVALIDATE_APP_NAME");
        rpAppName = (RMRequestParam)cntSQL.cmdHome.checkID(rpAppName, false);
        
        if (rpAppName != null && rpAppName.getValue() != null && !rpAppName.getValue().isEmpty()){
            request.setApplicationName(rpAppName.getValue());
        }                            
	}

	/**
	 * A null bean returns null. Besides id, request id and type, only the key field that matches
	 * the type is copied, for example the OU id for TYPE_ORG_UNIT or attribute j for a matching
	 * person or entitlement type. Other key fields stay unset.
	 */
	public RMPreMiningBean modifyWB(RMPreMiningBean bean) throws Exception {
		if (bean == null) {
			return null;
		}
		RMPreMiningWriteBlob param = new RMPreMiningWriteBlob();
		param.setId(bean.getId());
		param.setRequestId(bean.getRequestId());
		param.setType(bean.getType());
		
		if(bean.getType().intValue() == PreMiningConstants.TYPE_ORG_UNIT)
			param.setOrgUnitId(bean.getOrgUnitId());
		else if(bean.getType().intValue() == PreMiningConstants.TYPE_APPLICATION)
			param.setApplicationId(bean.getApplicationId());
		else if(bean.getType().intValue() == PreMiningConstants.TYPE_INT_TYPE)
			param.setEntitlementType(bean.getEntitlementType());
		else{
			//specific person
			for(int j=0;j<PreMiningConstants.personTypes.length;j++){
				if(bean.getType().intValue() == PreMiningConstants.personTypes[j]){
					param.setAttribute("personAttr"+j,bean.getAttribute("personAttr"+j));
				}
			}
			//specific profile
			for(int j=0;j<PreMiningConstants.entitlementTypes.length;j++){
				if(bean.getType().intValue() == PreMiningConstants.entitlementTypes[j]){
					param.setAttribute("entitlementAttr"+j,bean.getAttribute("entitlementAttr"+j));
				}
			}
		}
	
		param.setPersonCnt(bean.getPersonCnt() == null ? null : bean.getPersonCnt());
		param.setEntitlementCnt(bean.getEntitlementCnt() == null ? null : bean.getEntitlementCnt());
		param.setAssignmentCnt(bean.getAssignmentCnt() == null ? null : bean.getAssignmentCnt());
		param.setState(bean.getState());
		// The parent-elements flag must be non-null, because it is unboxed into the
		// hierarchical-search field.
		param.setOrgUnitHierSearch(bean.getFlgParentElements().intValue());
		param.setMinability(bean.getMinability());
		
		// The map is written with Java serialization and then handed to zipAndSetBlobHash. A null
		// map leaves the blob unset on the entity.
		if (bean.getBlobHashMap() != null)  {
	            ByteArrayOutputStream baos = new ByteArrayOutputStream();
	            ObjectOutputStream oos = new ObjectOutputStream(baos);
	            oos.writeObject(bean.getBlobHashMap());
	            // Closing the stream flushes the ObjectOutputStream buffer, so toByteArray sees
	            // the complete serialized map.
	            oos.close();
	            param.zipAndSetBlobHash(baos.toByteArray());
	     }
		
		// Saves the entity and converts the stored result back, so the caller gets the persisted
		// state rather than its input.
		return (RMPreMiningBean) converter.HB2AB((RMPreMiningWriteBlob)getCntSQL().cmdHome.saveORupdate(param));
	}

	/**
	 * A null bean throws a BackendException with no message. Only the id is copied; the row is
	 * then loaded through checkID with false, and the object it returns is deleted.
	 */
	public void deletePreMining(RMPreMiningBean bean) throws BackendException {

		if (bean == null) {
			throw new BackendException();
		}

		// physical bean
		RMPreMining physicalBean = new RMPreMining();
		physicalBean.setId(bean.getId());
		// checkID
		physicalBean = (RMPreMining) cntSQL.cmdHome.checkID(physicalBean, false);
		// delete
		
		cntSQL.cmdHome.delete(physicalBean);

	}

	@Override
	protected ABConverter getConverter() {
		// Called from the RMDAO constructor, so it returns a fresh converter and reads no instance
		// fields.
		return new RCConverterImpl();
	}

}
