/*
 * Sends a mark-as-read request over the request sender and turns the outcome into an ApiResult.
 * The header and body go out as JSON objects together with the transaction code. The success data
 * is decoded into a response payload.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SuperSolMarkAsReadRequest

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

suspend fun RequestProvider.requestSuperSolMarkAsRead(payload: SolRequestPayload<SuperSolMarkAsReadRequest>): ApiResult<SolResponsePayload<EmptyBody>> {
    return try {
        val sender = requestSender()
        val trxCd = payload.header.trxCd
        // Each part is encoded to a JSON string and then parsed into a JSONObject, the form handed
        // to requestSnt.
        val header = json().encodeToString(payload.header).run { JSONObject(this) }
        val body = json().encodeToString(payload.body).run { JSONObject(this) }
        val result = sender.requestSnt(trxCd, header, body)
            .also { Timber.d("executeSnt() encodeToString: ${json().encodeToString(payload.header)}\n${json().encodeToString(payload.body)}") }

        when(result) {
            is SPlusApiResult.Success -> {
                // The result data is turned back into text and decoded with an EmptyBody body
                // serializer. A decode error drops into the catch below.
                ApiResult.Success(json().decodeFromString(SolResponsePayload.serializer(EmptyBody.serializer()), result.data.toString()))
            }

            is SPlusApiResult.Exception ->
                ApiResult.Failure(ApiResultMapper.toResult(result))
        }
    } catch (e: Exception) {
        // Any exception from encoding, sending or decoding is logged with the transaction code and
        // returned as a Failure rather than thrown.
        Timber.e(e,"Failed to request SPlus SntApi. (${payload.header.trxCd})")
        ApiResult.Failure(ErrorMapper.mapError(e))
    }
}
