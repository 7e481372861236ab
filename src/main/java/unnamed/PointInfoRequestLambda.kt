/*
 * Runs one point-info OpenAPI transaction as a suspend function object. The request header and
 * body are each serialized with the locator's string format and wrapped in JSONObject. They are
 * then passed, with the transaction code and query parameters, to the transaction requester. The
 * response's header object is decoded and stamped with the request code, and the body is decoded
 * only when that header reports success. Any Exception thrown along the way is logged and mapped
 * to a Failure instead of propagating.
 */
package unnamed

import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PointInfoRequest
import com.selrilia.data.remote.model.PointInfoResponse

import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.serializer

import org.json.JSONObject

import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

class PointInfoRequestLambda(
    private val locator: ServiceLocator,
    private val payload: OpenApiRequestPayload<PointInfoRequest>,
    private val queryParams: Map<String, Any?>,
) : suspend (CoroutineScope) -> ApiResult<OpenApiResponsePayload<PointInfoResponse>> {
    /**
     * The whole body is a try expression, so the last value of each branch becomes the returned
     * ApiResult.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResult<OpenApiResponsePayload<PointInfoResponse>> = try {
        val requester = locator.transactionRequester()
        val code = payload.header.code

        // 1) Header -> JSON
        val headerFormat = locator.stringFormat()
        // The header is round-tripped to a string first because the requester takes JSONObject
        // arguments rather than serializable models.
        val headerJson = JSONObject(
            headerFormat.encodeToString(
                headerFormat.serializersModule.serializer(typeOf<OpenApiRequestHeader>()),
                payload.header
            )
        )

        // 2) Body -> JSON
        val bodyFormat = locator.stringFormat()
        val bodyJson = JSONObject(
            bodyFormat.encodeToString(
                bodyFormat.serializersModule.serializer(typeOf<PointInfoRequest?>()),
                payload.body
            )
        )

        // 3) Request call
        val response = requester.execute(
            code,
            headerJson,
            bodyJson,
            queryParams
        )

        // 4) Response header 파싱
        val responseHeaderJson = response.getJSONObject(
            StringDecoder.decode(byteArrayOf(), 1094508294, 1571673333, -237191141, -521822652, false)
        ).toString()
        val parsedHeader =
            locator.stringFormat()
                .decodeFromString(OpenApiResponseHeader.serializer(), responseHeaderJson)
        // The response header's trxCd is overwritten with the code this call sent, so the result
        // always carries the request's own transaction code.
        parsedHeader.trxCd = payload.header.code

        // 5) 성공 시 body 파싱
        val parsedBody = when {
            parsedHeader.isSuccessful -> {
                val jsonBody = response.getJSONObject(
                    StringDecoder.decode(1648183083, 1590046461, byteArrayOf(), false)
                ).toString()
                locator.stringFormat()
                    .decodeFromString(PointInfoResponse.serializer(), jsonBody)
            }
            else -> null
        }

        val pl = OpenApiResponsePayload(parsedHeader, parsedBody)
        ApiResult.Success(pl)
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        // ErrorMapper turns the caught exception into the error carried by Failure, so callers
        // never see the raw exception.
        val error = ErrorMapper.mapError(e)
        ApiResult.Failure(error)
    }
}
