/*
 * Receives one request outcome: response data on success, error text on failure.
 */
package com.telrenor.android.network;

public interface SEMultiNetworkResponseListener {
    void onSuccess(String data);

    void onFail(String e);
}
