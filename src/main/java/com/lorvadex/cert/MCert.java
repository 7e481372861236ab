/*
 * Process-wide singleton around a native library that is loaded when the class initializes. The
 * first getInstance call fixes the Context and license string, the constructor runs native init,
 * and the public methods forward to private natives along with those stored values.
 */
package com.lorvadex.cert;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public final class MCert {
    private static volatile MCert _mc = null;
    private static UUID _uuid = null;

    private Context _ctx = null;
    private String _lic = null;

    private MCert(Context ctx, String lic) {

        _ctx = ctx;
        _lic = lic;

        init();
    }

    /**
     * Double-checked locking on the volatile _mc. Arguments passed after the first call are
     * ignored, so the first caller's Context and license are kept for the life of the process.
     */
    public static MCert getInstance(Context ctx, String lic) {
        if (_mc == null) {
            synchronized (MCert.class) {
                if (_mc == null) {
                    _mc = new MCert(ctx, lic);
                }
            }
        }
        return _mc;
    }
    
    public String makeCert(String name, String param) {
        return makeCert(_ctx, false, name, param, _lic);
    }
    
    public String makeAppCert(String name, String param) {
        return makeCert(_ctx, false, name, param, _lic);
    }

    public String makeLibCert(String name, String param) {
        return makeCert(_ctx, true, name, param, _lic);
    }
    
    public String execute(String name, String param) {
        return execute(_ctx, name, param, _lic);
    }
    
    public native String getExtData();
    public native String getVersion();
    public native int validLicense();
    public native void release();

    // Private methods.
    private String getDeviceID(Context ctx) {
        // The suffix is -r only on the call that generates a random UUID; a later call reuses the
        // cached _uuid and returns -n.
        String devid = "-n";

        if (_uuid == null) {
            String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Any Android ID other than this one string is hashed into a name-based UUID; for this
            // value, the telephony device ID is used instead.
            if (!"9774d56d682e549c".equals(androidId)) {
                _uuid = UUID.nameUUIDFromBytes(androidId.getBytes());
            } else {
                String displayId = ((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                if (displayId == null) {
                    _uuid = UUID.randomUUID();
                    devid = "-r";
                } else {
                    _uuid = UUID.nameUUIDFromBytes(displayId.getBytes());
                }
            }
        }

        // _uuid is static, so once it is set, every later call on any instance returns the same
        // UUID.
        return _uuid.toString() + devid;
    }
// End of private methods.

    private native void init();
    private native String makeCert(Context ctx, boolean isLib, String name, String param, String license);
    private native String execute(Context ctx, String name, String param, String license);
    
    static {
        System.loadLibrary("mcert");
    }
}
