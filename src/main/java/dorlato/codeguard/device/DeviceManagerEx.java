package dorlato.codeguard.device;

import android.content.Context;
import android.os.Build;

/** Checks that the device's build is the one the server named; sourceInfo then holds it. */
public final class DeviceManagerEx {

    public static String sourceInfo = "";

    private DeviceManagerEx() {
    }

    public static boolean checkSource(Context context, String expected) {
        boolean ok = expected != null && expected.equals(Build.FINGERPRINT);
        sourceInfo = ok ? Build.FINGERPRINT : "";
        return ok;
    }
}
