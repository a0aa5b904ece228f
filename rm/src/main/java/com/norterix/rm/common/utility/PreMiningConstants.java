package com.norterix.rm.common.utility;

/**
 * Constants used to request specific kinds of preliminary statistics.
 */
public class PreMiningConstants {
	
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" +
			   						  "5725-T18\n" +
			   						  "(C)Copyright IBM Corp. 2014-2016.\n" +
			   						  "US Government Users Restricted Rights - Use, duplication or\n" +
			   						  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
		
	// numerical codes of operations supported
	public static final int TYPE_ALL        = 0;  /** statistics for all attributes              */ 
	public static final int TYPE_ORG_UNIT   = 1;  /** statistics for organization units          */ 
	public static final int TYPE_APPLICATION = 2; /** statistics for applications                */ 
	public static final int TYPE_INT_TYPE   = 3;  /** statistics for integration types           */ 
	
	// codes of the person/profile attributes
	public static final int[] personTypes =  { 4,5,6,7,8,9,10,11,12,13 };
	public static final int[] entitlementTypes = { 14,15,16,17,18,19,20,21,22,23 };
	
	// other parameters managing requests of preliminary statistics:
	public static final long WARNING_REQUEST = 5000L;  // warning threshold for preliminary statistics requests
	public static final int FEW_ASSIGNS = 0;
	public static final int TOO_ASSIGNS_SORT = 2000000;  // "many" - needs sorting
	public static final int TOO_ASSIGNS_IF   = 100000;   // "too many" - needs alert
	/**
	 * This differs from Parameters.TOO_ASSIGNS_EXCPT (20000); the two values are not linked.
	 */
	public static final int TOO_ASSIGNS_EXCPT = 10000;   // "too many" - exception
	
	// specific indices used in any defined role set to mark some kind of roles
	public static final int PSEUDO_ROLE = 5000;  // index values from which we use to mark the pseudo-roles
	
}
