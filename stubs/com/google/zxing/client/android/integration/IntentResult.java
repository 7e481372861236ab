package com.google.zxing.client.android.integration;

/**
 * Stand-in for com.google.zxing.client.android.integration.IntentResult, which this program calls only as a hidden-string helper: each member returns its
 * argument as it is and decodes nothing.
 */
public class IntentResult {
    public static String a(String s) {
        return s;
    }
}
