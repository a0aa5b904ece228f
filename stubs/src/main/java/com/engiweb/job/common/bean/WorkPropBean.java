package com.engiweb.job.common.bean;

/**
 * Stand-in for the host scheduler's description of a property a job asks for when it is
 * configured (the element type of getInitPropertyList; every job here answers null).
 */
public class WorkPropBean {
}
