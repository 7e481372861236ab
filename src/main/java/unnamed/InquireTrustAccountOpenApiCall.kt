/*
 * Sends one trust-account inquiry through the transaction requester and turns the JSON reply into
 * a typed response payload. The request header and the nullable body are each encoded with the
 * locator's string format and reparsed as JSONObject, then sent together with the transaction code
 * and the extra params. The reply's header object is always decoded, but its body object is
 * decoded only when that header reports success; otherwise the payload carries a null body. Any
 * exception along the way is logged and returned as a failure result instead of propagating.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryTrustAccountRequest
import com.selrilia.data.remote.model.InquiryTrustAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class InquireTrustAccountOpenApiCall(
    private val locator: ServiceLocator,
    private val payload: OpenApiRequestPayload<InquiryTrustAccountRequest>,
    private val params:Map<String, String>,
) {
    /**
     * Returns Result.Success even when the decoded header is unsuccessful, so callers must check
     * the header before reading the body.
     */
    suspend fun run(): Result<OpenApiResponsePayload<ModelAndJsonData<InquiryTrustAccountResponse>>> {
        return try {
            val requester = locator.transactionRequester()

            val code = payload.header.code
            val header = locator.stringFormat().let { format ->
                format.encodeToString<OpenApiRequestHeader>(payload.header).let {
                    JSONObject(
                        it,
                    )
                }
            }
            val body = locator.stringFormat().let { format ->
                format.encodeToString<InquiryTrustAccountRequest?>(payload.body).let {
                    JSONObject(
                        it,
                    )
                }
            }

            // If send returns anything other than a JSONObject, this cast throws
            // ClassCastException, which the catch below turns into a Failure.
            val response = requester.send(code, header, body, params) as JSONObject

            val trustAccountResponsePayload = locator.stringFormat().let { format ->
                val headerJson =
                    response.getJSONObject(
                        STLnwi.STLnwz(-104296554, byteArrayOf(), -1920833634, 841039152, false)
                    ).toString()
                val header =
                    format.decodeFromString(OpenApiResponseHeader.serializer(), headerJson).apply {
                        // trxCd is set from the request's code after decoding, whatever the
                        // reply's header JSON contained.
                        trxCd = payload.header.code
                    }
                val tailoredPayload = when(header.isSuccessful){
                    true -> {
                        // getJSONObject throws JSONException when this key is absent or not an
                        // object, so a malformed success reply becomes a Failure.
                        val bodyJson = response.getJSONObject(
                            STLnwi.STLnxb(3424348, -1941801080, 504992926, byteArrayOf(), false)
                        ).toString()

                        format.decodeFromString(
                            ModelAndJsonData.serializer(InquiryTrustAccountResponse.serializer()),
                            bodyJson
                        )
                    }
                    // No body lookup happens here, so an error reply without a body object does
                    // not throw.
                    false -> null
                }

                OpenApiResponsePayload(
                    header,
                    tailoredPayload,
                )
            }

            Result.Success(trustAccountResponsePayload)
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
            Result.Failure(ErrorMapper.mapError(e))
        }
    }
}
