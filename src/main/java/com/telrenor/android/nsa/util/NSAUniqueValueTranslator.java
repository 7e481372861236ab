package com.telrenor.android.nsa.util;

import app.nsa.crypto.NsaKeyDerivation;

import android.content.Context;

import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.nsa.exception.NSAException;

/**
 * salt 와 원문값으로 도출한 키를 hex string으로 Translate 한다.
 */
public class NSAUniqueValueTranslator {

    /**
     * 문자열 원문값으로 Translate
     * @param salt
     * @param originValue
     * @param isNewValue
     */
    public static String translate(String salt, String originValue, boolean isNewValue, Context mContext) throws NSAException {
        // String input goes through deriveKeyFromHexValue. The byte-array overload uses
        // deriveKeyWithStoredSalt, so the two overloads are not interchangeable for equal content.
        byte[] intermediateKey = NsaKeyDerivation.deriveKeyFromHexValue(originValue, salt, isNewValue, mContext);
        String result = DSHexUtil.byteArrToHexString(intermediateKey, true);
        return result;
    }

    /**
     * byte array 원문값으로 Translate
     * @param salt
     * @param originValue
     * @param isNewValue
     */
    public static String translate(String salt, byte[] originValue, boolean isNewValue, Context mContext) throws NSAException {
        // isNewValue is passed unchanged to the derivation. Both overloads return the derived
        // bytes as hex.
        byte[] intermediateKey = NsaKeyDerivation.deriveKeyWithStoredSalt(originValue, salt , isNewValue, mContext);
        String result = DSHexUtil.byteArrToHexString(intermediateKey, true);
        return result;
    }
}
