// Stand-in for the certificate relay SDK (com.lumensoft), which no registry serves.
// Its native library is not part of this program, so neither initialisation succeeds.
package com.lumensoft.ks;

import android.content.Context;

public class KSCertificateManager {
    public static int libInitialize(Context context) {
        return KSResult.NATIVE_INIT_FAIL;
    }

    public static int libInitialize() {
        return KSResult.NATIVE_INIT_FAIL;
    }
}
