/*
 * Sends a life-info request through the container's transaction requester and turns the JSON reply
 * into a typed payload. The request header and body are each encoded with the container's string
 * format into JSONObjects and sent along with the header keys as the cache key. The reply's header
 * and body sections are then decoded with the same format. Any exception is logged and returned as
 * a failure result instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.remote.model.LifeInfoRequest
import com.selrilia.data.remote.model.LifeInfoResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber
import com.selrilia.supersol.presentation.di.AppContainer

suspend fun requestLifeInfoOpenApiCall(
    container: AppContainer,
    request: OpenApiRequestPayload<LifeInfoRequest>,
    headerKeys: Map<String, Any>,
): Result<OpenApiResponsePayload<LifeInfoResponse>> {
    return try {
        val response = container.transactionRequester().requestOpenApi(
            trxCd = request.header.code,
            headBody = JSONObject(container.stringFormat().encodeToString<OpenApiRequestHeader>(request.header)),
            dataBody = JSONObject(container.stringFormat().encodeToString<LifeInfoRequest?>(request.body)),
            cacheKey = headerKeys
        )

        val header = with(container.stringFormat()) {
            decodeFromString<OpenApiResponseHeader>(
                string = response.getJSONObject(
                    STLnwi.STLnxa(1739183281, -1163073109, byteArrayOf(), 366834907, false)
                ).toString()
            ).apply {
                // Overwrites the decoded header's trxCd with the request's code, so the result
                // carries the code that was sent whatever the reply reports.
                trxCd = request.header.code
            }
        }

        // The body is only decoded when the response header reports success
        val body = when (header.isSuccessful) {
            true -> with(container.stringFormat()) {
                decodeFromString<LifeInfoResponse>(
                    string = response.getJSONObject(
                        STLnwi.STLnxa(-209961023, -2121598659, byteArrayOf(), -1676487445, false)
                    ).toString()
                )
            }
            // An unsuccessful header still produces Result.Success, only with a null body, so
            // callers must check header.isSuccessful themselves.
            false -> null
        }

        Result.Success(OpenApiResponsePayload(header = header, body = body))
    } catch (e: Exception) {
        // Exceptions from the requester, the JSON lookups and decoding all end up here, and the
        // log names the transaction code.
        Timber.e(e, "Failed to request SPlus OpenApi. (${request.header.code})")
        Result.Failure(ErrorMapper.mapError(e))
    }
}
