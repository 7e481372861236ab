package com.selrilia.sswf.smail.Util.Banner;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class Bannerbar {
    public static String F(String s) {
        return s;
    }

    public static String c(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeBannerText(String s) {
        return s;
    }

    public static String decodeKey(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String decodeTag(String s) {
        return s;
    }

    public static String getLogPrefix(String s) {
        return s;
    }
}
