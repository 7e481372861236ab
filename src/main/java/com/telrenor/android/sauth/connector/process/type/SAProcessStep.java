package com.telrenor.android.sauth.connector.process.type;

/** Steps of the secure-session handshake, each sent to the server in turn. */
public enum SAProcessStep {
    CHECK_E2E,
    RESPONSE_E2E
}
