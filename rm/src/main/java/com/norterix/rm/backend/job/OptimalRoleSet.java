/*
 * Runs a scheduled role-mining job for one stored request: it loads the request and its data,
 * applies user–entitlement flips, runs the optimal role search, and persists the results.
 * setJobProperties must run first to supply the request id. execute then opens the database homes
 * and logger that every other method uses, and calls run. run works in numbered stages: summary
 * counts, roles with their members, entitlements, impacts, org units and applications, then
 * per-entitlement rows, then per-user rows. Writes go to the role-constructor home, and each
 * commit is gated by checkWrite, which stops the job once the request is missing or marked
 * DELETING. Results land in the request's output parameters, a serialized blob and the role and
 * statistics tables.
 */
package com.norterix.rm.backend.job;

import com.norterix.rm.backend.bean.RMRequest;
import com.norterix.rm.backend.bean.RMRequestAssignmentFlip;
import com.norterix.rm.backend.bean.RMRequestEntitlement;
import com.norterix.rm.backend.bean.RMRequestEntitlementOU;
import com.norterix.rm.backend.bean.RMRequestParam;
import com.norterix.rm.backend.bean.RMRequestPerson;
import com.norterix.rm.backend.bean.RMRequestWriteBlob;
import com.norterix.rm.backend.bean.RMRole;
import com.norterix.rm.backend.bean.RMRoleApplication;
import com.norterix.rm.backend.bean.RMRoleAttr;
import com.norterix.rm.backend.bean.RMRoleEntitlement;
import com.norterix.rm.backend.bean.RMRoleOrgUnit;
import com.norterix.rm.backend.bean.RMRolePerson;
import com.norterix.rm.backend.bean.ids.IDRMRequestEntitlementOU;
import com.norterix.rm.backend.bean.ids.IDRMRequestOther;
import com.norterix.rm.backend.bean.ids.IDRMRequestParam;
import com.norterix.rm.backend.bean.ids.IDRMRequestRoleOther;
import com.norterix.rm.backend.bean.ids.IDRMRoleAttr;
import com.norterix.rm.backend.bean.impact.RMImpact;
import com.norterix.rm.backend.bean.impact.RMImpactEntitlement;
import com.norterix.rm.backend.bean.impact.ids.IDRMImpactEntitlement;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.norterix.rm.backend.dao.LoadDataDAO;
import com.norterix.rm.common.bean.mapbean.ApplicationMapBean;
import com.norterix.rm.common.bean.mapbean.OrgUnitMapBean;
import com.norterix.rm.common.bean.mapbean.PermissionMapBean;
import com.norterix.rm.common.bean.mapbean.UserMapBean;
import com.norterix.rm.common.enums.ExportStatus;
import com.norterix.rm.common.enums.ImpactEntitlementType;
import com.norterix.rm.common.enums.ReportStatus;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.set.collection.CollectionMap;
import com.norterix.set.extras.IndexedExtraSet;
import com.norterix.set.extras.PairExtraSet;
import com.norterix.set.extras.interfaces.ExtraSet;
import com.norterix.set.pair.Pair;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.rm.algorithms.clustering.Cluster;
import com.engiweb.rm.algorithms.clustering.SimpleCluster;
import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.premining.Exceptions;
import com.engiweb.rm.algorithms.rolemining.Role;
import com.engiweb.rm.algorithms.rolemining.RoleSet;
import com.engiweb.rm.algorithms.visualmining.Matrix;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Scheduler job whose state lives in instance fields: the request id from setJobProperties, the
 * homes, database users and logger from execute, and the request bean loaded and refreshed in run
 * and setState.
 */
public class OptimalRoleSet extends ASchedulerInt {
	public static final String COPYRIGHT =
	"Licensed Materials - Property of ExampleSoft\n" +
    "5725-T18\n" +
    "(C)Copyright ExampleSoft 2014-2016.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with ExampleSoft.\n\n";
	
	/**
	 * Number of rows (roles, entitlements or users) written between intermediate commits. With 250
	 * roles, the role loop commits after roles 100 and 200, and the final commit after the loop
	 * covers the last 50.
	 */
	private final int BLOCCO = 100;
	/**
	 * Weight parameters are parsed with Italian conventions, where the comma is the decimal
	 * separator, so a stored value of "0,25" gives 0.25.
	 */
	private final NumberFormat nf = NumberFormat.getInstance(Locale.ITALY);
		
	@Override
	public void interrupt() {
		// Only sets the stop flag inherited from the scheduler base class.
		this.stop = true;		
	}
	
	/**
	 * This job exposes no result stream; its output is written to the database.
	 */
	@Override
	public InputStream getResult() {		
		return null;
	}
	
	/**
	 * No initial work properties are declared for this job.
	 */
	@Override
	public List<WorkPropBean> getInitPropertyList() {		
		return null;
	}
	
	/**
	 * Set to true whenever setJobProperties is called.
	 */
	boolean isPolling = false;
	public static final String ID_OPTIMAL_ROLE_SET = "ID_OPTIMAL_ROLE_SET";
	/**
	 * Primary key of the request row being processed. It stays null until setJobProperties finds
	 * ID_OPTIMAL_ROLE_SET. run, createBlob, writeParam and checkWrite all call intValue or setId
	 * with it, so it must be set before execute.
	 */
	private Long idOptimalRoleSet;
	
	/**
	 * Scans every property. If the id property appears more than once, the last value wins. A
	 * non-numeric value makes Long.valueOf throw NumberFormatException.
	 */
	@Override
	public void setJobProperties(List<JobProperty> jobProperties) {		
		this.isPolling = true;
		
		for (JobProperty jP : jobProperties) {
			if (OptimalRoleSet.ID_OPTIMAL_ROLE_SET.equals(jP.getName())) {
				this.idOptimalRoleSet = Long.valueOf(jP.getValue());				
			}			
		}
	}
	
	/**
	 * Resolves the database user for each of the two applications from the realm in the work
	 * properties, then builds a logger and one CmdHome per application before calling run on the
	 * same thread. run catches its own exceptions, so this method always returns false and
	 * normally throws nothing from the mining stages.
	 */
	@Override
	public boolean execute(Properties workProperties, StopProcess stopProcess) throws Exception {
		this.workingRealm = workProperties.getProperty(JobKey.REALM.getValue());
		
		this.aaDbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), this.workingRealm);
		this.loggerAA =  Log.getLog(this.aaDbUser, IdeasApplications.ROLECONSTRUCTOR);
		this.agcDbUser = Global.getDBUser(IdeasApplications.ACCESSGOVERNANCECORE.getName(), this.workingRealm);			
		
		this.aaCmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), this.loggerAA);
		this.agcCmdHome = new CmdHome(IdeasApplications.ACCESSGOVERNANCECORE.getName(), this.loggerAA);		
		
		this.loggerAA.debug("********************************************START ROLE MINING!**********************************************************");
		long start = System.currentTimeMillis();
		long freemem = Runtime.getRuntime().freeMemory();
		run();		
		this.loggerAA.debug("Role Mining ms: "+(System.currentTimeMillis() - start));
		// The free-memory delta can come out negative if garbage collection runs during the job.
		// Both figures are converted from bytes to megabytes by dividing by 1024*1024.
		this.loggerAA.debug("\tRole Mining delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
		this.loggerAA.debug("\tRole Mining memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
		this.loggerAA.debug("********************************************END ROLE MINING!**********************************************************");
		
		return false;
	}
	
	private	String workingRealm;
	private CmdHome aaCmdHome;
	private String aaDbUser;   
    private CmdHome agcCmdHome;
	private String agcDbUser;
	/**
	 * Request entity loaded in run. setState replaces it with the instance returned by
	 * saveORupdate.
	 */
	private RMRequest req;
	private ILogger loggerAA;
	
	/**
	 * Opens one transaction on each home. Every result row is saved through the role-constructor
	 * home; the other transaction is only opened here and closed in finally. After a failed
	 * checkWrite, the stages return early without setting COMPLETE, but finally still closes both
	 * transactions.
	 */
	@Override
	public void run() {					
		try {				
			this.aaCmdHome.openTransaction(this.aaDbUser);
			this.agcCmdHome.openTransaction(this.agcDbUser);	
			
			this.req = new RMRequest();
			this.req.setId(this.idOptimalRoleSet);		
			// Reloads the persisted request so that its parameter set, flip set, type and user id
			// are available to the later stages.
			this.req = (RMRequest) this.aaCmdHome.checkID(this.req, true);
						
			// The loader gets its own connection, closed right after loadAll. loadAll may return
			// null, which is handled by the writeNull branch below.
			LoadDataDAO ldDAO = new LoadDataDAO(this.loggerAA);
			ldDAO.setConnection(true, this.aaDbUser, IdeasApplications.ROLECONSTRUCTOR.getName(), "", IdeasApplications.ROLECONSTRUCTOR.getName());
			InputData data = ldDAO.loadAll(this.req);
			ldDAO.closeConnection();
			
			// DEFAULT VALUES
			int minUserCount = 0;
			// Each threshold and weight keeps its zero default when the request has no parameter
			// with the matching name.
			int minProfileCount = 0;
			int maxRoles = 0;
			double weightPerson = 0.0;
			double weightProfile = 0.0;
			double weightCoverage = 0.0;
			double weightSpread = 0.0;
			double weightApplication = 0.0;
			// Ten user-attribute weights. The entitlement array has eleven slots: 0–9 come from
			// Parameters.profileMW and slot 10 from OPT_660_IT_CNT_MW. Slot 10 is the same index
			// read by getPermAttrsCount(10) and cleared by the 11-step loop, both below.
			double[] weightPersonAttr = new double[10];
			double[] weightProfileAttr = new double[11];
			
			Set<RMRequestParam> params = this.req.getRequestParamSet();
			for (RMRequestParam param : params) {
				if ("OPT_000_MIN_NUM_USERS".equals(param.getName())) {
					// Counts are parsed as plain integers with new Integer, unlike the weights, so
					// a value such as "2,0" throws NumberFormatException and sends run to its
					// ERROR path.
					minUserCount = (new Integer(param.getValue())).intValue();
				} else if ("OPT_100_MIN_NUM_PROFILES".equals(param.getName())) {
					minProfileCount = (new Integer(param.getValue())).intValue();
				} else if ("OPT_300_ROL_USR_MW".equals(param.getName())) {
					weightPerson = this.nf.parse(param.getValue()).doubleValue();
				} else if ("OPT_400_ROL_PRO_MW".equals(param.getName())) {
					weightProfile = this.nf.parse(param.getValue()).doubleValue();
				} else if ("OPT_500_USR_PRO_MW".equals(param.getName())) {
					weightCoverage = this.nf.parse(param.getValue()).doubleValue();
				} else if ("OPT_600_OU_SPR_MW".equals(param.getName())) {
					weightSpread = this.nf.parse(param.getValue()).doubleValue();
				} else if ("OPT_650_APPL_CNT_MW".equals(param.getName())) {
					weightApplication =  this.nf.parse(param.getValue()).doubleValue();
				} else if ("OPT_660_IT_CNT_MW".equals(param.getName())) {
					weightProfileAttr[10] = this.nf.parse(param.getValue()).doubleValue();
				} else {
					for (int i = 0; i < 10; i++)
						if (Parameters.personMW[i].equals(param.getName()))
							weightPersonAttr[i] = this.nf.parse(param.getValue()).doubleValue();
					
					for (int i = 0; i < 10; i++)
						if (Parameters.profileMW[i].equals(param.getName()))
							weightProfileAttr[i] = this.nf.parse(param.getValue()).doubleValue();
				}
			}
			
			// The role cap is fixed here and is not read from the request parameters.
			maxRoles = 1000;
			
			this.loggerAA.debug(req.getName());
			this.loggerAA.debug("minUserCount: "+minUserCount);
			this.loggerAA.debug("minProfileCount: "+minProfileCount);
			this.loggerAA.debug("maxRoles: "+maxRoles);
			this.loggerAA.debug("weightPerson: "+weightPerson);
			this.loggerAA.debug("weightProfile: "+weightProfile);
			this.loggerAA.debug("weightCoverage: "+weightCoverage);
			this.loggerAA.debug("weightSpread: "+weightSpread);
			this.loggerAA.debug("weightApplication: "+weightApplication);
			for (int i = 0; i < weightPersonAttr.length; i++)
				this.loggerAA.debug("weightUserAttr"+i+": "+weightPersonAttr[i]);
			for (int i = 0; i < weightProfileAttr.length; i++)
				this.loggerAA.debug("weightEntAttr"+i+": "+weightProfileAttr[i]);
			
			// The same comparator ranks roles inside optimalRoles and sorts them before ids are
			// given out, so role_1 is the first role in comparator order.
			Role.RoleWeightComparator comp = new Role.RoleWeightComparator(weightPerson, weightProfile, weightCoverage, weightSpread, weightPersonAttr, weightProfileAttr, weightApplication);						
						
			// With no input data, writeNull stores zero counts and commits, and the request is
			// then marked COMPLETE without running the algorithm.
			if (data == null) {
				writeNull(comp);
				
				this.setState(Status.COMPLETE.getValue());
				
				if (this.checkWrite())
					this.aaCmdHome.commit();
			}
		
			else {
				
				// 1 CALL OP
				
				PairExtraSet<User, Permission> flipped = null;
				
				// Each flip is a user–entitlement pair to toggle. The symmetric difference below
				// adds pairs that are absent and removes pairs that are present. With assignments
				// {(u1,p1)} and flips {(u1,p1),(u2,p2)}, the result is {(u2,p2)}.
				Set<RMRequestAssignmentFlip> assignmentFlippedSet = this.req.getAssignmentFlipSet();
				// When the request has no flips, flipped stays null and is passed as such to
				// symmetricDifference.
				if(assignmentFlippedSet != null && !assignmentFlippedSet.isEmpty()) {		        
			        List<Pair<User,Permission>> flippedSet = new ArrayList<Pair<User,Permission>>();					
					Iterator<RMRequestAssignmentFlip> iter = assignmentFlippedSet.iterator();					
					while (iter.hasNext()) {
						RMRequestAssignmentFlip a = iter.next();
				        Pair<User,Permission> as = new Pair<User,Permission>(new UserMapBean(a.getPersonId().intValue()), new PermissionMapBean(a.getEntitlementId().intValue()));
				        flippedSet.add(as);
					}
					flipped = new PairExtraSet<User,Permission>(flippedSet, true);
			    } 
				
				// Only allData receives the flipped assignment set at the next line, so data keeps
				// the loaded assignments that createBlob reads.
				InputData allData = data.clone();
				
				allData.setAssignments(data.getAssignments().symmetricDifference(flipped));	
				
				// Runs before the algorithm and is given both sets: the original data for the
				// blob's assignment entries and the flipped set for sorting and exception
				// analysis. The returned map supplies the user and entitlement orderings read in
				// stages 4 and 5.
				HashMap<Integer, Object> blob_hash = this.createBlob(data, allData.getAssignments());						
				
				// 2 CALL OP
				long start = System.currentTimeMillis();
				long freemem = Runtime.getRuntime().freeMemory();
				// Searches for at most maxRoles roles over the flipped assignments, using the two
				// minimum counts as thresholds. An empty result is treated like missing data.
				RoleSet roles = RoleSet.optimalRoles(allData, comp, minUserCount, minProfileCount, maxRoles);
				this.loggerAA.debug("Optimal RoleSet ms: "+(System.currentTimeMillis() - start));
				this.loggerAA.debug("\tOptimal RoleSet delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
				this.loggerAA.debug("\tOptimal RoleSet memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
				if (roles.isEmpty()) {
					writeNull(comp);
					
					this.setState(Status.COMPLETE.getValue());
					
					if (this.checkWrite())
						this.aaCmdHome.commit();
				}
				
				else {
					start = System.currentTimeMillis();
					freemem = Runtime.getRuntime().freeMemory();
					
					// Summary counts are stored as output parameters of type algorithmOut. sizeOf
					// maps a null collection to zero.
					this.writeParam(Parameters.algorithmOut, "OUT_000_CNT_ROL", sizeOf(roles)+"");
				
					this.writeParam(Parameters.algorithmOut, "OUT_200_USR_INV", sizeOf(roles.getInvolvedUsers())+"");
					this.writeParam(Parameters.algorithmOut, "OUT_300_USR_COV", sizeOf(roles.getCoveredUsers())+"");
			        
			        this.writeParam(Parameters.algorithmOut, "OUT_500_PRO_INV", sizeOf(roles.getInvolvedPerms())+"");
			        this.writeParam(Parameters.algorithmOut, "OUT_600_PRO_COV", sizeOf(roles.getCoveredPerms())+"");
			        
			    	this.writeParam(Parameters.algorithmOut, "OUT_730_TOT", sizeOf(allData.getAssignments())+"");
			        this.writeParam(Parameters.algorithmOut, "OUT_710_ROL_REL", roles.getRoleToUserAssignmentCount()+"");  
			        this.writeParam(Parameters.algorithmOut, "OUT_740_COV", sizeOf(roles.getCoveredAssignments())+"");  

			        int diff = allData.getAssignments().size();
			        diff = diff - allData.getAssignments().size();

			        this.writeParam(Parameters.algorithmOut, "OUT_741_OUT", (sizeOf(roles.getOutOfRoleAssignments())+diff)+"");
			        // Redundancy reduction is the number of covered assignments minus the number
			        // of role-to-user assignments. For example, 500 covered pairs served by 120
			        // role–user links gives 380.
			        this.writeParam(Parameters.algorithmOut, "OUT_745_REL_RED", (sizeOf(roles.getCoveredAssignments()) - roles.getRoleToUserAssignmentCount())+"");			    				
			        
			        // If the request has become DELETING, no role rows are written and the request
			        // is not marked COMPLETE.
			        if (this.checkWrite()) {		        
				        this.aaCmdHome.commit();
				        
				        // Captured here because roles is released below, and stage 3 still needs
				        // the covered pairs.
				        Set<Pair<User, Permission>> coveredAssignments = roles.getCoveredAssignments();
				        
				        this.loggerAA.debug("Write Params ms: "+(System.currentTimeMillis() - start));
						this.loggerAA.debug("\tWrite Params delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
						this.loggerAA.debug("\tWrite Params memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
						
						start = System.currentTimeMillis();
						freemem = Runtime.getRuntime().freeMemory();
						int 			contaRighe   = 0;
						int 			roleId       = 0;
						
						// Sized so that the map does not rehash under the default 0.75 load
						// factor. For 300 roles the initial capacity is (int)(300/0.75)+1 = 401.
						Map<Role,Integer> roleToId = new HashMap<Role,Integer>( (int) (roles.size()/0.75f) +1);
						List<Role> sortedRoles = new ArrayList<Role>(roles);
						Collections.sort(sortedRoles, comp);
						
						// Ids start at 1 and follow the sorted order. roleToId keeps them for the
						// impact rows and the hierarchy pass, which look roles up by identity.
						for(Role role: sortedRoles){					
							roleId++;
							roleToId.put(role, roleId);
						
							IDRMRequestOther rId = new IDRMRequestOther();				
					        rId.setOtherId(roleId);
					        rId.setRequestId(idOptimalRoleSet.intValue());
							RMRole r = new RMRole();
							r.setIdRole(rId);
							r.setName("role_"+roleId);
								
							// Role rows store users as the transaction count and entitlements as
							// the item count, alongside the support, org-unit and application
							// statistics computed by Role.
							r.setPersonCnt(role.transactionCount()); // TOT
							r.setPersonSupport(role.getUserSupport());
							
							r.setOrgUnitCnt(role.getOrgUnitCount());
							r.setOrgUnitSupport(role.getOrgUnitSupport());
														
							r.setOrgUnitSpread(role.getSpread());
							r.setOrgUnitMinFarness(role.getMinFarness());
							r.setOrgUnitAvgFarness(role.getAvgFarness());
							r.setOrgUnitAvgCoverage(role.getAvgCoverage());
							r.setOrgUnitMaxCoverage(role.getMaxCoverage());
		
							r.setEntitlementCnt(role.itemCount()); // TOT
							r.setEntitlementSupport(role.getPermSupport());
							
							r.setApplicationCnt(role.getApplicationCount());
							r.setApplicationSupport(role.getApplicationSupport());
							
							r.setEntitlementTypeCnt(role.getPermAttrsCount(10));
													
							r.setExportStatus(ExportStatus.READY.getValue());
							r.setReportStatus(ReportStatus.READY.getValue());
							r.setType(0);
							r.setValidationStatus(0);
							
							this.aaCmdHome.saveORupdate(r);
						        
							// Writes one attribute row per user-attribute index, from
							// personAttr0Cnt to personAttr9Cnt, for every role, even when the
							// count is zero.
							for(int k=0;k<10;k++){	
								IDRMRoleAttr idRA=new IDRMRoleAttr();
								idRA.setRequestId(idOptimalRoleSet.intValue());
								idRA.setRoleId(roleId);
								idRA.setName("personAttr"+k+"Cnt");		        				
		
								RMRoleAttr roleAttr=new RMRoleAttr();
								roleAttr.setIdRoleAttr(idRA);
								roleAttr.setValue(role.getUserAttrsCount(k)+"");
								this.aaCmdHome.saveORupdate(roleAttr);				
							}
						
							// Only entitlement-attribute indexes 0–9 become attribute rows; the
							// eleventh slot is stored in the role's entitlement-type count above.
							for(int k=0;k<10;k++){	
								IDRMRoleAttr idRA=new IDRMRoleAttr();
								idRA.setRequestId(idOptimalRoleSet.intValue());
								idRA.setRoleId(roleId);					
								idRA.setName("entitlementAttr"+k+"Cnt");		        				
		
								RMRoleAttr roleAttr=new RMRoleAttr();
								roleAttr.setIdRoleAttr(idRA);
								roleAttr.setValue(role.getPermAttrsCount(k)+"");
								this.aaCmdHome.saveORupdate(roleAttr);
							}
							
							// Each member becomes a role–person row keyed by request, role and
							// user id. The cast requires the loader to supply UserMapBean users.
							if(role.transactionCount() > 0){
								Iterator<User> iterator = role.transactions().iterator();				
								while (iterator.hasNext()){
									User u = iterator.next();
									IDRMRequestRoleOther pbId = new IDRMRequestRoleOther();
				                    pbId.setRoleId(roleId);
				                    pbId.setRequestId(idOptimalRoleSet.intValue());
				                    pbId.setOtherId(((UserMapBean) u).getId());
				                    RMRolePerson pb = new RMRolePerson();
				                    pb.setIdRolePerson(pbId);		                    
				                    this.aaCmdHome.saveORupdate(pb);	
								}
							}
											
							// For each entitlement, writes the role–entitlement link and reloads
							// the uploaded entitlement by id. The reload collects the idAgc values
							// needed for the impact entitlements that follow. Roles without
							// entitlements get no impact.
							if(role.itemCount() > 0) {
								BeanList<RMEntitlement> beanList = new BeanList<RMEntitlement>();
								Iterator<Permission> iterator = role.items().iterator();
								
								while(iterator.hasNext()){
									Permission p = iterator.next();
			                        IDRMRequestRoleOther pbId = new IDRMRequestRoleOther();
			                        pbId.setRoleId(roleId);
			                        pbId.setRequestId(idOptimalRoleSet.intValue());
			                        pbId.setOtherId(((PermissionMapBean)p).getId());
			                        RMRoleEntitlement pb = new RMRoleEntitlement();
			                        pb.setIdRoleEntitlement(pbId);
			                        this.aaCmdHome.saveORupdate(pb);
			                        
			                        RMEntitlement rme= new RMEntitlement();
			                        rme.setId(((PermissionMapBean)p).getId());
									beanList.add((RMEntitlement) this.aaCmdHome.checkID(rme, true));
								}
								
								// The role's rows written so far are committed before the impact
								// is created. A DELETING request stops the whole job at this
								// point, leaving the rest of this role unwritten.
								if(this.checkWrite()==false)
									return;
								
								this.loggerAA.debug("commit PRE impact: "+contaRighe);
								this.aaCmdHome.commit();
								
								// Each role gets one default impact in state DEFAULT_TO_START,
								// with org unit 1 and threshold 100. saveORupdate returns the
								// persisted impact, whose id keys the entitlement rows below.
								RMImpact impact=new RMImpact();
								impact.setRequestId(this.idOptimalRoleSet);
								impact.setRoleId(roleToId.get(role).longValue());
								impact.setUserId(this.req.getUserId());
								impact.setName(" ");
								impact.setState(Status.DEFAULT_TO_START.getValue());								
								impact.setOrgUnit(1L);
								impact.setDefaultFlag(1);
								impact.setThreshold(100);
								impact.setStartTime(new Date());
								impact.setExportStatus(ExportStatus.READY.getValue());
								impact=(RMImpact) this.aaCmdHome.saveORupdate(impact);
								
								if(this.checkWrite()==false)
									return;
								
								this.loggerAA.debug("commit POST impact: "+contaRighe);
								this.aaCmdHome.commit();
								
								// Adds one NORMAL impact-entitlement per role entitlement, keyed
								// by the impact id and the entitlement's idAgc value.
								for (Object o1 : beanList){
									RMEntitlement perm = (RMEntitlement) o1;
									IDRMImpactEntitlement idE =  new IDRMImpactEntitlement();
									idE.setImpactId(impact.getId());
									idE.setEntitlement(perm.getIdAgc());
									RMImpactEntitlement e = new RMImpactEntitlement();
									e.setIdRMImpactEntitlement(idE);
									e.setRequestId(this.idOptimalRoleSet);
									e.setRoleId(roleToId.get(role).longValue());
									e.setType(ImpactEntitlementType.NORMAL.getValue());
									this.aaCmdHome.saveORupdate(e);
								}
								
								if(this.checkWrite()==false)
									return;
								
								this.loggerAA.debug("commit POST impact Entitlements: "+contaRighe);
								this.aaCmdHome.commit();

							}

							// Each org unit the role reaches gets a row with its user count,
							// coverage and farness, as computed by Role.RoleOrgUnit.
							if (role.getOrgUnits().isEmpty() == false) {
								for (Role.RoleOrgUnit o1: role.getOrgUnits()) {
									IDRMRequestRoleOther pbId = new IDRMRequestRoleOther();
									pbId.setRoleId(roleId);
									pbId.setRequestId(idOptimalRoleSet.intValue());
									pbId.setOtherId(((OrgUnitMapBean)o1.getOrgUnit()).getId());
									RMRoleOrgUnit pb = new RMRoleOrgUnit();
									pb.setIdRoleOrgUnit(pbId);
									pb.setPersonCnt(o1.getUserCount());
									pb.setCoverage(o1.getCoverage());
									pb.setFarness(o1.getFarness());
									this.aaCmdHome.saveORupdate(pb);									
								}
							}

							if (role.getApplications().isEmpty() == false) {
								for (Role.RoleApplication o1: role.getApplications()) {
									IDRMRequestRoleOther pbId = new IDRMRequestRoleOther();
									pbId.setRoleId(roleId);
									pbId.setRequestId(idOptimalRoleSet.intValue());
									pbId.setOtherId(((ApplicationMapBean)o1.getApplication()).getId());
									RMRoleApplication pb = new RMRoleApplication();
									pb.setIdRoleApplication(pbId);
									this.aaCmdHome.saveORupdate(pb);
								}
							}
							
							// Counts roles, not rows. A role with many members and entitlements
							// still adds one to the batch counter.
							contaRighe++;
							if(contaRighe % BLOCCO == 0){

								if(this.checkWrite()==false)
									return;
								
								this.loggerAA.debug("commit roles: "+contaRighe);
								this.aaCmdHome.commit();
				                
							}
						}
						
						if(this.checkWrite()==false)
							return;
						
						this.loggerAA.debug("final commit roles: "+contaRighe);
						this.aaCmdHome.commit();
						
						this.loggerAA.debug("Roles ms: "+(System.currentTimeMillis() - start));
						this.loggerAA.debug("\tRoles delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
						this.loggerAA.debug("\tRoles memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
						
						start = System.currentTimeMillis();
						freemem = Runtime.getRuntime().freeMemory();
						
						// The hierarchy pass runs only after every role has an id, because each
						// junior's id is looked up in roleToId.
						for (Role role : roles){
							roleId = roleToId.get(role);
	
							List<Role.RoleJunior> juniors = role.getJuniors();
			            
							if (juniors!=null && juniors.isEmpty()==false) {
								for (Role.RoleJunior j: juniors){
									IDRMRequestRoleOther pbId = new IDRMRequestRoleOther();
				                    pbId.setRoleId(roleId);
				                    pbId.setRequestId(idOptimalRoleSet.intValue());
				                    pbId.setOtherId(roleToId.get(j.getJunior()));
								}
							}		        
						}
						
						if(this.checkWrite()==false)
							return;
						
						this.loggerAA.debug("final commit hir: "+contaRighe);
						this.aaCmdHome.commit();
						
						this.loggerAA.debug("Hier ms: "+(System.currentTimeMillis() - start));
						this.loggerAA.debug("\tHIer delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
						this.loggerAA.debug("\tHier memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
						
						// The role objects are no longer referenced here, so they can be reclaimed
						// before the per-entitlement and per-user stages. coveredAssignments was
						// saved earlier for stage 3.
						roleToId = null;
						sortedRoles = null;
						roles = null;
						
						// 3 CALL OP
						
						start = System.currentTimeMillis();
						freemem = Runtime.getRuntime().freeMemory();
						
						// Builds both inverse indexes of the flipped assignments in one pass. For
						// pairs (u1,p1), (u1,p2) and (u2,p1), usersOf gives p1→{u1,u2} and
						// p2→{u1}, and profilesOf gives u1→{p1,p2} and u2→{p1}.
						CollectionMap<User, Permission, IndexedExtraSet<Permission>> profilesOf = CollectionMap.<User, Permission, IndexedExtraSet<Permission>> newCollectionMap(new IndexedExtraSet<Permission>(allData.getAssignments().allItems(), true));
						CollectionMap<Permission, User, IndexedExtraSet<User>> usersOf = CollectionMap.<Permission, User, IndexedExtraSet<User>> newCollectionMap(new IndexedExtraSet<User>(allData.getAssignments().allTransactions(), true));
							
						Iterator<Pair<User, Permission>> iterator = allData.getAssignments().iterator();
						while(iterator.hasNext()){
							Pair<User, Permission> p = iterator.next();						
							usersOf.putItem(p.item, p.transaction);												
							profilesOf.putItem(p.transaction, p.item);
						}			
						
						// These four maps cover only role-covered pairs. Per entitlement they
						// count covered users and collect their org units; per user they count
						// covered entitlements and collect their applications.
						Map<User, Integer> coveredProfilesOf = new HashMap<User, Integer>();
						CollectionMap<User, Application, Set<Application>> coveredApplicationsOf = CollectionMap.<User, Application, Set<Application>> newCollectionMap(new IndexedExtraSet<Application>(allData.getApplications(), true));
						Map<Permission, Integer> coveredUsersOf = new HashMap<Permission, Integer>();				
						CollectionMap<Permission, OrgUnit, Set<OrgUnit>> coveredOrgUnitsOf = CollectionMap.<Permission, OrgUnit, Set<OrgUnit>> newCollectionMap(new IndexedExtraSet<OrgUnit>(allData.getOrgUnits(), true));
						
						// Example: covered pairs (u1,p1) and (u2,p1), with both users in org unit
						// A, give coveredUsersOf p1=2 and coveredOrgUnitsOf p1={A}, and each
						// user's covered-entitlement count is 1.
						for(Pair<User, Permission> p : coveredAssignments){
							Integer c = coveredUsersOf.get(p.item);
							if(c == null)
								c = 1;
							else
								c++;	
							c = coveredUsersOf.put(p.item, c);
							
							// Each user maps to a single org unit through getUserToOrgUnit, and
							// each entitlement to a single application through
							// getPermToApplication.
							coveredOrgUnitsOf.putItem(p.item, allData.getUserToOrgUnit().get(p.transaction));
							
							c = coveredProfilesOf.get(p.transaction); 
							if(c == null)
								c = 1;
							else
								c++;
							c = coveredProfilesOf.put(p.transaction, c);
							
							coveredApplicationsOf.putItem(p.transaction, allData.getPermToApplication().get(p.item));
						}
						this.loggerAA.debug("itemsOf & transactionsOf RoleSet ms: "+(System.currentTimeMillis() - start));
						this.loggerAA.debug("\titemsOf & transactionsOf delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
						this.loggerAA.debug("\titemsOf & transactionsOf memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
						
						// 4 CALL OP
						
						start = System.currentTimeMillis();
						freemem = Runtime.getRuntime().freeMemory();
						
						// Builds one cluster per entitlement, pairing the users who hold it with a
						// one-element item set. Wrapping them in a RoleSet lets the entitlement
						// reuse Role's support and org-unit statistics.
						List<Cluster<User, Permission>> profileRoles = new ArrayList<Cluster<User, Permission>>(allData.getAssignments().allItems().size());
						for (Map.Entry<Permission, IndexedExtraSet<User>> e : usersOf.entrySet()) {
							ExtraSet<Permission> single = allData.getAssignments().allItems().<Permission> convert(new Object[]{ e.getKey() });				
							profileRoles.add(new SimpleCluster<User, Permission>(e.getValue(), single));	
						}			
						usersOf = null;
						this.loggerAA.debug("Profiles (raw) ms: "+(System.currentTimeMillis() - start));
						this.loggerAA.debug("\tProfiles (raw) delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
						this.loggerAA.debug("\tProfiles (raw) memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
		
						start = System.currentTimeMillis();
						freemem = Runtime.getRuntime().freeMemory();
						
						RoleSet profileSet = new RoleSet(allData, profileRoles, false, false);		
						profileRoles = null;
						
						contaRighe = 0;
						
						HashMap<Permission, Integer> mapOrderingProfiles = new HashMap<Permission, Integer>();
			        	// Uses the entitlement order computed by createBlob. That order is absent
			        	// when the blob skipped sorting at 2,000,000 or more assignments, and then
			        	// the data's own item order is used. Positions are numbered from 1.
			        	List<Permission> blob_profiles = (List<Permission>) blob_hash.get(Parameters.BLOB_PROFILES);
			        	if(blob_profiles == null)
			        		blob_profiles = new ArrayList<Permission>(allData.getAssignments().allItems());
			        	
			        	for (Permission p : blob_profiles) { 
							contaRighe++;	
							mapOrderingProfiles.put(p, contaRighe);
			        	}
			        	contaRighe = 0;
						
						for(Role prof: profileSet){
							
							// Each profile role was built from one entitlement, so last() returns
							// that entitlement.
							Permission permission = prof.items().last();
							
							Long entitlementId = new Long (((PermissionMapBean)permission).getId());
						
							IDRMRequestOther pbId = new IDRMRequestOther();
							pbId.setRequestId(idOptimalRoleSet.intValue());
							pbId.setOtherId(entitlementId.intValue());	
							RMRequestEntitlement pb = new RMRequestEntitlement();
							pb.setIdRequestEntitlement(pbId);
							pb.setPersonCnt(prof.transactionCount());
							pb.setPersonSupport(prof.getUserSupport());
							// An entitlement that no role covers has no entry in the covered maps,
							// so its in-role user and org-unit counts are stored as 0.
							Integer users = coveredUsersOf.get(permission);
							pb.setInRolePersonCnt(users == null ? 0: users);
							pb.setOrgUnitCnt(prof.getOrgUnitCount());
							pb.setOrgUnitSupport(prof.getOrgUnitSupport());
							Set<OrgUnit> ous = coveredOrgUnitsOf.get(permission);
							pb.setInRoleOrgUnitCnt(ous == null ? 0: ous.size());
							pb.setOrgUnitSpread(prof.getSpread());
							pb.setOrgUnitMinFarness(prof.getMinFarness());
							pb.setOrgUnitAvgFarness(prof.getAvgFarness());
							pb.setOrgUnitAvgCoverage(prof.getAvgCoverage());
							pb.setOrgUnitMaxCoverage(prof.getMaxCoverage());
							this.aaCmdHome.saveORupdate(pb);
							
							// Both branches add one to the counter per entitlement, so the batch
							// commit falls every 100 entitlements whether or not any org-unit rows
							// were written.
							if (prof.getOrgUnits().isEmpty() == false) {
								for (Role.RoleOrgUnit o : prof.getOrgUnits()) {
									IDRMRequestEntitlementOU pId = new IDRMRequestEntitlementOU();
									pId.setEntitlementId(entitlementId.intValue());						
									pId.setRequestId(idOptimalRoleSet.intValue());						
									pId.setOrgUnitId(((OrgUnitMapBean)o.getOrgUnit()).getId());     
									RMRequestEntitlementOU pOU = new RMRequestEntitlementOU();
									pOU.setIdEntitlementOrgUnit(pId);
									pOU.setPersonCnt(o == null ? null : o.getUserCount());
									pOU.setCoverage(o == null ? null : o.getCoverage());
									pOU.setFarness(o == null ? null : o.getFarness());
									this.aaCmdHome.saveORupdate(pOU);
								}				
								
								contaRighe++;
								if(contaRighe % BLOCCO == 0){
	
									if(this.checkWrite()==false)
										return;
					                
									this.loggerAA.debug("commit profiles: "+contaRighe);
									this.aaCmdHome.commit();
					                							
								}
							}
							else
							{
								contaRighe++;
								if(contaRighe % BLOCCO == 0){
	
									if(this.checkWrite()==false)
										return;
					                
									this.loggerAA.debug("commit profiles: "+contaRighe);
									this.aaCmdHome.commit();
					                						
								}
							}
						}
						
						if(this.checkWrite()==false)
							return;
						
						this.loggerAA.debug("final commit profiles: "+contaRighe);
						this.aaCmdHome.commit();
						
						this.loggerAA.debug("Profiles: ms"+(System.currentTimeMillis() - start));			
						this.loggerAA.debug("\tProfiles delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
						this.loggerAA.debug("\tProfiles memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
						
						// The analysed-entitlement count is written only after all per-entitlement
						// rows, and is committed separately.
						this.writeParam(Parameters.algorithmOut, "OUT_400_PRO_ANA", sizeOf(profileSet)+"");
						
						if(this.checkWrite()==false)
							return;
						
						this.aaCmdHome.commit();
						
						mapOrderingProfiles = null;
						coveredUsersOf = null;
						coveredOrgUnitsOf = null;
										
						profileSet = null;
						
						// 5 CALL OP
						
						start = System.currentTimeMillis();
						freemem = Runtime.getRuntime().freeMemory();
						
						// Mirrors stage 4 per user: one cluster per user, pairing that user with
						// all of the user's entitlements.
						List<Cluster<User, Permission>> personRoles = new ArrayList<Cluster<User, Permission>>(allData.getAssignments().allTransactions().size());
						for (Map.Entry<User, IndexedExtraSet<Permission>> e : profilesOf.entrySet()) {
							ExtraSet<User> single = allData.getAssignments().allTransactions().<User> convert(new Object[]{ e.getKey() });
							personRoles.add(new SimpleCluster<User, Permission>(single, e.getValue()));
						}			
						profilesOf = null;
						
						this.loggerAA.debug("Users (raw) ms: "+(System.currentTimeMillis() - start));
						this.loggerAA.debug("\tUsers (raw) delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
						this.loggerAA.debug("\tUsers (raw) memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
		
						start = System.currentTimeMillis();
						freemem = Runtime.getRuntime().freeMemory();
						
						RoleSet personSet = new RoleSet(allData, personRoles, false, false);
						personRoles = null;
						
						contaRighe = 0;
						
						HashMap<User, Integer> mapOrderingUsers = new HashMap<User, Integer>();
			        	// The user order from createBlob is used when present, otherwise the
			        	// data's own user order, numbered from 1.
			        	List<User> blob_users = (List<User>) blob_hash.get(Parameters.BLOB_USERS);
			        	if(blob_users == null)
			        		blob_users = new ArrayList<User>(allData.getAssignments().allTransactions());
			        	
						for (User u : blob_users) { 
							contaRighe++;	
							mapOrderingUsers.put(u, contaRighe);
			        	}
			        	contaRighe = 0;
			        	
						for(Role person: personSet){
							
							// Each person role holds exactly one user, taken with last().
							User user = person.transactions().last();
							
							Long userId = new Long (((UserMapBean)user).getId());
						
							IDRMRequestOther pbId = new IDRMRequestOther();
							pbId.setRequestId(idOptimalRoleSet.intValue());
							pbId.setOtherId(userId.intValue());	
							RMRequestPerson pb = new RMRequestPerson();
							pb.setIdRequestPerson(pbId);
							pb.setEntitlementCnt(person.itemCount());
							pb.setEntitlementSupport(person.getPermSupport());
							// A user with no role-covered pair has no entry in coveredProfilesOf
							// or coveredApplicationsOf, so zero is stored.
							Integer perms = coveredProfilesOf.get(user);
							pb.setInRoleEntitlementCnt(perms == null ? 0: perms);
							pb.setApplicationCnt(person.getApplicationCount());
							pb.setApplicationSupport(person.getApplicationSupport());
							Set<Application> apps = coveredApplicationsOf.get(user);
							pb.setInRoleApplicationCnt(apps == null ? 0: apps.size());
							this.aaCmdHome.saveORupdate(pb);				
							
							contaRighe++;
							if(contaRighe % BLOCCO == 0){
			                
								if(this.checkWrite()==false)
									return;
								
								this.loggerAA.debug("commit users: "+contaRighe);
								this.aaCmdHome.commit();				                
							}

						}
						if(this.checkWrite()==false)
							return;
						
						this.loggerAA.debug("final commit users: "+contaRighe);
						this.aaCmdHome.commit();	
						
						this.loggerAA.debug("Users: ms"+(System.currentTimeMillis() - start));
						this.loggerAA.debug("\tUsers delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
						this.loggerAA.debug("\tUsers memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
						
						this.writeParam(Parameters.algorithmOut, "OUT_100_USR_ANA", sizeOf(personSet)+"");
						
						if(this.checkWrite()==false)
							return;
						
						this.aaCmdHome.commit();
						
						mapOrderingUsers = null;
						coveredProfilesOf = null;
						coveredApplicationsOf = null;
										
						personSet = null;
						
						// Drops every large structure in allData before the final state update.
						// The loops match the 10 user-attribute and 11 entitlement-attribute slots
						// used for the weights.
						allData.setAssignments(null);
						allData.setInheritedAssignments(null);						
						allData.setOrgUnitTree(null);
						allData.setUsersAndOrgUnits(null);
						allData.setPermsAndApplications(null);
						
						for (int i = 0; i < 10; i++)						
							allData.setUserAttributes(i, null);
						for (int i = 0; i < 11; i++)
							allData.setPermAttributes(i, null);						
						
						
						allData = null;
						
						
						// LAST
						
						this.setState(Status.COMPLETE.getValue());
						
						// The COMPLETE state saved just above is committed only if the request
						// still exists and is not DELETING.
						if (this.checkWrite())
							this.aaCmdHome.commit();
					}
				}
			}
		}
		catch (Exception e){
			// On any exception from the stages, the current transaction is closed with false and a
			// new one is opened to store the ERROR state. If that fails too, the second error is
			// logged and the transaction closed with false.
			this.aaCmdHome.closeTransaction(false);
			try{	
				this.aaCmdHome.openTransaction(this.aaDbUser);
				this.setState(Status.ERROR.getValue());
			} catch (Exception ex2) {
				this.loggerAA.error(ex2.getMessage(), ex2);
				this.aaCmdHome.closeTransaction(false);
			}
		} finally {
			// Runs after success, early returns and errors alike: the access-governance
			// transaction is closed with false and the role-constructor one with true.
			this.agcCmdHome.closeTransaction(false);
			this.aaCmdHome.closeTransaction(true);
		}
	}
	
	/**
	 * Every state change also stamps the end time. The caller is responsible for the commit, which
	 * run gates with checkWrite.
	 */
	public void setState(long state) throws Exception {
		this.req.setState(state);
		this.req.setEndTime(new Date());
		this.req = (RMRequest) this.aaCmdHome.saveORupdate(this.req);		
	}	
	
	/**
	 * Collects serializable analysis results keyed by Parameters blob codes. Each entry depends on
	 * a size limit: the original assignments are always included; the inherited pair set and
	 * sorted users and entitlements only below 2,000,000 assignments; the inherited map below
	 * 100,000; missing and unstable relevances only when the flipped set is below 10,000. Example:
	 * 150,000 assignments and 150,000 flipped pairs yield assignments, inherited pairs, users and
	 * entitlements, but no inherited map or relevances. The map is also returned to run for its
	 * orderings.
	 */
	private HashMap<Integer, Object> createBlob(InputData data, PairExtraSet<User,Permission> symmetricAssignments) throws Exception {
    	PairExtraSet<User, Permission> assignments = data.getAssignments();
    	Map<Pair<User, Permission>, String> inheritedMap = data.getInheritedAssignments();
		HashMap<Integer, Object> blob_hash = new HashMap<Integer, Object>();
    	this.loggerAA.debug("blobbing assigns: " + assignments.size());
    	blob_hash.put(Parameters.BLOB_ASSIGNMENTS, assignments);
    	
    	if (assignments.size() < 2000000) {
    		PairExtraSet<User, Permission> inheritedPairset = null;
    		if (inheritedMap != null && !inheritedMap.isEmpty()) {
    			inheritedPairset = new PairExtraSet<User, Permission>(inheritedMap.keySet(), true);
    		}
    		if (inheritedPairset != null && !inheritedPairset.isEmpty()) {
	    		this.loggerAA.debug("blobbing inhPS: " + inheritedPairset.size());
	    		blob_hash.put(Parameters.BLOB_INHERITED_PS,  inheritedPairset);
			}
    		// The matrix is built from the flipped pairs and sorted. The original assignments'
    		// users and entitlements are then added, so the sorted lists draw on both sets.
    		Matrix<User, Permission> m = new Matrix<User, Permission>(symmetricAssignments);
    		long start = System.currentTimeMillis();
    		m.sort();
    		m.addTransactionsAndItems(assignments.allTransactions(), assignments.allItems());
    		this.loggerAA.debug("m.sort(): ms" + (System.currentTimeMillis()-start));
	    	List<User> users = m.sortedTransactions(); 
	    	this.loggerAA.debug("users SORT: ms" + (System.currentTimeMillis()-start));
	    	start = System.currentTimeMillis();
	    	List<Permission> profiles = m.sortedItems();
	    	this.loggerAA.debug("profiles SORT: ms" + (System.currentTimeMillis()-start));
	    	if(users != null && !users.isEmpty()) {
	    		this.loggerAA.debug("blobbing users: " + users.size());
	    		blob_hash.put(Parameters.BLOB_USERS,  users);
	    	}
	    	if(profiles != null && !profiles.isEmpty()) {
	    		this.loggerAA.debug("blobbing profiles: " + profiles.size());
	    		blob_hash.put(Parameters.BLOB_PROFILES,  profiles);
	    	}
	    }
    	
		if (assignments.size() < 100000 && inheritedMap != null && !inheritedMap.isEmpty()) {
			this.loggerAA.debug("blobbing inhMAP: " + inheritedMap.size());
	    	blob_hash.put(Parameters.BLOB_INHERITED_MAP, inheritedMap);
		}
    	
    	if (symmetricAssignments.size() < 10000 ) {
    		// Relevance analysis runs on the flipped assignments. Only non-empty results are
    		// stored, so run and later readers must treat a missing key as no result.
    		Exceptions<User, Permission> except = new Exceptions<User, Permission>(symmetricAssignments);
    		long start = System.currentTimeMillis();
    		Map<Pair<User, Permission>, Double> missings = except.missingRelevances(true);
    		this.loggerAA.debug("missings: ms" + (System.currentTimeMillis()-start));
    		start = System.currentTimeMillis();
    		Map<Pair<User, Permission>, Double> exceptions = except.unstableRelevances(true);
    		this.loggerAA.debug("exceptions: ms" + (System.currentTimeMillis()-start));
    		if (missings != null && !missings.isEmpty()) {
    			this.loggerAA.debug("blobbing missings: " + missings.size());
    			blob_hash.put(Parameters.BLOB_MISSINGS, missings);
    		}
    		if (exceptions != null && !exceptions.isEmpty()) {
    			this.loggerAA.debug("blobbing exceptions: " + exceptions.size());
    			blob_hash.put(Parameters.BLOB_EXCEPTIONS, exceptions);
    		}
    	}
		if (blob_hash != null && !blob_hash.isEmpty()) {
    		// The whole map is written with a single writeObject call, so every stored value must
    		// be Serializable or writeObject throws NotSerializableException. The bytes are zipped
    		// onto a freshly loaded request blob entity.
    		ByteArrayOutputStream baos = new ByteArrayOutputStream();
    		ObjectOutputStream oos = new ObjectOutputStream(baos);
    		oos.writeObject(blob_hash);
			RMRequestWriteBlob new_req = new RMRequestWriteBlob(); 
			new_req.setId(this.idOptimalRoleSet);
			new_req = (RMRequestWriteBlob) this.aaCmdHome.checkID(new_req, true);
			new_req.zipAndSetBlobHash(baos.toByteArray());				
			this.aaCmdHome.saveORupdate(new_req);	
    	}
		return blob_hash;
	}
	
	/**
	 * Output parameters are keyed by request id, type and name. Saving the same name again goes
	 * through saveORupdate, and nothing is committed here.
	 */
	private void writeParam(int type, String name , String value) throws Exception {
		IDRMRequestParam rId = new IDRMRequestParam();
		rId.setRequestId(this.idOptimalRoleSet.intValue());
		rId.setType(type);
		rId.setName(name);
		RMRequestParam param = new RMRequestParam();
		param.setIdRequestParam(rId);
		param.setValue(value);		
		this.aaCmdHome.saveORupdate(param);			
	}
	
	/**
	 * Treats a null collection as empty, so a null result from a RoleSet getter is stored as 0.
	 */
	private int sizeOf(Collection<?> c) {
		if (c == null)
			return 0;
		else
			return c.size();		
	}
	
	/**
	 * Stores zero for every summary count used when no roles are produced. The four relevance
	 * counts are written only when the request type equals Parameters.optimalRoleSet. It commits
	 * through checkWrite like the other stages.
	 */
	private void writeNull(Role.RoleWeightComparator matrixComp) throws Exception {
		long start = System.currentTimeMillis();
		long freemem = Runtime.getRuntime().freeMemory();
		this.writeParam(Parameters.algorithmOut, "OUT_000_CNT_ROL", "0");
		this.writeParam(Parameters.algorithmOut, "OUT_100_USR_ANA", "0");
		this.writeParam(Parameters.algorithmOut, "OUT_200_USR_INV", "0");
        this.writeParam(Parameters.algorithmOut, "OUT_300_USR_COV", "0");
        this.writeParam(Parameters.algorithmOut, "OUT_400_PRO_ANA", "0");
        this.writeParam(Parameters.algorithmOut, "OUT_500_PRO_INV", "0");
        this.writeParam(Parameters.algorithmOut, "OUT_600_PRO_COV", "0");          
        this.writeParam(Parameters.algorithmOut, "OUT_730_TOT", "0");
        
        if (Parameters.optimalRoleSet == this.req.getType().intValue()) {
        	this.writeParam(Parameters.algorithmOut, "OUT_710_ROL_REL", "0");
        	this.writeParam(Parameters.algorithmOut, "OUT_740_COV", "0");
        	this.writeParam(Parameters.algorithmOut, "OUT_741_OUT", "0");
        	this.writeParam(Parameters.algorithmOut, "OUT_745_REL_RED", "0");
        }
        
        this.loggerAA.debug("Write null ms: "+(System.currentTimeMillis() - start));
		this.loggerAA.debug("\tWrite null delta free memory: "+(Runtime.getRuntime().freeMemory() - freemem)/(1024.0 * 1024.0)+"MBytes");
		this.loggerAA.debug("\tWrite null memory: "+(Runtime.getRuntime().totalMemory() -  Runtime.getRuntime().freeMemory())/(1024.0 * 1024.0)+"MBytes");
        
        if (this.checkWrite())
        	this.aaCmdHome.commit();
	}
	
	/**
	 * Reloads the request on every call, so each gated commit sees the current stored state. It
	 * returns false if the load throws, finds no row, or the state equals DELETING. In the role
	 * loop this is one lookup per role with entitlements times three, plus one per 100 roles.
	 */
	private boolean checkWrite() throws Exception {
		RMRequest requ = new RMRequest();
		requ.setId(this.idOptimalRoleSet);
		try {
			requ = (RMRequest) this.aaCmdHome.checkID(requ, true);
		} catch (Exception e) {
			this.loggerAA.error(e.getMessage(),  e);
			return false;
		}		
		if (requ == null) {
			return false;			
		}
		else {
			if (Status.DELETING.getValue().equals(requ.getState())){
				return false;
			} 
			else
				return true;
		}
	}
}
