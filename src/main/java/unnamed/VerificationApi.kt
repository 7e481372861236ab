/*
 * Declares Retrofit POST calls that verify a security credential: an OTP, a secure card, a mobile
 * OTP and a mobile OTP with PIN. All four target the same path, so only the request body type
 * tells them apart on the wire. Each call returns an ApiResult around a SolResponsePayload. The
 * OTP call types its response body as EmptyBody, and the other three share
 * VerifySecurityMediaResponse.
 */
package unnamed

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
import com.selrilia.data.remote.model.ApiResult

interface VerificationApi {
    @POST("/serviceEndpoint/httpDigital/")
    suspend fun verifyOtp(@Body payload: SolRequestPayload<VerifyOtpRequest>): ApiResult<SolResponsePayload<EmptyBody>>

    @POST("/serviceEndpoint/httpDigital/")
    suspend fun verifySecureCard(@Body payload: SolRequestPayload<VerifySecureCardRequest>): ApiResult<SolResponsePayload<VerifySecurityMediaResponse>>

    @POST("/serviceEndpoint/httpDigital/")
    suspend fun verifyMobileOtp(@Body payload: SolRequestPayload<VerifyMobileOtpRequest>): ApiResult<SolResponsePayload<VerifySecurityMediaResponse>>

    /**
     * Takes its own request type but shares both the path and the response type with the two calls
     * above.
     */
    @POST("/serviceEndpoint/httpDigital/")
    suspend fun verifyMobileOtpPin(@Body payload: SolRequestPayload<VerifyMobileOtpPinRequest>): ApiResult<SolResponsePayload<VerifySecurityMediaResponse>>
}
