/*
 * Sends an Alimi PIN login request via requestSender and returns an ApiResult. Header and body are
 * serialized into JSONObjects with the client's format; a success reply is decoded, an Exception
 * reply is mapped to a Failure, and any thrown exception also becomes a Failure.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SpAlimiPinLoginRequest
import com.selrilia.data.remote.model.SpAlimiPinLoginResponse
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

suspend inline fun SntClient.executeLoginAlimiPinSnt(payload: SolRequestPayload<SpAlimiPinLoginRequest>): ApiResult<SolResponsePayload<ModelAndJsonData<SpAlimiPinLoginResponse>>> {
    return try {
        val response: SPlusApiResult = requestSender.requestSnt(
            trxCd = payload.header.trxCd,
            header = JSONObject(format.encodeToString(format.serializersModule.serializer<SolRequestHeader>(), payload.header)),
            body = JSONObject(format.encodeToString(format.serializersModule.serializer<SpAlimiPinLoginRequest>(), payload.body))
        )

        // This runs only after requestSnt returns, so a request that throws is not logged here,
        // and the payload is encoded a second time just for this message.
        Timber.d(
            "executeSnt() encodeToString: %1\$s\n%2\$s",
            format.encodeToString(format.serializersModule.serializer<SolRequestHeader>(), payload.header),
            format.encodeToString(format.serializersModule.serializer<SpAlimiPinLoginRequest>(), payload.body)
        )

        when (response) {
            is SPlusApiResult.Success -> {
                // The success data is turned back into a string and decoded, so a malformed reply
                // throws and lands in the catch below.
                ApiResult.Success(
                    format.decodeFromString(
                        SolResponsePayload.serializer(ModelAndJsonData.serializer(SpAlimiPinLoginResponse.serializer())),
                        response.data.toString()
                    )
                )
            }
            is SPlusApiResult.Exception -> {
                ApiResult.Failure(
                    ApiResultMapper.toResult(response)
                )
            }

        }
    } catch (e: Exception) {
        // This covers encoding, sending and decoding errors alike, logging the transaction code
        // before mapping.
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
        ApiResult.Failure(
            ErrorMapper.mapError(e)
        )
    }
}
