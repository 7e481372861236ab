/*
 * Requests the card notice settings through the provider's transaction requester, sending an
 * EmptyBody-typed body with the request header and HTTP header map. The response's header object
 * is decoded and stamped with the request's code. The body is decoded as CardNoticeSettingResponse
 * only if that header reports success. Everything is returned as an ApiResult, with any exception
 * mapped to a Failure by ErrorMapper.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.CardNoticeSettingResponse
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

/**
 * Requests the card notice settings over OpenApi; the response body is only parsed when the header reports success.
 */
class CardNoticeSettingOpenApiCall(
    private val provider: OpenApiProvider,
    private val payload: OpenApiRequestPayload<EmptyBody>,
    private val map: Map<String, String>
) {
    suspend fun execute(): ApiResult<OpenApiResponsePayload<CardNoticeSettingResponse>> {
        return try {
            val transactionRequester = provider.transactionRequester()
            val responseJson = transactionRequester.request(
                code = payload.header.code,
                header = JSONObject(provider.stringFormat().encodeToString(payload.header)),
                body = JSONObject(
                    provider.stringFormat().encodeToString<EmptyBody?>(payload.body)
                ),
                httpHeader = map
            )
            // trxCd is overwritten with the request's code after decoding, so the returned header
            // is tied to this transaction whatever the response held.
            val header = provider.stringFormat().decodeFromString<OpenApiResponseHeader>(
                responseJson.getJSONObject(StringDecoder.decodeString(1621319302, -761124849, byteArrayOf(), false)).toString()
            ).also { it.trxCd = payload.header.code }
            OpenApiResponsePayload(
                header = header,
                body = if (header.isSuccessful) {
                    // This decode runs only on success, so a failed response never needs a body
                    // object to be present.
                    provider.stringFormat().decodeFromString<CardNoticeSettingResponse>(
                        responseJson.getJSONObject(StringDecoder.decodeString(876301746, -656581968, byteArrayOf(), -1841945353, false)).toString()
                    )
                } else {
                    // A failed header still gives Success with a null body, and callers must read
                    // header.isSuccessful to tell the cases apart.
                    null
                }
            ).let {
                ApiResult.Success(it)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
            // Serialization, request and parse errors all become a mapped Failure here instead of
            // being thrown.
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }
}
