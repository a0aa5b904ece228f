/*
 * Builds a fixed catalogue of upload column definitions for six record kinds, keyed by
 * Parameters.orgunitDim, personDim, applicationDim, entitlementDim, entitlementHierDim and
 * assignmentDim. The single static method creates a new HashMap on each call. It fills one
 * ArrayList of ColumnBean per kind in position order and stores each list under its Parameters
 * key. Columns that point at another kind carry foreign-key settings naming the target kind's key,
 * the target's displayed name and the target column name. The lists therefore refer to one another
 * through those keys and strings rather than through object references, and no state is kept
 * between calls.
 */
package com.norterix.rm.common.utility;

import com.norterix.rm.common.bean.frontendbean.ColumnBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The class declares one constant and one static method and keeps no instance state, so callers
 * only ever use the static find method.
 */
public class ColumnsFinder {

	public static final String COPYRIGHT = "Licensed Materials - Property of Examplesoft\n" + "5725-T18\n" + "(C)Copyright Examplesoft 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Examplesoft.\n\n";

	/**
	 * Returns a new map from a Parameters dimension key to that dimension's ordered column list.
	 * Nothing is cached, so every call allocates all the beans again, and a caller may change the
	 * returned map or its beans without affecting later calls. The six put calls use six
	 * differently named constants; if two of them held the same int, the later put would replace
	 * the earlier list.
	 */
	public static HashMap<Integer, ArrayList<ColumnBean>> find()
	{
		// Keys are boxed ints and HashMap keeps no iteration order, so a caller that needs the
		// dimensions in a set order must look each one up by key.
		HashMap<Integer, ArrayList<ColumnBean>> resultHash = new HashMap<Integer, ArrayList<ColumnBean>>();

		// Column list for Parameters.orgunitDim. List order matches the position values 1 to 4, so
		// the column at position n sits at index n-1.
		ArrayList<ColumnBean> blOUs = new ArrayList<ColumnBean>();

		// Most beans below are filled with the same group of setters: position, display name,
		// numeric length and its string copy, a Y or N mandatory flag with a separate displayed
		// value, a description string and the column name.
		ColumnBean colOUs1 = new ColumnBean();
		colOUs1.setPosition(1);
		colOUs1.setName("ou.code");
		colOUs1.setLength(256);
		// lengthDisplayed holds the string form of the number given to setLength, so 256 becomes
		// "256"; a change to one should be repeated in the other.
		colOUs1.setLengthDisplayed(String.valueOf(256));
		colOUs1.setMandatory("Y");
		colOUs1.setMandatoryDisplayed("upload.yes");
		// Of the four columns in this list, only this one calls setKey("Y").
		colOUs1.setKey("Y");
		colOUs1.setDescription("ou.code.description");
		colOUs1.setColumnName("code");
		blOUs.add(colOUs1);

		ColumnBean colOUs2 = new ColumnBean();
		colOUs2.setPosition(2);
		colOUs2.setName("ou.name");
		colOUs2.setLength(256);
		colOUs2.setLengthDisplayed(String.valueOf(256));
		colOUs2.setMandatory("Y");
		colOUs2.setMandatoryDisplayed("upload.yes");
		colOUs2.setDescription("ou.name.description");
		colOUs2.setColumnName("name");
		blOUs.add(colOUs2);

		ColumnBean colOUs3 = new ColumnBean();
		colOUs3.setPosition(3);
		colOUs3.setName("ou.parentcode");
		colOUs3.setLength(256);
		colOUs3.setLengthDisplayed(String.valueOf(256));
		colOUs3.setMandatory("Y");
		// mandatory is still Y, but mandatoryDisplayed uses its own string instead of the
		// upload.yes used by the first two columns.
		colOUs3.setMandatoryDisplayed("analytics.ou.parent.mandatory");
		// The foreign key points back into the same dimension: the displayed type is
		// Parameters.orgunitDim, the displayed target is ou.code, which is the name of column 1
		// above, and the target column is code.
		colOUs3.setForeignKeyTypeDisplayed(Parameters.orgunitDim);
		colOUs3.setForeignKeyDisplayed("ou.code");
		colOUs3.setForeignKeyColumName("code");
		colOUs3.setDescription("analytics.ou.parentcode.description");
		colOUs3.setColumnName("parent");
		// childHierColumnType is set to orgunitDim and childHierColumn to 1, and position 1 in
		// this list is the code column that the foreign key above also targets.
		colOUs3.setChildHierColumnType(Parameters.orgunitDim);
		colOUs3.setChildHierColumn(1);
		blOUs.add(colOUs3);

		ColumnBean colOUs4 = new ColumnBean();
		colOUs4.setPosition(4);
		colOUs4.setName("ou.agcid");
		// In this method every agcid column has length 16 rather than 256 and is optional, with N
		// and upload.no.
		colOUs4.setLength(16);
		colOUs4.setLengthDisplayed(String.valueOf(16));
		colOUs4.setMandatory("N");
		colOUs4.setMandatoryDisplayed("upload.no");
		colOUs4.setDescription("ou.agcid.description");
		colOUs4.setColumnName("agcId");
		blOUs.add(colOUs4);

		// The person list's org-unit column refers to this list through this same key.
		resultHash.put(Parameters.orgunitDim, blOUs);

		// Column list for Parameters.personDim, with 15 columns at positions 1 to 15: code,
		// surname, name, the org-unit link, ten attribute columns attr0 to attr9, and agcid.
		ArrayList<ColumnBean> blUsers = new ArrayList<ColumnBean>();

		ColumnBean colUsers1 = new ColumnBean();
		colUsers1.setPosition(1);
		colUsers1.setName("person.code");
		colUsers1.setLength(256);
		colUsers1.setLengthDisplayed(String.valueOf(256));
		colUsers1.setMandatory("Y");
		colUsers1.setMandatoryDisplayed("upload.yes");
		// person.code is the only key column in this list, and it is the column that the
		// assignment list's person column targets.
		colUsers1.setKey("Y");
		colUsers1.setDescription("person.code.description");
		colUsers1.setColumnName("code");
		blUsers.add(colUsers1);

		ColumnBean colUsers2 = new ColumnBean();
		colUsers2.setPosition(2);
		colUsers2.setName("person.surname");
		colUsers2.setLength(256);
		colUsers2.setLengthDisplayed(String.valueOf(256));
		// The display name says surname while the column name is lastname, so lookups by column
		// must use the setColumnName value and not the display name.
		colUsers2.setMandatory("N");
		colUsers2.setMandatoryDisplayed("upload.no");
		colUsers2.setDescription("person.surname.description");
		colUsers2.setColumnName("lastname");
		blUsers.add(colUsers2);

		ColumnBean colUsers3 = new ColumnBean();
		colUsers3.setPosition(3);
		colUsers3.setName("person.name");
		colUsers3.setLength(256);
		colUsers3.setLengthDisplayed(String.valueOf(256));
		colUsers3.setMandatory("N");
		colUsers3.setMandatoryDisplayed("upload.no");
		colUsers3.setDescription("person.name.description");
		colUsers3.setColumnName("name");
		blUsers.add(colUsers3);

		ColumnBean colUsers4 = new ColumnBean();
		colUsers4.setPosition(4);
		colUsers4.setName("person.orgunitcode");
		colUsers4.setLength(256);
		colUsers4.setLengthDisplayed(String.valueOf(256));
		// This is a mandatory foreign key into the orgunitDim code column. Both foreignKeyType and
		// foreignKeyTypeDisplayed are set to orgunitDim. The bean sets columnNameFk to org_unit
		// and never calls setColumnName, so code reading it must take the foreign-key column name.
		colUsers4.setMandatory("Y");
		colUsers4.setMandatoryDisplayed("upload.yes");
		colUsers4.setForeignKeyTypeDisplayed(Parameters.orgunitDim);
		colUsers4.setForeignKeyDisplayed("ou.code");
		colUsers4.setForeignKeyType(Parameters.orgunitDim);
		colUsers4.setForeignKeyColumName("code");
		colUsers4.setDescription("person.orgunitcode.description");
		colUsers4.setColumnNameFk("org_unit");
		blUsers.add(colUsers4);

		// Positions 5 to 14 hold ten optional attribute columns, each of length 256. The position
		// is the attribute index plus 5, so attr0 is at 5 and attr9 is at 14.
		ColumnBean colUsers5 = new ColumnBean();
		colUsers5.setPosition(5);
		colUsers5.setName("person.attr0");
		colUsers5.setLength(256);
		colUsers5.setLengthDisplayed(String.valueOf(256));
		colUsers5.setMandatory("N");
		colUsers5.setMandatoryDisplayed("upload.no");
		colUsers5.setDescription("person.attr0.description");
		colUsers5.setColumnName("attr0");
		blUsers.add(colUsers5);

		ColumnBean colUsers6 = new ColumnBean();
		colUsers6.setPosition(6);
		colUsers6.setName("person.attr1");
		colUsers6.setLength(256);
		colUsers6.setLengthDisplayed(String.valueOf(256));
		colUsers6.setMandatory("N");
		colUsers6.setMandatoryDisplayed("upload.no");
		colUsers6.setDescription("person.attr1.description");
		colUsers6.setColumnName("attr1");
		blUsers.add(colUsers6);

		ColumnBean colUsers7 = new ColumnBean();
		colUsers7.setPosition(7);
		colUsers7.setName("person.attr2");
		colUsers7.setLength(256);
		colUsers7.setLengthDisplayed(String.valueOf(256));
		colUsers7.setMandatory("N");
		colUsers7.setMandatoryDisplayed("upload.no");
		colUsers7.setDescription("person.attr2.description");
		colUsers7.setColumnName("attr2");
		blUsers.add(colUsers7);

		ColumnBean colUsers8 = new ColumnBean();
		colUsers8.setPosition(8);
		colUsers8.setName("person.attr3");
		colUsers8.setLength(256);
		colUsers8.setLengthDisplayed(String.valueOf(256));
		colUsers8.setMandatory("N");
		colUsers8.setMandatoryDisplayed("upload.no");
		colUsers8.setDescription("person.attr3.description");
		colUsers8.setColumnName("attr3");
		blUsers.add(colUsers8);

		ColumnBean colUsers9 = new ColumnBean();
		colUsers9.setPosition(9);
		colUsers9.setName("person.attr4");
		colUsers9.setLength(256);
		colUsers9.setLengthDisplayed(String.valueOf(256));
		colUsers9.setMandatory("N");
		colUsers9.setMandatoryDisplayed("upload.no");
		colUsers9.setDescription("person.attr4.description");
		colUsers9.setColumnName("attr4");
		blUsers.add(colUsers9);

		ColumnBean colUsers10 = new ColumnBean();
		colUsers10.setPosition(10);
		colUsers10.setName("person.attr5");
		colUsers10.setLength(256);
		colUsers10.setLengthDisplayed(String.valueOf(256));
		colUsers10.setMandatory("N");
		colUsers10.setMandatoryDisplayed("upload.no");
		colUsers10.setDescription("person.attr5.description");
		colUsers10.setColumnName("attr5");
		blUsers.add(colUsers10);

		ColumnBean colUsers11 = new ColumnBean();
		colUsers11.setPosition(11);
		colUsers11.setName("person.attr6");
		colUsers11.setLength(256);
		colUsers11.setLengthDisplayed(String.valueOf(256));
		colUsers11.setMandatory("N");
		colUsers11.setMandatoryDisplayed("upload.no");
		colUsers11.setDescription("person.attr6.description");
		colUsers11.setColumnName("attr6");
		blUsers.add(colUsers11);

		ColumnBean colUsers12 = new ColumnBean();
		colUsers12.setPosition(12);
		colUsers12.setName("person.attr7");
		colUsers12.setLength(256);
		colUsers12.setLengthDisplayed(String.valueOf(256));
		colUsers12.setMandatory("N");
		colUsers12.setMandatoryDisplayed("upload.no");
		colUsers12.setDescription("person.attr7.description");
		colUsers12.setColumnName("attr7");
		blUsers.add(colUsers12);

		ColumnBean colUsers13 = new ColumnBean();
		colUsers13.setPosition(13);
		colUsers13.setName("person.attr8");
		colUsers13.setLength(256);
		colUsers13.setLengthDisplayed(String.valueOf(256));
		colUsers13.setMandatory("N");
		colUsers13.setMandatoryDisplayed("upload.no");
		colUsers13.setDescription("person.attr8.description");
		colUsers13.setColumnName("attr8");
		blUsers.add(colUsers13);

		ColumnBean colUsers14 = new ColumnBean();
		colUsers14.setPosition(14);
		colUsers14.setName("person.attr9");
		colUsers14.setLength(256);
		colUsers14.setLengthDisplayed(String.valueOf(256));
		colUsers14.setMandatory("N");
		colUsers14.setMandatoryDisplayed("upload.no");
		colUsers14.setDescription("person.attr9.description");
		colUsers14.setColumnName("attr9");
		blUsers.add(colUsers14);

		// agcid closes the list at position 15, which is index 14.
		ColumnBean colUsers15 = new ColumnBean();
		colUsers15.setPosition(15);
		colUsers15.setName("person.agcid");
		colUsers15.setLength(16);
		colUsers15.setLengthDisplayed(String.valueOf(16));
		colUsers15.setMandatory("N");
		colUsers15.setMandatoryDisplayed("upload.no");
		colUsers15.setDescription("person.agcid.description");
		colUsers15.setColumnName("agcId");
		blUsers.add(colUsers15);

		resultHash.put(Parameters.personDim, blUsers);

		// Column list for Parameters.applicationDim with two columns. Its key column, name at
		// position 1, is the target of the entitlement list's application column.
		ArrayList<ColumnBean> blApps = new ArrayList<ColumnBean>();

		ColumnBean colApps1 = new ColumnBean();
		colApps1.setPosition(1);
		colApps1.setName("application.name");
		colApps1.setLength(256);
		colApps1.setLengthDisplayed(String.valueOf(256));
		colApps1.setMandatory("Y");
		colApps1.setMandatoryDisplayed("upload.yes");
		colApps1.setDescription("application.name.description");
		colApps1.setKey("Y");
		colApps1.setColumnName("name");
		blApps.add(colApps1);

		ColumnBean colApps2 = new ColumnBean();
		colApps2.setPosition(2);
		colApps2.setName("application.agcid");
		colApps2.setLength(16);
		colApps2.setLengthDisplayed(String.valueOf(16));
		colApps2.setMandatory("N");
		colApps2.setMandatoryDisplayed("upload.no");
		colApps2.setDescription("application.agcid.description");
		colApps2.setColumnName("agcId");
		blApps.add(colApps2);

		// The entitlement list that follows refers back to this entry through applicationDim.
		resultHash.put(Parameters.applicationDim, blApps);

		// Column list for Parameters.entitlementDim with 14 columns. Three of them are flagged
		// key: name, entitlementType and application. The hierarchy list and the assignment list
		// each carry three foreign-key columns that target exactly these three columns.
		ArrayList<ColumnBean> blEnts = new ArrayList<ColumnBean>();

		ColumnBean colEnts1 = new ColumnBean();
		colEnts1.setPosition(1);
		colEnts1.setName("entitlement.name");
		colEnts1.setLength(256);
		colEnts1.setLengthDisplayed(String.valueOf(256));
		colEnts1.setMandatory("Y");
		colEnts1.setMandatoryDisplayed("upload.yes");
		colEnts1.setDescription("entitlement.name.description");
		colEnts1.setKey("Y");
		colEnts1.setColumnName("name");
		blEnts.add(colEnts1);

		ColumnBean colEnts2 = new ColumnBean();
		colEnts2.setPosition(2);
		colEnts2.setName("entitlement.entitlementType");
		// entitlementType has length 16, as does every column elsewhere in this method that points
		// at it: the parent and child type columns and the assignment type column.
		colEnts2.setLength(16);
		colEnts2.setLengthDisplayed(String.valueOf(16));
		colEnts2.setMandatory("Y");
		colEnts2.setMandatoryDisplayed("upload.yes");
		colEnts2.setDescription("entitlement.entitlementType.description");
		colEnts2.setKey("Y");
		colEnts2.setColumnName("entitlementType");
		blEnts.add(colEnts2);

		ColumnBean colEnts3 = new ColumnBean();
		colEnts3.setPosition(3);
		colEnts3.setName("entitlement.applicationname");
		colEnts3.setLength(256);
		colEnts3.setLengthDisplayed(String.valueOf(256));
		// This column is both a key and a foreign key into the applicationDim name column. It sets
		// columnName and columnNameFk to the same value, application.
		colEnts3.setMandatory("Y");
		colEnts3.setMandatoryDisplayed("analytics.entitlement.applicationname.mandatory");
		colEnts3.setDescription("analytics.entitlement.applicationname.description");
		colEnts3.setKey("Y");
		colEnts3.setForeignKeyTypeDisplayed(Parameters.applicationDim);
		colEnts3.setForeignKeyDisplayed("application.name");
		colEnts3.setForeignKeyType(Parameters.applicationDim);
		colEnts3.setForeignKeyColumName("name");
		colEnts3.setColumnName("application");
		colEnts3.setColumnNameFk("application");
		blEnts.add(colEnts3);

		ColumnBean colEnts4 = new ColumnBean();
		colEnts4.setPosition(4);
		colEnts4.setName("entitlement.attr0");
		colEnts4.setLength(256);
		colEnts4.setLengthDisplayed(String.valueOf(256));
		colEnts4.setMandatory("N");
		colEnts4.setMandatoryDisplayed("upload.no");
		// Positions 4 to 13 hold optional attributes attr0 to attr9. Here the position is the
		// attribute index plus 4, one less than in the person list, so attr9 sits at 13.
		colEnts4.setDescription("entitlement.attr0.description");
		colEnts4.setColumnName("attr0");
		blEnts.add(colEnts4);

		ColumnBean colEnts5 = new ColumnBean();
		colEnts5.setPosition(5);
		colEnts5.setName("entitlement.attr1");
		colEnts5.setLength(256);
		colEnts5.setLengthDisplayed(String.valueOf(256));
		colEnts5.setMandatory("N");
		colEnts5.setMandatoryDisplayed("upload.no");
		colEnts5.setDescription("entitlement.attr1.description");
		colEnts5.setColumnName("attr1");
		blEnts.add(colEnts5);

		ColumnBean colEnts6 = new ColumnBean();
		colEnts6.setPosition(6);
		colEnts6.setName("entitlement.attr2");
		colEnts6.setLength(256);
		colEnts6.setLengthDisplayed(String.valueOf(256));
		colEnts6.setMandatory("N");
		colEnts6.setMandatoryDisplayed("upload.no");
		colEnts6.setDescription("entitlement.attr2.description");
		colEnts6.setColumnName("attr2");
		blEnts.add(colEnts6);

		ColumnBean colEnts7 = new ColumnBean();
		colEnts7.setPosition(7);
		colEnts7.setName("entitlement.attr3");
		colEnts7.setLength(256);
		colEnts7.setLengthDisplayed(String.valueOf(256));
		colEnts7.setMandatory("N");
		colEnts7.setMandatoryDisplayed("upload.no");
		colEnts7.setDescription("entitlement.attr3.description");
		colEnts7.setColumnName("attr3");
		blEnts.add(colEnts7);

		ColumnBean colEnts8 = new ColumnBean();
		colEnts8.setPosition(8);
		colEnts8.setName("entitlement.attr4");
		colEnts8.setLength(256);
		colEnts8.setLengthDisplayed(String.valueOf(256));
		colEnts8.setMandatory("N");
		colEnts8.setMandatoryDisplayed("upload.no");
		colEnts8.setDescription("entitlement.attr4.description");
		colEnts8.setColumnName("attr4");
		blEnts.add(colEnts8);

		ColumnBean colEnts9 = new ColumnBean();
		colEnts9.setPosition(9);
		colEnts9.setName("entitlement.attr5");
		colEnts9.setLength(256);
		colEnts9.setLengthDisplayed(String.valueOf(256));
		colEnts9.setMandatory("N");
		colEnts9.setMandatoryDisplayed("upload.no");
		colEnts9.setDescription("entitlement.attr5.description");
		colEnts9.setColumnName("attr5");
		blEnts.add(colEnts9);

		ColumnBean colEnts10 = new ColumnBean();
		colEnts10.setPosition(10);
		colEnts10.setName("entitlement.attr6");
		colEnts10.setLength(256);
		colEnts10.setLengthDisplayed(String.valueOf(256));
		colEnts10.setMandatory("N");
		colEnts10.setMandatoryDisplayed("upload.no");
		colEnts10.setDescription("entitlement.attr6.description");
		colEnts10.setColumnName("attr6");
		blEnts.add(colEnts10);

		ColumnBean colEnts11 = new ColumnBean();
		colEnts11.setPosition(11);
		colEnts11.setName("entitlement.attr7");
		colEnts11.setLength(256);
		colEnts11.setLengthDisplayed(String.valueOf(256));
		colEnts11.setMandatory("N");
		colEnts11.setMandatoryDisplayed("upload.no");
		colEnts11.setDescription("entitlement.attr7.description");
		colEnts11.setColumnName("attr7");
		blEnts.add(colEnts11);

		ColumnBean colEnts12 = new ColumnBean();
		colEnts12.setPosition(12);
		colEnts12.setName("entitlement.attr8");
		colEnts12.setLength(256);
		colEnts12.setLengthDisplayed(String.valueOf(256));
		colEnts12.setMandatory("N");
		colEnts12.setMandatoryDisplayed("upload.no");
		colEnts12.setDescription("entitlement.attr8.description");
		colEnts12.setColumnName("attr8");
		blEnts.add(colEnts12);

		ColumnBean colEnts13 = new ColumnBean();
		colEnts13.setPosition(13);
		colEnts13.setName("entitlement.attr9");
		colEnts13.setLength(256);
		colEnts13.setLengthDisplayed(String.valueOf(256));
		colEnts13.setMandatory("N");
		colEnts13.setMandatoryDisplayed("upload.no");
		colEnts13.setDescription("entitlement.attr9.description");
		colEnts13.setColumnName("attr9");
		blEnts.add(colEnts13);

		ColumnBean colEnts14 = new ColumnBean();
		colEnts14.setPosition(14);
		colEnts14.setName("entitlement.agcid");
		colEnts14.setLength(16);
		colEnts14.setLengthDisplayed(String.valueOf(16));
		colEnts14.setMandatory("N");
		colEnts14.setMandatoryDisplayed("upload.no");
		colEnts14.setDescription("entitlement.agcid.description");
		colEnts14.setColumnName("agcId");
		blEnts.add(colEnts14);

		// Stored under entitlementDim, the key that the hierarchy and assignment columns below
		// name as their foreign-key type.
		resultHash.put(Parameters.entitlementDim, blEnts);

		// Column list for Parameters.entitlementHierDim, with six mandatory key columns in two
		// groups of three. Positions 1 to 3 describe the parent and share columnNameFk parent.
		// Positions 4 to 6 describe the child and share columnNameFk child. Within each group the
		// three columns target the entitlement name, entitlementType and application columns in
		// that order.
		ArrayList<ColumnBean> blEntsHier = new ArrayList<ColumnBean>();

		// The parent name column sets only columnNameFk, while the other two parent columns also
		// set their own columnName, parent_entitlementType and parent_application.
		ColumnBean colEntsHier1 = new ColumnBean();
		colEntsHier1.setPosition(1);
		colEntsHier1.setName("entitlementHier.parentname");
		colEntsHier1.setLength(256);
		colEntsHier1.setLengthDisplayed(String.valueOf(256));
		colEntsHier1.setMandatory("Y");
		colEntsHier1.setMandatoryDisplayed("upload.yes");
		colEntsHier1.setDescription("entitlementHier.parentname.description");
		colEntsHier1.setKey("Y");
		colEntsHier1.setForeignKeyTypeDisplayed(Parameters.entitlementDim);
		colEntsHier1.setForeignKeyDisplayed("entitlement.name");
		colEntsHier1.setForeignKeyType(Parameters.entitlementDim);
		colEntsHier1.setForeignKeyColumName("name");
		colEntsHier1.setColumnNameFk("parent");
		blEntsHier.add(colEntsHier1);

		ColumnBean colEntsHier2 = new ColumnBean();
		colEntsHier2.setPosition(2);
		colEntsHier2.setName("entitlementHier.parententitlementtype");
		colEntsHier2.setLength(16);
		colEntsHier2.setLengthDisplayed(String.valueOf(16));
		colEntsHier2.setMandatory("Y");
		colEntsHier2.setMandatoryDisplayed("upload.yes");
		colEntsHier2.setDescription("entitlementHier.parententitlementtype.description");
		colEntsHier2.setKey("Y");
		colEntsHier2.setForeignKeyTypeDisplayed(Parameters.entitlementDim);
		colEntsHier2.setForeignKeyDisplayed("entitlement.entitlementType");
		colEntsHier2.setForeignKeyType(Parameters.entitlementDim);
		colEntsHier2.setForeignKeyColumName("entitlementType");
		colEntsHier2.setColumnName("parent_entitlementType");
		colEntsHier2.setColumnNameFk("parent");
		blEntsHier.add(colEntsHier2);

		// The mandatory and description strings are the same ones used by the entitlement list's
		// application column, not entitlementHier strings.
		ColumnBean colEntsHier3 = new ColumnBean();
		colEntsHier3.setPosition(3);
		colEntsHier3.setName("entitlementHier.parentapplicationname");
		colEntsHier3.setLength(256);
		colEntsHier3.setLengthDisplayed(String.valueOf(256));
		colEntsHier3.setMandatory("Y");
		colEntsHier3.setMandatoryDisplayed("analytics.entitlement.applicationname.mandatory");
		colEntsHier3.setDescription("analytics.entitlement.applicationname.description");
		colEntsHier3.setKey("Y");
		colEntsHier3.setColumnNameFk("parent");
		colEntsHier3.setColumnName("parent_application");
		colEntsHier3.setForeignKeyTypeDisplayed(Parameters.entitlementDim);
		colEntsHier3.setForeignKeyDisplayed("entitlement.applicationname");
		colEntsHier3.setForeignKeyType(Parameters.entitlementDim);
		colEntsHier3.setForeignKeyColumName("application");
		blEntsHier.add(colEntsHier3);

		// The child group mirrors the parent group, using columnNameFk child and columnName values
		// that begin with child_. Its foreignKeyTypeDisplayed is still Parameters.entitlementDim.
		ColumnBean colEntsHier4 = new ColumnBean();
		colEntsHier4.setPosition(4);
		colEntsHier4.setName("entitlementHier.childname");
		colEntsHier4.setLength(256);
		colEntsHier4.setLengthDisplayed(String.valueOf(256));
		colEntsHier4.setMandatory("Y");
		colEntsHier4.setMandatoryDisplayed("upload.yes");
		colEntsHier4.setDescription("entitlementHier.childname.description");
		colEntsHier4.setKey("Y");
		colEntsHier4.setForeignKeyTypeDisplayed(Parameters.entitlementDim);
		colEntsHier4.setForeignKeyDisplayed("entitlement.name");
		colEntsHier4.setForeignKeyType(34);
		colEntsHier4.setForeignKeyColumName("name");
		// Like the parent name column, the child name column sets columnNameFk without a
		// columnName.
		colEntsHier4.setColumnNameFk("child");
		blEntsHier.add(colEntsHier4);

		ColumnBean colEntsHier5 = new ColumnBean();
		colEntsHier5.setPosition(5);
		colEntsHier5.setName("entitlementHier.childentitlementtype");
		colEntsHier5.setLength(16);
		colEntsHier5.setLengthDisplayed(String.valueOf(16));
		colEntsHier5.setMandatory("Y");
		colEntsHier5.setMandatoryDisplayed("upload.yes");
		colEntsHier5.setDescription("entitlementHier.childentitlementtype.description");
		colEntsHier5.setKey("Y");
		colEntsHier5.setColumnName("child_entitlementType");
		colEntsHier5.setColumnNameFk("child");
		colEntsHier5.setForeignKeyTypeDisplayed(Parameters.entitlementDim);
		colEntsHier5.setForeignKeyDisplayed("entitlement.entitlementType");
		colEntsHier5.setForeignKeyType(34);
		colEntsHier5.setForeignKeyColumName("entitlementType");
		blEntsHier.add(colEntsHier5);

		// This is the last hierarchy column, so the list ends at position 6, index 5.
		ColumnBean colEntsHier6 = new ColumnBean();
		colEntsHier6.setPosition(6);
		colEntsHier6.setName("entitlementHier.childapplicationname");
		colEntsHier6.setLength(256);
		colEntsHier6.setLengthDisplayed(String.valueOf(256));
		colEntsHier6.setMandatory("Y");
		colEntsHier6.setMandatoryDisplayed("analytics.entitlement.applicationname.mandatory");
		colEntsHier6.setDescription("analytics.entitlement.applicationname.description");
		colEntsHier6.setKey("Y");
		colEntsHier6.setColumnNameFk("child");
		colEntsHier6.setColumnName("child_application");
		colEntsHier6.setForeignKeyTypeDisplayed(Parameters.entitlementDim);
		colEntsHier6.setForeignKeyDisplayed("entitlement.applicationname");
		colEntsHier6.setForeignKeyType(34);
		colEntsHier6.setForeignKeyColumName("application");
		blEntsHier.add(colEntsHier6);

		// With the hierarchy list stored, both of its column groups resolve through the
		// entitlementDim entry put earlier in this call.
		resultHash.put(Parameters.entitlementHierDim, blEntsHier);

		// Column list for Parameters.assignmentDim, with four key columns. The first three share
		// columnNameFk entitlement and target the three entitlement key columns. The fourth
		// targets person code with columnNameFk person. One assignment row therefore names one
		// entitlement through three values and one person through one.
		ArrayList<ColumnBean> blAssigns = new ArrayList<ColumnBean>();

		// The entitlement name column sets only columnNameFk, in the same way as the hierarchy
		// name columns.
		ColumnBean colAssigns1 = new ColumnBean();
		colAssigns1.setPosition(1);
		colAssigns1.setName("assignment.entitlementname");
		colAssigns1.setLength(256);
		colAssigns1.setLengthDisplayed(String.valueOf(256));
		colAssigns1.setMandatory("Y");
		colAssigns1.setMandatoryDisplayed("upload.yes");
		colAssigns1.setDescription("assignment.entitlementname.description");
		colAssigns1.setKey("Y");
		colAssigns1.setForeignKeyTypeDisplayed(Parameters.entitlementDim);
		colAssigns1.setForeignKeyDisplayed("entitlement.name");
		colAssigns1.setForeignKeyType(Parameters.entitlementDim);
		colAssigns1.setForeignKeyColumName("name");
		colAssigns1.setColumnNameFk("entitlement");
		blAssigns.add(colAssigns1);

		ColumnBean colAssigns2 = new ColumnBean();
		colAssigns2.setPosition(2);
		colAssigns2.setName("assignment.entitlementType");
		colAssigns2.setLength(16);
		colAssigns2.setLengthDisplayed(String.valueOf(16));
		colAssigns2.setMandatory("Y");
		colAssigns2.setMandatoryDisplayed("upload.yes");
		colAssigns2.setDescription("assignment.entitlementType.description");
		colAssigns2.setKey("Y");
		colAssigns2.setForeignKeyTypeDisplayed(Parameters.entitlementDim);
		colAssigns2.setForeignKeyDisplayed("entitlement.entitlementType");
		colAssigns2.setForeignKeyType(Parameters.entitlementDim);
		colAssigns2.setForeignKeyColumName("entitlementType");
		colAssigns2.setColumnName("entitlementType");
		colAssigns2.setColumnNameFk("entitlement");
		blAssigns.add(colAssigns2);

		// The mandatory and description strings again reuse the entitlement application column's
		// values.
		ColumnBean colAssigns3 = new ColumnBean();
		colAssigns3.setPosition(3);
		colAssigns3.setName("assignment.applicationname");
		colAssigns3.setLength(256);
		colAssigns3.setLengthDisplayed(String.valueOf(256));
		colAssigns3.setMandatory("Y");
		colAssigns3.setMandatoryDisplayed("analytics.entitlement.applicationname.mandatory");
		colAssigns3.setDescription("analytics.entitlement.applicationname.description");
		colAssigns3.setKey("Y");
		colAssigns3.setColumnNameFk("entitlement");
		colAssigns3.setColumnName("application");
		colAssigns3.setForeignKeyTypeDisplayed(Parameters.entitlementDim);
		colAssigns3.setForeignKeyDisplayed("entitlement.applicationname");
		colAssigns3.setForeignKeyType(Parameters.entitlementDim);
		colAssigns3.setForeignKeyColumName("application");
		blAssigns.add(colAssigns3);

		// This is the only column in this method whose foreign-key type is Parameters.personDim.
		ColumnBean colAssigns4 = new ColumnBean();
		colAssigns4.setPosition(4);
		colAssigns4.setName("assignment.personcode");
		colAssigns4.setLength(256);
		colAssigns4.setLengthDisplayed(String.valueOf(256));
		colAssigns4.setMandatory("Y");
		colAssigns4.setMandatoryDisplayed("upload.yes");
		colAssigns4.setDescription("assignment.personcode.description");
		colAssigns4.setKey("Y");
		colAssigns4.setForeignKeyTypeDisplayed(Parameters.personDim);
		colAssigns4.setForeignKeyDisplayed("person.code");
		colAssigns4.setForeignKeyType(Parameters.personDim);
		colAssigns4.setForeignKeyColumName("code");
		colAssigns4.setColumnNameFk("person");
		blAssigns.add(colAssigns4);

		// This is the last put. The map now holds six entries, one per dimension key, provided the
		// six Parameters constants are distinct.
		resultHash.put(Parameters.assignmentDim, blAssigns);

		// The map is returned directly as a plain mutable HashMap, with no copy or wrapper.
		return resultHash;
	}
}
