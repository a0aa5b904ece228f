/*
 * Ties each report state to an Integer and converts back with get, which walks values() and
 * matches with equals. A null value or one with no match throws RMException instead of returning
 * null.
 */
package com.norterix.rm.common.enums;

import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.toolkit.common.BackendException;

/**
 * Report status of a role (RMRole.reportStatus). The code pins no number; the values follow
 * ExportStatus, whose pairs they mirror: READY 0, TO_BE_REPORTED 1, REPORTED 2,
 * REPORT_AFTER_REPORTED 3, IN_PROGRESS 4, ERROR 5.
 */
public enum ReportStatus
{
	READY(0),
	TO_BE_REPORTED(1),
	REPORTED(2),
	REPORT_AFTER_REPORTED(3),
	IN_PROGRESS(4),
	ERROR(5);

	private final Integer value;

	private ReportStatus(Integer value)
	{
		this.value = value;
	}

	public Integer getValue()
	{
		return value;
	}

	/**
	 * The constant of a stored value. A null or unknown value throws RMException 70406
	 * (ROLE_MODIFY_ERROR), the code the status toggles of RoleDAO and ImpactDAO give for a state
	 * they do not know.
	 */
	public static ReportStatus get(Integer value) throws BackendException
	{
		if (value != null)
		{
			for (ReportStatus status : values())
			{
				if (status.value.equals(value))
				{
					return status;
				}
			}
		}
		// Reached both for null input and after a full scan with no match. For example, get(6)
		// throws here, because ReportStatus has no constant for 6 while ExportStatus does.
		throw new RMException(RMException.ROLE_MODIFY_ERROR);
	}

}
