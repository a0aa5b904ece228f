/*
 * Job type identifiers are kept twice, as string names and as integer codes, together with the
 * directory names used for uploaded files. getMapOperationDir turns a Parameters dimension code
 * into one of those directory names and falls back to "ERROR" for any code it does not list.
 */
package com.norterix.rm.common.utility;

/**
 * Names and codes of the job types, and directories of the uploaded files.
 */
public final class RMJobTypes {

	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" +
			                          "5725-T18\n" +
			                          "(C)Copyright IBM Corp. 2014-2016.\n" +
			                          "US Government Users Restricted Rights - Use, duplication or\n" +
			                          "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	public static final String RM_IGA_IMPORT = "RM_IGA_IMPORT";
	public static final String RM_FILE_UPLOAD = "RM_FILE_UPLOAD";
	public static final String RM_DATA_EXPLORATION = "RM_DATA_EXPLORATION";
	public static final String RM_OPTIMAL_ROLE_SET = "RM_OPTIMAL_ROLE_SET";
	public static final String RM_DELETE_REQUEST = "RM_DELETE_REQUEST";
	public static final String RM_IMPACT_ANALYSIS = "RM_IMPACT_ANALYSIS";

	/**
	 * Integer codes run 1 to 5 and then 7, with no code 6.
	 */
	public static final int IGA_IMPORT = 1;
	public static final int FILE_UPLOAD = 2;
	public static final int DATA_EXPLORATION = 3;
	public static final int OPTIMAL_ROLE_SET = 4;
	public static final int DELETE_REQUEST = 5;
	public static final int IMPACT_ANALYSIS = 7;
	
	// directories of uploaded files
	public final static String RM_FILE_UPLOAD_ORGUNIT = "OrganizationUnits";
	public final static String RM_FILE_UPLOAD_IDENTITY = "Users";
	public final static String RM_FILE_UPLOAD_APPLICATION = "Applications";
	public final static String RM_FILE_UPLOAD_ENTITLEMENT = "Entitlements";
	public final static String RM_FILE_UPLOAD_ENTITLEMENTHIER = "EntitlementHierarchy";
	public final static String RM_FILE_UPLOAD_ASSIGNMENT = "Assignments";

	/**
	 * Only the six base dimensions and the person and entitlement key views have a directory, e.g.
	 * entitlementKeyDim (40) gives "Entitlements"; orgunitHierDim, assignmentDiscardedDim and
	 * request or output codes give "ERROR"; the result is never null.
	 */
	public static String getMapOperationDir(final int operation) {
		// This empty start value is never returned, because every branch of the switch, including
		// default, assigns uploadDir.
		String uploadDir = "";

		switch (operation) {
			case Parameters.applicationDim:
				uploadDir = RM_FILE_UPLOAD_APPLICATION;
				break;
			case Parameters.entitlementDim:
			case Parameters.entitlementKeyDim:
				uploadDir = RM_FILE_UPLOAD_ENTITLEMENT;
				break;
			case Parameters.assignmentDim:
				uploadDir = RM_FILE_UPLOAD_ASSIGNMENT;
				break;
			case Parameters.personDim:
			case Parameters.personKeyDim:
				uploadDir = RM_FILE_UPLOAD_IDENTITY;
				break;
			case Parameters.orgunitDim:
				uploadDir = RM_FILE_UPLOAD_ORGUNIT;
				break;
			case Parameters.entitlementHierDim:
				uploadDir = RM_FILE_UPLOAD_ENTITLEMENTHIER;
				break;
			// Unlisted codes return the literal "ERROR" instead of throwing, so callers must
			// compare against that string to detect a bad code.
			default:
				uploadDir = "ERROR";
				break;
		}

		return uploadDir;		
	}
	
}
