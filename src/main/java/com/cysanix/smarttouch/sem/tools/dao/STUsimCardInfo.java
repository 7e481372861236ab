package com.cysanix.smarttouch.sem.tools.dao;

/**
 * Card record of a USIM profile, the body of a USIM-info reply.
 */
public class STUsimCardInfo extends AbstractDao {
}
