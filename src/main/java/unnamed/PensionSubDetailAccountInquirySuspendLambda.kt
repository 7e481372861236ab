/*
 * Turns an OpenApi request payload into a single remote transaction call and maps either the reply
 * or any thrown exception into a RequestResult. The header and body are each encoded with the
 * locator's string format and rewrapped as JSONObject before sending, and the reply holds two
 * nested JSON objects that are decoded separately.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryPensionSubDetailAccountRequest
import com.selrilia.data.remote.model.InquiryPensionSubDetailAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber
import app.nsa.message.RequestResult

/**
 * Sends the pension sub-detail account inquiry through the SPlus OpenApi and wraps the outcome.
 * The response body is only decoded when the response header reports success.
 */
class PensionSubDetailAccountInquirySuspendLambda(
	private val locator: ServiceLocator,
	private val payload: OpenApiRequestPayload<InquiryPensionSubDetailAccountRequest>,
	private val metaData: Map<String, Any?>?
) {

	// scope: the coroutine scope this block runs in
	suspend operator fun invoke(
		scope: CoroutineScope
	): RequestResult<OpenApiResponsePayload<InquiryPensionSubDetailAccountResponse>> {
		return try {
			locator.transactionRequester().request(
				code = payload.header.code,
				requestHeader = JSONObject(locator.stringFormat().encodeToString(payload.header)),
				requestData = JSONObject(locator.stringFormat().encodeToString<InquiryPensionSubDetailAccountRequest?>(payload.body)),
				metadata = metaData
			).let { json ->
				val header = locator.stringFormat().decodeFromString(
					OpenApiResponseHeader.serializer(),
					json.getJSONObject(STLnwi.STLnxe(1521552052, 30283111, byteArrayOf(), 362277819, -1106807227, false)).toString()
				).apply {
					// Overwrites whatever trxCd the reply carried with the request's code, so the
					// result always names the transaction that was asked for.
					this.trxCd = payload.header.code
				}

				// Success only means the call returned: a header that reports failure still yields
				// Success with a null body, so callers must check header.isSuccessful.
				RequestResult.Success(
					OpenApiResponsePayload(
						header = header,
						body = header.isSuccessful.takeIf { it }?.let {
							locator.stringFormat().decodeFromString(
								InquiryPensionSubDetailAccountResponse.serializer(),
								json.getJSONObject(STLnwi.STLnww(395784383, byteArrayOf(), -630141880, false)).toString()
							)
						}
					)
				)
			}
		} catch (e: Exception) {
			Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
			// Any Exception ends here rather than propagating, including decoding failures and a
			// missing JSON key from getJSONObject.
			RequestResult.Failure(ErrorMapper.toRequestError(e))
		}
	}
}
