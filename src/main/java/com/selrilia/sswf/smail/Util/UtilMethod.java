package com.selrilia.sswf.smail.Util;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class UtilMethod {
    public static String F(String s) {
        return s;
    }

    public static String decodeUtilMethodText(String s) {
        return s;
    }

    public static String decodeXorString(String s) {
        return s;
    }
}
