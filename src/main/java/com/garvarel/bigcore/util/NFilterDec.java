package com.garvarel.bigcore.util;

import com.melvivio.nfilter.util.NFilterUtils;

/**
 * Decrypts a value typed on the secure keypad: Base64 text encrypted with the keypad's user key.
 */
public class NFilterDec {

    public static byte[] nfilterDec(String value, String pad) {
        return NFilterUtils.getInstance().decrypt(pad, value);
    }
}
