/*
 * Sends a loan checking-account inquiry through the transaction requester and turns the reply into
 * a typed result. The request header and body are each serialized to JSON and sent with the extra
 * headers and the header's code. The response JSON is then split into a header and an optional
 * body. Any exception along the way is logged and mapped to a failure result rather than thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryLoanAccountRequest
import com.selrilia.data.remote.model.InquiryLoanCheckingAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

suspend fun requestInquireLoanCheckingAccount(
    loanRequestDeps: LoanRequestDeps,
    request: OpenApiRequestPayload<InquiryLoanAccountRequest>,
    additionalHeaders: Map<String, String>,
): Result<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanCheckingAccountResponse>>> = try {
    with(loanRequestDeps) {
        val requestHeaderJson =
            JSONObject(serialFormat().encodeToString(request.header))
        val requestBodyJson =
            JSONObject(serialFormat().encodeToString(request.body))

        val responseJson = transactionRequester()
            .requestTransaction(request.header.code, requestHeaderJson, requestBodyJson, additionalHeaders)
        // The header is read from a nested object, and its trxCd is then set to the request's code
        // so the response records which transaction it answers.
        val responseHeader = serialFormat().decodeFromString(
            OpenApiResponseHeader.serializer(),
            responseJson.getJSONObject(
                STLnwi.STLnwy(byteArrayOf(), -134173905, -520226037, -2049557451, false)
            ).toString()
        ).also { h -> h.trxCd = request.header.code }

        var responseBody: ModelAndJsonData<InquiryLoanCheckingAccountResponse>? = null

        // The body is decoded only when the header reports success; otherwise the payload carries
        // a null body.
        if (responseHeader.isSuccessful) {
            responseBody = serialFormat().decodeFromString(
                ModelAndJsonData.serializer(InquiryLoanCheckingAccountResponse.serializer()),
                responseJson.getJSONObject(
                    STLnwi.STLnwx(496039655, -2075776648, byteArrayOf(), false)
                ).toString()
            )
        }

        Result.Success(OpenApiResponsePayload(responseHeader, responseBody))
    }
} catch (e: Exception) {
    Timber.e(e, "Failed to request SPlus OpenApi. (${request.header.code})")

    // Any Exception ends here as a Failure, including the JSONException that getJSONObject throws
    // when a key is absent.
    Result.Failure(ErrorMapper.mapError(e))
}
