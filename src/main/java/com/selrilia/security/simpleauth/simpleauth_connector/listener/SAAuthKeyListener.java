/*
 * Callbacks for the outcome of a key authentication: cancelled, failed or authenticated, each
 * receiving a single string.
 */
package com.selrilia.security.simpleauth.simpleauth_connector.listener;

public interface SAAuthKeyListener {
    void onCancel(String operationTypeString);
    void onFail(String operationTypeString);
    void onAuth(String errorString);
}
