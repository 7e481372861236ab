/*
 * Sends an FDS rule request through the SntProvider's request sender and returns the decoded reply
 * as Result6. The provider's StringFormat serializes the header and body into JSONObjects, and it
 * also decodes the response. The work runs on Dispatchers.IO. Failures come back as
 * Result6.Failure rather than being thrown.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.FDSRuleRequest
import com.selrilia.data.remote.model.FDSRuleResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.StringFormat
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class FdsRuleApiImpl @Inject constructor(
    private val provider: SntProvider
) : FdsRuleApi {
    override suspend fun postFdsRule(payload: SolRequestPayload<FDSRuleRequest>): Result6<SolResponsePayload<FDSRuleResponse>> =
        withContext(Dispatchers.IO) {
            try {
                // The header's trxCd is passed as the first argument, and the header and body are
                // each re-parsed from their encoded JSON strings.
                when (
                    val response =
                        provider.requestSender().requestSnt(
                            payload.header.trxCd,
                            header = JSONObject(provider.stringFormat().encodeToString(payload.header)),
                            body = JSONObject(provider.stringFormat().encodeToString(payload.body))
                        ).also {
                            // This debug log runs only after requestSnt returns, and it encodes
                            // both parts again just for the message.
                            Timber.d("executeSnt() encodeToString: " + provider.stringFormat().encodeToString(payload.header) + "\n" + provider.stringFormat().encodeToString(payload.body))
                        }
                ) {
                    is SPlusApiResult.Success -> {
                        // The response data's string form is decoded with the SolResponsePayload
                        // serializer parameterized by FDSRuleResponse.
                        Result6.Success(
                            (provider.stringFormat() as StringFormat).decodeFromString(
                                SolResponsePayload.serializer(FDSRuleResponse.serializer()),
                                response.data.toString()
                            )
                        )
                    }

                    is SPlusApiResult.Exception -> {
                        Result6.Failure(response.toResult())
                    }
                }
            } catch (e: Exception) {
                // This also catches encoding, JSON parsing and decoding errors, so any of them
                // becomes a logged Failure tagged with trxCd.
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                Result6.Failure(e.mapError())
            }
        }
}
