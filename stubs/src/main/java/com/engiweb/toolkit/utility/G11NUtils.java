package com.engiweb.toolkit.utility;

import java.lang.reflect.Method;
import java.text.Normalizer;

import com.engiweb.toolkit.common.FrontendBean;

/**
 * Stand-in for the host platform's globalisation clean-up of a frontend bean before it is saved:
 * every String property (with a getter and a setter) is brought to Unicode normal form NFC, in
 * place.
 */
public class G11NUtils {

	private G11NUtils() {
	}

	public static void normalize(FrontendBean bean) {
		if (bean == null)
			return;
		for (Method get : bean.getClass().getMethods()) {
			if (get.getParameterCount() != 0 || get.getReturnType() != String.class || !get.getName().startsWith("get"))
				continue;
			try {
				Method set = bean.getClass().getMethod("set" + get.getName().substring(3), String.class);
				String v = (String) get.invoke(bean);
				if (v != null && !Normalizer.isNormalized(v, Normalizer.Form.NFC))
					set.invoke(bean, Normalizer.normalize(v, Normalizer.Form.NFC));
			} catch (NoSuchMethodException e) {
				// read-only property: nothing to write back
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
