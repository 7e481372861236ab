/*
 * Bridges a network transaction's result callbacks into a waiting continuation, turning finish,
 * failure and cancel into the matching OpenAPIState. Each callback casts the transaction to
 * SHSPAPITransaction to read its response. A continuation can be resumed only once, so only one
 * callback may fire for each listener instance.
 */
package com.selrilia.shared_platform

import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException
import org.json.JSONObject

internal class OpenApiResultListener(
    private val continuation: Continuation<OpenAPIState<JSONObject>>
) : CXTransaction.ResultListener {
    override fun onTransactionFinished(transaction: CXTransaction?) {
        // Success data is a JSON object holding userInfo and response keys, while failure and
        // cancel pass the bare response.
        val data = JSONObject(
            hashMapOf("userInfo" to (transaction as SHSPAPITransaction).userInfo)
        ).apply {
            put("response", transaction.response())
        }
        SHSPLog.d("CHW_LOG", "openAPI(), onTransactionFinished(), data = $data")
        continuation.resume(OpenAPIState.Success(data))
    }

    override fun onTransactionFailed(transaction: CXTransaction?, exception: CXTransactionException?) {
        val data = (transaction as SHSPAPITransaction).response()
        // The exception may be null, which gives Fail a null message.
        val message = exception?.message
        SHSPLog.d("CHW_LOG", "openAPI(), onTransactionFailed(), exception?.message = $message")
        continuation.resume(OpenAPIState.Fail(data, message))
    }

    override fun onTransactionCanceled(transaction: CXTransaction?) {
        SHSPLog.d("CHW_LOG", "openAPI(), onTransactionCanceled()")
        val data = (transaction as SHSPAPITransaction).response()
        continuation.resume(OpenAPIState.Canceled(data))

    }
}
