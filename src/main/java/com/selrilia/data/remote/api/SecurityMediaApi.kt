/*
 * Declares Retrofit suspend POST calls that verify a security medium: mobile OTP without a PIN,
 * mobile OTP with a PIN, OTP, or security card. Each call sends its own request type in
 * SolRequestPayload. Three of them return VerifySecurityMediaResponse, but verifyOtp returns
 * EmptyBody, so its callers get no result data beyond the wrapper.
 */
package com.selrilia.data.remote.api

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.VerifyMobileOtpPinRequest
import com.selrilia.data.remote.model.VerifyMobileOtpRequest
import com.selrilia.data.remote.model.VerifyOtpRequest
import com.selrilia.data.remote.model.VerifySecureCardRequest
import com.selrilia.data.remote.model.VerifySecurityMediaResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface SecurityMediaApi {

    /**
     * This path ends with a trailing slash, unlike the same endpoint in the other interfaces.
     * Retrofit sends the path exactly as written.
     */
    @POST("/serviceEndpoint/httpDigital/")
    suspend fun verifyMobileOtp(
        @Body request: SolRequestPayload<VerifyMobileOtpRequest>
    ): ApiResult<SolResponsePayload<VerifySecurityMediaResponse>>

    /**
     * OTP/보안카드 - 모바일 Otp / 핀번호 있음
     */
    @POST("/serviceEndpoint/httpDigital/")
    suspend fun verifyMobileOtpPin(
        @Body request: SolRequestPayload<VerifyMobileOtpPinRequest>
    ): ApiResult<SolResponsePayload<VerifySecurityMediaResponse>>

    /**
     * OTP/보안카드 - OTP
     */
    @POST("/serviceEndpoint/httpDigital/")
    suspend fun verifyOtp(
        @Body request: SolRequestPayload<VerifyOtpRequest>
    ): ApiResult<SolResponsePayload<EmptyBody>>

    /**
     * OTP/보안카드 - 보안카드
     */
    @POST("/serviceEndpoint/httpDigital/")
    suspend fun verifySecureCard(
        @Body request: SolRequestPayload<VerifySecureCardRequest>
    ): ApiResult<SolResponsePayload<VerifySecurityMediaResponse>>

}
