/*
 * Sends a bank transaction payload through the client's request sender and turns the reply into a
 * Result6. The header and body are encoded to JSON separately and sent under the header's trxCd. A
 * successful reply is decoded back into a typed response payload, while exception replies and any
 * thrown exception both become Failure.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.BankTransactionRequest
import com.selrilia.data.remote.model.BankTransactionResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

suspend fun RequestBankTransactionExecutor(
    client: SntClient,
    payload: SolRequestPayload<BankTransactionRequest>,
): Result6<SolResponsePayload<BankTransactionResponse>> =
    try {
        val sender = client.requestSender()
        val trxCd = payload.header.trxCd

        // Header and body are encoded separately because requestSnt takes them as distinct JSON
        // objects.
        val headerJson = JSONObject(client.json().encodeToString(payload.header))
        val bodyJson = JSONObject(client.json().encodeToString(payload.body))

        val result = sender.requestSnt(
            trxCd = trxCd,
            header = headerJson,
            body = bodyJson
        )

        // Logged only after the request returns, by encoding both parts again.
        Timber.d(
            "executeSnt() encodeToString: " +
                client.json().encodeToString(payload.header) + "\n" +
                client.json().encodeToString(payload.body)
        )

        when (result) {
            is SPlusApiResult.Success -> {
                val response = client.json().decodeFromString(
                    SolResponsePayload.serializer(BankTransactionResponse.serializer()),
                    result.data.toString()
                )

                Result6.Success(response)
            }

            is SPlusApiResult.Exception -> {
                val errorResult = result.toResult()
                Result6.Failure(errorResult)
            }
        }
    } catch (e: Exception) {
        // Encoding, sending or decoding errors all end here, logged with the transaction code.
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
        Result6.Failure(ErrorMapper.mapError(e))
    }
