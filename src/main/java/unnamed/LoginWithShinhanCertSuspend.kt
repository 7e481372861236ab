/*
 * Serializes a certificate login request into JSON header and body objects, sends them under the
 * header's transaction code, and decodes a successful reply into a typed response payload, turning
 * every thrown exception into a failure result.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.ShinhanCertLoginRequest
import com.selrilia.data.remote.model.ShinhanCertLoginResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

/**
 * Sends the certificate login request through the SNT API and maps the reply.
 * Any exception along the way is logged and turned into a failure result.
 */
internal suspend fun loginWithShinhanCertSuspend(
    locator: ServiceLocator,
    payload: SolRequestPayload<ShinhanCertLoginRequest>,
): Result6<SolResponsePayload<ModelAndJsonData<ShinhanCertLoginResponse>>> {

    return try {
        // Header and body are each encoded with the locator's Json and parsed into a JSONObject,
        // so a body that does not encode to a JSON object throws here.
        val response = locator.requestSender.requestSnt(
            trxCd = payload.header.trxCd,
            header = locator.json.encodeToString(payload.header).let(::JSONObject),
            body = locator.json.encodeToString(payload.body).let(::JSONObject),
        )

        // Runs only after requestSnt returns, so a send that throws skips this log.
        Timber.d(
            "executeSnt() encodeToString: ${locator.json.encodeToString(payload.header)}\n${
                locator.json.encodeToString(
                    payload.body
                )
            }"
        )

        // Success data is decoded into the nested payload type, and a decoding error lands in the
        // catch below.
        when (response) {
            is SPlusApiResult.Success -> Result6.Success(
                locator.json.decodeFromString(
                    SolResponsePayload.serializer(
                        ModelAndJsonData.serializer(ShinhanCertLoginResponse.serializer())
                    ), response.data.toString()
                )
            )
            is SPlusApiResult.Exception -> Result6.Failure(ApiResultMapper.toResult(response))
        }
    } catch (e: Exception) {
        // The catch covers encoding, sending and decoding errors alike.
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
        Result6.Failure(ErrorMapper.mapError(e))
    }
}
