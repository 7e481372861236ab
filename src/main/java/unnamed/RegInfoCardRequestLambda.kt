/*
 * Sends a token card registration info request through the locator's transaction requester and
 * returns the parsed reply as an ApiResult. The request header and body are serialized to JSON
 * objects and sent with the transaction code and the transaction id map. The response header and
 * body are then read from two separate objects in the reply. Any exception is logged and turned
 * into a failure result.
 */
package unnamed

import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.TokenCardRegInfoRequest
import com.selrilia.data.remote.model.TokenCardRegInfoResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

internal suspend fun requestRegInfoCardLambda(
    container: ServiceLocator,
    payload: OpenApiRequestPayload<TokenCardRegInfoRequest>,
    transactionId: Map<*, *>
): ApiResult<OpenApiResponsePayload<TokenCardRegInfoResponse>> {
    return try {
        val requester = container.transactionRequester()
        val trxCode = payload.header.code
        val jsonFormat = container.stringFormat()
        val headerJson = JSONObject(jsonFormat.encodeToString<OpenApiRequestHeader>(payload.header))
        val requestJson = JSONObject(container.stringFormat().encodeToString<TokenCardRegInfoRequest?>(payload.body))
        val rawResponse = requester.request(trxCode, headerJson, requestJson, transactionId as Map<String, String>)

        val responseHeader = container.stringFormat().decodeFromString<OpenApiResponseHeader>(
            rawResponse.getJSONObject(
                StringCipher.decode(1539597332, byteArrayOf(), 691928962, -1044506587, false)
            ).toString()
        ).also {
            // The request's code is copied onto the decoded header, so the returned header carries
            // the code that was sent, whatever the reply held.
            it.trxCd = payload.header.code
        }
        // The body is only decoded when the response header reports success.
        val responseBody = if (responseHeader.isSuccessful) {
            container.stringFormat().decodeFromString<TokenCardRegInfoResponse>(
                rawResponse.getJSONObject(
                    StringCipher.decode(468949754, 1287434103, byteArrayOf(), false)
                ).toString()
            )
        } else {
            null
        }
        ApiResult.Success(OpenApiResponsePayload(
            header = responseHeader,
            body = responseBody
        ))
    } catch (exception: Exception) {
        // Every exception thrown by encoding, the request, a JSON lookup or decoding ends up here.
        // Nothing is rethrown; ErrorMapper turns it into the failure value.
        Timber.e(exception, "Failed to request SPlus OpenApi. (${payload.header.code})")
        val failure = ErrorMapper.mapError(exception)
        ApiResult.Failure(failure)
    }
}
