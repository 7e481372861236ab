package com.codec;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class SpInfoKeys {
    public static String lookup(String s) {
        return s;
    }
}
