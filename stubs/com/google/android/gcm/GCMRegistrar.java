// Stand-in for the legacy GCM client library (com.google.android.gcm), which was never on Maven and
// whose service is shut down: the device check fails, and no registration id is ever held.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {
    private GCMRegistrar() { }

    public static void checkDevice(Context context) {
        throw new UnsupportedOperationException("GCM is not available on this device");
    }

    public static void checkManifest(Context context) {
    }

    public static String getRegistrationId(Context context) {
        return "";
    }

    public static void unregister(Context context) {
    }
}
