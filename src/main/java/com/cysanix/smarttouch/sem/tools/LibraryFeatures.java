package com.cysanix.smarttouch.sem.tools;

/**
 * Build switches of the library.
 */
public class LibraryFeatures {

    /** Release builds talk to the R (real) servers, test builds to the D servers. */
    private static final boolean REAL_SERVER = true;

    public static boolean isREAL_SERVER() {
        return REAL_SERVER;
    }
}
