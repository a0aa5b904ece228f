/*
 * Replaces the role-management data with an uploaded data set in one transaction run. load resets
 * the progress parameters, clears the existing data, then calls loadData. loadData writes org
 * units and their closure hierarchy, then persons, applications, entitlements, entitlement
 * hierarchy and assignments, committing every BLOCCO rows and recording progress as RMParam rows.
 * Each section saves beans and reads them back to map upload ids or codes to generated database
 * ids, and later sections use those maps to translate references. The run ends by writing a
 * COMPLETE or ERROR state with an end time.
 */
package com.norterix.rm.backend.utility;

import com.norterix.rm.backend.bean.RMParam;
import com.norterix.rm.backend.bean.RMRequest;
import com.norterix.rm.backend.bean.upload.RMApplication;
import com.norterix.rm.backend.bean.upload.RMAssignment;
import com.norterix.rm.backend.bean.upload.RMEntitlement;
import com.norterix.rm.backend.bean.upload.RMEntitlementHier;
import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.bean.upload.RMOrgUnitHier;
import com.norterix.rm.backend.bean.upload.RMPerson;
import com.norterix.rm.backend.bean.upload.ids.IDAssignment;
import com.norterix.rm.backend.bean.upload.ids.IDHier;
import com.norterix.rm.common.bean.uploadentity.AbstractUploadEntity;
import com.norterix.rm.common.bean.uploadentity.ApplicationUploadEntity;
import com.norterix.rm.common.bean.uploadentity.EntitlementHierUploadEntity;
import com.norterix.rm.common.bean.uploadentity.EntitlementUploadEntity;
import com.norterix.rm.common.bean.uploadentity.OrgUnitUploadEntity;
import com.norterix.rm.common.bean.uploadentity.PersonUploadEntity;
import com.norterix.rm.common.enums.Status;
import com.norterix.rm.common.utility.Parameters;
import com.norterix.set.collection.CollectionMap;
import com.norterix.set.extras.interfaces.ExtraSet;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.dao.CmdHome;
import com.engiweb.pm.dao.db.Global;
import com.engiweb.rm.algorithms.utilities.Tree;
import com.engiweb.toolkit.common.enums.IdeasApplications;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Prepares data to be inserted into DB
 *
 */
public class InsertBulkLoad {

    public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n" + "5725-T18\n" + "(C)Copyright IBM Corp. 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    /**
     * Block size: rows are committed, and progress is reported, after every 1000 saved rows rather
     * than only at the end.
     */
    private final int BLOCCO = 1000;

    /**
     * Set by load and then shared by loadData, writeTime and timeParamUpload, which all work
     * through this user and command home.
     */
    private String dbUser;
    private CmdHome cmdHome;
    
    /**
     * Used by load to delete the existing data before the new rows are written.
     */
    protected DataCleaner dc = null;
   
    /**
     * Creates the DataCleaner eagerly, so an exception from its constructor surfaces here.
     */
    public InsertBulkLoad() throws Exception{
        dc = new DataCleaner();
    }

    /**
     * Runs a full bulk load in an opened transaction. Before any data is written, each section's
     * row counter is reset to an empty string and its discarded count is stored, or null when
     * discarded has no entry for that dimension. Any failure is caught, including a
     * NumberFormatException from an entitlement type. The error is logged, the transaction is
     * closed with false, and a fresh one is opened only to write the ERROR state. Nothing is
     * rethrown, so callers learn the outcome only from the stored state parameter.
     */
    @SuppressWarnings({"unused", "null"})
    public void load(final OrgUnitUploadEntity rootEntity, final Tree<String> tree, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaOUsKeys, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaUsersKeys, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaAppsKeys, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsKeys, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsHierKeys,
            final ArrayList<Long> listaAssigns, final long MAX_U, final HashMap<Integer,Integer> discarded,
            final String workingRealm, final ILogger logger) throws Exception {
        
        dbUser = Global.getDBUser(IdeasApplications.ROLECONSTRUCTOR.getName(), workingRealm);
        cmdHome = new CmdHome(IdeasApplications.ROLECONSTRUCTOR.getName(), logger);
        cmdHome.openTransaction(dbUser);
        try {
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_200_OUS_ROW", "");
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_250_OUS_ROW_DIS", discarded.get(Parameters.orgunitDim)!=null?discarded.get(Parameters.orgunitDim).toString():null);
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_300_USR_ROW", "");
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_350_USR_ROW_DIS", discarded.get(Parameters.personDim)!=null?discarded.get(Parameters.personDim).toString():null);
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_400_APP_ROW", "");
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_450_APP_ROW_DIS", discarded.get(Parameters.applicationDim)!=null?discarded.get(Parameters.applicationDim).toString():null);
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_500_ENT_ROW", "");
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_550_ENT_ROW_DIS", discarded.get(Parameters.entitlementDim)!=null?discarded.get(Parameters.entitlementDim).toString():null);
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_600_EHI_ROW", "");
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_650_EHI_ROW_DIS", discarded.get(Parameters.entitlementHierDim)!=null?discarded.get(Parameters.entitlementHierDim).toString():null);
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_700_ASS_ROW", "");
            timeParamUpload(Parameters.bulkLoadParameters, "BUL_750_ASS_ROW_DIS", discarded.get(Parameters.assignmentDim)!=null?discarded.get(Parameters.assignmentDim).toString():null);
            // loadData's read-back queries fetch every row of each table, so they rely on this
            // deletion having removed earlier rows.
            dc.deleteAllData(cmdHome, dbUser, logger);
            loadData(rootEntity, tree, listaOUsKeys, listaUsersKeys, listaAppsKeys, listaEntsKeys, listaEntsHierKeys, listaAssigns, MAX_U, discarded);
            
            // After a reload, requests of the optimal role set and premining types are set to
            // WARNING, each saved and committed on its own.
            RMRequest findBean = new RMRequest();
            findBean.addOrCriteria("type", Parameters.optimalRoleSet, 4);
            findBean.addOrCriteria("type", Parameters.premining, 4);
            List<RMRequest> lista = cmdHome.findByCriteria(findBean);
            for (RMRequest c : lista) {
            	c.setState(Status.WARNING.getValue());
        		cmdHome.saveORupdate(c);
        		cmdHome.commit();
            }
            // Record end time and final state
            writeTime(Status.COMPLETE.getValue(), new Date());
            cmdHome.commit();
            
        } catch (Exception e1) {
            // The failed transaction is closed and a new one is opened, so the ERROR state is
            // written apart from the failed work.
            logger.error(e1.getMessage(),e1);
            cmdHome.closeTransaction(false);
            cmdHome.openTransaction(dbUser);
            try {
                writeTime(Status.ERROR.getValue(), new Date());
                cmdHome.commit();
            } catch (Exception e2) {
                // A failure while recording the ERROR state is only logged.
                logger.error(e2.getMessage(),e2);
            }
        } finally {
            // Runs on both paths, closing either the successful transaction or the one opened to
            // record the error.
            cmdHome.closeTransaction(true);
        }        
    }

    /**
     * Load all Org. Units,Users,Apps,Ents & Assignments within DB
     * @param rootEntity : root org. unit
     * @param tree : org. units tree
     * @param listaOUsKeys : Org. Units keys list
     * @param listaUsersKeys : Users keys list
     * @param listaAppsKeys : Apps keys list
     * @param listaEntsKeys : Ents keys list
     * @param listaEntsHierKeys : Ents Hier. keys list
     * @param listaAssigns : Assigns keys list
     * @param MAX_U : divisor decoding an assignment key into entitlement (quotient) and user (remainder)
     * @param discarded : Discarded entities counts
     * @throws Exception 
     */
    @SuppressWarnings({"unchecked", "rawtypes", "NestedAssignment"})
    private void loadData(final OrgUnitUploadEntity rootEntity, final Tree<String> tree, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaOUsKeys, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaUsersKeys, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaAppsKeys, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsKeys, 
            final HashMap<AbstractUploadEntity, AbstractUploadEntity> listaEntsHierKeys, final ArrayList<Long> listaAssigns, final long MAX_U, final HashMap<Integer,Integer> discarded) throws Exception {
        // cnt counts the rows saved in the current section
        int cnt = 0;
        // beanListSize holds the section's input count, which is written as the final progress
        // value, while cnt drives the block commits.
        Integer beanListSize = 0;
        Iterator<?> iterator;
        List<?> result;

        // Load all organizational units
        beanListSize = listaOUsKeys.values().size();
        // The first pass stores only name, code and AGC id, because parent ids need database ids
        // that exist only after saving.
        for (Iterator<AbstractUploadEntity> it = listaOUsKeys.values().iterator(); it.hasNext();) {
            final OrgUnitUploadEntity ous = (OrgUnitUploadEntity) it.next();
            final RMOrgUnit record = new RMOrgUnit();
            record.setName(ous.getName());
            record.setCode(ous.getCode());
            record.setIdAgc(ous.getAgcId());
            cmdHome.saveORupdate(record);
            cnt = cnt + 1;
            if (cnt % BLOCCO == 0) {
            	// The block progress update is skipped when the boundary equals the total, since
            	// the final count is written after the section anyway.
            	if (beanListSize.intValue() != cnt){
            		timeParamUpload(Parameters.bulkLoadParameters, "BUL_200_OUS_ROW", String.valueOf(cnt));
            	}
                cmdHome.commit();
            }
        }
        RMOrgUnit ourequest = new RMOrgUnit();
        // Reads back every org unit to map code to generated id. The row with id 1 is stored under
        // the tree root's name instead of its own code, so a lookup by the root resolves to 1.
        result = cmdHome.findByCriteria(ourequest);
        iterator = result.iterator();
        HashMap<String, Long> mappaCodice = new HashMap<String, Long>();
        while (iterator.hasNext()) {
            final RMOrgUnit cod = (RMOrgUnit) iterator.next();
            if(cod.getId() == 1){
                mappaCodice.put(tree.root(), 1L);
            }else{
                mappaCodice.put(cod.getCode(), cod.getId());
            }
        }
        // The second pass sets each non-root unit's parent id from the tree parent of its code.
        // cnt is not reset, so commits fall on multiples of 1000 counted across both passes; with
        // 1500 units they happen at the 1000th save and at the 500th update.
        iterator = result.iterator();
        while (iterator.hasNext()) {
            final RMOrgUnit ou = (RMOrgUnit) iterator.next();
            if (Integer.valueOf(String.valueOf(ou.getId()))!=1)
                ou.setParentId(mappaCodice.get(tree.directParent(ou.getCode())));
            cmdHome.saveORupdate(ou);
            cnt++;
            if (cnt % BLOCCO == 0) {
                cmdHome.commit();
            }
        }
        // Builds a closure table over the tree: each node gets a self row at distance 0 plus one
        // row per descendant at distance level+1. For root R, child A and grandchild B, this gives
        // (R,R,0), (R,A,1), (R,B,2), (A,A,0), (A,B,1), (B,B,0).
        Iterator<String> nodeIter = tree.nodes().iterator();
        while (nodeIter.hasNext()) {
            final String next = nodeIter.next();
            final RMOrgUnitHier hier = new RMOrgUnitHier();
            final IDHier id = new IDHier();
            id.setParentId(mappaCodice.get(next));
            id.setChildId(mappaCodice.get(next));
            hier.setIdOrgUnitHier(id);
            hier.setDistance(0);
            // Top is 1 only on the root's self row, and bottom is 1 whenever the child node is a
            // leaf.
            hier.setTop(tree.root().equals(next) ? 1 : 0);
            hier.setBottom(tree.isLeaf(next) ? 1 : 0);
            cmdHome.saveORupdate(hier);
            cnt++;
            if (cnt % BLOCCO == 0) {
                cmdHome.commit();
            }           
            final List<ExtraSet<String>> childrenByLevel = tree.allChildrenByLevel(next);
            // A node without descendants contributes only its self row.
            if (childrenByLevel == null)
                continue;
            for (int x = 0; x < childrenByLevel.size(); x++) {
                final Iterator<String> levelIter = childrenByLevel.get(x).iterator();
                while (levelIter.hasNext()) {
                    final String e = levelIter.next();
                    final RMOrgUnitHier hierN = new RMOrgUnitHier();
                    final IDHier idN = new IDHier();
                    idN.setParentId(mappaCodice.get(next));
                    idN.setChildId(mappaCodice.get(e));
                    hierN.setIdOrgUnitHier(idN);
                    hierN.setDistance(x + 1);
                    hierN.setTop(0);
                    hierN.setBottom(tree.isLeaf(e) ? 1 : 0);
                    cmdHome.saveORupdate(hierN);
                    cnt++;
                    if (cnt % BLOCCO == 0) {
                        cmdHome.commit();
                    }
                }
            }
        }       
        cmdHome.commit();
        // The final progress is the number of input units, not cnt, which also counts parent
        // updates and hierarchy rows.
        timeParamUpload(Parameters.bulkLoadParameters, "BUL_200_OUS_ROW", beanListSize.toString());
        
        // Load all person and connect with org.units
        cnt = 0;
        beanListSize = 0;
        beanListSize = listaUsersKeys.values().size();
        for (Iterator<AbstractUploadEntity> it = listaUsersKeys.values().iterator(); it.hasNext();) {
            final PersonUploadEntity us = (PersonUploadEntity) it.next();
            final RMPerson rus = new RMPerson();
            // A missing or empty first or last name is stored as a single space.
            rus.setName(us.getName()!=null && !us.getName().equals("")?us.getName():" ");
            rus.setLastname(us.getLastname()!=null && !us.getLastname().equals("")?us.getLastname():" ");
            rus.setCode(us.getCode());
            // A person without an org unit is attached to root id 1; otherwise the unit's code is
            // resolved through the code map built above.
            final long idOUus = us.getOrg_unit() != null ? mappaCodice.get(us.getOrg_unit().getCode()) : 1;
            rus.setOrgUnitId(idOUus);
            // Null attributes are stored as N/A.
            rus.setAttr0(us.getAttr0() != null ? us.getAttr0() : "N/A");
            rus.setAttr1(us.getAttr1() != null ? us.getAttr1() : "N/A");
            rus.setAttr2(us.getAttr2() != null ? us.getAttr2() : "N/A");
            rus.setAttr3(us.getAttr3() != null ? us.getAttr3() : "N/A");
            rus.setAttr4(us.getAttr4() != null ? us.getAttr4() : "N/A");
            rus.setAttr5(us.getAttr5() != null ? us.getAttr5() : "N/A");
            rus.setAttr6(us.getAttr6() != null ? us.getAttr6() : "N/A");
            rus.setAttr7(us.getAttr7() != null ? us.getAttr7() : "N/A");
            rus.setAttr8(us.getAttr8() != null ? us.getAttr8() : "N/A");
            rus.setAttr9(us.getAttr9() != null ? us.getAttr9() : "N/A");
            rus.setIdUpload(us.getId());
            rus.setIdAgc(us.getAgcId());
            cmdHome.saveORupdate(rus);
            cnt = cnt + 1;
            if (cnt % BLOCCO == 0) {
                timeParamUpload(Parameters.bulkLoadParameters, "BUL_300_USR_ROW", String.valueOf(cnt));
                cmdHome.commit();
            }
        }       
        // After the persons are saved, the id 1 root unit is rewritten with the root entity's name
        // and code.
        final RMOrgUnit rouR = new RMOrgUnit();
        rouR.setId(1L);
        rouR.setName(rootEntity.getName());
        rouR.setCode(rootEntity.getCode());
        cmdHome.saveORupdate(rouR);
        mappaCodice = null;        
        RMPerson uusrequest = new RMPerson();
        result = cmdHome.findByCriteria(uusrequest);
        iterator = result.iterator();
        // Maps each person's upload id to its database id for decoding assignments. Ids pass
        // through a string to become Integer, which throws if an id exceeds int range.
        HashMap<Integer, Integer> mappaCodiceN = new HashMap<Integer, Integer>();
        while (iterator.hasNext()) {
            final RMPerson cod = (RMPerson) iterator.next();
            mappaCodiceN.put(cod.getIdUpload(), Integer.valueOf(String.valueOf(cod.getId())));

        }
        cmdHome.commit();
        timeParamUpload(Parameters.bulkLoadParameters, "BUL_300_USR_ROW", beanListSize.toString());
        
        // Load all applications
        cnt = 0;
        beanListSize = 0;
        beanListSize = listaAppsKeys.values().size();
        for (Iterator<AbstractUploadEntity> it = listaAppsKeys.values().iterator(); it.hasNext();) {
            final ApplicationUploadEntity ap = (ApplicationUploadEntity) it.next();
            final RMApplication ra = new RMApplication();
            ra.setName(ap.getName());
            ra.setIdAgc(ap.getAgcId());
            cmdHome.saveORupdate(ra);
            cnt = cnt + 1;
            if (cnt % BLOCCO == 0) {
                timeParamUpload(Parameters.bulkLoadParameters, "BUL_400_APP_ROW", String.valueOf(cnt));
                cmdHome.commit();
            }
        }
        RMApplication apprequest = new RMApplication();
        result = cmdHome.findByCriteria(apprequest);
        iterator = result.iterator();
        // Applications are keyed by name. The id 1 row is stored under the null key, so a lookup
        // with a null name yields 1.
        HashMap<String, Integer> mappaAppCodice = new HashMap<String, Integer>();
        while (iterator.hasNext()) {
            final RMApplication cod = (RMApplication) iterator.next();
            if(Integer.valueOf(String.valueOf(cod.getId()))==1)
                mappaAppCodice.put(null, 1);
            else    
                mappaAppCodice.put(cod.getName(), Integer.valueOf(String.valueOf(cod.getId())));

        }
        cmdHome.commit();
        timeParamUpload(Parameters.bulkLoadParameters, "BUL_400_APP_ROW", beanListSize.toString());
        
        // Load all entitlements
        cnt = 0;
        beanListSize = 0;
        beanListSize = listaEntsKeys.values().size();
        for (Iterator<AbstractUploadEntity> it = listaEntsKeys.values().iterator(); it.hasNext();) {
            final EntitlementUploadEntity entitlement = (EntitlementUploadEntity) it.next();
            final RMEntitlement re = new RMEntitlement();
            re.setName(entitlement.getName());
            // An entitlement without an application is attached to application id 1.
            final long idR = entitlement.getApplication() != null ? mappaAppCodice.get(entitlement.getApplication().getName()) : 1;
            re.setApplicationId(idR);
            // The type string must parse as an integer; otherwise the exception aborts the load
            // and load records ERROR.
            re.setEntitlementType(Integer.valueOf(entitlement.getEntitlementType_string()));
            re.setAttr0(entitlement.getAttr0() != null ? entitlement.getAttr0() : "N/A");
            re.setAttr1(entitlement.getAttr1() != null ? entitlement.getAttr1() : "N/A");
            re.setAttr2(entitlement.getAttr2() != null ? entitlement.getAttr2() : "N/A");
            re.setAttr3(entitlement.getAttr3() != null ? entitlement.getAttr3() : "N/A");
            re.setAttr4(entitlement.getAttr4() != null ? entitlement.getAttr4() : "N/A");
            re.setAttr5(entitlement.getAttr5() != null ? entitlement.getAttr5() : "N/A");
            re.setAttr6(entitlement.getAttr6() != null ? entitlement.getAttr6() : "N/A");
            re.setAttr7(entitlement.getAttr7() != null ? entitlement.getAttr7() : "N/A");
            re.setAttr8(entitlement.getAttr8() != null ? entitlement.getAttr8() : "N/A");
            re.setAttr9(entitlement.getAttr9() != null ? entitlement.getAttr9() : "N/A");
            re.setIdUpload(entitlement.getId());
            re.setIdAgc(entitlement.getAgcId());
            cmdHome.saveORupdate(re);
            cnt = cnt + 1;
            if (cnt % BLOCCO == 0) {
                timeParamUpload(Parameters.bulkLoadParameters, "BUL_500_ENT_ROW", String.valueOf(cnt));
                cmdHome.commit();
            }
        }
        mappaAppCodice = null;
        RMEntitlement entreq = new RMEntitlement();
        result = cmdHome.findByCriteria(entreq);
        iterator = result.iterator();
        // Maps entitlement upload ids to database ids for the hierarchy and assignment sections.
        HashMap<Integer, Integer> mappaEntCodice = new HashMap<Integer, Integer>();
        while (iterator.hasNext()) {
            final RMEntitlement cod = (RMEntitlement) iterator.next();
            mappaEntCodice.put(cod.getIdUpload(), Integer.valueOf(String.valueOf(cod.getId())));

        }
        cmdHome.commit();
        timeParamUpload(Parameters.bulkLoadParameters, "BUL_500_ENT_ROW", beanListSize.toString());
        
        // Define entitlement hierarchy
        cnt = 0;
        beanListSize = 0;
        // Collects, in database ids, each parent entitlement's direct children for the hierarchy
        // analysis below.
        CollectionMap<Integer, Integer, Set<Integer>> parentToChildrenDirectlyInherited = CollectionMap.newCollectionMap(new HashSet<Integer>());
        // A null hierarchy list skips this section and reports 0 rows.
        if (listaEntsHierKeys != null) {
            beanListSize = listaEntsHierKeys.values().size();
            for (Iterator<AbstractUploadEntity> it = listaEntsHierKeys.values().iterator(); it.hasNext();) {
                final EntitlementHierUploadEntity ehe = (EntitlementHierUploadEntity) it.next();
                final RMEntitlementHier eh = new RMEntitlementHier();
                final IDHier idH = new IDHier();
                // Parent and child are translated from upload ids to database ids through
                // mappaEntCodice.
                idH.setParentId(mappaEntCodice.get(ehe.getParent().getId()).longValue());
                idH.setChildId(mappaEntCodice.get(ehe.getChild().getId()).longValue());
                eh.setIdEntitlementHier(idH);
                parentToChildrenDirectlyInherited.putItem(mappaEntCodice.get(ehe.getParent().getId()), mappaEntCodice.get(ehe.getChild().getId()));
                cmdHome.saveORupdate(eh);
                cnt = cnt + 1;
                if (cnt % BLOCCO == 0) {
                    timeParamUpload(Parameters.bulkLoadParameters, "BUL_600_EHI_ROW", String.valueOf(cnt));
                    cmdHome.commit();
                }
            }
            cmdHome.commit();
        }
        timeParamUpload(Parameters.bulkLoadParameters, "BUL_600_EHI_ROW", beanListSize.toString());
        
        // Define entitlement assignment
        cnt = 0;
        beanListSize = 0;
        // Collects, for each entitlement database id, the persons directly assigned to it.
        CollectionMap<Integer, Integer, Set<Integer>> entitlementUsersDirect = CollectionMap.newCollectionMap(new HashSet<Integer>());
        // A null or empty assignment list skips both the inserts and the hierarchy analysis, even
        // when entitlement hierarchy rows were saved.
        if (listaAssigns != null && !listaAssigns.isEmpty()) {
            beanListSize = listaAssigns.size();            
            for (Iterator<Long> it = listaAssigns.iterator(); it.hasNext();) {
                final Long assign = it.next();
                final RMAssignment ea = new RMAssignment();
                final IDAssignment idA = new IDAssignment();
                // Each key packs upload ids as entitlement * MAX_U + person. With MAX_U 1000, key
                // 42017 gives person 42017 % 1000 = 17 and entitlement 42017 / 1000 = 42; both are
                // then translated to database ids.
                idA.setPersonId(mappaCodiceN.get(Long.valueOf(assign.longValue() % MAX_U).intValue()).longValue());
                idA.setEntitlementId(mappaEntCodice.get(Long.valueOf(assign.longValue() / MAX_U).intValue()).longValue());
                ea.setIdAssignment(idA);
                entitlementUsersDirect.putItem(mappaEntCodice.get(Long.valueOf(assign.longValue() / MAX_U).intValue()), mappaCodiceN.get(Long.valueOf(assign.longValue() % MAX_U).intValue()));
                cmdHome.saveORupdate(ea);
                cnt = cnt + 1;
                if (cnt % BLOCCO == 0) {
                    timeParamUpload(Parameters.bulkLoadParameters, "BUL_700_ASS_ROW", String.valueOf(cnt));
                    cmdHome.commit();
                }
            }
            cmdHome.commit();            
            // Passes the direct hierarchy and direct assignments to HierarchyAnalysis. Its
            // insertDiscardedAndInherited writes results through the same cmdHome and user before
            // the commit.
            final HierarchyAnalysis<Integer,Integer> hierarchyAnalysis = new HierarchyAnalysis(parentToChildrenDirectlyInherited, entitlementUsersDirect);
            HierarchyAnalysis.insertDiscardedAndInherited(cmdHome, dbUser, hierarchyAnalysis);        
            cmdHome.commit();
        }
        timeParamUpload(Parameters.bulkLoadParameters, "BUL_700_ASS_ROW", beanListSize.toString());
    }
    
    private void writeTime(Long state, Date endTime) throws Exception {
        
        // Stores the end time as epoch milliseconds and the state value under the bulkLoad
        // parameter type.
        timeParamUpload(Parameters.bulkLoad, "BUL_020_END_DATE", Long.valueOf(endTime.getTime()).toString());
        timeParamUpload(Parameters.bulkLoad, "BUL_030_STATE", state.toString());
    }
    
    /**
     * Saves or updates one parameter row of the given type, key and value. load and loadData call
     * it repeatedly with the same key to report progress.
     */
    private RMParam timeParamUpload(int type, String key, String value) throws Exception {
        return (RMParam) cmdHome.saveORupdate(new RMParam(Integer.valueOf(type), key, value));
    }
}
