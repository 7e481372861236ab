/*
 * Sends an OpenAPI request and suspends until its result arrives. A transaction is built with the
 * code id, indicator and error-popup flags, header and body, then transmitted.
 * OpenApiResultListener is given the continuation, so the call returns once that listener resumes
 * it.
 */
package com.selrilia.shared_platform

import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

internal suspend fun transmitOpenAPI(
    dataBody: JSONObject?,
    id: String,
    indicator: Boolean,
    error: Boolean,
    dataHeader: JSONObject?,
): OpenAPIState<JSONObject> = suspendCoroutine { continuation ->
    SHSPLog.d("DKLog", "OpenAPI =========== > ${dataBody?.toString()}")
    val transaction = SHSPAPITransaction(OpenApiResultListener(continuation))
    transaction.setCode(id)
    transaction.setIndicatorEnabled(indicator)
    transaction.setErrorPopupEnabled(error)
    transaction.putForHeader(dataHeader)
    transaction.put(dataBody)
    // The transmit call comes last, after every setting has been applied.
    transaction.transmit()
}
