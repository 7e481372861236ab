/*
 * Wraps a severity string: high, medium, low or none. These are the exact strings
 * DetectionResultAdapter switches on to colour its severity label, and the annotation lets lint
 * check strings marked with it.
 */
package com.solvovio.pelib.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Severity {
    private String severity;

    public final static String HIGH = "high";
    public final static String MEDIUM = "medium";
    public final static String LOW = "low";
    public final static String NONE = "none";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({HIGH, MEDIUM, LOW, NONE})
    public @interface TypeDef {
    }

    public Severity(String severity) {
        this.severity = severity;
    }
}
