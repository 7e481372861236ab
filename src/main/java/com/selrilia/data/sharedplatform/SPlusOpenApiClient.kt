/*
 * Wraps a callback-based SHSPAPITransaction in a suspending call. The JSON response resumes the
 * caller, and a failure resumes it with an exception mapped from CXTransactionException and tagged
 * with the request code. A platform-side cancel cancels the coroutine. Indicator, error popup and
 * indicator capture are turned off, so errors reach the caller only as exceptions.
 */
package com.selrilia.data.sharedplatform

import com.selrilia.data.sharedplatform.mapper.toSPlusDataServiceException
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import kotlinx.coroutines.suspendCancellableCoroutine
import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

@Singleton
class SPlusOpenApiClient @Inject constructor() {
    suspend fun request(
        code: String,
        header: JSONObject,
        body: JSONObject,
        httpHeader: Map<String, String>,
    ): JSONObject = suspendCancellableCoroutine { continuation ->
        Timber.d("Request $code.\t$body")
        val transaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
            // Cancelling the continuation makes the awaiting caller get a CancellationException
            // rather than a result.
            override fun onTransactionCanceled(transaction: CXTransaction) {
                continuation.cancel()
            }

            override fun onTransactionFailed(
                transaction: CXTransaction,
                exception: CXTransactionException,
            ) {
                Timber.e(exception, "Failed to open api.")
                continuation.resumeWithException(exception.toSPlusDataServiceException(code = code))
            }

            override fun onTransactionFinished(transaction: CXTransaction) {
                // The cast assumes the finished transaction is the SHSPAPITransaction created
                // here.
                continuation.resume((transaction as SHSPAPITransaction).response())
            }
        }).apply {
            setIndicatorEnabled(false)
            setErrorPopupEnabled(false)
            setIndicatorCaptureEnabled(false)
            setCode(code)
            putForHeader(header)
            put(body)
            // Each httpHeader entry is added as a separate HTTP header after the code, data header
            // and body are set.
            httpHeader.forEach { entry -> putForHTTPHeader(entry.key, entry.value) }
        }
        // Run
        transaction.transmit()
    }
}
