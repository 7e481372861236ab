/*
 * Sends a bank notification account list request through the repository's request sender and
 * returns the outcome as a Result6. The header and body are encoded with the repository's string
 * format, and a successful reply is decoded into a typed response payload. Error results and
 * thrown exceptions both become Result6.Failure.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.BankNotificationAccountListRequest
import com.selrilia.data.remote.model.BankNotificationAccountListResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class RequestBankNotificationAccountListExecuteSnt(
    private val repository: BankNotificationRepository
) {
    suspend operator fun invoke(payload: SolRequestPayload<BankNotificationAccountListRequest>): Result6<SolResponsePayload<BankNotificationAccountListResponse>> {
        return try {
            val res = repository.requestSender().requestSnt(payload.header.trxCd, JSONObject(repository.stringFormat().encodeToString(payload.header)), JSONObject(repository.stringFormat().encodeToString(payload.body)))

            // This runs only after requestSnt returns, so a request that throws is never logged
            // here.
            Timber.d("executeSnt() encodeToString: ${repository.stringFormat().encodeToString(payload.header)}\n${repository.stringFormat().encodeToString(payload.body)}")

            when (res) {
                is SPlusApiResult.Success -> {
                    // A reply that does not match the response serializer throws here and is
                    // handled by the catch below.
                    Result6.Success(
                        repository.stringFormat().decodeFromString(
                            SolResponsePayload.serializer(BankNotificationAccountListResponse.serializer()),
                            res.data.toString()
                        )
                    )
                }

                is SPlusApiResult.Exception -> {
                    Result6.Failure(ApiResultMapper.toResult(res))
                }
            }
        } catch (e: Exception) {
            // The catch also covers failures in encoding, in JSONObject parsing and in decoding,
            // not only failures in sending.
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            Result6.Failure(ErrorMapper.mapError(e))
        }
    }
}
