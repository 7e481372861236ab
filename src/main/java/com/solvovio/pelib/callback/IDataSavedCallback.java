/*
 * Single no-argument completion hook with no result or error detail.
 */
package com.solvovio.pelib.callback;

public interface IDataSavedCallback {
    void onFinished();
}
