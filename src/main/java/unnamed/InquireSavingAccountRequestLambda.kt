/*
 * Sends one savings-account inquiry through the service from ServiceLocator and turns the reply
 * into an ApiResult. The request header and body are serialized with the locator's string format
 * and wrapped as JSONObjects. The reply is split into two nested objects: the first is decoded as
 * the header, and the second as the body only when the header reports success. Any exception along
 * the way becomes a Failure instead of propagating.
 */
package unnamed

import com.selrilia.data.remote.model.InquirySavingsAccountRequest
import com.selrilia.data.remote.model.InquirySavingsAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

/**
 * OpenApi 전문 규약으로 만들어진 API 요청 람다
 *
 * @param serviceLocator ServiceLocator
 * @param payload Open Api Request Payload
 * @param map Open Api 요청과 함께 전달되는 Map
 */
internal class InquireSavingAccountRequestLambda(
    private val serviceLocator: ServiceLocator,
    private val payload: OpenApiRequestPayload<InquirySavingsAccountRequest>,
    private val map: Map<String, Any?>
) {

    /**
     * Each call builds and sends a fresh request from the same payload and map, so invoking twice
     * sends twice.
     */
    suspend operator fun invoke(): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquirySavingsAccountResponse>>> {
        return try {
            val service = serviceLocator.openApiService()
            val response =
                service.send(
                    code = payload.header.code,
                    requestHeader = JSONObject(
                        serviceLocator.stringFormat().encodeToString(
                            payload.header
                        )
                    ),
                    requestBody = JSONObject(
                        serviceLocator.stringFormat().encodeToString<InquirySavingsAccountRequest?>(
                            payload.body
                        )
                    ),
                    map = map
                )

            // A reply that is not a JSONObject throws ClassCastException here, which the catch
            // below turns into Failure.
            response as JSONObject

            // The nested object's key comes from StringDecoder at runtime; if that key is absent,
            // getJSONObject throws and the call ends in Failure.
            val header = serviceLocator.stringFormat().decodeFromString(
                deserializer = OpenApiResponseHeader.serializer(),
                string = response.getJSONObject(
                    StringDecoder.decode(-895065777, -1316222125, byteArrayOf(), false)
                ).toString(),
            ).apply {
                // The request's code overwrites whatever the decoded header held, so the result is
                // tagged with the transaction that was sent.
                trxCd = payload.header.code
            }

            // 응답 본문은 헤더가 성공일 때만 파싱한다
            val body: ModelAndJsonData<InquirySavingsAccountResponse>? =
                when (header.isSuccessful) {
                    true -> serviceLocator.stringFormat().decodeFromString(
                        deserializer = ModelAndJsonData.serializer(InquirySavingsAccountResponse.serializer()),
                        string = response.getJSONObject(
                            StringDecoder.decode(-1028897654, -1705117322, byteArrayOf(), false)
                        ).toString(),
                    )

                    // An unsuccessful header still yields Success, only with a null body, so
                    // callers must check the header themselves.
                    false -> null
                }

            ApiResult.Success(OpenApiResponsePayload(header, body))
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
            // Logs the exception with the request code first, then lets ErrorMapper translate it
            // into the failure value.
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }
}
