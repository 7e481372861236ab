/*
 * Sends a mark-as-read request for a card through the provider's transaction requester and wraps
 * the outcome in an ApiResult. The request header and body are serialized with the provider's
 * string format into JSONObjects and sent with the HTTP header map under the request's code. The
 * header object of the response is decoded first. Only when that header reports success is the
 * body object decoded as EmptyBody. Any exception along the way becomes a Failure via ErrorMapper.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.CardMarkAsReadRequestById
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

/**
 * Sends the card mark-as-read request over OpenApi; the response body is only parsed when the header reports success.
 */
class CardMarkAsReadByIdOpenApiCall(
    private val provider: OpenApiProvider,
    private val payload: OpenApiRequestPayload<CardMarkAsReadRequestById>,
    private val map: Map<String, String>
) {
    suspend fun execute(): ApiResult<OpenApiResponsePayload<EmptyBody>> {
        return try {
            val transactionRequester = provider.transactionRequester()
            val responseJson = transactionRequester.request(
                code = payload.header.code,
                header = JSONObject(provider.stringFormat().encodeToString(payload.header)),
                body = JSONObject(
                    provider.stringFormat().encodeToString<CardMarkAsReadRequestById?>(payload.body)
                ),
                httpHeader = map
            )
            // The request's transaction code is written onto the decoded header, replacing
            // whatever trxCd it was decoded with, so the header always names the transaction that
            // was sent.
            val header = provider.stringFormat().decodeFromString<OpenApiResponseHeader>(
                responseJson.getJSONObject(StringDecoder.decodeString(1824628191, byteArrayOf(), 30504421, -1381305900, 1639986435, false)).toString()
            ).also { it.trxCd = payload.header.code }
            OpenApiResponsePayload(
                header = header,
                body = if (header.isSuccessful) {
                    provider.stringFormat().decodeFromString<EmptyBody>(
                        responseJson.getJSONObject(StringDecoder.decodeString(byteArrayOf(), 1201353010, -2095886852, 954878464, false)).toString()
                    )
                } else {
                    // A header that is not successful still yields Success, with a null body, so
                    // callers must check header.isSuccessful and not just the result type.
                    null
                }
            ).let {
                ApiResult.Success(it)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
            // Errors from serialization, the request and missing or malformed response objects all
            // end here and are returned as a mapped Failure instead of being thrown.
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }
}
