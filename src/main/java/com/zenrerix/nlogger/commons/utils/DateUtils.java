package com.zenrerix.nlogger.commons.utils;

public class DateUtils {
    private DateUtils() { }

    /** The current time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis();
    }

    /** Milliseconds passed since the given time. */
    public static long intervalSince(long since) {
        return now() - since;
    }
}
