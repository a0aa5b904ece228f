/*
 * Backend exception for this module that adds named integer error codes to BackendException. Every
 * code shown is distinct and five digits long. The first two digits group the entity: 50
 * organization, 51 entitlement, 52 user, 53 application, 54 assignment, 56 RM parameter, 70 role,
 * 72 request and 80 impact. The third digit mostly gives the operation (2 insert, 3 delete, 4
 * modify), and the last two number the check. For example, ASSIGNMENT_INSERT_ENTITLEMENT_NULL is
 * 54203: assignment, insert, third check.
 */
package com.norterix.rm.common.errorhandling;

import com.engiweb.toolkit.common.BackendException;

public class RMException extends BackendException
{
    private static final long serialVersionUID = 2988313676327109450L;

    public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * In the application group, the insert names pair with a physical key that must still be null
     * and the modify names with one that must be present. Both also check the logical key for null
     * and for reuse.
     */
    public static final int APPLICATION_INSERT_BEAN_NULL = 53201;

    public static final int APPLICATION_INSERT_PHYSICALKEY_NOTNULL = 53202;

    public static final int APPLICATION_INSERT_LOGICKEY_NULL = 53203;

    public static final int APPLICATION_INSERT_LOGICKEY_USED = 53204;

    public static final int APPLICATION_DELETE_BEAN_NULL = 53301;

    public static final int APPLICATION_DELETE_KEYS_NULL = 53302;

    public static final int APPLICATION_MODIFY_BEAN_NULL = 53401;

    public static final int APPLICATION_MODIFY_PHYSICALKEY_NULL = 53402;

    public static final int APPLICATION_MODIFY_LOGICKEY_NULL = 53403;

    public static final int APPLICATION_MODIFY_LOGICKEY_USED = 53404;

    /**
     * The assignment group names the user and the entitlement instead of a physical key, and only
     * modify has a code for a null bean list.
     */
    public static final int ASSIGNMENT_INSERT_BEAN_NULL = 54201;

    public static final int ASSIGNMENT_INSERT_USER_NULL = 54202;

    public static final int ASSIGNMENT_INSERT_ENTITLEMENT_NULL = 54203;

    public static final int ASSIGNMENT_INSERT_LOGICALKEY_USED = 54204;

    public static final int ASSIGNMENT_DELETE_BEAN_NULL = 54301;

    public static final int ASSIGNMENT_DELETE_KEYS_NULL = 54302;

    public static final int ASSIGNMENT_MODIFY_BEAN_NULL = 54401;

    public static final int ASSIGNMENT_MODIFY_USER_NULL = 54403;

    public static final int ASSIGNMENT_MODIFY_ENTITLEMENT_NULL = 54404;

    public static final int ASSIGNMENT_MODIFY_BEANLIST_NULL = 54405;

    public static final int ASSIGNMENT_MODIFY_LOGICALKEY_USED = 54406;

    /**
     * The entitlement group adds name, INTTYPE and application checks, and its insert and modify
     * codes mirror each other from the third check on; for example, 51203 and 51403 both name a
     * null name.
     */
    public static final int ENTITLEMENT_INSERT_BEAN_NULL = 51201;

    public static final int ENTITLEMENT_INSERT_PHYSICALKEY_NOTNULL = 51202;

    public static final int ENTITLEMENT_INSERT_NAME_NULL = 51203;

    public static final int ENTITLEMENT_INSERT_INTTYPE_NULL = 51204;

    public static final int ENTITLEMENT_INSERT_APPLICATION_NULL = 51205;

    public static final int ENTITLEMENT_INSERT_LOGICALKEY_USED = 51206;

    public static final int ENTITLEMENT_DELETE_BEAN_NULL = 51301;

    public static final int ENTITLEMENT_DELETE_KEYS_NULL = 51302;

    public static final int ENTITLEMENT_MODIFY_BEAN_NULL = 51401;

    public static final int ENTITLEMENT_MODIFY_PHYSICALKEY_NULL = 51402;

    public static final int ENTITLEMENT_MODIFY_NAME_NULL = 51403;

    public static final int ENTITLEMENT_MODIFY_INTTYPE_NULL = 51404;

    public static final int ENTITLEMENT_MODIFY_APPLICATION_NULL = 51405;

    public static final int ENTITLEMENT_MODIFY_LOGICALKEY_USED = 51406;

    /**
     * Organization holds the only code with 1 as its third digit, 50101, named for a root not
     * present on get-root.
     */
    public static final int ORGANIZATION_GETROOT_ROOT_NOTPRESENT = 50101;

    public static final int ORGANIZATION_INSERT_BEAN_NULL = 50201;

    public static final int ORGANIZATION_INSERT_PHYSICALKEY_NOTNULL = 50202;

    public static final int ORGANIZATION_INSERT_LOGICALKEY_NULL = 50203;

    public static final int ORGANIZATION_INSERT_LOGICALKEY_USED = 50204;

    public static final int ORGANIZATION_DELETE_BEAN_NULL = 50301;

    public static final int ORGANIZATION_DELETE_KEYS_NULL = 50302;

    public static final int ORGANIZATION_MODIFY_BEAN_NULL = 50401;

    public static final int ORGANIZATION_MODIFY_PHYSICALKEY_NULL = 50402;

    public static final int ORGANIZATION_MODIFY_LOGICALKEY_NULL = 50403;

    public static final int ORGANIZATION_MODIFY_LOGICALKEY_USED = 50404;

    /**
     * User codes follow the same insert, delete and modify layout as organization, at 522xx to
     * 524xx.
     */
    public static final int USER_INSERT_BEAN_NULL = 52201;

    public static final int USER_INSERT_PHYSICALKEY_NOTNULL = 52202;

    public static final int USER_INSERT_LOGICALKEY_NULL = 52203;

    public static final int USER_INSERT_LOGICALKEY_USED = 52204;

    public static final int USER_DELETE_BEAN_NULL = 52301;

    public static final int USER_DELETE_KEYS_NULL = 52302;

    public static final int USER_MODIFY_BEAN_NULL = 52401;

    public static final int USER_MODIFY_PHYSICALKEY_NULL = 52402;

    public static final int USER_MODIFY_LOGICALKEY_NULL = 52403;

    public static final int USER_MODIFY_LOGICALKEY_USED = 52404;

    /**
     * Role codes exist only for modify and end with a general error code, 70406.
     */
    public static final int ROLE_MODIFY_BEAN_NULL = 70401;

    public static final int ROLE_MODIFY_PHYSICALKEY_NULL = 70402;

    public static final int ROLE_MODIFY_REQUEST_NULL = 70403;

    public static final int ROLE_MODIFY_NAME_NULL = 70404;

    public static final int ROLE_MODIFY_LOGICALKEY_USED = 70405;

    public static final int ROLE_MODIFY_ERROR = 70406;

    /**
     * Request codes include a general delete error, 72303, and use third digit 5 for a blob fill
     * error, 72501.
     */
    public static final int REQUEST_INSERT_BEAN_NULL = 72201;

    public static final int REQUEST_DELETE_BEAN_NULL = 72301;

    public static final int REQUEST_DELETE_KEYS_NULL = 72302;

    public static final int REQUEST_DELETE_ERROR = 72303;

    public static final int REQUEST_MODIFY_BEAN_NULL = 72401;

    public static final int REQUEST_MODIFY_PHYSICALKEY_NULL = 72402;

    public static final int REQUEST_FILL_BLOB_ERROR = 72501;

    /**
     * RM parameter codes check type and name on both insert and modify.
     */
    public static final int RMPARAM_INSERT_BEAN_NULL = 56201;

    public static final int RMPARAM_INSERT_TYPE_NULL = 56203;

    public static final int RMPARAM_INSERT_NAME_NULL = 56204;

    public static final int RMPARAM_INSERT_LOGICALKEY_USED = 56205;

    public static final int RMPARAM_DELETE_BEAN_NULL = 56301;

    public static final int RMPARAM_DELETE_KEYS_NULL = 56302;

    public static final int RMPARAM_MODIFY_BEAN_NULL = 56401;

    public static final int RMPARAM_MODIFY_PHYSICALKEY_NULL = 56402;

    public static final int RMPARAM_MODIFY_TYPE_NULL = 56403;

    public static final int RMPARAM_MODIFY_NAME_NULL = 56404;

    /**
     * Impact delete has an extra code, 80303, for a default bean.
     */
    public static final int IMPACT_INSERT_BEAN_NULL = 80201;

    public static final int IMPACT_DELETE_BEAN_NULL = 80301;

    public static final int IMPACT_DELETE_KEYS_NULL = 80302;

    public static final int IMPACT_DELETE_BEAN_DEFAULT = 80303;

    public static final int IMPACT_MODIFY_BEAN_NULL = 80401;

    public static final int IMPACT_MODIFY_PHYSICALKEY_NULL = 80402;

    public static final int IMPACT_MODIFY_ERROR = 80403;

    /**
     * The only code with 0 as its third digit, outside the insert, delete and modify layout.
     */
    public static final int IMPACT_LIGHT_ERROR = 80001;

    /**
     * The four constructors pass straight to BackendException. The one a caller picks decides
     * whether the exception carries a code, a message, both or neither.
     */
    public RMException()
    {
        super();
    }

    public RMException(int errorCode, String str)
    {
        super(errorCode, str);
    }

    public RMException(int errorCode)
    {
        super(errorCode);
    }

    public RMException(String str)
    {
        super(str);
    }

}
