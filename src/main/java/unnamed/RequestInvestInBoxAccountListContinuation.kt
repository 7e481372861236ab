/*
 * Serializes a request payload's header and body to JSON, sends them through the transaction
 * requester along with the header code and a string map, and turns the reply into an ApiResult.
 * invokeSuspend stores the first exception from either the send stage or the decoding stage in one
 * variable. A reply whose header is not successful still yields Success with a null body, while
 * any exception is logged and mapped to Failure.
 */
package unnamed

import com.selrilia.data.remote.model.InvestInBoxAccountListRequest
import com.selrilia.data.remote.model.InvestInBoxAccountListResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

/**
 * Sends the InvestInBox account list request to the OpenAPI and maps the JSON reply
 * into a response payload, or into a failure result when anything goes wrong.
 */
class RequestInvestInBoxAccountListContinuation(
    private val serviceProvider: OpenApiDependencies,
    private val payload: OpenApiRequestPayload<InvestInBoxAccountListRequest>,
    private val map: Map<*, *>
) {
    suspend fun invokeSuspend(): ApiResult<OpenApiResponsePayload<InvestInBoxAccountListResponse>> {
        var result: Any? = null
        var error: Exception? = null
        try {
            // The shared format encodes the header and the body to strings, each of which is
            // parsed into a JSONObject, and the map is cast to string keys and values before being
            // passed.
            result = serviceProvider.transactionRequester().request(
                payload.header.code,
                JSONObject(
                    serviceProvider.format().let { txReq ->
                        txReq.encodeToString(
                            txReq.serializersModule.serializer<OpenApiRequestHeader>(),
                            payload.header
                        )
                    }
                ),
                JSONObject(
                    serviceProvider.format().let { txReq ->
                        txReq.encodeToString(
                            txReq.serializersModule.serializer<InvestInBoxAccountListRequest?>(),
                            payload.body
                        )
                    }
                ),
                map as Map<String, String>
            )
        } catch (e:Exception){
            error = e
        }
        // Decoding runs only when the send threw nothing, so result holds the reply here.
        if (error == null) {
            try {
                val response = result as JSONObject
                // The header object is read from the reply under the key returned by STLnwi.STLnwz
                // and decoded from its text.
                val header = serviceProvider.format().decodeFromString(
                    OpenApiResponseHeader.serializer(),
                    response.getJSONObject(
                        STLnwi.STLnwz(1493595532, byteArrayOf(), -101506855, -41560895, false)
                    ).toString()
                )
                // Overwrites trxCd with the request's code, so the result carries the code that
                // was sent.
                header.trxCd = payload.header.code

                // The body is decoded only when the header reports success; otherwise it stays
                // null.
                val body: InvestInBoxAccountListResponse? =
                    if (header.isSuccessful) serviceProvider.format().decodeFromString(
                        InvestInBoxAccountListResponse.serializer(),
                        response.getJSONObject(
                            STLnwi.STLnwv(byteArrayOf(), 58435673, 1646749339, false)
                        ).toString()
                    ) else null
                return ApiResult.Success(
                    OpenApiResponsePayload(
                        header = header,
                        body = body
                    ) as OpenApiResponsePayload<InvestInBoxAccountListResponse>
                )
            }catch (e:Exception){
                error = e
            }
        }
        // Reached only after an exception in either stage, because the success path returns
        // earlier, so error is non-null here.
        val e = error!!
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        return ApiResult.Failure(cause = ErrorMapper.mapError(e = e))
    }
}
