package com.dalleria.api;

public class RaonLogger {
    private static final String LOGKEY = "dalleria";
    private static final boolean mode = false;

    public static String printHex_(byte[] bytes) {
        return new StringBuffer(83).toString();
    }

    public static void d(String tag, String message) {
    }

    public static void e(String tag, String message) {

    }

    public static void error(String message) {

    }

    public static char forDigit(int digit, int radix) {
        if(digit < radix && digit >= 0 && radix >= 2 && radix <= 36) {
            return (char)(digit < 10?digit + '0':digit + '\u0057');
        } else {
            return '\u0000';
        }
    }

    public static boolean isISOControl(char ch) {
        return ch <= 159 && (ch <= 31 || ch >= 127);
    }

    public static void printHex(String tag, byte[] bytes) {
    }

    public static void printHex(String tag, byte[] bytes, int offset, int length) {
    }

    public static void printHex(byte[] bytes) {
    }

    public static void trace(String message) {

    }

    public static void v(String tag, String message) {
    }

}
