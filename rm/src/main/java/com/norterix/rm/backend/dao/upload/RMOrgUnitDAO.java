package com.norterix.rm.backend.dao.upload;

import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.bean.upload.RMOrgUnitHier;
import com.norterix.rm.backend.dao.RMDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.upload.RMOrgUnitBean;
import com.norterix.rm.common.bean.mapbean.OrgUnitMapBean;
import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.rm.algorithms.dataset.OrgUnit;
import com.engiweb.toolkit.common.BackendException;

import java.util.HashMap;
import java.util.List;

import org.hibernate.Query;

/**
 * DAO for organizational units, with code as the logical key. The root always has id 1. findHier,
 * getPath, getRootAsList and RMPersonDAO.find all rely on this.
 */
public class RMOrgUnitDAO extends RMDAO {
	public static final String COPYRIGHT = 
	"Licensed Materials - Property of Example Vendor\n" + "5725-T18\n" 
			+ "(C)Copyright Example Vendor 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * @param logger
	 */
	public RMOrgUnitDAO(ILogger logger) {
		super(logger);
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#find(com.norterix.rm.common.bean.AppBean, com.engiweb.pm.entity.Paging)
	 */
	public BeanList<RMOrgUnitBean> find(RMOrgUnitBean bean, Paging paging) throws BackendException {
		// A null filter becomes an empty bean, so all units match, sorted by name ascending.
		if(bean == null) bean = new RMOrgUnitBean();
		RMOrgUnit findBean = (RMOrgUnit) converter.AB2HB(bean);
		findBean.addOrder("name", 0);

		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
	}
	
	/**
	 * Metodo che ritorna l'organizational unit con l'id indicato
	 * @param id identificativo dell'organizational unit
	 * @return ritorna un oggetto RMOrgUnitBean
	 * @throws BackendException
	 */
		
	public RMOrgUnitBean findById(Long id) throws BackendException{
		RMOrgUnit findBean = new RMOrgUnit();
		findBean.setId(id);
		
		// Looked up with true, as in the existence check of modify, so the id must belong to a
		// stored unit.
		return (RMOrgUnitBean)converter.HB2AB((RMOrgUnit) cntSQL.cmdHome.checkID(findBean, true));
	}
	
	/**
	 * Returns the direct children of parentOU, sorted by name and paged by p. With a null
	 * parentOU, it returns the root as a one-element list, and p is not applied.
	 */
	public BeanList<RMOrgUnitBean> findHier(RMOrgUnitBean parentOU, Paging p) throws BackendException{
		//lista che contiene il risultato della findHier
		BeanList<RMOrgUnitBean> result = null;
		
		//se "parentOU" è diversa da null la findHier viene lanciata recuperando i figli di parentOU (posto livello pari a 1)
		if(parentOU != null){
			//creo l'oggetto utilizzato per realizzare la ricerca
			RMOrgUnit ouParent = new RMOrgUnit();
			RMOrgUnit ou = new RMOrgUnit();
			
			//setto l'identificativo di parentOU
			ouParent.setId(parentOU.getId());
			//l'oggetto ou utilizzato per la ricerca ha come parent ouParent
			ou.setParent(ouParent);
			//setto anche l'ordine in base al campo name (asc)
			ou.addOrder("name", 0);
			
			// Children are matched only through the parent id. Other fields of parentOU are
			// ignored.
			result = converter.list2BeanList(cntSQL.cmdHome.findByCriteria(ou, p));
		}
		//se "parentOU" non è valorizzata eseguo la ricerca in cui recupero l'organizational unit radice
		else  
			result = getRootAsList();
		
		return result;
	}
	
	/**
	 * Metodo che ritorna bean rappresentante il radice della gerarchia
	 * @return ritorna un oggetto di tipo RMOrgUnitBean
	 * @throws BackendException
	 */
	public RMOrgUnitBean getRoot() throws BackendException {
		// An empty result means no unit with id 1 exists, which is reported as error 50101.
		BeanList<RMOrgUnitBean> result = getRootAsList();
		
		if(result == null || result.isEmpty()) {
			throw new RMException(RMException.ORGANIZATION_GETROOT_ROOT_NOTPRESENT);
		}
		
		return result.get(0);
	}
	
	/**
	 * Metodo che ritorna bean rappresentante il radice della gerarchia
	 * @return ritorna un oggetto List<RMOrgUnitBean> 
	 * @throws BackendException
	 */
	private BeanList<RMOrgUnitBean> getRootAsList() throws BackendException {
		//crea un oggetto RMOrgUnit a cui setta come id il valore 1 (l'elemento radice avra sempre id = 1) 
		RMOrgUnit ouRoot = new RMOrgUnit();
		// No paging is used. The id criterion yields at most one row.
		ouRoot.setId(1L);
		
		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(ouRoot));
	}
	
	/**
	 * Il metodo restituisce una lista di bean che contiene la path dall'elemento radice all'elemento passato come parametro
	 * @param ab RMOrgUnitBean contente l'oggetto di cui recuperare la path 
	 * @return BeanList<RMOrgUnitBean> contenente la path 
	 * @throws BackendException
	 */
	public BeanList<RMOrgUnitBean> getPath(RMOrgUnitBean ab) throws BackendException {
		//controllo se ab e' null
		if(ab == null)
			return null;
		
		//la lista da ritornare
		BeanList<RMOrgUnitBean> result = new BeanList<RMOrgUnitBean>();
		//setto l'oggetto passato nella posizione 0
		result.add(ab);
		
		//ricerco il padre
		List<?> beanFinded = null;
		BeanList<RMOrgUnitBean> beanListFinded = null;
		
		// tmp walks upward from ab.
		RMOrgUnitBean tmp = ab;
			
		//ciclo fino a quando c'è un padre 
		while(tmp != null) {
			//cerco l'id del padre 
			RMOrgUnit ou = new RMOrgUnit();
			ou.setId(tmp.getId());
			// Only the parent of the current unit is returned, so the list holds one element that
			// may be null.
			ou.setObjReturn("parent");
				
			beanFinded = cntSQL.cmdHome.findByCriteria(ou);
			//se tale id è null allora l'elemento passato è la radice
			if(beanFinded.size() == 1 && beanFinded.get(0) != null){
				//converto l'oggetto 
				beanListFinded = converter.list2BeanList(beanFinded);
				//lo setto nella posizione 0
				result.add(0, beanListFinded.get(0));
				
				//se l'id del padre è uguale a 1 (id radice) ho finito
				if( ((RMOrgUnit) beanFinded.get(0)).getId() == 1L )
					tmp = null;
				else 
					tmp = beanListFinded.get(0);
			} else
				tmp = null;
		}

		return result;
	}
	
	/**
	 * Returns the largest distance in the unit hierarchy, or 0 when there are no hierarchy rows.
	 * Sort flag 1 is used so that the first value returned is taken as the maximum.
	 */
	public Integer findMaxLevel() throws BackendException {
		RMOrgUnitHier beanFind = new RMOrgUnitHier();
		beanFind.addOrder("distance", 1);
		beanFind.setObjReturn("distance");
		
		List<?> result = cntSQL.cmdHome.findByCriteria(beanFind);
		if(result.isEmpty()) {
			return 0;
		} else {
			return (Integer) result.get(0);
		}
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#insert(com.norterix.rm.common.bean.AppBean)
	 */
	public RMOrgUnitBean insert(RMOrgUnitBean bean) throws BackendException {
		// check if bean is not NULL
		if(bean == null)
			throw new RMException(RMException.ORGANIZATION_INSERT_BEAN_NULL);
		
		// check if id is valorised (only for auto increment id)
		if(bean.getId() != null)
			throw new RMException(RMException.ORGANIZATION_INSERT_PHYSICALKEY_NOTNULL);
		// check field not null or empty
		if(bean.getCode() == null)
			throw new RMException(RMException.ORGANIZATION_INSERT_LOGICALKEY_NULL);

		// uniqueness of insert bean
		RMOrgUnit logicalBean = new RMOrgUnit();
		logicalBean.setCode(bean.getCode());
		

		logicalBean = (RMOrgUnit) cntSQL.cmdHome.checkID(logicalBean, false);
		// A positive id means the code is already used by another unit.
		if(logicalBean.getId() > 0L) throw new RMException(RMException.ORGANIZATION_INSERT_LOGICALKEY_USED);

		// insert
		RMOrgUnit insertBean = (RMOrgUnit) converter.AB2HB(bean);
		RMOrgUnit res = (RMOrgUnit) this.cntSQL.cmdHome.saveORupdate(insertBean);
		
		return (RMOrgUnitBean) converter.HB2AB(res);
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#delete(com.norterix.rm.common.bean.AppBean)
	 */
	public void delete(RMOrgUnitBean bean) throws BackendException {
		// check bean not null
		if(bean == null)
			throw new RMException(RMException.ORGANIZATION_DELETE_BEAN_NULL);

		// check if id is not valorised
		if(bean.getId() == null) {
			// check field not null or empty
			if(bean.getCode() == null)
				throw new RMException(RMException.ORGANIZATION_DELETE_KEYS_NULL);
			
			// cancella il valore logico
			RMOrgUnit logicalBean = new RMOrgUnit();
			
			logicalBean.setCode(bean.getCode());
			
			logicalBean = (RMOrgUnit) cntSQL.cmdHome.checkID(logicalBean, false);
			if(logicalBean.getId() > 0) {
				cntSQL.cmdHome.delete(logicalBean);
			}
		} else {
			// cancella il valore fisico
			RMOrgUnit physicalBean = (RMOrgUnit) converter.AB2HB(bean);
			// The id is copied onto the converted entity so the lookup below goes by that id. An
			// unknown id deletes nothing.
			physicalBean.setId(bean.getId());
			physicalBean = (RMOrgUnit) cntSQL.cmdHome.checkID(physicalBean, false);
			if(physicalBean.getId() > 0)
				cntSQL.cmdHome.delete(physicalBean);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#modify(com.norterix.rm.common.bean.AppBean)
	 */
	public RMOrgUnitBean modify(RMOrgUnitBean bean) throws BackendException {
		// check bean not null
		if(bean == null)
			throw new RMException(RMException.ORGANIZATION_MODIFY_BEAN_NULL);
		// check id
		if(bean.getId() == null)
			throw new RMException(RMException.ORGANIZATION_MODIFY_PHYSICALKEY_NULL);
		// check field not null or empty
		if(bean.getCode() == null)
			throw new RMException(RMException.ORGANIZATION_MODIFY_LOGICALKEY_NULL);
		// check existence
		RMOrgUnit existenceBean = new RMOrgUnit();
		existenceBean.setId(bean.getId());
		// The id must belong to a stored unit. Its id is compared below to allow the code to match
		// the unit itself.
		existenceBean = (RMOrgUnit) cntSQL.cmdHome.checkID(existenceBean, true);
		// uniqueness of logical key
		
		RMOrgUnit logicalBean = new RMOrgUnit();
		logicalBean.setCode(bean.getCode()); 
		logicalBean = (RMOrgUnit) cntSQL.cmdHome.checkID(logicalBean, false);
		if(logicalBean.getId() > 0 && logicalBean.getId() != existenceBean.getId()) throw new RMException(RMException.ORGANIZATION_MODIFY_LOGICALKEY_USED);
			
		RMOrgUnit modifyBean = (RMOrgUnit) converter.AB2HB(bean);
		// Keeping the requested id makes saveORupdate act on the existing row.
		modifyBean.setId(bean.getId());
		return (RMOrgUnitBean) converter.HB2AB((RMOrgUnit) cntSQL.cmdHome.saveORupdate(modifyBean));
	}
	
	@Override
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}
	
	
	/***********************************************************
	 * returns an HashMap<OrgUnit, OrgUnit> containing the Org
	 * Unit tree. For each pair, the key is the child and the
	 * value its direct parent
	 * 
	 * @return the child to parent map
	 */
	public HashMap<OrgUnit, OrgUnit> prepareOrgUnitTree() throws BackendException {

		HashMap<OrgUnit, OrgUnit> bridge = new HashMap<OrgUnit, OrgUnit>();

		// Only distance 1 rows are read, meaning direct links. Each row is [childId, parentId].
		// The root is never a child, so it is not a key.
		String query = "SELECT childId, parentId from com.norterix.rm.backend.bean.upload.RMOrgUnitHier where distance=1";

		// Acquisisco una sessione verso il db

		Query que = cntSQL.cmdHome.getSession().createQuery(query);

		List<?> lis = que.list();

		if (!lis.isEmpty()) {

			for (int i = 0; i < lis.size(); i++) {
				// The Long ids are narrowed with intValue to fit OrgUnitMapBean. If a child
				// appears twice, the last pair read wins.
				bridge.put(new OrgUnitMapBean(((Long)((Object[])lis.get(i))[0]).intValue()), 
							new OrgUnitMapBean(((Long)((Object[])lis.get(i))[1]).intValue()));
			}
		}

		return bridge;
	}
}
