/*
 * Wraps a license status int, INVALID 0 or VALID 1. Because the constructor parameter is annotated
 * with the int definition, lint reports calls that pass a value outside these two.
 */
package com.solvovio.pelib.types;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LicenseStatus {
    private int status;

    public static final int INVALID = 0;
    public static final int VALID = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({INVALID, VALID})
    public @interface LicenseStatusDef {
    }

    public LicenseStatus(@LicenseStatusDef int status) {
        this.status = status;
    }
}
