package com.cysanix.smarttouch.sem.tools.dao;

/**
 * One applet of a USIM, an entry of the applet list reply.
 */
public class STAppletInfo extends AbstractDao {
}
