/*
 * Wraps a category code string. The nine constants are the codes that DetectionResultAdapter
 * matches to a title resource, and the annotation lets lint restrict strings marked with it to
 * these codes. The constructor keeps whatever string it receives.
 */
package com.solvovio.pelib.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Category {
    private String category;

    public final static String INFO = "P001";
    public final static String COMPOSITE_RULE = "P002";
    public final static String FORCE_CALL = "P003";
    public final static String REMOTE_CONTROL = "P004";
    public final static String ROOTING = "P005";
    public final static String PHISHING = "P006";
    public final static String TAMPERING = "P007";
    public final static String SPECIAL_PERMISSION = "P008";
    public final static String UNIDENTIFIED_INSTALLER = "P009";

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({INFO, COMPOSITE_RULE, FORCE_CALL, REMOTE_CONTROL, ROOTING, PHISHING, TAMPERING, SPECIAL_PERMISSION, UNIDENTIFIED_INSTALLER})
    public @interface TypeDef {
    }

    public Category(String category) {
        this.category = category;
    }
}
