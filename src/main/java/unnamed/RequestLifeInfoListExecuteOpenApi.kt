/*
 * Sends one OpenApi transaction carrying a life-info request and turns the JSON reply into a typed
 * header and an optional body. The request header and body are serialized with the shared string
 * format and passed, with the HTTP header map, to the transaction requester. The reply's header
 * object is decoded first, and its success flag decides whether the body object is decoded too.
 * Any exception along the way is logged and returned as a failure result instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.LifeInfoRequest
import com.selrilia.data.remote.model.LifeInfoResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

/**
 * Holds the inputs for one call; invoke reads the payload and the map but never changes them.
 */
class RequestLifeInfoListExecuteOpenApi(
    private val dependencies: ApiDependencies,
    private val payload: OpenApiRequestPayload<LifeInfoRequest>,
    private val map: Map<String, String>
) {

    // Sends the request header and body as JSON and decodes the body only when the response header reports success.
    suspend operator fun invoke(): ApiResult<OpenApiResponsePayload<LifeInfoResponse>> {
        return try {
            val response: JSONObject = dependencies.transactionRequester()
                .request(
                    code = payload.header.code,
                    header = JSONObject(
                        dependencies.stringFormat()
                            .encodeToString<OpenApiRequestHeader>(payload.header)
                    ),
                    body = JSONObject(
                        dependencies.stringFormat()
                            .encodeToString<LifeInfoRequest?>(payload.body)
                    ),
                    httpHeader = map
                )

            // The header comes from a sub-object of the reply, so if that key is absent,
            // getJSONObject throws and the call ends in the catch block as a failure.
            val responseHeader = dependencies.stringFormat()
                .decodeFromString(
                    deserializer = OpenApiResponseHeader.serializer(),
                    string = response.getJSONObject(
                        STLnwi.STLnxe(-1710439849, 380870966, byteArrayOf(), -92597608, 1539867054, false)
                    ).toString()
                ).apply {
                    // The transaction code is copied from the request onto the decoded header, so
                    // it is set whatever the reply contained.
                    trxCd = payload.header.code
                }

            val responseBody: LifeInfoResponse? = if (responseHeader.isSuccessful) {
                dependencies.stringFormat()
                    .decodeFromString(
                        deserializer = LifeInfoResponse.serializer(),
                        string = response.getJSONObject(
                            STLnwi.STLnwz(1795870512, byteArrayOf(), 1754672024, -1225210434, false)
                        ).toString()
                    )
            } else {
                // An unsuccessful header still yields Success, with a null body, so callers must
                // check the header and not only the result type.
                null
            }

            ApiResult.Success(value = OpenApiResponsePayload(header = responseHeader, body = responseBody))
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to request SPlus OpenApi. (${payload.header.code})")
            // Decoding and JSON lookup errors are caught here as well, and each one is passed to
            // ErrorMapper.mapError to build the failure cause.
            ApiResult.Failure(cause = ErrorMapper.mapError(exception))
        }
    }
}
