package com.melvivio.nfilter.util;

/**
 * String helpers of the keypad.
 */
public class StringMisc {

    /** @return the string, or "" for null */
    public static String fixNull(String str) {
        return str == null ? "" : str;
    }
}
