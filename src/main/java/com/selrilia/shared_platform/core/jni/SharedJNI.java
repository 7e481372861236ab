/*
 * Exposes strings from the native library loaded when the class initializes. The native methods
 * take a staging flag, and the two domain lookups also take a server target. The public wrappers
 * either pass their arguments through unchanged or fill in the flag from the platform's
 * "debugging" boolean property. instance() returns one lazily created object, but the public
 * constructor also allows separate instances.
 */
package com.selrilia.shared_platform.core.jni;

import com.selrilia.shared_platform.SHSharedPlatform;

public class SharedJNI {

    static {
        // Runs once when the class initializes, before any native method can be called. If the
        // library cannot be loaded, the error is thrown here and the class cannot be used.
        System.loadLibrary("SharedJNI");
    }

    public native String getDomain(boolean isStaging, String serverTarget);

    public native String getApiServerDomain(boolean isStaging, String serverTarget);

    public native String getSHSPSecretKey(boolean isStaging);

    public native String getSHSPNoFaceSecretKey(boolean isStaging);

    public native String getSHSPAESSecretKey(boolean isStaging);

    public native String getSHSPAESVector(boolean isStaging);

    /**
     * volatile lets the double-checked locking in instance() hand other threads a fully
     * constructed object.
     */
    private static volatile SharedJNI __instance;
    public static SharedJNI instance()
    {
        if (__instance == null) {
            synchronized (SharedJNI.class) {
                if (__instance == null) {
                    __instance = new SharedJNI();
                }
            }
        }
        return __instance;
    }

    public SharedJNI()
    {

    }

    public String getHashKeyJNI()
    {
        // The flag is read at every call, so a runtime change to "debugging" changes which value
        // comes back.
        return getSHSPSecretKey(SHSharedPlatform.instance().booleanProperty("debugging"));
    }

    public String getHashKeyJNI(boolean isStaging)
    {
        return getSHSPSecretKey(isStaging);
    }

    public String getDomainJNI(boolean isStaging, String serverTarget)
    {
        return getDomain(isStaging, serverTarget);
    }

    public String getSHSPNoFaceSecretKey()
    {
        return getSHSPNoFaceSecretKey(SHSharedPlatform.instance().booleanProperty("debugging"));
    }

    public String getSHSPAESSecretKey()
    {
        return getSHSPAESSecretKey(SHSharedPlatform.instance().booleanProperty("debugging"));
    }

    public String getSHSPAESVector()
    {
        return getSHSPAESVector(SHSharedPlatform.instance().booleanProperty("debugging"));
    }

    public String getApiDomain(boolean isStaging, String serverTarget)
    {
        return getApiServerDomain(isStaging, serverTarget);
    }
}
