/*
 * Sends one OpenApi loan-account inquiry through the provider's transaction requester and turns
 * the JSON reply into a typed payload. The request header and body are serialized with the
 * provider's Json, then the reply's header object is decoded, and the body is decoded only when
 * that header reports success. Exceptions are logged and returned as a failure rather than thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryLoanAccountRequest
import com.selrilia.data.remote.model.InquiryLoanGeneralAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun InquireLoanGeneralAccountOpenApiCall(
    provider: OpenApiProvider,
    payload: OpenApiRequestPayload<InquiryLoanAccountRequest?>,
    otp: Map<String, String>
): Result<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanGeneralAccountResponse>>> {
    return try {
        val response = provider.transactionRequester().requestOpenApi(
            code = payload.header.code,
            headerJson = JSONObject(
                provider.json().encodeToString<OpenApiRequestHeader>(
                    payload.header
                )
            ),
            bodyJson = JSONObject(
                provider.json().encodeToString<InquiryLoanAccountRequest?>(
                    payload.body
                )
            ),
            otp = otp
        )


        // trxCd is set to the request code after decoding, so the returned header always carries
        // the code this call sent.
        val header = provider.json()
            .decodeFromString(
                OpenApiResponseHeader.serializer(),
                response.getJSONObject(
                    STLnwi.STLnxe(-2138201374, 1668049281, byteArrayOf(), 1037726055, -1954899294, false)
                ).toString()
            )
            .apply { trxCd = payload.header.code }

        // A failed header still yields Result.Success with a null body, so callers must check
        // header.isSuccessful themselves.
        val body = if (header.isSuccessful) {
            provider.json().decodeFromString(
                ModelAndJsonData.serializer(InquiryLoanGeneralAccountResponse.serializer()),
                response.getJSONObject(
                    STLnwi.STLnww(1345146395, byteArrayOf(), 2024698303, false)
                ).toString()
            )
        } else null

        Result.Success(
            OpenApiResponsePayload(header, body)
        )
    } catch (e: Exception) {

        // A missing reply key from getJSONObject and decoding errors land here too, not only
        // transport errors.
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        Result.Failure(e.mapError())
    }
}
