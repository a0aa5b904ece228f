/*
 * Flat frontend bean for one assignment row. It holds person, org unit, entitlement and
 * application fields side by side under underscore names, plus inheritance and export data. Most
 * members are plain getter and setter pairs. The exception is the entitlement type, which is
 * stored as the enum constant's name and turned back into an EntitlementType on read. The bean
 * does not check that the id, code and name fields of one entity agree with each other.
 */
package com.norterix.rm.common.bean.frontendbean.upload;

import com.norterix.rm.common.bean.frontendbean.RMFrontendBean;
import com.engiweb.profilemanager.common.enumerations.EntitlementType;

public class RMAssignmentBean extends RMFrontendBean
{
    private static final long serialVersionUID = -1060826267920801047L;

    public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    private Long person_id;

    private String person_code;

    private String person_name;

    private String person_lastname;

    private Long orgUnit_id;

    private String orgUnit_code;

    private String orgUnit_name;

    private Long entitlement_id;

    private String entitlement_name;

    /**
     * Holds EntitlementType.name() text rather than the enum value, so the bean's state is plain
     * strings and numbers; the getter and setter below do the conversion.
     */
    private String entitlement_entitlementType; // EntitlementType

    private Long application_id;

    private String application_name;

    private String inheritedFrom;

    /**
     * Null until a caller sets it; the bean gives no meaning to particular values.
     */
    private Integer exportStatus;

    /**
     * These Boolean wrappers have three states: true, false, and null when unset; inherited starts
     * false, as the finds read it unchecked.
     */
    private Boolean orgUnitHierSearch;

    private Boolean inherited = false;

    public Long getPerson_id()
    {
        return person_id;
    }

    public void setPerson_id(Long person_id)
    {
        this.person_id = person_id;
    }

    public String getPerson_code()
    {
        return person_code;
    }

    public void setPerson_code(String person_code)
    {
        this.person_code = person_code;
    }

    public String getPerson_name()
    {
        return person_name;
    }

    public void setPerson_name(String person_name)
    {
        this.person_name = person_name;
    }

    public String getPerson_lastname()
    {
        return person_lastname;
    }

    public void setPerson_lastname(String person_lastname)
    {
        this.person_lastname = person_lastname;
    }

    public Long getOrgUnit_id()
    {
        return orgUnit_id;
    }

    public void setOrgUnit_id(Long orgUnit_id)
    {
        this.orgUnit_id = orgUnit_id;
    }

    public String getOrgUnit_code()
    {
        return orgUnit_code;
    }

    public void setOrgUnit_code(String orgUnit_code)
    {
        this.orgUnit_code = orgUnit_code;
    }

    public String getOrgUnit_name()
    {
        return orgUnit_name;
    }

    public void setOrgUnit_name(String orgUnit_name)
    {
        this.orgUnit_name = orgUnit_name;
    }

    public Long getEntitlement_id()
    {
        return entitlement_id;
    }

    public void setEntitlement_id(Long entitlement_id)
    {
        this.entitlement_id = entitlement_id;
    }

    public String getEntitlement_name()
    {
        return entitlement_name;
    }

    public void setEntitlement_name(String entitlement_name)
    {
        this.entitlement_name = entitlement_name;
    }

    /**
     * Maps null to null and otherwise calls valueOf on the stored text. Within this class only the
     * setter writes the field, and it stores name(), so setting a type and reading it back yields
     * the same constant. Text that matches no constant would make valueOf throw
     * IllegalArgumentException.
     */
    public EntitlementType getEntitlement_entitlementType()
    {
        return this.entitlement_entitlementType == null ? null
                : EntitlementType.valueOf(this.entitlement_entitlementType);
    }

    /**
     * Null clears the stored type; any other value is stored as its constant name, the form the
     * getter expects.
     */
    public void setEntitlement_entitlementType(EntitlementType entitlement_entitlementType)
    {
        if (entitlement_entitlementType == null)
        {
            this.entitlement_entitlementType = null;
        }
        else
        {
            this.entitlement_entitlementType = entitlement_entitlementType.name();
        }
    }

    public Long getApplication_id()
    {
        return application_id;
    }

    public void setApplication_id(Long application_id)
    {
        this.application_id = application_id;
    }

    public String getApplication_name()
    {
        return application_name;
    }

    public void setApplication_name(String application_name)
    {
        this.application_name = application_name;
    }

    public String getInheritedFrom()
    {
        return inheritedFrom;
    }

    public void setInheritedFrom(String inheritedFrom)
    {
        this.inheritedFrom = inheritedFrom;
    }

    public Boolean getOrgUnitHierSearch()
    {
        return orgUnitHierSearch;
    }

    /**
     * Passed through as given, including null for the unset state.
     */
    public void setOrgUnitHierSearch(Boolean orgUnitHierSearch)
    {
        this.orgUnitHierSearch = orgUnitHierSearch;
    }

    public Boolean getInherited()
    {
        return inherited;
    }

    /**
     * A null argument replaces the false default, after which getInherited() returns null.
     */
    public void setInherited(Boolean inherited)
    {
        this.inherited = inherited;
    }

    public Integer getExportStatus()
    {
        return exportStatus;
    }

    public void setExportStatus(Integer exportStatus)
    {
        this.exportStatus = exportStatus;
    }

}
