/*
 * Sends one transaction request through the shared requester and turns its JSON reply into a typed
 * result. invoke encodes the request header and body as JSON objects and sends them with the
 * transaction code and the given map. It then decodes the reply's header object, and decodes a
 * body only when that header reports success. Any Exception thrown along the way is logged and
 * mapped into a failure result.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryBankEtcCustInfoRequest
import com.selrilia.data.remote.model.InquiryBankEtcCustInfoResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

class OperationDateInquiryCall(
    private val dependencies: OpenApiDependencies,
    private val payload: OpenApiRequestPayload<InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest>,
    private val map: Map<String, String>
) {
    suspend operator fun invoke(): ApiResult<OpenApiResponsePayload<InquiryBankEtcCustInfoResponse>> {
        return try {
            // A null request body encodes to the JSON text null, which JSONObject rejects as not
            // an object, so that case ends in the catch as a Failure.
            val responseJson = dependencies.transactionRequester.execute(
                trxCd = payload.header.code,
                header = JSONObject(
                    dependencies.stringFormat.encodeToString<OpenApiRequestHeader>(
                        payload.header
                    )
                ),
                body = JSONObject(
                    dependencies.stringFormat.encodeToString<InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest?>(
                        payload.body
                    )
                ),
                uniquekey = map
            )

            // getJSONObject throws when the key returned by STLnwi.STLnwy is absent or not an
            // object, which also turns the call into a Failure.
            val headerJson = responseJson.getJSONObject(
                STLnwi.STLnwy(byteArrayOf(), -908042228, -2102112364, 1366671304, false)
            )
            val header = dependencies.stringFormat.decodeFromString(
                OpenApiResponseHeader.serializer(),
                headerJson.toString()
            )
            // Tag the response header with the request's transaction code
            header.trxCd = payload.header.code

            // An unsuccessful header still yields Success, carrying the header with a null body,
            // so callers must check the header rather than the result type.
            val body = when (header.isSuccessful()) {
                true -> {
                    val bodyJson = responseJson.getJSONObject(
                        STLnwi.STLnxg(401974959, 561734683, 964873941, -235911923, byteArrayOf(), false)
                    )
                    dependencies.stringFormat.decodeFromString(
                        InquiryBankEtcCustInfoResponse.serializer(),
                        bodyJson.toString()
                    )
                }
                false -> null
            }

            ApiResult.Success(OpenApiResponsePayload(header, body))
        } catch (e: Exception) {
            // The log message carries the transaction code so that failures from different
            // transactions can be told apart.
            Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }
}
