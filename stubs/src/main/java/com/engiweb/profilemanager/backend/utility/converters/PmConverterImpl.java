package com.engiweb.profilemanager.backend.utility.converters;

import com.engiweb.pm.entity.Bean;
import com.engiweb.pm.web.bean.ABConverter;
import com.engiweb.pm.web.bean.AbstractBean;
import com.engiweb.profilemanager.backend.hbean.entitlement.Entitlement;
import com.engiweb.profilemanager.common.bean.entitlement.EntitlementBean;
import com.engiweb.profilemanager.common.enumerations.EntitlementType;

/**
 * Stand-in for the identity store's converter between its hbeans and frontend beans: an AGC
 * Entitlement becomes an EntitlementBean. The bean's type is the EntitlementType code (a permission
 * of external type 4 gives -4), 0 for an entitlement without type (a probe that was not found);
 * fulFilled is false for those too.
 */
public class PmConverterImpl extends ABConverter {

	@Override
	protected String getABClassNameFromHB(String hbClassName) {
		if (Entitlement.class.getName().equals(hbClassName))
			return EntitlementBean.class.getName();
		return super.getABClassNameFromHB(hbClassName);
	}

	@Override
	protected AbstractBean customConvertHB2AB(Bean hb, AbstractBean ab) {
		if (hb instanceof Entitlement && ab instanceof EntitlementBean) {
			Entitlement e = (Entitlement) hb;
			EntitlementBean b = (EntitlementBean) ab;
			b.setId(Long.valueOf(e.getId()));
			b.setName(e.getName());
			long type = e.getType() == null ? 0L : e.getType().longValue();
			if (type == EntitlementType.PERMISSION.getCode().longValue() && e.getExtType() != null
					&& e.getExtType().longValue() == 4L)
				type = EntitlementType.EXTERNAL_ROLE.getCode().longValue();
			b.setType(Long.valueOf(type));
			b.setApplication_id(e.getApplication() != null ? Long.valueOf(e.getApplication().getId()) : null);
			b.setApplication_name(e.getApplication() != null ? e.getApplication().getName() : null);
			b.setFunctionalityType_id(e.getProfileType() != null ? Long.valueOf(e.getProfileType().getId()) : null);
			b.setFunctionalityType_name(e.getProfileType() != null ? e.getProfileType().getName() : null);
			b.setFulFilled(e.getType() != null && e.getFulfilled() != null && e.getFulfilled().longValue() != 0L);
		}
		return super.customConvertHB2AB(hb, ab);
	}
}
