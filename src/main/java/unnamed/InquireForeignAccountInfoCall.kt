/*
 * Sends a foreign account info inquiry through the provider's requester and turns the JSON reply
 * into a typed result. The request header and body are each encoded with the provider's json
 * instance into JSONObjects. They are sent together with the transaction code and the extra body
 * map, and the reply's header and body sections are then decoded separately. Any exception along
 * the way is logged and returned as a failure, not thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryForeignAccountInfoRequest
import com.selrilia.data.remote.model.InquiryForeignAccountInfoResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

suspend inline fun OpenApiProvider.requestInquireForeignAccountInfo(
    req: OpenApiRequestPayload<InquiryForeignAccountInfoRequest>,
    requestBodyMap: Map<String, String?>,
): ApiResult<OpenApiResponsePayload<InquiryForeignAccountInfoResponse>> = try {
    val dispatcher = requester()
    val trxCd = req.header.code
    val requestHeaderObj = json().let { json ->
        JSONObject(
            json.encodeToString(json.serializersModule.serializer(), req.header),
        )
    }

    val requestBodyObj = req.body.let { it ->
        val json = json()
        JSONObject(
            json.encodeToString(json.serializersModule.serializer(), it),
        )
    }

    val response = dispatcher.send(
        trxCd,
        requestHeaderObj,
        requestBodyObj,
        requestBodyMap,
    )

    // After decoding, the header's trxCd is overwritten with the request's code, so the payload
    // always carries the code that was sent.
    val responseHeader = json().decodeFromString(
        OpenApiResponseHeader.serializer(),
        response.getJSONObject(StringCipher.decode(byteArrayOf(), 257077137, 1422034556, -726721545, false)).toString(),
    ).apply {
        // trxCd 는 req.header 에서 가져옴
        this.trxCd = req.header.code
    }

    // The body is decoded only when the header reports success; otherwise it stays null but is
    // still wrapped in Success, so callers must check the header.
    val responseBody = if (responseHeader.isSuccessful) {
        json().decodeFromString(
            InquiryForeignAccountInfoResponse.serializer(),
            response.getJSONObject(StringCipher.unscramble(1871323710, -1930914280, byteArrayOf(), 1721695021, 2015404377, false)).toString(),
        )
    } else {
        null
    }

    ApiResult.Success(
        OpenApiResponsePayload(
            header = responseHeader,
            body = responseBody,
        ),
    )
} catch (e: Exception) {
    // Any exception from encoding, sending or decoding lands here.
    Timber.e(e, "Failed to request SPlus OpenApi. (${req.header.code})")
    ApiResult.Failure(e.mapError())
}
