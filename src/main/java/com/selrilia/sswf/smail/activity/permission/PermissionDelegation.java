package com.selrilia.sswf.smail.activity.permission;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class PermissionDelegation {
    public static String a(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodePermissionString(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
