package com.selrilia.sswf.smail.Util;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class SoundManager {
    public static String c(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeSeparator(String s) {
        return s;
    }

    public static String decodeSoundString(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeValue(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }
}
