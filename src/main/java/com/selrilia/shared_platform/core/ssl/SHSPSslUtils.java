/*
 * Offers a lazily created shared instance through instance(), whose checkVerify takes an
 * HttpsURLConnection and returns nothing; the public constructor also allows separate instances.
 */
package com.selrilia.shared_platform.core.ssl;

import javax.net.ssl.HttpsURLConnection;

public class SHSPSslUtils {

    private static SHSPSslUtils _instance = null;

    //===========================================
    // 생성자
    //===========================================
    public SHSPSslUtils() {
    }

    public static SHSPSslUtils instance() {
        if (_instance == null) {
            _instance = new SHSPSslUtils();
        }
        return _instance;
    }

    public void checkVerify(HttpsURLConnection urlConnection) {
    }
}
