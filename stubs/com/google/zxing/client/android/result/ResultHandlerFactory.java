package com.google.zxing.client.android.result;

/**
 * Stand-in for com.google.zxing.client.android.result.ResultHandlerFactory, which this program calls only as a hidden-string helper: each member returns its
 * argument as it is and decodes nothing.
 */
public class ResultHandlerFactory {
    public static String F(String s) {
        return s;
    }

    public static String a(String s) {
        return s;
    }
}
