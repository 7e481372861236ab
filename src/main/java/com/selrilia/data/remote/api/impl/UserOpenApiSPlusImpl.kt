/*
 * Requests a bank guest CI through the SPlus OpenAPI client on the IO dispatcher, sending an empty
 * extra HTTP header map. The raw JSON reply is split by hand: "dataHeader" is always decoded, and
 * "dataBody" only when that header reports success. A business-level failure therefore still
 * returns ApiResult.Success, with a null body, so callers must inspect the header. Only thrown
 * exceptions, such as a missing key or a decode error, become ApiResult.Failure.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.UserOpenApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.BankGuestCiRequest
import com.selrilia.data.remote.model.BankGuestCiResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class UserOpenApiSPlusImpl @Inject constructor(
    private val adapter: SPlusApiAdapter,
) : UserOpenApi {

    override suspend fun getBankCi(
        request: OpenApiRequestPayload<BankGuestCiRequest>,
    ): ApiResult<OpenApiResponsePayload<BankGuestCiResponse>> {
        // No additional HTTP headers are sent for this call.
        val httpHeader: Map<String, String> = emptyMap()
        return withContext(Dispatchers.IO) {
            try {
                val jsonResult = adapter.openApiClient.request(
                    request.header.code,
                    JSONObject(adapter.json.encodeToString(request.header)),
                    JSONObject(adapter.json.encodeToString(request.body)),
                    httpHeader,
                )

                // getJSONObject throws if "dataHeader" is absent, and that case ends in the catch
                // below as a Failure.
                val responseHeader = adapter.json.decodeFromString<OpenApiResponseHeader>(jsonResult.getJSONObject("dataHeader").toString())
                // Overwrites the server's trxCd with the request code, so the returned header
                // always carries the code that was sent.
                responseHeader.trxCd = request.header.code

                // The body is only parsed for successful responses
                val dataBody = if (responseHeader.isSuccessful) {
                    // If the header says success but "dataBody" is missing or malformed, this
                    // throws and the whole call becomes a Failure.
                    adapter.json.decodeFromString<BankGuestCiResponse>(jsonResult.getJSONObject("dataBody").toString())
                } else {
                    null
                }
                val payload = OpenApiResponsePayload(
                    responseHeader,
                    dataBody,
                )

                // The result is Success even when isSuccessful is false; the failure then shows
                // only in the header.
                ApiResult.Success(payload)
            } catch (throwable: Exception) {
                // The request code in the message identifies which OpenAPI call failed.
                Timber.e(throwable, "Failed to request SPlus OpenApi. (${request.header.code})")
                ApiResult.Failure(throwable.toApiError())
            }
        }
    }
}
