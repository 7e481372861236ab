/*
 * Sends a mark-as-read request through the transaction requester and turns the JSON reply into a
 * typed result. The request header and body are each serialized to JSON text, reparsed into
 * JSONObject values, and passed with the transaction code and extra headers. The reply's header
 * object is decoded first, and its success flag decides whether the body object is decoded. Any
 * exception along the way is logged and returned as a failure result instead of propagating.
 */
package unnamed

import com.selrilia.data.remote.model.LifeMarkAsReadRequest
import com.selrilia.data.remote.model.LifeMarkAsReadResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

suspend fun OpenApiDependencies.requestLifeMarkAsReadContinuation(payload: OpenApiRequestPayload<LifeMarkAsReadRequest>, headers: Map<String, String>): ApiResult<OpenApiResponsePayload<LifeMarkAsReadResponse>> {
	return try {
		val service = transactionRequester()
		val headerFormat = jsonFormat()
		val header = headerFormat.encodeToString(payload.header)
		val headerObj = JSONObject(header)
		val bodyFormat = jsonFormat()
		// The explicit nullable type argument selects the serializer that accepts a possibly null
		// body.
		val body = bodyFormat.encodeToString<LifeMarkAsReadRequest?>(payload.body)
		val bodyObj = JSONObject(body)
		val result = service.request(
			payload.header.code,
			headerObj,
			bodyObj,
			headers,
		)
		// The cast throws if the requester returns anything but a JSONObject, and the catch below
		// turns that into a Failure.
		val jsonResponse = result as JSONObject
		val responseFormat = jsonFormat()
		val responseHeaderString = jsonResponse.getJSONObject(StringCipher.decrypt(132418361, byteArrayOf(), 1032986841, 455831877, false)).toString()
		val responseHeader: OpenApiResponseHeader =
			responseFormat.decodeFromString(
				OpenApiResponseHeader.serializer(),
				responseHeaderString
			)
		// Overwrites the decoded transaction code with the one from the request.
		responseHeader.trxCd = payload.header.code
		// The response body is only read when the header reports success.
		val responseBody: LifeMarkAsReadResponse? = if (responseHeader.isSuccessful) {
			val bodyResponseFormat = jsonFormat()
			val responseString = jsonResponse.getJSONObject(StringCipher.decode(373259733, 1097848411, -497520471, byteArrayOf(), false)).toString()
			bodyResponseFormat.decodeFromString(
				LifeMarkAsReadResponse.serializer(),
				responseString
			)
		} else {
			null
		}
		ApiResult.Success(OpenApiResponsePayload<LifeMarkAsReadResponse>(header = responseHeader, body = responseBody))
	} catch (e: Exception) {
		Timber.e(e, "Failed to request SPlus OpenApi. (" + payload.header.code + ")")
		// Both a failed call and a failed decode end here, so callers never see the exception
		// directly.
		val error = e.mapError()
		ApiResult.Failure(error)
	}
}
