/*
 * Lazily creates one shared OkHttp disk cache in the app's cache directory, using double-checked
 * locking.
 */
package com.solvovio.pelib.api;

import android.content.Context;

import okhttp3.Cache;

public class CacheProvider {
    private static volatile Cache INSTANCE;

    public static Cache getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (Cache.class) {
                if (INSTANCE == null) {
                    // 10 × 1024 × 1024 = 10,485,760 bytes.
                    INSTANCE = new Cache(context.getCacheDir(), 10L * 1024 * 1024); // 10Mb
                }
            }
        }

        return INSTANCE;
    }
}
