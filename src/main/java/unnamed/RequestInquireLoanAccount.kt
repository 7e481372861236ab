/*
 * Sends a loan-account inquiry through the locator's transaction requester and turns the JSON
 * reply into an ApiResult. The request header and body are each encoded with the locator's string
 * format, wrapped as JSONObjects and sent under the header's code. The reply's header object is
 * decoded first, and its success flag decides whether the body object is decoded at all. An
 * exception thrown inside the try block is logged and returned as a Failure instead of
 * propagating.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.remote.model.LoanAccountResponse
import com.selrilia.data.remote.model.InquiryLoanAccountRequest
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun requestInquireLoanAccount(
    locator: ServiceLocator,
    payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
    map: Map<*, *>,
): ApiResult<OpenApiResponsePayload<ModelAndJsonData<LoanAccountResponse>>> {
    return try {
        val stringFormat = locator.stringFormat

        // The header's code goes to the requester as its own argument alongside the encoded
        // header, and map is cast to the string-to-string map the requester takes.
        val response = locator.transactionRequester.request(
            payload.header.code,
            JSONObject(stringFormat.encodeToString<OpenApiRequestHeader>(payload.header)),
            JSONObject(stringFormat.encodeToString<InquiryLoanAccountRequest?>(payload.body)),
            map as Map<String, String>,
        )

        val header = response.getJSONObject(
            STLnwi.STLnxf(-1413145051, 954227869, 2091317631, byteArrayOf(), 1802291429, false)
        )
            .let {
                // The decoded header's trxCd is overwritten with the request code, so it always
                // matches the request whatever the reply carried.
                stringFormat.decodeFromString<OpenApiResponseHeader>(it.toString())
                    .apply { this.trxCd = payload.header.code }
            }

        // The body is only decoded when the response header reports success
        val body = if (header.isSuccessful) {
            response.getJSONObject(STLnwi.STLnwv(byteArrayOf(), -425296226, -1277140092, false))
                .let {
                    stringFormat.decodeFromString<ModelAndJsonData<LoanAccountResponse>>(it.toString())
                }
        } else {
            // A failed header still yields Success, only with a null body, so callers must check
            // the header rather than expect Failure.
            null
        }

        ApiResult.Success(OpenApiResponsePayload(header, body))
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        ApiResult.Failure(e.mapError())
    }
}
