/*
 * Sends a life transaction request through the injected requester and turns the JSON reply into a
 * typed result. The request's header and body are each serialized with the shared string format
 * and wrapped as JSONObjects. The reply's header is decoded first, and the body is decoded only
 * when that header reports success. Any exception is logged and returned as a mapped failure
 * instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.LifeTransactionRequest
import com.selrilia.data.remote.model.LifeTransactionResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

/**
 * SPlus OpenApi 서버로 생명 거래 요청을 보내고 응답을 해석합니다.
 */
suspend fun executeLifeTransaction(dependencies: TransactionDependencies, requestPayload: OpenApiRequestPayload<LifeTransactionRequest>, authHeaderForLog: Map<String, String?>): ApiResult<OpenApiResponsePayload<LifeTransactionResponse>> {
    try {
        val payload =
            dependencies.transactionRequester().sendTransaction(
                requestPayload.header.code,
                JSONObject(
                    dependencies.stringFormat().encodeToString<OpenApiRequestHeader>(
                        requestPayload.header
                    )
                ),
                JSONObject(
                    dependencies.stringFormat().encodeToString<LifeTransactionRequest?>(
                        requestPayload.body
                    )
                ),
                authHeaderForLog
            )
        // trxCd is set from the request, so the returned header carries the code that was sent,
        // whatever the reply contains.
        val responseHeader = dependencies.stringFormat().decodeFromString(
            deserializer = OpenApiResponseHeader.Companion.serializer(),
            string = payload.getJSONObject(
                STLnwi.STLnxe(694913337, 1870972484, byteArrayOf(), 683371559, -1431367883, false)
            ).toString()
        ).apply { trxCd = requestPayload.header.code }
        // A failed header leaves body null, so callers must check the header before reading the
        // body.
        val responseBody =
            if (responseHeader.isSuccessful)
                dependencies.stringFormat().decodeFromString(
                    deserializer = LifeTransactionResponse.Companion.serializer(),
                    string = payload.getJSONObject(
                        STLnwi.STLnxb(916567991, 290135041, 1809957001, byteArrayOf(), false)
                    ).toString()
                )
            else
                null


        return ApiResult.Success(
            OpenApiResponsePayload(
                header = responseHeader,
                body = responseBody
            )
        )
    } catch (e: Exception) {
        // A missing reply key makes getJSONObject throw JSONException, which also ends up here.
        Timber.e(e, "Failed to request SPlus OpenApi. (${requestPayload.header.code})")
        return ApiResult.Failure(ErrorMapper.mapError(e))
    }
}
