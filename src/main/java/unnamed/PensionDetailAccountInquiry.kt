/*
 * Runs one pension detail account inquiry as a transaction. The request header and body are
 * encoded with the context's string format, wrapped as JSON objects and sent through the context's
 * requester along with the extras. Two sections of the JSON reply are decoded separately into a
 * header and an optional body. The outcome is returned as an ApiResult, and any exception is
 * logged and mapped to a failure instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryPensionDetailAccountRequest
import com.selrilia.data.remote.model.InquiryPensionDetailAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

class PensionDetailAccountInquiry(
    private val context: ServiceContext,
    private val request: OpenApiRequestPayload<InquiryPensionDetailAccountRequest>,
    private val extras: Map<String, Any?>,
) {
    suspend operator fun invoke(): ApiResult<OpenApiResponsePayload<InquiryPensionDetailAccountResponse>> = try {
        // The header code is used both as the transaction code here and later as trxCd on the
        // decoded response header.
        val response = context.requester()
            .requestTransaction(
                request.header.code,
                (context.format() as StringFormat).encodeToString(
                    request.header,
                ).let { JSONObject(it) },
                (context.format() as StringFormat).encodeToString<InquiryPensionDetailAccountRequest?>(
                    request.body,
                ).let { JSONObject(it) },
                extras,
            )
        // trxCd is set to the code that was sent, whatever value the response section held.
        val header = (context.format() as StringFormat).decodeFromString<OpenApiResponseHeader>(
            response.getJSONObject(
                STLnwi.STLnxg(-1620523919, -1270815931, 108319972, 1912481674, byteArrayOf(), false),
            ).toString(),
        )
            .apply { trxCd = request.header.code }
        // The body is only decoded when the response header reports success.
        val body = when (header.isSuccessful) {
            true -> (context.format() as StringFormat).decodeFromString<InquiryPensionDetailAccountResponse>(
                response.getJSONObject(
                    STLnwi.STLnxd(879085083, byteArrayOf(), -47174969, 2046003489, 686089846, false),
                ).toString(),
            )
            // A failed inquiry still yields Success, carrying the header with a null body.
            false -> null
        }
        ApiResult.Success(OpenApiResponsePayload(header, body))
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${request.header.code})")
        // A failed cast of format() to StringFormat or a missing JSON section also ends up here.
        ApiResult.Failure(ErrorMapper.mapError(e))
    }
}
