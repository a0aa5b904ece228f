/*
 * Central table of compile-time constants for the rm code. It holds integer codes that identify
 * database tables and views, string tags that name request parameters, report fields and output
 * fields, width and threshold numbers, and ten-entry tag arrays in which index i stands for
 * attribute i. Two static getters add the base and extra attribute counts. The integer dimension
 * codes are used as case labels in RMJobTypes.getMapOperationDir, so they must stay static final
 * and distinct from each other.
 */
package com.norterix.rm.common.utility;

/**
 * Utility class containing parameters related to indexes of java arrays, field sizes,
 * identifiers of database tables and tags of the requests and outputs.
 */
public class Parameters {
	
	/**
	 * Notice text kept as a public constant; the pieces are joined at compile time and the result
	 * ends with two newlines.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" +
			   						  "5725-T18\n" +
			   						  "(C)Copyright IBM Corp. 2014-2016.\n" +
			   						  "US Government Users Restricted Rights - Use, duplication or\n" +
			   						  "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	public static final int widthTextField   = 250;                   /** The width of each text field value                   */
	/**
	 * Derived from the text width, so changing widthTextField moves this too: 250 + 6 = 256.
	 */
	public static final int widthSelectField = widthTextField + 6;    /** The width of each select field value, including menu */
	public static final int widthButton      = 30;                    /** The width of each button of the tab menu             */

	/*
	 * Thresholds on the number of assignments
	 */
	public static final int FEW_ASSIGNS           = 0;           // immediate computation
	public static final int TOO_ASSIGNS_SORT      = 2000000;     // "many" - needs sorting
	public static final int TOO_ASSIGNS_IF        = 100000;      // "too many" - needs alert
	/**
	 * The thresholds ascend as exception (20000), alert (100000) and sorting (2000000), with
	 * FEW_ASSIGNS at 0 below all of them, so a count of 150000 passes the exception and alert
	 * levels but not the sorting one.
	 */
	public static final int TOO_ASSIGNS_EXCPT     = 20000;       // "too many" - exception
	
	/** 
	 * Kinds of data blob requested
	 */
	public static final int BLOB_ASSIGNMENTS = 0;
	/**
	 * Blob kinds take the consecutive codes 0 to 6 and are distinct only among themselves; they
	 * reuse values that also appear as dimension codes below, so the two families must not be
	 * mixed in one switch.
	 */
	public static final int BLOB_INHERITED_PS = 1;
	public static final int BLOB_INHERITED_MAP = 2;
	public static final int BLOB_USERS = 3;
	public static final int BLOB_PROFILES = 4;
	public static final int BLOB_MISSINGS = 5;
	public static final int BLOB_EXCEPTIONS = 6;

	/**
	 * Both counts are 10, matching the ten entries in every per-attribute tag array below, which
	 * therefore cover attribute indices 0 to 9 only.
	 */
	public static final int personAttributesCount       = 10;   /** number of attributes defined for persons   */
	public static final int entitlementAttributesCount = 10;   /** number of attributes defined for entitlements             */
	
	/**
	 * Extra counts are added to the base counts by the getters below; person gets none and
	 * entitlement gets one.
	 */
	public static final int extraPersonAttributesCount = 0; /** allocation increased this amount of attributes */
	public static final int extraEntitlementAttributesCount = 1;
	
	/** identifiers of table/views in the database (list incomplete)
	 */
	public static final int orgunitDim        =   0;
	/**
	 * Dimension codes are not contiguous: base tables use 0 to 4, key and hierarchy views use the
	 * 30s, and hierarchy or discarded variants use 222 and 333; across this class the request and
	 * output tables add 6, 7, 12, 13 and 100 to 102, and none of these values repeat.
	 */
	public static final int orgunitHierDim    = 222;
	public static final int personDim         =   1;
	/**
	 * Key views get their own codes but RMJobTypes.getMapOperationDir maps each to the same upload
	 * directory as its base table.
	 */
	public static final int personKeyDim      =  39;
	public static final int applicationDim    =   2;
	public static final int entitlementDim    =   3;
	public static final int entitlementKeyDim =  40;
	public static final int entitlementHierDim = 34;
	public static final int assignmentDim     =   4;
	public static final int assignmentDiscardedDim = 333;
	public static final int rolesReportDim = 35;
    /** 
     * tags of status report messages
     */
	public static final String RPT_000_TYPE = "RPT_000_TYPE";
	public static final String RPT_010_DATE = "RPT_010_DATE";
	public static final String RPT_020_USER = "RPT_020_USER";
	public static final String RPT_030_ROWS = "RPT_030_ROWS";
	public static final String RPT_040_LOAD = "RPT_040_LOAD";
	public static final String RPT_050_DISC = "RPT_050_DISC";
	/**
	 * The constant name and its string value carry different prefixes; the value, not the name, is
	 * the tag that is written or looked up.
	 */
	public static final String RPT_060_STATE = "UPL_060_STATE";
	public static final int personAttributes = 5;
	public static final int entitlementAttributes = 19;

	/** Number of person/profile attributes, including the extra ones
	 */
	public static int getPersonAttributesCount() { return personAttributesCount + extraPersonAttributesCount; }
	/**
	 * Returns 10 + 1 = 11 for entitlements, while getPersonAttributesCount returns 10 + 0 = 10;
	 * the ten-entry tag arrays are not sized from these getters.
	 */
	public static int getEntitlementAttributesCount() { return entitlementAttributesCount + extraEntitlementAttributesCount; }

	/** tags for all attributes
	 */
	public static final String [] attributesFlgUsage = { "ATT_000_FLG_USAGE", "ATT_100_FLG_USAGE", "ATT_200_FLG_USAGE", "ATT_300_FLG_USAGE", "ATT_400_FLG_USAGE", "ATT_500_FLG_USAGE", "ATT_600_FLG_USAGE", "ATT_700_FLG_USAGE", "ATT_800_FLG_USAGE", "ATT_900_FLG_USAGE" };
	/**
	 * The three attribute arrays form parallel families: entry i of each holds the usage, name and
	 * ERC tags for attribute i, with the numeric part of the tag stepping by 100 per attribute.
	 */
	public static final String [] attributesName = { "ATT_050_NAME", "ATT_150_NAME", "ATT_250_NAME", "ATT_350_NAME",	"ATT_450_NAME", "ATT_550_NAME", "ATT_650_NAME", "ATT_750_NAME", "ATT_850_NAME", "ATT_950_NAME" };
	public static final String [] attributesUserErc = { "ATT_060_USERERC", "ATT_160_USERERC", "ATT_260_USERERC", "ATT_360_USERERC", "ATT_460_USERERC", "ATT_560_USERERC", "ATT_660_USERERC", "ATT_760_USERERC", "ATT_860_USERERC", "ATT_960_USERERC" };
	/**
	 * Column names for the ten person attributes, with PROFILE_ATTR names as the entitlement
	 * counterpart on the next line; the digit suffix equals the array index.
	 */
	public static final String [] personAttributesName = { "PERSON_ATTR0", "PERSON_ATTR1", "PERSON_ATTR2", "PERSON_ATTR3", "PERSON_ATTR4", "PERSON_ATTR5", "PERSON_ATTR6", "PERSON_ATTR7", "PERSON_ATTR8", "PERSON_ATTR9" };
	public static final String [] entitlementAttributesName = { "PROFILE_ATTR0", "PROFILE_ATTR1", "PROFILE_ATTR2", "PROFILE_ATTR3", "PROFILE_ATTR4", "PROFILE_ATTR5", "PROFILE_ATTR6", "PROFILE_ATTR7", "PROFILE_ATTR8", "PROFILE_ATTR9" };
	
	/** 
	 * Premining requests 
	 */
	public static final int premining = 6;    /** name of dimension (table)   */
	/**
	 * Type and depth tags of a premining request stored under dimension code 6; results go under
	 * preminingOut, code 7.
	 */
	public static final String PRE_000_PRE_TYPE  = "PRE_000_PRE_TYPE";
	public static final String PRE_100_PRE_DEPTH = "PRE_100_PRE_DEPTH";
	public static final int preminingOut = 7; /** name of dimension (table) for output */
	public static final String PRE_000_VLD_PRE  = "PRE_000_VLD_PRE";
	public static final String PRE_050_VLD_OU   = "PRE_050_VLD_OU";
	public static final String PRE_100_VLD_APPL = "PRE_100_VLD_APPL";
	public static final String PRE_125_VLD_IT   = "PRE_125_VLD_IT";
	/**
	 * The VLD, CNT, MCO and STT groups below each follow the same shape: one scalar tag each for
	 * the whole set, org units, applications and integration types, then one ten-entry array for
	 * person attributes and one for profile attributes.
	 */
	public static final String [] personValid = { "PRE_150_VLD_A0", "PRE_200_VLD_A1", "PRE_250_VLD_A2", "PRE_300_VLD_A3", "PRE_350_VLD_A4", "PRE_400_VLD_A5", "PRE_450_VLD_A6", "PRE_500_VLD_A7", "PRE_550_VLD_A8", "PRE_600_VLD_A9" };
	public static final String [] profileValid = { "PRE_700_VLD_P0", "PRE_710_VLD_P1", "PRE_720_VLD_P2", "PRE_730_VLD_P3", "PRE_740_VLD_P4", "PRE_750_VLD_P5", "PRE_760_VLD_P6", "PRE_770_VLD_P7", "PRE_780_VLD_P8", "PRE_790_VLD_P9" };
	public static final String PRE_010_PRE_CNT = "PRE_010_PRE_CNT";
	public static final String PRE_060_OU_CNT   = "PRE_060_OU_CNT";
	public static final String PRE_110_APPL_CNT = "PRE_110_APPL_CNT";
	public static final String PRE_135_IT_CNT   = "PRE_135_IT_CNT";
	/**
	 * Count tags per attribute, indexed like personValid and profileValid.
	 */
	public static final String [] personElements = { "PRE_160_A0_CNT", "PRE_210_A1_CNT", "PRE_260_A2_CNT", "PRE_310_A3_CNT", "PRE_360_A4_CNT", "PRE_410_A5_CNT", "PRE_460_A6_CNT", "PRE_510_A7_CNT", "PRE_560_A8_CNT", "PRE_610_A9_CNT" };
	public static final String [] profileElements = { "PRE_701_P0_CNT", "PRE_711_P1_CNT", "PRE_721_P2_CNT", "PRE_731_P3_CNT", "PRE_741_P4_CNT", "PRE_751_P5_CNT", "PRE_761_P6_CNT", "PRE_771_P7_CNT", "PRE_781_P8_CNT", "PRE_781_P9_CNT" };
	public static final String PRE_020_PRE_MIN = "PRE_020_PRE_MIN";
	public static final String PRE_070_OU_MCO   = "PRE_070_OU_MCO";
	public static final String PRE_120_APPL_MCO = "PRE_120_APPL_MCO";
	public static final String PRE_145_IT_MCO   = "PRE_145_IT_MCO";
	/**
	 * Tags carrying the minability figure per attribute, same indexing as the count arrays.
	 */
	public static final String [] personMinabilities = { "PRE_170_A0_MCO", "PRE_220_A1_MCO", "PRE_270_A2_MCO", "PRE_320_A3_MCO", "PRE_370_A4_MCO", "PRE_420_A5_MCO", "PRE_470_A6_MCO", "PRE_520_A7_MCO", "PRE_570_A8_MCO", "PRE_620_A9_MCO" };
	public static final String [] profileMinabilities = { "PRE_702_P0_MCO", "PRE_712_P1_MCO", "PRE_722_P2_MCO", "PRE_732_P3_MCO", "PRE_742_P4_MCO", "PRE_752_P5_MCO", "PRE_762_P6_MCO", "PRE_772_P7_MCO", "PRE_782_P8_MCO", "PRE_792_P9_MCO" };
	public static final String PRE_031_PRE_STT = "PRE_031_PRE_STT";
	public static final String PRE_081_OU_STT   = "PRE_081_OU_STT";
	public static final String PRE_131_APPL_STT = "PRE_131_APPL_STT";
	public static final String PRE_156_IT_STT   = "PRE_156_IT_STT";
	/**
	 * State tags per attribute, closing the four parallel premining families.
	 */
	public static final String [] personStates = { "PRE_191_A0_STT", "PRE_241_A1_STT", "PRE_291_A2_STT", "PRE_341_A3_STT", "PRE_391_A4_STT", "PRE_441_A5_STT", "PRE_491_A6_STT", "PRE_541_A7_STT", "PRE_591_A8_STT", "PRE_641_A9_STT" }; 
	public static final String [] profileStates = { "PRE_705_P0_STT", "PRE_715_P1_STT", "PRE_725_P2_STT", "PRE_735_P3_STT", "PRE_745_P4_STT", "PRE_755_P5_STT", "PRE_765_P6_STT", "PRE_775_P7_STT", "PRE_785_P8_STT", "PRE_795_P9_STT" }; 
	
	/** 
	 * Optimal role set requests
	 */
	public static final int optimalRoleSet = 12;
	/**
	 * Tags of an optimal role set request stored under dimension code 12; the MW suffix marks
	 * weight parameters between roles, users, profiles, org units, applications and integration
	 * types.
	 */
	public static final String OPT_000_MIN_NUM_USERS       = "OPT_000_MIN_NUM_USERS";
	public static final String OPT_100_MIN_NUM_PROFILES    = "OPT_100_MIN_NUM_PROFILES";
	public static final String OPT_200_MAX_NUM_ROLES       = "OPT_200_MAX_NUM_ROLES";
	public static final String OPT_300_ROL_USR_MW          = "OPT_300_ROL_USR_MW";
	public static final String OPT_400_ROL_PRO_MW          = "OPT_400_ROL_PRO_MW";
	public static final String OPT_500_USR_PRO_MW          = "OPT_500_USR_PRO_MW";
	public static final String OPT_600_OU_SPR_MW           = "OPT_600_OU_SPR_MW";
	public static final String OPT_650_APPL_CNT_MW         = "OPT_650_APPL_CNT_MW";
	public static final String OPT_660_IT_CNT_MW           = "OPT_660_IT_CNT_MW";
	/**
	 * Per-attribute weight tags: the 700 series is for person attributes and the 800 series for
	 * profile attributes, with the ATT_n00 part stepping by 100 per index.
	 */
	public static final String [] personMW = { "OPT_700_ATT_000_VALUE", "OPT_700_ATT_100_VALUE", "OPT_700_ATT_200_VALUE", "OPT_700_ATT_300_VALUE", "OPT_700_ATT_400_VALUE", "OPT_700_ATT_500_VALUE", "OPT_700_ATT_600_VALUE", "OPT_700_ATT_700_VALUE", "OPT_700_ATT_800_VALUE", "OPT_700_ATT_900_VALUE" };
	public static final String [] profileMW = { "OPT_800_ATT_000_VALUE", "OPT_800_ATT_100_VALUE", "OPT_800_ATT_200_VALUE", "OPT_800_ATT_300_VALUE", "OPT_800_ATT_400_VALUE", "OPT_800_ATT_500_VALUE", "OPT_800_ATT_600_VALUE", "OPT_800_ATT_700_VALUE", "OPT_800_ATT_800_VALUE", "OPT_800_ATT_900_VALUE" };

	/** 
	 * Optimal role set outputs
	 */
	public static final int algorithmOut = 13; /** name of dimension (table) for output */
	/**
	 * Result tags written for an optimal role set run under algorithmOut, code 13: role count,
	 * then analysed, invalid and covered counts for users and profiles, then relation, coverage
	 * and spread figures.
	 */
	public static final String OUT_000_CNT_ROL = "OUT_000_CNT_ROL";
	public static final String OUT_100_USR_ANA = "OUT_100_USR_ANA";
	public static final String OUT_200_USR_INV = "OUT_200_USR_INV";
	public static final String OUT_300_USR_COV = "OUT_300_USR_COV";
	public static final String OUT_400_PRO_ANA = "OUT_400_PRO_ANA";
	public static final String OUT_500_PRO_INV = "OUT_500_PRO_INV";
	public static final String OUT_600_PRO_COV = "OUT_600_PRO_COV";
	public static final String OUT_710_ROL_REL = "OUT_710_ROL_REL";
	public static final String OUT_720_AVG_ROL = "OUT_720_AVG_ROL";
	public static final String OUT_730_TOT     = "OUT_730_TOT";
	public static final String OUT_740_COV     = "OUT_740_COV";
	public static final String OUT_741_OUT     = "OUT_741_OUT";
	public static final String OUT_745_REL_RED = "OUT_745_REL_RED";
	public static final String OUT_750_AVG_SPR = "OUT_750_AVG_SPR";
	public static final String OUT_760_MAX_SPR = "OUT_760_MAX_SPR";
	
	/** 
	 * Bulk load tags
	 */
	public static final int bulkLoad = 100; /** name of dimension (table) for output */
	/**
	 * Header tags of a bulk load (type, start and end date, state), stored under code 100.
	 */
	public static final String BUL_000_TYPE         = "BUL_000_TYPE";
	public static final String BUL_010_START_DATE   = "BUL_010_START_DATE";
	public static final String BUL_020_END_DATE     = "BUL_020_END_DATE";
	public static final String BUL_030_STATE        = "BUL_030_STATE";
	/**
	 * Per-load row counters under code 101: each uploaded table has a loaded-row tag and a
	 * matching _DIS tag for discarded rows.
	 */
	public static final int bulkLoadParameters = 101; /** name of dimension (table) for output */
	public static final String BUL_200_OUS_ROW      = "BUL_200_OUS_ROW";
	public static final String BUL_250_OUS_ROW_DIS  = "BUL_250_OUS_ROW_DIS";
	public static final String BUL_300_USR_ROW      = "BUL_300_USR_ROW";
	public static final String BUL_350_USR_ROW_DIS  = "BUL_350_USR_ROW_DIS";
	public static final String BUL_400_APP_ROW      = "BUL_400_APP_ROW";
	public static final String BUL_450_APP_ROW_DIS  = "BUL_450_APP_ROW_DIS";
	public static final String BUL_500_ENT_ROW      = "BUL_500_ENT_ROW";
	public static final String BUL_550_ENT_ROW_DIS  = "BUL_550_ENT_ROW_DIS";
	public static final String BUL_600_EHI_ROW      = "BUL_600_EHI_ROW";
	public static final String BUL_650_EHI_ROW_DIS  = "BUL_650_EHI_ROW_DIS";
	public static final String BUL_700_ASS_ROW      = "BUL_700_ASS_ROW";
	public static final String BUL_750_ASS_ROW_DIS  = "BUL_750_ASS_ROW_DIS";
	
	/** 
	 * Invalidation parameters.
	 */
	public static final int invalidation = 102; /** name of dimension (table) for output */
	/**
	 * Invalidation request tags under code 102, selecting org units by name or code and
	 * applications by name.
	 */
	public static final String REQ_INVALIDATE_OU_NAME  = "REQ_INVALIDATE_OU_NAME";
	public static final String REQ_INVALIDATE_OU_CODE  = "REQ_INVALIDATE_OU_CODE";
	public static final String REQ_INVALIDATE_APP_NAME = "REQ_INVALIDATE_APP_NAME";
}
