/*
 * Sends one request through the locator's requester and turns the JSON reply into a typed payload.
 * The request header and body are each serialized with the locator's format, wrapped as JSONObject
 * and sent with the extra params. The reply is split into a header and, only on success, a body.
 * Any exception is logged and returned as a failure result instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryDollarAndGoldAccountRequest
import com.selrilia.data.remote.model.InquiryDollarAndGoldAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber

class InquireDollarAndGoldAccountOpenApiCall(
    private val locator: ServiceLocator,
    private val request: OpenApiRequestPayload<InquiryDollarAndGoldAccountRequest>,
    private val params: Map<String, String>,
) {
    suspend operator fun invoke(): FinResult<OpenApiResponsePayload<InquiryDollarAndGoldAccountResponse>> {
        try {
            // The reply is cast to JSONObject, and a reply of any other type throws
            // ClassCastException, which the catch below handles.
            val response = locator.requester().send(
                trxCode = request.header.code,
                headerJson = JSONObject(
                    locator.format()
                        .encodeToString(
                            locator.format().serializersModule.serializer<OpenApiRequestHeader>(),
                            request.header,
                        ),
                ),
                bodyJson = JSONObject(
                    locator.format()
                        .encodeToString(
                            locator.format().serializersModule.serializer<InquiryDollarAndGoldAccountRequest?>(),
                            request.body,
                        ),
                ),
                params,
            ) as JSONObject

            val header = locator.format().decodeFromString(
                deserializer = OpenApiResponseHeader.serializer(),
                string = response.getJSONObject(
                    STLnwi.STLnxe(762290337, 669443212, byteArrayOf(), -162915880, 1097290397, false),
                ).toString(),
            ).also {
                // Sets trxCd to the request's code, so the returned header carries the code that
                // was sent whatever the server put there.
                it.trxCd = request.header.code
            }
            // When the header is not successful the body is null, so callers must check the header
            // before reading the body.
            val body = if (header.isSuccessful) {
                locator.format().decodeFromString(
                    deserializer = InquiryDollarAndGoldAccountResponse.serializer(),
                    string = response.getJSONObject(
                        STLnwi.STLnxg(350095056, -1152700238, 1283584840, -547437469, byteArrayOf(), false),
                    ).toString(),
                )
            } else null

            return FinResult.Success(
                OpenApiResponsePayload(
                    header = header,
                    body = body,
                ),
            )
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus OpenApi. (${request.header.code})")
            // Network, cast and decode errors all end up here as one FinResult.Failure.
            return FinResult.Failure(e.mapError())
        }
    }
}
