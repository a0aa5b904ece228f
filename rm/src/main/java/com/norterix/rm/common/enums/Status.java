/*
 * Maps each processing state to a Long, read through getValue, and has no reverse lookup. The
 * values are Long where the other status enums use Integer, so Long.equals with an Integer
 * argument is always false, even when the numbers are the same.
 */
package com.norterix.rm.common.enums;

/**
 * State of a request, a pre-mining cluster, an impact or a bulk load (state columns and the
 * BUL_030_STATE and *_STT parameters). The code pins no number for the constants; these values
 * agree with the literals written next to them: PreMiningDAO writes a dimension's state as "0"
 * (to compute, DEFAULT_TO_START) or "2" (not used, so nothing left to do: COMPLETE), and
 * DataExploration writes "1" (IN_PROGRESS) when it starts a dimension.
 * DEFAULT_TO_START 0, IN_PROGRESS 1, COMPLETE 2, ERROR 3, WARNING 4, DELETING 5.
 */
public enum Status
{
	/**
	 * Created, waiting to be started (the default impact of a role).
	 */
	DEFAULT_TO_START(0L),
	IN_PROGRESS(1L),
	COMPLETE(2L),
	ERROR(3L),
	/**
	 * Ended, but only partly: some parts failed, or the data changed since (a new bulk load).
	 */
	WARNING(4L),
	/**
	 * The request is being deleted.
	 */
	DELETING(5L);

	private final Long value;

	private Status(Long value)
	{
		this.value = value;
	}

	public Long getValue()
	{
		return value;
	}

}
