/*
 * Provides a thread uncaught-exception handler and static string helpers. decodeString undoes a
 * two-key XOR pass over the characters, while F, decode and decodeUnsupportText return their
 * argument unchanged.
 */
package com.selrilia.sswf.smail.Util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SmailUnsupportException implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable e){
        // The writer is backed by an in-memory StringWriter, and creating it is all the handler
        // does before returning.
        final PrintWriter printWriter = new PrintWriter(new StringWriter());
    }

    // Decodes a string by XOR-ing alternating characters, starting from the last one.
    public static String decodeString(String str){
        int n = str.length();
        char[] chars1 = new char[n];
        // For length 3 the loop XORs index 2 with 38, index 1 with 60 and index 0 with 38, so the
        // last character always takes 38; an empty input gives an empty string.
        for (int i = n - 1; i >= 0; i--) {
            chars1[i] = (char) (str.charAt(i--) ^ 38);
            if (i >= 0)
                chars1[i] = (char) (str.charAt(i) ^ 60);
            else
                break;
        }
        return new String(chars1);

    }

    public static String F(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeUnsupportText(String s) {
        return s;
    }
}
