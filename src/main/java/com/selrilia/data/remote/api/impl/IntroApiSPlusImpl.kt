/*
 * Fetches intro data by sending the request's header and body, serialized into separate JSON
 * objects, to the adapter's snt client on the IO dispatcher. The client's SPlusApiResult is
 * translated: success data is decoded as a whole SolResponsePayload of IntroResponse, and an
 * exception result becomes ApiResult.Failure. Thrown exceptions, decode errors included, are
 * logged with the transaction code and also become Failure.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.IntroApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.IntroRequest
import com.selrilia.data.remote.model.IntroResponse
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

class IntroApiSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) : IntroApi {

    override suspend fun fetchIntroData(
        request: SolRequestPayload<IntroRequest>,
    ): ApiResult<SolResponsePayload<IntroResponse>> = with(sPlusApiAdapter) {
        withContext(Dispatchers.IO) {
            try {
                // The header's trxCd is passed on its own next to the serialized header.
                val response = sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(json.encodeToString(request.header)),
                    JSONObject(json.encodeToString(request.body))
                )
                // This debug log runs only after requestToSnt returns without throwing, and it
                // serializes the header and body a second time.
                Timber.d(
                    "executeSnt() encodeToString: ${json.encodeToString(request.header)}\n" +
                        json.encodeToString(request.body)
                )
                when (response) {
                    is SPlusApiResult.Success -> {
                        // The whole response data, header and body together, is decoded in one
                        // step, and no header success check is made here.
                        ApiResult.Success(
                            json.decodeFromString<SolResponsePayload<IntroResponse>>(
                                response.data.toString()
                            )
                        )
                    }
                    is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

}
