/*
 * Starts a bulk load in one of two ways: insertQuery for a database import, or insertFile for an
 * upload of up to six dimension files. Each first writes four bulkLoad parameters (type, start
 * time, a null end time and the IN_PROGRESS state). It then registers a job through the JobDirect
 * obtained from DirectFactory, passing this DAO along. insertFile also attaches each named file as
 * an input blob of the new job, using getPathDir to find its folder. getConverter overrides
 * RMDAO's hook with a fresh RCConverterImpl.
 */
package com.norterix.rm.backend.dao;

import com.norterix.rm.backend.bean.RMParam;
import com.norterix.rm.backend.job.ValidateFileUpload;
import com.norterix.rm.backend.job.ValidateIGAImport;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.enums.BulkLoadType;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.rm.common.utility.RMJobTypes;
import com.engiweb.job.backend.business.direct.JobDirect;
import com.engiweb.job.backend.utility.JobBlobType;
import com.engiweb.job.common.bean.JobBean;
import com.engiweb.job.common.bean.PropertyBean;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;
import com.engiweb.toolkit.common.enums.IdeasApplications;
import com.engiweb.toolkit.common.enums.IdeasEnvironments;

import common.direct.DirectFactory;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class BulkLoadDAO extends RMDAO {

    public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

    // *****************************************************************************
    // * CONSTANTS
    // *****************************************************************************

    private static final String fileuploadPath = "/accessanalytics/fileupload/";

    // *****************************************************************************
    // * CONSTRUCTORS
    // *****************************************************************************

    /**
     * Costruttore.
     */
    public BulkLoadDAO(ILogger logger) {
        // The logger is handed to RMDAO; cntSQL, used below, is not declared here and so comes
        // from the base class.
        super(logger);
    }

    // *****************************************************************************
    // * PUBLIC METHODS
    // *****************************************************************************

    public void insertQuery() throws BackendException {
        // The four parameters are written before the job exists, so the state already reads
        // IN_PROGRESS when the job is registered.
        cntSQL.cmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_000_TYPE", BulkLoadType.IAG_DB.getValue().toString()));
        // Start time is stored as epoch milliseconds in decimal text; for example, 1000 ms after
        // the epoch becomes "1000".
        cntSQL.cmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_010_START_DATE", Long.valueOf(new Date().getTime()).toString()));
        // The end date is saved as null at start; nothing in this class sets it later.
        cntSQL.cmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_020_END_DATE", null));
        cntSQL.cmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_030_STATE", Status.IN_PROGRESS.getValue().toString()));

        JobBean job = new JobBean();
        // State and runnable are both 0 and the end time is set to the creation moment; the class
        // ValidateIGAImport and operation IGA_IMPORT tie this job to the database import.
        job.setState(0L);

        job.setRunnable(0L);
        job.setClassName(ValidateIGAImport.class.getName());
        job.setEndTime(GregorianCalendar.getInstance().getTime());
        job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
        job.setName("RM_IGA_IMPORT");
        job.setOperation(new Long(RMJobTypes.IGA_IMPORT));
        // This job takes no properties, so an empty list is passed.
        BeanList<PropertyBean> pBean = new BeanList<PropertyBean>();
        JobDirect je = (JobDirect) DirectFactory.getDirectInterface("job.JobEJB");
        // The job returned by insert is discarded, because no blobs are attached afterwards.
        je.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);

    }

    public void insertFile(HashMap<Integer, String> fileNames, HashMap<Integer, String> fileSeparators) throws BackendException {

        // Same four parameters as insertQuery, but with type FILE.
        cntSQL.cmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_000_TYPE", BulkLoadType.FILE.getValue().toString()));
        cntSQL.cmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_010_START_DATE", Long.valueOf(new Date().getTime()).toString()));
        cntSQL.cmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_020_END_DATE", null));
        cntSQL.cmdHome.saveORupdate(new RMParam(Parameters.bulkLoad, "BUL_030_STATE", Status.IN_PROGRESS.getValue().toString()));

        JobBean job = new JobBean();
        job.setState(0L);

        job.setRunnable(0L);
        job.setClassName(ValidateFileUpload.class.getName());
        job.setEndTime(GregorianCalendar.getInstance().getTime());
        job.setApplication(IdeasApplications.ROLECONSTRUCTOR.getName());
        job.setName("RM_FILE_UPLOAD");
        // Operation FILE_UPLOAD and class ValidateFileUpload distinguish this job from the
        // database import.
        job.setOperation(new Long(RMJobTypes.FILE_UPLOAD));
        BeanList<PropertyBean> pBean = new BeanList<PropertyBean>();

        PropertyBean fileOUS = new PropertyBean();
        fileOUS.setName("FILE_OUS");
        // Each FILE_ property takes the name stored under one dimension key. HashMap.get returns
        // null for an absent key, so a missing file yields a property with a null value rather
        // than an error.
        fileOUS.setValue(fileNames.get(Parameters.orgunitDim));
        pBean.add(fileOUS);

        PropertyBean fileUSERS = new PropertyBean();
        fileUSERS.setName("FILE_USERS");
        fileUSERS.setValue(fileNames.get(Parameters.personDim));
        pBean.add(fileUSERS);

        PropertyBean fileAPPS = new PropertyBean();
        fileAPPS.setName("FILE_APPS");
        fileAPPS.setValue(fileNames.get(Parameters.applicationDim));
        pBean.add(fileAPPS);

        PropertyBean fileENTS = new PropertyBean();
        fileENTS.setName("FILE_ENTS");
        fileENTS.setValue(fileNames.get(Parameters.entitlementDim));

        pBean.add(fileENTS);

        PropertyBean fileENTSHIER = new PropertyBean();
        fileENTSHIER.setName("FILE_ENTSHIER");
        fileENTSHIER.setValue(fileNames.get(Parameters.entitlementHierDim));
        pBean.add(fileENTSHIER);

        PropertyBean fileASSIGNS = new PropertyBean();
        fileASSIGNS.setName("FILE_ASSIGNS");
        fileASSIGNS.setValue(fileNames.get(Parameters.assignmentDim));
        pBean.add(fileASSIGNS);

        // Add file separators to property bean
        // OUS

        PropertyBean separatorOUS = new PropertyBean();
        // Separators are paired by the same dimension keys, so the value under
        // Parameters.orgunitDim belongs to the file named in FILE_OUS.
        separatorOUS.setName("SEPARATOR_OUS");
        separatorOUS.setValue(fileSeparators.get(Parameters.orgunitDim));
        pBean.add(separatorOUS);

        PropertyBean separatorUSERS = new PropertyBean();
        separatorUSERS.setName("SEPARATOR_USERS");
        separatorUSERS.setValue(fileSeparators.get(Parameters.personDim));
        pBean.add(separatorUSERS);

        PropertyBean separatorAPPS = new PropertyBean();
        separatorAPPS.setName("SEPARATOR_APPS");
        separatorAPPS.setValue(fileSeparators.get(Parameters.applicationDim));
        pBean.add(separatorAPPS);

        PropertyBean separatorENTS = new PropertyBean();
        separatorENTS.setName("SEPARATOR_ENTS");
        separatorENTS.setValue(fileSeparators.get(Parameters.entitlementDim));
        pBean.add(separatorENTS);

        PropertyBean separatorENTSHIER = new PropertyBean();
        separatorENTSHIER.setName("SEPARATOR_ENTSHIER");
        separatorENTSHIER.setValue(fileSeparators.get(Parameters.entitlementHierDim));
        pBean.add(separatorENTSHIER);

        PropertyBean separatorASSIGNS = new PropertyBean();
        separatorASSIGNS.setName("SEPARATOR_ASSIGNS");
        separatorASSIGNS.setValue(fileSeparators.get(Parameters.assignmentDim));
        pBean.add(separatorASSIGNS);

        JobDirect je = (JobDirect) DirectFactory.getDirectInterface("job.JobEJB");
        // The job returned by insert is kept because insertBlob below must refer to it.
        job = je.insert(job, pBean, IdeasApplications.ROLECONSTRUCTOR, this);

        // Loops over every key of fileNames, not only the six dimensions above, and skips keys
        // whose name is null; each key is passed to getPathDir as the operation.
        for (Integer operation : fileNames.keySet()) {
            if (fileNames.get(operation) != null) {
                String filePath = getPathDir(operation);
                // Each non-null file becomes an INPUT blob named after the file, with its path
                // formed as getPathDir(key) + "/" + file name.
                je.insertBlob(job, fileNames.get(operation), JobBlobType.INPUT, filePath + "/" + fileNames.get(operation), this);
            }
        }
    }

    // *****************************************************************************
    // * STATIC METHODES
    // *****************************************************************************

    public static String getPathDir(int operation) {
        // Combines IDEAS_HOME, the fixed upload folder and the per-operation directory name. With
        // home H and directory D, the result is H + "//accessanalytics/fileupload/" + D + "/",
        // since fileuploadPath already begins with a slash.
        String pathFile = IdeasEnvironments.IDEAS_HOME.getValue();
        String op = RMJobTypes.getMapOperationDir(operation);
        return pathFile + "/" + fileuploadPath + op + "/";
    }

    // *****************************************************************************
    // * METHODES OVERRIDE
    // *****************************************************************************

    @Override
    protected ABConverter getConverter() {
        // A new RCConverterImpl is created on every call; none is cached.
        return new RCConverterImpl();
    }

}
