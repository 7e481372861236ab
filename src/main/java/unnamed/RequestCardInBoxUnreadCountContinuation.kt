package unnamed

import com.selrilia.data.remote.model.CardInBoxUnreadCountResponse
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.serializer

import org.json.JSONObject

import timber.log.Timber

import kotlin.reflect.typeOf
import com.selrilia.data.remote.model.ApiResult

class RequestCardInBoxUnreadCountContinuation(
    private val dependencies: OpenApiDependencies,
    private val payload: OpenApiRequestPayload<EmptyBody>,
    private val customHeaders: Map<String, String>
) {
    suspend fun execute(): ApiResult<OpenApiResponsePayload<CardInBoxUnreadCountResponse>> {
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
                                typeOf<EmptyBody?>()
                            ), value = payload.body
                        )
                    )
                },
                customHeaders,
            )
            val format = dependencies.format()
            val headerJson = result.getJSONObject(
                STLnwi.STLnxd(1822625652, byteArrayOf(), 1520051583, -1640242708, 763048574, false)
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
                        STLnwi.STLnxf(-1438097217, 620687101, -1766253590, byteArrayOf(), 1538518742, false)
                    )
                    bodyFormat.decodeFromString(
                        CardInBoxUnreadCountResponse.serializer(),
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
