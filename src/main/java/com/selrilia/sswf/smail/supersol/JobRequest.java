package com.selrilia.sswf.smail.supersol;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class JobRequest {
    public static String a(String s) {
        return s;
    }

    public static String xorDecode(String s) {
        return s;
    }
}
