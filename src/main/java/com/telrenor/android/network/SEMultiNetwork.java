/*
 * Requests a caller-given URL, reports through a listener, and exposes a URL.
 */
package com.telrenor.android.network;

public interface SEMultiNetwork {

    void request(String url, SEMultiNetworkResponseListener listener);

    String getURL();
}
