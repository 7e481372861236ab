/*
 * Carries a token-card request over the same OpenApi path. The header and body are serialized to
 * JSONObjects and sent with the header code and params. The nested response objects are then
 * decoded into a header and an EmptyBody. The result is a success or a failure, and nothing is
 * shared between calls.
 */
package unnamed

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.TokenCardRequest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

/**
 * Sends the token-card OpenApi request and decodes the response header, and the body only when
 * the header reports success. Any exception is logged and mapped to a failure result.
 */
suspend internal fun pushTokenCardRequest(
  locator: ServiceLocator,
  payload: OpenApiRequestPayload<TokenCardRequest>,
  params: Map<*, *>
): ApiResult<OpenApiResponsePayload<EmptyBody>> = try {
  val client = locator.httpClient
  val requestHeaderJson = locator.stringFormat.encodeToString<OpenApiRequestHeader>(payload.header).let(::JSONObject)
  val requestBodyJson = locator.stringFormat.encodeToString<TokenCardRequest?>(payload.body).let(::JSONObject)
  val responseBodyJson = client.requestWithHeaderAndBody(
    payload.header.code, requestHeaderJson, requestBodyJson, params
  )

  val openApiResponseHeader =
    locator.stringFormat.decodeFromString<OpenApiResponseHeader>(responseBodyJson.getJSONObject(STLnwi.STLnxb(977696516, -2041817167, -1365924966, byteArrayOf(), false)).toString()).apply {
      trxCd = payload.header.code
    }

  val openApiResponseBody = if (openApiResponseHeader.isSuccessful) {
    // EmptyBody is decoded only after success is confirmed, so a missing body object on an error
    // response does not raise an exception.
    locator.stringFormat.decodeFromString<EmptyBody>(responseBodyJson.getJSONObject(STLnwi.STLnxe(-571063313, -896769573, byteArrayOf(), 1592408462, 475962114, false)).toString())
  } else {
    null
  }

  ApiResult.Success(OpenApiResponsePayload(openApiResponseHeader, openApiResponseBody))
} catch (e: Exception) {
  Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
  // ErrorMapper turns the caught exception into the failure value that callers receive.
  ApiResult.Failure(ErrorMapper.mapError(e))
}
