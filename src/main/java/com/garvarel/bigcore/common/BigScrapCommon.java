package com.garvarel.bigcore.common;

import android.util.Pair;

import java.util.HashMap;

/**
 * Result codes of the scraping engine (code, message) and the plug-in instance kept per running scrap.
 */
public class BigScrapCommon {

    /** Plug-in object (BIGPKI, BIGFCrypto) kept for each running scrap. */
    public static final HashMap<Object, Object> mModule = new HashMap<>();

    public static class Code {
        public static class Status {
            public static final Pair<String, String> A000000 = new Pair<>("A000000", "Success");
            public static final Pair<String, String> A100000 = new Pair<>("A100000", "JSON error");
            public static final Pair<String, String> A100008 = new Pair<>("A100008", "Invalid key spec");
            public static final Pair<String, String> A100009 = new Pair<>("A100009", "No such algorithm");
            public static final Pair<String, String> A100010 = new Pair<>("A100010", "JSON error in callback");
            public static final Pair<String, String> A100012 = new Pair<>("A100012", "Malformed URL");
            public static final Pair<String, String> A101003 = new Pair<>("A101003", "Scrap script is empty");
            public static final Pair<String, String> A109800 = new Pair<>("A109800", "License key is missing");
            public static final Pair<String, String> A109801 = new Pair<>("A109801", "License key is invalid");
            public static final Pair<String, String> A109996 = new Pair<>("A109996", "Task manager is missing");
            public static final Pair<String, String> A109997 = new Pair<>("A109997", "Scrap already finished");
            public static final Pair<String, String> A109998 = new Pair<>("A109998", "Timeout");
            public static final Pair<String, String> A109999 = new Pair<>("A109999", "Invalid parameter");
            public static final Pair<String, String> A209913 = new Pair<>("A209913", "Crypto module error");
            public static final Pair<String, String> A300000 = new Pair<>("A300000", "Activity or data is missing");
            public static final Pair<String, String> A300001 = new Pair<>("A300001", "URL prefix is missing");
            public static final Pair<String, String> A302001 = new Pair<>("A302001", "Web view is not ready");
            public static final Pair<String, String> A309999 = new Pair<>("A309999", "Preference error");
            public static final Pair<String, String> A500000 = new Pair<>("A500000", "Algorithm not defined");
            public static final Pair<String, String> A500009 = new Pair<>("A500009", "Web view closed");
            public static final Pair<String, String> A501000 = new Pair<>("A501000", "Encryption failed");
            public static final Pair<String, String> A502000 = new Pair<>("A502000", "Extension not found");
            public static final Pair<String, String> A509999 = new Pair<>("A509999", "HTTP session is missing");
            public static final Pair<String, String> A999999 = new Pair<>("A999999", "Unknown error");
        }
    }
}
