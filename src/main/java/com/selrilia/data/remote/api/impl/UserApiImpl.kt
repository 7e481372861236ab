/*
 * Implements UserApi by passing each user request to one shared private extension on
 * SPlusApiAdapter, choosing only the serializer for the response type. The extension encodes the
 * header and body, calls the SNT client keyed by the header's trxCd, and turns the returned data,
 * a client-reported exception or a thrown exception into an ApiResult.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.UserApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SPlusJoinInfoRequest
import com.selrilia.data.remote.model.SPlusJoinInfoResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SpDeviceUserRequest
import com.selrilia.data.remote.model.SpDeviceUserResponse
import com.selrilia.data.remote.model.UserEncryptedRrnResponse
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * Holds no state besides the injected adapter, whose sntApiClient and json the extension uses.
 */
class UserApiImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) : UserApi {

    /**
     * Sends a payload with an EmptyBody; the returned body is decoded as UserEncryptedRrnResponse.
     */
    override suspend fun getEncryptedRrn(
        request: SolRequestPayload<EmptyBody>,
    ): ApiResult<SolResponsePayload<UserEncryptedRrnResponse>> = sPlusApiAdapter.executeSnt(

        request = request,
        responseSerializer = UserEncryptedRrnResponse.serializer(),
    )

    override suspend fun getSpDeviceUser(request: SolRequestPayload<SpDeviceUserRequest>): ApiResult<SolResponsePayload<SpDeviceUserResponse>> = sPlusApiAdapter.executeSnt(
        request = request,
        responseSerializer = SpDeviceUserResponse.serializer(),
    )

    override suspend fun getSPlusJoinInfo(request: SolRequestPayload<SPlusJoinInfoRequest>): ApiResult<SolResponsePayload<SPlusJoinInfoResponse>> = sPlusApiAdapter.executeSnt(
        request = request,
        responseSerializer = SPlusJoinInfoResponse.serializer(),
    )
}

/**
 * Sends the request's header and body as JSON to the SNT API on the IO dispatcher
 * and maps the outcome (or any thrown exception) to an [ApiResult].
 */
private suspend inline fun <reified T, R : Any> SPlusApiAdapter.executeSnt(
    request: SolRequestPayload<T>,
    responseSerializer: KSerializer<R>,
): ApiResult<SolResponsePayload<R>> = withContext(Dispatchers.IO) {
    try {
        // Header and body are each encoded to a string by json and parsed again into a JSONObject,
        // so a body that does not encode to a JSON object throws here and ends in the catch.
        val result = sntApiClient.requestToSnt(
            request.header.trxCd,
            JSONObject(json.encodeToString(request.header)),
            JSONObject(json.encodeToString(request.body)),
        )
        Timber.d(
            "executeSnt() encodeToString: " + json.encodeToString(request.header) + "\n" +
                json.encodeToString(request.body),
        )
        // On success the data is turned back into a string and decoded as a SolResponsePayload
        // wrapping R, so a response of the wrong shape throws and becomes a Failure below.
        when (result) {
            is SPlusApiResult.Success -> ApiResult.Success(
                json.decodeFromString(
                    SolResponsePayload.serializer(responseSerializer),
                    result.data.toString(),
                ),
            )
            is SPlusApiResult.Exception -> ApiResult.Failure(result.toApiError())
        }
    } catch (e: Exception) {
        // The message carries trxCd so a failure can be traced to its transaction.
        Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
        ApiResult.Failure(e.toApiError())
    }
}
