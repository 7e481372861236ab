/*
 * Wraps an on/off flag as an int, DISABLED 0 or ENABLED 1. The constructor parameter carries the
 * annotation, so lint flags calls that pass any other literal.
 */
package com.solvovio.pelib.types;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IntValue {
    private int type;

    public final static int DISABLED = 0;
    public final static int ENABLED = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ENABLED, DISABLED})
    public @interface Def {
    }

    public IntValue(@Def int type) {
        this.type = type;
    }

}
