/*
 * Sends a token encryption request through the shared SPlus client to its SNT endpoint and wraps
 * the reply in an ApiResult. It follows the same path as the intro call: the header and body are
 * serialized with the adapter's Json and parsed into JSONObjects for the client, then a successful
 * reply is decoded into a SolResponsePayload of TokenEncryptionResponse. Failures reported by the
 * client and caught exceptions both become ApiResult.Failure.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.PushApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.TokenEncryptionRequest
import com.selrilia.data.remote.model.TokenEncryptionResponse
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

internal class PushApiSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) : PushApi {
    override suspend fun requestEncryption(
        body: SolRequestPayload<TokenEncryptionRequest>
    ): ApiResult<SolResponsePayload<TokenEncryptionResponse>> = withContext(Dispatchers.IO) {
        try {
            // This uses requestToSnt rather than requestToSgp, and the header's trxCd is the
            // transaction code sent with it.
            val response = sPlusApiAdapter.sntApiClient.requestToSnt(
                code = body.header.trxCd,
                header = JSONObject(sPlusApiAdapter.json.encodeToString(body.header)),
                body = JSONObject(sPlusApiAdapter.json.encodeToString(body.body)),
            )
            // The log line encodes the header and body a second time and runs only after the
            // client call returns, so a call that throws is not logged here.
            Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(body.header)}\n${sPlusApiAdapter.json.encodeToString(body.body)}")
            // Success data is converted back into a string and decoded for the
            // TokenEncryptionResponse payload. An Exception result is mapped to an ApiError
            // without throwing.
            val apiResult: ApiResult<SolResponsePayload<TokenEncryptionResponse>> = when (response) {
                is SPlusApiResult.Success -> ApiResult.Success(
                    sPlusApiAdapter.json.decodeFromString(
                        deserializer = SolResponsePayload.serializer(TokenEncryptionResponse.serializer()),
                        string = response.data.toString(),
                    ),
                )
                is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
            }
            return@withContext apiResult
        } catch (exception: Exception) {
            // Any Exception from encoding, the request or decoding is logged with its trxCd and
            // then returned as a Failure, so the caller gets a result rather than a thrown
            // exception.
            Timber.e(exception, "Failed to request SPlus SntApi. (${body.header.trxCd})")
            return@withContext ApiResult.Failure(exception.toApiError())
        }
    }
}
