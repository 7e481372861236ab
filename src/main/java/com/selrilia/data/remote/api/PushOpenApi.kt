/*
 * Declares Retrofit suspend POST calls for push auto-authentication tokens for the card, life and
 * invest services. The calls query registration info, register a token, or confirm that a push was
 * received. Each one sends an OpenApiRequestPayload to the same relative path and gets back
 * ApiResult around OpenApiResponsePayload. The card and life calls also take a header map through
 * HeaderMap, which adds each entry as a request header. The invest calls and the receipt
 * confirmation send only the body.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PushReceivedRequest
import com.selrilia.data.remote.model.TokenCardRegInfoRequest
import com.selrilia.data.remote.model.TokenCardRegInfoResponse
import com.selrilia.data.remote.model.TokenCardRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoResponse
import com.selrilia.data.remote.model.TokenInvestRequest
import com.selrilia.data.remote.model.TokenInvestResponse
import com.selrilia.data.remote.model.TokenLifeRegInfoRequest
import com.selrilia.data.remote.model.TokenLifeRegInfoResponse
import com.selrilia.data.remote.model.TokenLifeRequest
import com.selrilia.data.remote.model.TokenLifeResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The path has no leading slash, so Retrofit resolves it against the base URL's path rather than
 * the host root. Most of the other interfaces here use slash-prefixed paths instead. Card token
 * registration returns EmptyBody and receipt confirmation returns Unit, so the callers of those
 * two calls read only the payload wrapper.
 */
interface PushOpenApi {

    // 1. 카드 Push 자동인증 토큰 조회 요청
    @POST("serviceEndpoint/httpDigital")
    suspend fun requestRegInfoCard(
        @Body body: OpenApiRequestPayload<TokenCardRegInfoRequest>,
        @HeaderMap httpHeader: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<TokenCardRegInfoResponse>>


    // 2. 생활 Push 자동인증 토큰 조회 요청
    @POST("serviceEndpoint/httpDigital")
    suspend fun requestRegInfoLife(
        @Body body: OpenApiRequestPayload<TokenLifeRegInfoRequest>,
        @HeaderMap httpHeader: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<TokenLifeRegInfoResponse>>


    // 3. 투자 Push 자동인증 토큰 조회 요청
    @POST("serviceEndpoint/httpDigital")
    suspend fun requestRegInfoInvest(
        @Body body: OpenApiRequestPayload<TokenInvestRegInfoRequest>
    ): ApiResult<OpenApiResponsePayload<TokenInvestRegInfoResponse>>


    // 4. 카드 Push 자동인증 토큰 등록 요청
    @POST("serviceEndpoint/httpDigital")
    suspend fun requestPushTokenCard(
        @Body body: OpenApiRequestPayload<TokenCardRequest>,
        @HeaderMap httpHeader: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<EmptyBody>>


    // 5. 생활 Push 자동인증 토큰 등록 요청
    @POST("serviceEndpoint/httpDigital")
    suspend fun requestPushTokenLife(
        @Body body: OpenApiRequestPayload<TokenLifeRequest>,
        @HeaderMap httpHeader: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<TokenLifeResponse>>


    // 6. 투자 Push 자동인증 토큰 등록 요청
    @POST("serviceEndpoint/httpDigital")
    suspend fun requestPushTokenInvest(
        @Body body: OpenApiRequestPayload<TokenInvestRequest>
    ): ApiResult<OpenApiResponsePayload<TokenInvestResponse>>


    // 7. Push 수신 확인
    @POST("serviceEndpoint/httpDigital")
    suspend fun requestPushReceived(
        @Body body: OpenApiRequestPayload<PushReceivedRequest>
    ): ApiResult<OpenApiResponsePayload<Unit>> // 응답 데이터 없음 (Unit 처리)

}
