package com.cysanix.smarttouch.sem.tools.dao;

import java.io.Serializable;

/**
 * Base of the data objects exchanged with the SEMS/OTA servers.
 */
public abstract class AbstractDao implements Serializable {
}
