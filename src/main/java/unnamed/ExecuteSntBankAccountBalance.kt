/*
 * Wraps one bank-account-balance call: the request header and body are each serialized with the
 * provider's format into separate JSON objects and sent with the transaction code, and a
 * successful JSON reply is decoded into a typed response payload. Sender failures go through
 * ApiResultMapper, while thrown exceptions are logged and turned into an error id, so exceptions
 * reach the caller as a Result6.Failure instead of propagating.
 */
package unnamed

import com.selrilia.data.remote.model.BankAccountBalanceRequest
import com.selrilia.data.remote.model.BankAccountBalanceResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber
import kotlin.reflect.typeOf

/**
 * Sends the bank account balance request through the SNT API and decodes the response.
 * Any exception is logged and mapped to a failure result.
 */
suspend fun executeSntBankAccountBalance(
    sntProvider: SntProvider,
    payload: SolRequestPayload<BankAccountBalanceRequest>
): Result6<SolResponsePayload<BankAccountBalanceResponse>> {
    // The try covers encoding, sending and decoding, so a serialization error at any step also
    // ends as a failure result.
    return try {
        val sender = sntProvider.requestSender()
        // Header and body use serializers looked up in the format's serializers module by their
        // static types, and each is sent as its own JSON object.
        val outcome = sender.requestSnt(
            trxCd = payload.header.trxCd,
            header = sntProvider.format().let { format ->
                JSONObject(
                    format.encodeToString(
                        format.serializersModule.serializer(
                            typeOf<SolRequestHeader>()
                        ),
                        payload.header
                    )
                )
            },
            body = sntProvider.format().let { format ->
                JSONObject(
                    format.encodeToString(
                        format.serializersModule.serializer(
                            typeOf<BankAccountBalanceRequest>()
                        ),
                        payload.body
                    )
                )
            }
        )
        // Runs only after requestSnt returns, and encodes both parts a second time just for the
        // log.
        Timber.d("executeSnt() encodeToString: ${sntProvider.format().let { format -> format.encodeToString(format.serializersModule.serializer(typeOf<SolRequestHeader>()), payload.header) }}\n${sntProvider.format().let { format -> format.encodeToString(format.serializersModule.serializer(typeOf<BankAccountBalanceRequest>()), payload.body) }}")

        when (outcome) {
            is SntOutcome.Success -> {
                // The reply JSON is turned back into text and decoded; a shape that does not match
                // the response types throws and is handled by the catch below.
                val response = sntProvider.format().decodeFromString(
                    SolResponsePayload.serializer(BankAccountBalanceResponse.serializer()),
                    outcome.json().toString(),
                )
                Result6.Success(response)
            }

            is SntOutcome.Failure -> Result6.Failure(ApiResultMapper.toResult(outcome))
        }
    } catch (e: Exception) {
        // The transaction code in the message ties the logged error to the request that failed.
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")

        val errorId = ErrorMapper.mapError(e)

        Result6.Failure(
            error = errorId
        )
    }
}
