/*
 * Sends a simple-token PIN cancel request through the provider's sender and wraps the decoded
 * reply, or any failure, in a Result6.
 */
package unnamed

import com.selrilia.data.remote.model.SAuthPinSimpleTokenCancel
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun requestSAuthPinSimpleTokenCancel(provider: SntProvider, payload: SolRequestPayload<SAuthPinSimpleTokenCancel>): Result6<SolResponsePayload<Unit>> {
    try {
        // Header and body are each serialized with the provider's Json and reparsed into
        // JSONObject for requestSnt, keyed by the header's transaction code.
        val response = provider.requestSender().requestSnt(payload.header.trxCd,
            /* header = */ provider.json().encodeToString(payload.header).let { JSONObject(it) },
            /* body = */ provider.json().encodeToString(payload.body).let { JSONObject(it) })

        // This runs only after a send that returns, so a thrown send skips it.
        Timber.d("executeSnt() encodeToString: ${provider.json().encodeToString(payload.header)}" + "\n" + provider.json().encodeToString(payload.body))

        return when (response) {
            is SPlusApiResult.Success -> {
                // Unit as payload type means only the envelope is decoded; a decode error throws
                // into the catch.
                val solResponse = provider.json().decodeFromString<SolResponsePayload<Unit>>(response.data.toString())
                Result6.Success(solResponse)
            }
            is SPlusApiResult.Exception -> {
                Result6.Failure(ApiResultMapper.toResult(response))
            }
        }
    } catch (e: Exception) {
        // Encoding, sending and decoding errors all end here as a Failure, never rethrown.
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
        return Result6.Failure(ErrorMapper.mapError(e))
    }
}
