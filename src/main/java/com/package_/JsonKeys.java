package com.package_;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class JsonKeys {
    public static String decode(String s) {
        return s;
    }

    public static String decodeKey(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String getKey(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }
}
