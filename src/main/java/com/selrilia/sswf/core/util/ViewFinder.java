package com.selrilia.sswf.core.util;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class ViewFinder {
    public static String M(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeText(String s) {
        return s;
    }

    public static String decodeXorString(String s) {
        return s;
    }

    public static String decryptString(String s) {
        return s;
    }

    public static String getLogMessage(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
