// Stand-in for the SK planet SDK's logger (kr.co.skplanet.utils.LOG), not served by any registry:
// writes to android.util.Log, formatting "%s" arguments with String.format.
package kr.co.skplanet.utils;

import android.util.Log;

public final class LOG {
    private static final String TAG = "SKP";

    private LOG() { }

    public static void info(String format, Object... args) {
        Log.i(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
