/*
 * Sends a foreign-account inquiry through the locator's transaction requester and turns the JSON
 * reply into a typed result. The request header and body are serialized with the locator's string
 * format, parsed into JSON objects and sent under the header's transaction code. The reply's
 * header section is decoded and stamped with that code, and it decides whether the body is
 * decoded. Any exception is logged and returned as a failure instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.InquiryForeignAccountRequest
import com.selrilia.data.remote.model.InquiryForeignAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun requestInquireForeignAccount(
    locator: ServiceLocator,
    payload: OpenApiRequestPayload<InquiryForeignAccountRequest>,
    params: Map<String, String>
): ApiResult<OpenApiResponsePayload<InquiryForeignAccountResponse>> = try {
    val transactionRequester = locator.transactionRequester()
    val header = JSONObject(locator.stringFormat().encodeToString(payload.header))
    val body = JSONObject(locator.stringFormat().encodeToString(payload.body))
    val response = transactionRequester.request(
        code = payload.header.code,
        header = header,
        body = body,
        params
    )
    val resHeader = locator.stringFormat().decodeFromString<OpenApiResponseHeader>(
        response.getJSONObject(StringDecoder.decodeWithTwoSeeds(byteArrayOf(), 1058382723, -1583231287, false)).toString()
    )
    // The code is copied from the request, so the result carries it whatever the reply's header
    // held.
    resHeader.trxCd = payload.header.code
    // The body is only decoded when the response header reports success
    val resBody = if (resHeader.isSuccessful)
        locator.stringFormat().decodeFromString<InquiryForeignAccountResponse>(
            response.getJSONObject(
                StringDecoder.decodeWithFourSeeds(byteArrayOf(), -691098867, 978310326, -1110795154, 529306132, false)
            ).toString()
        )
    else null
    // An unsuccessful header still yields Success with a null body; only exceptions produce
    // Failure.
    ApiResult.Success(OpenApiResponsePayload(resHeader, resBody))
} catch (e: Exception) {
    Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
    ApiResult.Failure(e.mapError())
}
