/*
 * Reports only a boolean outcome; no error detail or data passes through.
 */
package com.solvovio.pelib.callback;

public interface LoadMessageThemeCallback {
    void onResult(boolean isSuccess);
}
