/*
 * Loads the dataset of a role-mining request, splits its user–permission assignments into clusters
 * (global, per org unit, per application, per entitlement type, per person or entitlement
 * attribute value), and computes a minability coefficient for each cluster and each partition
 * type. setJobProperties supplies the request id, execute builds the logger and CmdHome and calls
 * run, and run loads the request and data before calling startPremining and then clusteringCoeff.
 * startPremining saves one cluster row per filter value and records counts in type2BeanList.
 * clusteringCoeff stores a global blob, then runs Cut tasks in a TaskPool for each partition type
 * and saves weighted coefficients and per-type states. Cut tasks share the loaded data, the result
 * arrays, requestSuccess and aaCmdHome, which they reach only through the synchronized modifyWB.
 */
package com.norterix.rm.backend.job;

import com.norterix.rm.backend.bean.RMPreMining;
import com.norterix.rm.backend.bean.RMPreMiningWriteBlob;
import com.norterix.rm.backend.bean.RMRequest;
import com.norterix.rm.backend.bean.RMRequestParam;
import com.norterix.rm.backend.bean.RMRequestWriteBlob;
import com.norterix.rm.backend.bean.ids.IDRMRequestParam;
import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.dao.LoadDataDAO;
import com.norterix.rm.backend.dao.RMParamDAO;
import com.norterix.rm.backend.dao.upload.RMOrgUnitDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.RMPreMiningBean;
import com.norterix.rm.common.bean.mapbean.ApplicationMapBean;
import com.norterix.rm.common.bean.mapbean.OrgUnitMapBean;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.rm.common.utility.PreMiningConstants;
import com.norterix.set.extras.PairExtraSet;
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
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.AbstractBean;
import com.engiweb.rm.algorithms.dataset.Application;
import com.engiweb.rm.algorithms.dataset.InputData;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.rm.algorithms.dataset.Permission;
import com.engiweb.rm.algorithms.dataset.User;
import com.engiweb.rm.algorithms.premining.Exceptions;
import com.engiweb.rm.algorithms.premining.Indices;
import com.engiweb.rm.algorithms.utilities.TaskPool;
import com.engiweb.rm.algorithms.visualmining.Matrix;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Before run is called, setJobProperties must set idDataExploration and execute must set aaDbUser,
 * loggerAA and aaCmdHome, because run and every helper read these fields.
 */
public class DataExploration extends ASchedulerInt {

	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp\n"
			+ "5725-T18\n"
			+ "(C)Copyright Example Corp. 2014-2016.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Persistence handle created in execute. Every transaction, save and commit in this class goes
	 * through it, including saves made from Cut worker threads through modifyWB.
	 */
	private CmdHome aaCmdHome;

	private String aaDbUser;

	/**
	 * Request row loaded in run. setState writes state and end time to it and replaces it with the
	 * object returned by saveORupdate.
	 */
	private RMRequest req;

	/**
	 * Maps a partition type code to its saved cluster beans. startPremining fills it only for the
	 * selected types, and TYPE_ALL is added whenever data exists. It stays unassigned when data is
	 * null, and clusteringCoeff is not reached in that case.
	 */
	HashMap<Integer, BeanList<RMPreMiningBean>> type2BeanList;

	/**
	 * Outcome per partition type. Each type starts as IN_PROGRESS, a failing Cut sets ERROR, and
	 * clusteringCoeff then sets COMPLETE or ERROR before combining all entries into the overall
	 * request state.
	 */
	HashMap<Integer, Status> requestSuccess;

	private ILogger loggerAA;

	public void interrupt() {
		this.stop = true;
	}

	public InputStream getResult() {
		return null;
	}

	public List<WorkPropBean> getInitPropertyList() {
		return null;
	}

	boolean isPolling = false;

	public final static String ID_DATA_EXPLORATION = "ID_DATA_EXPLORATION";

	private Long idDataExploration;

	/**
	 * Reads the request id from the ID_DATA_EXPLORATION property. If the name appears more than
	 * once, the last value wins. A non-numeric value throws NumberFormatException. If the property
	 * is missing, idDataExploration stays null and the first saveParameter or addClustering call
	 * will fail on it.
	 */
	public void setJobProperties(List<JobProperty> jobProperties) {
		this.isPolling = true;
		for (JobProperty jP : jobProperties) {
			if (ID_DATA_EXPLORATION.equals(jP.getName())) {
				this.idDataExploration = Long.valueOf(jP.getValue());
			}
		}
	}

	/**
	 * Resolves the database user from the realm in workProperties, then builds the logger and
	 * CmdHome that run depends on. The work is synchronous and the method returns false.
	 */
	public boolean execute(Properties workProperties, StopProcess stopProcess)
			throws Exception {

		String workingRealm = workProperties
				.getProperty(JobKey.REALM.getValue());
		this.aaDbUser = Global.getDBUser(
				IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);
		this.loggerAA = Log.getLog(this.aaDbUser,
				IdeasApplications.ROLECONSTRUCTOR);

		this.aaCmdHome = new CmdHome(
				IdeasApplications.ROLECONSTRUCTOR.getName(), this.loggerAA);

		loggerAA.debug(
				"********************************************START DATA EXPLORATION!**********************************************************");

		long start = System.currentTimeMillis();

		long freemem = Runtime.getRuntime().freeMemory();

		// run catches its own exceptions, so the timing and memory lines below are logged even
		// when the job fails.
		this.run();

		loggerAA.debug("Data Exploration ms: "
				+ (System.currentTimeMillis() - start));
		// Bytes are divided by 1024*1024, so 5,242,880 bytes is logged as 5.0. The delta is
		// negative when free memory shrank during the run.
		loggerAA.debug("\tData Exploration delta free memory: "
				+ ((double) (Runtime.getRuntime().freeMemory() - freemem) / (double) (1024 * 1024))
				+ "MBytes");
		loggerAA.debug("\tData Exploration memory: "
				+ ((double) (Runtime.getRuntime().totalMemory() - Runtime
						.getRuntime().freeMemory()) / (double) (1024 * 1024))
				+ "MBytes");

		loggerAA.debug(
				"********************************************END DATA EXPLORATION!**********************************************************");

		return false;

	}

	/**
	 * Everything runs in one transaction. The request is loaded, the data read, cluster rows and
	 * count parameters written and committed, and then the coefficients are computed and the final
	 * request state is saved.
	 */
	public void run() {

		try {

			this.requestSuccess = new HashMap<Integer, Status>();

			// retrieve job request
			aaCmdHome.openTransaction(aaDbUser);
			req = new RMRequest();
			req.setId(idDataExploration);
			// The object returned by checkID replaces the id-only stub. Later reads of the
			// request's parameter set and org unit id use that returned object.
			req = (RMRequest) aaCmdHome.checkID(req, true);

			// load all dataset conditioned with request
			LoadDataDAO ldDAO = new LoadDataDAO(loggerAA);
			ldDAO.setConnection(true, aaDbUser,
					IdeasApplications.ROLECONSTRUCTOR.getName(), "",
					IdeasApplications.ROLECONSTRUCTOR.getName());
			InputData data = ldDAO.loadAll(req);
			ldDAO.closeConnection();

			// Cluster rows and count parameters are written before this commit, so they are
			// committed together before any coefficient work starts.
			this.startPremining(data);

			aaCmdHome.commit();

			// When no data was loaded, startPremining has already stored zero counts, so the
			// request is marked COMPLETE without clustering.
			if (data != null) {
				// clusteringCoeff returns COMPLETE, WARNING or ERROR from the per-type outcomes,
				// and that value becomes the request state.
				this.setState(this.clusteringCoeff(data));
			} else {
				this.setState(Status.COMPLETE.getValue());
			}
		} catch (Exception e) {
			loggerAA.error(e.getMessage(), e);
			// The failed transaction is closed with false, and a new one is opened only to record
			// the ERROR state. The finally block then closes whichever transaction is open with
			// true, on both paths.
			aaCmdHome.closeTransaction(false);
			try {
				this.aaCmdHome.openTransaction(aaDbUser);
				this.setState(Status.ERROR.getValue());
			} catch (Exception ex2) {
				loggerAA.error(ex2.getMessage(), ex2);
				aaCmdHome.closeTransaction(false);
			}
		} finally {
			aaCmdHome.closeTransaction(true);
		}

	}

	/**
	 * @param state
	 * @throws Exception
	 */
	public void setState(long state) throws Exception {
		// Each call also stamps the end time, so the final state carries the time at which it was
		// set.
		req.setState(state);
		req.setEndTime(new Date());
		req = (RMRequest) aaCmdHome.saveORupdate(req);
	}

	/**
	 * @param data
	 * @throws Exception
	 */
	private void startPremining(InputData data) throws Exception {

		// select parameters
		Integer type = null;
		Integer distance = null;
		// Index i of both flag arrays matches Parameters.attributesFlgUsage[i], personTypes[i] and
		// entitlementTypes[i]. The fill loops assume attributesFlgUsage has at most ten entries.
		Boolean[] person_flg_usage = new Boolean[10];
		Arrays.fill(person_flg_usage, false);
		Boolean[] profile_flg_usage = new Boolean[10];
		Arrays.fill(profile_flg_usage, false);

		// read params
		RMParamDAO daoParam = new RMParamDAO(loggerAA);
		daoParam.setConnection(false, aaDbUser,
				IdeasApplications.ROLECONSTRUCTOR.getName(), "",
				IdeasApplications.ROLECONSTRUCTOR.getName());

		HashMap<String, RMParamBean> map;

		String defValue;
		RMParamBean current;
		int i;
		boolean flag;

		map = daoParam.findPersonAttributeMap();

		for (i = 0; i < Parameters.attributesFlgUsage.length; i++) {
			flag = false;
			current = map.get(Parameters.attributesFlgUsage[i]);
			if (current != null) {
				defValue = current.getValue();
				// A flag is true only when the stored value is exactly "1". A missing parameter, a
				// null value or any other text leaves it false.
				flag = (defValue != null && defValue.equals("1"));
			}
			person_flg_usage[i] = new Boolean(flag);
		}

		map = daoParam.findEntitlementAttributeMap();

		for (i = 0; i < Parameters.attributesFlgUsage.length; i++) {
			flag = false;
			current = map.get(Parameters.attributesFlgUsage[i]);
			if (current != null) {
				defValue = current.getValue();
				flag = (defValue != null && defValue.equals("1"));
			}
			profile_flg_usage[i] = new Boolean(flag);
		}

		daoParam.closeConnection();

		// parse parameters
		for (RMRequestParam par : req.getRequestParamSet()) {

			// The request's PRE_000_PRE_TYPE value picks the partition. If the request has no such
			// parameter, type stays null and the first type.intValue() below throws.
			if (par.getName().equals("PRE_000_PRE_TYPE")) {
				type = new Integer(par.getValue());
			} else if (par.getName().equals("PRE_100_PRE_DEPTH")) {
				// A depth of "-1" means use the deepest level found in the org unit table. Any
				// other value is parsed directly, so "3" gives distance 3. With no depth
				// parameter, distance stays null and is passed on unchanged.
				if (String.valueOf(-1).equals(par.getValue())) {
					// find max depth

					RMOrgUnitDAO daoOU = new RMOrgUnitDAO(loggerAA);
					daoOU.setConnection(false, aaDbUser,
							IdeasApplications.ROLECONSTRUCTOR.getName(), "",
							IdeasApplications.ROLECONSTRUCTOR.getName());
					distance = daoOU.findMaxLevel();
					daoOU.closeConnection();
				} else {
					distance = new Integer(par.getValue());
				}

			}

		}

		BeanList<RMPreMiningBean> blSaveCluster;
		BeanList<RMPreMiningBean> blOUSaveCluster = null;
		BeanList<RMPreMiningBean> blApplSaveCluster = null;
		BeanList<RMPreMiningBean> blIntTypeSaveCluster = null;
		BeanList<RMPreMiningBean>[] blPersonAttrsSaveCluster = null;
		BeanList<RMPreMiningBean>[] blProfileAttrsSaveCluster = null;

		if (data != null) {

			// create the clusters to analyse
			blSaveCluster = new BeanList<RMPreMiningBean>();
			blOUSaveCluster = new BeanList<RMPreMiningBean>();
			blApplSaveCluster = new BeanList<RMPreMiningBean>();
			blIntTypeSaveCluster = new BeanList<RMPreMiningBean>();

			blPersonAttrsSaveCluster = new BeanList[10];
			for (i = 0; i < 10; i++) {
				blPersonAttrsSaveCluster[i] = new BeanList<RMPreMiningBean>();
			}
			blProfileAttrsSaveCluster = new BeanList[10];
			for (i = 0; i < 10; i++) {
				blProfileAttrsSaveCluster[i] = new BeanList<RMPreMiningBean>();
			}

			type2BeanList = new HashMap<Integer, BeanList<RMPreMiningBean>>();

			// global
			loggerAA.debug("init not conditioned");

			// The global cluster has no filter and flag 2, and it is created whatever the selected
			// type is. insertClusteringBL returns one saved bean per input bean, so
			// PRE_010_PRE_CNT is stored as "1".
			RMPreMiningBean c = addClustering(PreMiningConstants.TYPE_ALL, null, 2L);
			blSaveCluster.add(c);

			blSaveCluster = insertClusteringBL(blSaveCluster);
			saveParameter(Parameters.preminingOut, "PRE_010_PRE_CNT",
					String.valueOf(blSaveCluster.size()));

			type2BeanList.put(PreMiningConstants.TYPE_ALL, blSaveCluster);

			loggerAA.debug("end not conditioned");

			// OU
			if (type.intValue() == PreMiningConstants.TYPE_ALL || type.intValue() == PreMiningConstants.TYPE_ORG_UNIT) {
				loggerAA.debug("init ou");
				long start = System.currentTimeMillis();
				// add ou to view the analysis for each ou node

				Map<OrgUnit, Boolean> orgUnits = data.getInvolvedOrgUnits(
						req.getOrgUnitId() == null ? new OrgUnitMapBean(1)
								: new OrgUnitMapBean(req.getOrgUnitId()
										.intValue()), distance);

				loggerAA.debug("involved ou " + orgUnits.size());

				for (OrgUnit ou : orgUnits.keySet()) {
					OrgUnitMapBean o = (OrgUnitMapBean) ou;
					c = addClustering(PreMiningConstants.TYPE_ORG_UNIT, new Long(
							o.getId()),
							orgUnits.get(ou).booleanValue() ? 1L
									: 2L);
					blOUSaveCluster.add(c);
				}

				blOUSaveCluster = insertClusteringBL(blOUSaveCluster);

				// The count is the number of saved rows. With no involved org units,
				// insertClusteringBL returns an empty list and "0" is stored.
				saveParameter(Parameters.preminingOut, "PRE_060_OU_CNT",
						String.valueOf(blOUSaveCluster.size()));

				type2BeanList.put(PreMiningConstants.TYPE_ORG_UNIT, blOUSaveCluster);
				loggerAA.debug("end ou in "
						+ (System.currentTimeMillis() - start) + " millis");

			}

			// APPL
			if (type.intValue() == PreMiningConstants.TYPE_ALL || type.intValue() == PreMiningConstants.TYPE_APPLICATION) {
				loggerAA.debug("init appl");
				long start = System.currentTimeMillis();
				// add application to view the analysis for each application
				Collection<Application> applications = data
						.getInvolvedApplications();
				loggerAA.debug("involved applications " + applications.size());
				for (Application appl : applications) {
					ApplicationMapBean a = (ApplicationMapBean) appl;
					c = addClustering(PreMiningConstants.TYPE_APPLICATION, new Long(
							a.getId()), 2L);
					blApplSaveCluster.add(c);
				}

				blApplSaveCluster = insertClusteringBL(blApplSaveCluster);

				saveParameter(Parameters.preminingOut, "PRE_110_APPL_CNT",
						String.valueOf(blApplSaveCluster.size()));

				type2BeanList
						.put(PreMiningConstants.TYPE_APPLICATION, blApplSaveCluster);

				loggerAA.debug("end appl in "
						+ (System.currentTimeMillis() - start) + " millis");
			}

			// INT_TYPE
			if (type.intValue() == PreMiningConstants.TYPE_ALL || type.intValue() == PreMiningConstants.TYPE_INT_TYPE) {
				loggerAA.debug("init int_type");
				long start = System.currentTimeMillis();
				// add int_type to view the analysis for each int_type

				Collection<String> int_types = data
						.getInvolvedPermAttributes(10);

				loggerAA.debug("involved int_types " + int_types.size());

				for (String int_type : int_types) {
					c = addClustering(PreMiningConstants.TYPE_INT_TYPE, int_type, 2L);
					blIntTypeSaveCluster.add(c);
				}

				blIntTypeSaveCluster = insertClusteringBL(blIntTypeSaveCluster);

				saveParameter(Parameters.preminingOut, "PRE_135_IT_CNT",
						String.valueOf(blIntTypeSaveCluster.size()));

				type2BeanList.put(PreMiningConstants.TYPE_INT_TYPE,
						blIntTypeSaveCluster);

				loggerAA.debug("end int_type in "
						+ (System.currentTimeMillis() - start) + " millis");
			}

			// PERSON_ATTRS
			for (i = 0; i < PreMiningConstants.personTypes.length; i++) {
				if ((type.intValue() == PreMiningConstants.TYPE_ALL && person_flg_usage[i])
						|| (type.intValue() == PreMiningConstants.personTypes[i])) {

					loggerAA.debug("init person" + i);
					long start = System.currentTimeMillis();

					Collection<String> attrs = data
							.getInvolvedUserAttributes(i);
					loggerAA.debug("involved user attributes " + attrs.size());

					for (String attr : attrs) {
						c = addClustering(PreMiningConstants.personTypes[i],
								attr, 2L);
						blPersonAttrsSaveCluster[i].add(c);
					}

					blPersonAttrsSaveCluster[i] = insertClusteringBL(blPersonAttrsSaveCluster[i]);

					saveParameter(Parameters.preminingOut, Parameters.personElements[i],
							String.valueOf(blPersonAttrsSaveCluster[i].size()));

					type2BeanList.put(PreMiningConstants.personTypes[i],
							blPersonAttrsSaveCluster[i]);

					loggerAA.debug("end person"
							+ i
							+ " in "
							+ (System.currentTimeMillis() - start)
							+ " millis");
				}
			}

			// PROFILE_ATTRS
			for (i = 0; i < PreMiningConstants.entitlementTypes.length; i++) {
				if ((type.intValue() == PreMiningConstants.TYPE_ALL && profile_flg_usage[i])
						|| (type.intValue() == PreMiningConstants.entitlementTypes[i])) {

					loggerAA.debug("init profile" + i);
					long start = System.currentTimeMillis();

					// Indexes 0 to 9 of the permission attributes are used here, separate from
					// index 10, which serves as the entitlement type above.
					Collection<String> attrs = data
							.getInvolvedPermAttributes(i);
					loggerAA.debug("involved perm attributes " + attrs.size());

					for (String attr : attrs) {
						c = addClustering(
								PreMiningConstants.entitlementTypes[i], attr,
								2L);
						blProfileAttrsSaveCluster[i].add(c);
					}

					blProfileAttrsSaveCluster[i] = insertClusteringBL(blProfileAttrsSaveCluster[i]);

					saveParameter(Parameters.preminingOut,
							Parameters.profileElements[i], String
									.valueOf(blProfileAttrsSaveCluster[i]
											.size()));

					type2BeanList.put(
							PreMiningConstants.entitlementTypes[i],
							blProfileAttrsSaveCluster[i]);

					loggerAA.debug("end profile"
							+ i
							+ " in "
							+ (System.currentTimeMillis() - start)
							+ " millis");
				}
			}

		} else {

			// With no data, every selected type gets count 0, coefficient 0 and state value 1. No
			// cluster rows are written and no coefficient pass follows.
			saveParameter(Parameters.preminingOut, "PRE_010_PRE_CNT",
					String.valueOf(0));
			saveParameter(Parameters.preminingOut, "PRE_020_PRE_MIN",
					String.valueOf(0));
			saveParameter(Parameters.preminingOut, "PRE_031_PRE_STT",
					String.valueOf(1));

			if (type.intValue() == PreMiningConstants.TYPE_ALL || type.intValue() == PreMiningConstants.TYPE_ORG_UNIT) {
				saveParameter(Parameters.preminingOut, "PRE_060_OU_CNT",
						String.valueOf(0));
				saveParameter(Parameters.preminingOut, "PRE_070_OU_MCO",
						String.valueOf(0));
				saveParameter(Parameters.preminingOut, "PRE_081_OU_STT",
						String.valueOf(1));
			}
			if (type.intValue() == PreMiningConstants.TYPE_ALL || type.intValue() == PreMiningConstants.TYPE_APPLICATION) {
				saveParameter(Parameters.preminingOut, "PRE_110_APPL_CNT",
						String.valueOf(0));
				saveParameter(Parameters.preminingOut, "PRE_120_APPL_MCO",
						String.valueOf(0));
				saveParameter(Parameters.preminingOut, "PRE_131_APPL_STT",
						String.valueOf(1));
			}
			if (type.intValue() == PreMiningConstants.TYPE_ALL || type.intValue() == PreMiningConstants.TYPE_INT_TYPE) {
				saveParameter(Parameters.preminingOut, "PRE_135_IT_CNT",
						String.valueOf(0));
				saveParameter(Parameters.preminingOut, "PRE_145_IT_MCO",
						String.valueOf(0));
				saveParameter(Parameters.preminingOut, "PRE_156_IT_STT",
						String.valueOf(1));
			}

			// The same selection rule as the data branch is used, but with a fixed bound of 10, so
			// personTypes and entitlementTypes need at least ten entries.
			for (int i1 = 0; i1 < 10; i1++) {

				if ((type.intValue() == PreMiningConstants.TYPE_ALL && person_flg_usage[i1])
						|| (type.intValue() == PreMiningConstants.personTypes[i1])) {
					saveParameter(Parameters.preminingOut,
							Parameters.personElements[i1], String.valueOf(0));
					saveParameter(Parameters.preminingOut,
							Parameters.personMinabilities[i1], String.valueOf(0));
					saveParameter(Parameters.preminingOut,
							Parameters.personStates[i1], String.valueOf(1));
				}

			}

			for (int i1 = 0; i1 < 10; i1++) {

				if ((type.intValue() == PreMiningConstants.TYPE_ALL && profile_flg_usage[i1])
						|| (type.intValue() == PreMiningConstants.entitlementTypes[i1])) {
					saveParameter(Parameters.preminingOut,
							Parameters.profileElements[i1], String.valueOf(0));
					saveParameter(Parameters.preminingOut,
							Parameters.profileMinabilities[i1],
							String.valueOf(0));
					saveParameter(Parameters.preminingOut,
							Parameters.profileStates[i1], String.valueOf(1));
				}

			}

		}

	}

	/**
	 * @param cod_request_type
	 * @param name
	 * @param value
	 */
	private RMRequestParam saveParameter(Integer cod_request_type, String name,
			String value) throws Exception {

		// The row is keyed by request id, parameter type and name, and is stored through
		// saveORupdate. Every output in this class uses Parameters.preminingOut as the type.
		RMRequestParam rp = new RMRequestParam();
		IDRMRequestParam rpId = new IDRMRequestParam();

		rpId.setRequestId(idDataExploration.intValue());
		rpId.setType(cod_request_type);
		rpId.setName(name);
		rp.setIdRequestParam(rpId);
		rp.setName(name);
		rp.setValue(value);
		rp = (RMRequestParam) aaCmdHome.saveORupdate(rp);
		return rp;
	}

	/**
	 * @param type
	 * @param filter
	 * @param flg_parent_elements
	 * @return
	 */
	private RMPreMiningBean addClustering(int type, Object filter,
			Long flg_parent_elements) {

		// The runtime type of filter must match the cluster type: a Long for org unit and
		// application, a numeric String for entitlement type, and the attribute value otherwise. A
		// mismatch throws ClassCastException or NumberFormatException.
		RMPreMiningBean cluster = new RMPreMiningBean();
		cluster.setRequestId(idDataExploration);
		cluster.setType(new Integer(type));

		if (type == PreMiningConstants.TYPE_ORG_UNIT) {
			cluster.setOrgUnitId((Long) filter);
		} else if (type == PreMiningConstants.TYPE_APPLICATION) {
			cluster.setApplicationId((Long) filter);
		} else if (type == PreMiningConstants.TYPE_INT_TYPE) {
			cluster.setEntitlementType(Integer.valueOf((String) filter));
		} else {
			// Both loops run, so a code found in both personTypes and entitlementTypes sets both
			// attributes. A code found in neither, such as a filterless global one, sets no
			// attribute.
			for (int j = 0; j < PreMiningConstants.personTypes.length; j++) {
				if (type == PreMiningConstants.personTypes[j]) {
					cluster.setAttribute("personAttr" + j, filter);
				}
			}
			for (int j = 0; j < PreMiningConstants.entitlementTypes.length; j++) {
				if (type == PreMiningConstants.entitlementTypes[j]) {
					cluster.setAttribute("entitlementAttr" + j, filter);
				}
			}
		}

		// New clusters start as IN_PROGRESS. A Cut task later saves them as COMPLETE or ERROR.
		cluster.setState(Status.IN_PROGRESS.getValue());
		cluster.setFlgParentElements(flg_parent_elements);

		return cluster;
	}

	/**
	 * @param beanlist
	 * @return
	 * @throws Exception
	 */
	private BeanList<RMPreMiningBean> insertClusteringBL(
			BeanList<RMPreMiningBean> beanlist) throws Exception {

		// A null or empty list causes no database writes and returns a new empty list, so counts
		// derived from it are zero.
		if (beanlist == null || beanlist.isEmpty()) {
			return new BeanList<RMPreMiningBean>();
		}

		// Each bean is copied field by field into an RMPreMining row and saved. The saved rows are
		// then converted back, so the returned beans carry the ids of the saved rows, which
		// modifyWB uses later to update them.
		BeanList<RMPreMining> returnResult = new BeanList<RMPreMining>();
		for (RMPreMiningBean bean : beanlist) {
			RMPreMining param = new RMPreMining();

			param.setRequestId(bean.getRequestId());
			param.setType(bean.getType());
			if (bean.getType().intValue() == PreMiningConstants.TYPE_ORG_UNIT) {
				param.setOrgUnitId(bean.getOrgUnitId());
			} else if (bean.getType().intValue() == PreMiningConstants.TYPE_APPLICATION) {
				param.setApplicationId(bean.getApplicationId());
			} else if (bean.getType().intValue() == PreMiningConstants.TYPE_INT_TYPE) {
				param.setEntitlementType(bean.getEntitlementType());
			} else {
				for (int j = 0; j < PreMiningConstants.personTypes.length; j++) {
					if (bean.getType().intValue() == PreMiningConstants.personTypes[j]) {
						param.setAttribute("personAttr" + j,
								bean.getAttribute("personAttr" + j));
					}
				}
				for (int j = 0; j < PreMiningConstants.entitlementTypes.length; j++) {
					if (bean.getType().intValue() == PreMiningConstants.entitlementTypes[j]) {
						param.setAttribute("entitlementAttr" + j,
								bean.getAttribute("entitlementAttr" + j));
					}
				}
			}

			param.setState(bean.getState());
			// The parent-elements flag is stored in the orgUnitHierSearch column and converted
			// back to a long at the end of Clustering2RMClusteringWithLocale.
			param.setOrgUnitHierSearch((bean.getFlgParentElements() == null ? null
					: Integer
							.valueOf(bean.getFlgParentElements().intValue())));

			returnResult.add((RMPreMining) aaCmdHome.saveORupdate(param));
		}

		// The unchecked cast holds because list2BeanListWithLocale adds only RMPreMiningBean
		// elements.
		return (BeanList<RMPreMiningBean>) list2BeanListWithLocale(returnResult);

	}

	/**
	 * @param l
	 * @return
	 */
	public static BeanList<?> list2BeanListWithLocale(List<?> l) {
		// Every element must be an RMPreMining, or the cast throws ClassCastException. The result
		// gets a fresh Paging.
		Paging p = new Paging();
		BeanList<AbstractBean> bl = new BeanList<AbstractBean>();
		bl.setPaging(p);
		for (int i = 0; i < l.size(); i++) {
			bl.add(Clustering2RMClusteringWithLocale((RMPreMining) l.get(i)));
		}
		return bl;
	}

	/**
	 * @param cc
	 * @return
	 */
	public static RMPreMiningBean Clustering2RMClusteringWithLocale(
			RMPreMining cc) {

		// The display name is chosen in order: "Not partitioned" for the global type, then the org
		// unit name, then the application name, which overwrites the earlier names when it is
		// present.
		RMPreMiningBean cluster = new RMPreMiningBean();

		cluster.setRequestId(cc.getRequestId());
		cluster.setType(cc.getType());
		if (cc.getType().intValue() == PreMiningConstants.TYPE_ALL) {
			cluster.setName("Not partitioned");
		}
		cluster.setOrgUnitId(cc.getOrgUnitId());
		RMOrgUnit o = cc.getOrgUnit();
		if (o != null) {
			// Requires a non-null orgUnitHierSearch whenever the org unit is set. The flag of the
			// parent elements below requires it for every row.
			if (cc.getOrgUnitHierSearch().intValue() == 1) {
				cluster.setName(o.getName() + " (Parent Users)");
			} else {
				cluster.setName(o.getName());
			}
		}
		cluster.setApplicationId(cc.getApplicationId());
		cluster.setEntitlementType(cc.getEntitlementType());
		RMApplication a = cc.getApplication();
		if (a != null) {
			cluster.setName(a.getName());
		}
		try {
			// If reading the minability throws, the exception is discarded and the bean's
			// minability is left unset.
			cluster.setMinability(cc.getMinability());
		} catch (Exception e) {
			;
		}
		cluster.setPersonCnt(cc.getPersonCnt() == null ? null : cc
				.getPersonCnt());
		cluster.setEntitlementCnt(cc.getEntitlementCnt() == null ? null : cc
				.getEntitlementCnt());
		cluster.setAssignmentCnt(cc.getAssignmentCnt() == null ? null : cc
				.getAssignmentCnt());
		cluster.setState(cc.getState());
		cluster.setId(cc.getId());

		cluster.setPersonAttr0(cc.getPersonAttr0());
		cluster.setPersonAttr1(cc.getPersonAttr1());
		cluster.setPersonAttr2(cc.getPersonAttr2());
		cluster.setPersonAttr3(cc.getPersonAttr3());
		cluster.setPersonAttr4(cc.getPersonAttr4());
		cluster.setPersonAttr5(cc.getPersonAttr5());
		cluster.setPersonAttr6(cc.getPersonAttr6());
		cluster.setPersonAttr7(cc.getPersonAttr7());
		cluster.setPersonAttr8(cc.getPersonAttr8());
		cluster.setPersonAttr9(cc.getPersonAttr9());

		cluster.setEntitlementAttr0(cc.getEntitlementAttr0());
		cluster.setEntitlementAttr1(cc.getEntitlementAttr1());
		cluster.setEntitlementAttr2(cc.getEntitlementAttr2());
		cluster.setEntitlementAttr3(cc.getEntitlementAttr3());
		cluster.setEntitlementAttr4(cc.getEntitlementAttr4());
		cluster.setEntitlementAttr5(cc.getEntitlementAttr5());
		cluster.setEntitlementAttr6(cc.getEntitlementAttr6());
		cluster.setEntitlementAttr7(cc.getEntitlementAttr7());
		cluster.setEntitlementAttr8(cc.getEntitlementAttr8());
		cluster.setEntitlementAttr9(cc.getEntitlementAttr9());

		cluster.setFlgParentElements(cc.getOrgUnitHierSearch().longValue());

		return cluster;
	}

	/**
	 * @param data
	 * @return the overall state of the request
	 * @throws Exception
	 */
	private long clusteringCoeff(InputData data) throws Exception {

		// Compute the global clustering coefficient
		long start = System.currentTimeMillis();
		// The global coefficient is computed once from all assignments. It is reused for the
		// global cluster row and for PRE_020_PRE_MIN.
		PairExtraSet<User, Permission> global_pas = data.getAssignments();
		Indices<User, Permission> global_indx = Indices.newIndices(global_pas);

		double global_clustering_coeff = 0.0;

		loggerAA.debug("global pas: " + global_pas.size());

		global_clustering_coeff = global_indx.minability();

		loggerAA.debug("global_premining_coeff: "
				+ (System.currentTimeMillis() - start));

		// compute blob
		Map<Pair<User, Permission>, String> inheritedMap = data
				.getInheritedAssignments();

		HashMap<Integer, Object> blob_hash = new HashMap<Integer, Object>();

		// Blob contents shrink as the assignment count grows. Below 2,000,000 assignments it holds
		// the assignments, the inherited pairs and the sorted users and profiles. Below 100,000 it
		// also holds the inherited map, and below 10,000 the missing and unstable relevance maps.
		// For example, 50,000 assignments fill the first two tiers but not the third.
		if (global_pas.size() > 0) {

			if (global_pas.size() < 2000000) {
				loggerAA.debug("blobbing assigns: " + global_pas.size());
				blob_hash.put(Integer.valueOf(Parameters.BLOB_ASSIGNMENTS), global_pas);

				PairExtraSet<User, Permission> inheritedPairset = null;
				if (inheritedMap != null && !inheritedMap.isEmpty()) {
					inheritedPairset = new PairExtraSet<User, Permission>(
							inheritedMap.keySet(), true);
				}
				if (inheritedPairset != null && !inheritedPairset.isEmpty()) {
					loggerAA.debug("blobbing inhPS: "
							+ inheritedPairset.size());
					blob_hash.put(Integer.valueOf(Parameters.BLOB_INHERITED_PS), inheritedPairset);
				}

				Matrix<User, Permission> m = new Matrix<User, Permission>(
						global_pas);

				// matrix sort
				start = System.currentTimeMillis();
				m.sort();
				loggerAA.debug("m.sort(): "
						+ (System.currentTimeMillis() - start));

				// users sort
				start = System.currentTimeMillis();
				List<User> users = m.sortedTransactions();
				loggerAA.debug("users SORT: "
						+ (System.currentTimeMillis() - start));

				// profiles sort
				start = System.currentTimeMillis();
				List<Permission> profiles = m.sortedItems();
				loggerAA.debug("profiles SORT: "
						+ (System.currentTimeMillis() - start));

				if (users != null && !users.isEmpty()) {
					loggerAA.debug("blobbing users: " + users.size());
					blob_hash.put(Integer.valueOf(Parameters.BLOB_USERS), users);
				}
				if (profiles != null && !profiles.isEmpty()) {
					loggerAA.debug("blobbing profiles: " + profiles.size());
					blob_hash.put(Integer.valueOf(Parameters.BLOB_PROFILES), profiles);
				}
			}

			if (global_pas.size() < 100000) {
				if (inheritedMap != null && !inheritedMap.isEmpty()) {
					loggerAA.debug("blobbing inhMAP: " + inheritedMap.size());
					blob_hash.put(Integer.valueOf(Parameters.BLOB_INHERITED_MAP), inheritedMap);
				}
			}

			if (global_pas.size() < 10000) {

				Exceptions<User, Permission> except = new Exceptions<User, Permission>(
						global_pas);

				start = System.currentTimeMillis();
				Map<Pair<User, Permission>, Double> missings = except
						.missingRelevances(true);
				loggerAA.debug("missings: "
						+ (System.currentTimeMillis() - start));

				start = System.currentTimeMillis();
				Map<Pair<User, Permission>, Double> exceptions = except
						.unstableRelevances(true);
				loggerAA.debug("exceptions: "
						+ (System.currentTimeMillis() - start));

				if (missings != null && !missings.isEmpty()) {
					loggerAA.debug("blobbing missings: " + missings.size());
					blob_hash.put(Integer.valueOf(Parameters.BLOB_MISSINGS), missings);

				}

				if (exceptions != null && !exceptions.isEmpty()) {
					loggerAA.debug("blobbing exceptions: " + exceptions.size());
					blob_hash.put(Integer.valueOf(Parameters.BLOB_EXCEPTIONS), exceptions);
				}
			}

			// Java serialization is used, so every value in blob_hash must be Serializable or
			// writeObject throws. The bytes are stored on the request row, which is loaded again
			// by id as an RMRequestWriteBlob.
			if (!blob_hash.isEmpty()) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(blob_hash);

				RMRequestWriteBlob new_req = new RMRequestWriteBlob();

				new_req.setId(idDataExploration.intValue());
				new_req = (RMRequestWriteBlob) aaCmdHome.checkID(new_req, true);

				new_req.zipAndSetBlobHash(baos.toByteArray());

				aaCmdHome.saveORupdate(new_req);

			}
		}

		// Committing here keeps the global blob even if a later partition type fails.
		aaCmdHome.commit();

		// start conditioned analysis
		String typeKeyState = null;
		// HashMap iteration order is unspecified, so types are processed in no fixed order. Each
		// type's parameters are committed separately at the end of its pass.
		for (Map.Entry<Integer, BeanList<RMPreMiningBean>> entry : type2BeanList
				.entrySet()) {
			start = System.currentTimeMillis();

			int type = entry.getKey();

			BeanList<RMPreMiningBean> blSaveCluster = entry.getValue();

			loggerAA.debug("PreMining: " + type + " blSaveCluster.size: "
					+ blSaveCluster.size());

			requestSuccess.put(type, Status.IN_PROGRESS);

			// The three arrays are indexed by cluster position. Each Cut task writes only its own
			// index, so tasks never write the same slot.
			double[] minabilities = new double[blSaveCluster.size()];
			Integer[] assignments = new Integer[blSaveCluster.size()];
			long[] userPairs = new long[blSaveCluster.size()];
			// The type-0 list (its one global cluster) is filled directly from the global
			// assignment set and the global coefficient. No task pool is started.
			if (type == PreMiningConstants.TYPE_ALL) {

				RMPreMiningBean rmcc = blSaveCluster.get(0);
				try {

					rmcc.setState(Status.COMPLETE.getValue());
					rmcc.setPersonCnt(global_pas.involvedTransactions().size());
					rmcc.setEntitlementCnt(global_pas.involvedItems().size());
					rmcc.setAssignmentCnt(global_pas.size());
					rmcc.setMinability(global_clustering_coeff);

					modifyWB(rmcc);

				} catch (Exception e) {
					try {
						requestSuccess.put(type, Status.ERROR);
						rmcc.setState(Status.ERROR.getValue());
						modifyWB(rmcc);
					} catch (Exception e2) {
						loggerAA.error(e2.getMessage(), e2);
					}
				}

			} else {

				// One Cut task is started per cluster. waitForCompletion must return before the
				// arrays are read below.
				TaskPool taskPool = new TaskPool();
				loggerAA.debug("threadCount " + taskPool.threadCount());

				for (int i = 0; i < blSaveCluster.size(); i++) {
					Runnable cut = new Cut(i, blSaveCluster, type, data,
							minabilities, assignments, userPairs);
					taskPool.execute(cut);
				}
				taskPool.waitForCompletion();
				taskPool.shutdown();
			}

			// Only types with no failed Cut get a coefficient parameter. A type marked ERROR by a
			// task skips this block, and its coefficient parameter is not written. A failed Cut
			// sets ERROR before it is done, so a null assignments entry from that task is never
			// unboxed in the loop below.
			if (requestSuccess.get(type).equals(Status.IN_PROGRESS)) {
				try {

					// average of the cluster minabilities weighted by assignments
					Double conditioned_clustering_coeff = 0.0;
					if (type != PreMiningConstants.TYPE_ALL) {
						int assignmentsTot = 0;

						// Example: minabilities 0.5 and 0.8 with 100 and 300 assignments give (50
						// + 240) / 400 = 0.725.
						for (int i = 0; i < minabilities.length; i++) {
							assignmentsTot += assignments[i];
							conditioned_clustering_coeff += minabilities[i]
									* assignments[i];
						}

						// When every cluster is empty, the total is zero, and 0.0 is stored
						// instead of dividing by zero.
						if (assignmentsTot == 0) {
							conditioned_clustering_coeff = 0.0;
						} else {
							conditioned_clustering_coeff = (conditioned_clustering_coeff / assignmentsTot);
						}
					} else {

						// The global cluster of type 0 takes the global coefficient, matching the
						// branch above.
						if (blSaveCluster.size() == 1) {
							conditioned_clustering_coeff = global_clustering_coeff;
						}
					}

					if (type == PreMiningConstants.TYPE_ALL) {
						// The decimal point becomes a comma in the stored text, so 0.725 is saved
						// as "0,725".
						saveParameter(Parameters.preminingOut, "PRE_020_PRE_MIN",
								conditioned_clustering_coeff.toString().replace(
										".", ","));
					} else if (type == PreMiningConstants.TYPE_ORG_UNIT) {
						saveParameter(Parameters.preminingOut, "PRE_070_OU_MCO",
								conditioned_clustering_coeff.toString().replace(
										".", ","));
					} else if (type == PreMiningConstants.TYPE_APPLICATION) {
						saveParameter(Parameters.preminingOut, "PRE_120_APPL_MCO",
								conditioned_clustering_coeff.toString().replace(
										".", ","));
					} else if (type == PreMiningConstants.TYPE_INT_TYPE) {
						saveParameter(Parameters.preminingOut, "PRE_145_IT_MCO",
								conditioned_clustering_coeff.toString().replace(
										".", ","));
					} else {
						int i1;
						for (i1 = 0; i1 < 10; i1++) {
							if (type == PreMiningConstants.personTypes[i1]) {
								saveParameter(Parameters.preminingOut,
										Parameters.personMinabilities[i1],
										conditioned_clustering_coeff.toString()
												.replace(".", ","));
							}
						}
						for (i1 = 0; i1 < 10; i1++) {
							if (type == PreMiningConstants.entitlementTypes[i1]) {
								saveParameter(Parameters.preminingOut,
										Parameters.profileMinabilities[i1],
										conditioned_clustering_coeff.toString()
												.replace(".", ","));
							}
						}
					}

					requestSuccess.put(type, Status.COMPLETE);

				} catch (Exception ex) {
					requestSuccess.put(type, Status.ERROR);
				}
			}

			// Each type maps to its own state key. A code found in no table throws
			// RuntimeException, which leaves clusteringCoeff and makes run record the request as
			// ERROR.
			typeKeyState = null;
			if (type == PreMiningConstants.TYPE_ALL) {
				typeKeyState = "PRE_031_PRE_STT";
			} else if (type == PreMiningConstants.TYPE_ORG_UNIT) {
				typeKeyState = "PRE_081_OU_STT";
			} else if (type == PreMiningConstants.TYPE_APPLICATION) {
				typeKeyState = "PRE_131_APPL_STT";
			} else if (type == PreMiningConstants.TYPE_INT_TYPE) {
				typeKeyState = "PRE_156_IT_STT";
			} else {
				int i1;
				for (i1 = 0; i1 < 10; i1++) {
					if (type == PreMiningConstants.personTypes[i1]) {
						typeKeyState = Parameters.personStates[i1];
						break;
					}
				}
				for (i1 = 0; i1 < 10; i1++) {
					if (type == PreMiningConstants.entitlementTypes[i1]) {
						typeKeyState = Parameters.profileStates[i1];
						break;
					}
				}

				if (typeKeyState == null) {
					throw new RuntimeException("Type not found");
				}

			}

			// record end time
			loggerAA.debug(typeKeyState + ": "
					+ (System.currentTimeMillis() - start));

			// The type's final outcome, COMPLETE or ERROR, is stored as the text of its Status
			// value.
			saveParameter(Parameters.preminingOut, typeKeyState,
					requestSuccess.get(type).getValue()
							.toString());

			aaCmdHome.commit();

		}

		// By this point each entry is COMPLETE or ERROR. Errors mixed with completions give
		// WARNING, errors alone give ERROR, and anything else gives COMPLETE.
		boolean failure = false, success = false;
		for (Status value : requestSuccess.values()) {
			if (!failure && value.equals(Status.ERROR)) {
				failure = true;
			} else if (!success && value.equals(Status.COMPLETE)) {
				success = true;
			}
		}

		if (failure && success) {
			return Status.WARNING.getValue();
		} else if (failure) {
			return Status.ERROR.getValue();
		} else {
			return Status.COMPLETE.getValue();
		}

	}

	/**
	 * Computes one cluster's assignments, coefficient, counts and blob, and saves the bean. It
	 * writes its results into the shared arrays at index i.
	 */
	private class Cut implements Runnable {

		private int i;
		private BeanList<RMPreMiningBean> blSaveCluster;
		private int type;
		private InputData data;
		private double[] minabilities;
		private Integer[] assignments;
		private long[] userPairs;

		public Cut(int i, BeanList<RMPreMiningBean> blSaveCluster, int type,
				InputData data, double[] minabilities, Integer[] assignments,
				long[] userPairs) {
			this.i = i;
			this.blSaveCluster = blSaveCluster;
			this.type = type;
			this.data = data;
			this.minabilities = minabilities;
			this.assignments = assignments;
			this.userPairs = userPairs;
		}

		@Override
		public void run() {

			RMPreMiningBean rmcc = blSaveCluster.get(i);
			// After this line the list no longer holds the bean, so only this task references it,
			// and later reads of blSaveCluster see null at index i.
			blSaveCluster.set(i, null);

			try {

				PairExtraSet<User, Permission> pas = null;
				Map<Pair<User, Permission>, String> inherited = null;

				if (type == PreMiningConstants.TYPE_ALL) {
					pas = data.getAssignments();
					inherited = data.getInheritedAssignments();
				} else if (type == PreMiningConstants.TYPE_ORG_UNIT) {
					// Flag 1 passes false as the second argument and flag 2 passes true, matching
					// how startPremining set the flag from the involved org unit map.
					pas = data.getAssignmentsByOrgUnit(new OrgUnitMapBean(rmcc
							.getOrgUnitId().intValue()),
							rmcc.getFlgParentElements().longValue() != 1L);
					inherited = data.getInheritedAssignmentsByOrgUnit(
							new OrgUnitMapBean(rmcc.getOrgUnitId().intValue()),
							rmcc.getFlgParentElements().longValue() != 1L);
				} else if (type == PreMiningConstants.TYPE_APPLICATION) {
					pas = data.getAssignmentsByApplication(new ApplicationMapBean(
							rmcc.getApplicationId().intValue()));
					inherited = data
							.getInheritedAssignmentsByApplication(new ApplicationMapBean(
									rmcc.getApplicationId().intValue()));
				} else if (type == PreMiningConstants.TYPE_INT_TYPE) {

					// Permission attribute index 10 matches the index startPremining used to build
					// the entitlement-type clusters.
					pas = data
							.getAssignmentsByPermAttribute(
									10,
									String.valueOf(rmcc.getEntitlementType()));
					inherited = data
							.getInheritedAssignmentsByPermAttribute(
									10,
									String.valueOf(rmcc.getEntitlementType()));

				} else {
					int j;
					// The person loop stops at its first match. The entitlement loop still runs
					// afterwards and, on a match, replaces pas and inherited.
					for (j = 0; j < 10; j++) {
						if (type == PreMiningConstants.personTypes[j]) {
							pas = data.getAssignmentsByUserAttribute(j,
									(String) rmcc.getAttribute("personAttr" + j));
							inherited = data
									.getInheritedAssignmentsByUserAttribute(j,
											(String) rmcc
													.getAttribute("personAttr"
															+ j));
							break;
						}
					}
					for (j = 0; j < 10; j++) {
						if (type == PreMiningConstants.entitlementTypes[j]) {
							pas = data
									.getAssignmentsByPermAttribute(
											j,
											(String) rmcc
													.getAttribute("entitlementAttr"
															+ j));
							inherited = data
									.getInheritedAssignmentsByPermAttribute(
											j,
											(String) rmcc
													.getAttribute("entitlementAttr"
															+ j));
							break;
						}
					}

					if (pas == null) {
						throw new RuntimeException("Type not found");
					}

				}

				if (pas == null) {
					throw new RuntimeException("Type not found!");
				}

				loggerAA.debug("pas: " + pas.size());

				Indices<User, Permission> indx = new Indices<User, Permission>(
						pas);

				// compute the clustering coefficient of this cluster
				double clustering_coeff = 0.0;

				clustering_coeff = indx.minability();

				minabilities[i] = clustering_coeff;
				assignments[i] = pas.size();

				long u = pas.involvedTransactions().size();
				// Counts unordered pairs of users: u users give u(u-1)/2, so 5 users give 10,
				// while 0 or 1 user stays at u. The long type keeps large counts from overflowing
				// int.
				userPairs[i] = (u) > 1 ? (u * (u - 1)) / 2 : u;

				HashMap<Integer, Object> blob_hash = new HashMap<Integer, Object>();

				// The blob tiers match the global blob in clusteringCoeff, but here the map is
				// kept on the bean and serialized by modifyWB.
				if (pas.size() > 0) {

					if (pas.size() < 2000000) {

						loggerAA.debug("blobbing assigns: " + pas.size());
						blob_hash.put(Integer.valueOf(Parameters.BLOB_ASSIGNMENTS), pas);

						PairExtraSet<User, Permission> inheritedPairset = null;
						if (inherited != null && !inherited.isEmpty()) {
							inheritedPairset = new PairExtraSet<User, Permission>(
									inherited.keySet(), true);
						}
						if (inheritedPairset != null
								&& !inheritedPairset.isEmpty()) {
							loggerAA.debug("blobbing inhPS: "
									+ inheritedPairset.size());
							blob_hash.put(Integer.valueOf(Parameters.BLOB_INHERITED_PS), inheritedPairset);
						}

						Matrix<User, Permission> m = new Matrix<User, Permission>(
								pas);

						// matrix sort
						long start = System.currentTimeMillis();
						m.sort();
						loggerAA.debug("m.sort(): "
								+ (System.currentTimeMillis() - start));

						// users sort
						start = System.currentTimeMillis();
						List<User> users = m.sortedTransactions();
						loggerAA.debug("users SORT: "
								+ (System.currentTimeMillis() - start));

						// profiles sort
						start = System.currentTimeMillis();
						List<Permission> profiles = m.sortedItems();
						loggerAA.debug("profiles SORT: "
								+ (System.currentTimeMillis() - start));

						if (users != null && !users.isEmpty()) {
							loggerAA.debug("blobbing users: " + users.size());
							blob_hash.put(Integer.valueOf(Parameters.BLOB_USERS), users);
						}
						if (profiles != null && !profiles.isEmpty()) {
							loggerAA.debug("blobbing profiles: "
									+ profiles.size());
							blob_hash.put(Integer.valueOf(Parameters.BLOB_PROFILES), profiles);
						}
					}

					if (pas.size() < 100000) {
						if (inherited != null && !inherited.isEmpty()) {
							loggerAA.debug("blobbing inhMAP: "
									+ inherited.size());
							blob_hash.put(Integer.valueOf(Parameters.BLOB_INHERITED_MAP), inherited);
						}
					}

					if (pas.size() < 10000) {

						Exceptions<User, Permission> except = new Exceptions<User, Permission>(
								pas);

						long start2 = System.currentTimeMillis();
						Map<Pair<User, Permission>, Double> missings = except
								.missingRelevances(true);
						loggerAA.debug("missings: "
								+ (System.currentTimeMillis() - start2));

						start2 = System.currentTimeMillis();
						Map<Pair<User, Permission>, Double> exceptions = except
								.unstableRelevances(true);
						loggerAA.debug("exceptions: "
								+ (System.currentTimeMillis() - start2));

						if (missings != null && !missings.isEmpty()) {
							loggerAA.debug("blobbing missings: "
									+ missings.size());
							blob_hash.put(Integer.valueOf(Parameters.BLOB_MISSINGS), missings);

						}

						if (exceptions != null && !exceptions.isEmpty()) {
							loggerAA.debug("blobbing exceptions: "
									+ exceptions.size());
							blob_hash.put(Integer.valueOf(Parameters.BLOB_EXCEPTIONS), exceptions);
						}
					}

					if (!blob_hash.isEmpty()) {
						rmcc.setBlobHashMap(blob_hash);

					}

				}

				// State, counts and coefficient are set after the blob, so modifyWB writes them
				// all in one save.
				rmcc.setState(Status.COMPLETE.getValue());
				rmcc.setPersonCnt(pas.involvedTransactions().size());
				rmcc.setEntitlementCnt(pas.involvedItems().size());
				rmcc.setAssignmentCnt(pas.size());
				rmcc.setMinability(clustering_coeff);

				modifyWB(rmcc);

			} catch (Exception e) {

				// One failing cluster marks its whole partition type as ERROR. The bean is saved
				// with the ERROR state, and any failure in that save is ignored.
				loggerAA.error(e.getMessage(), e);
				try {
					requestSuccess.put(type, Status.ERROR);
					rmcc.setState(Status.ERROR.getValue());
					modifyWB(rmcc);
				} catch (Exception e1) {
					;
				}
			}

		}

	}

	/**
	 * Synchronized on this instance, so saves and commits from concurrent Cut tasks never
	 * interleave on the shared aaCmdHome. Each call commits, so each cluster row is stored
	 * independently of the others. A null bean is ignored.
	 */
	public synchronized void modifyWB(RMPreMiningBean bean) throws Exception {

		if (bean == null) {
			return;
		}

		// convert
		RCConverterImpl converter = new RCConverterImpl();
		// The bean's fields are copied into an RMPreMiningWriteBlob by the converter. That copy is
		// what gets saved, not the bean itself.
		RMPreMiningWriteBlob param = (RMPreMiningWriteBlob) converter.AB2HB(
				bean, new RMPreMiningWriteBlob());

		if (bean.getBlobHashMap() != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// The blob map is serialized with Java serialization, and the stream is closed before
			// the bytes are passed to zipAndSetBlobHash.
			oos.writeObject(bean.getBlobHashMap());
			oos.close();
			param.zipAndSetBlobHash(baos.toByteArray());
		}

		// modify
		aaCmdHome.saveORupdate(param);
		aaCmdHome.commit();
	}

}
