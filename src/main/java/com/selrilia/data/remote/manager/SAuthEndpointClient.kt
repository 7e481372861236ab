/*
 * Turns callback-based NSA and SE2E library calls into suspend functions that return ApiResult or
 * SAuthStatusData. Every method that uses nsaClient first switches to Dispatchers.IO and calls
 * initClient with that withContext scope. initClient runs DSInitUtil, builds the network adapters,
 * waits for an SE2E health check and then replaces the shared nsaClient field. The method then
 * makes one NSA call and suspends until its listener reports. Status checks go through a
 * callbackFlow, and every other NSA call goes through suspendCoroutine. setTestSessionData,
 * getRefCode and translateToSimpleToken skip initClient and never touch nsaClient.
 */
package com.selrilia.data.remote.manager

import android.content.Context

import com.selrilia.data.remote.SAuthRemoteDataSource
import com.selrilia.data.remote.SE2ERemoteDataSource
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SAuthStatus
import com.selrilia.data.remote.model.SAuthStatusData
import com.selrilia.data.remote.model.SAuthTypeData
import com.telrenor.android.nsa.NSAClient
import com.telrenor.android.nsa.listener.NSAResultListener
import com.telrenor.android.nsa.util.NSAUniqueValueTranslator
import com.telrenor.android.sauth.connector.SEResultListener
import com.telrenor.android.setoe.SE2EMulti
import com.telrenor.lib.core.exception.DSException
import com.telrenor.lib.core.util.DSInitUtil
import com.telrenor.lib.nsa.exception.NSAException

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

import timber.log.Timber

/**
 * Each NSA-backed call rebuilds its client, so DSInitUtil.init and the SE2E health check run again
 * on every call rather than once per instance.
 */
class SAuthEndpointClient(
    private val context: Context,
    private val se2eRemoteDataSource: SE2ERemoteDataSource,
    private val sAuthRemoteDataSource: SAuthRemoteDataSource
) {
    /**
     * Shared across calls and reassigned by each initClient, so an NSA call uses whichever client
     * the latest initClient stored. Reading it before any initClient has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var nsaClient: NSAClient

    /**
     * subScope is the caller's withContext scope, so both network adapters are bound to the single
     * operation that built them.
     */
    private suspend fun initClient(subScope: CoroutineScope) {
        // A DSException here is only logged, and the rest of initialization still runs.
        try {
            DSInitUtil.init()
        } catch (e: DSException) {
            Timber.e(e, "Failed to init DSInitUtil.")
        }

        // The same adapter instance serves the health check and is then handed to NSAClient as its
        // SE2E network.
        val seMultiSe2eNetwork = SEMultiNetworkAdapter(subScope, se2eRemoteDataSource)
        // Suspends until the health check answers. Its true or false result is not checked, so the
        // client is built on either outcome.
        checkHealthE2E(seMultiSe2eNetwork)

        // Built only after the health check has completed, so the check runs before any NSA
        // operation is issued.
        nsaClient = NSAClient(
            SE2EMulti.getInstance(),
            seMultiSe2eNetwork,
            SAuthMultiNetworkAdapter(subScope, sAuthRemoteDataSource),
            context
        )
    }

    /**
     * Returns the first status the listener emits. Returns null when the flow closes without a
     * value, which happens on failure code E0704.
     */
    suspend fun checkStatus(): SAuthStatusData? {
        return withContext(Dispatchers.IO) {
            initClient(this)

            // firstOrNull cancels the flow after the first element, which runs awaitClose and ends
            // the producer. Any later listener callbacks are then ignored.
            val initResponse = callbackFlow<SAuthStatusData> {
                nsaClient.statusCheck(object : NSAResultListener {
                    override fun onSucc(res: String) {
                        // isEnableCert only decides between Enabled and Disabled. Both variants
                        // carry the same four statuses, each an enabled flag plus a count, in the
                        // order BIO, PIN, PAT, AUT.
                        val statusData = if (nsaClient.isEnableCert()) {
                            SAuthStatusData.Enabled(
                                SAuthStatus(nsaClient.isEnableBIO(), nsaClient.getBIOCnt()),
                                SAuthStatus(nsaClient.isEnablePIN(), nsaClient.getPINCnt()),
                                SAuthStatus(nsaClient.isEnablePAT(), nsaClient.getPATCnt()),
                                SAuthStatus(nsaClient.isEnableAUT(), nsaClient.getAUTCnt())
                            )
                        } else {
                            SAuthStatusData.Disabled(
                                SAuthStatus(nsaClient.isEnableBIO(), nsaClient.getBIOCnt()),
                                SAuthStatus(nsaClient.isEnablePIN(), nsaClient.getPINCnt()),
                                SAuthStatus(nsaClient.isEnablePAT(), nsaClient.getPATCnt()),
                                SAuthStatus(nsaClient.isEnableAUT(), nsaClient.getAUTCnt())
                            )
                        }
                        Timber.d("checkStatus onSucc $statusData!!")
                        // trySend does not suspend inside the callback. The collector in
                        // firstOrNull receives this value and stops collecting.
                        trySend(statusData)
                    }

                    override fun onFail(code: String, msg: String) {
                        Timber.d("checkStatus onFail code=$code, msg=$msg")
                        // "E0704" is not reported as a status error: the flow closes without a status
                        if (code != "E0704") {
                            // The NETWORK_ERROR substitute is used only when both parts are blank.
                            // For example, code "" with msg "" gives Error("NETWORK_ERROR", ...),
                            // while code "" with msg "timeout" gives Error("", "timeout").
                            // Whitespace-only strings count as blank.
                            val result =
                                if (code.isBlank() && msg.isBlank()) SAuthStatusData.Error(
                                    "NETWORK_ERROR",
                                    "SAuthEndpointClient Network Error"
                                )
                                else SAuthStatusData.Error(code, msg)

                            trySend(result)
                        } else {
                            // Closing without sending makes firstOrNull return null instead of an
                            // Error value.
                            close()
                        }
                    }
                })

                // Keeps the producer open until the collector cancels it or E0704 closes it.
                // Without it, callbackFlow throws IllegalStateException because the block returns
                // before the listener fires.
                awaitClose { }
            }
            return@withContext initResponse.firstOrNull()
        }
    }

    /**
     * Resumes with true on onSuccess and false on onFail. suspendCoroutine is not cancellable, so
     * the caller stays suspended until the SE2E library calls one of the two.
     */
    private suspend fun checkHealthE2E(se2eClient: SEMultiNetworkAdapter): Boolean {
        return suspendCoroutine {
            SE2EMulti.getInstance()
                .healthCheck(context, se2eClient, object : SEResultListener {
                    override fun onSuccess(result: String) {
                        Timber.d("Success SE2E health check. $result")
                        it.resume(true)
                    }

                    override fun onFail(errCode: String) {
                        Timber.e("Fail SE2E health check. $errCode")
                        it.resume(false)
                    }
                })
        }
    }

    /**
     * Passes straight through to the remote data source, without initClient or the NSA client.
     */
    suspend fun setTestSessionData(): String? {
        return sAuthRemoteDataSource.setTestSessionData()
    }

    /**
     * Same direct delegation. Any error comes back as the data source's ApiResult.
     */
    suspend fun getRefCode(): ApiResult<String> {
        return sAuthRemoteDataSource.getRefCode()
    }

    /**
     * Runs synchronously on the caller's thread and does not need nsaClient. Only NSAException is
     * caught and mapped, and any other exception propagates to the caller.
     */
    fun translateToSimpleToken(
        translateKey: String,
        uniqueValue: String,
        isRegister: Boolean
    ): ApiResult<String> {
        return try {
            val simpleToken = NSAUniqueValueTranslator.translate(
                translateKey,
                uniqueValue,
                isRegister,
                context
            )

            ApiResult.Success(simpleToken)
        } catch (e: NSAException) {
            // The logged and returned message includes translateKey and isRegister, but leaves out
            // uniqueValue.
            val message =
                "Failed to translate to simple token. translateKey = $translateKey, isRegister = $isRegister\""
            Timber.e(e, message)
            // Keeps the library's exception code, so callers can branch on e.code.
            ApiResult.Failure(
                ApiError.SAuthResponse(
                    code = e.code,
                    message = message
                )
            )
        }
    }

    /**
     * Registers with the fixed auth type string "PIN". The refCode is passed to regist as its
     * first argument.
     */
    suspend fun registerPin(
        refCode: String,
        simpleToken: String
    ): ApiResult<String> {
        return withContext(Dispatchers.IO) {
            initClient(this)

            // The continuation is resumed from whichever listener method fires. The library must
            // call exactly one of them exactly once, since a second resume throws
            // IllegalStateException.
            suspendCoroutine { continuation ->
                nsaClient.regist(refCode, "PIN", simpleToken, object : NSAResultListener {
                    override fun onSucc(res: String) {
                        Timber.d("Register.NSAResultListener(PIN)::onSucc : $res")

                        continuation.resume(ApiResult.Success(res))
                    }

                    override fun onFail(code: String, msg: String) {
                        Timber.d("Register.NSAResultListener(PIN)::onFail")

                        // Registration failures prefix the library message with "Failed to
                        // Register SAuth Fail:" and keep the library code unchanged.
                        continuation.resume(
                            ApiResult.Failure(
                                ApiError.SAuthResponse(
                                    code = code,
                                    message = "Failed to Register SAuth Fail:${msg}"
                                )
                            )
                        )
                    }

                })
            }
        }
    }

    /**
     * Same flow as registerPin, but it registers the "PAT" auth type and passes certRef as the
     * reference argument.
     */
    suspend fun registerPattern(
        certRef: String,
        simpleToken: String
    ): ApiResult<String> {
        return withContext(Dispatchers.IO) {
            initClient(this)

            suspendCoroutine { continuation ->
                nsaClient.regist(certRef, "PAT", simpleToken, object : NSAResultListener {
                    override fun onSucc(res: String) {
                        Timber.d("Register.NSAResultListener::onSucc : $res")

                        continuation.resume(ApiResult.Success(res))
                    }

                    override fun onFail(code: String, msg: String) {
                        Timber.d("Register.NSAResultListener::onFail")

                        continuation.resume(
                            ApiResult.Failure(
                                ApiError.SAuthResponse(
                                    code = code,
                                    message = "Failed to Register SAuth Fail:${msg}"
                                )
                            )
                        )
                    }

                })
            }
        }
    }

    /**
     * Adds the auth type converted from type, using "PIN" as the already-registered base type.
     * token is forwarded as given, including null.
     */
    suspend fun addAuthTypePin(
        simpleToken: String,
        type: SAuthTypeData,
        token: String? = null
    ): ApiResult<String> {
        return withContext(Dispatchers.IO) {
            initClient(this)

            suspendCoroutine { continuation ->
                val result = type.toNSAAuthType()
                // Argument order is base type, simple token, the converted new type, then the
                // optional token.
                nsaClient.addAuthType("PIN", simpleToken, result, token,
                    object : NSAResultListener {
                        override fun onSucc(res: String) {
                            Timber.d("AddAuthType.NSAResultListener(PIN)::onSucc : $res")

                            continuation.resume(ApiResult.Success(res))
                        }

                        override fun onFail(code: String, msg: String) {
                            Timber.d("AddAuthType.NSAResultListener(PIN)::onFail code = $code, msg = $msg")

                            continuation.resume(
                                ApiResult.Failure(
                                    ApiError.SAuthResponse(
                                        code = code,
                                        message = "Failed to addAuthType:${msg}"
                                    )
                                )
                            )
                        }

                    })
            }
        }
    }

    /**
     * General form of addAuthTypePin where the base auth type can be chosen. Without a base it
     * authorizes through the pattern token.
     */
    suspend fun addAuthType(
        tokenPattern: String,
        type: SAuthTypeData,
        token: String? = null,
        baseAuthType: SAuthTypeData? = null
    ): ApiResult<String> {
        return withContext(Dispatchers.IO) {
            initClient(this)

            suspendCoroutine { continuation ->
                val result = type.toNSAAuthType()
                // With baseAuthType null the base is "PAT". For example, addAuthType(tokenPattern,
                // type) with no base calls addAuthType("PAT", tokenPattern, type.toNSAAuthType(),
                // null, ...).
                nsaClient.addAuthType(baseAuthType?.toNSAAuthType() ?: "PAT", tokenPattern, result, token,
                    object : NSAResultListener {
                        override fun onSucc(res: String) {
                            Timber.d("AddAuthType.NSAResultListener::onSucc : $res")

                            continuation.resume(ApiResult.Success(res))
                        }

                        override fun onFail(code: String, msg: String) {
                            Timber.d("AddAuthType.NSAResultListener::onFail code = $code, msg = $msg")

                            // Failures prefix the library message with "Failed to addAuthType:",
                            // the same prefix addAuthTypePin uses.
                            continuation.resume(
                                ApiResult.Failure(
                                    ApiError.SAuthResponse(
                                        code = code,
                                        message = "Failed to addAuthType:${msg}"
                                    )
                                )
                            )
                        }

                    })
            }
        }
    }

    /**
     * Signs original with the auth type converted from type, after a fresh initClient. On success,
     * the listener's result string becomes the Success value unchanged.
     */
    suspend fun sign(
        type: SAuthTypeData,
        simpleToken: String,
        original: String,
    ): ApiResult<String> {
        return withContext(Dispatchers.IO) {
            initClient(this)

            suspendCoroutine { continuation ->
                val result = type.toNSAAuthType()
                nsaClient.sign(result, simpleToken, original, object : NSAResultListener {
                    override fun onSucc(res: String) {
                        Timber.d("sign.NSAResultListener::onSucc : $res")

                        continuation.resume(ApiResult.Success(res))
                    }

                    override fun onFail(code: String, msg: String) {
                        Timber.d("sign.NSAResultListener::onFail code = $code, msg = $msg")

                        // Unlike registration and addAuthType, the library message is returned
                        // without any prefix.
                        continuation.resume(
                            ApiResult.Failure(
                                ApiError.SAuthResponse(
                                    code = code,
                                    message = msg
                                )
                            )
                        )
                    }
                })
            }
        }
    }

    /**
     * Same shape as sign, but calls nsaClient.shortSign. Errors are mapped the same way, with code
     * and unprefixed message.
     */
    suspend fun shortSign(
        type: SAuthTypeData,
        simpleToken: String,
        original: String,
    ): ApiResult<String> {
        return withContext(Dispatchers.IO) {
            initClient(this)

            suspendCoroutine { continuation ->
                val result = type.toNSAAuthType()
                nsaClient.shortSign(result, simpleToken, original, object : NSAResultListener {
                    override fun onSucc(res: String) {
                        Timber.d("shortSign.NSAResultListener::onSucc : $res")

                        continuation.resume(ApiResult.Success(res))
                    }

                    override fun onFail(code: String, msg: String) {
                        Timber.d("shortSign.NSAResultListener::onFail code = $code, msg = $msg")

                        continuation.resume(
                            ApiResult.Failure(
                                ApiError.SAuthResponse(
                                    code = code,
                                    message = msg
                                )
                            )
                        )
                    }
                })
            }
        }
    }

    /**
     * Revokes only the auth type converted from type, after a fresh initClient.
     */
    suspend fun revoke(
        type: SAuthTypeData,
    ): ApiResult<String> {
        return withContext(Dispatchers.IO) {
            initClient(this)

            suspendCoroutine { continuation ->
                val result = type.toNSAAuthType()
                nsaClient.revoke(result, object : NSAResultListener {
                    override fun onSucc(res: String) {
                        Timber.d("revoke.NSAResultListener::onSucc : $res")

                        continuation.resume(ApiResult.Success(res))
                    }

                    override fun onFail(code: String, msg: String) {
                        Timber.d("revoke.NSAResultListener::onFail code = $code, msg = $msg")

                        // Code and message pass through unchanged, as in sign and shortSign.
                        continuation.resume(
                            ApiResult.Failure(
                                ApiError.SAuthResponse(
                                    code = code,
                                    message = msg
                                )
                            )
                        )
                    }

                })
            }
        }
    }

    /**
     * Revokes all auth types through a single library call, with no per-type argument. The result
     * is wrapped the same way as revoke.
     */
    suspend fun revokeAll(): ApiResult<String> {
        return withContext(Dispatchers.IO) {
            initClient(this)

            suspendCoroutine { continuation ->
                nsaClient.revokeAll(object : NSAResultListener {
                    override fun onSucc(res: String) {
                        Timber.d("revokeAll.NSAResultListener::onSucc : $res")

                        continuation.resume(ApiResult.Success(res))
                    }

                    override fun onFail(code: String, msg: String) {
                        Timber.d("revokeAll.NSAResultListener::onFail code = $code, msg = $msg")

                        continuation.resume(
                            ApiResult.Failure(
                                ApiError.SAuthResponse(
                                    code = code,
                                    message = msg
                                )
                            )
                        )
                    }

                })
            }
        }
    }
}
