/*
 * Runs as a scheduled bulk-load job that reads up to six delimited files stored as input blobs of
 * a job record: organizational units, persons, applications, entitlements, an optional entitlement
 * hierarchy, and assignments. It checks each line, drops lines with repeated keys, and hands the
 * results to a bulk loader only when the organizational-unit hierarchy can be built.
 * setJobProperties must run first, storing the job id, blob names and separators and enabling
 * start. execute opens a connection, loads the job bean, opens one reader per file and calls
 * start, which runs executeFiles on each file in a fixed order. Instance fields carry state
 * between those calls: key maps, rootEntity, tree, discardedErrors and MAX_U. So the
 * organizational-unit file must be processed first, because later files are checked against what
 * it produced.
 */
package com.norterix.rm.backend.job;

import com.norterix.rm.backend.bean.RMParam;
import com.norterix.rm.backend.dao.BulkLoadDAO;
import com.norterix.rm.backend.utility.InsertBulkLoad;
import com.norterix.rm.backend.utility.ValidateData;
import com.norterix.rm.common.bean.uploadentity.AbstractUploadEntity;
import com.norterix.rm.common.bean.uploadentity.AssignmentFileUploadEntity;
import com.norterix.rm.common.bean.uploadentity.EntitlementKeyUploadEntity;
import com.norterix.rm.common.bean.uploadentity.EntitlementUploadEntity;
import com.norterix.rm.common.bean.uploadentity.OrgUnitUploadEntity;
import com.norterix.rm.common.bean.uploadentity.PersonKeyUploadEntity;
import com.norterix.rm.common.bean.uploadentity.PersonUploadEntity;
import com.norterix.rm.common.enums.BulkLoadType;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.rm.common.utility.RMJobTypes;
import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.backend.hbean.JobProperty;
import com.engiweb.job.backend.scheduler.StopProcess;
import com.engiweb.job.backend.utility.JobBlobType;
import com.engiweb.job.client.ASchedulerInt;
import com.engiweb.job.client.JobKey;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.WorkPropBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.pm.entity.Paging;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.Log;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import common.direct.DirectFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class ValidateFileUpload extends ASchedulerInt
{
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + "5725-T18\n" + "(C)Copyright IBM Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    /**
     * Set only while reading the person file, to that file's line count plus one, and then passed
     * to the loader. It is static, so every instance of this job shares the same value.
     */
    public static long MAX_U;
    /**
     * Stays null until the organizational-unit file has been read, and afterwards holds whatever
     * the final hierarchy checks return. A null value means the hierarchy was rejected, which
     * skips the remaining files and the load.
     */
    private Tree<String> tree;
    /**
     * Taken from the validator after the organizational-unit file is read, then passed to the
     * validators of later files and to the loader.
     */
    private OrgUnitUploadEntity rootEntity;
    /**
     * Each map goes from a key entity to the full parsed entity. For persons the key holds code
     * and id; for entitlements it holds name, type string, application and id; for other types the
     * entity is its own key. Duplicate detection therefore depends on the key classes' equals and
     * hashCode.
     */
    private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaOUsKeys;
    private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaUsersKeys;
    private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaAppsKeys;
    private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsKeys;
    private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsHierKeys;
    /**
     * Holds the hashCodeLongValidate value of each accepted assignment. The contains check on an
     * ArrayList is linear, so each assignment line scans every earlier accepted assignment.
     */
    private ArrayList<Long> listaAssigns;
    /**
     * Collects one message per rejected or repeated line. It is shared with every ValidateData
     * instance and printed at the end of start.
     */
    private ArrayList<String> discardedErrors;
    /**
     * Field separators for each file, copied from job properties. Any of them stays null when its
     * property is absent.
     */
    private String clientOUSeparator;
    private String clientUserSeparator;
    private String clientAppSeparator;
    private String clientEntSeparator;
    private String clientEntsHierSeparator;
    private String clientAssignSeparator;
    /**
     * Opened in execute. Each one is read to the end and closed by executeFiles.
     */
    private Reader rOUs;
    private Reader rUsers;
    private Reader rApps;
    private Reader rEnts;
    private Reader rEntsHier;
    private Reader rAssigns; 
    private String workingRealm;
    private String aaDbUser;
    /**
     * If the constructor fails, the error is logged and this field stays null until load is
     * called.
     */
    protected InsertBulkLoad ids;
    private ILogger loggerAA;

	public ValidateFileUpload()
    {
        try {
            ids = new InsertBulkLoad();
        } catch (Exception e) {
            logger.error(e);
        }
    }

    public void interrupt()
    {
        stop = true;
    }

    public InputStream getResult()
    {
        return null;
    }

    public List<WorkPropBean> getInitPropertyList()
    {
        return null;
    }

    /**
     * Only setJobProperties sets this to true, and start refuses to run while it is false.
     */
    boolean isPolling = false;

    public static final String FILE_OUS = "FILE_OUS";
    public static final String FILE_USERS = "FILE_USERS";
    public static final String FILE_APPS = "FILE_APPS";
    public static final String FILE_ENTS = "FILE_ENTS";
    public static final String FILE_ENTSHIER = "FILE_ENTSHIER";
    public static final String FILE_ASSIGNS = "FILE_ASSIGNS";
    public static final String SEPARATOR_OUS = "SEPARATOR_OUS";
    public static final String SEPARATOR_USERS = "SEPARATOR_USERS";
    public static final String SEPARATOR_APPS = "SEPARATOR_APPS";
    public static final String SEPARATOR_ENTS = "SEPARATOR_ENTS";
    public static final String SEPARATOR_ENTSHIER = "SEPARATOR_ENTSHIER";
    public static final String SEPARATOR_ASSIGNS = "SEPARATOR_ASSIGNS";
    private Long jobID;
    private String fileOUName;
    private String fileUserName;
    private String fileAppName;
    private String fileEntName;
    private String fileEntsHierName;
    private String fileAssignName;
        
    /**
     * Property names are matched exactly, and unknown names are ignored. If a name repeats, the
     * last value wins. JOB_ID goes through Long.valueOf, so a non-numeric value throws
     * NumberFormatException. Leaving FILE_ENTSHIER out is what marks the hierarchy file as absent.
     */
    public void setJobProperties(List<JobProperty> jobProperties)
    {
        isPolling = true;
        for (JobProperty jP:jobProperties)
        {
            if ("JOB_ID".equals(jP.getName()))
                jobID = Long.valueOf(jP.getValue());
            else if (FILE_OUS.equals(jP.getName()))
                fileOUName = jP.getValue();
            else if (FILE_USERS.equals(jP.getName()))
                fileUserName = jP.getValue();
            else if (FILE_APPS.equals(jP.getName()))
                fileAppName = jP.getValue();
            else if (FILE_ENTS.equals(jP.getName()))
                fileEntName = jP.getValue();
            else if (FILE_ENTSHIER.equals(jP.getName()))
                fileEntsHierName = jP.getValue();
            else if (FILE_ASSIGNS.equals(jP.getName()))
                fileAssignName = jP.getValue();
            else if (SEPARATOR_OUS.equals(jP.getName()))
                clientOUSeparator = jP.getValue();
            else if (SEPARATOR_USERS.equals(jP.getName()))
                clientUserSeparator = jP.getValue();
            else if (SEPARATOR_APPS.equals(jP.getName()))
                clientAppSeparator = jP.getValue();
            else if (SEPARATOR_ENTS.equals(jP.getName()))
                clientEntSeparator = jP.getValue();
            else if (SEPARATOR_ENTSHIER.equals(jP.getName()))
                clientEntsHierSeparator = jP.getValue();
            else if (SEPARATOR_ASSIGNS.equals(jP.getName()))
                clientAssignSeparator = jP.getValue();
        }
    }

	/**
     * Function to execute the job
     */
	@Override
    public boolean execute(Properties workProperties, StopProcess stopProcess) throws Exception
    {
        // The realm in the work properties picks the database user and the logger used by every
        // later step, including writeTime.
        workingRealm = workProperties.getProperty(JobKey.REALM.getValue());
        aaDbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);
        loggerAA = Log.getLog(aaDbUser, IdeasApplications.ROLECONSTRUCTOR);
        BulkLoadDAO  connDao = new BulkLoadDAO(loggerAA);
        try                   
        {
            connDao.setConnection(false, aaDbUser,IdeasApplications.ROLECONSTRUCTOR.getName(),"",IdeasApplications.ROLECONSTRUCTOR.getName()); 
            // read job bean
            JobDirect je = (JobDirect)DirectFactory.getDirectInterface("job.JobEJB");
            JobBean jb = new JobBean();
            jb.setId(jobID);
            // Fetches only the first page, with a single entry, for the stored job id. An empty
            // result makes get(0) throw, which the catch below turns into an error state.
            jb = je.find(jb, new Paging(1), IdeasApplications.ROLECONSTRUCTOR, connDao).get(0);
            // open stream
            rOUs = new InputStreamReader(je.getBlob(jb, fileOUName, JobBlobType.INPUT, connDao).getBinaryStream());
            rUsers = new InputStreamReader(je.getBlob(jb, fileUserName, JobBlobType.INPUT, connDao).getBinaryStream());
            rApps = new InputStreamReader(je.getBlob(jb, fileAppName, JobBlobType.INPUT, connDao).getBinaryStream());
            rEnts = new InputStreamReader(je.getBlob(jb, fileEntName, JobBlobType.INPUT, connDao).getBinaryStream());
            if (fileEntsHierName != null)
            	rEntsHier = new InputStreamReader(je.getBlob(jb, fileEntsHierName, JobBlobType.INPUT, connDao).getBinaryStream());
            rAssigns = new InputStreamReader(je.getBlob(jb, fileAssignName, JobBlobType.INPUT, connDao).getBinaryStream());
            // start job
            start();
        }
        catch (Exception e) {
            // Catches failures from opening the blobs and anything start lets escape, such as a
            // failing load. The connection is rolled back, and writeTime then records the error in
            // its own separate transaction.
            loggerAA.error(e.getMessage(), e);
            connDao.rollback(true);
            writeTime(Status.ERROR.getValue(), new Date());
            return false;
        } finally {
            connDao.closeConnection();
        }
        // Returns false on the success path as well as the failure path.
        return false;    	
    }

   	/**
	 * Validates the uploaded files and loads the data when the organizational units hierarchy is correct
	 * @throws Exception
	 */
	public void start() throws Exception
    {
        if (!isPolling)
            throw new Exception("This job cannot be directly scheduled!!!");
        discardedErrors = new ArrayList<String>();
        tree = null;
        // Maps each dimension constant to its count of discarded lines, and is passed to the
        // loader.
        HashMap<Integer, Integer> discarded = new HashMap<Integer, Integer>(6);
        try {
            loggerAA.debug("\n");
            loggerAA.debug("************");
            loggerAA.debug("\n");
            loggerAA.debug("*          *");
            loggerAA.debug("\n");
            loggerAA.debug("* START!!! *");
            loggerAA.debug("\n");
            loggerAA.debug("*          *");
            loggerAA.debug("\n");
            loggerAA.debug("************");
            loggerAA.debug("\n");
			     
            //***************FILE ORGANIZATIONAL UNITS*******************************
            loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.orgunitDim) + " ... ");
            listaOUsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
            // Besides counting discarded lines, this call sets rootEntity and tree, which
            // everything below depends on.
            int ouDiscardedCount = executeFiles(rOUs, listaOUsKeys, Parameters.orgunitDim, clientOUSeparator);
            loggerAA.debug("\n");

            // When the hierarchy fails, no other file is read and only an empty discarded map
            // remains. After the report, start then writes the error state instead of loading.
            if (tree != null)
            {
                // The organizational-unit count is recorded only when its hierarchy was accepted.
                discarded.put(Parameters.orgunitDim, ouDiscardedCount);
	   	
                //***************FILE PERSONS********************************************
                loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.personDim) + " ... ");
                listaUsersKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
                discarded.put(Parameters.personDim, executeFiles(rUsers, listaUsersKeys, Parameters.personDim, clientUserSeparator));
                loggerAA.debug("\n"); 
	 		
                //***************FILE APPLICATIONS***************************************
                loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.applicationDim) + " ... ");
                listaAppsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
                discarded.put(Parameters.applicationDim, executeFiles(rApps, listaAppsKeys, Parameters.applicationDim, clientAppSeparator));
                loggerAA.debug("\n");
	 		
                //***************FILE ENTITLEMENTS***************************************
                loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.entitlementDim) + " ... ");
                listaEntsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
                discarded.put(Parameters.entitlementDim, executeFiles(rEnts, listaEntsKeys, Parameters.entitlementDim, clientEntSeparator));
                loggerAA.debug("\n");
	 		
                //***************FILE ENTITLEMENTS HIERARCHY*****************************
                loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.entitlementHierDim) + " ... ");
                // Defaults to zero, so the hierarchy entry is always present in the discarded map
                // even when the file is absent.
                int entHierDiscardedCount = 0;
                if (rEntsHier != null)
                {
                	// Entitlements Hierarchy is optional
                    listaEntsHierKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
                    entHierDiscardedCount = executeFiles(rEntsHier, listaEntsHierKeys, Parameters.entitlementHierDim, clientEntsHierSeparator);
                    loggerAA.debug("\n");
                }
                else
                {
                    loggerAA.debug("no entitlements hierarchy");                    
                    loggerAA.debug("\n");
                }
                discarded.put(Parameters.entitlementHierDim, entHierDiscardedCount);
                    
                //***************FILE ASSIGNMENTS****************************************
                loggerAA.debug("Upload file: " + RMJobTypes.getMapOperationDir(Parameters.assignmentDim) + " ... ");
                // Must be created before the call below, because for assignments executeFiles
                // receives a null map and checks duplicates against this list instead.
                listaAssigns = new ArrayList<Long>();
                discarded.put(Parameters.assignmentDim, executeFiles(rAssigns, null, Parameters.assignmentDim, clientAssignSeparator));
                loggerAA.debug("\n");
                }
            loggerAA.debug("************");
            loggerAA.debug("\n");
            loggerAA.debug("*          *");
            loggerAA.debug("\n");
            loggerAA.debug("* DONE!!!! *");
            loggerAA.debug("\n");
            loggerAA.debug("*          *");
            loggerAA.debug("\n");
            loggerAA.debug("************");
            loggerAA.debug("\n");
        } catch (Exception ioe) {
            // Any failure while reading stops the job here. It records the error state, dumps the
            // exception and its stack trace to the log, and returns before any load.
            writeTime(Status.ERROR.getValue(), new Date());
            loggerAA.debug("\n");
            loggerAA.debug("************");
            loggerAA.debug("\n");
            loggerAA.debug("*          *");
            loggerAA.debug("\n");
            loggerAA.debug("* ERROR!!! *");
            loggerAA.debug("\n");
            loggerAA.debug("*          *");
            loggerAA.debug("\n");
            loggerAA.debug("************");
            loggerAA.debug("\n");
            loggerAA.debug(ioe.getClass() + (ioe.getMessage()!= null && !"".equals(ioe.getMessage()) ? " : " + ioe.getMessage() : ""));
            loggerAA.debug("\n");
            for( StackTraceElement element : ioe.getStackTrace()) {
                loggerAA.debug(element.toString());
                loggerAA.debug("\n");
            }
            return;
        }
            
        // PRINT THE ERROR OF DATA
        int contSize = 0;
        if (discardedErrors != null)
        {
            for (String data:discardedErrors)
            {
                contSize++;
                if (contSize==1)
                {
                    loggerAA.debug("************************************************");
                    loggerAA.debug("\n");
                    loggerAA.debug("\n");
                    loggerAA.debug("DATA ERRORS FOUND!!!");
                    loggerAA.debug("\n");
                    loggerAA.debug("\n");
                    loggerAA.debug("************************************************");
                    loggerAA.debug("\n");
                }
                loggerAA.debug(data);
                loggerAA.debug("\n");
            }
            if (contSize==0)
            {
                loggerAA.debug("************************************************");
                loggerAA.debug("\n");
                loggerAA.debug("\n");
                loggerAA.debug("NO DATA ERRORS!!!");
                loggerAA.debug("\n");
                loggerAA.debug("\n");
                loggerAA.debug("************************************************");    
                loggerAA.debug("\n");
            }
            else
            {
                // The stop banner appears only when data errors exist. A rejected hierarchy with
                // no messages still skips the load, but prints no banner.
                if (tree == null)
                {
                    loggerAA.debug("************************************************");
                    loggerAA.debug("\n");
                    loggerAA.debug("\n");
                    loggerAA.debug("EXECUTION STOPPED!!! The Organizational Units Hierarchy is not correct!!!");
                    loggerAA.debug("\n");
                    loggerAA.debug("\n");
                    loggerAA.debug("************************************************");    
                    loggerAA.debug("\n");	            	
                }
            }
        }
        else
        {
            loggerAA.debug("************************************************");
            loggerAA.debug("\n");
            loggerAA.debug("\n");
            loggerAA.debug("PROBLEMS TO SHOW DATA ERRORS");
            loggerAA.debug("\n");
            loggerAA.debug("\n");
            loggerAA.debug("************************************************");
            loggerAA.debug("\n");
        }
		    
        //*************DATA LOAD****************            
        if (tree != null)
        {
            // listaEntsHierKeys can be null when no hierarchy file was supplied. MAX_U and
            // discarded come from the reads above.
            ids.load(rootEntity, tree, listaOUsKeys, listaUsersKeys, listaAppsKeys, listaEntsKeys, listaEntsHierKeys, listaAssigns, MAX_U, discarded, workingRealm, loggerAA);
        }
        else
            writeTime(Status.ERROR.getValue(), new Date());
    }
    
    /**
     * read the csv files in the format specified and the list corresponding to all inserted data
     * @param r: file reader
     * @param lista: list of objects keys of the data inserted
     * @param outputType: type of output file 
     * @param clSep: field separator of the file
     * @return The number of discarded lines
     * @throws Exception
     */
    private int executeFiles(Reader r, HashMap<AbstractUploadEntity, AbstractUploadEntity> lista, int outputType, String clSep) throws Exception
    {
    	// tree lists of node names (Organizational Unit Name) corresponding to the level
        HashMap<String,String> bridge = new HashMap<String,String>();
        // Start time of the read, logged as the elapsed milliseconds when the file is finished.
        long start = System.currentTimeMillis();
        BufferedReader fileBuffer = new BufferedReader(r);
        String data;
        int cont = 0;
        int discardedCount = 0;
        // A new validator is built for each file with the current state. For the
        // organizational-unit file, rootEntity and the later key maps have not been filled yet;
        // later files see the maps of every file read before them.
        ValidateData vd = new ValidateData(rootEntity, listaOUsKeys, listaUsersKeys, listaAppsKeys, listaEntsKeys,discardedErrors);
        AbstractUploadEntity ab;

        // READ here
        while ((data = fileBuffer.readLine()) != null)
        {
            // One-based count of every line read, whether it is accepted or rejected. It is used
            // in error messages and, for persons, in MAX_U.
            cont++;
            // Returns null for a rejected line, and that line is counted as discarded. The bridge
            // map keeps filling across lines and is handed to the final checks for organizational
            // units.
            ab = vd.executeDataControls(cont, data, bridge, outputType, clSep, BulkLoadType.FILE);

            if (ab!=null)
            {
	    	    AbstractUploadEntity abKey = null;
	            if (outputType == Parameters.personDim)
	            {
	            	abKey = new PersonKeyUploadEntity();
	            	((PersonKeyUploadEntity)abKey).setCode(new String(((PersonUploadEntity)ab).getCode()));
	            	abKey.setId(((PersonUploadEntity)ab).getId());
	            }
	            else if (outputType == Parameters.entitlementDim)
	            {
	            	abKey = new EntitlementKeyUploadEntity();
	            	((EntitlementKeyUploadEntity)abKey).setName(new String(((EntitlementUploadEntity)ab).getName()));
	            	((EntitlementKeyUploadEntity)abKey).setEntitlementType_string(new String(((EntitlementUploadEntity)ab).getEntitlementType_string()));
	            	((EntitlementKeyUploadEntity)abKey).setApplication(((EntitlementUploadEntity)ab).getApplication());
	            	abKey.setId(((EntitlementUploadEntity)ab).getId());
	            }
	            else
	            	abKey = ab;
	 
		       // Assignments are deduplicated by a long hash value. Two different assignments that
		       // produce the same value are treated as a repeated key, and the later one is
		       // discarded.
		       if (outputType == Parameters.assignmentDim)
		       {	 
		       		if (listaAssigns.contains(((AssignmentFileUploadEntity)ab).hashCodeLongValidate()))
		       		{
		                discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Repeated Key): " + data);
		                discardedCount++;
		       			continue;
		       		}		       		
		       		else
		       			listaAssigns.add(((AssignmentFileUploadEntity)ab).hashCodeLongValidate());
		        }
		       else			        	
		       {     	
		            if (lista.keySet().contains(abKey))
		            {
		                discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Repeated Key): " + data);
		                discardedCount++;
		                continue;
		            }
		        	lista.put(abKey, ab);              
		        }	        
	        }
	        else
	            discardedCount++;
        }
	    // Closes both the buffer and the underlying reader. Nulling r only clears the parameter;
	    // the reader field still refers to the closed reader.
	    fileBuffer.close();
	    fileBuffer=null;
	    r.close();
	    r=null;
        if (outputType==Parameters.orgunitDim)
        {
            rootEntity = vd.getRootEntity();
            // The organizational-unit result is reduced by one. For example, three lines rejected
            // by the validator are reported as two.
            discardedCount--;
            // Runs the hierarchy checks over the bridge map collected line by line. Whatever these
            // checks return becomes tree, and null stops the job.
            tree = vd.executeFinalControls(bridge);
        }
        loggerAA.debug("done in " + (System.currentTimeMillis() - start) + " ms");
        if (outputType == Parameters.personDim)
        {
        	// Uses every line read, rejected ones included: a 500-line person file sets MAX_U to
        	// 501.
        	MAX_U = cont+1;
        }

        return discardedCount;
    }
    
    /**
     * Function to write end date and state
     * @param state: state to write
     * @param endTime: end time to write
     * @throws Exception
     */
	private void writeTime(Long state, Date endTime) throws Exception
	{
		// Opens its own transaction, independent of the connection used in execute. It stores the
		// end time in milliseconds and the state value as strings under fixed keys of the
		// bulk-load parameter group. A failed save is logged and rolled back, and the transaction
		// is always closed.
		CmdHome aaCmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), loggerAA);
		aaCmdHome.openTransaction(aaDbUser);
		try                   
        {
			aaCmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_020_END_DATE", Long.valueOf(endTime.getTime()).toString()));
			aaCmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_030_STATE", state.toString()));
        }
		catch (Exception e) 
		{
            loggerAA.error(e.getMessage(), e);
            aaCmdHome.rollback(true);
		}
		finally
		{
           	aaCmdHome.closeTransaction(true);
		}		
	}
}
