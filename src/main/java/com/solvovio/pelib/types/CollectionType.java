/*
 * Wraps a one-letter collection type code, either OPEN or SCHEDULER. The source-only annotation
 * lets lint check strings marked with it against these two values, and the constructor stores its
 * argument unchanged.
 */
package com.solvovio.pelib.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CollectionType {
    private String type;

    public final static String OPEN = "O";
    public final static String SCHEDULER = "S";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({OPEN, SCHEDULER})
    public @interface Def {
    }

    public CollectionType(String type) {
        this.type = type;
    }

}
