/*
 * Carries one person row of an upload: a code, a name and lastname, ten free-text slots attr0 to
 * attr9, the ids idUpload and idAgc, and the person's org unit held twice, as orgUnitId and as a
 * loaded RMOrgUnit. Accessors store and return fields unchanged with no checks, and none updates
 * another. orgUnitId and orgUnit therefore stay in agreement only if callers set both. It declares
 * no equals or hashCode, so comparison is Bean's.
 */
package com.norterix.rm.backend.bean.upload;

import com.engiweb.pm.entity.Bean;

import java.io.Serializable;

/**
 * Upload bean for a person. The org unit id and the loaded RMOrgUnit are independent fields.
 */
public class RMPerson extends Bean implements Serializable {

	// *****************************************************************************
	// * CONSTANTS
	// *****************************************************************************

	private static final long serialVersionUID = -397166456149109409L;

	/**
	 * Static, so it is not written when a person is serialized.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft Ltd. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.\n\n";

	// *****************************************************************************
	// * PRIVATE PROPERTIES
	// *****************************************************************************

	private String code;
	/**
	 * name and lastname are separate fields; nothing here joins them into a full name or checks
	 * that either is set.
	 */
	private String name;
	private String lastname;
	/**
	 * attr0 to attr9 are ten independent strings whose meaning this class does not fix; each stays
	 * null until its own setter runs.
	 */
	private String attr0;
	private String attr1;
	private String attr2;
	private String attr3;
	private String attr4;
	private String attr5;
	private String attr6;
	private String attr7;
	private String attr8;
	private String attr9;
	/**
	 * An id only; it can be set while orgUnit is null, or differ from it.
	 */
	private Long orgUnitId;
	/**
	 * Serializing a person follows this reference into the org unit and, since RMOrgUnit holds its
	 * parent, up its whole parent chain.
	 */
	private RMOrgUnit orgUnit;
	/**
	 * Integer, unlike the Long orgUnitId and idAgc, so it cannot exceed Integer.MAX_VALUE.
	 */
	private Integer idUpload;
	private Long idAgc;

	// *****************************************************************************
	// * CONTRUCTORS
	// *****************************************************************************

	public RMPerson() {
	}

	// *****************************************************************************
	// * GETTER AND SETTER
	// *****************************************************************************

	/**
	 * @return l'attributo
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code la proprieta' da impostare
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return l'attributo
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name la proprieta' da impostare
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return l'attributo
	 */
	public String getLastname() {
		return lastname;
	}

	/**
	 * @param lastname la proprieta' da impostare
	 */
	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr0() {
		return attr0;
	}

	/**
	 * @param attr0 la proprieta' da impostare
	 */
	public void setAttr0(String attr0) {
		this.attr0 = attr0;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr1() {
		return attr1;
	}

	/**
	 * @param attr1 la proprieta' da impostare
	 */
	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr2() {
		return attr2;
	}

	/**
	 * @param attr2 la proprieta' da impostare
	 */
	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr3() {
		return attr3;
	}

	/**
	 * @param attr3 la proprieta' da impostare
	 */
	public void setAttr3(String attr3) {
		this.attr3 = attr3;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr4() {
		return attr4;
	}

	/**
	 * @param attr4 la proprieta' da impostare
	 */
	public void setAttr4(String attr4) {
		this.attr4 = attr4;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr5() {
		return attr5;
	}

	/**
	 * @param attr5 la proprieta' da impostare
	 */
	public void setAttr5(String attr5) {
		this.attr5 = attr5;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr6() {
		return attr6;
	}

	/**
	 * @param attr6 la proprieta' da impostare
	 */
	public void setAttr6(String attr6) {
		this.attr6 = attr6;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr7() {
		return attr7;
	}

	/**
	 * @param attr7 la proprieta' da impostare
	 */
	public void setAttr7(String attr7) {
		this.attr7 = attr7;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr8() {
		return attr8;
	}

	/**
	 * @param attr8 la proprieta' da impostare
	 */
	public void setAttr8(String attr8) {
		this.attr8 = attr8;
	}

	/**
	 * @return l'attributo
	 */
	public String getAttr9() {
		return attr9;
	}

	/**
	 * @param attr9 la proprieta' da impostare
	 */
	public void setAttr9(String attr9) {
		// Last of the ten slots; there is no attr10.
		this.attr9 = attr9;
	}

	/**
	 * @return l'attributo
	 */
	public Long getOrgUnitId() {
		return orgUnitId;
	}

	/**
	 * @param orgUnitId la proprieta' da impostare
	 */
	public void setOrgUnitId(Long orgUnitId) {
		// Does not load or change orgUnit; after a new id is set here, getOrgUnit still returns
		// the earlier unit until setOrgUnit is called.
		this.orgUnitId = orgUnitId;
	}

	/**
	 * @return l'attributo
	 */
	public RMOrgUnit getOrgUnit() {
		// Returns the stored reference, not a copy, so changes made to the returned unit affect
		// every bean that holds it.
		return orgUnit;
	}

	/**
	 * @param orgUnit la proprieta' da impostare
	 */
	public void setOrgUnit(RMOrgUnit orgUnit) {
		this.orgUnit = orgUnit;
	}

	/**
	 * @return l'attributo
	 */
	public Integer getIdUpload() {
		return idUpload;
	}

	/**
	 * @param idUpload la proprieta' da impostare
	 */
	public void setIdUpload(Integer idUpload) {
		this.idUpload = idUpload;
	}

	/**
	 * @return l'attributo
	 */
	public Long getIdAgc() {
		return idAgc;
	}

	/**
	 * @param idAgc la proprieta' da impostare
	 */
	public void setIdAgc(Long idAgc) {
		// Stores the Long as given; null clears it.
		this.idAgc = idAgc;
	}

}
