/*
 * Declares the single member-injection method for FCMPushService instances.
 */
package com.selrilia.supersol.presentation.push;

public interface FCMPushService_GeneratedInjector {
    void injectFCMPushService(FCMPushService fcmPushService);
}
