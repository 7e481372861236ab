package com.cysanix.smarttouch.sem.tools.dao;

/**
 * Version of one applet, the body of a version reply.
 */
public class STAppletVersion extends AbstractDao {
}
