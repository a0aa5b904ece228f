/*
 * Ties each export state to the Integer stored for it. get converts back by scanning every
 * constant in declaration order and comparing with equals. A null value, or one no constant
 * matches, ends in RMException rather than a null return, so callers never need to check the
 * result for null.
 */
package com.norterix.rm.common.enums;

import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.toolkit.common.BackendException;

/**
 * Export status of a role, an impact or a discarded assignment (exportStatus columns). Values 0
 * to 3 are those RMAssignmentDiscDAO toggles (0 and 1, 2 and 3) and RoleMiningJob.removeUserRole
 * selects (1 and 3) and sets when done (2); 4 and 5 are those removeUserRole sets while working
 * and when the application is not found. EXPORT_AFTER_ERROR, pinned by no number in the code,
 * is 6.
 */
public enum ExportStatus
{
	/**
	 * Not exported and not marked: 0.
	 */
	READY(0),
	/**
	 * Marked for the next export: 1.
	 */
	TO_BE_EXPORTED(1),
	/**
	 * Exported: 2.
	 */
	EXPORTED(2),
	/**
	 * Exported and marked again: 3.
	 */
	EXPORT_AFTER_EXPORTED(3),
	/**
	 * Being exported: 4.
	 */
	IN_PROGRESS(4),
	/**
	 * The export failed: 5.
	 */
	ERROR(5),
	/**
	 * Failed and marked again: 6.
	 */
	EXPORT_AFTER_ERROR(6);

	private final Integer value;

	private ExportStatus(Integer value)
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
	public static ExportStatus get(Integer value) throws BackendException
	{
		// Without this guard, Integer.equals(null) would just return false, so the check only
		// skips the scan. Both null and an unmatched value reach the same throw.
		if (value != null)
		{
			for (ExportStatus status : values())
			{
				if (status.value.equals(value))
				{
					return status;
				}
			}
		}
		throw new RMException(RMException.ROLE_MODIFY_ERROR);
	}

}
