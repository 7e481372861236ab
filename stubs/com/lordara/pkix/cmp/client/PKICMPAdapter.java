package com.lordara.pkix.cmp.client;

/**
 * Stand-in for the CMP client library's hook through which an app follows an issue request.
 */
public interface PKICMPAdapter {
}
