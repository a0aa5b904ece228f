/*
 * Declares the role constructor authorization names as public string constants, each made of an
 * area prefix, a slash and an action name.
 */
package com.norterix.rm.backend.utility;

/**
 * Role Constructor authorization names
 */
public class RCAuthNames {    
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + "5725-T18\n" + "(C)Copyright IBM Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    
//	RConstructor authorizations
    public static final String RC_FIND_ROLE = "RC/FIND_ROLE_CONSTRUCTOR";
    public static final String RC_MODIFY_ROLE = "RC/MODIFY_ROLE_CONSTRUCTOR";
    public static final String RC_MODIFY_AA = "RC/MODIFY_ACCESS_ANALYTICS";


}
