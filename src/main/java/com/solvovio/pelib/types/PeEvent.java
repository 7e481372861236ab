/*
 * Wraps an event name string drawn from eight constants: package add, change and removal; display
 * add, change and removal; collection completion; and spy app detection. The source-only
 * annotation lets lint restrict annotated strings to these names, and the constructor keeps its
 * argument unchanged.
 */
package com.solvovio.pelib.types;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PeEvent {
    private String event;
    public static final String PACKAGE_ADDED = "package_added";
    public static final String PACKAGE_REMOVED = "package_removed";
    public static final String PACKAGE_CHANGE = "package_change";
    public static final String COLLECTION_COMPLETED = "collection_completed";
    public static final String DISPLAY_ADDED = "display_added";
    public static final String DISPLAY_CHANGED = "display_changed";
    public static final String DISPLAY_REMOVED = "display_removed";
    public static final String SPY_APP_DETECTED = "spy_app_detected";

    /**
     * The annotation lists the names in a different order from the declarations, which makes no
     * difference because lint treats them as a set.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PACKAGE_ADDED, PACKAGE_CHANGE, PACKAGE_REMOVED, COLLECTION_COMPLETED, DISPLAY_ADDED, DISPLAY_CHANGED, DISPLAY_REMOVED, SPY_APP_DETECTED})
    public @interface TypeDef {
    }

    public PeEvent(String event) {
        this.event = event;
    }

}
