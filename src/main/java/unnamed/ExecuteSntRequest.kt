/*
 * Bank-info requests go to a generic SNT executor on SntModuleLauncher, which turns the payload's
 * header and body into JSON objects, sends them under the header's transaction code and decodes a
 * successful reply into a typed response payload. A failure result from the sender is mapped to an
 * API error.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result
import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.BankInfoRequest
import com.selrilia.data.remote.model.BankInfoResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer

import org.json.JSONObject

import timber.log.Timber

class BankInfoRemoteDataSource(private val sntModuleLauncher: SntModuleLauncher) {

    /**
     * The explicit type arguments let the reified executor pick the request and response
     * serializers.
     */
    suspend fun requestBankInfo(
        payload: SolRequestPayload<BankInfoRequest>
    ): Result<SolResponsePayload<BankInfoResponse>> =
        sntModuleLauncher.executeSnt<BankInfoRequest, BankInfoResponse>(payload)
}

/**
 * Sends the encoded header and body through the SNT request sender and decodes the reply.
 * Any exception along the way is logged and mapped to [Result.Error].
 */
suspend inline fun <reified Req, reified Res> SntModuleLauncher.executeSnt(
    payload: SolRequestPayload<Req>
): Result<SolResponsePayload<Res>> = coroutineScope {
    try {
        val requestHeaderJsonObj = JSONObject(apiJson.encodeToString(payload.header))
        // The explicit Req argument selects the body serializer from the reified type parameter.
        val requestBodyJsonObj = JSONObject(apiJson.encodeToString<Req>(payload.body))

        sntRequestSender
            .requestSnt(payload.header.trxCd, requestHeaderJsonObj, requestBodyJsonObj)
            .run {
                // The log line encodes header and body a second time, so each call serializes them
                // twice.
                Timber.d(
                    "executeSnt() encodeToString: " +
                            "${apiJson.encodeToString(payload.header)}\n" +
                            apiJson.encodeToString<Req>(payload.body)
                )

                when (this) {
                    is SPlusApiResult.Success -> {
                        // The generic wrapper's serializer is built around the reified Res
                        // serializer, and the reply JSON is turned back into a string for
                        // decoding.
                        val responsePayload: SolResponsePayload<Res> = apiJson.decodeFromString(
                            SolResponsePayload.serializer(serializer<Res>()),
                            this.getJson().toString()
                        )

                        Result.Success(responsePayload)
                    }

                    is SPlusApiResult.Exception -> {
                        Result.Error(ApiResultMapper.toApiError(this))
                    }
                }
            }
    } catch (e: Exception) {
        // This catch also covers encoding and decoding failures, not only errors from the send
        // itself.
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")

        Result.Error(ErrorMapper.mapError(e))
    }
}
