/*
 * Maps each bulk load source to a fixed boxed Integer, read through getValue. Compare that value
 * with equals, not ==.
 */
package com.norterix.rm.common.enums;

/**
 * Source of a bulk load (BUL_000_TYPE parameter). The values are the operation numbers of the jobs
 * BulkLoadDAO queues for each: IAG_DB 1 (import from the identity store), FILE 2 (uploaded files).
 */
public enum BulkLoadType
{
	IAG_DB(1),
	FILE(2);

	private final Integer value;

	private BulkLoadType(Integer value)
	{
		this.value = value;
	}

	public Integer getValue()
	{
		return value;
	}

}
