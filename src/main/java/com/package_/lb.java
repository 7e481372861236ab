package com.package_;

import com.selrilia.sswf.common.SBConst;

/**
 * The messaging sender id the alert settings register the token with (the program's, from SBConst).
 */
public class lb {

    public static final String f = SBConst.getGCMSenderID();
}
