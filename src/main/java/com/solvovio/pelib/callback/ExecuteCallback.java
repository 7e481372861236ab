/*
 * Single no-argument hook; the call carries no data or status.
 */
package com.solvovio.pelib.callback;

public interface ExecuteCallback {
    void onExecute();
}
