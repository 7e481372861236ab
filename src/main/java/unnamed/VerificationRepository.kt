/*
 * Runs four verification requests against a remote API, and every method follows the same path. It
 * builds a request header from a decoded client id and a token from the auth data source, then
 * wraps it with a typed request body into a payload. It calls the matching api method and converts
 * the wrapped response into a Result6. Transport failures pass through with their original cause,
 * while service-level failures become ServiceException values. The repository holds only its two
 * injected dependencies, so calls need no particular order.
 */
package unnamed

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.VerifyMobileOtpPinRequest
import com.selrilia.data.remote.model.VerifyMobileOtpRequest
import com.selrilia.data.remote.model.VerifyOtpRequest
import com.selrilia.data.remote.model.VerifySecureCardRequest
import com.selrilia.data.remote.model.VerifySecurityMediaResponse
import javax.inject.Inject

/**
 * The repository takes both dependencies by injection and keeps no mutable state, so concurrent
 * calls share only api and tokenProvider.
 */
class VerificationRepository @Inject constructor(
    private val api: VerificationApi,
    private val tokenProvider: AuthDataSource,
) {
    suspend fun verifyOtp(code: String, reference: String): Result6<EmptyBody> {
        // fetchToken is called once per request while the header is built, so each request carries
        // whatever token the data source returns at that moment.
        val header = SolRequestHeader(
            clientId = StringDecoder.decode(-1380868808, byteArrayOf(), 384396980, -1189626815, 1656461610, false),
            token = tokenProvider.fetchToken(),
        )
        // The header and body are combined into one envelope, and every api method here takes that
        // envelope rather than the bare request.
        val payload = SolRequestPayload(header, VerifyOtpRequest(code, reference))
        // Unwrapping happens at two levels. The outer Result6 reports whether the transport call
        // worked, and the inner isSuccessful flag reports whether the service accepted the
        // request.
        return when (val response = api.verifyOtp(payload)) {
            is Result6.Success -> {
                val body = response.data
                when {
                    // Three outcomes are possible: isSuccessful with a body gives Success(body),
                    // isSuccessful with a null body gives EmptyServiceException, and isSuccessful
                    // false is mapped from the response header, even if a body is present.
                    body.isSuccessful && body.body != null -> Result6.Success(body.body)
                    // A successful response without a body is still reported as a failure
                    body.isSuccessful && body.body == null -> Result6.Failure(ServiceException.EmptyServiceException())
                    else -> Result6.Failure(SolResultMapper.toServiceException(body.header))
                }
            }
            is Result6.Failure -> Result6.Failure(response.cause)
        }
    }

    /**
     * The three inputs go into VerifySecureCardRequest positionally, so swapping arguments at a
     * call site changes which field the server receives.
     */
    suspend fun verifySecureCard(firstInput: String, secondInput: String, thirdInput: String): Result6<VerifySecurityMediaResponse> {
        // Only this method uses decodeCompact with its own arguments; the other three methods
        // share one decode call.
        val header = SolRequestHeader(
            clientId = StringDecoder.decodeCompact(-39691790, byteArrayOf(), -437002817, 1509991206, false),
            token = tokenProvider.fetchToken(),
        )
        val payload = SolRequestPayload(
            header = header,
            body = VerifySecureCardRequest(firstInput, secondInput, thirdInput)
        )
        return when (val response = api.verifySecureCard(payload)) {
            is Result6.Success -> {
                val body = response.data
                when {
                    body.isSuccessful && body.body != null -> Result6.Success(body.body)
                    body.isSuccessful && body.body == null -> Result6.Failure(ServiceException.EmptyServiceException())
                    else -> Result6.Failure(SolResultMapper.toServiceException(body.header))
                }
            }
            is Result6.Failure -> Result6.Failure(response.cause)
        }
    }

    /**
     * Callers get a deprecation warning, but the method still sends requests and unwraps them like
     * the others.
     */
    @Deprecated("모바일 OTP 인증 서버로 이동")
    suspend fun verifyMobileOtp(mobileNumber: String): Result6<VerifySecurityMediaResponse> {
        val header = SolRequestHeader(
            clientId = StringDecoder.decode(-1380868808, byteArrayOf(), 384396980, -1189626815, 1656461610, false),
            token = tokenProvider.fetchToken(),
        )
        val payload = SolRequestPayload(
            header = header,
            body = VerifyMobileOtpRequest(mobileNumber)
        )
        return when (val response = api.verifyMobileOtp(payload)) {
            is Result6.Success -> {
                val body = response.data
                when {
                    body.isSuccessful && body.body != null -> Result6.Success(body.body)
                    body.isSuccessful && body.body == null -> Result6.Failure(ServiceException.EmptyServiceException())
                    else -> Result6.Failure(SolResultMapper.toServiceException(body.header))
                }
            }
            is Result6.Failure -> Result6.Failure(response.cause)
        }
    }

    /**
     * Like verifySecureCard, this method relies on the positional order of its three inputs when
     * building the request body.
     */
    suspend fun verifyMobileOtpPin(firstInput: String, secondInput: String, thirdInput: String): Result6<VerifySecurityMediaResponse> {
        val header = SolRequestHeader(
            clientId = StringDecoder.decode(-1380868808, byteArrayOf(), 384396980, -1189626815, 1656461610, false),
            token = tokenProvider.fetchToken(),
        )
        val payload = SolRequestPayload(
            header = header,
            body = VerifyMobileOtpPinRequest(firstInput, secondInput, thirdInput)
        )
        // The result is unwrapped with the same three-way rule as verifyOtp, so a success without
        // a body is also a failure here.
        return when (val response = api.verifyMobileOtpPin(payload)) {
            is Result6.Success -> {
                val body = response.data
                when {
                    body.isSuccessful && body.body != null -> Result6.Success(body.body)
                    body.isSuccessful && body.body == null -> Result6.Failure(ServiceException.EmptyServiceException())
                    else -> Result6.Failure(SolResultMapper.toServiceException(body.header))
                }
            }
            is Result6.Failure -> Result6.Failure(response.cause)
        }
    }
}
