package com.package_;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class g {
    public static String C(String s) {
        return s;
    }

    public static String M_3(String s) {
        return s;
    }
}
