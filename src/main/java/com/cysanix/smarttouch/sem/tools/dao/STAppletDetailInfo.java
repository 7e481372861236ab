package com.cysanix.smarttouch.sem.tools.dao;

/**
 * Detail record of one applet, the body of an applet-info reply.
 */
public class STAppletDetailInfo extends AbstractDao {
}
