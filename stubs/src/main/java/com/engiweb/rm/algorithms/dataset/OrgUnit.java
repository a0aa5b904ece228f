package com.engiweb.rm.algorithms.dataset;

/**
 * Stand-in for the role-mining data set's organizational unit, implemented by the project's
 * OrgUnitMapBean. A marker: implementations need value equals/hashCode (map keys, tree nodes).
 */
public interface OrgUnit {
}
