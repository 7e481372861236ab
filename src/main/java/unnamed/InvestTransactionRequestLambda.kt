/*
 * Sends an investment transaction through the data source's requester and turns the JSON reply
 * into a typed payload. Header and body are serialized with the data source's Json and rewrapped
 * as JSONObject for the requester. The reply's header object is decoded and stamped with the
 * request code, and its body object is decoded only on success. Any exception is logged and mapped
 * into a failure result rather than thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InvestTransactionRequest
import com.selrilia.data.remote.model.InvestTransactionResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun requestSPlusOpenApi(
    dataSource: OpenApiDataSource, payload: OpenApiRequestPayload<InvestTransactionRequest>, params: Map<String, Any>
): Result<OpenApiResponsePayload<InvestTransactionResponse>> {
    // A missing reply key makes getJSONObject throw, which also lands in the failure branch.
    return try {
        // 1. Encode Header & Body to JSONObject
        val headerJson = JSONObject(dataSource.json.encodeToString(payload.header))
        val bodyJson = JSONObject(dataSource.json.encodeToString(payload.body))

        // 2. Perform Raw Request via Interface
        val rawResponse = dataSource.transactionRequester.send(
            code = payload.header.code,
            headerJson = headerJson,
            bodyJson = bodyJson,
            params = params
        )

        // 3. Parse response header
        val resHeaderJson = rawResponse.getJSONObject(
            StringDecoder.decode(-84585703, -1588357177, byteArrayOf(), -261555788, false)
        )
        val header = dataSource.json.decodeFromString(OpenApiResponseHeader.serializer(), resHeaderJson.toString())

        // Set trxCd from request
        header.trxCd = payload.header.code

        // The body is only parsed when the header reports success
        val responseBody = if (header.isSuccessful()) {
            val resBodyJson = rawResponse.getJSONObject(
                StringDecoder.decode(1029211720, -1819860814, byteArrayOf(), -1295303608, false)
            )
            dataSource.json.decodeFromString(InvestTransactionResponse.serializer(), resBodyJson.toString())
        } else {
            // A failed header still gives Result.Success with a null body, so callers must check
            // the header.
            null
        }

        Result.Success(OpenApiResponsePayload(header, responseBody))
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        Result.Failure(ErrorMapper.mapError(e))
    }
}
