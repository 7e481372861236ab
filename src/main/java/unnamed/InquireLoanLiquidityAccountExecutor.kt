/*
 * Sends one loan liquidity account inquiry and turns the reply into a typed result. The request
 * header and body are serialized to JSON through the locator's format and passed to the locator's
 * service with the header's code and the caller's params. The reply is then decoded in a second
 * step. Any exception in either step is logged and returned as a Failure instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryLoanAccountRequest
import com.selrilia.data.remote.model.InquiryLoanLiquidityAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

/**
 * Sends the loan liquidity account inquiry through the OpenApi service and
 * decodes the response header and, on success, the response body.
 */
internal class InquireLoanLiquidityAccountExecutor(
    private val locator: OpenApiProvider,
    private val payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
    private val params: Map<String, String?>
) {
    suspend fun execute(): Result6<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanLiquidityAccountResponse>>> {
        val jsonResponse = try {
            val service = locator.openApiService()

            val requestHeaderJson: JSONObject = JSONObject(
                locator.jsonFormat().encodeToString(payload.header))

            // The body is encoded as a nullable type; a null body yields the text "null", which
            // JSONObject rejects, so execute returns a Failure.
            val requestBodyJson: JSONObject = JSONObject(
                locator.jsonFormat().encodeToString<InquiryLoanAccountRequest?>(payload.body))

            service.request(
                code = payload.header.code,
                header = requestHeaderJson,
                body = requestBodyJson,
                params = params
            )
        }
        catch (e: Exception) {
            // A failed request returns at once, so the decoding step below only runs when a
            // response object exists.
            return fail(e)
        }
        
        return try {
            val responseHeader = locator.jsonFormat().decodeFromString(
                OpenApiResponseHeader.serializer(),
                jsonResponse.getJSONObject(STLnwi.STLnww(1532703391,
                    byteArrayOf(), 797692714, false)).toString()
            ).apply {
                // Overwrites whatever code the server sent, so the returned header always carries
                // the request's code.
                trxCd = payload.header.code
            }
            val responsePayload = OpenApiResponsePayload(
                header = responseHeader,
                body = if (responseHeader.isSuccessful) {
                    locator.jsonFormat().decodeFromString(
                        ModelAndJsonData.serializer(InquiryLoanLiquidityAccountResponse.serializer()),
                        jsonResponse.getJSONObject(STLnwi.STLnwz(1148721282,
                            byteArrayOf(), -281460981, 919968749, false)).toString()
                    )
                } else null
            )
            Result6.Success(responsePayload)
        }
        catch (e: Exception) {
            // A missing key also lands here, because getJSONObject throws when it cannot find the
            // key.
            fail(e)
        }
    }

    private fun fail(e: Exception): Result6.Failure<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanLiquidityAccountResponse>>> {
        Timber.e(e, "Failed to request SPlus OpenApi. (${ payload.header.code })")
        // The log line names the request code, and ErrorMapper decides which error the caller
        // sees.
        return Result6.Failure(ErrorMapper.mapError(e))
    }
}
