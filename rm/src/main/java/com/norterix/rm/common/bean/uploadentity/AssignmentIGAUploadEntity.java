/*
 * Assignment upload entity for IGA imports, whose validation key packs the entitlement and person
 * ids into one long.
 */
package com.norterix.rm.common.bean.uploadentity;

import com.norterix.rm.backend.job.ValidateIGAImport;

public class AssignmentIGAUploadEntity extends AssignmentUploadEntity
{

    public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * Null parts count as 0. Entitlement 3 and person 12 give 3 * MAX_U + 12, which stays distinct
     * for each pair while person ids lie in 0 to MAX_U - 1.
     */
    @Override
    public long hashCodeLongValidate()
    {
        return ValidateIGAImport.MAX_U * (entitlement == null ? 0 : entitlement.getId()) + (person == null ? 0 : person.getId());
    }

}
