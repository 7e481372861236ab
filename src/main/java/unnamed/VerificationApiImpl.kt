/*
 * Sends verification requests for an OTP, a secure card, a mobile OTP and a mobile OTP PIN, and
 * turns each reply into a typed result. Every method follows the same path: it encodes the payload
 * header and body separately with the shared string format, wraps each as a JSONObject and passes
 * them with the header's trxCd to requestSnt. A success reply's JSON is decoded into the method's
 * response payload type, and an exception reply is mapped by ApiResultMapper. Anything thrown
 * along the way is logged and mapped with mapError, and all work runs on Dispatchers.IO.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.VerifyMobileOtpPinRequest
import com.selrilia.data.remote.model.VerifyMobileOtpRequest
import com.selrilia.data.remote.model.VerifyOtpRequest
import com.selrilia.data.remote.model.VerifySecureCardRequest
import com.selrilia.data.remote.model.VerifySecurityMediaResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * Keeps no state besides sntDependencies, which supplies both the request sender and the
 * serialization format used in both directions.
 */
class VerificationApiImpl @Inject constructor(
    private val sntDependencies: SntDependencies
) : VerificationApi {

    /**
     * Decodes a success into a payload whose body is EmptyBody, while the other three methods
     * decode a VerifySecurityMediaResponse body.
     */
    override suspend fun verifyOtp(
        payload: SolRequestPayload<VerifyOtpRequest>
    ): Result<SolResponsePayload<EmptyBody>> =
        withContext(Dispatchers.IO) {
            // The try wraps encoding, sending and decoding, so a failure in either JSONObject
            // construction or in decoding the reply ends in the catch rather than escaping the
            // coroutine.
            try {
                // Header and body are encoded as two separate JSON objects rather than one whole
                // payload, and trxCd is read from the header and passed again as its own argument.
                val out = sntDependencies.requestSender.requestSnt(
                    trxCd = payload.header.trxCd,
                    header = JSONObject(
                        sntDependencies.stringFormat.encodeToString(
                            payload.header
                        )
                    ),
                    body = JSONObject(
                        sntDependencies.stringFormat.encodeToString(
                            payload.body
                        )
                    )
                )
                // Runs only after requestSnt returns, so nothing is logged here if the send
                // throws; the header is encoded a second time just for this message.
                Timber.d(
                    "executeSnt() encodeToString: " +
                        sntDependencies.stringFormat.encodeToString(payload.header)
                )
                // With no else branch, this when compiles as an expression only because Success
                // and Exception cover every SPlusApiResult subtype.
                when (out) {
                    is SPlusApiResult.Success -> Result.Success(
                        sntDependencies.stringFormat.decodeFromString<SolResponsePayload<EmptyBody>>(
                            out.json.toString()
                        )
                    )

                    is SPlusApiResult.Exception -> Result.Failure(ApiResultMapper.toResult(out))
                }
            } catch (e: Exception) {
                // The trxCd in the message identifies which transaction failed.
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                // Thrown exceptions go through mapError, while exception replies from the sender
                // go through ApiResultMapper, so the two failure routes are mapped separately.
                Result.Failure(e.mapError())
            }
        }

    /**
     * Same flow as verifyOtp, but the reply body is decoded as VerifySecurityMediaResponse.
     */
    override suspend fun verifySecureCard(
        payload: SolRequestPayload<VerifySecureCardRequest>
    ): Result<SolResponsePayload<VerifySecurityMediaResponse>> =
        withContext(Dispatchers.IO) {
            try {
                val out = sntDependencies.requestSender.requestSnt(
                    trxCd = payload.header.trxCd,
                    header = JSONObject(
                        sntDependencies.stringFormat.encodeToString(
                            payload.header
                        )
                    ),
                    body = JSONObject(
                        sntDependencies.stringFormat.encodeToString(
                            payload.body
                        )
                    )
                )
                Timber.d(
                    "executeSnt() encodeToString: " +
                        sntDependencies.stringFormat.encodeToString(payload.header)
                )
                // The decode target must match the server's reply shape; a mismatch throws inside
                // the try and becomes a Failure.
                when (out) {
                    is SPlusApiResult.Success -> Result.Success(
                        sntDependencies.stringFormat.decodeFromString<SolResponsePayload<VerifySecurityMediaResponse>>(
                            out.json.toString()
                        )
                    )

                    is SPlusApiResult.Exception -> Result.Failure(ApiResultMapper.toResult(out))
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                Result.Failure(e.mapError())
            }
        }

    /**
     * Same flow, with a VerifyMobileOtpRequest body and a VerifySecurityMediaResponse reply.
     */
    override suspend fun verifyMobileOtp(
        payload: SolRequestPayload<VerifyMobileOtpRequest>
    ): Result<SolResponsePayload<VerifySecurityMediaResponse>> =
        withContext(Dispatchers.IO) {
            try {
                val out = sntDependencies.requestSender.requestSnt(
                    trxCd = payload.header.trxCd,
                    header = JSONObject(
                        sntDependencies.stringFormat.encodeToString(
                            payload.header
                        )
                    ),
                    body = JSONObject(
                        sntDependencies.stringFormat.encodeToString(
                            payload.body
                        )
                    )
                )
                Timber.d(
                    "executeSnt() encodeToString: " +
                        sntDependencies.stringFormat.encodeToString(payload.header)
                )
                // The reply JSON is turned back into a string before decoding, because
                // decodeFromString takes text, not a JSONObject.
                when (out) {
                    is SPlusApiResult.Success -> Result.Success(
                        sntDependencies.stringFormat.decodeFromString<SolResponsePayload<VerifySecurityMediaResponse>>(
                            out.json.toString()
                        )
                    )

                    is SPlusApiResult.Exception -> Result.Failure(ApiResultMapper.toResult(out))
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                Result.Failure(e.mapError())
            }
        }

    /**
     * Same flow, with a VerifyMobileOtpPinRequest body and a VerifySecurityMediaResponse reply.
     */
    override suspend fun verifyMobileOtpPin(
        payload: SolRequestPayload<VerifyMobileOtpPinRequest>
    ): Result<SolResponsePayload<VerifySecurityMediaResponse>> =
        withContext(Dispatchers.IO) {
            try {
                val out = sntDependencies.requestSender.requestSnt(
                    trxCd = payload.header.trxCd,
                    header = JSONObject(
                        sntDependencies.stringFormat.encodeToString(
                            payload.header
                        )
                    ),
                    body = JSONObject(
                        sntDependencies.stringFormat.encodeToString(
                            payload.body
                        )
                    )
                )
                Timber.d(
                    "executeSnt() encodeToString: " +
                        sntDependencies.stringFormat.encodeToString(payload.header)
                )
                when (out) {
                    is SPlusApiResult.Success -> Result.Success(
                        sntDependencies.stringFormat.decodeFromString<SolResponsePayload<VerifySecurityMediaResponse>>(
                            out.json.toString()
                        )
                    )

                    is SPlusApiResult.Exception -> Result.Failure(ApiResultMapper.toResult(out))
                }
            } catch (e: Exception) {
                // Uses the same log message as the other methods, so only the trxCd tells the
                // failures apart.
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                // The caller always gets a Result and never the raw exception.
                Result.Failure(e.mapError())
            }
        }
}
