/*
 * Reads, creates, updates and deletes role impact analyses and their entitlement, permission,
 * person and removable rows through cntSQL.cmdHome, converting between frontend beans and
 * persistent beans with the converter. The four find-by-impact methods first query the RM rows.
 * They then open a separate transaction on the Access Governance Core (AGC) database, look up each
 * row's referenced entitlement or person there, and mark the row FOUND, NOT_FOUND or MULTIPLE
 * before closing that transaction in a finally block. insertImpactAnalysis and
 * startDefaultImpactAnalysis save an impact in state IN_PROGRESS and then queue a
 * ConsolidationImpactAnalysis job carrying its id, so the impact is always saved before the job is
 * built. checkImpactLight builds a preview of the same lists directly from AGC queries without
 * writing RM rows.
 */
package com.norterix.rm.backend.dao;

import com.norterix.rm.backend.bean.impact.RMImpact;
import com.norterix.rm.backend.bean.impact.RMImpactEntitlement;
import com.norterix.rm.backend.bean.impact.RMImpactPermission;
import com.norterix.rm.backend.bean.impact.RMImpactPerson;
import com.norterix.rm.backend.bean.impact.RMImpactRemovable;
import com.norterix.rm.backend.bean.impact.ids.IDRMImpactEntitlement;
import com.norterix.rm.backend.job.ConsolidationImpactAnalysis;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactEntitlementBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPermissionBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactPersonBean;
import com.norterix.rm.common.bean.frontendbean.impact.RMImpactRemovableBean;
import com.norterix.rm.common.enums.ExportStatus;
import com.norterix.rm.common.enums.ImpactEntitlementStatus;
import com.norterix.rm.common.enums.ImpactEntitlementType;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.errorhandling.RMException;
import com.norterix.rm.common.utility.RMJobTypes;
import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.profilemanager.backend.dao.entitlement.EntitlementDAO;
import com.engiweb.profilemanager.backend.hbean.Person;
import com.engiweb.profilemanager.backend.hbean.entitlement.Entitlement;
import com.engiweb.profilemanager.backend.utility.converters.PmConverterImpl;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
import com.engiweb.profilemanager.common.enumerations.EntitlementType;
import com.engiweb.rolemining.backend.dao.procedure.AOQueries;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.engiweb.toolkit.utility.G11NUtils;

import common.direct.DirectFactory;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * DAO for table RM Impact.
 *
 */
public class ImpactDAO extends RMDAO {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n" +
			"5725-T18\n" +
			"(C)Copyright Example Corp. 2014-2016.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	
	public ImpactDAO(ILogger logger) {
		super(logger);
	}
	
	/**
	 * Returns impacts matching the set fields of bean, sorted on id; a null bean means no filter
	 * beyond the role check below. Passing paging selects the paged query, otherwise all matches
	 * are returned.
	 */
	public BeanList<RMImpactBean> find(RMImpactBean bean, Paging paging) 
			throws BackendException {
		if (bean == null) 
			bean = new RMImpactBean();
		
		RMImpact findBean = (RMImpact)converter.AB2HB(bean);

		// Unless the role key is complete, a criterion on requestId with a null value is added, so
		// the result is restricted on that column rather than by role. Example: a role whose id
		// carries requestId 7 but a null otherId takes this branch.
		if (findBean.getRole() == null ||
			findBean.getRole().getIdRole() == null || 
			findBean.getRole().getIdRole().getRequestId() == null ||
			findBean.getRole().getIdRole().getOtherId() == null) {
			
			findBean.addCriteria("requestId", null, 6);
		}
		findBean.addOrder("id", 1);
		BeanList<RMImpactBean> list = null;
		
		if (paging != null) 
			list = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
		else 
			list = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));

		return list;
	}

	
	/**
	 * Loads the impact's entitlement rows and enriches each with its state in AGC. A null impact
	 * leaves impactId unset, so rows are filtered only by bean. An exception outside the per-row
	 * lookup is logged and the list is returned as enriched up to that row.
	 */
	public BeanList<RMImpactEntitlementBean> findEntitlementsByImpact(RMImpactBean impact, RMImpactEntitlementBean bean, Paging paging) 
		throws BackendException {

		if(bean == null)
			bean = new RMImpactEntitlementBean();

		// The AGC CmdHome and database user are prepared before any query; the user depends on the
		// realm of the caller's client info.
		CmdHome agcCmdHome = new CmdHome(IdeasApplications.ACCESSGOVERNANCECORE.getName(), logger);		
		String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), getClientInfo().getRealm());		
		RMImpactEntitlement findBean = (RMImpactEntitlement)converter.AB2HB(bean);	
		
		if(impact != null)
			findBean.setImpactId(impact.getId());
		// Entitlement rows are sorted on type, while the other lists in this class sort on id.
		findBean.addOrder("type", 0);
		 
		BeanList<RMImpactEntitlementBean> listHB = null;

		if(paging != null)
			listHB = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean,paging));
		else
			listHB = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));

		PmConverterImpl pmConverter = new PmConverterImpl();
		
		try{
			agcCmdHome.openTransaction(agcDbUser);
			for (RMImpactEntitlementBean currentImpactEntitlementBean : listHB) {
				// FOUND is the starting status; the checks below replace it when the lookup fails.
				currentImpactEntitlementBean.setAgcStatus(ImpactEntitlementStatus.FOUND);
				Entitlement entToCheck = new Entitlement();
				entToCheck.setId(currentImpactEntitlementBean.getEntitlement());
				boolean multiple = false;
				// A lookup that throws is recorded as MULTIPLE; entToCheck then still holds only
				// the id, so its null name sends the row into the not-found branch. Example: a
				// lookup that returns without a name gives NOT_FOUND, one that throws gives
				// MULTIPLE, and both mark the row INCONSISTENT with no name.
				try{
					entToCheck = (Entitlement) agcCmdHome.checkID(entToCheck, false);
				}catch(Exception e){
					multiple=true;
					currentImpactEntitlementBean.setName(null);
				}
				EntitlementBean eBean = (EntitlementBean)pmConverter.HB2AB(entToCheck);
				
				if(entToCheck.getName() == null){
					currentImpactEntitlementBean.setAgcStatus(!multiple ? ImpactEntitlementStatus.NOT_FOUND:ImpactEntitlementStatus.MULTIPLE);
					currentImpactEntitlementBean.setType(ImpactEntitlementType.INCONSISTENT.getValue());
					currentImpactEntitlementBean.setName(null);
				}else{
					currentImpactEntitlementBean.setName(entToCheck.getName());
					currentImpactEntitlementBean.setApplicationName(entToCheck.getApplication()!=null ? entToCheck.getApplication().getName():null);
					currentImpactEntitlementBean.setEntitlementType(eBean.getType().intValue());
						// Only permissions and external roles are tested for fulfilment here; an
						// unfulfilled one becomes INCONSISTENT while keeping its name and
						// application.
						if((EntitlementType.PERMISSION.getCode().equals(eBean.getType()) || EntitlementType.EXTERNAL_ROLE.getCode().equals(eBean.getType()))  && !eBean.isFulFilled())
						currentImpactEntitlementBean.setType(ImpactEntitlementType.INCONSISTENT.getValue());
				}
			}
		}catch (Exception e) {
			// Rows after the failing one are returned without the AGC enrichment.
			logger.error(e.getMessage(), e);
			return listHB;
		}finally {
			agcCmdHome.closeTransaction(false);
		}
		return listHB;
	}


	
	
	/**
	 * Toggles the export request of a stored impact: READY and TO_BE_EXPORTED swap, as do EXPORTED
	 * and EXPORT_AFTER_EXPORTED, and ERROR and EXPORT_AFTER_ERROR, so two calls restore the
	 * starting status. IN_PROGRESS is left as it is, and any other status throws 70406. A null
	 * bean or id throws before any read.
	 */
	public RMImpactBean modifyForExport(RMImpactBean bean) throws BackendException {
		
		if (bean == null) 
			throw new RMException(70401);
		
		if (bean.getId() == null) 
			throw new RMException(70402);
		
		RMImpact physicalBean = new RMImpact();
		
		physicalBean.setId(bean.getId());
			
		// Loads the row by id, so the switch below reads the stored export status, not the
		// caller's, and only the status and name are changed on it.
		physicalBean = (RMImpact) cntSQL.cmdHome.checkID(physicalBean, true);

		switch (ExportStatus.get(physicalBean.getExportStatus())) {
			case READY:
				physicalBean.setExportStatus(ExportStatus.TO_BE_EXPORTED.getValue());
				break;
			case TO_BE_EXPORTED:
				physicalBean.setExportStatus(ExportStatus.READY.getValue());
				break;
			case EXPORTED:
				physicalBean.setExportStatus(ExportStatus.EXPORT_AFTER_EXPORTED.getValue());
				break;
			case EXPORT_AFTER_EXPORTED: 
				physicalBean.setExportStatus(ExportStatus.EXPORTED.getValue());
				break;
			case IN_PROGRESS:
				//Esportazione già in corso
				break;
			case ERROR:
				physicalBean.setExportStatus(ExportStatus.EXPORT_AFTER_ERROR.getValue());
				break;
			case EXPORT_AFTER_ERROR: 
				physicalBean.setExportStatus(ExportStatus.ERROR.getValue());
				break;
			default:
				throw new RMException(70406);
		}

		// The name is taken from the caller as is, so a null name in bean is also copied onto the
		// row before saving.
		physicalBean.setName(bean.getName());
		
		return (RMImpactBean)converter.HB2AB((RMImpact) cntSQL.cmdHome.saveORupdate(physicalBean));
	}
	


	@Override
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}


	/**
	 * Same flow as findEntitlementsByImpact for permission rows, sorted on id, but with different
	 * type handling: a found permission is first marked NORMAL, then every row, found or not, is
	 * converted and marked INCONSISTENT when the converted bean is not fulfilled.
	 */
	public BeanList<RMImpactPermissionBean> findPermissionsByImpact(RMImpactBean impact, RMImpactPermissionBean bean, 
			Paging paging) throws BackendException {

		if(bean == null)
			bean = new RMImpactPermissionBean();
		
		CmdHome agcCmdHome = new CmdHome(IdeasApplications.ACCESSGOVERNANCECORE.getName(), logger);		
		String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), getClientInfo().getRealm());		
		RMImpactPermission findBean = (RMImpactPermission)converter.AB2HB(bean);	
		
		if(impact != null)
			findBean.setImpactId(impact.getId());

		findBean.addOrder("id", 1);
		
		BeanList<RMImpactPermissionBean> listHB = null;

		
		if(paging != null)
			listHB = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean,paging));
		else
			listHB = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
		
		try{
			agcCmdHome.openTransaction(agcDbUser);
			for (RMImpactPermissionBean currentImpactPermissionBean : listHB) {
				currentImpactPermissionBean.setAgcStatus(ImpactEntitlementStatus.FOUND);
				Entitlement permToCheck = new Entitlement();
				permToCheck.setId(currentImpactPermissionBean.getPermission());
				boolean multiple = false;
				// If checkID throws, the row is marked INCONSISTENT at once and permToCheck keeps
				// only its id, which leads to the MULTIPLE status below.
				try{	
					permToCheck = (Entitlement) agcCmdHome.checkID(permToCheck, false);
				}catch(Exception e){
					multiple = true;
					currentImpactPermissionBean.setName(null);
					currentImpactPermissionBean.setType(ImpactEntitlementType.INCONSISTENT.getValue());
				}
				if(permToCheck.getName() == null){
					currentImpactPermissionBean.setAgcStatus(!multiple ? ImpactEntitlementStatus.NOT_FOUND:ImpactEntitlementStatus.MULTIPLE);
					currentImpactPermissionBean.setName(null);
					currentImpactPermissionBean.setType(ImpactEntitlementType.INCONSISTENT.getValue());
				}else{
					currentImpactPermissionBean.setName(permToCheck.getName());
					currentImpactPermissionBean.setType(ImpactEntitlementType.NORMAL.getValue());
					currentImpactPermissionBean.setApplicationName(permToCheck.getApplication()!=null ? permToCheck.getApplication().getName():null);
				}
					
				
					// This runs for rows in both branches, so the entitlement type and the
					// fulfilment test also apply to rows not found in AGC, using whatever
					// permToCheck holds.
					PmConverterImpl pmConverter = new PmConverterImpl();
					EntitlementBean eBean = (EntitlementBean)pmConverter.HB2AB(permToCheck);
					currentImpactPermissionBean.setEntitlementType(eBean.getType());
					if(!eBean.isFulFilled())
						currentImpactPermissionBean.setType(ImpactEntitlementType.INCONSISTENT.getValue());
												
			}
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			return listHB;
		}finally {
			agcCmdHome.closeTransaction(false);
		}
		
		return listHB; 
	}

	/**
	 * Enriches the impact's person rows from the AGC person record, sorted on id. Presence is
	 * judged by the person code rather than the name, and no type or fulfilment check is made.
	 */
	public BeanList<RMImpactPersonBean> findPersonsByImpact(RMImpactBean impact, RMImpactPersonBean bean, 
																					   Paging paging) throws BackendException {
		if(bean == null)
			bean = new RMImpactPersonBean();

		CmdHome agcCmdHome = new CmdHome(IdeasApplications.ACCESSGOVERNANCECORE.getName(), logger);		
		String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), getClientInfo().getRealm());
		
		RMImpactPerson findBean = (RMImpactPerson)converter.AB2HB(bean);	
		
		if(impact != null)
			findBean.setImpactId(impact.getId());

		findBean.addOrder("id", 1);
		 
		BeanList<RMImpactPersonBean> listHB = null;

		if(paging != null)
			listHB = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean,paging));
		else
			listHB = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));

		try{
			agcCmdHome.openTransaction(agcDbUser);
			for (RMImpactPersonBean currentImpactPersonBean : listHB) {
				currentImpactPersonBean.setAgcStatus(ImpactEntitlementStatus.FOUND);
				Person persToCheck = new Person();
				persToCheck.setId(currentImpactPersonBean.getPerson());
				boolean multiple = false;
				try{	
					persToCheck = (Person) agcCmdHome.checkID(persToCheck, false);
				}catch(Exception e){
					multiple = true;
					currentImpactPersonBean.setCode(null);

				}
				// A missing code means not found, and only the name is cleared, so other fields
				// keep the values read from RM. On a hit, the surname goes into lastname, and the
				// organizational unit id, name and code are copied, each null when the person has
				// no unit.
				if(persToCheck.getCode() == null){
					currentImpactPersonBean.setName(null);
					currentImpactPersonBean.setAgcStatus(!multiple ? ImpactEntitlementStatus.NOT_FOUND:ImpactEntitlementStatus.MULTIPLE);
				}else{
					currentImpactPersonBean.setName(persToCheck.getName());
					currentImpactPersonBean.setLastname(persToCheck.getSurname());
					currentImpactPersonBean.setCode(persToCheck.getCode());
					currentImpactPersonBean.setOrgUnit(persToCheck.getOrganizationalUnit()!=null ? persToCheck.getOrganizationalUnit().getId():null);
					currentImpactPersonBean.setOuName(persToCheck.getOrganizationalUnit()!=null ? persToCheck.getOrganizationalUnit().getName():null);
					currentImpactPersonBean.setOuCode(persToCheck.getOrganizationalUnit()!=null ? persToCheck.getOrganizationalUnit().getCode():null);
				}
			}
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			return listHB;
		}finally {
			agcCmdHome.closeTransaction(false);
		}
		
		return listHB;
	}

	
	/**
	 * Lists the entitlements recorded as removable for one person in one impact, filtering on both
	 * the impact id and the person of impactPerson. A null impactPerson leaves both unset, so only
	 * the bean filters apply. Each row is then checked in AGC like the other find methods.
	 */
	public BeanList<RMImpactRemovableBean> findRemovablesByImpactPerson(RMImpactPersonBean impactPerson, RMImpactRemovableBean bean, 
			Paging paging) throws BackendException {
		if(bean == null)
			bean = new RMImpactRemovableBean();

		CmdHome agcCmdHome = new CmdHome(IdeasApplications.ACCESSGOVERNANCECORE.getName(), logger);		
		String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), getClientInfo().getRealm());		
		RMImpactRemovable findBean = (RMImpactRemovable)converter.AB2HB(bean);
		
		if(impactPerson != null){
			findBean.setImpactId(impactPerson.getImpactId());
			findBean.setPerson(impactPerson.getPerson());
		}
		findBean.addOrder("id", 1); 
		BeanList<RMImpactRemovableBean> listHB = null;

		if(paging != null)
			listHB = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean,paging));
		else
			listHB = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean));
		

		try{
			agcCmdHome.openTransaction(agcDbUser);
			for (RMImpactRemovableBean currentImpactRemovableBean : listHB) {
				currentImpactRemovableBean.setAgcStatus(ImpactEntitlementStatus.FOUND);
				Entitlement entToCheck = new Entitlement();
				entToCheck.setId(currentImpactRemovableBean.getEntitlement());
				boolean multiple = false;
				
				try{	
					entToCheck = (Entitlement) agcCmdHome.checkID(entToCheck, false);
				}catch(Exception e){
					multiple = true;
					currentImpactRemovableBean.setName(null);
				}
				
				if(entToCheck.getName() == null){
					currentImpactRemovableBean.setName(null);
					currentImpactRemovableBean.setType(ImpactEntitlementType.INCONSISTENT.getValue());
					currentImpactRemovableBean.setAgcStatus(!multiple ? ImpactEntitlementStatus.NOT_FOUND:ImpactEntitlementStatus.MULTIPLE);
				}else{
					currentImpactRemovableBean.setName(entToCheck.getName());
					currentImpactRemovableBean.setType(ImpactEntitlementType.NORMAL.getValue());
					currentImpactRemovableBean.setApplicationName(entToCheck.getApplication()!=null ? entToCheck.getApplication().getName():null);
					currentImpactRemovableBean.setEntitlementType(entToCheck.getType().intValue());
				}
				PmConverterImpl pmConverter = new PmConverterImpl();
				EntitlementBean eBean = (EntitlementBean)pmConverter.HB2AB(entToCheck);
				// This overwrites the entitlement type set in the found branch with the one from
				// the converted bean whenever that bean carries a type.
				if(eBean.getType() != null)
					currentImpactRemovableBean.setEntitlementType(eBean.getType().intValue());
				// An unfulfilled entitlement turns the NORMAL type into INCONSISTENT, for found
				// and missing rows alike.
				if(!eBean.isFulFilled())
					currentImpactRemovableBean.setType(ImpactEntitlementType.INCONSISTENT.getValue());

				
			}
		}catch (Exception e) {
			logger.error(e.getMessage(), e);
			return listHB;
		}finally {
			agcCmdHome.closeTransaction(false);
		}

		return listHB;
	}

	/**
	 * Creates a new impact analysis from bean, stores one RMImpactEntitlement row per listed
	 * entitlement, then queues the job that computes the result. A null bean throws
	 * IMPACT_INSERT_BEAN_NULL, and a null entitlement list stores the header alone.
	 */
	public void insertImpactAnalysis(RMImpactBean bean) throws BackendException {

		if (bean == null)
			throw new RMException(RMException.IMPACT_INSERT_BEAN_NULL);
		
		G11NUtils.normalize(bean);
		
		RMImpact impact = new RMImpact();
		if (bean.getRMRole_requestId() != null)
			impact.setRequestId(bean.getRMRole_requestId().longValue());
		impact.setRoleId(bean.getRMRole_id());
		impact.setUserId(bean.getUserId());
		
		// A blank placeholder is stored when the name is null or empty; a non-empty name replaces
		// it.
		impact.setName(" ");
		if(bean.getName()!=null && !"".equals(bean.getName()))
			impact.setName(bean.getName());
		
		// A missing default flag is stored as 0, so new impacts are non-default unless the caller
		// says otherwise.
		Integer defaultFlag = bean.getDefaultFlag()==null?0:bean.getDefaultFlag().intValue();
		impact.setDefaultFlag(defaultFlag);
		impact.setExportStatus(ExportStatus.READY.getValue());
		impact.setState(Status.IN_PROGRESS.getValue());
		impact.setOrgUnit(1l);
		impact.setThreshold(100);
		impact.setStartTime(new Date()); //current date
		// The header is saved first because the id assigned here keys the entitlement rows and is
		// passed to the job.
		impact = (RMImpact) cntSQL.cmdHome.saveORupdate(impact);
		List<RMImpactEntitlementBean> entitlements = bean.getEntitlementList();

		if (entitlements != null) {
			for (RMImpactEntitlementBean entitlement : entitlements) {
				// Each child row's key pairs the new impact id with the entitlement id; the
				// request id, role id and type are copied from bean and the entry.
				IDRMImpactEntitlement idE = new IDRMImpactEntitlement();
				idE.setImpactId(impact.getId());
				idE.setEntitlement(entitlement.getEntitlement());
				RMImpactEntitlement e = new RMImpactEntitlement();
				e.setIdRMImpactEntitlement(idE);
				if (bean.getRMRole_requestId() != null)
					e.setRequestId(bean.getRMRole_requestId().longValue());
				e.setRoleId(bean.getRMRole_id());
				e.setType(entitlement.getType());
				cntSQL.cmdHome.saveORupdate(e);
			}
		}

		// The job uses fixed values; only the ID_IMPACT_ANALYSIS property varies, holding the
		// impact id as text, for example "15" for impact 15.
		JobBean job = new JobBean();
		job.setState(0l);
		job.setRunnable(0l);
		job.setClassName(ConsolidationImpactAnalysis.class.getName());	
		
	    job.setEndTime(GregorianCalendar.getInstance().getTime()); 	
		
		job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
		job.setName("RM_IMPACT_ANALYSIS");
		job.setOperation(new Long(RMJobTypes.IMPACT_ANALYSIS));
		BeanList<PropertyBean> pBean = new BeanList<PropertyBean>();
		PropertyBean id = new PropertyBean();
		id.setName("ID_IMPACT_ANALYSIS");
		id.setValue(Long.valueOf(impact.getId()).toString());
		pBean.add(id);
		// The job is inserted through the JobDirect interface obtained from DirectFactory under
		// job.JobEJB, with this DAO passed as the last argument.
		JobDirect je = (JobDirect)DirectFactory.getDirectInterface("job.JobEJB");
		je.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);
	}
	
	
	/**
	 * Starts the analysis for a role's default impact. The probe holds the request id, role id and
	 * default flag 1 and is resolved with checkID; its state is then set to IN_PROGRESS and saved
	 * before the job is queued with its id. A null bean throws 80201.
	 */
	public void startDefaultImpactAnalysis(RMImpactBean bean) throws BackendException {

		if (bean == null)
			throw new RMException(80201);
		
		G11NUtils.normalize(bean);
		
		RMImpact impact = new RMImpact();
		
		if (bean.getRMRole_requestId() != null)
			impact.setRequestId(bean.getRMRole_requestId().longValue());
		
		impact.setRoleId(bean.getRMRole_id());
		impact.setDefaultFlag(1);
		
		impact = (RMImpact) cntSQL.cmdHome.checkID(impact, true);
		impact.setState(Status.IN_PROGRESS.getValue());
		impact = (RMImpact) cntSQL.cmdHome.saveORupdate(impact);
		

		// Built with the same values as the job in insertImpactAnalysis.
		JobBean job = new JobBean();
		job.setState(0l);
		job.setRunnable(0l);
		job.setClassName(ConsolidationImpactAnalysis.class.getName());
		
	    job.setEndTime(GregorianCalendar.getInstance().getTime()); 	
		
		job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
		job.setName("RM_IMPACT_ANALYSIS");
		job.setOperation(new Long(RMJobTypes.IMPACT_ANALYSIS));
		BeanList<PropertyBean> pBean = new BeanList<PropertyBean>();
		PropertyBean id = new PropertyBean();
		id.setName("ID_IMPACT_ANALYSIS");
		id.setValue(Long.valueOf(impact.getId()).toString());
		pBean.add(id);
		JobDirect je = (JobDirect)DirectFactory.getDirectInterface("job.JobEJB");
		je.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);
	}

	/**
	 * Computes an impact preview for a set of entitlements directly from AGC queries, filling the
	 * entitlement, permission, person and removable lists of a new RMImpactBean. workingRealm
	 * selects the AGC database user. Any exception is logged and rethrown as IMPACT_LIGHT_ERROR.
	 */
	public RMImpactBean checkImpactLight(BeanList<EntitlementBean> bl, EntitlementBean parent, String workingRealm) throws BackendException {
		CmdHome agcCmdHome = new CmdHome(IdeasApplications.ACCESSGOVERNANCECORE.getName(), logger);	
		AOQueries aoQueries = new AOQueries(logger);
		EntitlementDAO entDAO = new EntitlementDAO(logger);
		try {
			String agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), workingRealm);
			agcCmdHome.openTransaction(agcDbUser);
			// The query helper opens its own connection on the same AGC user, and every detail
			// query below runs on it after initEntitlement.
			aoQueries.setConnection(true, agcDbUser, "ConsolidationImpactAnalysisLight", "ConsolidationImpactAnalysisLight", IdeasApplications.ACCESSGOVERNANCECORE.getName());
			entDAO.setDAO(aoQueries);
			RMImpactBean impact = new RMImpactBean();
			Long permissionsCount = 0l;
			BeanList<RMImpactEntitlementBean> entitlementList = new BeanList<RMImpactEntitlementBean>();
			
		    // Impact of a single permission when no entitlement list is given
			if((bl == null || bl.isEmpty()) && parent != null && parent.getId() != null && parent.getType() != null && parent.getType().equals(EntitlementType.PERMISSION.getCode())){
				permissionsCount = aoQueries.initEntitlement(parent.getId()).get(0);
			}else{
				// Each entitlement is copied into the preview list as NORMAL, and initEntitlement
				// is called for it; permissionsCount keeps the first element returned by the last
				// call.
				for (EntitlementBean ent : bl) {
					RMImpactEntitlementBean rmImpactEntitlement = new RMImpactEntitlementBean();
					rmImpactEntitlement.setEntitlement(ent.getId());
					rmImpactEntitlement.setName(ent.getName());
					rmImpactEntitlement.setEntitlementType(ent.getType().intValue());
					rmImpactEntitlement.setType(ImpactEntitlementType.NORMAL.getValue());
					rmImpactEntitlement.setApplicationName(ent.getApplication_name());
					rmImpactEntitlement.setFunctionalityType(ent.getFunctionalityType_id());
					rmImpactEntitlement.setFunctionalityTypeName(ent.getFunctionalityType_name());
					entitlementList.add(rmImpactEntitlement);
					permissionsCount = aoQueries.initEntitlement(ent.getId()).get(0);
				}
			}
			// With a null or zero value, the preview holds the entitlements plus empty permission,
			// person and removable lists; the finally block still runs on this return.
			if(permissionsCount == null || permissionsCount.equals(0l)) {
				impact.setEntitlementList(entitlementList);
				impact.setPermissionList(new BeanList<RMImpactPermissionBean>());
				impact.setPersonList(new BeanList<RMImpactPersonBean>());
				impact.setRemovableList(new BeanList<RMImpactRemovableBean>());
				return impact;
			}
			
			impact.setEntitlementList(entitlementList);
			BeanList<RMImpactPermissionBean> permissionList = new BeanList<RMImpactPermissionBean>();
			// Permission rows are arrays read by position: 1 name, 2 type code, 4 application
			// name, 5 and 6 functionality type id and name, 7 external type. Columns 2, 5 and 7
			// are cast to Long.
			List<Object[]> permissionRows = aoQueries.getTmpJoinPermissionsDetail();
			for (int j = 0; j < permissionRows.size(); j++) {
				Object[] resultSet = permissionRows.get(j);
				RMImpactPermissionBean permission = new RMImpactPermissionBean();
				permission.setName((String) resultSet[1]);
				permission.setApplicationName((String) resultSet[4]);
				permission.setFunctionalityType((Long) resultSet[5]);
				permission.setFunctionalityTypeName((String) resultSet[6]);
				Integer extType = ((Long)resultSet[7]).intValue();
				Long intType = (Long) resultSet[2];
				// a permission with external type 4 is reported as an external role
				Long entitlementType = EntitlementType.PERMISSION.getCode().equals(intType) && extType.intValue() == 4 ? EntitlementType.EXTERNAL_ROLE.getCode(): intType;
				permission.setEntitlementType(entitlementType);
				permissionList.add(permission);
			}
			impact.setPermissionList(permissionList);

			BeanList<RMImpactPersonBean> personList = new BeanList<RMImpactPersonBean>();
			// permissionsCount is passed to the person query. Person rows give the code at 2, name
			// at 3, last name at 4, organizational unit code at 5 and unit name at 6.
			List<Object[]> persons = aoQueries.getPersonDetail(permissionsCount);
			for (int j = 0; j < persons.size(); j++) {
				Object[] resultSet = persons.get(j);
				RMImpactPersonBean p = new RMImpactPersonBean();
				p.setCode((String) resultSet[2]);
				p.setName((String) resultSet[3]);
				p.setLastname((String) resultSet[4]);
				p.setOuCode((String) resultSet[5]);
				p.setOuName((String) resultSet[6]);
				personList.add(p);
			}
			impact.setPersonList(personList);
			
			BeanList<RMImpactRemovableBean> removableList = new BeanList<RMImpactRemovableBean>();
			// Removables are queried for the parent id, or 0 when there is no parent or it has no
			// id. Rows use the permission column layout and the same external-role mapping reduced
			// to int, and each is marked NORMAL.
			List<Object[]> removableRows = aoQueries.getRemovableEntitlementDetail((parent != null && parent.getId() != null) ? parent.getId() : 0l);
			for (int j = 0; j < removableRows.size(); j++) {
				Object[] resultSet = removableRows.get(j);
				RMImpactRemovableBean rem = new RMImpactRemovableBean();
				rem.setName((String) resultSet[1]);
				rem.setType(ImpactEntitlementType.NORMAL.getValue());
				rem.setApplicationName((String) resultSet[4]);
				rem.setFunctionalityType((Long) resultSet[5]);
				rem.setFunctionalityTypeName((String) resultSet[6]);
				Integer extType = ((Long)resultSet[7]).intValue();
				Long intType = (Long) resultSet[2];
				Integer entitlementType = (EntitlementType.PERMISSION.getCode().equals(intType) && extType.intValue() == 4) ? EntitlementType.EXTERNAL_ROLE.getCode().intValue(): intType.intValue();
				rem.setEntitlementType(entitlementType);
				removableList.add(rem);
			}
			impact.setRemovableList(removableList);
			// Commit and close happen only on success; the finally block then still calls
			// rollback(true) and closeTransaction(true).
			aoQueries.commit();
			aoQueries.closeConnection();
			return impact;
		} catch (Exception ex) {
			// The cause is logged and the transaction closed with false before the generic
			// IMPACT_LIGHT_ERROR replaces the exception; the finally block runs after this as
			// well.
			logger.error("", ex);
			agcCmdHome.closeTransaction(false);
			throw new RMException(RMException.IMPACT_LIGHT_ERROR);
		} finally {
			aoQueries.rollback(true);
			agcCmdHome.closeTransaction(true);
		}
	}

	/**
	 * Deletes one impact after loading it by id. A null bean or id throws its own RMException, and
	 * an impact whose default flag is 1 is refused with IMPACT_DELETE_BEAN_DEFAULT, so default
	 * impacts cannot be removed here.
	 */
	public void deleteImpact(RMImpactBean bean) throws BackendException {

		if (bean == null)
			throw new RMException(RMException.IMPACT_DELETE_BEAN_NULL);
		if (bean.getId() == null)
			throw new RMException(RMException.IMPACT_DELETE_KEYS_NULL);
	
		RMImpact impact = new RMImpact();
		impact.setId(bean.getId().longValue());
		impact = (RMImpact) cntSQL.cmdHome.checkID(impact, true);
		
		if(impact.getDefaultFlag()==1)
			throw new RMException(RMException.IMPACT_DELETE_BEAN_DEFAULT);
			
		cntSQL.cmdHome.delete(impact);
	}
	
}
