package com.engiweb.rm.algorithms.dataset;

/**
 * Stand-in for the role-mining data set's application, implemented by the project's
 * ApplicationMapBean. A marker: implementations need value equals/hashCode (map keys).
 */
public interface Application {
}
