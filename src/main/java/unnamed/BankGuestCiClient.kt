/*
 * Sends a bank guest CI request through the open API service on the IO dispatcher and turns the
 * JSON reply into a typed payload. The request header and body are each serialized to a string
 * with the locator's string format, then rebuilt as JSONObjects for the call. The reply header is
 * decoded first, and the body only when that header reports success; otherwise the body is null.
 * Any exception is logged and returned as a Failure rather than thrown.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result
import com.selrilia.data.remote.model.BankGuestCiRequest
import com.selrilia.data.remote.model.BankGuestCiResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class BankGuestCiClient @Inject constructor(
    @JvmField val locator: ServiceLocator
) : BankGuestCiSource {

    override suspend fun requestBankGuestCi(
        payload: OpenApiRequestPayload<BankGuestCiRequest>
    ): Result<OpenApiResponsePayload<BankGuestCiResponse>> = withContext(Dispatchers.IO) {
        return@withContext try {
            @Suppress("TooGenericExceptionCaught")
            val response = locator.openApiService().request(
                code = payload.header.code,
                header = locator.stringFormat().encodeToString(payload.header)
                    .run { JSONObject(this) },
                body = locator.stringFormat().encodeToString(payload.body)
                    .run { JSONObject(this) },
                headerAuth = emptyMap()
            )

            val responseHeader = response.getJSONObject(
                STLnwi.STLnwz(1927956365, byteArrayOf(), 1068928876, -1786666747, false)
            )
                .run { locator.stringFormat().decodeFromString(OpenApiResponseHeader.serializer(), toString()) }
            // The transaction code is copied from the request header onto the decoded reply
            // header, overriding whatever the reply held, so callers can match it to the request.
            responseHeader.trxCd = payload.header.code

            val responseBody = if (responseHeader.isSuccessful) {
                response.getJSONObject(
                    STLnwi.STLnwx(1635806037, -696703635, byteArrayOf(), false)
                )
                    .run { locator.stringFormat().decodeFromString(BankGuestCiResponse.serializer(), toString()) }
            } else {
                // Leaving the body unread on a failed header means an error reply with a missing
                // or malformed body object raises no exception.
                null
            }

            Result.Success(
                OpenApiResponsePayload(
                    header = responseHeader,
                    body = responseBody
                )
            )
        } catch (throwable: Exception) {
            Timber.e(throwable, "Failed to request SPlus OpenApi. (${payload.header.code})")
            Result.Failure(throwable.mapError())
        }
    }
}
