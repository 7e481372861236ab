/*
 * Sends the three PIN requests (current-PIN match, strength check, change) to the SPlus SNT client
 * through one generic helper. Each public method hands its typed payload to that helper unchanged.
 * The helper turns the header and body into separate JSON objects and passes the header's trxCd to
 * choose the transaction. A success is decoded into a payload with a Unit body, and client errors
 * and thrown exceptions both come back as ApiResult.Failure.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.AlimiPinApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.ChangeAlimiPinRequest
import com.selrilia.data.remote.model.CheckAlimiPinStrengthRequest
import com.selrilia.data.remote.model.CheckCurrentAlimiPinMatchRequest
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

class AlimiPinSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) : AlimiPinApi {
    override suspend fun checkCurrentPasswordMatch(
        params: SolRequestPayload<CheckCurrentAlimiPinMatchRequest>,
    ): ApiResult<SolResponsePayload<Unit>> {
        // Req is reified so the body's serializer is resolved per request type at each call site.
        return executeSnt(params)
    }
    override suspend fun checkPasswordStrength(
        params: SolRequestPayload<CheckAlimiPinStrengthRequest>,
    ): ApiResult<SolResponsePayload<Unit>> {
        return executeSnt(params)
    }
    override suspend fun changePassword(
        params: SolRequestPayload<ChangeAlimiPinRequest>,
    ): ApiResult<SolResponsePayload<Unit>> {
        return executeSnt(params)
    }

    // Sends the request through the SPlus SNT client on the IO dispatcher and maps the outcome;
    // any exception is logged and turned into a failure result.
    private suspend inline fun <reified Req> executeSnt(
        request: SolRequestPayload<Req>,
    ): ApiResult<SolResponsePayload<Unit>> = withContext(Dispatchers.IO) {
        try {
            // The trxCd travels twice, as the routing argument and again inside the encoded header
            // JSON.
            val result = sPlusApiAdapter.sntApiClient.requestToSnt(
                request.header.trxCd,
                JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
            )
            // This runs only after requestToSnt returns without throwing, so failed calls leave no
            // header log.
            Timber.d("executeSnt() encodeToString: " + sPlusApiAdapter.json.encodeToString(request.header))
            when (result) {
                is SPlusApiResult.Success -> ApiResult.Success(
                    sPlusApiAdapter.json.decodeFromString<SolResponsePayload<Unit>>(result.data.toString()),
                )
                is SPlusApiResult.Exception -> ApiResult.Failure(result.toApiError())
            }
        } catch (e: Exception) {
            // The trxCd in the message tells which of the three operations failed.
            Timber.e(e, "Failed to request SPlus SntApi. (" + request.header.trxCd + ")")
            ApiResult.Failure(e.toApiError())
        }
    }
}
