/*
 * Builds request payloads for user-related remote calls and turns their responses into ApiResult
 * values. Three methods call UserApi with a SolRequestPayload whose header holds a transaction
 * code and the device id from LocalDataQuery. getBankGuestCi instead calls UserOpenApi with an
 * OpenApiRequestPayload and puts the device id in the body. Each response is unwrapped with
 * flatMapBody or flatMapOpenApiBody: getEncryptedRrn keeps one field, and the other methods return
 * the body unchanged.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.api.UserApi
import com.selrilia.data.remote.api.UserOpenApi
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.extension.flatMapOpenApiBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.BankGuestCiRequest
import com.selrilia.data.remote.model.BankGuestCiResponse
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.SPlusJoinInfoRequest
import com.selrilia.data.remote.model.SPlusJoinInfoResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SpDeviceUserRequest
import com.selrilia.data.remote.model.SpDeviceUserResponse
import com.selrilia.data.remote.spec.SPlusOpenApiCode
import com.selrilia.data.remote.spec.SuperSolTrxCode
import javax.inject.Inject

class UserRemoteDataSource @Inject constructor(
    private val userApi: UserApi,
    private val userOpenApi: UserOpenApi,
    private val localDataQuery: LocalDataQuery
) {
    /**
     * Maps the response body to its rsaRrnoS50 field, so callers receive only that string; the
     * request body is empty, and the header's transaction code and device id alone identify the
     * call.
     */
    suspend fun getEncryptedRrn(): ApiResult<String> = userApi
        .getEncryptedRrn(
            SolRequestPayload(
                SolRequestHeader(SuperSolTrxCode.GET_USER_ENCRYPTED_RRN, uuid = localDataQuery.getDeviceId()),
                EmptyBody()
            )
        ).flatMapBody { it.rsaRrnoS50 }

    /**
     * The boolean is sent as the string flag Y or N in the request body, alongside rowId and the
     * whole channel and KTB data objects.
     */
    suspend fun getSpDeviceUserByRowId(
        rowId: String,
        withShinhanCertInfo: Boolean
    ): ApiResult<SpDeviceUserResponse> {
        // Channel and KTB data are fetched before the device id
        val channelData = localDataQuery.getChannelData()
        val ktbData = localDataQuery.getKtbData("")
        return userApi
            .getSpDeviceUser(
                SolRequestPayload(
                    SolRequestHeader(SuperSolTrxCode.GET_SP_DEVICE_USER, uuid = localDataQuery.getDeviceId()),
                    SpDeviceUserRequest(
                        rowId,
                        if (withShinhanCertInfo) "Y" else "N",
                        channelData,
                        ktbData
                    )
                )
            ).flatMapBody { it }
    }

    /**
     * Unlike getSpDeviceUserByRowId, the channel data is not sent whole: only its sub-channel
     * type, channel type and app version name go into the request.
     */
    suspend fun getSPlusJoinInfo(ci: String, cusNo: String): ApiResult<SPlusJoinInfoResponse> {
        val channelData = localDataQuery.getChannelData()
        return userApi
            .getSPlusJoinInfo(
                SolRequestPayload(
                    SolRequestHeader(SuperSolTrxCode.GET_SPLUS_JOIN_INFO, uuid = localDataQuery.getDeviceId()),
                    SPlusJoinInfoRequest(
                        ci,
                        cusNo,
                        channelData.subChannelType,
                        channelData.channelType,
                        channelData.appVersionName
                    )
                )
            ).flatMapBody { it }
    }

    suspend fun getBankGuestCi(
        cusNo: String,
        globalId: String
    ): ApiResult<BankGuestCiResponse> {
        // The open-API header is given only the code, so the device id travels in the request
        // body, next to cusNo and globalId.
        val header = OpenApiRequestHeader(code = SPlusOpenApiCode.BANK_GET_BANK_GUEST_CI)
        // The response is unwrapped with flatMapOpenApiBody rather than flatMapBody, matching the
        // open-API payload type used for this call.
        return userOpenApi
            .getBankCi(
                OpenApiRequestPayload(
                    header,
                    BankGuestCiRequest(
                        "E1938G",
                        "",
                        "",
                        cusNo,
                        localDataQuery.getDeviceId(),
                        globalId
                    )
                )
            ).flatMapOpenApiBody { it }
    }
}
