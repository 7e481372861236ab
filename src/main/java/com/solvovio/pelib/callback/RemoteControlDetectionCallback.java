/*
 * Single no-argument onResult hook; the call itself carries no outcome data.
 */
package com.solvovio.pelib.callback;

public interface RemoteControlDetectionCallback {
    void onResult();
}
