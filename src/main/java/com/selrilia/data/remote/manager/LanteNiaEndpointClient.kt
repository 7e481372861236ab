/*
 * Wraps the callback-based SE2EMulti API in suspend functions that run on the IO dispatcher. Both
 * public calls build an SEMultiNetworkAdapter from the current coroutine scope and the remote data
 * source. getKr1WithHealthCheck must first initialize DSInitUtil, then run the health check, and
 * only then request kr1. Failures are logged and returned as null rather than thrown.
 */
package com.selrilia.data.remote.manager

import android.content.Context
import com.selrilia.data.remote.SE2ERemoteDataSource
import com.telrenor.android.sauth.connector.SEResultListener
import com.telrenor.android.setoe.SE2EMulti
import com.telrenor.lib.core.exception.DSException
import com.telrenor.lib.core.util.DSInitUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class LanteNiaEndpointClient(
    private val context: Context,
    private val remoteDataSource: SE2ERemoteDataSource,
) {
    suspend fun getKr1WithHealthCheck() = withContext(Dispatchers.IO) {
        var kr1: ByteArray? = null

        try {
            DSInitUtil.init()
        } catch (e: DSException) {
            Timber.e(e, "Failed to init DSInitUtil.")
            // A DSException from init ends the call with null before any SE2EMulti call is made.
            return@withContext null
        }

        try {
            val se2eMultiNetworkAdapter = SEMultiNetworkAdapter(this, remoteDataSource)
            // kr1 stays null when the health check reports failure.
            if (checkHealthE2E(se2eMultiNetworkAdapter))
                kr1 = SE2EMulti.getInstance().getKr1(se2eMultiNetworkAdapter)
        } catch (e: Exception) {
            // Any exception from the adapter, health check or getKr1 is logged here, and the call
            // returns null.
            Timber.e(e, "Failed to check health and get kr1.")
        }

        return@withContext kr1
    }

    /**
     * Turns the listener into a suspension point: onSuccess resumes with true and onFail with
     * false.
     */
    private suspend fun checkHealthE2E(network: SEMultiNetworkAdapter) = suspendCoroutine<Boolean> { continuation ->
        SE2EMulti.getInstance().healthCheck(context, network, object : SEResultListener {
            override fun onSuccess(result: String) {
                Timber.d("Success SE2E health check. $result")
                continuation.resume(true)
            }

            override fun onFail(errCode: String) {
                Timber.e("Fail SE2E health check. $errCode")
                continuation.resume(false)
            }
        })
    }

    suspend fun encSE2E(lanteniaResultMsg: String) = withContext(Dispatchers.IO) {
        val se2eMultiNetworkAdapter = SEMultiNetworkAdapter(this, remoteDataSource)
        // The value resumed here becomes the result of encSE2E: the encrypted string on success,
        // null on failure.
        suspendCoroutine<String?> { continuation ->
            SE2EMulti.getInstance().enc(context, se2eMultiNetworkAdapter, lanteniaResultMsg, object : SEResultListener {
                override fun onSuccess(result: String) {
                    Timber.d("Success encrypt SE2E. $result")
                    continuation.resume(result)
                }

                override fun onFail(errCode: String) {
                    Timber.e("Fail encrypt SE2E. $errCode")
                    continuation.resume(null)
                }
            })
        }
    }
}
