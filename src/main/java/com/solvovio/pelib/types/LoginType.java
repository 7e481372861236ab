/*
 * Wraps a login type as a digit string from "0" (NON_USER) to "3" (CORPORATE). The source-only
 * annotation lets lint check strings marked with it, while the constructor stores the given value
 * without checking it.
 */
package com.solvovio.pelib.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginType {
    public final static String NON_USER = "0";
    public final static String GENERAL = "1";
    public final static String PARTNER = "2";
    public final static String CORPORATE = "3";
    private String type;

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({NON_USER, GENERAL, PARTNER, CORPORATE})
    public @interface Def {
    }

    public LoginType(String type) {
        this.type = type;
    }

}
