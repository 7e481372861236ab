/*
 * Sends two customer-scoped requests through SAuthApi using the same steps: read the device id,
 * build a header from a transaction code and that id, wrap it with a body in SolRequestPayload,
 * call the API, and reduce the response to ApiResult<Unit>. Nothing is kept between calls.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.api.SAuthApi
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SAuthPinSimpleTokenCancel
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.spec.SuperSolTrxCode
import javax.inject.Inject

class SAuthPinRemoteDataSource @Inject constructor(
    private val sauthApi: SAuthApi,
    private val localDataQuery: LocalDataQuery,
) {
    suspend fun pinSimpleTokenReset(
        custId: String,
    ): ApiResult<Unit> {
        // The device id is sent as the header uuid, so it is read again on every request.
        val deviceId = localDataQuery.getDeviceId()

        val header = SolRequestHeader(trxCd = SuperSolTrxCode.SAUTH_PIN_SIMPLE_TOKEN_RESET, uuid = deviceId)
        val body = SAuthPinSimpleTokenCancel(custId = custId)
        val payload = SolRequestPayload(header = header, body = body)

        val response = sauthApi.requestSAuthPinSimpleTokenCancel(payload)
        // The empty lambda ignores the response body, so callers only learn whether the call
        // succeeded.
        return response.flatMapBody { body -> }
    }

    suspend fun addLoginTypeNotification(
        custId: String,
        subContent: String,
    ): ApiResult<Unit> {
        val deviceId = localDataQuery.getDeviceId()

        val header = SolRequestHeader(trxCd = SuperSolTrxCode.SAUTH_LOGIN_TYPE_ADD_NOTIFICATION, uuid = deviceId)
        // The customer id goes into a field named cusno here, while the token reset body names it
        // custId.
        val body = AddLoginTypeNotification(cusno = custId, subContent = subContent)
        val payload = SolRequestPayload(header = header, body = body)

        val response = sauthApi.requestAddLoginTypeNotification(payload)
        return response.flatMapBody { body -> }
    }
}
