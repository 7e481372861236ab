/*
 * Sends the investment registration-info transaction and returns its reply as a typed result. The
 * request header and body are serialized with the locator's string format and sent through the
 * transaction requester with the PIN index map. The reply header is decoded first, and the body is
 * decoded only when that header reports success. Any exception becomes ApiResult.Failure through
 * ErrorMapper.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.TokenInvestRegInfoRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoResponse

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

suspend fun requestRegInfoInvest(
    serviceLocator: ServiceLocator,
    payload: OpenApiRequestPayload<*>,
    pinIndexMap: Map<String, String>?,
): ApiResult<OpenApiResponsePayload<TokenInvestRegInfoResponse>> {
    return try {
        val transactionRequester = serviceLocator.transactionRequester
        val trxCd = payload.header.code

        val reqHeaderInput = JSONObject(serviceLocator.stringFormat.encodeToString(payload.header))
        // This is a checked cast: a body that is neither a TokenInvestRegInfoRequest nor null
        // throws ClassCastException, which the catch below turns into a Failure.
        @Suppress("UNCHECKED_CAST")
        val reqBodyInput = JSONObject(serviceLocator.stringFormat.encodeToString<TokenInvestRegInfoRequest?>(payload.body as TokenInvestRegInfoRequest?))

        // A null PIN map is sent as an empty map.
        val response = transactionRequester.request(trxCd, reqHeaderInput, reqBodyInput, pinIndexMap.orEmpty())

        val resHeaderOutput = response.getJSONObject(STLnwi.STLnxd(-1148893266, byteArrayOf(), -38859277, -27639742, 1905101274, false))
        // The decoded header is stamped with the request's code, whatever the reply carried.
        val resHeader = serviceLocator.stringFormat.decodeFromString(OpenApiResponseHeader.serializer(), resHeaderOutput.toString()).also { it.trxCd = payload.header.code }
        // If the header is not successful, the result is still Success but with a null body.
        val resBody = if (resHeader.isSuccessful) {
            val resBodyOutput = response.getJSONObject(STLnwi.STLnxg(-2008914941, -907631168, 1600107795, 369595632, byteArrayOf(), false))
            serviceLocator.stringFormat.decodeFromString(TokenInvestRegInfoResponse.serializer(), resBodyOutput.toString())
        } else null

        ApiResult.Success(OpenApiResponsePayload(header = resHeader, body = resBody))
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        ApiResult.Failure(ErrorMapper.mapError(e))
    }
}
