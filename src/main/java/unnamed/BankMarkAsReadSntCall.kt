/*
 * Sends a mark-as-read request through the host's SNT requester and turns the outcome into an
 * ApiResult. The header and body are serialized with the host's string format, wrapped as
 * JSONObjects and sent under the header's transaction code. A success reply is decoded into a
 * typed payload, while exception replies and thrown exceptions both become Failure.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.BankMarkAsReadRequest
import com.selrilia.data.remote.model.BankMarkAsReadResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun bankMarkAsReadSntCall(
    host: SntClientProvider,
    request: SolRequestPayload<BankMarkAsReadRequest>,
): ApiResult<SolResponsePayload<BankMarkAsReadResponse>> {
    return try {
        val requester = host.requestSender()
        val trxCd = request.header.trxCd
        // Header and body are encoded separately, so the requester gets two JSON objects rather
        // than one combined document.
        requester.requestSnt(
            trxCd,
            host.stringFormat().encodeToString<SolRequestHeader>(request.header).let(::JSONObject),
            host.stringFormat().encodeToString<BankMarkAsReadRequest>(request.body).let(::JSONObject),
        ).let { response ->
            Timber.d("executeSnt() encodeToString: ${host.stringFormat().encodeToString<SolRequestHeader>(request.header)}\n${host.stringFormat().encodeToString<BankMarkAsReadRequest>(request.body)}")
            when (response) {
                is SPlusApiResult.Success -> {
                    // The reply data is turned back into text and decoded; a shape mismatch throws
                    // and lands in the catch below.
                    val payload = host.stringFormat().decodeFromString<SolResponsePayload<BankMarkAsReadResponse>>(response.data.toString())
                    ApiResult.Success(payload)
                }

                is SPlusApiResult.Exception -> {
                    ApiResult.Failure(ApiResultMapper.toResult(response))
                }
            }
        }
    } catch (e: Exception) {
        // Catches errors from encoding, sending or decoding and logs them with the transaction
        // code.
        Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
        ApiResult.Failure(ErrorMapper.mapError(e))
    }
}
