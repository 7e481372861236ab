/*
 * Performs the same round trip for the life registration-info transaction, with
 * TokenLifeRegInfoRequest and TokenLifeRegInfoResponse as the body types. It encodes the request
 * header and body to JSON and sends them with the PIN map. It then decodes the reply header, and
 * decodes the body only for a successful header. Any exception, including a missing reply key or a
 * decode error, is logged and returned as ApiResult.Failure.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.TokenLifeRegInfoRequest
import com.selrilia.data.remote.model.TokenLifeRegInfoResponse

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

suspend fun requestRegInfoLife(
    serviceLocator: ServiceLocator,
    payload: OpenApiRequestPayload<*>,
    pinIndexMap: Map<String, String>?,
): ApiResult<OpenApiResponsePayload<TokenLifeRegInfoResponse>> {
    return try {
        val transactionRequester = serviceLocator.transactionRequester
        val trxCd = payload.header.code

        val reqHeaderInput = JSONObject(serviceLocator.stringFormat.encodeToString<OpenApiRequestHeader>(payload.header))
        // A body of any other type fails this cast at runtime and ends in the catch block.
        @Suppress("UNCHECKED_CAST")
        val reqBodyInput = JSONObject(serviceLocator.stringFormat.encodeToString<TokenLifeRegInfoRequest?>(payload.body as TokenLifeRegInfoRequest?))

        val response = transactionRequester.request(trxCd, reqHeaderInput, reqBodyInput, pinIndexMap.orEmpty())

        // If the response lacks the key that STLnwi.STLnww returns, getJSONObject throws
        // JSONException.
        val resHeaderOutput = response.getJSONObject(STLnwi.STLnww(-381463155, byteArrayOf(), 2055773004, false))
        // The reply header's trxCd is overwritten with the request code.
        val resHeader = serviceLocator.stringFormat.decodeFromString(OpenApiResponseHeader.serializer(), resHeaderOutput.toString()).also { it.trxCd = payload.header.code }
        // A failed header gives Success with a null body, so callers must check the header and not
        // only the ApiResult type.
        val resBody = if (resHeader.isSuccessful) {
            val resBodyOutput = response.getJSONObject(STLnwi.STLnxf(757356448, -326992589, -548399732, byteArrayOf(), 717187726, false))
            serviceLocator.stringFormat.decodeFromString(TokenLifeRegInfoResponse.serializer(), resBodyOutput.toString())
        } else null

        ApiResult.Success(OpenApiResponsePayload(header = resHeader, body = resBody))
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        ApiResult.Failure(ErrorMapper.mapError(e))
    }
}
