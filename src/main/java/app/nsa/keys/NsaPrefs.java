/*
 * Gives named keys and thin static wrappers over DSPreferencesUtil for values stored as SERVER_DB_
 * entries: reading one, writing one, or deleting the full set.
 */
package app.nsa.keys;

import android.content.Context;

import com.telrenor.android.sauth.util.DSPreferencesUtil;

/**
 * 서버 DB 값을 Preferences에 저장/조회하는 클래스
 */
public class NsaPrefs {
    /**
     * There are ten key names, and clearParams deletes exactly these, so a new key must also be
     * added there to be cleared.
     */
    public static final String NSA_ID_DB_KEY = "SERVER_DB_nsaID";
    public static final String AUTH_SALT_KEY = "SERVER_DB_Auth_Salt";
    public static final String AUTH_KEY_PIN = "SERVER_DB_AuthKey_PIN";
    public static final String AUTH_KEY_PAT = "SERVER_DB_AuthKey_PAT";
    public static final String AUTH_KEY_BIO = "SERVER_DB_AuthKey_BIO";
    public static final String AUTH_KEY_AUT = "SERVER_DB_AuthKey_AUT";
    public static final String MASTER_KEY_SALT = "SERVER_DB_MasterKey_Salt";
    public static final String MASTER_KEY = "SERVER_DB_MasterKey";
    public static final String CERT_KEY = "SERVER_DB_cert";
    public static final String CERT_SERIAL_KEY = "SERVER_DB_Cert_Serial";

    /** DSPreferencesUtil을 통해 문자열 값을 읽는다 (Android context 필요) */
    public static String readParam(String key, Context context) {
        // Passes straight through; what an absent key returns depends on DSPreferencesUtil.
        return DSPreferencesUtil.getPreferencesParam(key, context);
    }

    /** 저장된 서버 DB 키를 모두 삭제한다 */
    public static void clearParams(Context context) {
        // Removes only these ten keys; other entries such as NSA_KEYSTORE or the salts under
        // NSA_SALT_CERT and NSA_AUT stay in place.
        DSPreferencesUtil.deletePreferencesParam(NSA_ID_DB_KEY, context);
        DSPreferencesUtil.deletePreferencesParam(AUTH_SALT_KEY, context);
        DSPreferencesUtil.deletePreferencesParam(AUTH_KEY_PIN, context);
        DSPreferencesUtil.deletePreferencesParam(AUTH_KEY_PAT, context);
        DSPreferencesUtil.deletePreferencesParam(AUTH_KEY_BIO, context);
        DSPreferencesUtil.deletePreferencesParam(AUTH_KEY_AUT, context);
        DSPreferencesUtil.deletePreferencesParam(MASTER_KEY_SALT, context);
        DSPreferencesUtil.deletePreferencesParam(MASTER_KEY, context);
        DSPreferencesUtil.deletePreferencesParam(CERT_KEY, context);
        DSPreferencesUtil.deletePreferencesParam(CERT_SERIAL_KEY, context);
    }

    /** Preferences에 값을 저장한다 */
    public static void writeParam(String key, String value, Context context) {
        // Overwrites any existing value for the key, and the result of the write is discarded.
        DSPreferencesUtil.setPreferencesParam(key, value, context);
    }
}
