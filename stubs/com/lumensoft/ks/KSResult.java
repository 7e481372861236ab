// Stand-in for the certificate relay SDK (com.lumensoft), which no registry serves.
package com.lumensoft.ks;

public class KSResult {
    public static final int APP_NATIVE_INIT_SUCC = 1;
    public static final int SYSTEM_NATIVE_INIT_SUCC = 2;
    public static final int NATIVE_INIT_FAIL = -1;
}
