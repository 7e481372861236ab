/*
 * Wraps an on/off flag as a one-letter string, "Y" for ENABLED and "N" for DISABLED. The
 * source-only annotation lets lint check strings marked with it.
 */
package com.solvovio.pelib.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StringValue {
    private String status;

    public final static String DISABLED = "N";
    public final static String ENABLED = "Y";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ENABLED, DISABLED})
    public @interface Def {
    }

    public StringValue(String status) {
        this.status = status;
    }

}
