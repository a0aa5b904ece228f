/*
 * Three inheritance states, each carrying a string value equal to its constant name, with a lookup
 * from that string back to the constant.
 */
package com.norterix.rm.common.enums;

import com.engiweb.toolkit.common.BackendException;

public enum InheritanceType
{
    ALL_DIRECT("ALL_DIRECT"), PARTIALLY_INHERITED("PARTIALLY_INHERITED"), ALL_INHERITED("ALL_INHERITED");

    private String type;

    private InheritanceType(String type)
    {
        this.type = type;
    }

    public String getValue()
    {
        return type;
    }


    /**
     * Scans the constants in declaration order with case-sensitive equals. Null or unknown text,
     * such as "all_direct", returns null instead of throwing.
     */
    public static InheritanceType getByType(String type) throws BackendException
    {
        if (type != null)
        {
            InheritanceType[] list = InheritanceType.values();
            for (int i = 0; i < list.length; i++)
            {
                if (list[i].getValue().equals(type))
                {
                    return list[i];
                }
            }
        }
        return null;
    }
}
