/*
 * Sends the request payload through the requester from RequestDependencies and turns its JSON
 * reply into an ApiResult. The payload header and body are each serialized with a StringFormat
 * from the dependencies and wrapped as JSONObjects. The response header object is decoded and
 * stamped with the request code, and the body is decoded only when that header reports success.
 * Any exception along the way is logged and returned as a Failure instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result
import com.selrilia.data.remote.model.CardMarkAsReadRequest
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.StringFormat
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

internal suspend fun executeCardMarkAsRead(
   dependencies: RequestDependencies,
   payload: OpenApiRequestPayload<CardMarkAsReadRequest?>,
   headers: Map<String, String>,
): Result<OpenApiResponsePayload<EmptyBody>> {
   try {
      val requester = dependencies.requester()
      val code = payload.header.code
      val headerFormat: StringFormat = dependencies.format()
      val requestHeader = JSONObject(headerFormat.encodeToString(payload.header))
      val bodyFormat: StringFormat = dependencies.format()
      val requestBody = JSONObject(bodyFormat.encodeToString(payload.body))
      // The request code from the header is passed separately, along with the caller's extra
      // headers.
      val response: JSONObject = requester.send(code, requestHeader, requestBody, headers)

      val headerDecoder: StringFormat = dependencies.format()
      // getJSONObject throws if the key from StringDecoder is missing or does not hold an object,
      // which sends control to the catch block.
      val responseHeaderJson = response.getJSONObject(
         StringDecoder.decodeString(907080065, 1239048438, -684361346, 1273577134, byteArrayOf(), false)
      )
      val responseHeader = headerDecoder.decodeFromString(OpenApiResponseHeader.serializer(), responseHeaderJson.toString())
      // Copies the request code into the decoded header, so the returned header carries the code
      // of the request that produced it.
      responseHeader.setTrxCd(payload.header.code)

      // The body is only decoded when the response header reports success.
      val responseBody: EmptyBody? = when (responseHeader.isSuccessful()) {
         true -> {
            val bodyDecoder: StringFormat = dependencies.format()
            val responseBodyJson = response.getJSONObject(
               StringDecoder.decodeString(-627939449, 1749181407, -201407686, 2132681102, byteArrayOf(), false)
            )
            bodyDecoder.decodeFromString(EmptyBody.serializer(), responseBodyJson.toString())
         }
         // An unsuccessful header still yields Result.Success with a null body, so callers must
         // check the header and not only the Result type.
         false -> null
      }

      val responsePayload = OpenApiResponsePayload<EmptyBody>(responseHeader, responseBody)
      return Result.Success(responsePayload)
   } catch (exception: Exception) {
      // The log message includes the request code, which identifies the call that failed.
      Timber.e(exception, "Failed to request SPlus OpenApi. (" + payload.header.code + ")")
      return Result.Failure(toApiError(exception))
   }
}
