/*
 * Sends an AddLoginTypeNotification request through the provider's request sender and converts the
 * reply into an ApiResult. The header and body are serialized with the provider's string format
 * and sent alongside the transaction code. Success replies are decoded into a
 * SolResponsePayload<Unit>, and exception replies or thrown exceptions become ApiResult.Failure.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.mapper.toApiError

import com.selrilia.data.remote.AddLoginTypeNotification
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun AddLoginTypeNotificationSntCall(
    provider: SntProvider,
    payload: SolRequestPayload<AddLoginTypeNotification>,
): ApiResult<SolResponsePayload<Unit>> {
    return try {
        val sntApi = provider.requestSender()
        // Each part is encoded to a string and then parsed into a JSONObject, so an encoding or
        // parse error throws into the catch below.
        val response = sntApi.requestSnt(
            trxCd = payload.header.trxCd,
            header = JSONObject(provider.stringFormat().encodeToString<SolRequestHeader>(payload.header)),
            body = JSONObject(provider.stringFormat().encodeToString<AddLoginTypeNotification>(payload.body)),
        )
        // Runs only after requestSnt returns, and re-encodes both parts rather than reusing the
        // sent strings.
        Timber.d(
            "executeSnt() encodeToString: ${
                provider.stringFormat().encodeToString<SolRequestHeader>(payload.header)
            }\n${
                provider.stringFormat().encodeToString<AddLoginTypeNotification>(payload.body)
            }",
        )
        when (response) {
            is SPlusApiResult.Success -> ApiResult.Success(
                provider.stringFormat().decodeFromString<SolResponsePayload<Unit>>(
                    response.data.toString(),
                ),
            )

            is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
        }
    } catch (e: Exception) {
        // The trxCd in the message identifies which transaction failed.
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
        val error: ApiError = e.toApiError()
        ApiResult.Failure(error)
    }
}
