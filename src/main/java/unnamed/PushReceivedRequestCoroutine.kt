/*
 * Encodes a push-received request's header and body to JSON through the locator's string format
 * and posts both with the header code and extra params via the locator's HTTP client. The returned
 * JSON is decoded into a typed payload, and no state is kept between calls.
 */
package unnamed

import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PushReceivedRequest
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

/**
 * Sends the push-received OpenApi request and decodes the response header, and the body only when
 * the header reports success. Any exception is logged and mapped to a failure result.
 */
suspend internal fun pushReceivedRequest(
  locator: ServiceLocator,
  payload: OpenApiRequestPayload<PushReceivedRequest>,
  params: Map<*, *>
): ApiResult<OpenApiResponsePayload<Unit>> = try {
  val client = locator.httpClient
  // encodeToString produces JSON text that JSONObject parses again, so the header must serialize
  // to a JSON object; otherwise the constructor throws and the catch returns a failure.
  val requestHeaderJson = locator.stringFormat.encodeToString<OpenApiRequestHeader>(payload.header).let(::JSONObject)
  val requestBodyJson = locator.stringFormat.encodeToString<PushReceivedRequest?>(payload.body).let(::JSONObject)
  val responseBodyJson = client.requestWithHeaderAndBody(
    payload.header.code, requestHeaderJson, requestBodyJson, params
  )

  val openApiResponseHeader =
    locator.stringFormat.decodeFromString<OpenApiResponseHeader>(responseBodyJson.getJSONObject(STLnwi.STLnxa(-1915433114, 187044564, byteArrayOf(), -330502683, false)).toString()).apply {
      // trxCd is overwritten with the sent code, so the result always carries the request's code.
      trxCd = payload.header.code
    }

  val openApiResponseBody = if (openApiResponseHeader.isSuccessful) {
    locator.stringFormat.decodeFromString<Unit>(responseBodyJson.getJSONObject(STLnwi.STLnwv(byteArrayOf(), -1857232538, 1578854199, false)).toString())
  } else {
    // An unsuccessful header still yields Success with a null body, so callers must inspect the
    // header.
    null
  }

  ApiResult.Success(OpenApiResponsePayload(openApiResponseHeader, openApiResponseBody))
} catch (e: Exception) {
  Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
  ApiResult.Failure(ErrorMapper.mapError(e))
}
