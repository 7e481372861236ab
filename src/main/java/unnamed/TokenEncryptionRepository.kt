/*
 * Sends a token-encryption request through the service locator's request sender on the IO
 * dispatcher and wraps the outcome in a Result6. The header and body are each encoded with the
 * locator's string format and parsed into separate JSONObjects, which are sent together with the
 * header's trxCd. A Success result's data is decoded back into a SolResponsePayload of
 * TokenEncryptionResponse. An Exception result becomes a Failure through ApiResultMapper, and any
 * thrown exception becomes a Failure through ErrorMapper.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.TokenEncryptionRequest
import com.selrilia.data.remote.model.TokenEncryptionResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class TokenEncryptionRepository @Inject constructor(
    private val serviceLocator: ServiceLocator
) : TokenEncryptionApi {
    override suspend fun requestTokenEncryption(payload: SolRequestPayload<TokenEncryptionRequest>): Result6<SolResponsePayload<TokenEncryptionResponse>> {
        return withContext(Dispatchers.IO) {
            try {
                // The whole payload object is never sent as one unit, so any payload field outside
                // header and body does not reach the sender.
                val result = serviceLocator.requestSender.requestSnt(payload.header.trxCd,
                    JSONObject(serviceLocator.stringFormat.encodeToString(payload.header)),
                    JSONObject(serviceLocator.stringFormat.encodeToString(payload.body)))
                // Logged only after the request returns, and header and body are encoded a second
                // time just for this message.
                Timber.d(
                    "executeSnt() encodeToString: ${serviceLocator.stringFormat.encodeToString(payload.header)}\n" +
                    serviceLocator.stringFormat.encodeToString(payload.body)
                )
                when (result) {
                    is SPlusApiResult.Success -> Result6.Success(serviceLocator.stringFormat.decodeFromString(
                        SolResponsePayload.serializer<TokenEncryptionResponse>(TokenEncryptionResponse.serializer()),
                        result.data.toString())
                    )
                    is SPlusApiResult.Exception -> Result6.Failure(ApiResultMapper.toResult(result))
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                // Thrown exceptions end here as a Failure instead of reaching the caller,
                // including a decode error from the Success branch.
                Result6.Failure(ErrorMapper.mapError(e))
            }
        }
    }
}
