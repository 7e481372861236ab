/*
 * Sends a coded request with a JSON header and body through the shared platform singleton, and
 * turns the first request state it emits into an SPlusApiResult. The two public entry points
 * differ only in the target, SNT or SGP, and both hand off to one private request method. Success
 * and Fail states that carry data become Success. Missing data, errors and the None state become
 * Exception results tagged with the request code and an SPlusApiErrorCode.
 */
package com.selrilia.data.sharedplatform

import com.selrilia.data.sharedplatform.model.SPlusApiErrorCode
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import com.selrilia.shared_platform.RequestState
import com.selrilia.shared_platform.SHSharedPlatform
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class SPlusApiClient @Inject constructor() {
    /**
     * Apart from the target, this is the same call as requestToSgp, and its result comes from the
     * first state the platform reports, not a later one.
     */
    suspend fun requestToSnt(
        code: String,
        header: JSONObject,
        body: JSONObject,
    ): SPlusApiResult {
        return request(
            target = SHSharedPlatform.RequestTarget.SNT,
            code = code,
            header = header,
            body = body
        )
    }

    suspend fun requestToSgp(
        code: String,
        header: JSONObject,
        body: JSONObject,
    ): SPlusApiResult {
        return request(
            target = SHSharedPlatform.RequestTarget.SGP,
            code = code,
            header = header,
            body = body
        )
    }

    /**
     * Suspends until the platform flow emits, and each state is mapped, so callers never see
     * RequestState itself; an Error or None state does not throw but comes back as an Exception
     * result.
     */
    private suspend fun request(
        target: SHSharedPlatform.RequestTarget,
        code: String,
        header: JSONObject,
        body: JSONObject,
    ): SPlusApiResult {
        // first() maps only the first emitted state and then cancels the flow. If the flow
        // completes without emitting, it throws NoSuchElementException. Encryption and retry are
        // always off for both targets.
        // The platform's request has no encryption switch; retry off is its noRetry, indicator and error
        // popups stay at the platform's defaults.
        return SHSharedPlatform.instance().request(
            context = null,
            target = target,
            trxCd = code,
            dataHeader = header,
            dataBody = body,
            indicator = true,
            error = true,
            noRetry = true
        ).map {
            Timber.d("Received request state $it")
            // The when is the value of map, so every RequestState subtype handled here must yield
            // an SPlusApiResult.
            when (it) {
                is RequestState.Error -> {
                    // Request error
                    SPlusApiResult.Exception(
                        code = code,
                        errorCode = SPlusApiErrorCode.UNKNOWN,
                        errorMessage = it.message ?: it::class.java.simpleName
                    )
                }

                is RequestState.Fail -> {
                    // Request fail
                    val data = it.data
                    // A Fail state that carries data is returned as Success, the same as a
                    // successful state with data, so callers cannot tell the two apart from the
                    // result type.
                    if (data != null) {
                        SPlusApiResult.Success(data = data)
                    } else {
                        SPlusApiResult.Exception(
                            code = code,
                            errorCode = SPlusApiErrorCode.EMPTY_BODY,
                            errorMessage = "Empty body."
                        )
                    }
                }

                is RequestState.None -> {
                    // None maps to NOT_INITIALIZED, and as with Error the message is the state's
                    // own, or its class simple name when the message is null.
                    SPlusApiResult.Exception(
                        code = code,
                        errorCode = SPlusApiErrorCode.NOT_INITIALIZED,
                        errorMessage = it.message ?: it::class.java.simpleName
                    )
                }

                is RequestState.Success -> {
                    // A Success without a body becomes EMPTY_BODY rather than an empty result.
                    val data = it.data
                    // Request success
                    if (data != null) {
                        SPlusApiResult.Success(data = data)
                    } else {
                        SPlusApiResult.Exception(
                            code = code,
                            errorCode = SPlusApiErrorCode.EMPTY_BODY,
                            errorMessage = "Empty body."
                        )
                    }
                }
            }
        }.first()
    }
}
