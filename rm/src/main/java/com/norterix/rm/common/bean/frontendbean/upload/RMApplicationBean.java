/*
 * Frontend bean for an application record in the upload area. It adds a name, an isInRole value
 * and an idAgc id to what RMFrontendBean holds, and each is read and written through a plain
 * getter and setter with no checks or conversion.
 */
package com.norterix.rm.common.bean.frontendbean.upload;

import com.norterix.rm.common.bean.frontendbean.RMFrontendBean;

public class RMApplicationBean extends RMFrontendBean
{

    private static final long serialVersionUID = -483353686820061142L;

    public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    private String name;
    
    /**
     * Kept as a String, not a Boolean, so it holds whatever text the caller sets.
     */
    private String isInRole;
    
    private Long idAgc;

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getIsInRole()
    {
        return isInRole;
    }

    public void setIsInRole(String isInRole)
    {
        this.isInRole = isInRole;
    }

    public Long getIdAgc()
    {
        return idAgc;
    }

    public void setIdAgc(Long idAgc)
    {
        this.idAgc = idAgc;
    }

}
