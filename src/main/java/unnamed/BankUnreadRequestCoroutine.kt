/*
 * Sends a typed request through the provider's API and returns an ApiResult. The header and body
 * are encoded to JSON, sent under the header's transaction code, and a success reply is decoded
 * into a typed response payload. Anything thrown along the way is logged and returned as a failure
 * instead of propagating.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result
import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

/**
 * Both type parameters are reified so the serializer for P and RES is found at the call site.
 */
suspend inline fun <reified P, reified RES> SntProvider.executeSnt(
    payload: SolRequestPayload<P>,
): Result<SolResponsePayload<RES>> = try {
    val trxCd = payload.header.trxCd
    val headerStr = serializationFormat().encodeToString(payload.header)
    val payloadStr = serializationFormat().encodeToString(payload.body)
    val response = sntApi().requestSnt(trxCd, JSONObject(headerStr), JSONObject(payloadStr))
    // The request is logged only once the call has returned
    Timber.d(
        "executeSnt() encodeToString: ${serializationFormat().encodeToString(payload.header)}\n" +
            serializationFormat().encodeToString(payload.body)
    )
    when (response) {
        is SPlusApiResult.Success -> {
            // A reply whose text does not match SolResponsePayload<RES> throws here and ends up in
            // the catch below.
            Result.Success(
                serializationFormat().decodeFromString<SolResponsePayload<RES>>(
                    response.data.toString()
                )
            )
        }

        is SPlusApiResult.Exception -> {
            Result.Failure(response.toResult())
        }
    }
} catch (e: Exception) {
    // The transaction code is logged so a failed call can be matched to its request.
    Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
    Result.Failure(e.mapError())
}
