/*
 * Sends a memo registration request through the locator's request sender and returns the decoded
 * reply as an ApiResult. Header and body are each encoded with the locator's StringFormat, parsed
 * into JSONObjects and passed to requestSnt with the transaction code. Any exception thrown along
 * the way is logged and mapped by ErrorMapper, so callers get a Failure instead.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult
import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.remote.model.MemoRegistrationRequest
import com.selrilia.data.remote.model.MemoRegistrationResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber

suspend fun requestMemoRegistrationCoroutine(
    locator: Locator,
    payload: SolRequestPayload<MemoRegistrationRequest>
): ApiResult<SolResponsePayload<MemoRegistrationResponse>> {
    return try {
        val sender = locator.requestSender()
        val trxCd = payload.header.trxCd
        // JSONObject parses the encoded text, so the header must encode to a JSON object; a parse
        // error falls to the catch below.
        val headerJsonObject = JSONObject((locator.stringFormat() as StringFormat).encodeToString(
            (locator.stringFormat() as StringFormat).serializersModule.serializer<SolRequestHeader>(), payload.header))
        val bodyJsonObject = JSONObject((locator.stringFormat() as StringFormat).encodeToString(
            (locator.stringFormat() as StringFormat).serializersModule.serializer<MemoRegistrationRequest>(), payload.body))
        val sntResult = sender.requestSnt(trxCd, headerJsonObject, bodyJsonObject)
        // This log runs after the request is sent and encodes header and body a second time.
        Timber.d("executeSnt() encodeToString: ${(locator.stringFormat() as StringFormat).encodeToString(
            (locator.stringFormat() as StringFormat).serializersModule.serializer<SolRequestHeader>(), payload.header)}\n${(locator.stringFormat() as StringFormat).encodeToString(
            (locator.stringFormat() as StringFormat).serializersModule.serializer<MemoRegistrationRequest>(), payload.body)}")
        when (sntResult) {
            is SPlusApiResult.Success -> {
                // The reply data is turned back into text and decoded with a serializer built from
                // MemoRegistrationResponse; a mismatch throws into the catch.
                ApiResult.Success((locator.stringFormat() as StringFormat).decodeFromString<SolResponsePayload<MemoRegistrationResponse>>(
                    SolResponsePayload.serializer(MemoRegistrationResponse.serializer()), sntResult.data.toString()))
            }
            is SPlusApiResult.Exception -> {
                // A failure reported by the sender is mapped here, separately from thrown
                // exceptions.
                val error = ApiResultMapper.toResult(sntResult)
                ApiResult.Failure(error)
            }
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
        val error = ErrorMapper.mapError(e)
        ApiResult.Failure(error)
    }
}
