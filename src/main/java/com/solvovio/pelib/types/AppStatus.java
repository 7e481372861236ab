/*
 * Holds one of three app status strings given as constants. The source-only annotation lets lint
 * restrict strings marked with it to those constants, and the constructor stores its argument as
 * given.
 */
package com.solvovio.pelib.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AppStatus {
    private String appStatus;

    public static final String INSTALLED = "installed";
    public static final String DOWNLOADED = "downloaded";
    public static final String INSTALLED_AND_DOWNLOADED = "installed_and_downloaded";

    /**
     * SOURCE retention means the annotation is discarded after compilation and cannot be read at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({INSTALLED, DOWNLOADED, INSTALLED_AND_DOWNLOADED})
    public @interface TypeDef {
    }

    public AppStatus(String appStatus) {
        this.appStatus = appStatus;
    }

}
