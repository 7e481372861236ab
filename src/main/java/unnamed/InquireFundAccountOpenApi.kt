/*
 * Runs a fund account inquiry through the locator's transaction requester and turns the reply into
 * a typed response payload. The request header and body are each encoded with the locator's JSON
 * format and passed to the requester together with the transaction code and the extra headers. A
 * nested header object is decoded from the reply, and the nested body object is decoded only when
 * that header reports success. Any exception along the way is logged with the transaction code and
 * returned as a Failure instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryFundAccountRequest
import com.selrilia.data.remote.model.InquiryFundAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

suspend fun InquireFundAccountOpenApi(
    locator: BaseOpenApiRepository,
    payload: OpenApiRequestPayload<InquiryFundAccountRequest>,
    additionalHeader: Map<String, String>,
): Result6<OpenApiResponsePayload<ModelAndJsonData<InquiryFundAccountResponse>>> {
    return try {
        // Step 1. 요청 헤더 정보 셋팅
        val requestHeader: JSONObject = JSONObject(
            locator.getJsonFormat().encodeToString(
                payload.header,
            ),
        )

        // Step 1-1. Fund - 펀드 계좌 조회 요청 바디 셋팅
        val fundRequestBody: JSONObject = JSONObject(
            locator.getJsonFormat().encodeToString<InquiryFundAccountRequest?>(
                payload.body,
            ),
        )
        // If the requester returns anything other than a JSONObject, the cast throws
        // ClassCastException, which the catch below turns into a Failure.
        val requestTransactionOpenApi: JSONObject = locator.getTransactionRequester().requestTransaction(
            payload.header.code,
            requestHeader,
            fundRequestBody,
            additionalHeader,
        ) as JSONObject

        // Step 2. 응답 데이터의 header 파싱
        val responseHeader: OpenApiResponseHeader = locator.getJsonFormat().decodeFromString(
            OpenApiResponseHeader.serializer(),
            requestTransactionOpenApi.getJSONObject(
                StringDecoder.decodeString(
                    1081810579,
                    byteArrayOf(),
                    -1926490808,
                    163059698,
                    false
                )
            ).toString(),
        )
        // 응답 헤더에 요청 거래 코드 설정
        responseHeader.trxCd = payload.header.code

        // Step 2-1. body 응답 데이터는 respHeader 응답 유무에 따라서 결정됨.
        val responseBody: ModelAndJsonData<InquiryFundAccountResponse>? = if (responseHeader.isSuccessful) {
            // getJSONObject throws JSONException when the key is missing or is not an object, so a
            // successful header with no body object gives a Failure rather than a null body.
            locator.getJsonFormat().decodeFromString(
                ModelAndJsonData.serializer(InquiryFundAccountResponse.serializer()),
                requestTransactionOpenApi.getJSONObject(
                    StringDecoder.decodeStringWide(
                        -583778470,
                        byteArrayOf(),
                        -1311397090,
                        -1971962388,
                        950740240,
                        false
                    )
                ).toString(),
            )
        } else {
            // On an unsuccessful header the payload still carries that header, so callers must
            // check it before reading the body.
            null
        }

        // Step 3. Header, Body를 이용하여 응답 데이터 생성
        val responsePayload = OpenApiResponsePayload(
            responseHeader,
            responseBody
        )
        Result6.Success(responsePayload)
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        // Serialization, cast and lookup errors all end here; each exception goes through mapError
        // before it is wrapped.
        Result6.Failure(e.mapError())
    }
}
