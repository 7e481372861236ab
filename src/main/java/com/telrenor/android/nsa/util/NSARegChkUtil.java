/*
 * Keeps, in preferences, whether a certificate has been issued and which authentication types are
 * registered. A non-empty value under NSA_ID marks issuance. Each type has its own flag key,
 * stored as "0" when registered and "-1" otherwise. isRegAuth checks issuance before it reads any
 * flag. The master type comes from NsaCertManager, not from these keys.
 */
package com.telrenor.android.nsa.util;

import app.nsa.crypto.NsaCertManager;

import android.content.Context;
import android.text.TextUtils;

import com.telrenor.android.nsa.constants.NSAAuthType;
import com.telrenor.android.sauth.util.DSPreferencesUtil;

public class NSARegChkUtil {

    /**
     * Removing NSA_ID alone already makes isRegAuth false, but the four flags are cleared as well,
     * so a later issuance starts with no type registered.
     */
    public static void clearAllRegChk(Context context) {
        DSPreferencesUtil.deletePreferencesParam("NSA_ID", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_IS_REG_PIN", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_IS_REG_PAT", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_IS_REG_BIO", context);
        DSPreferencesUtil.deletePreferencesParam("NSA_IS_REG_AUT", context);
    }

    private static String getIsRegAuthFromAuthType(String authType) {
        if(NSAAuthType.PIN.equals(authType)) {
            return "NSA_IS_REG_PIN";
        } else if(NSAAuthType.PAT.equals(authType)) {
            return "NSA_IS_REG_PAT";
        } else if(NSAAuthType.BIO.equals(authType)) {
            return "NSA_IS_REG_BIO";
        } else if(NSAAuthType.AUT.equals(authType)) {
            return "NSA_IS_REG_AUT";
        }

        // Any other value, null included, maps to an empty key name, and callers then read or
        // write under that key.
        return "";
    }

    public static String getMasterAuthType(Context context) {
        return NsaCertManager.getAuthType(context);
    }

    public static String getNSAId(Context context) {
        return DSPreferencesUtil.getPreferencesParam("NSA_ID", context);
    }

    public static boolean isIssuedCert(Context context) {
        // Issuance depends on NSA_ID alone; no registration flag is consulted.
        return !TextUtils.isEmpty(getNSAId(context));
    }

    public static boolean isRegAuth(String authType, Context context) {
        if(!isIssuedCert(context)) {
            return false;
        }
        String isRegAuthTypeName = getIsRegAuthFromAuthType(authType);
        String isReg = DSPreferencesUtil.getPreferencesParam(isRegAuthTypeName, context);
        
        // Only the exact string "0" counts as registered; "-1" or any other stored value gives
        // false.
        return "0".equals(isReg);
    }

    public static void removeNSAId(Context context) {
        DSPreferencesUtil.deletePreferencesParam("NSA_ID", context);
    }

    public static void saveNSAId(String nsaId, Context context) {
        removeNSAId(context);
        DSPreferencesUtil.setPreferencesParam("NSA_ID", nsaId, context);
    }

    public static void setIsRegAuth(String authType, boolean isReg, Context context) {
        String isRegAuthTypeName = getIsRegAuthFromAuthType(authType);
        // The flag is stored as text, "0" for true and "-1" for false, matching the check in
        // isRegAuth.
        DSPreferencesUtil.setPreferencesParam(isRegAuthTypeName, isReg ? "0" : "-1", context);
    }
}
