package com.norterix.rm.backend.dao.upload;

import com.norterix.rm.backend.bean.upload.RMOrgUnit;
import com.norterix.rm.backend.bean.upload.RMOrgUnitHier;
import com.norterix.rm.backend.bean.upload.RMPerson;
import com.norterix.rm.backend.dao.RMDAO;
import com.norterix.rm.backend.utility.RCConverterImpl;
import com.norterix.rm.common.bean.frontendbean.RMParamBean;
import com.norterix.rm.common.bean.frontendbean.upload.RMPersonBean;
import com.norterix.rm.common.errorhandling.RMException;
import com.engiweb.logger.ILogger;
import com.engiweb.pm.entity.BeanList;
import com.engiweb.pm.entity.Paging;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.toolkit.common.BackendException;

import java.util.List;

/**
 * DAO for persons, with code as the logical key. Insert and modify require the person's
 * organizational unit to exist and attach it to the person.
 */
public class RMPersonDAO extends RMDAO {
	public static final String COPYRIGHT = 
	"Licensed Materials - Property of Example Vendor\n" + "5725-T18\n" 
			+ "(C)Copyright Example Vendor 2014-2016.\n" + "US Government Users Restricted Rights - Use, duplication or\n" + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * @param logger
	 */
	public RMPersonDAO(ILogger logger) {
		super(logger);
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#find(com.norterix.rm.common.bean.AppBean, com.engiweb.pm.entity.Paging)
	 */
	public BeanList<RMPersonBean> find(RMPersonBean bean, Paging paging) throws BackendException {
		if(bean == null) bean = new RMPersonBean();
		
		RMPerson findBean = (RMPerson) converter.AB2HB(bean);
		findBean.addOrder("name", 0);
		
		//ouHierSearch indica se la ricerca deve essere fatta anche per i child (0 No 1 Yes)
		boolean searchInHier = (bean.getOrgUnitHierSearch() != null && bean.getOrgUnitHierSearch().equalsIgnoreCase("1") ? true : false);
		
		//verifico se è stato specificato filtro su orgUnit
		if(bean.getOrgUnit_id() != null) {
			//è richiesta la ricerca nella gerarchia (selezionato espandi in gerachia)
			if(searchInHier) {
				//la ricerca sara fatta in base alle OU figlie, quindi setto l'organizational unit di findBean a null quindi prende come default tutti 
				findBean.setOrgUnit(null);
				// The direct unit filter is cleared, so the hierarchy criterion below takes its
				// place.
				findBean.setOrgUnitId(null);
				
				//se la radice allora cerco su tutto, quindi non setto il figlio
				if(!bean.getOrgUnit_id().equals(1L) || !searchInHier) {
						
					RMOrgUnitHier ouHier = new RMOrgUnitHier();
					RMOrgUnit ouSel = new RMOrgUnit();
					//setto l'id dell'organizational unit impostata come filtro
					ouSel.setId(bean.getOrgUnit_id());
					//setto il parent 
					ouHier.setParent(ouSel);
						
					//ou senza id (non utilizzata come chiave di ricerca diretta)
					RMOrgUnit ou = new RMOrgUnit();
					//inserisco il figlio di tipo RMOrgUnitHier al set di figli di quella ou che verrà usato come condizione di ricerca sull'id 
					ou.addCriteria("orgUnitHierChildSet", ouHier, 8);
					//setto questa ou come organizational unit di findBean
					findBean.setOrgUnit(ou);
				}
			}
		}
		
		return converter.list2BeanList(cntSQL.cmdHome.findByCriteria(findBean, paging));
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#insert(com.norterix.rm.common.bean.AppBean)
	 */
	public RMPersonBean insert(RMPersonBean bean) throws BackendException {
		// check if bean is not NULL
		if(bean == null)
			throw new RMException(RMException.USER_INSERT_BEAN_NULL);
		// check if id is valorised (only for auto increment id)
		if(bean.getId() != null)
			throw new RMException(RMException.USER_INSERT_PHYSICALKEY_NOTNULL);
		// check field not null or empty
		if(bean.getCode() == null)
			throw new RMException(RMException.USER_INSERT_LOGICALKEY_NULL);
		
		// uniqueness of insert bean
		RMPerson logicalBean = new RMPerson();
		logicalBean.setCode(bean.getCode());

		logicalBean = (RMPerson) cntSQL.cmdHome.checkID(logicalBean, false);
		// A positive id means the code is already used by another person.
		if(logicalBean.getId() > 0L) throw new RMException(RMException.USER_INSERT_LOGICALKEY_USED);

		RMOrgUnit orgBean = new RMOrgUnit();
		orgBean.setName(bean.getOrgUnit_name());
		orgBean.setCode(bean.getOrgUnit_code());
		orgBean.setId(bean.getOrgUnit_id());
		
		// The unit is looked up by the name, code and id given in the bean, and it must exist. The
		// stored unit then replaces the bean's values.
		orgBean = (RMOrgUnit) cntSQL.cmdHome.checkID(orgBean, true);
		
		// insert
		RMPerson insertBean = (RMPerson) converter.AB2HB(bean);
		// Persons stored through this DAO get upload id 0. modify does the same.
		insertBean.setIdUpload(0);
		insertBean.setOrgUnit(orgBean);  		
		insertBean.setOrgUnitId(orgBean.getId());
		
		// A null or empty name or last name is stored as a single space.
		if(insertBean.getName()==null || insertBean.getName().equals(""))
			insertBean.setName(" ");
		if(insertBean.getLastname()==null || insertBean.getLastname().equals(""))
			insertBean.setLastname(" ");

		RMPerson res = (RMPerson) cntSQL.cmdHome.saveORupdate(insertBean);
		
		return (RMPersonBean) converter.HB2AB(res);
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#delete(com.norterix.rm.common.bean.AppBean)
	 */
	public void delete(RMPersonBean bean) throws BackendException {
		// check bean not null
		if(bean == null)
			throw new RMException(RMException.USER_DELETE_BEAN_NULL);
		
		// check if id is not valorised
		if(bean.getId() == null) {
			// check if necessary field valorised
			if(bean.getCode() == null)
				throw new RMException(RMException.USER_DELETE_KEYS_NULL);
			
			// cancella il valore logico
			RMPerson logicalBean = new RMPerson();
			logicalBean.setCode(bean.getCode());
			
			logicalBean = (RMPerson) cntSQL.cmdHome.checkID(logicalBean, false);
			if(logicalBean.getId() > 0) {
				cntSQL.cmdHome.delete(logicalBean);
			}
		} else {
			// cancella il valore fisico
			RMPerson physicalBean = (RMPerson) converter.AB2HB(bean);
			// The row is read again first, so an unknown id deletes nothing and raises no error.
			physicalBean = (RMPerson) cntSQL.cmdHome.checkID(physicalBean, false);
			if(physicalBean.getId() > 0)
				cntSQL.cmdHome.delete(physicalBean);
		}
	}

	/* (non-Javadoc)
	 * @see com.norterix.rm.backend.dao.RMDAO#modify(com.norterix.rm.common.bean.AppBean)
	 */
	public RMPersonBean modify(RMPersonBean bean) throws BackendException {
		// check bean not null
		if(bean == null)
			throw new RMException(RMException.USER_MODIFY_BEAN_NULL);
		// check id
		if(bean.getId() == null)
			throw new RMException(RMException.USER_MODIFY_PHYSICALKEY_NULL);
		// check field not null or empty
		if(bean.getCode() == null)
			throw new RMException(RMException.USER_MODIFY_LOGICALKEY_NULL);
		
		// check existence
		RMPerson existenceBean = new RMPerson();
		existenceBean.setId(bean.getId());
		existenceBean = (RMPerson) cntSQL.cmdHome.checkID(existenceBean, true);
		// uniqueness of logical key
		RMPerson logicalBean = new RMPerson();
		logicalBean.setCode(bean.getCode());
		
		logicalBean = (RMPerson) cntSQL.cmdHome.checkID(logicalBean, false);
		// A code match is allowed only when it is the person being modified.
		if(logicalBean.getId() > 0 && logicalBean.getId() != existenceBean.getId()) throw new RMException(RMException.USER_MODIFY_LOGICALKEY_USED);

		RMOrgUnit orgBean = new RMOrgUnit();
		orgBean.setName(bean.getOrgUnit_name());
		orgBean.setCode(bean.getOrgUnit_code());
		orgBean.setId(bean.getOrgUnit_id());
		
		orgBean = (RMOrgUnit) cntSQL.cmdHome.checkID(orgBean, true);
		
		// modifica
		RMPerson modifyBean = (RMPerson) converter.AB2HB(bean);
		modifyBean.setOrgUnit(orgBean);  		
		modifyBean.setOrgUnitId(orgBean.getId());
		modifyBean.setIdUpload(0);
		
		return (RMPersonBean) converter.HB2AB((RMPerson) cntSQL.cmdHome.saveORupdate(modifyBean));
	}
	
	@Override
	protected ABConverter getConverter() {
		return new RCConverterImpl();
	}
	
	/**
	 * findPersonAttr
	 * @param bean
	 * @param pos
	 * @param paging
	 * @return
	 * @throws BackendException
	 */
	public BeanList<RMParamBean> findPersonAttr(RMPersonBean bean, String pos, Paging paging) throws BackendException {
		// pos picks the attribute column by suffix. For example, pos "2" returns the values of
		// attr2. A null bean searches all persons.
		RMPerson userDim = new RMPerson();
		if(bean != null) {
			userDim = (RMPerson) converter.AB2HB(bean);
		}
		userDim.addCriteria("attr" + pos, null, 5);
		userDim.setObjReturn("attr" + pos);
		
		List<?> result = cntSQL.cmdHome.findByCriteria(userDim, paging);
		BeanList<RMParamBean> lista = new BeanList<RMParamBean>();
		// the first element of the result holds the paging
		if(result.size()>0){
			// Removed only when present. On an empty result, the caller's paging is kept and not
			// attached.
			paging = (Paging)result.get(0);
			result.remove(0);
		}
		for (Object object : result) {
			RMParamBean sel = new RMParamBean();
			sel.setName((String)object);
			lista.add(sel);
		}
		// Paging is attached only when at least one value was found.
		if (!lista.isEmpty()) {
			lista.setPaging(paging);
		}
		return lista;
	}
}
