/*
 * Encodes the request header and body with the locator's serialization format, sends them as JSON
 * objects with the transaction code to the SNT API, then logs the encoded request and maps the API
 * result. A success is decoded from the response data's text into a typed payload that pairs the
 * login model with its JSON; an API exception is converted by ApiResultMapper.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SAuthLoginRequest
import com.selrilia.data.remote.model.SAuthLoginResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber

/**
 * Sends the SAuth login request through the SNT API and decodes the response.
 * Any exception is logged and turned into a failure result.
 */
suspend fun loginWithSAuthCall(
    locator: ServiceLocator,
    payload: SolRequestPayload<SAuthLoginRequest>
): Result<SolResponsePayload<ModelAndJsonData<SAuthLoginResponse>>> {
    return try {
        // If locator.json is not a StringFormat, the cast throws here and the catch block turns it
        // into a failure before any request is sent.
        val res = locator.solSntApi().requestSnt(
            trxCd = payload.header.trxCd,
            header = JSONObject(
                (locator.json as StringFormat).let { json ->
                    json.encodeToString(
                        json.serializersModule.serializer<SolRequestHeader>(),
                        payload.header
                    )
                }
            ),
            body = JSONObject(
                (locator.json as StringFormat).let { json ->
                    json.encodeToString(
                        json.serializersModule.serializer<SAuthLoginRequest>(),
                        payload.body
                    )
                }
            )
        )
        // The request is encoded a second time only for the debug log, so it is logged only after
        // requestSnt returns without throwing.
        val headerFormat = locator.json as StringFormat
        val headerText = headerFormat.encodeToString(
            headerFormat.serializersModule.serializer<SolRequestHeader>(),
            payload.header
        )
        val bodyFormat = locator.json as StringFormat
        Timber.d("executeSnt() encodeToString: $headerText" +
            "\n${bodyFormat.encodeToString(
                bodyFormat.serializersModule.serializer<SAuthLoginRequest>(),
                payload.body
            )}")

        // A response that does not match the expected shape makes decodeFromString throw, which
        // also ends in the catch block.
        when (res) {
            is SPlusApiResult.Success -> Result.Success(
                (locator.json as StringFormat).decodeFromString(
                    SolResponsePayload.serializer(
                        ModelAndJsonData.serializer(SAuthLoginResponse.serializer())
                    ),
                    res.data.toString()
                )
            )
            is SPlusApiResult.Exception -> Result.Failure(ApiResultMapper.toResult(res))
        }
    } catch (e: Exception) {
        // The transaction code in the message identifies which request failed.
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
        Result.Failure(ErrorMapper.mapError(e))
    }
}
