/*
 * Fetches the server business date through the SPlus SNT client and maps the outcome into
 * ApiResult. The request header and body are encoded separately to JSON with the adapter's Json
 * instance, and the call runs on the IO dispatcher. A success result's data is decoded back into a
 * typed response payload. An SPlusApiResult.Exception and any thrown Exception both become
 * ApiResult.Failure via toApiError.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.ServerDateTimeApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SPlusGetServerTimeRequest
import com.selrilia.data.remote.model.SPlusGetServerTimeResponse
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

class ServerDateTimeApiImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) : ServerDateTimeApi {

    override suspend fun getServerBizDate(
        request: SolRequestPayload<SPlusGetServerTimeRequest>,
    ): ApiResult<SolResponsePayload<SPlusGetServerTimeResponse>> {
        return withContext(Dispatchers.IO) {
            try {
                // The header's transaction code selects the SNT call, and the header and body go
                // out as two separate JSON objects, not one combined document.
                val result = sPlusApiAdapter.sntApiClient.requestToSnt(
                    request.header.trxCd,
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
                )

                // Header and body are encoded a second time here only for the debug log, after the
                // request has already returned.
                Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}" +
                    "\n" + sPlusApiAdapter.json.encodeToString(request.body))

                when (result) {
                    is SPlusApiResult.Success -> {
                        // result.data is converted back to a string and decoded into the generic
                        // payload; a decode error throws and is turned into a Failure by the catch
                        // below.
                        val payload = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<SPlusGetServerTimeResponse>>(result.data.toString())
                        ApiResult.Success(payload)
                    }
                    is SPlusApiResult.Exception -> {
                        // An exception reported by the client is mapped directly, without being
                        // logged here.
                        ApiResult.Failure(result.toApiError())
                    }
                }
            } catch (throwable: Exception) {
                // The transaction code in the message ties the logged error to the specific SNT
                // call.
                Timber.e(throwable, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                ApiResult.Failure(throwable.toApiError())
            }
        }
    }
}
