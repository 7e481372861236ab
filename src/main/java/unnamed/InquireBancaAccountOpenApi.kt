/*
 * Sends an account inquiry through the service locator's transaction requester and wraps the
 * decoded reply in a Result. The request header and body are each serialized to a JSON object and
 * sent under the header's code. The response header is decoded first, and its success flag decides
 * whether the body is decoded too. An exception at any step is logged and returned as a Failure
 * instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryBancaAccountRequest
import com.selrilia.data.remote.model.InquiryBancaAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun ServiceLocator.requestInquireBancaAccount(
    payload: OpenApiRequestPayload<InquiryBancaAccountRequest>,
    queries: Map<String, String>
): Result<OpenApiResponsePayload<InquiryBancaAccountResponse>> {
    return try {
        val response = transactionRequester().sendRequest(
            trxCode = payload.header.code,
            header = serializationFormat().run {
                JSONObject(
                    encodeToString<OpenApiRequestHeader>(
                        payload.header
                    )
                )
            },
            payload = serializationFormat().run {
                // A null body encodes to JSON null, which JSONObject cannot parse, so the request
                // ends in the catch block as a Failure.
                JSONObject(
                    encodeToString<InquiryBancaAccountRequest?>(
                        payload.body
                    )
                )
            },
            queries = queries
        )

        // If the response lacks this nested object, getJSONObject throws and the result is a
        // Failure.
        val openApiHeader =
            serializationFormat().decodeFromString(
                OpenApiResponseHeader.serializer(),
                response.getJSONObject(
                    STLnwi.STLnxg(-706425434, -331758931, -578049546, 1378101933, byteArrayOf(), false)
                ).toString()
            ).apply {
                // The transaction code always matches the code this request was sent with,
                // whatever the response header held.
                trxCd = payload.header.code
            }

        // The response body is only decoded when the header reports success
        val payload = if (openApiHeader.isSuccessful) {
            serializationFormat().decodeFromString(
                InquiryBancaAccountResponse.serializer(),
                response.getJSONObject(
                    STLnwi.STLnwz(1916871771, byteArrayOf(), -307848566, 400898868, false)
                ).toString()
            )
        } else {
            // A rejected request still returns Success; callers must check the header's status to
            // tell it apart.
            null
        }

        Result.Success(OpenApiResponsePayload(openApiHeader, payload))
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        Result.Failure(ErrorMapper.mapError(e))
    }
}
