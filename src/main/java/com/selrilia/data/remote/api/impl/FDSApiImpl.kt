/*
 * Sends an FDS rule request to the SPlus Snt client and returns the typed outcome as an ApiResult.
 * The header and body are encoded separately with the adapter's Json, wrapped as JSONObjects, and
 * sent under the header's trxCd. On success the returned data is re-stringified and decoded as
 * SolResponsePayload<FDSRuleResponse>. Both SPlusApiResult.Exception and any caught Exception
 * become ApiResult.Failure through toApiError.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.FDSApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.FDSRuleRequest
import com.selrilia.data.remote.model.FDSRuleResponse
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

class FDSApiImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) : FDSApi {
    override suspend fun sendFDSRule(
        request: SolRequestPayload<FDSRuleRequest>
    ): ApiResult<SolResponsePayload<FDSRuleResponse>> {
        // The IO dispatcher keeps the network call and the serialization work off the calling
        // coroutine's thread.
        return withContext(Dispatchers.IO) {
            try {
                // Encoding errors, client exceptions and decode errors inside this block all fall
                // through to the catch below.
                val response = sPlusApiAdapter.sntApiClient.requestToSnt(
                    code = request.header.trxCd,
                    header = JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    body = JSONObject(sPlusApiAdapter.json.encodeToString(request.body))
                ).also {
                    // Called only after requestToSnt returns, this re-serializes the header and
                    // body purely for logging, which adds two extra encodings to every request.
                    Timber.d(
                        "executeSnt() encodeToString: " +
                                "${sPlusApiAdapter.json.encodeToString(request.header)}\n" +
                                sPlusApiAdapter.json.encodeToString(request.body)
                    )
                }.let { result ->
                    when (result) {
                        is SPlusApiResult.Success -> ApiResult.Success(
                            value = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<FDSRuleResponse>>(
                                result.data.toString()
                            )
                        )

                        is SPlusApiResult.Exception -> ApiResult.Failure(
                            cause = result.toApiError()
                        )
                    }
                }
                response
            } catch (e: Exception) {
                // The error log includes the trxCd, so it shows which transaction code failed.
                Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }
}
