package com.engiweb.rm.algorithms.dataset;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for the role-mining data set's permission (an "item"), implemented by the project's
 * PermissionMapBean. The algorithms of these stand-ins use only {@link #name()}; the application
 * and the attributes of a permission come from {@link InputData}.
 */
public interface Permission {

	int application();

	String name();

	List<Set<String>> attributes();
}
