/*
 * Holds one shared Android Context in a volatile static field, so other threads see updates.
 */
package com.lordara.xsafe.util;

import android.content.Context;

public class ContextManager {
    public static volatile Context currentContext = null;

    public static void setContext(Context context) {
        currentContext = context;
    }

    public static Context getContext() {
        return currentContext;
    }
}
