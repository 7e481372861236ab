/*
 * Serves three SPlus requests by encoding each request payload's header and body as JSON, sending
 * them through a sender from the injected provider, and decoding the reply into a response payload
 * of SPlusItem. All three public methods delegate to one inline helper that runs on the IO
 * dispatcher. That helper turns both a reported exception result and any thrown exception into a
 * Failure.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.SPlusItem
import com.selrilia.data.remote.model.SPlusSecondEncRequest
import com.selrilia.data.remote.model.SPlusSecondEncWithTimeStampRequest
import com.selrilia.data.remote.model.SPlusVerifyRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

internal class SPlusSntApiImpl @Inject constructor(
    private val provider: SntProvider,
): SPlusApi {
    override suspend fun verifyKey(payload: SolRequestPayload<SPlusVerifyRequest>): Result<SolResponsePayload<SPlusItem>> =
        executeSnt(payload = payload)

    override suspend fun getSecondEnc(payload: SolRequestPayload<SPlusSecondEncRequest>): Result<SolResponsePayload<SPlusItem>> =
        executeSnt(payload = payload)

    override suspend fun getSecondEncWithTimeStamp(payload: SolRequestPayload<SPlusSecondEncWithTimeStampRequest>): Result<SolResponsePayload<SPlusItem>> =
        executeSnt(payload = payload)

    /**
     * The reified T lets encodeToString resolve the body serializer for each concrete request
     * type, which requires the helper to be inline.
     */
    private suspend inline fun <reified T : Any> executeSnt(
        payload: SolRequestPayload<T>,
    ): Result<SolResponsePayload<SPlusItem>> =
        withContext(Dispatchers.IO) {
            try {
                // A sender is obtained from the provider on every call rather than kept between
                // calls.
                val sender = provider.requestSender()
                val trxCd = payload.header.trxCd
                // The header is encoded to a string and then parsed into a JSONObject, because
                // requestSnt takes JSONObject arguments.
                val jsonParams = JSONObject(provider.json.encodeToString(payload.header))
                val jsonRequest = JSONObject(provider.json.encodeToString(payload.body))

                val response = sender.requestSnt(
                    trxCd = trxCd,
                    jsonParams = jsonParams,
                    jsonRequest = jsonRequest,
                )

                // This log runs only after the request returns, and it encodes header and body a
                // second time.
                Timber.d("executeSnt() encodeToString: " + provider.json.encodeToString(payload.header) + "\n" +
                        "" + provider.json.encodeToString(payload.body))

                when (response) {
                    is SPlusApiResult.Success -> {
                        // The response data is turned into text and decoded with the
                        // SolResponsePayload serializer parameterized by SPlusItem; a decoding
                        // error throws and is handled by the catch below.
                        val decoded = provider.json.decodeFromString(
                            SolResponsePayload.serializer(SPlusItem.serializer()),
                            response.data.toString()
                        )
                        Result.Success(decoded)
                    }
                    is SPlusApiResult.Exception -> {
                        Result.Failure(
                            exception = ApiResultMapper.toResult(response)
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures from getting the sender, encoding, sending or decoding all end here,
                // logged with the trxCd and mapped to a Failure.
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                Result.Failure(
                    exception = ErrorMapper.mapError(e)
                )
            }
        }
}
