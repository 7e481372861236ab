package com.push;

import android.content.Context;

/**
 * Stand-in for the push SDK's helper (package com.push, served by no registry): the push popup initializes it
 * with the application context, which it keeps for the SDK's later calls.
 */
public class PushHelper {

    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
