/*
 * Implements SAuthApi by sending each request through the injected SPlusApiAdapter's sntApiClient
 * and turning the outcome into an ApiResult. Every method takes the same path on the IO
 * dispatcher. The request header and body are each encoded with the adapter's json instance,
 * wrapped as org.json JSONObjects, and passed to requestToSnt under the header's trxCd. A Success
 * result is decoded back into a typed SolResponsePayload, while an Exception result or any thrown
 * Exception becomes ApiResult.Failure through toApiError. The class holds no state besides the
 * injected adapter.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.AddLoginTypeNotification
import com.selrilia.data.remote.api.SAuthApi
import com.selrilia.data.remote.api.sample.SampleDataSession
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SAuthPinSimpleTokenCancel
import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.data.remote.model.SAuthPinValidation
import com.selrilia.data.remote.model.SAuthRequest
import com.selrilia.data.remote.model.SAuthResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

/**
 * The adapter supplies both the transport client and the Json configuration used for encoding
 * requests and decoding responses.
 */
internal class SAuthApiSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter
) : SAuthApi {

    /**
     * Sends SampleDataSession data and decodes the reply with Unit as its body type, so a success
     * only confirms that the call and the decode went through.
     */
    override suspend fun setTestSessionData(
        request: SolRequestPayload<SampleDataSession>
    ): ApiResult<SolResponsePayload<Unit>> = withContext(Dispatchers.IO) {
        // The try/catch value becomes the block's result through return@withContext, and every
        // branch yields an ApiResult, so a thrown Exception is turned into a Failure rather than
        // passed on to the caller.
        return@withContext try {
            // The transaction is chosen only by request.header.trxCd. JSONObject(String) throws
            // JSONException if an encoded part is not a JSON object, for example a body type that
            // serializes to a primitive or an array, and the catch below turns that into a
            // Failure.
            val response = sPlusApiAdapter.sntApiClient.requestToSnt(
                code = request.header.trxCd,
                header = JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                body = JSONObject(sPlusApiAdapter.json.encodeToString(request.body))
            )
            // Header and body are encoded a second time just for the debug log; since this follows
            // requestToSnt, nothing is logged when that call throws.
            Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n${sPlusApiAdapter.json.encodeToString(request.body)}")
            when (response) {
                is SPlusApiResult.Success -> {
                    // response.data is turned back into text and decoded with the same json
                    // instance; a payload that does not fit SolResponsePayload<Unit> throws here
                    // and lands in the catch, not in the Exception branch.
                    val data = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<Unit>>(
                        response.data.toString()
                    )
                    ApiResult.Success(data)
                }

                is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
            }
        } catch (e: Exception) {
            // Includes trxCd because this same message is shared by every method in the class.
            Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
            ApiResult.Failure(e.toApiError())
        }
    }

    /**
     * Takes the same request and response types as requestSAuth and runs identical code, so only
     * the trxCd carried in the header tells the two calls apart.
     */
    override suspend fun getCertRef(request: SolRequestPayload<SAuthRequest>): ApiResult<SolResponsePayload<SAuthResponse>> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response = sPlusApiAdapter.sntApiClient.requestToSnt(
                    code = request.header.trxCd,
                    header = JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    body = JSONObject(sPlusApiAdapter.json.encodeToString(request.body))
                )
                Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n${sPlusApiAdapter.json.encodeToString(request.body)}")
                // SPlusApiResult.Exception is a failure the client reports as a value, while the
                // catch handles failures that were thrown; toApiError maps both, so callers see a
                // single ApiResult.Failure shape.
                when (response) {
                    is SPlusApiResult.Success -> {
                        val data = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<SAuthResponse>>(
                            response.data.toString()
                        )
                        ApiResult.Success(data)
                    }

                    is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
                }
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "Failed to request SPlus SntApi. (${request.header.trxCd})"
                )
                ApiResult.Failure(e.toApiError())
            }
        }

    /**
     * The code argument is read from the same header that gets encoded, so the routing code and
     * the header's trxCd cannot disagree; for example, a header with trxCd X is sent with code X.
     */
    override suspend fun requestSAuth(
        request: SolRequestPayload<SAuthRequest>
    ): ApiResult<SolResponsePayload<SAuthResponse>> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response = sPlusApiAdapter.sntApiClient.requestToSnt(
                    code = request.header.trxCd,
                    header = JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    body = JSONObject(sPlusApiAdapter.json.encodeToString(request.body))
                )
                Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n${sPlusApiAdapter.json.encodeToString(request.body)}")
                when (response) {
                    is SPlusApiResult.Success -> {
                        val data = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<SAuthResponse>>(
                            response.data.toString()
                        )
                        // Reached only when decoding succeeds; the decoded payload is returned as
                        // is, with no check of any result field it may carry.
                        ApiResult.Success(data)
                    }

                    is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
                }
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "Failed to request SPlus SntApi. (${request.header.trxCd})"
                )
                ApiResult.Failure(e.toApiError())
            }
        }

    /**
     * Decodes the reply as SAuthPinValidateResponse; a reply that does not decode into that type
     * makes the call return Failure rather than partial data.
     */
    override suspend fun requestSAuthPinValidation(
        request: SolRequestPayload<SAuthPinValidation>
    ): ApiResult<SolResponsePayload<SAuthPinValidateResponse>> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response = sPlusApiAdapter.sntApiClient.requestToSnt(
                    code = request.header.trxCd,
                    header = JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    body = JSONObject(sPlusApiAdapter.json.encodeToString(request.body))
                )
                Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n${sPlusApiAdapter.json.encodeToString(request.body)}")
                when (response) {
                    is SPlusApiResult.Success -> {
                        val data = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<SAuthPinValidateResponse>>(
                            response.data.toString()
                        )
                        ApiResult.Success(data)
                    }

                    is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
                }
            } catch (e: Exception) {
                Timber.e(
                    e,
                    "Failed to request SPlus SntApi. (${request.header.trxCd})"
                )
                ApiResult.Failure(e.toApiError())
            }
        }

    /**
     * Like setTestSessionData it expects a Unit body, so Success means only that the client
     * reported success and the wrapper decoded.
     */
    override suspend fun requestSAuthPinSimpleTokenCancel(
        request: SolRequestPayload<SAuthPinSimpleTokenCancel>
    ): ApiResult<SolResponsePayload<Unit>> = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = sPlusApiAdapter.sntApiClient.requestToSnt(
                code = request.header.trxCd,
                header = JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                body = JSONObject(sPlusApiAdapter.json.encodeToString(request.body))
            )
            Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n${sPlusApiAdapter.json.encodeToString(request.body)}")
            when (response) {
                is SPlusApiResult.Success -> {
                    val data = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<Unit>>(
                        response.data.toString()
                    )
                    ApiResult.Success(data)
                }

                is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
            ApiResult.Failure(e.toApiError())
        }
    }

    /**
     * Shares the Unit-response handling, so the caller can tell outcomes apart only as Success
     * versus Failure.
     */
    override suspend fun requestAddLoginTypeNotification(
        request: SolRequestPayload<AddLoginTypeNotification>
    ): ApiResult<SolResponsePayload<Unit>> = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = sPlusApiAdapter.sntApiClient.requestToSnt(
                code = request.header.trxCd,
                header = JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                body = JSONObject(sPlusApiAdapter.json.encodeToString(request.body))
            )
            Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}\n${sPlusApiAdapter.json.encodeToString(request.body)}")
            when (response) {
                is SPlusApiResult.Success -> {
                    val data = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<Unit>>(
                        response.data.toString()
                    )
                    ApiResult.Success(data)
                }

                is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
            }
        } catch (e: Exception) {
            // The caught exception is logged here and also carried into the Failure through
            // toApiError, so the caller gets the mapped error, not the raw exception.
            Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
            ApiResult.Failure(e.toApiError())
        }
    }
}
