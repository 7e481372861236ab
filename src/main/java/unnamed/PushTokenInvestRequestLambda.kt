/*
 * Sends a token-invest request through the provider's open-API service and wraps the parsed reply
 * in an ApiResult. The request header and body are each serialized with the provider's JSON
 * instance into JSONObjects, and the header code doubles as the transaction code. The reply's
 * header and body are decoded from nested objects in the response. Any exception along the way is
 * logged and returned as a Failure rather than thrown.
 */
package unnamed

import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.TokenInvestRequest
import com.selrilia.data.remote.model.TokenInvestResponse

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

suspend fun pushTokenInvestRequest(
    provider: ServiceProvider,
    payload: OpenApiRequestPayload<TokenInvestRequest>,
    ssid: Map<String, String>,
): ApiResult<OpenApiResponsePayload<TokenInvestResponse>> {
    return try {
        val service: TransactionRequester = provider.openApiService()
        val header = payload.header.code
        val requestHeader = JSONObject(provider.json().encodeToString(payload.header))
        val body = payload.body
        val requestBody = JSONObject(provider.json().encodeToString(body))
        val responseBody = service.execute(
            trxCode = header,
            requestHeader = requestHeader,
            requestBody = requestBody,
            ssid = ssid,
        )
        // The reply header's trxCd is overwritten with the request's code, so callers see the code
        // that was sent.
        val responseHeader = responseBody.getJSONObject(StringDecoder.decodeInt(byteArrayOf(), -650717598, -1583446872, false)).let {
            provider.json().decodeFromString(OpenApiResponseHeader.serializer(), it.toString()).apply {
                trxCd = payload.header.code
            }
        }
        // The response body is only decoded when the header reports success.
        val responseData = if (responseHeader.isSuccessful) {
            responseBody
                .getJSONObject(StringDecoder.decodeName(byteArrayOf(), 1474248524, 374927284, 1954763127, 2079130384, false))
                .let {
                    provider.json().decodeFromString(TokenInvestResponse.serializer(), it.toString())
                }
        } else {
            // An unsuccessful reply still yields a Success carrying the header, with a null body.
            null
        }
        ApiResult.Success(
            OpenApiResponsePayload(
                header = responseHeader,
                body = responseData,
            )
        )
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        ApiResult.Failure(e.toApiError())
    }
}
