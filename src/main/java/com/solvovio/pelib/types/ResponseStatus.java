/*
 * Wraps a response status int where OK_STATUS is 0 and NOT_OK_STATUS is 1, so zero means success
 * here. The annotated constructor parameter lets lint reject other literals.
 */
package com.solvovio.pelib.types;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ResponseStatus {
    private int status;
    public final static int OK_STATUS = 0;
    public final static int NOT_OK_STATUS = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({OK_STATUS, NOT_OK_STATUS})
    public @interface ResponseStatusDef {
    }

    public ResponseStatus(@ResponseStatusDef int status) {
        this.status = status;
    }
}
