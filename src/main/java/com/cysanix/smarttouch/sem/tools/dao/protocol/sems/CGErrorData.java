package com.cysanix.smarttouch.sem.tools.dao.protocol.sems;

import com.cysanix.smarttouch.sem.tools.dao.AbstractDao;

/**
 * Error record of a SEMS reply.
 */
public class CGErrorData extends AbstractDao {
}
