package dorlato.codeguard.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Checks that the app runs on the device the server named (its Android id); sourceInfo then describes the build. */
public final class DeviceManager {

    public static String sourceInfo = "";

    private DeviceManager() {
    }

    public static boolean checkDevice(Context context, String deviceId) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        boolean ok = deviceId != null && deviceId.equals(androidId);
        sourceInfo = ok ? Build.FINGERPRINT : "";
        return ok;
    }
}
