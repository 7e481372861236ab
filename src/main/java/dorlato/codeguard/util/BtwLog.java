package dorlato.codeguard.util;

import android.util.Log;

/** Log of the CodeGuard agent. */
public final class BtwLog {

    private static final String TAG = "CodeGuard";

    private BtwLog() {
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
