package com.selrilia.sswf.common.component.push;

import android.os.Bundle;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class PushEvent {
    /** Keys of the push message's extras. */
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_URL = "url";

    private final Bundle extras;

    /**
     * A received push: its message and link come from the intent's extras.
     */
    public PushEvent(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    public String getMessage() {
        return extras.getString(KEY_MESSAGE);
    }

    public String getUrl() {
        return extras.getString(KEY_URL);
    }

    public Bundle getExtras() {
        return extras;
    }

    public static String decodePushText(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
