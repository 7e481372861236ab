/*
 * Sends a sample-data session to the SPlus Snt API and turns the outcome into an ApiResult. invoke
 * encodes the payload header and body into JSON objects with the provider's format and sends them
 * under the header's trxCd. handleResponse then decodes a success or maps an SPlus exception
 * result. Any exception thrown on the way is logged and mapped through ErrorMapper.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.api.sample.SampleDataSession
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

class SetTestSessionDataLambda(
    private val provider: SntProvider,
    private val payload: SolRequestPayload<SampleDataSession>,
) {
    suspend operator fun invoke(): ApiResult<SolResponsePayload<Unit>> {
        return try {
            provider.getSntApi().requestSnt(
                trxCd = payload.header.trxCd,
                header = JSONObject(
                    provider.getFormat().encodeToString(payload.header)
                ),
                body = JSONObject(
                    provider.getFormat().encodeToString(payload.body)
                ),
            ).handleResponse()
        } catch (e: Exception) {
            // The log keeps the trxCd so each failed request can be told apart.
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }

    private fun SPlusApiResult.handleResponse(): ApiResult<SolResponsePayload<Unit>> {
        // These encodings are used only for the debug log below, not for the request.
        val encodedHeader = provider.getFormat().encodeToString(payload.header)
        val encodedBody = provider.getFormat().encodeToString(payload.body)

        Timber.d("executeSnt() encodeToString: $encodedHeader\n$encodedBody")

        return when (this) {
            is SPlusApiResult.Success -> {
                // The data's string form is decoded with a Unit body serializer.
                ApiResult.Success(
                    provider.getFormat()
                        .decodeFromString(SolResponsePayload.serializer(Unit.serializer()), data.toString())
                )
            }

            is SPlusApiResult.Exception -> {
                // An SPlus error result becomes a Failure through ApiResultMapper, not
                // ErrorMapper.
                ApiResult.Failure(ApiResultMapper.toResult(this))
            }
        }
    }
}
