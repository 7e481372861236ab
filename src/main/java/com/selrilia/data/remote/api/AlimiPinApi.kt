/*
 * Declares three Retrofit suspend POST calls for the alimi PIN: checking that the current PIN
 * matches, checking the strength of a new PIN, and changing it. Each call sends its own request
 * type inside SolRequestPayload and gets back ApiResult around a SolResponsePayload with no data.
 * The interface itself does not enforce the order of the three calls.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.ChangeAlimiPinRequest
import com.selrilia.data.remote.model.CheckAlimiPinStrengthRequest
import com.selrilia.data.remote.model.CheckCurrentAlimiPinMatchRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All three methods post to one path, so only the body type tells the requests apart.
 */
interface AlimiPinApi {

    // 1. 기존 알리미 핀 일치 여부 확인
    @POST("/serviceEndpoint/httpDigital")
    suspend fun checkCurrentPasswordMatch(
        @Body params: SolRequestPayload<CheckCurrentAlimiPinMatchRequest>
    ): ApiResult<SolResponsePayload<Unit>>

    // 2. 변경할 알리미 핀 강도 검증
    @POST("/serviceEndpoint/httpDigital")
    suspend fun checkPasswordStrength(
        @Body params: SolRequestPayload<CheckAlimiPinStrengthRequest>
    ): ApiResult<SolResponsePayload<Unit>>

    // 3. 알리미 핀 변경
    @POST("/serviceEndpoint/httpDigital")
    suspend fun changePassword(
        @Body params: SolRequestPayload<ChangeAlimiPinRequest>
    ): ApiResult<SolResponsePayload<Unit>>
}
