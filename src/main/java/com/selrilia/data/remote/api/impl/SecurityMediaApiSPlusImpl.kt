/*
 * Runs four security-media verifications (OTP, secure card, mobile OTP and mobile OTP PIN) by
 * sending each request through the S+ Snt client and turning its answer into an ApiResult. Each
 * method takes the same path on the IO dispatcher. The header and body are serialized with the
 * adapter's Json and wrapped in JSONObject, then sent under the header's trxCd. Success data is
 * decoded into a SolResponsePayload of the expected body type. Both client-reported exceptions and
 * exceptions thrown along the way come back as ApiResult.Failure through toApiError, so callers
 * get failures as values rather than throws. The injected adapter is the only shared state, read
 * for its client and Json settings.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.SecurityMediaApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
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
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

/**
 * [SecurityMediaApi] 인터페이스에 대한 S+ 구현체
 *
 * 이 클래스는 [SPlusApiAdapter]를 사용하여 보안매체 관련 Snt API를 수행합니다.
 *
 * @property sPlusApiAdapter S+ Snt API 클라이언트와 Json 설정을 제공하는 어댑터입니다.
 */
internal class SecurityMediaApiSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter
) : SecurityMediaApi {

    /**
     * Verifies an OTP whose response carries no body, so success decodes into SolResponsePayload
     * of EmptyBody; the work is moved onto Dispatchers.IO so the blocking client call stays off
     * the caller's thread.
     */
    override suspend fun verifyOtp(
        request: SolRequestPayload<VerifyOtpRequest>
    ): ApiResult<SolResponsePayload<EmptyBody>> = withContext(Dispatchers.IO) {
        // The try block is the value of withContext, so whichever branch or catch finishes last
        // becomes the returned ApiResult.
        try {
            // The header's trxCd is also passed as the call code, so header and routing code
            // always agree. JSONObject throws if the encoded text is not a JSON object, and that
            // exception goes to the catch below.
            val verifyOtpSntApiResult = sPlusApiAdapter.sntApiClient.requestToSnt(
                code = request.header.trxCd,
                header = JSONObject(
                    sPlusApiAdapter.json.encodeToString<SolRequestHeader>(request.header)
                ),
                body = JSONObject(
                    sPlusApiAdapter.json.encodeToString(request.body)
                )
            ).also {
                // Runs only after requestToSnt has returned without throwing, and encodes the
                // header a second time just for the log text.
                Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}")
            }

            // The client's result is mapped case by case: Success data is turned into text with
            // toString and decoded, while Exception is converted with toApiError without throwing.
            when(verifyOtpSntApiResult) {
                is SPlusApiResult.Success -> ApiResult.Success(
                    value = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<EmptyBody>>(
                        string = verifyOtpSntApiResult.data.toString()
                    )
                )
                is SPlusApiResult.Exception -> ApiResult.Failure(verifyOtpSntApiResult.toApiError())
            }
        } catch (e: Exception) {
            // Logs the trxCd so the failing transaction can be identified; this catch also
            // receives decode errors from a Success whose data does not match the expected
            // payload.
            Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
            // Any caught exception is reported as a Failure, so this method does not rethrow
            // exceptions of type Exception.
            ApiResult.Failure(e.toApiError())
        }
    }

    /**
     * Same flow as verifyOtp, but a success is decoded as VerifySecurityMediaResponse, so a
     * response missing required fields of that type ends in the catch as a Failure.
     */
    override suspend fun verifySecureCard(
        request: SolRequestPayload<VerifySecureCardRequest>
    ): ApiResult<SolResponsePayload<VerifySecurityMediaResponse>> = withContext(Dispatchers.IO) {
        try {
            // Header and body are encoded separately, so the body type VerifySecureCardRequest
            // only needs to serialize to a JSON object.
            val verifySecureCardSntApiResult = sPlusApiAdapter.sntApiClient.requestToSnt(
                code = request.header.trxCd,
                header = JSONObject(
                    sPlusApiAdapter.json.encodeToString<SolRequestHeader>(request.header)
                ),
                body = JSONObject(
                    sPlusApiAdapter.json.encodeToString(request.body)
                )
            ).also {
                Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}")
            }

            // Only a Success is decoded; an Exception result skips decoding entirely.
            when(verifySecureCardSntApiResult) {
                is SPlusApiResult.Success -> ApiResult.Success(
                    value = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<VerifySecurityMediaResponse>>(
                        string = verifySecureCardSntApiResult.data.toString()
                    )
                )
                is SPlusApiResult.Exception -> ApiResult.Failure(verifySecureCardSntApiResult.toApiError())
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
            ApiResult.Failure(e.toApiError())
        }
    }

    /**
     * Mobile OTP verification follows the same send, decode and fallback steps and shares the
     * VerifySecurityMediaResponse body with the secure card check.
     */
    override suspend fun verifyMobileOtp(
        request: SolRequestPayload<VerifyMobileOtpRequest>
    ): ApiResult<SolResponsePayload<VerifySecurityMediaResponse>> = withContext(Dispatchers.IO) {
        try {
            val verifyMobileOtpSntApiResult = sPlusApiAdapter.sntApiClient.requestToSnt(
                code = request.header.trxCd,
                header = JSONObject(
                    sPlusApiAdapter.json.encodeToString<SolRequestHeader>(request.header)
                ),
                body = JSONObject(
                    sPlusApiAdapter.json.encodeToString(request.body)
                )
            ).also {
                Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}")
            }

            // A decode failure here is not tied to this branch; it propagates to the catch and
            // still yields a Failure.
            when(verifyMobileOtpSntApiResult) {
                is SPlusApiResult.Success -> ApiResult.Success(
                    value = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<VerifySecurityMediaResponse>>(
                        string = verifyMobileOtpSntApiResult.data.toString()
                    )
                )
                is SPlusApiResult.Exception -> ApiResult.Failure(verifyMobileOtpSntApiResult.toApiError())
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
            ApiResult.Failure(e.toApiError())
        }
    }

    /**
     * PIN-based mobile OTP verification is the last of the four identical flows, differing only in
     * its request body type.
     */
    override suspend fun verifyMobileOtpPin(
        request: SolRequestPayload<VerifyMobileOtpPinRequest>
    ): ApiResult<SolResponsePayload<VerifySecurityMediaResponse>> = withContext(Dispatchers.IO) {
        try {
            val verifyMobileOtpPinSntApiResult = sPlusApiAdapter.sntApiClient.requestToSnt(
                code = request.header.trxCd,
                header = JSONObject(
                    sPlusApiAdapter.json.encodeToString<SolRequestHeader>(request.header)
                ),
                body = JSONObject(
                    sPlusApiAdapter.json.encodeToString(request.body)
                )
            ).also {
                Timber.d("executeSnt() encodeToString: ${sPlusApiAdapter.json.encodeToString(request.header)}")
            }

            // Both outcomes return the same SolResponsePayload of VerifySecurityMediaResponse type
            // as the other two verification methods.
            when(verifyMobileOtpPinSntApiResult) {
                is SPlusApiResult.Success -> ApiResult.Success(
                    value = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<VerifySecurityMediaResponse>>(
                        string = verifyMobileOtpPinSntApiResult.data.toString()
                    )
                )
                is SPlusApiResult.Exception -> ApiResult.Failure(verifyMobileOtpPinSntApiResult.toApiError())
            }
        } catch (e: Exception) {
            // The same log format as the other methods, keyed by trxCd, so the transaction code is
            // what tells the failed calls apart.
            Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
            ApiResult.Failure(e.toApiError())
        }
    }

}
