/*
 * Declares three Retrofit suspend POST calls on the shared path that fetch user data: the S+
 * device user, the S-Plus join info, and an encrypted Rrn. Each call returns its own response type
 * inside SolResponsePayload and ApiResult.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SPlusJoinInfoRequest
import com.selrilia.data.remote.model.SPlusJoinInfoResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SpDeviceUserRequest
import com.selrilia.data.remote.model.SpDeviceUserResponse
import com.selrilia.data.remote.model.UserEncryptedRrnResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {

    @POST("/serviceEndpoint/httpDigital")
    suspend fun getSpDeviceUser(
        @Body request: SolRequestPayload<SpDeviceUserRequest>
    ): ApiResult<SolResponsePayload<SpDeviceUserResponse>>

    @POST("/serviceEndpoint/httpDigital")
    suspend fun getSPlusJoinInfo(
        @Body request: SolRequestPayload<SPlusJoinInfoRequest>
    ): ApiResult<SolResponsePayload<SPlusJoinInfoResponse>>

    /**
     * Unlike the other two calls, this one sends EmptyBody, so the caller passes no request
     * fields.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun getEncryptedRrn(@Body request: SolRequestPayload<EmptyBody>): ApiResult<SolResponsePayload<UserEncryptedRrnResponse>>

}
