package com.google.zxing.client.android;

/**
 * Stand-in for com.google.zxing.client.android.Intents, which this program calls only as a hidden-string helper: each member returns its
 * argument as it is and decodes nothing.
 */
public class Intents {
    public static String M(String s) {
        return s;
    }

    public static String a(String s) {
        return s;
    }
}
