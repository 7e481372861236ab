/*
 * Declares Retrofit suspend POST calls for five kinds of login: Shinhan certificate, S-Auth, S+
 * alimi PIN, legacy alimi PIN and test CI. It also declares calls that extend the session and log
 * out. Every call posts a SolRequestPayload to the same path and gets back ApiResult around
 * SolResponsePayload. The five login calls nest their typed result inside ModelAndJsonData.
 * Session extension and logout expect no response data.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.ExtendSessionRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SAuthLoginRequest
import com.selrilia.data.remote.model.SAuthLoginResponse
import com.selrilia.data.remote.model.ShinhanCertLoginRequest
import com.selrilia.data.remote.model.ShinhanCertLoginResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SpAlimiPinLoginRequest
import com.selrilia.data.remote.model.SpAlimiPinLoginResponse
import com.selrilia.data.remote.model.TestCiLoginRequest
import com.selrilia.data.remote.model.TestCiLoginResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All seven methods share one URL, so only the body type selects the operation. A new login call
 * would follow the same pattern, with its own request type and its response type inside
 * ModelAndJsonData.
 */
interface LoginApi {

    // 1. Shinhan 인증서 로그인
    @POST("/serviceEndpoint/httpDigital")
    suspend fun loginWithShinhanCert(
        @Body request: SolRequestPayload<ShinhanCertLoginRequest>
    ): ApiResult<SolResponsePayload<ModelAndJsonData<ShinhanCertLoginResponse>>>

    // 2. S-Auth 로그인
    @POST("/serviceEndpoint/httpDigital")
    suspend fun loginWithSAuth(
        @Body request: SolRequestPayload<SAuthLoginRequest>
    ): ApiResult<SolResponsePayload<ModelAndJsonData<SAuthLoginResponse>>>

    // 3. S+ 로그인
    @POST("/serviceEndpoint/httpDigital")
    suspend fun loginWithAlimiPinForSpUser(
        @Body request: SolRequestPayload<SpAlimiPinLoginRequest>
    ): ApiResult<SolResponsePayload<ModelAndJsonData<SpAlimiPinLoginResponse>>>

    // 4. 기존 로그인
    @POST("/serviceEndpoint/httpDigital")
    suspend fun loginWithAlimiPinForLegacyUser(
        @Body request: SolRequestPayload<LegacyAlimiPinLoginRequest>
    ): ApiResult<SolResponsePayload<ModelAndJsonData<LegacyAlimiPinLoginResponse>>>

    // 5. Test CI 로그인
    @POST("/serviceEndpoint/httpDigital")
    suspend fun loginWithTestCi(
        @Body request: SolRequestPayload<TestCiLoginRequest>
    ): ApiResult<SolResponsePayload<ModelAndJsonData<TestCiLoginResponse>>>

    // 6. 세션 연장
    @POST("/serviceEndpoint/httpDigital")
    suspend fun extendLoginSession(
        @Body request: SolRequestPayload<ExtendSessionRequest>
    ): ApiResult<SolResponsePayload<ExtendSessionUnit>>

    // 7. 로그아웃
    @POST("/serviceEndpoint/httpDigital")
    suspend fun logout(
        @Body request: SolRequestPayload<Unit> // 파라미터 없음
    ): ApiResult<SolResponsePayload<Unit>>
}

/**
 * A file-private alias for Unit, used only as the response type of extendLoginSession. It changes
 * nothing at runtime.
 */
private typealias ExtendSessionUnit = Unit
