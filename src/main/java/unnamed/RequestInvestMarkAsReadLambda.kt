/*
 * Sends a mark-as-read request for investment items and wraps the reply in an ApiResult, following
 * the same steps as the investment-info call. The header and body are encoded through the
 * locator's StringFormat into JSONObject and passed to the requester with the header's code and
 * params. The response header is decoded and given the request code. EmptyBody is decoded only
 * when that header reports success, and any exception becomes a logged Failure.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.InvestMarkAsReadRequest
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber
import kotlin.reflect.typeOf

class RequestInvestMarkAsReadLambda(
    private val locator: ServiceLocator,
    private val payload: OpenApiRequestPayload<*>,
    private val params: Map<String, Any?>,
) {
    /**
     * A successful call carries no data beyond the header. Success only means that the exchange
     * and decoding did not throw, and an unsuccessful header comes back as Success with a null
     * body.
     */
    suspend operator fun invoke(): ApiResult<OpenApiResponsePayload<EmptyBody>> {
        return try {
            val result =
                requester.send(
                    trxCd = payload.header.code,
                    header = payloadHeaderJson,
                    body = payloadBodyJson,
                    params = params,
                )

            val header =
                json.decodeFromString(
                    OpenApiResponseHeader.serializer(),
                    result.getJSONObject(
                        STLnwi.STLnwv(byteArrayOf(), 1511183510, -223211787, false),
                    ).toString(),
                )

            // 트랜잭션 코드를 채워주는 것임.
            header.apply { trxCd = payload.header.code }

            val body =
                if (header.isSuccessful) {
                    // This key is read only after the header reports success. A missing body
                    // object then throws, so the whole call becomes a Failure rather than a
                    // Success with a null body.
                    val bodyJson = result.getJSONObject(
                        STLnwi.STLnxd(-266232733, byteArrayOf(), -1344034877, -875260915, 910927909, false),
                    )
                    json.decodeFromString(EmptyBody.serializer(), bodyJson.toString())
                } else {
                    null
                }

            // Success
            ApiResult.Success(value = OpenApiResponsePayload(header, body))
        } catch (e: Exception) {
            // Failure
            Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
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
     * This getter re-encodes the header on each access, using a serializer looked up at runtime
     * from the format's module, and then wraps the text in a JSONObject.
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
     * Because the payload is star-projected, the serializer is chosen by the nullable
     * InvestMarkAsReadRequest type, not by the payload's type argument.
     */
    private val payloadBodyJson: JSONObject
        get() {
            val bodyJsonString =
                json.encodeToString(
                    json.serializersModule.serializer(typeOf<InvestMarkAsReadRequest?>()),
                    payload.body,
                )
            return JSONObject(bodyJsonString)
        }
}
