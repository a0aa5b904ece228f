/*
 * Validates delimited input lines one at a time and turns each into an upload entity for an org
 * unit, person, application, entitlement, assignment or entitlement hierarchy; a failing line gets
 * a message in the shared discard list and a null result. executeDataControls loads the column
 * layout for the target dimension and splits the line with split. For each column it applies the
 * mandatory and nullPermitted checks, resolves foreign keys against the constructor's key maps,
 * checks length, records child-to-parent org unit codes in the caller's bridge map and fills
 * fields through setAttribute. Once the lines are done, executeFinalControls builds a tree from
 * the root code and that bridge and links each org unit key to its parent. The root org unit is
 * either passed in or captured from the first org unit line whose mandatory parent column is
 * empty.
 */
package com.norterix.rm.backend.utility;

import com.norterix.rm.common.bean.frontendbean.ColumnBean;
import com.norterix.rm.common.bean.uploadentity.AbstractUploadEntity;
import com.norterix.rm.common.bean.uploadentity.ApplicationUploadEntity;
import com.norterix.rm.common.bean.uploadentity.AssignmentFileUploadEntity;
import com.norterix.rm.common.bean.uploadentity.AssignmentIGAUploadEntity;
import com.norterix.rm.common.bean.uploadentity.AssignmentUploadEntity;
import com.norterix.rm.common.bean.uploadentity.EntitlementHierUploadEntity;
import com.norterix.rm.common.bean.uploadentity.EntitlementKeyUploadEntity;
import com.norterix.rm.common.bean.uploadentity.EntitlementUploadEntity;
import com.norterix.rm.common.bean.uploadentity.OrgUnitUploadEntity;
import com.norterix.rm.common.bean.uploadentity.PersonKeyUploadEntity;
import com.norterix.rm.common.bean.uploadentity.PersonUploadEntity;
import com.norterix.rm.common.enums.BulkLoadType;
import com.norterix.rm.common.utility.ColumnsFinder;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.rm.common.utility.RMJobTypes;
import com.engiweb.profilemanager.common.enumerations.EntitlementType;
import com.engiweb.rm.algorithms.utilities.Tree;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields persist between calls: the root flag and rootEntity carry over from one line to the next,
 * and executeFinalControls reads the bridge filled by earlier executeDataControls calls, so it
 * must run after every line has been processed.
 */
public class ValidateData {

	  public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n"
	            +"5725-T18\n"
	            +"(C)Copyright IBM Corp. 2014-2016.\n"
	            +"US Government Users Restricted Rights - Use, duplication or\n"
	            +"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n"
	            +"\n";

	  /**
	   * Maps an org unit to the stored org unit, looked up with probe entities whose key fields
	   * are filled column by column; executeFinalControls replaces this field with an empty map on
	   * failure, while the caller's original map keeps its entries.
	   */
	  private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaOUsKeys;
	  /**
	   * Keyed by PersonKeyUploadEntity probes; only the id of the stored value is copied onto the
	   * probe before the probe is attached to the entity.
	   */
	  private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaUsersKeys;
	  /**
	   * Keyed by ApplicationUploadEntity probes and also queried by name in setAttribute when an
	   * application column is filled directly.
	   */
	  private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaAppsKeys;
	  /**
	   * Shared by the entitlement and the entitlement-hierarchy foreign keys; the probe receives
	   * the stored value's id.
	   */
	  private HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsKeys;
	  /**
	   * Every rejected line or final-control failure appends one message here, built from
	   * RMJobTypes.getMapOperationDir, the line number, a reason in parentheses and usually the
	   * raw line.
	   */
	  private ArrayList<String> discardedErrors;
	  /**
	   * One-shot flag set by nullPermitted when a root org unit is captured and cleared by
	   * executeDataControls on the same line, so it is never true between calls.
	   */
	  private boolean root = false;
	  /**
	   * Either supplied by the constructor or set by nullPermitted to the entity being built for
	   * the first org unit line whose parent is empty; executeFinalControls sets it back to null
	   * on failure.
	   */
	  private OrgUnitUploadEntity rootEntity;
	  /**
	   * Column layouts per dimension code, reloaded at the start of each executeDataControls call;
	   * split depends on that reload having happened first.
	   */
	  private HashMap<Integer,ArrayList<ColumnBean>> dimHash = new HashMap<Integer,ArrayList<ColumnBean>>();
	  /**
	   * Marker stored in place of null for a mandatory column that nullPermitted allows to be
	   * empty, so later steps can tell it apart from a missing value.
	   */
	  private final String NULL_PERMITTED = "NULL_PERMITTED";

	  public ValidateData (OrgUnitUploadEntity rootEntity,
			  HashMap<AbstractUploadEntity, AbstractUploadEntity> listaOUsKeys,
			  HashMap<AbstractUploadEntity, AbstractUploadEntity> listaUsersKeys,
			  HashMap<AbstractUploadEntity, AbstractUploadEntity> listaAppsKeys,
			  HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsKeys,
			  ArrayList<String> discardedErrors) throws Exception{
		  // The maps and the root are held by reference, so lookups see whatever the caller puts
		  // in them between calls.
		  this.rootEntity = rootEntity;
		  this.listaOUsKeys = listaOUsKeys;
		  this.listaUsersKeys = listaUsersKeys;
		  this.listaAppsKeys = listaAppsKeys;
		  this.listaEntsKeys = listaEntsKeys;
		  this.discardedErrors = discardedErrors;
		  // A null list is replaced so appends never hit null; messages then go only to this
		  // private list.
		  if(this.discardedErrors == null){
			  this.discardedErrors = new ArrayList<String>();
		  }
	  }

	  /**
	   * Searches foreign keys, if not null and discards the line if key is not found
	   * Sets the attributes, also from foreign keys
	   * @throws Exception
	   */
	  public AbstractUploadEntity executeDataControls(int cont, String data, HashMap<String, String> bridge, int outputType, String clSep, BulkLoadType type) throws Exception{
		  //Get columns
		  dimHash = ColumnsFinder.find();
		  // Stays null only on paths that throw: any outputType not listed, or an assignment line
		  // whose BulkLoadType is neither FILE nor IAG_DB.
		  AbstractUploadEntity ab = null;

		  switch (outputType) {
			case Parameters.orgunitDim:
			  ab = new OrgUnitUploadEntity();
			  break;

			case Parameters.personDim:
			  ab = new PersonUploadEntity();
			  break;

			case Parameters.applicationDim:
			  ab = new ApplicationUploadEntity();
			  break;

			case Parameters.entitlementDim:
			  ab = new EntitlementUploadEntity();
			  break;

			case Parameters.assignmentDim:
				switch (type) {
					case FILE:
						ab = new AssignmentFileUploadEntity();
						break;

					case IAG_DB:
						ab = new AssignmentIGAUploadEntity();
						break;

					default:
						throw new Exception("Type not allowed (DataSnapshot type)");
				}
				break;

			case Parameters.entitlementHierDim:
				ab = new EntitlementHierUploadEntity();
			break;

			default:
				throw new Exception("Type not allowed (Execute Data Controls)");
		  }

		  //Pre control: correct number of columns
		  String[] info = split(data, cont, outputType, clSep);
		  if(info == null){
			  return null;
		  }
		  
		  //Inizialization of the Keys
		  OrgUnitUploadEntity foreignKeyOrgunit = null;
		  PersonKeyUploadEntity foreignKeyPerson = null;
		  ApplicationUploadEntity foreignKeyApplication = null;
		  EntitlementKeyUploadEntity foreignKeyEntitlement = null;
		  EntitlementKeyUploadEntity foreignKeyEntitlementHier = null;
		  String value;
		  for(ColumnBean column:dimHash.get(outputType)){
			  // Positions are 1-based: a column with position 1 reads info[0].
			  value = info[column.getPosition()-1];
			  // An empty field and a missing field are treated the same from here on.
			  if("".equals(value)){	//Empty columns
				  value = null;
			  }
			  if("Y".equals(column.getMandatory())){
				  if(value==null){
					  if(!nullPermitted(ab, column.getColumnName(), outputType)){
						  discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Null Mandatory Field: " + column.getName() + "): " + data);
						  return null;
					  }else{
						  // The root line is handed back as null: the captured entity gets the
						  // line number as id and keeps only the fields of columns placed before
						  // the parent column, since the loop stops here.
						  if(root){
							  root = false;
							  rootEntity.setId(cont);
							  return null;
						  }else{
							  // Later steps must accept this marker as a value: the foreign key
							  // probes, the length check and the application handling in
							  // setAttribute all see it.
							  value = NULL_PERMITTED;
						  }
					  }
				  }
			  }
				  
			  //Control on Foreign Key
			  if(column.getForeignKeyType() != null){
				  switch (column.getForeignKeyType()) {
				  	case Parameters.orgunitDim:
				  		// An optional empty column is skipped, but a mandatory one that passed as
				  		// NULL_PERMITTED still feeds the marker into the probe.
				  		if("Y".equals(column.getMandatory()) || value != null){
				  			if(foreignKeyOrgunit == null){
				  				foreignKeyOrgunit = new OrgUnitUploadEntity();
				  			}
				  			setAttribute(foreignKeyOrgunit, column.getForeignKeyColumName(), value, Parameters.orgunitDim);
				  			// An org unit line may reference either a previously stored unit or
				  			// the root itself; the final check below accepts both.
				  			if(listaOUsKeys.keySet().contains(foreignKeyOrgunit)){
								setAttribute(ab, column.getColumnNameFk(), listaOUsKeys.get(foreignKeyOrgunit), outputType);
				  			}
				  			if(foreignKeyOrgunit.equals(rootEntity)){
								setAttribute(ab, column.getColumnNameFk(), rootEntity, outputType);
				  			}
				  		}
				  		break;

				  	case Parameters.personDim:
				  		if("Y".equals(column.getMandatory()) || value != null){
				  			if(foreignKeyPerson == null){
				  				foreignKeyPerson = new PersonKeyUploadEntity();
				  			}
				  			setAttribute(foreignKeyPerson, column.getForeignKeyColumName(), value, Parameters.personKeyDim);
				  			if(listaUsersKeys.keySet().contains(foreignKeyPerson)){
				  				// The probe rather than the stored person is attached, carrying
				  				// only the key fields and the copied id.
				  				foreignKeyPerson.setId(listaUsersKeys.get(foreignKeyPerson).getId());
								setAttribute(ab, column.getColumnNameFk(), foreignKeyPerson, outputType);
				  			}
				  		}
				  		break;

				  	case Parameters.applicationDim:
				  		if("Y".equals(column.getMandatory()) || value != null){
				  			if(foreignKeyApplication == null){
				  				foreignKeyApplication = new ApplicationUploadEntity();
				  			}
				  			setAttribute(foreignKeyApplication, column.getForeignKeyColumName(), value, Parameters.applicationDim);
				  			if(listaAppsKeys.keySet().contains(foreignKeyApplication)){
								setAttribute(ab, column.getColumnNameFk(), listaAppsKeys.get(foreignKeyApplication), outputType);
				  			}
				  		}
				  		break;

				  	case Parameters.entitlementDim:
				  		if("Y".equals(column.getMandatory()) || value != null){
				  			if(foreignKeyEntitlement == null){
				  				foreignKeyEntitlement = new EntitlementKeyUploadEntity();
				  			}
				  			setAttribute(foreignKeyEntitlement, column.getForeignKeyColumName(), value, Parameters.entitlementKeyDim);
				  			if(listaEntsKeys.keySet().contains(foreignKeyEntitlement)){
				  				foreignKeyEntitlement.setId(listaEntsKeys.get(foreignKeyEntitlement).getId());
								setAttribute(ab, column.getColumnNameFk(), foreignKeyEntitlement, outputType);
				  			}
				  		}
				  		break;
				  		
				  	// The case labelled 34 fills a second, separate entitlement probe, so a
				  	// hierarchy line can reference two entitlements in the same map without their
				  	// key parts mixing.
				  	case 34:
				  		if("Y".equals(column.getMandatory()) || value != null){
				  			if(foreignKeyEntitlementHier == null){
				  				foreignKeyEntitlementHier = new EntitlementKeyUploadEntity();
				  			}
				  			setAttribute(foreignKeyEntitlementHier, column.getForeignKeyColumName(), value, Parameters.entitlementKeyDim);
				  			if(listaEntsKeys.keySet().contains(foreignKeyEntitlementHier)){
				  				foreignKeyEntitlementHier.setId(listaEntsKeys.get(foreignKeyEntitlementHier).getId());
								setAttribute(ab, column.getColumnNameFk(), foreignKeyEntitlementHier, outputType);
				  			}
				  		}
				  		break;
				  		
				  	default:
						throw new Exception("Type not allowed (Foreign Key)");
					}
			  }


			  // Length is checked after the foreign key step, so a key value that is too long is
			  // still discarded here, before setAttribute runs for that column.
			  if(value != null && value.length()>column.getLength()){
				  discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Too Long Field: " + column.getName() + "): " + data);
				  return null;
			  }


			  // For an org unit parent column, bridge maps the code read from the child column to
			  // this value, or to an empty string when the parent is empty; the first line for a
			  // given child code wins, and the entry is kept even if a later column discards the
			  // same line.
			  if(column.getChildHierColumnType() != null){
				  switch(column.getChildHierColumnType()){
				  	case Parameters.orgunitDim:
				  		if(!bridge.keySet().contains(info[column.getChildHierColumn()-1])){
				  			bridge.put(info[column.getChildHierColumn()-1], value == null ? "":value);
				  		}
				  		break;
				  }
			  }

			  // A non-null result from setAttribute is the reason text and discards the line.
			  String error = setAttribute(ab, column.getColumnName(), value, outputType);
			  if(error != null){
				  discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (" + error + "): " + data);
				  return null;
			  }
		  }

			// Foreign keys are judged only once all columns have been read, because a composite
			// key matches only when every part is set; a lookup attempted on a partial key simply
			// found nothing.
			if ( foreignKeyOrgunit != null  ){
				if ( !listaOUsKeys.keySet().contains(foreignKeyOrgunit)  ) { 
					if ( !foreignKeyOrgunit.equals( this.rootEntity )  ) { 
						discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Organizational Units): " + data);
						return null;
					}
				}	
			}

			if ( foreignKeyPerson != null  ){
				if ( !listaUsersKeys.keySet().contains(foreignKeyPerson)  ) { 
					discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Users): " + data);
					return null;
				}	
			}

			if ( foreignKeyApplication != null  ){
				if ( !listaAppsKeys.keySet().contains(foreignKeyApplication)  ) { 
					// An application key whose name is the NULL_PERMITTED marker is accepted
					// without a match, which covers the lines nullPermitted allowed to have no
					// application.
					if ( !foreignKeyApplication.getName().equals(NULL_PERMITTED)  ) { 
						discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Applications): " + data);
						return null;
					}
				}	
			}

			if ( foreignKeyEntitlement != null  ){
				if ( !listaEntsKeys.keySet().contains(foreignKeyEntitlement)  ) { 
					discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Entitlements): " + data);
					return null;
				}	
			}

			if ( foreignKeyEntitlementHier != null  ){
				if ( !listaEntsKeys.keySet().contains(foreignKeyEntitlementHier)  ) { 
					discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Foreign Key Not Found: Entitlements): " + data);
					return null;
				}	
			}
		  // The line number becomes the entity id; the root line got its id the same way.
		  ab.setId(cont);
		  return ab;
	  }

   /**
    * Splits on the literal separator, not a regex. With 3 columns and ";", "a;b;c" gives [a,b,c];
    * "a;b" ends with pos 1, below 2, so it is too few; "a;b;c;d" writes res[3] and the resulting
    * ArrayIndexOutOfBoundsException reports too many. Empty fields between separators are kept as
    * empty strings.
    */
   private String[] split(String data, int cont, int outputType, String clSep) throws Exception{
	   try{
		   String[] res = new String[dimHash.get(outputType).size()];
		   int i = 0;	//Last index found
		   int iS = 0;	//Search index
		   int pos = 0;

		   while((i = data.indexOf(clSep, iS))!=-1){
			   res[pos] = data.substring(iS, i);
			   iS = i + clSep.length();
			   pos++;
		   }
		   // Whatever follows the last separator, possibly an empty string, fills the final slot.
		   res[pos] = data.substring(iS, data.length());
		   if(pos<dimHash.get(outputType).size()-1){
			   discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Too few columns): " + data);
			   return null;
		   }else{
			   return res;
		   }
	   }catch (ArrayIndexOutOfBoundsException e) {
		   discardedErrors.add(RMJobTypes.getMapOperationDir(outputType) + " line " + cont + " (Too many columns): " + data);
		   return null;
	   }catch (Exception e) {
		   // Anything other than the index overflow, such as a missing layout for outputType,
		   // propagates to the caller.
		   throw e;
	   }
   }

   /**
    * Decides whether an empty mandatory column may pass, and may change the entity while doing so;
    * it is reached only for empty mandatory columns, so it works on whatever earlier columns
    * already set.
    */
   private boolean nullPermitted(AbstractUploadEntity ab, String columnName, int outputType) throws Exception{

	   boolean permitted = false;
	   if(columnName != null){
		   switch (outputType) {
		   	case Parameters.orgunitDim:
		   		// Only the first org unit line with an empty parent becomes the root, and only
		   		// while no root exists; a second one returns false and is discarded as a null
		   		// mandatory field.
		   		if("parent".equals(columnName) && this.rootEntity==null){
		   			this.rootEntity = (OrgUnitUploadEntity)ab;
		   			this.root = true;
		   			permitted = true;
		   		}
		   		break;

		   	case Parameters.entitlementDim:
		   		// Relies on the entitlementType column having been set earlier in the column
		   		// order; allowed only when that type code is 3.
		   		if("application".equals(columnName) && ((EntitlementUploadEntity)ab).getEntitlementType().intValue() == 3){
		   			permitted = true;
		   		}
		   		break;

		   	case Parameters.assignmentDim:
		   		if("application".equals(columnName) && ((AssignmentUploadEntity)ab).getEntitlementType().intValue() == 3){
		   			permitted = true;
		   		}
		   		// Once the application column is reached, the assignment's type is cleared whether
		   		// or not the null was allowed.
		   		if("application".equals(columnName)  ){
		   			((AssignmentUploadEntity)ab).setEntitlementType(null);
		   		}
		   		break;
		   		
		   	case Parameters.entitlementHierDim:
		   		// Each side is checked against its own type code, which must already be set from
		   		// an earlier column.
		   		if(	( "parent_application".equals(columnName) && ((EntitlementHierUploadEntity)ab).getParent_entitlementType().intValue() == 3) ||
		   			( "child_application".equals(columnName)  && ((EntitlementHierUploadEntity)ab).getChild_entitlementType().intValue() == 3)
					){
		   			permitted = true;
		   		}
		   		// Both type codes are cleared at child_application, so those columns must come
		   		// after both type columns and before any other use of the types.
		   		if("child_application".equals(columnName)) {
		   			((EntitlementHierUploadEntity)ab).setParent_entitlementType(null);
		   			((EntitlementHierUploadEntity)ab).setChild_entitlementType(null);
		   		}
		   		break;
		   }
	   }
	   return permitted;
   }

   /**
    * Writes one text value onto the entity chosen by outputType and column name and returns a
    * reason text on failure, or null; unknown column names are ignored, an unknown outputType
    * returns "Type not allowed". A break inside a catch leaves the switch with the error set and
    * the field untouched.
    */
   private String setAttribute(AbstractUploadEntity ab, String columnName, String value, int outputType) throws Exception{

	   String error = null;
	   if(columnName != null){
		   switch (outputType){
		   	case Parameters.orgunitDim:
		   		if("code".equals(columnName)){
		   			((OrgUnitUploadEntity)ab).setCode(value);
		   		}else if("name".equals(columnName)){
		   			((OrgUnitUploadEntity)ab).setName(value);
		   		}else if("agcId".equals(columnName)){
		   			Long agcId = null;
		   			try{
		   				// An empty agcId becomes 0; any non-numeric text gives a format error.
		   				agcId = Long.parseLong(value == null ?  "0" : value);
		   			}catch(Exception e){
		   				error = "Number format exception";
		   				break;
		   			}
		   			((OrgUnitUploadEntity)ab).setAgcId(agcId);
		   		}
		   		break;

		   	case Parameters.personDim:
		   		if("code".equals(columnName)){
		   			((PersonUploadEntity)ab).setCode(value);
		   		}else if("lastname".equals(columnName)){
		   			((PersonUploadEntity)ab).setLastname(value);
		   		}else if("name".equals(columnName)){
		   			((PersonUploadEntity)ab).setName(value);
		   		}else if("attr0".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr0(value);
		   		}else if("attr1".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr1(value);
		   		}else if("attr2".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr2(value);
		   		}else if("attr3".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr3(value);
		   		}else if("attr4".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr4(value);
		   		}else if("attr5".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr5(value);
		   		}else if("attr6".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr6(value);
		   		}else if("attr7".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr7(value);
		   		}else if("attr8".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr8(value);
		   		}else if("attr9".equals(columnName)){
		   			((PersonUploadEntity)ab).setAttr9(value);
		   		}else if("agcId".equals(columnName)){
		   			Long agcId = null;
		   			try{
		   				agcId = Long.parseLong(value == null ?  "0" : value);
		   			}catch(Exception e){
		   				error = "Number format exception";
		   				break;
		   			}
		   			((PersonUploadEntity)ab).setAgcId(agcId);
		   		}
		   		break;

		   	case Parameters.applicationDim:
		   		if("name".equals(columnName)){
		   			((ApplicationUploadEntity)ab).setName(value);
		   		}else if("agcId".equals(columnName)){
		   			Long agcId = null;
		   			try{
		   				agcId = Long.parseLong(value == null ? "0" : value);
		   			}catch(Exception e){
		   				error = "Number format exception";
		   				break;
		   			}
		   			((ApplicationUploadEntity)ab).setAgcId(agcId);
		   		}
		   		break;

		   	case Parameters.entitlementDim:
		   		if("name".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setName(value);
		   		}else if("entitlementType".equals(columnName)){
		   			Integer int_type = null;
		   			try{
		   				// A null value makes parseInt throw, so an empty type is reported as a
		   				// format error.
		   				int_type = Integer.parseInt(value);
		   			}catch (Exception e){
		   				error = "Number format exception";
		   				break;
		   			}
		   			// Only the codes 3, 2, 1 and -4 are accepted; both the parsed number and the
		   			// original text are stored.
		   			if( int_type != null && (	int_type.intValue() == 3 ||
		   										int_type.intValue() == 2 ||
		   										int_type.intValue() == 1 ||
		   										int_type.intValue() == -4)
		   			  ){
		   				((EntitlementUploadEntity)ab).setEntitlementType(int_type);
		   				((EntitlementUploadEntity)ab).setEntitlementType_string(value);
		   			}else{
		   				error = "Entitlement Type Error";
		   				break;
		   			}
		   		}else if("application".equals(columnName)){
		   			// Uses the type set by an earlier column: type 3 accepts only the marker;
		   			// otherwise the name is looked up in listaAppsKeys, which leaves the
		   			// application null when no entry matches. The type is then cleared regardless.
		   			if(((EntitlementUploadEntity)ab).getEntitlementType().intValue() == 3 && !value.equals(NULL_PERMITTED)){
			   			error = "Application Name Error";
		   			}else if(value.equals(NULL_PERMITTED)){
		   				((EntitlementUploadEntity)ab).setApplication(null);
		   			}else{
		   				ApplicationUploadEntity app = new ApplicationUploadEntity();
		   				app.setName(value);
		   				((EntitlementUploadEntity)ab).setApplication((ApplicationUploadEntity)listaAppsKeys.get(app));
		   			}
		   			((EntitlementUploadEntity)ab).setEntitlementType(null);
		   		}else if("attr0".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr0(value);
		   		}else if("attr1".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr1(value);
		   		}else if("attr2".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr2(value);
		   		}else if("attr3".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr3(value);
		   		}else if("attr4".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr4(value);
		   		}else if("attr5".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr5(value);
		   		}else if("attr6".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr6(value);
		   		}else if("attr7".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr7(value);
		   		}else if("attr8".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr8(value);
		   		}else if("attr9".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setAttr9(value);
		   		}else if("agcId".equals(columnName)){
		   			Long agcId = null;
		   			try{
		   				agcId = Long.parseLong(value == null ?  "0" : value);
		   			}catch(Exception e){
		   				error = "Number format exception";
		   				break;
		   			}
		   			((EntitlementUploadEntity)ab).setAgcId(agcId);
		   		}
		   		break;

		   	case Parameters.assignmentDim:
		   		if("entitlementType".equals(columnName)){
		   			Integer int_type = null;
		   			try{
		   				int_type = Integer.parseInt(value);
		   			}catch (Exception e){
		   				error = "Number format exception";
		   				break;
		   			}
		   			((AssignmentUploadEntity)ab).setEntitlementType(int_type);
		   		}
		   		break;

		   	case Parameters.entitlementHierDim:
		   		if("parent_entitlementType".equals(columnName)){
		   			Integer int_type = null;
		   			try{
		   				int_type = Integer.parseInt(value);
		   			}catch (Exception e){
		   				error = "Number format exception";
		   				break;
		   			}
		   			// A parent with type code 1 is rejected before anything is stored.
		   			if(int_type.intValue() == 1) {
		   				error = "Permissions cannot be Parent";
		   				break;
		   			}
		   			((EntitlementHierUploadEntity)ab).setParent_entitlementType(int_type);
		   		}else if("child_entitlementType".equals(columnName)){
		   			Integer int_type = null;
		   			try{
		   				int_type = Integer.parseInt(value);
		   			}catch (Exception e){
		   				error = "Number format exception";
		   				break;
		   			}
		   			// The parent type must already be set. Child 2 under parent 3 passes the first
		   			// test; child 3 under parent 2 passes only when the parent is EXTERNAL_ROLE
		   			// and the child PERMISSION, otherwise it is an error.
		   			if(int_type<=((EntitlementHierUploadEntity)ab).getParent_entitlementType()){
		   				((EntitlementHierUploadEntity)ab).setChild_entitlementType(int_type);
		   			} else if(((EntitlementHierUploadEntity)ab).getParent_entitlementType().intValue()==EntitlementType.EXTERNAL_ROLE.getCode().intValue() &&
		   					  int_type.equals(EntitlementType.PERMISSION.getCode().intValue()) ){
		   				((EntitlementHierUploadEntity)ab).setChild_entitlementType(int_type);
		   			}else{
		   				error = "Parent Type cannot be less than Child";
		   				break;
		   			}
		   		}
		   		break;
		   		
		   	// Fills person probes used for foreign key lookups; only the code takes part.
		   	case Parameters.personKeyDim:
		   		if("code".equals(columnName)){
		   			((PersonKeyUploadEntity)ab).setCode(value);
		   		}
		   		break;

		   	// Fills entitlement probes; as in the entitlement case, the application column clears
		   	// the type, so the type must come first, while the text form of the type stays set.
		   	case Parameters.entitlementKeyDim:
		   		if("name".equals(columnName)){
		   			((EntitlementKeyUploadEntity)ab).setName(value);
		   		}else if("entitlementType".equals(columnName)){
		   			Integer int_type = null;
		   			try{
		   				int_type = Integer.parseInt(value);
		   			}catch (Exception e){
		   				error = "Number format exception";
		   				break;
		   			}
		   			((EntitlementKeyUploadEntity)ab).setEntitlementType(int_type);
		   			((EntitlementKeyUploadEntity)ab).setEntitlementType_string(value);
		   		}else if("application".equals(columnName)){
		   			if(value.equals(NULL_PERMITTED)){
		   				((EntitlementKeyUploadEntity)ab).setApplication(null);
		   			}else{
		   				ApplicationUploadEntity app = new ApplicationUploadEntity();
		   				app.setName(value);
		   				((EntitlementKeyUploadEntity)ab).setApplication((ApplicationUploadEntity)listaAppsKeys.get(app));
		   			}
		   			((EntitlementKeyUploadEntity)ab).setEntitlementType(null);
		   		}
		   		break;

		   	default:
		   		error = "Type not allowed";
		   }
	   }
	   return error;
   }

   /**
    * Attaches an entity found through a foreign key to the field named by the column; combinations
    * not listed do nothing and no error is returned.
    */
   private void setAttribute(AbstractUploadEntity ab, String columnName, AbstractUploadEntity value, int outputType) throws Exception{

	   if(columnName != null){
		   switch (outputType){
		   	case Parameters.personDim:
		   		if("org_unit".equals(columnName)){
		   			((PersonUploadEntity)ab).setOrg_unit((OrgUnitUploadEntity)value);
		   		}
		   		break;

		   	case Parameters.entitlementDim:
		   		if("application".equals(columnName)){
		   			((EntitlementUploadEntity)ab).setApplication(value.equals(NULL_PERMITTED) ? null : (ApplicationUploadEntity)value);
		   		}
		   		break;

				case Parameters.assignmentDim:
					if("entitlement".equals(columnName)){
						((AssignmentUploadEntity)ab).setEntitlement((EntitlementKeyUploadEntity)value);
					}else if("person".equals(columnName)){
						((AssignmentUploadEntity)ab).setPerson((PersonKeyUploadEntity)value);
					}
					break;

				case Parameters.entitlementHierDim:
					if("parent".equals(columnName)){
						((EntitlementHierUploadEntity)ab).setParent((EntitlementKeyUploadEntity)value);
					}else if("child".equals(columnName)){
						((EntitlementHierUploadEntity)ab).setChild((EntitlementKeyUploadEntity)value);
					}
					break;

				default:
		   		break;
		   }
	   }
   }

   /**
    * Runs after all lines; on success returns the tree and has set the parent of every org unit
    * key, and on any failure it empties the org unit keys, clears the root, records one message
    * and returns null.
    */
   public Tree<String> executeFinalControls(HashMap<String, String> bridge) throws Exception{
	   // No org unit line captured a root and none was supplied.
	   if(rootEntity==null){	//No root entity
		   listaOUsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
		   discardedErrors.add(RMJobTypes.getMapOperationDir(Parameters.orgunitDim) + " (No root)");
		   return null;
	   }

	   // An empty bridge is valid only when no org unit keys exist, giving a tree with just the
	   // root; stored units with no bridge entries fail.
	   if(bridge.isEmpty()){	//One row only
		   if(listaOUsKeys.isEmpty()){
			   return new Tree<String>(rootEntity.getCode(), bridge);
		   }else{
			   //There was something in the input. So, if no bridge is present, there are only errors
			   listaOUsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
			   rootEntity = null;
			   discardedErrors.add(RMJobTypes.getMapOperationDir(Parameters.orgunitDim) + " (No hierarchy)");
			   return null;
		   }
	   }

	   Tree<String> tree = null;
	   OrgUnitUploadEntity parent;
	   try{
		   tree = new Tree<String>(rootEntity.getCode(), bridge);
		   // For each key the tree gives the parent code, and a probe carrying only that code is
		   // used as the map key, so the lookup works through the entity's equals and hashCode
		   // with only the code set.
		   for(AbstractUploadEntity ouKey:listaOUsKeys.keySet()){
			   parent = new OrgUnitUploadEntity();
			   parent.setCode(tree.directParent(((OrgUnitUploadEntity)ouKey).getCode()));
			   if(!listaOUsKeys.keySet().contains(parent)){
				   // A parent that is neither a stored unit nor the root aborts the whole
				   // hierarchy, not just that unit.
				   if(!parent.equals(rootEntity)){
					   listaOUsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
					   rootEntity = null;
					   discardedErrors.add(RMJobTypes.getMapOperationDir(Parameters.orgunitDim) + " (Parent key not found)");
					   return null;
				   }
			   }
			   if(parent.equals(rootEntity)){
				   ((OrgUnitUploadEntity)ouKey).setParent(rootEntity);
			   }else{
				   ((OrgUnitUploadEntity)ouKey).setParent((OrgUnitUploadEntity)listaOUsKeys.get(parent));
			   }
		   }

	   }catch(Exception e){
		   listaOUsKeys = new HashMap<AbstractUploadEntity, AbstractUploadEntity>();
		   rootEntity = null;
		   discardedErrors.add(RMJobTypes.getMapOperationDir(Parameters.orgunitDim) + " (" + e.getMessage() + ")");
		   return null;
	   }

	   return tree;
   }

   /**
    * Null after a failed executeFinalControls or before any root line was seen, unless one was
    * supplied.
    */
   public OrgUnitUploadEntity getRootEntity() {
	   return rootEntity;
   }
}
