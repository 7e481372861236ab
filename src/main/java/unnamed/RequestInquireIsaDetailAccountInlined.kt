/*
 * Sends one ISA detail account inquiry through the transaction requester and turns the JSON reply
 * into a typed result. The request header and nullable body are each encoded with the shared
 * string format and rebuilt as JSONObjects. The reply's header object is decoded first and stamped
 * with the request code, and its success flag decides whether the body object is decoded. An
 * Exception thrown at any step is logged and returned as a failure.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryIsaDetailAccountRequest
import com.selrilia.data.remote.model.InquiryIsaDetailAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber

/**
 * SPlus Open API 요청을 직렬화하여 전송하고 응답을 처리하기 위한 함수
 *
 * @param dependencies 트랜잭션 요청기와 직렬화 포맷을 제공하는 객체
 * @param payload 요청에 필요한 페이로드 데이터
 * @param params 요청과 함께 전달되는 추가 파라미터
 * @return OpenAPI 응답 헤더와 페이로드를 포함하는 Result6 객체
 */
private suspend fun requestInquireIsaDetailAccountInlined(
        dependencies: OpenApiDependencies,
        payload: OpenApiRequestPayload<InquiryIsaDetailAccountRequest>,
        params: Map<String, String>?
    ): Result6<OpenApiResponsePayload<InquiryIsaDetailAccountResponse>> {
    // The whole call chain sits in one try, so request, JSON lookup and decoding errors all end in
    // the same catch branch.
    return try {
        val response = dependencies.transactionRequester().request(
            code = payload.header.code,
            header = JSONObject(
                dependencies.stringFormat().encodeToString(
                    serializer = dependencies.stringFormat().serializersModule.serializer<OpenApiRequestHeader>(),
                    value = payload.header
                )
            ),
            body = JSONObject(
                dependencies.stringFormat().encodeToString(
                    serializer = dependencies.stringFormat().serializersModule.serializer<InquiryIsaDetailAccountRequest?>(),
                    value = payload.body
                )
            ),
            httpHeader = params.orEmpty()
        )

        // The reply header is read from a child object whose key comes from StringCipher.
        // getJSONObject throws if that key is absent, which sends control to the catch below.
        val openApiResponseHeader = dependencies.stringFormat().decodeFromString(
            deserializer = OpenApiResponseHeader.serializer(),
            string = response.getJSONObject(
                StringCipher.decode(byteArrayOf(), -1493676817, -995607266, false)
            ).toString()
        ).apply {
            // trxCd is overwritten with the request code, so the returned header carries the code
            // that was sent.
            trxCd = payload.header.code
        }

        // The body is only decoded when the response header reports success
        val openApiResponseBody = if (openApiResponseHeader.isSuccessful) {
            dependencies.stringFormat().decodeFromString(
                deserializer = InquiryIsaDetailAccountResponse.serializer(),
                string = response.getJSONObject(
                    StringCipher.decodeWithSeeds(268505914, -799996425, 1675466159, -767717449, byteArrayOf(), false)
                ).toString()
            )
        } else null

        // A header that reports failure still yields Success with a null body, so callers must
        // check the header themselves.
        Result6.Success(
            value = OpenApiResponsePayload(
                header = openApiResponseHeader,
                body = openApiResponseBody,
            )
        )
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (" + payload.header.code + ")")
        // The exception goes through mapError before it is wrapped in Failure.
        Result6.Failure(e.mapError())
    }
}
