/*
 * Sends an investment-account-list request through the provider's transaction requester and turns
 * the JSON reply into an ApiResult. invoke serializes the payload header and body with the
 * provider's string format into JSONObjects, then sends them under the header code along with the
 * file map. The raw response goes to handleResponse, which decodes the response header and stamps
 * it with the request code. It decodes the body only when that header reports success. An
 * exception in either step is logged and mapped to a Failure instead of being thrown.
 */
package unnamed

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.InvestAccountListResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

internal class InvestAccountListRequestLambda(
    private val provider: ServiceProvider,
    private val payload: OpenApiRequestPayload<EmptyBody>,
    private val map: Map<String, FileRequestBody>,
) {

    suspend operator fun invoke(): ApiResult<OpenApiResponsePayload<InvestAccountListResponse>> {
        try {
            val requester = provider.transactionRequester()
            val code = payload.header.code
            val header: OpenApiRequestHeader = payload.header

            val response = requester.request(
                code,
                JSONObject(provider.stringFormat().encodeToString(header)),
                JSONObject(provider.stringFormat().encodeToString<EmptyBody?>(payload.body)),
                map,
            )
            // The code read above is passed on, so the log message in handleResponse names the
            // same code as the request.
            return handleResponse(response, code)
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
            return ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }

    private fun handleResponse(
        response: JSONObject,
        code: String,
    ): ApiResult<OpenApiResponsePayload<InvestAccountListResponse>> {
        try {
            val header = provider.stringFormat().decodeFromString<OpenApiResponseHeader>(
                response.getJSONObject(STLnwi.STLnww(889121001, byteArrayOf(), 657190558, false)).toString(),
            ).apply {
                // trxCd is overwritten with the request's code, so the result carries the
                // requested code whatever the response header held.
                this.trxCd = payload.header.code
            }
            val responsePayload = OpenApiResponsePayload(
                header = header,
                body = if (header.isSuccessful) {
                    provider.stringFormat().decodeFromString<InvestAccountListResponse>(
                        response.getJSONObject(
                            STLnwi.STLnxc(byteArrayOf(), 1991418442, 2043573474, -1635773268, 1756891439, false),
                        ).toString(),
                    )
                } else null,
            )
            return ApiResult.Success(responsePayload)
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus OpenApi. ($code)")
            return ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }
}
