/*
 * Callbacks reporting how an operation ended: success carries the cmsValue string, failure an
 * error string and cancellation a cancel string, each with its SAOperationType.
 */
package com.selrilia.security.simpleauth.simpleauth_connector.listener;

import com.selrilia.security.simpleauth.simpleauth_connector.operation.SAOperationType;

public interface SAResultListener {
    void onSuccess(SAOperationType operationType, String cmsValue);
    void onFail(SAOperationType operationType, String errorString);
    void onCancel(SAOperationType operationType, String cancelString);
}
