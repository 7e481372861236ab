package unnamed

import com.selrilia.data.remote.model.CardInfoRequest
import com.selrilia.data.remote.model.CardInfoResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.serializer

import org.json.JSONObject

import timber.log.Timber

import kotlin.reflect.typeOf
import com.selrilia.data.remote.model.ApiResult

class RequestCardInfoContinuation(
    private val dependencies: OpenApiDependencies,
    private val payload: OpenApiRequestPayload<CardInfoRequest>,
    private val customHeaders: Map<String, String>
) {
    suspend fun execute(): ApiResult<OpenApiResponsePayload<CardInfoResponse>> {
        return try {
            val result = dependencies.requester().request(
                payload.header.code,
                dependencies.format().run {
                    JSONObject(
                        encodeToString(
                            serializersModule.serializer(
                                typeOf<OpenApiRequestHeader>()
                            ), value = payload.header
                        )
                    )
                },
                dependencies.format().run {
                    JSONObject(
                        encodeToString(
                            serializersModule.serializer(
                                typeOf<CardInfoRequest?>()
                            ), value = payload.body
                        )
                    )
                },
                customHeaders,
            )
            val format = dependencies.format()
            val headerJson = result.getJSONObject(
                STLnwi.STLnwy(byteArrayOf(), 1488860067, 639092395, 1860819733, false)
            )
            val responseHeader = format.decodeFromString(
                OpenApiResponseHeader.serializer(),
                headerJson.toString()
            )
            responseHeader.trxCd = payload.header.code
            // The body is only read when the response header reports success
            val responseBody = when (responseHeader.isSuccessful) {
                true -> {
                    val bodyFormat = dependencies.format()
                    val bodyJson = result.getJSONObject(
                        STLnwi.STLnwz(-725631056, byteArrayOf(), 154721818, -592174501, false)
                    )
                    bodyFormat.decodeFromString(
                        CardInfoResponse.serializer(),
                        bodyJson.toString()
                    )
                }
                false -> null
            }
            ApiResult.Success(OpenApiResponsePayload(responseHeader, responseBody))
        } catch (cause: Exception) {
            Timber.e(cause, "Failed to request SPlus OpenApi. (" + payload.header.code + ")")
            val fromException = ErrorMapper.mapError(cause)
            ApiResult.Failure(fromException)
        }
    }
}
