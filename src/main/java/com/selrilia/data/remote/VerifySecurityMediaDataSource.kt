/*
 * Sends security-media verification requests (plain OTP, secure card, mobile OTP, mobile OTP with
 * PIN) and turns each server reply into an ApiResult. Each method wraps its request body in a
 * SolRequestPayload whose header carries a transaction code and the device id from localClient,
 * then calls the matching SecurityMediaApi method. All four methods then handle the reply the same
 * way in two steps: first they unwrap the transport result, then they check the payload's success
 * flag and body. The class holds no state between calls; the device id is read again on every
 * request.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.api.SecurityMediaApi
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.VerifyMobileOtpPinRequest
import com.selrilia.data.remote.model.VerifyMobileOtpRequest
import com.selrilia.data.remote.model.VerifyOtpRequest
import com.selrilia.data.remote.model.VerifySecureCardRequest
import com.selrilia.data.remote.model.VerifySecurityMediaResponse
import com.selrilia.data.remote.spec.SuperSolTrxCode

import javax.inject.Inject

/**
 * Both dependencies are injected; securityMediaApi performs the network call, and localClient
 * supplies only the device id for each request header.
 */
class VerifySecurityMediaDataSource @Inject constructor(
    private val securityMediaApi: SecurityMediaApi,
    private val localClient: LocalDataQuery
) {
    suspend fun verifyOtp(
        otpPassword: String,
        nextServiceCode: String
    ): ApiResult<EmptyBody> {
        // A transport-level Failure leaves the method at once, keeping its cause unchanged; only a
        // Success reaches the payload checks below.
        val payload: SolResponsePayload<EmptyBody> = when (val apiResult = securityMediaApi.verifyOtp(
            request = SolRequestPayload(
                header = SolRequestHeader(
                    trxCd = SuperSolTrxCode.VERIFY_SECURITY_MEDIA_OTP,
                    uuid = localClient.getDeviceId()
                ),
                body = VerifyOtpRequest(otpPassword, nextServiceCode)
            )
        )) {
            is ApiResult.Failure -> return ApiResult.Failure(cause = apiResult.cause)
            is ApiResult.Success -> apiResult.value
        }
        // The success flag is checked before the body, so a reply that carries a body but is not
        // marked successful still ends in the header-mapped failure. Even though the type is
        // EmptyBody, a Success needs a non-null body object.
        return if (payload.isSuccessful && payload.body != null){
            ApiResult.Success(payload.body)
        } else if (payload.isSuccessful && payload.body == null) {
            // Example: if isSuccessful is true and body is null, the caller gets
            // Failure(EmptyBody) rather than a Success holding null.
            ApiResult.Failure(
                cause = ApiError.EmptyBody()
            )
        } else {
            // For every unsuccessful payload, the error comes from the response header alone,
            // whatever the body contains.
            ApiResult.Failure(cause = payload.header.toApiError())
        }
    }
    suspend fun verifySecureCard(
        password1: String,
        password2: String,
        nextServiceCode: String
    ) : ApiResult<VerifySecurityMediaResponse>{
        // Sends both secure-card passwords and the next service code under the secure-card
        // transaction code, then unwraps the transport result as verifyOtp does.
        val payload: SolResponsePayload<VerifySecurityMediaResponse> = when (val apiResult = securityMediaApi.verifySecureCard(
            request = SolRequestPayload(
                header = SolRequestHeader(
                    trxCd = SuperSolTrxCode.VERIFY_SECURITY_MEDIA_SECURE_CARD,
                    uuid = localClient.getDeviceId()
                ),
                body = VerifySecureCardRequest(password1, password2, nextServiceCode)
            )
        )){
            is ApiResult.Failure -> return ApiResult.Failure(cause = apiResult.cause)
            is ApiResult.Success -> apiResult.value
        }
        // Same three-way mapping as verifyOtp, but a Success here carries a
        // VerifySecurityMediaResponse.
        return if (payload.isSuccessful && payload.body != null){
            ApiResult.Success(payload.body)
        } else if (payload.isSuccessful && payload.body == null){
            ApiResult.Failure(
                cause = ApiError.EmptyBody()
            )
        } else {
            ApiResult.Failure(cause = payload.header.toApiError())
        }
    }

    @Deprecated("모바일 OTP 인증 서버로 이동")
    suspend fun verifyMobileOtp(otpPassword: String) : ApiResult<VerifySecurityMediaResponse>{
        // Apart from its deprecation, this method works like the others: its body carries only the
        // OTP password.
        val payload: SolResponsePayload<VerifySecurityMediaResponse> = when (val apiResult = securityMediaApi.verifyMobileOtp(
            request = SolRequestPayload(
                header = SolRequestHeader(
                    trxCd = SuperSolTrxCode.VERIFY_MOBILE_OTP,
                    uuid = localClient.getDeviceId()
                ),
                body = VerifyMobileOtpRequest(otpPassword)
            )
        )){
            is ApiResult.Failure -> return ApiResult.Failure(cause = apiResult.cause)
            is ApiResult.Success -> apiResult.value
        }
        return if (payload.isSuccessful && payload.body != null){
            ApiResult.Success(payload.body)
        } else if (payload.isSuccessful && payload.body == null){
            ApiResult.Failure(
                cause = ApiError.EmptyBody()
            )
        } else {
            ApiResult.Failure(cause = payload.header.toApiError())
        }
    }
    suspend fun verifyMobileOtpPin(
        serialNo: String,
        otpPassword: String,
        nextServiceCode: String
    ) : ApiResult<VerifySecurityMediaResponse>{
        // Uses the same VERIFY_MOBILE_OTP transaction code as verifyMobileOtp. It differs only in
        // the API method it calls and in a body that adds serialNo and nextServiceCode.
        val payload: SolResponsePayload<VerifySecurityMediaResponse> = when (val apiResult = securityMediaApi.verifyMobileOtpPin(
            request = SolRequestPayload(
                header = SolRequestHeader(
                    trxCd = SuperSolTrxCode.VERIFY_MOBILE_OTP,
                    uuid = localClient.getDeviceId()
                ),
                body = VerifyMobileOtpPinRequest(serialNo, otpPassword, nextServiceCode)
            )
        )){
            is ApiResult.Failure -> return ApiResult.Failure(cause = apiResult.cause)
            is ApiResult.Success -> apiResult.value
        }
        // A successful, non-null body becomes Success; a successful, null body becomes EmptyBody;
        // anything else maps the header to an error.
        return if (payload.isSuccessful && payload.body != null){
            ApiResult.Success(payload.body)
        } else if (payload.isSuccessful && payload.body == null){
            ApiResult.Failure(
                cause = ApiError.EmptyBody()
            )
        } else {
            ApiResult.Failure(cause = payload.header.toApiError())
        }
    }
}
