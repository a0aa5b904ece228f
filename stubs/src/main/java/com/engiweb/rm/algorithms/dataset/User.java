package com.engiweb.rm.algorithms.dataset;

import java.util.List;
import java.util.Set;

/**
 * Stand-in for the role-mining data set's user (a "transaction"), implemented by the project's
 * UserMapBean. The algorithms of these stand-ins call none of these methods: the org unit and the
 * attributes of a user come from {@link InputData}.
 */
public interface User {

	String name();

	int orgUnit();

	List<Set<String>> attributes();
}
