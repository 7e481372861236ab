package com.package_;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class s {
    public static String F(String s) {
        return s;
    }
}
