/*
 * Sends a partner-id token request through the adapter's open API client on the IO dispatcher and
 * returns the outcome as an ApiResult. The request header and body are serialized into separate
 * JSON objects. The decoded response header has its trxCd replaced with the request's code, and
 * the body is decoded only when that header reports success.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.FoodOpenApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.TokenPartnerIdRequest
import com.selrilia.data.remote.model.TokenPartnerIdResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

class FoodOpenApiSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) : FoodOpenApi {

    override suspend fun requestTokenPartnerId(
        body: OpenApiRequestPayload<TokenPartnerIdRequest>,
        httpHeader: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<TokenPartnerIdResponse>> = with(sPlusApiAdapter) {
        // Network and JSON work run on Dispatchers.IO, so this suspend call can be made from any
        // dispatcher.
        withContext(Dispatchers.IO) {
            try {
                val response = openApiClient.request(
                    body.header.code,
                    JSONObject(json.encodeToString(body.header)),
                    JSONObject(json.encodeToString(body.body)),
                    httpHeader,
                )

                // Any trxCd value decoded from "dataHeader" is overwritten with the request code.
                val responseHeader = json.decodeFromString<OpenApiResponseHeader>(
                    response.getJSONObject("dataHeader").toString(),
                ).also { it.trxCd = body.header.code }

                ApiResult.Success(
                    OpenApiResponsePayload(
                        header = responseHeader,
                        body = if (responseHeader.isSuccessful) {
                            json.decodeFromString<TokenPartnerIdResponse>(
                                response.getJSONObject("dataBody").toString(),
                            )
                        } else null,
                    )
                )
            } catch (e: Exception) {
                // Every exception becomes ApiResult.Failure. That includes a missing "dataHeader"
                // or "dataBody".
                Timber.e(e, "Failed to request SPlus OpenApi. (${body.header.code})")
                // The log line carries the request code, so failures can be matched to the
                // transaction that caused them.
                ApiResult.Failure(e.toApiError())
            }
        }
    }

}
