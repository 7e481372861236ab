/*
 * Defines a suspend lambda on ServiceLocator that sends one request through transactionRequester,
 * parses the returned JSON into a typed header and an optional body, and wraps the outcome in a
 * Result. Any exception along the way, including a missing JSON key or a decoding error, becomes a
 * Result.Failure through ErrorMapper.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryPensionAccountRequest
import com.selrilia.data.remote.model.InquiryPensionAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

// 연금계좌조회 OpenAPI 요청: header/body를 JSON으로 보내고, 응답 header가 성공일 때만 body를 디코딩한다.
val PensionAccountInquiryLambda: suspend ServiceLocator.(
    payload: OpenApiRequestPayload<InquiryPensionAccountRequest>,
    certMap: Map<String, String?>,
) -> Result<OpenApiResponsePayload<InquiryPensionAccountResponse>> = {
	payload, certMap ->

	try {
		val response = transactionRequester().request(
			payload.header.code,
			JSONObject(stringFormat().encodeToString(payload.header)),
			JSONObject(stringFormat().encodeToString(payload.body)),
			certMap
		)

		val header = stringFormat().decodeFromString<OpenApiResponseHeader>(
			response.getJSONObject(
				StringDecoder.decodeMixed(1620313085, -730762689, byteArrayOf(), 1870811666, false)
			).toString()
		).apply {
			// Stamps the request's code onto the decoded header, so the response carries the same
			// transaction code that was sent.
			setTrxCd(payload.header.code)
		}

		val result = OpenApiResponsePayload<InquiryPensionAccountResponse>(
			header,
			if (header.isSuccessful()) {
				// Read only when isSuccessful is true, so a failed response without a body object
				// raises no error.
				val bodyStr = response.getJSONObject(
					StringDecoder.decodeLeading(973733983, 361117481, 1274056494, byteArrayOf(), false)
				).toString()
				stringFormat().decodeFromString<InquiryPensionAccountResponse>(bodyStr)
			} else null // 실패 응답이면 body는 null 처리
		)

		Result.Success(result)
	} catch (e: Exception) {
		// Logs the failure with the request code, then maps the exception instead of rethrowing
		// it.
		timber.log.Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
		Result.Failure(ErrorMapper.mapError(e))
	}
}
