/*
 * Sends a SolRequestPayload through the provider's sntApi and converts the reply into an
 * ApiResult. The header and body are each encoded with provider.json into separate JSONObjects and
 * sent under the header's trxCd. A success's data is decoded as a SolResponsePayload of
 * BankEtcMsgDetailResponse. Any exception thrown along the way is logged and returned as a failure
 * rather than rethrown.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.BankEtcMsgDetailRequest
import com.selrilia.data.remote.model.BankEtcMsgDetailResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun requestBankEtcMsgDetailSnt(
    provider: SntProvider,
    requestPayload: SolRequestPayload<BankEtcMsgDetailRequest>,
): ApiResult<SolResponsePayload<BankEtcMsgDetailResponse>> {
    return try {
        val sntApi = provider.sntApi
        val trxCd = requestPayload.header.trxCd
        sntApi.requestSnt(
            trxCd,
            JSONObject(provider.json.encodeToString(requestPayload.header)),
            JSONObject(provider.json.encodeToString(requestPayload.body)),
        ).let { solResponse ->
            Timber.Forest.d("executeSnt() encodeToString: ${provider.json.encodeToString(requestPayload.header)}\n${provider.json.encodeToString(requestPayload.body)}")
            when (solResponse) {
                is SPlusApiResult.Success -> {
                    // The data is turned back into a string and parsed again, so a shape that
                    // doesn't fit the serializer throws into the catch below.
                    ApiResult.Success(
                        provider.json.decodeFromString(
                            SolResponsePayload.serializer(BankEtcMsgDetailResponse.serializer()),
                            solResponse.data.toString(),
                        ),
                    )
                }

                is SPlusApiResult.Exception -> {
                    // Exception results are converted by toResult without throwing, so they skip
                    // the catch block's error log.
                    ApiResult.Failure(solResponse.toResult())
                }
            }
        }
    } catch (e: Exception) {
        Timber.Forest.e(e, "Failed to request SPlus SntApi. (${requestPayload.header.trxCd})")
        // mapError turns the caught exception, including decode failures from the success branch,
        // into the failure value.
        ApiResult.Failure(e.mapError())
    }
}
