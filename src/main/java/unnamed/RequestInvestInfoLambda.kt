/*
 * Sends one investment-info request through the requester taken from the service locator and turns
 * the reply into an ApiResult. invoke encodes the payload header and body to JSONObject with the
 * locator's StringFormat, then sends them with the header's code and the given params. It decodes
 * the response header, stamps it with the request code, and decodes an InvestInfoResponse only
 * when that header reports success. Any exception along the way is logged and becomes a Failure.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.remote.model.InvestInfoRequest
import com.selrilia.data.remote.model.InvestInfoResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber
import kotlin.reflect.typeOf

class RequestInvestInfoLambda(
    private val locator: ServiceLocator,
    private val payload: OpenApiRequestPayload<*>,
    private val params: Map<String, Any?>,
) {

    /**
     * A reply whose header is not successful still yields Success with a null body, so callers
     * must check the header. Failure comes only from an exception while sending, looking up keys
     * or decoding.
     */
    suspend operator fun invoke(): ApiResult<OpenApiResponsePayload<InvestInfoResponse>> {
        return try {
            val result =
                requester.send(
                    trxCd = payload.header.code,
                    header = payloadHeaderJson,
                    body = payloadBodyJson,
                    params = params,
                )

            // getJSONObject throws if the key from STLnwi is absent or not an object, and that
            // exception ends in the catch below. The object is turned back into text because
            // StringFormat decodes from strings.
            val header =
                json.decodeFromString(
                    OpenApiResponseHeader.serializer(),
                    result.getJSONObject(
                        STLnwi.STLnxd(1876037900, byteArrayOf(), 2106131442, 176239491, -1448327702, false),
                    ).toString(),
                )

            // 트랜잭션 코드를 채워주는 것임.
            header.apply { trxCd = payload.header.code }

            val body =
                if (header.isSuccessful) {
                    val bodyJson = result.getJSONObject(
                        STLnwi.STLnwx(1346750424, 2107991151, byteArrayOf(), false),
                    )
                    json.decodeFromString(InvestInfoResponse.serializer(), bodyJson.toString())
                } else {
                    null
                }

            // Success
            ApiResult.Success(value = OpenApiResponsePayload(header, body))
        } catch (e: Exception) {
            // Failure
            Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")

            // ErrorMapper builds the Failure cause from the caught exception, and the transaction
            // code in the log line shows which request failed.
            ApiResult.Failure(cause = ErrorMapper.mapError(e))
        }
    }

    private val requester: OpenApiJsonRequester
        get() = locator.requester

    private val json: StringFormat
        get() {
            return locator.json
        }

    /**
     * This getter is recomputed on every read. The header is encoded with a serializer looked up
     * at runtime in the format's module and then parsed into the org.json form that the requester
     * takes.
     */
    private val payloadHeaderJson: JSONObject
        get() {
            val headerJsonString =
                json.encodeToString(
                    json.serializersModule.serializer(typeOf<OpenApiRequestHeader>()),
                    payload.header,
                )
            return JSONObject(headerJsonString)
        }

    /**
     * payload is star-projected, so the body serializer is looked up for the nullable
     * InvestInfoRequest type rather than taken from the payload's own type argument.
     */
    private val payloadBodyJson: JSONObject
        get() {
            val bodyJsonString =
                json.encodeToString(
                    json.serializersModule.serializer(typeOf<InvestInfoRequest?>()),
                    payload.body,
                )
            return JSONObject(bodyJsonString)
        }
}
