/*
 * Holds a set of boxed values that a caller fills through setters and reads back through getters,
 * with no logic of its own beyond storing and returning each field. The values fall into parallel
 * groups: a current value per measure (level, spread, counts of persons, org units, entitlements,
 * applications and entitlement types, plus ten numbered person-attribute and entitlement-attribute
 * count slots), then a matching maximum, a matching average and a visibility flag, and for the
 * main measures also a title string. Every instance field starts as null, and nothing here derives
 * one group from another. Whatever fills an instance must therefore keep a measure's current
 * value, maximum, average and flag consistent itself. Request id, name, entitlement type, two
 * ordering strings and two divergence values stand apart from these groups.
 */
package com.norterix.rm.common.bean.frontendbean;

/**
 * Adds only private fields and accessors to the parent bean; there is no constructor, so the
 * implicit no-argument one runs and leaves every field null until a setter is called.
 */
public class RMGraph extends RMFrontendBean {

	/**
	 * Java serialization compares this fixed id between a stream and the loaded class. If
	 * instances are serialized, changing it makes streams written earlier fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 306985423151572002L;
	
	/**
	 * A fixed license notice built by compile-time concatenation of literal lines, so it is a
	 * constant string; nothing in this class reads it, and editing it changes no behaviour here.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" +
		    "5725-T18\n" +
		    "(C)Copyright Examplesoft 2014-2016.\n" +
		    "US Government Users Restricted Rights - Use, duplication or\n" +
		    "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";
	
	/**
	 * Boxed Long, so an unset id is null rather than 0; callers comparing ids should use equals,
	 * since == on two Long objects compares references outside the small cached range.
	 */
	private Long   requestId;
	/**
	 * Plain string label with no length or null check; the setter stores whatever it is given.
	 */
	private String name;
	/**
	 * A single Integer value, not one of the counters below; it has no Max, Avg, Visible or title
	 * companion.
	 */
	private Integer entitlementType;

	/**
	 * Names the value to order by as free text; nothing here checks it against the actual field
	 * names, so a misspelt value is only noticed by whatever reads it.
	 */
	private String orderingField;
	/**
	 * Free-text ordering direction or mode, likewise unchecked; null and empty strings are both
	 * accepted.
	 */
	private String ordering;
	/**
	 * Overall title, separate from the per-measure titles that follow.
	 */
	private String title;
	/**
	 * Per-measure titles exist for level, person, org unit, entitlement, application, entitlement
	 * type and spread only; the twenty numbered attribute slots have no title field.
	 */
	private String titleLevel;
	private String titlePerson;
	private String titleOrgUnit;
	private String titleEntitlement;
	private String titleApplication;
	private String titleEntitlementType;
	private String titleSpread;
	
	/**
	 * Current counts are Integer, so each one can hold up to 2147483647 and is null until set;
	 * reading one into an int while it is null throws a NullPointerException.
	 */
	private Integer personCnt;
	private Integer orgUnitCnt;
	private Integer entitlementCnt;
	private Integer applicationCnt;
	private Integer entitlementTypeCnt;
	
	/**
	 * Spread is fractional, so it is a Double here and also in its Max and Avg companions, unlike
	 * the Integer counts.
	 */
	private Double  spread;

	/**
	 * Ten person-attribute count slots indexed 0 to 9; each index lines up with the same index in
	 * the Max, Avg and Visible groups below, and there is no eleventh slot.
	 */
	private Integer personAttr0Cnt;
	private Integer personAttr1Cnt;
	private Integer personAttr2Cnt;
	private Integer personAttr3Cnt;
	private Integer personAttr4Cnt;
	private Integer personAttr5Cnt;
	private Integer personAttr6Cnt;
	private Integer personAttr7Cnt;
	private Integer personAttr8Cnt;
	private Integer personAttr9Cnt;
	
	/**
	 * Ten entitlement-attribute count slots, indexed 0 to 9 in the same way as the person slots
	 * and paired by index with their Max, Avg and Visible fields.
	 */
	private Integer entitlementAttr0Cnt;
	private Integer entitlementAttr1Cnt;
	private Integer entitlementAttr2Cnt;
	private Integer entitlementAttr3Cnt;
	private Integer entitlementAttr4Cnt;
	private Integer entitlementAttr5Cnt;
	private Integer entitlementAttr6Cnt;
	private Integer entitlementAttr7Cnt;
	private Integer entitlementAttr8Cnt;
	private Integer entitlementAttr9Cnt;
	
	/**
	 * Level is a Double like spread, and its Max and Avg companions are Doubles as well.
	 */
	private Double level;
	
	/**
	 * Stands alone with no Max, Avg, Visible or title companion; its range is not checked here.
	 */
	private Double missingDivergence;

	/**
	 * Also a standalone Double without companions or range checks.
	 */
	private Double exceptionDivergence;
	
	/**
	 * Maximums keep the type of the value they pair with: Double for level and spread, Integer for
	 * every count. Nothing here checks that a current value stays below its maximum.
	 */
	private Double levelMax;
	private Integer personCntMax;
	private Integer orgUnitCntMax;
	private Integer entitlementCntMax;
	private Integer applicationCntMax;
	private Integer entitlementTypeCntMax;
	
	/**
	 * Double to match spread itself.
	 */
	private Double  spreadMax;

	/**
	 * Integer maximums for person-attribute slots 0 to 9, paired by index with the counts above.
	 */
	private Integer personAttr0CntMax;
	private Integer personAttr1CntMax;
	private Integer personAttr2CntMax;
	private Integer personAttr3CntMax;
	private Integer personAttr4CntMax;
	private Integer personAttr5CntMax;
	private Integer personAttr6CntMax;
	private Integer personAttr7CntMax;
	private Integer personAttr8CntMax;
	private Integer personAttr9CntMax;
	
	/**
	 * Integer maximums for entitlement-attribute slots 0 to 9, paired by index with their counts.
	 */
	private Integer entitlementAttr0CntMax;
	private Integer entitlementAttr1CntMax;
	private Integer entitlementAttr2CntMax;
	private Integer entitlementAttr3CntMax;
	private Integer entitlementAttr4CntMax;
	private Integer entitlementAttr5CntMax;
	private Integer entitlementAttr6CntMax;
	private Integer entitlementAttr7CntMax;
	private Integer entitlementAttr8CntMax;
	private Integer entitlementAttr9CntMax;
	
	/**
	 * Every average is a Double even where the value is an Integer count, because a mean of whole
	 * counts can be fractional: counts 3 and 4 average 3.5, which an Integer field could not hold.
	 */
	private Double levelAvg;
	private Double personCntAvg;
	private Double orgUnitCntAvg;
	private Double entitlementCntAvg;
	private Double applicationCntAvg;
	private Double entitlementTypeCntAvg;
	
	/**
	 * Double, matching spread and spreadMax.
	 */
	private Double  spreadAvg;

	
	/**
	 * Double averages for person-attribute slots 0 to 9, fractional for the same reason as the
	 * other count averages.
	 */
	private Double personAttr0CntAvg;
	private Double personAttr1CntAvg;
	private Double personAttr2CntAvg;
	private Double personAttr3CntAvg;
	private Double personAttr4CntAvg;
	private Double personAttr5CntAvg;
	private Double personAttr6CntAvg;
	private Double personAttr7CntAvg;
	private Double personAttr8CntAvg;
	private Double personAttr9CntAvg;
	
	/**
	 * Double averages for entitlement-attribute slots 0 to 9.
	 */
	private Double entitlementAttr0CntAvg;
	private Double entitlementAttr1CntAvg;
	private Double entitlementAttr2CntAvg;
	private Double entitlementAttr3CntAvg;
	private Double entitlementAttr4CntAvg;
	private Double entitlementAttr5CntAvg;
	private Double entitlementAttr6CntAvg;
	private Double entitlementAttr7CntAvg;
	private Double entitlementAttr8CntAvg;
	private Double entitlementAttr9CntAvg;

	/**
	 * Visibility flags are boxed Boolean, so each has three states: true, false and null when
	 * never set. A caller must decide how null is treated, because using it directly in a
	 * condition unboxes it and throws.
	 */
	private Boolean levelVisible;
	private Boolean personVisible;
	private Boolean orgUnitVisible;
	private Boolean entitlementVisible;
	private Boolean applicationVisible;
	private Boolean entitlementTypeVisible;
	private Boolean spreadVisible;

	/**
	 * Flags for person-attribute slots 0 to 9, matched by index to the counts, maximums and
	 * averages above.
	 */
	private Boolean personAttr0Visible;
	private Boolean personAttr1Visible;
	private Boolean personAttr2Visible;
	private Boolean personAttr3Visible;
	private Boolean personAttr4Visible;
	private Boolean personAttr5Visible;
	private Boolean personAttr6Visible;
	private Boolean personAttr7Visible;
	private Boolean personAttr8Visible;
	private Boolean personAttr9Visible;
	
	/**
	 * Flags for entitlement-attribute slots 0 to 9, matched by index in the same way.
	 */
	private Boolean entitlementAttr0Visible;
	private Boolean entitlementAttr1Visible;
	private Boolean entitlementAttr2Visible;
	private Boolean entitlementAttr3Visible;
	private Boolean entitlementAttr4Visible;
	private Boolean entitlementAttr5Visible;
	private Boolean entitlementAttr6Visible;
	private Boolean entitlementAttr7Visible;
	private Boolean entitlementAttr8Visible;
	private Boolean entitlementAttr9Visible;

	
	
	/**
	 * Boolean accessors use the get prefix rather than is; for a boxed Boolean property, standard
	 * JavaBeans introspection only recognises get, so renaming these to is would hide them from
	 * bean-based tools.
	 */
	public Boolean getPersonVisible() {
		return personVisible;
	}

	/**
	 * Stores the reference as given, null included; there is no conversion of null to false.
	 */
	public void setPersonVisible(Boolean personVisible) {
		this.personVisible = personVisible;
	}

	public Boolean getOrgUnitVisible() {
		return orgUnitVisible;
	}

	public void setOrgUnitVisible(Boolean orgUnitVisible) {
		this.orgUnitVisible = orgUnitVisible;
	}

	public Boolean getEntitlementVisible() {
		return entitlementVisible;
	}

	public void setEntitlementVisible(Boolean entitlementVisible) {
		this.entitlementVisible = entitlementVisible;
	}

	public Boolean getApplicationVisible() {
		return applicationVisible;
	}

	public void setApplicationVisible(Boolean applicationVisible) {
		this.applicationVisible = applicationVisible;
	}

	public Boolean getSpreadVisible() {
		return spreadVisible;
	}

	public void setSpreadVisible(Boolean spreadVisible) {
		this.spreadVisible = spreadVisible;
	}

	/**
	 * Slot 0 accessors begin the run that continues to slot 9 with identical bodies; adding an
	 * eleventh slot means adding a field and accessor pair in every group.
	 */
	public Boolean getPersonAttr0Visible() {
		return personAttr0Visible;
	}

	public void setPersonAttr0Visible(Boolean personAttr0Visible) {
		this.personAttr0Visible = personAttr0Visible;
	}

	public Boolean getPersonAttr1Visible() {
		return personAttr1Visible;
	}

	public void setPersonAttr1Visible(Boolean personAttr1Visible) {
		this.personAttr1Visible = personAttr1Visible;
	}

	public Boolean getPersonAttr2Visible() {
		return personAttr2Visible;
	}

	public void setPersonAttr2Visible(Boolean personAttr2Visible) {
		this.personAttr2Visible = personAttr2Visible;
	}

	public Boolean getPersonAttr3Visible() {
		return personAttr3Visible;
	}

	public void setPersonAttr3Visible(Boolean personAttr3Visible) {
		this.personAttr3Visible = personAttr3Visible;
	}

	public Boolean getPersonAttr4Visible() {
		return personAttr4Visible;
	}

	public void setPersonAttr4Visible(Boolean personAttr4Visible) {
		this.personAttr4Visible = personAttr4Visible;
	}

	public Boolean getPersonAttr5Visible() {
		return personAttr5Visible;
	}

	public void setPersonAttr5Visible(Boolean personAttr5Visible) {
		this.personAttr5Visible = personAttr5Visible;
	}

	public Boolean getPersonAttr6Visible() {
		return personAttr6Visible;
	}

	public void setPersonAttr6Visible(Boolean personAttr6Visible) {
		this.personAttr6Visible = personAttr6Visible;
	}

	public Boolean getPersonAttr7Visible() {
		return personAttr7Visible;
	}

	public void setPersonAttr7Visible(Boolean personAttr7Visible) {
		this.personAttr7Visible = personAttr7Visible;
	}

	public Boolean getPersonAttr8Visible() {
		return personAttr8Visible;
	}

	public void setPersonAttr8Visible(Boolean personAttr8Visible) {
		this.personAttr8Visible = personAttr8Visible;
	}

	public Boolean getPersonAttr9Visible() {
		return personAttr9Visible;
	}

	public void setPersonAttr9Visible(Boolean personAttr9Visible) {
		this.personAttr9Visible = personAttr9Visible;
	}

	/**
	 * Returns the stored Long unchanged; boxed numbers, Boolean and String are immutable, so no
	 * getter in this class lets a caller alter a field through the returned object.
	 */
	public Long getRequestId() {
		return requestId;
	}

	public void setRequestId(Long requestId) {
		this.requestId = requestId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the raw Integer; any meaning of particular values is defined outside this class.
	 */
	public Integer getEntitlementType() {
		return entitlementType;
	}

	public void setEntitlementType(Integer entitlementType) {
		this.entitlementType = entitlementType;
	}

	/**
	 * Returns null when the count was never set, so callers that do arithmetic on it must check
	 * first; for example, personCnt + 1 with personCnt null throws a NullPointerException.
	 */
	public Integer getPersonCnt() {
		return personCnt;
	}

	/**
	 * Accepts any Integer, including negatives and null; no range check is made.
	 */
	public void setPersonCnt(Integer personCnt) {
		this.personCnt = personCnt;
	}

	public Integer getOrgUnitCnt() {
		return orgUnitCnt;
	}

	public void setOrgUnitCnt(Integer orgUnitCnt) {
		this.orgUnitCnt = orgUnitCnt;
	}

	public Integer getEntitlementCnt() {
		return entitlementCnt;
	}

	public void setEntitlementCnt(Integer entitlementCnt) {
		this.entitlementCnt = entitlementCnt;
	}

	public Integer getApplicationCnt() {
		return applicationCnt;
	}

	public void setApplicationCnt(Integer applicationCnt) {
		this.applicationCnt = applicationCnt;
	}

	/**
	 * A null spread is distinct from 0.0, and callers that unbox it must handle the null.
	 */
	public Double getSpread() {
		return spread;
	}

	public void setSpread(Double spread) {
		this.spread = spread;
	}

	public Integer getPersonAttr0Cnt() {
		return personAttr0Cnt;
	}

	public void setPersonAttr0Cnt(Integer personAttr0Cnt) {
		this.personAttr0Cnt = personAttr0Cnt;
	}

	public Integer getPersonAttr1Cnt() {
		return personAttr1Cnt;
	}

	public void setPersonAttr1Cnt(Integer personAttr1Cnt) {
		this.personAttr1Cnt = personAttr1Cnt;
	}

	public Integer getPersonAttr2Cnt() {
		return personAttr2Cnt;
	}

	public void setPersonAttr2Cnt(Integer personAttr2Cnt) {
		this.personAttr2Cnt = personAttr2Cnt;
	}

	public Integer getPersonAttr3Cnt() {
		return personAttr3Cnt;
	}

	public void setPersonAttr3Cnt(Integer personAttr3Cnt) {
		this.personAttr3Cnt = personAttr3Cnt;
	}

	public Integer getPersonAttr4Cnt() {
		return personAttr4Cnt;
	}

	public void setPersonAttr4Cnt(Integer personAttr4Cnt) {
		this.personAttr4Cnt = personAttr4Cnt;
	}

	public Integer getPersonAttr5Cnt() {
		return personAttr5Cnt;
	}

	public void setPersonAttr5Cnt(Integer personAttr5Cnt) {
		this.personAttr5Cnt = personAttr5Cnt;
	}

	public Integer getPersonAttr6Cnt() {
		return personAttr6Cnt;
	}

	public void setPersonAttr6Cnt(Integer personAttr6Cnt) {
		this.personAttr6Cnt = personAttr6Cnt;
	}

	public Integer getPersonAttr7Cnt() {
		return personAttr7Cnt;
	}

	public void setPersonAttr7Cnt(Integer personAttr7Cnt) {
		this.personAttr7Cnt = personAttr7Cnt;
	}

	public Integer getPersonAttr8Cnt() {
		return personAttr8Cnt;
	}

	public void setPersonAttr8Cnt(Integer personAttr8Cnt) {
		this.personAttr8Cnt = personAttr8Cnt;
	}

	public Integer getPersonAttr9Cnt() {
		return personAttr9Cnt;
	}

	public void setPersonAttr9Cnt(Integer personAttr9Cnt) {
		this.personAttr9Cnt = personAttr9Cnt;
	}

	/**
	 * Count maximums are Integer; whatever fills the bean supplies them, and none are computed
	 * from the current counts here.
	 */
	public Integer getPersonCntMax() {
		return personCntMax;
	}

	public void setPersonCntMax(Integer personCntMax) {
		this.personCntMax = personCntMax;
	}

	public Integer getOrgUnitCntMax() {
		return orgUnitCntMax;
	}

	public void setOrgUnitCntMax(Integer orgUnitCntMax) {
		this.orgUnitCntMax = orgUnitCntMax;
	}

	public Integer getEntitlementCntMax() {
		return entitlementCntMax;
	}

	public void setEntitlementCntMax(Integer entitlementCntMax) {
		this.entitlementCntMax = entitlementCntMax;
	}

	public Integer getApplicationCntMax() {
		return applicationCntMax;
	}

	public void setApplicationCntMax(Integer applicationCntMax) {
		this.applicationCntMax = applicationCntMax;
	}

	public Double getSpreadMax() {
		return spreadMax;
	}

	public void setSpreadMax(Double spreadMax) {
		this.spreadMax = spreadMax;
	}

	public Integer getPersonAttr0CntMax() {
		return personAttr0CntMax;
	}

	public void setPersonAttr0CntMax(Integer personAttr0CntMax) {
		this.personAttr0CntMax = personAttr0CntMax;
	}

	public Integer getPersonAttr1CntMax() {
		return personAttr1CntMax;
	}

	public void setPersonAttr1CntMax(Integer personAttr1CntMax) {
		this.personAttr1CntMax = personAttr1CntMax;
	}

	public Integer getPersonAttr2CntMax() {
		return personAttr2CntMax;
	}

	public void setPersonAttr2CntMax(Integer personAttr2CntMax) {
		this.personAttr2CntMax = personAttr2CntMax;
	}

	public Integer getPersonAttr3CntMax() {
		return personAttr3CntMax;
	}

	public void setPersonAttr3CntMax(Integer personAttr3CntMax) {
		this.personAttr3CntMax = personAttr3CntMax;
	}

	public Integer getPersonAttr4CntMax() {
		return personAttr4CntMax;
	}

	public void setPersonAttr4CntMax(Integer personAttr4CntMax) {
		this.personAttr4CntMax = personAttr4CntMax;
	}

	public Integer getPersonAttr5CntMax() {
		return personAttr5CntMax;
	}

	public void setPersonAttr5CntMax(Integer personAttr5CntMax) {
		this.personAttr5CntMax = personAttr5CntMax;
	}

	public Integer getPersonAttr6CntMax() {
		return personAttr6CntMax;
	}

	public void setPersonAttr6CntMax(Integer personAttr6CntMax) {
		this.personAttr6CntMax = personAttr6CntMax;
	}

	public Integer getPersonAttr7CntMax() {
		return personAttr7CntMax;
	}

	public void setPersonAttr7CntMax(Integer personAttr7CntMax) {
		this.personAttr7CntMax = personAttr7CntMax;
	}

	public Integer getPersonAttr8CntMax() {
		return personAttr8CntMax;
	}

	public void setPersonAttr8CntMax(Integer personAttr8CntMax) {
		this.personAttr8CntMax = personAttr8CntMax;
	}

	public Integer getPersonAttr9CntMax() {
		return personAttr9CntMax;
	}

	public void setPersonAttr9CntMax(Integer personAttr9CntMax) {
		this.personAttr9CntMax = personAttr9CntMax;
	}

	/**
	 * Averages are stored exactly as supplied; this class neither computes nor rounds them.
	 */
	public Double getPersonCntAvg() {
		return personCntAvg;
	}

	public void setPersonCntAvg(Double personCntAvg) {
		this.personCntAvg = personCntAvg;
	}

	public Double getOrgUnitCntAvg() {
		return orgUnitCntAvg;
	}

	public void setOrgUnitCntAvg(Double orgUnitCntAvg) {
		this.orgUnitCntAvg = orgUnitCntAvg;
	}

	public Double getEntitlementCntAvg() {
		return entitlementCntAvg;
	}

	public void setEntitlementCntAvg(Double entitlementCntAvg) {
		this.entitlementCntAvg = entitlementCntAvg;
	}

	public Double getApplicationCntAvg() {
		return applicationCntAvg;
	}

	public void setApplicationCntAvg(Double applicationCntAvg) {
		this.applicationCntAvg = applicationCntAvg;
	}

	public Double getSpreadAvg() {
		return spreadAvg;
	}

	public void setSpreadAvg(Double spreadAvg) {
		this.spreadAvg = spreadAvg;
	}

	public Double getPersonAttr0CntAvg() {
		return personAttr0CntAvg;
	}

	public void setPersonAttr0CntAvg(Double personAttr0CntAvg) {
		this.personAttr0CntAvg = personAttr0CntAvg;
	}

	public Double getPersonAttr1CntAvg() {
		return personAttr1CntAvg;
	}

	public void setPersonAttr1CntAvg(Double personAttr1CntAvg) {
		this.personAttr1CntAvg = personAttr1CntAvg;
	}

	public Double getPersonAttr2CntAvg() {
		return personAttr2CntAvg;
	}

	public void setPersonAttr2CntAvg(Double personAttr2CntAvg) {
		this.personAttr2CntAvg = personAttr2CntAvg;
	}

	public Double getPersonAttr3CntAvg() {
		return personAttr3CntAvg;
	}

	public void setPersonAttr3CntAvg(Double personAttr3CntAvg) {
		this.personAttr3CntAvg = personAttr3CntAvg;
	}

	public Double getPersonAttr4CntAvg() {
		return personAttr4CntAvg;
	}

	public void setPersonAttr4CntAvg(Double personAttr4CntAvg) {
		this.personAttr4CntAvg = personAttr4CntAvg;
	}

	public Double getPersonAttr5CntAvg() {
		return personAttr5CntAvg;
	}

	public void setPersonAttr5CntAvg(Double personAttr5CntAvg) {
		this.personAttr5CntAvg = personAttr5CntAvg;
	}

	public Double getPersonAttr6CntAvg() {
		return personAttr6CntAvg;
	}

	public void setPersonAttr6CntAvg(Double personAttr6CntAvg) {
		this.personAttr6CntAvg = personAttr6CntAvg;
	}

	public Double getPersonAttr7CntAvg() {
		return personAttr7CntAvg;
	}

	public void setPersonAttr7CntAvg(Double personAttr7CntAvg) {
		this.personAttr7CntAvg = personAttr7CntAvg;
	}

	public Double getPersonAttr8CntAvg() {
		return personAttr8CntAvg;
	}

	public void setPersonAttr8CntAvg(Double personAttr8CntAvg) {
		this.personAttr8CntAvg = personAttr8CntAvg;
	}

	public Double getPersonAttr9CntAvg() {
		return personAttr9CntAvg;
	}

	public void setPersonAttr9CntAvg(Double personAttr9CntAvg) {
		this.personAttr9CntAvg = personAttr9CntAvg;
	}

	/**
	 * The value is returned as stored, with no trimming or case change, so any matching against
	 * field names happens elsewhere.
	 */
	public String getOrderingField() {
		return orderingField;
	}

	public void setOrderingField(String orderingField) {
		this.orderingField = orderingField;
	}

	/**
	 * Returned untouched, so null, empty and unrecognised values all pass through unchanged.
	 */
	public String getOrdering() {
		return ordering;
	}

	public void setOrdering(String ordering) {
		this.ordering = ordering;
	}

	/**
	 * Returns the overall title; the per-measure titles have their own accessors.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitlePerson() {
		return titlePerson;
	}

	public void setTitlePerson(String titlePerson) {
		this.titlePerson = titlePerson;
	}

	public String getTitleOrgUnit() {
		return titleOrgUnit;
	}

	public void setTitleOrgUnit(String titleOrgUnit) {
		this.titleOrgUnit = titleOrgUnit;
	}

	public String getTitleEntitlement() {
		return titleEntitlement;
	}

	public void setTitleEntitlement(String titleEntitlement) {
		this.titleEntitlement = titleEntitlement;
	}

	public String getTitleApplication() {
		return titleApplication;
	}

	public void setTitleApplication(String titleApplication) {
		this.titleApplication = titleApplication;
	}

	public String getTitleSpread() {
		return titleSpread;
	}

	public void setTitleSpread(String titleSpread) {
		this.titleSpread = titleSpread;
	}

	/**
	 * Level accessors appear here, away from the other current values, but they belong to the same
	 * group, with levelMax, levelAvg, levelVisible and titleLevel as companions.
	 */
	public Double getLevel() {
		return level;
	}

	public void setLevel(Double level) {
		this.level = level;
	}

	/**
	 * Level's flag follows the same three-state Boolean rule as the other visibility flags.
	 */
	public Boolean getLevelVisible() {
		return levelVisible;
	}

	public void setLevelVisible(Boolean levelVisible) {
		this.levelVisible = levelVisible;
	}

	/**
	 * Title for the level measure, paired with levelVisible.
	 */
	public String getTitleLevel() {
		return titleLevel;
	}

	public void setTitleLevel(String titleLevel) {
		this.titleLevel = titleLevel;
	}

	/**
	 * Double maximum for level, matching the Double level field.
	 */
	public Double getLevelMax() {
		return levelMax;
	}

	public void setLevelMax(Double levelMax) {
		this.levelMax = levelMax;
	}

	/**
	 * Double average for level; stored as supplied.
	 */
	public Double getLevelAvg() {
		return levelAvg;
	}

	public void setLevelAvg(Double levelAvg) {
		this.levelAvg = levelAvg;
	}

	/**
	 * No companions exist for this value, so it has no flag to hide it and no maximum to compare
	 * it against.
	 */
	public Double getMissingDivergence() {
		return missingDivergence;
	}

	public void setMissingDivergence(Double missingDivergence) {
		this.missingDivergence = missingDivergence;
	}

	/**
	 * Same shape as missingDivergence: a standalone Double passed through untouched.
	 */
	public Double getExceptionDivergence() {
		return exceptionDivergence;
	}

	public void setExceptionDivergence(Double exceptionDivergence) {
		this.exceptionDivergence = exceptionDivergence;
	}

	/**
	 * The entitlement-attribute count accessors for slots 0 to 9 follow; slot indexes here must
	 * match the Max, Avg and Visible accessors further down.
	 */
	public Integer getEntitlementAttr0Cnt() {
		return entitlementAttr0Cnt;
	}

	public void setEntitlementAttr0Cnt(Integer entitlementAttr0Cnt) {
		this.entitlementAttr0Cnt = entitlementAttr0Cnt;
	}

	public Integer getEntitlementAttr1Cnt() {
		return entitlementAttr1Cnt;
	}

	public void setEntitlementAttr1Cnt(Integer entitlementAttr1Cnt) {
		this.entitlementAttr1Cnt = entitlementAttr1Cnt;
	}

	public Integer getEntitlementAttr2Cnt() {
		return entitlementAttr2Cnt;
	}

	public void setEntitlementAttr2Cnt(Integer entitlementAttr2Cnt) {
		this.entitlementAttr2Cnt = entitlementAttr2Cnt;
	}

	public Integer getEntitlementAttr3Cnt() {
		return entitlementAttr3Cnt;
	}

	public void setEntitlementAttr3Cnt(Integer entitlementAttr3Cnt) {
		this.entitlementAttr3Cnt = entitlementAttr3Cnt;
	}

	public Integer getEntitlementAttr4Cnt() {
		return entitlementAttr4Cnt;
	}

	public void setEntitlementAttr4Cnt(Integer entitlementAttr4Cnt) {
		this.entitlementAttr4Cnt = entitlementAttr4Cnt;
	}

	public Integer getEntitlementAttr5Cnt() {
		return entitlementAttr5Cnt;
	}

	public void setEntitlementAttr5Cnt(Integer entitlementAttr5Cnt) {
		this.entitlementAttr5Cnt = entitlementAttr5Cnt;
	}

	public Integer getEntitlementAttr6Cnt() {
		return entitlementAttr6Cnt;
	}

	public void setEntitlementAttr6Cnt(Integer entitlementAttr6Cnt) {
		this.entitlementAttr6Cnt = entitlementAttr6Cnt;
	}

	public Integer getEntitlementAttr7Cnt() {
		return entitlementAttr7Cnt;
	}

	public void setEntitlementAttr7Cnt(Integer entitlementAttr7Cnt) {
		this.entitlementAttr7Cnt = entitlementAttr7Cnt;
	}

	public Integer getEntitlementAttr8Cnt() {
		return entitlementAttr8Cnt;
	}

	public void setEntitlementAttr8Cnt(Integer entitlementAttr8Cnt) {
		this.entitlementAttr8Cnt = entitlementAttr8Cnt;
	}

	public Integer getEntitlementAttr9Cnt() {
		return entitlementAttr9Cnt;
	}

	public void setEntitlementAttr9Cnt(Integer entitlementAttr9Cnt) {
		this.entitlementAttr9Cnt = entitlementAttr9Cnt;
	}

	/**
	 * Integer maximums for entitlement-attribute slots, in the same 0 to 9 order as the counts
	 * above.
	 */
	public Integer getEntitlementAttr0CntMax() {
		return entitlementAttr0CntMax;
	}

	public void setEntitlementAttr0CntMax(Integer entitlementAttr0CntMax) {
		this.entitlementAttr0CntMax = entitlementAttr0CntMax;
	}

	public Integer getEntitlementAttr1CntMax() {
		return entitlementAttr1CntMax;
	}

	public void setEntitlementAttr1CntMax(Integer entitlementAttr1CntMax) {
		this.entitlementAttr1CntMax = entitlementAttr1CntMax;
	}

	public Integer getEntitlementAttr2CntMax() {
		return entitlementAttr2CntMax;
	}

	public void setEntitlementAttr2CntMax(Integer entitlementAttr2CntMax) {
		this.entitlementAttr2CntMax = entitlementAttr2CntMax;
	}

	public Integer getEntitlementAttr3CntMax() {
		return entitlementAttr3CntMax;
	}

	public void setEntitlementAttr3CntMax(Integer entitlementAttr3CntMax) {
		this.entitlementAttr3CntMax = entitlementAttr3CntMax;
	}

	public Integer getEntitlementAttr4CntMax() {
		return entitlementAttr4CntMax;
	}

	public void setEntitlementAttr4CntMax(Integer entitlementAttr4CntMax) {
		this.entitlementAttr4CntMax = entitlementAttr4CntMax;
	}

	public Integer getEntitlementAttr5CntMax() {
		return entitlementAttr5CntMax;
	}

	public void setEntitlementAttr5CntMax(Integer entitlementAttr5CntMax) {
		this.entitlementAttr5CntMax = entitlementAttr5CntMax;
	}

	public Integer getEntitlementAttr6CntMax() {
		return entitlementAttr6CntMax;
	}

	public void setEntitlementAttr6CntMax(Integer entitlementAttr6CntMax) {
		this.entitlementAttr6CntMax = entitlementAttr6CntMax;
	}

	public Integer getEntitlementAttr7CntMax() {
		return entitlementAttr7CntMax;
	}

	public void setEntitlementAttr7CntMax(Integer entitlementAttr7CntMax) {
		this.entitlementAttr7CntMax = entitlementAttr7CntMax;
	}

	public Integer getEntitlementAttr8CntMax() {
		return entitlementAttr8CntMax;
	}

	public void setEntitlementAttr8CntMax(Integer entitlementAttr8CntMax) {
		this.entitlementAttr8CntMax = entitlementAttr8CntMax;
	}

	public Integer getEntitlementAttr9CntMax() {
		return entitlementAttr9CntMax;
	}

	public void setEntitlementAttr9CntMax(Integer entitlementAttr9CntMax) {
		this.entitlementAttr9CntMax = entitlementAttr9CntMax;
	}

	/**
	 * Double averages for entitlement-attribute slots 0 to 9.
	 */
	public Double getEntitlementAttr0CntAvg() {
		return entitlementAttr0CntAvg;
	}

	public void setEntitlementAttr0CntAvg(Double entitlementAttr0CntAvg) {
		this.entitlementAttr0CntAvg = entitlementAttr0CntAvg;
	}

	public Double getEntitlementAttr1CntAvg() {
		return entitlementAttr1CntAvg;
	}

	public void setEntitlementAttr1CntAvg(Double entitlementAttr1CntAvg) {
		this.entitlementAttr1CntAvg = entitlementAttr1CntAvg;
	}

	public Double getEntitlementAttr2CntAvg() {
		return entitlementAttr2CntAvg;
	}

	public void setEntitlementAttr2CntAvg(Double entitlementAttr2CntAvg) {
		this.entitlementAttr2CntAvg = entitlementAttr2CntAvg;
	}

	public Double getEntitlementAttr3CntAvg() {
		return entitlementAttr3CntAvg;
	}

	public void setEntitlementAttr3CntAvg(Double entitlementAttr3CntAvg) {
		this.entitlementAttr3CntAvg = entitlementAttr3CntAvg;
	}

	public Double getEntitlementAttr4CntAvg() {
		return entitlementAttr4CntAvg;
	}

	public void setEntitlementAttr4CntAvg(Double entitlementAttr4CntAvg) {
		this.entitlementAttr4CntAvg = entitlementAttr4CntAvg;
	}

	public Double getEntitlementAttr5CntAvg() {
		return entitlementAttr5CntAvg;
	}

	public void setEntitlementAttr5CntAvg(Double entitlementAttr5CntAvg) {
		this.entitlementAttr5CntAvg = entitlementAttr5CntAvg;
	}

	public Double getEntitlementAttr6CntAvg() {
		return entitlementAttr6CntAvg;
	}

	public void setEntitlementAttr6CntAvg(Double entitlementAttr6CntAvg) {
		this.entitlementAttr6CntAvg = entitlementAttr6CntAvg;
	}

	public Double getEntitlementAttr7CntAvg() {
		return entitlementAttr7CntAvg;
	}

	public void setEntitlementAttr7CntAvg(Double entitlementAttr7CntAvg) {
		this.entitlementAttr7CntAvg = entitlementAttr7CntAvg;
	}

	public Double getEntitlementAttr8CntAvg() {
		return entitlementAttr8CntAvg;
	}

	public void setEntitlementAttr8CntAvg(Double entitlementAttr8CntAvg) {
		this.entitlementAttr8CntAvg = entitlementAttr8CntAvg;
	}

	public Double getEntitlementAttr9CntAvg() {
		return entitlementAttr9CntAvg;
	}

	public void setEntitlementAttr9CntAvg(Double entitlementAttr9CntAvg) {
		this.entitlementAttr9CntAvg = entitlementAttr9CntAvg;
	}

	/**
	 * Entitlement-attribute visibility flags for slots 0 to 9, each a three-state Boolean like the
	 * others.
	 */
	public Boolean getEntitlementAttr0Visible() {
		return entitlementAttr0Visible;
	}

	public void setEntitlementAttr0Visible(Boolean entitlementAttr0Visible) {
		this.entitlementAttr0Visible = entitlementAttr0Visible;
	}

	public Boolean getEntitlementAttr1Visible() {
		return entitlementAttr1Visible;
	}

	public void setEntitlementAttr1Visible(Boolean entitlementAttr1Visible) {
		this.entitlementAttr1Visible = entitlementAttr1Visible;
	}

	public Boolean getEntitlementAttr2Visible() {
		return entitlementAttr2Visible;
	}

	public void setEntitlementAttr2Visible(Boolean entitlementAttr2Visible) {
		this.entitlementAttr2Visible = entitlementAttr2Visible;
	}

	public Boolean getEntitlementAttr3Visible() {
		return entitlementAttr3Visible;
	}

	public void setEntitlementAttr3Visible(Boolean entitlementAttr3Visible) {
		this.entitlementAttr3Visible = entitlementAttr3Visible;
	}

	public Boolean getEntitlementAttr4Visible() {
		return entitlementAttr4Visible;
	}

	public void setEntitlementAttr4Visible(Boolean entitlementAttr4Visible) {
		this.entitlementAttr4Visible = entitlementAttr4Visible;
	}

	public Boolean getEntitlementAttr5Visible() {
		return entitlementAttr5Visible;
	}

	public void setEntitlementAttr5Visible(Boolean entitlementAttr5Visible) {
		this.entitlementAttr5Visible = entitlementAttr5Visible;
	}

	public Boolean getEntitlementAttr6Visible() {
		return entitlementAttr6Visible;
	}

	public void setEntitlementAttr6Visible(Boolean entitlementAttr6Visible) {
		this.entitlementAttr6Visible = entitlementAttr6Visible;
	}

	public Boolean getEntitlementAttr7Visible() {
		return entitlementAttr7Visible;
	}

	public void setEntitlementAttr7Visible(Boolean entitlementAttr7Visible) {
		this.entitlementAttr7Visible = entitlementAttr7Visible;
	}

	public Boolean getEntitlementAttr8Visible() {
		return entitlementAttr8Visible;
	}

	public void setEntitlementAttr8Visible(Boolean entitlementAttr8Visible) {
		this.entitlementAttr8Visible = entitlementAttr8Visible;
	}

	public Boolean getEntitlementAttr9Visible() {
		return entitlementAttr9Visible;
	}

	public void setEntitlementAttr9Visible(Boolean entitlementAttr9Visible) {
		this.entitlementAttr9Visible = entitlementAttr9Visible;
	}

	/**
	 * The entitlement-type measure's accessors are grouped at the end, but the fields are declared
	 * with the other measures; it follows the same pattern of Integer count, Integer maximum,
	 * Double average, flag and title.
	 */
	public Integer getEntitlementTypeCnt() {
		return entitlementTypeCnt;
	}

	public void setEntitlementTypeCnt(Integer entitlementTypeCnt) {
		this.entitlementTypeCnt = entitlementTypeCnt;
	}

	/**
	 * Integer maximum paired with entitlementTypeCnt.
	 */
	public Integer getEntitlementTypeCntMax() {
		return entitlementTypeCntMax;
	}

	public void setEntitlementTypeCntMax(Integer entitlementTypeCntMax) {
		this.entitlementTypeCntMax = entitlementTypeCntMax;
	}

	/**
	 * Double average, since a mean of whole counts can be fractional.
	 */
	public Double getEntitlementTypeCntAvg() {
		return entitlementTypeCntAvg;
	}

	public void setEntitlementTypeCntAvg(Double entitlementTypeCntAvg) {
		this.entitlementTypeCntAvg = entitlementTypeCntAvg;
	}

	/**
	 * Three-state flag for the entitlement-type measure.
	 */
	public Boolean getEntitlementTypeVisible() {
		return entitlementTypeVisible;
	}

	public void setEntitlementTypeVisible(Boolean entitlementTypeVisible) {
		this.entitlementTypeVisible = entitlementTypeVisible;
	}

	/**
	 * Title for the entitlement-type measure, returned as stored.
	 */
	public String getTitleEntitlementType() {
		return titleEntitlementType;
	}

	/**
	 * Last setter of the class; like every other, it stores the value directly with no validation
	 * or side effect.
	 */
	public void setTitleEntitlementType(String titleEntitlementType) {
		this.titleEntitlementType = titleEntitlementType;
	}
	
}
