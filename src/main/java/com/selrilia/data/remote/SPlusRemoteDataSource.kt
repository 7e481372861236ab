/*
 * Sends three remote requests through SPlusApi. Each call wraps its body in a SolRequestPayload
 * whose header holds a transaction code and the device id from LocalDataQuery. The caller gets
 * back the bare body or a Failure, after successOrFailure unwraps the response envelope.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.api.SPlusApi
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SPlusItem
import com.selrilia.data.remote.model.SPlusSecondEncRequest
import com.selrilia.data.remote.model.SPlusSecondEncWithTimeStampRequest
import com.selrilia.data.remote.model.SPlusVerifyRequest
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.spec.SuperSolTrxCode

import javax.inject.Inject

class SPlusRemoteDataSource @Inject constructor(
    private val platformApi: SPlusApi,
    private val localDataQuery: LocalDataQuery,
) {
    /**
     * Turns a response envelope into its body alone. A transport-level Failure keeps its cause. A
     * Success is split further by the envelope's success flag and whether a body is present.
     */
    private fun <T : Any> ApiResult<SolResponsePayload<T>>.successOrFailure(): ApiResult<T> {
        return when (this) {
            is ApiResult.Success -> {
                val body = value.body
                // The order of these branches matters. Missing bodies are checked only for
                // successful envelopes. Any unsuccessful envelope, with or without a body, becomes
                // the error derived from its header.
                when {
                    value.isSuccessful && body != null -> ApiResult.Success(body)
                    // A successful envelope with no body is reported as an EmptyBody failure, so
                    // callers never receive a null value inside Success.
                    value.isSuccessful && body == null -> ApiResult.Failure(ApiError.EmptyBody())
                    else -> ApiResult.Failure(value.header.toApiError())
                }
            }

            is ApiResult.Failure -> ApiResult.Failure(cause)
        }
    }

    //앱키 검증
    suspend fun verifyKey(value1: String, value2: String): ApiResult<SPlusItem> {
        // The device id is read again on every call and sent as the header's uuid.
        val deviceId = localDataQuery.getDeviceId()
        val solHeader =
            SolRequestHeader(trxCd = SuperSolTrxCode.SPLUS_VERIFY_KEY, uuid = deviceId)
        val splusKey = SPlusVerifyRequest(value1 = value1, value2 = value2)
        val payload = SolRequestPayload(header = solHeader, body = splusKey)

        return platformApi.verifyKey(payload).successOrFailure()
    }

    suspend fun getSecondEnc(params:String):ApiResult<SPlusItem> {
        val deviceId = localDataQuery.getDeviceId()
        val solHeader =
            SolRequestHeader(trxCd = SuperSolTrxCode.SPLUS_GET_SECOND_ENC, uuid = deviceId)
        val splusKey = SPlusSecondEncRequest(encData = params)
        val payload = SolRequestPayload(header = solHeader, body = splusKey)

        return platformApi.getSecondEnc(payload).successOrFailure()
    }

    /**
     * This uses the same transaction code as getSecondEnc. It differs only in its request body and
     * API method.
     */
    suspend fun getSecondEncWithTimeStamp():ApiResult<SPlusItem> {
        val deviceId = localDataQuery.getDeviceId()
        val solHeader =
            SolRequestHeader(trxCd = SuperSolTrxCode.SPLUS_GET_SECOND_ENC, uuid = deviceId)
        // It sends the fixed flag "Y" and no encData, unlike getSecondEnc.
        val splusKey = SPlusSecondEncWithTimeStampRequest(timeStampYn = "Y")
        val payload = SolRequestPayload(header = solHeader, body = splusKey)

        return platformApi.getSecondEncWithTimeStamp(payload).successOrFailure()
    }
}
