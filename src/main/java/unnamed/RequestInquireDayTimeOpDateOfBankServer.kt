/*
 * Performs one bank-server inquiry: it encodes the request payload's header and body to JSON
 * objects, sends them with the given HTTP header map through the request service from
 * serviceLocator, and decodes the JSON reply into a typed header and an optional body. The body is
 * decoded only when the decoded header reports success; otherwise it stays null. Any Exception
 * along the way is logged and returned as ApiResult.Failure.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.remote.model.InquiryBankEtcCustInfoRequest
import com.selrilia.data.remote.model.InquiryBankEtcCustInfoResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.serializer

import org.json.JSONObject

import timber.log.Timber

// Sends the bank server's day/time operation-date inquiry through the OpenApi service
// and maps the response into a typed payload, or into a failure on any exception.
class RequestInquireDayTimeOpDateOfBankServer(
    private val serviceLocator: ServiceLocator,
    private val payload: OpenApiRequestPayload<InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest>,
    private val map: Map<String, Any>
) {
    /**
     * A Success result only means the exchange and decoding completed; a header that reports
     * failure still yields Success, with a null body.
     */
    suspend operator fun invoke(): ApiResult<OpenApiResponsePayload<InquiryBankEtcCustInfoResponse>> {
        try {
            // The service is fetched anew on each invocation.
            val serviceTransaction = serviceLocator.openRequestApiService()

            val response = serviceTransaction.request(
                code = payload.header.code,
                header = with(serviceLocator.stringFormat()) {
                    JSONObject(
                        encodeToString(
                            serializersModule.serializer<OpenApiRequestHeader>(),
                            payload.header
                        )
                    )
                },
                body = with(serviceLocator.stringFormat()) {
                    JSONObject(
                        encodeToString(
                            serializersModule.serializer<InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest?>(),
                            payload.body
                        )
                    )
                },
                httpHeader = map.mapValues { it.value.toString() }
            )

            // The header object is pulled out of the reply and turned back into a string for the
            // serializer; a missing key makes getJSONObject throw, which ends in the catch below.
            val header = with(serviceLocator.stringFormat()) {
                decodeFromString(
                    OpenApiResponseHeader.serializer(),
                    response.getJSONObject(STLnwi.STLnwy(byteArrayOf(), -1642845995, -1538037355, -2098989977, false)).toString()
                )
            }
            // The transaction code is set from the request rather than from the reply.
            header.trxCd = payload.header.code
            val body: InquiryBankEtcCustInfoResponse? = when (header.isSuccessful) {
                true -> with(serviceLocator.stringFormat()) {
                    decodeFromString(
                        InquiryBankEtcCustInfoResponse.serializer(),
                        response.getJSONObject(STLnwi.STLnxc(byteArrayOf(), -1199579676, 1569989845, 444245083, 1510954473, false)).toString()
                    )
                }

                // Skipping the body lookup here means a failed reply without a body object does
                // not throw.
                false -> null
            }

            return ApiResult.Success(
                OpenApiResponsePayload(
                    header = header,
                    body = body
                )
            )
        } catch (throwable: Exception) {
            Timber.e(throwable, "Failed to request SPlus OpenApi. (${payload.header.code})")

            // The exception is converted by mapError before being wrapped.
            return ApiResult.Failure(throwable.mapError())
        }
    }
}
