/*
 * Keeps the two key entities of an assignment line and the type parsed from it, and leaves to
 * subclasses how the pair becomes one long. Neither equals nor hashCode is overridden here or in
 * AbstractUploadEntity, so two assignment objects are equal only when they are the same instance;
 * repeats must be found through hashCodeLongValidate, whose values must match for equal pairs and
 * differ for distinct ones.
 */
package com.norterix.rm.common.bean.uploadentity;

/**
 * Assignment row (list 4): a person and an entitlement, both as key entities carrying the ids of
 * their rows. Assignments are not kept in maps: repeated ones are found by the long value of
 * hashCodeLongValidate, which each kind of load computes with its own bound on person ids.
 */
public abstract class AssignmentUploadEntity extends AbstractUploadEntity
{

	public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor\n5725-T18\n(C)Copyright Sample Vendor 2014-2016.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Protected, so subclasses reach it without the getter.
	 */
	protected PersonKeyUploadEntity person;
	protected EntitlementKeyUploadEntity entitlement;
	/**
	 * Parsed type, used while the line is read and cleared (null) at the application column.
	 */
	private Integer entitlementType;

	public PersonKeyUploadEntity getPerson()
	{
		return person;
	}

	public void setPerson(PersonKeyUploadEntity person)
	{
		this.person = person;
	}

	public EntitlementKeyUploadEntity getEntitlement()
	{
		return entitlement;
	}

	public void setEntitlement(EntitlementKeyUploadEntity entitlement)
	{
		this.entitlement = entitlement;
	}

	public Integer getEntitlementType()
	{
		return entitlementType;
	}

	public void setEntitlementType(Integer entitlementType)
	{
		this.entitlementType = entitlementType;
	}

	/**
	 * One long per (entitlement, person) pair of ids, equal for equal pairs.
	 */
	public abstract long hashCodeLongValidate();

}
