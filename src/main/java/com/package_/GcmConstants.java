package com.package_;

import com.selrilia.sswf.common.SBConst;

/**
 * The messaging sender id the token screens register with (the program's, from SBConst).
 */
public class GcmConstants {

    public static final String L = SBConst.getGCMSenderID();
}
