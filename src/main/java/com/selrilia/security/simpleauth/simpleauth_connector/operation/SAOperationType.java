package com.selrilia.security.simpleauth.simpleauth_connector.operation;

/** The simple-auth operations a key serves. */
public enum SAOperationType {
    REGISTER,
    AUTH,
    UNREGISTER
}
