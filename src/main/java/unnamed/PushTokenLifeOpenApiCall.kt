/*
 * Sends a token-life request through the transaction requester and turns the JSON reply into a
 * typed response payload. The header and body are each serialized to JSON and passed along with
 * the header's code and the params. The reply's header object is decoded first, and the body only
 * when that header reports success. Any exception along the way is logged and returned as a
 * failure result instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.TokenLifeRequest
import com.selrilia.data.remote.model.TokenLifeResponse

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

suspend fun ServiceLocator.pushTokenLifeOpenApiCall(
    payload: OpenApiRequestPayload<TokenLifeRequest>,
    params: Map<String, String>
): Result6<OpenApiResponsePayload<TokenLifeResponse>> {
    try {
        val resultJson = transactionRequester().requestTransaction(
            payload.header.code,
            JSONObject(stringFormat().encodeToString<OpenApiRequestHeader>(payload.header)),
            JSONObject(stringFormat().encodeToString<TokenLifeRequest?>(payload.body)),
            params
        )

        // getJSONObject throws if the reply lacks this key, which sends control to the catch
        // below.
        val header = stringFormat().decodeFromString(
            OpenApiResponseHeader.serializer(),
            resultJson.getJSONObject(
                StringDecoder.decodeWithFourSeeds(-2091685825, 1952025071, -420513556, 762803210, byteArrayOf(), false)
            ).toString()
        )

        // Overwrites the decoded value with the request's code, so the header always names the
        // transaction that was sent.
        header.trxCd = payload.header.code

        // The body is only decoded when the response header reports success.
        val body = if (header.isSuccessful) {
            stringFormat().decodeFromString(
                TokenLifeResponse.serializer(),
                resultJson.getJSONObject(
                    StringDecoder.decodeWithThreeSeeds(255580857, -643057168, 1247218164, byteArrayOf(), false)
                ).toString()
            )
        } else {
            // An unsuccessful header still produces Success, with a null body, so callers must
            // check the header.
            null
        }

        return Result6.Success(OpenApiResponsePayload(header, body))
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        return Result6.Failure(mapError(e))
    }
}
