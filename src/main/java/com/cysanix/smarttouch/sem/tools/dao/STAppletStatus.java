package com.cysanix.smarttouch.sem.tools.dao;

/**
 * Status of one applet, the body of a status reply.
 */
public class STAppletStatus extends AbstractDao {
}
