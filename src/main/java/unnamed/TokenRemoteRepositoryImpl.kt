/*
 * Implements OpenApiService by forwarding each token push, registration-info and push-received
 * request to the injected tokenService. Every method switches to Dispatchers.IO, then passes
 * tokenService and a block that calls call(payload, map) to safeOpenApiCall, and returns its
 * ApiResult unchanged. Card and life methods forward the caller's extra map, while the invest and
 * push-received methods pass an empty map. The class keeps no state besides tokenService.
 */
package unnamed

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PushReceivedRequest
import com.selrilia.data.remote.model.TokenCardRegInfoRequest
import com.selrilia.data.remote.model.TokenCardRegInfoResponse
import com.selrilia.data.remote.model.TokenCardRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoResponse
import com.selrilia.data.remote.model.TokenInvestRequest
import com.selrilia.data.remote.model.TokenInvestResponse
import com.selrilia.data.remote.model.TokenLifeRegInfoRequest
import com.selrilia.data.remote.model.TokenLifeRegInfoResponse
import com.selrilia.data.remote.model.TokenLifeRequest
import com.selrilia.data.remote.model.TokenLifeResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.selrilia.data.remote.model.ApiResult

/**
 * tokenService is the only dependency, injected through the constructor and shared by all seven
 * request methods.
 */
class TokenRemoteRepositoryImpl @Inject constructor(
    private val tokenService: TokenService
) : OpenApiService {

    override suspend fun requestPushTokenCard(
        payload: OpenApiRequestPayload<TokenCardRequest>,
        extra: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<EmptyBody>> =
        withContext(Dispatchers.IO) {
            // The caller's extra map is passed to call unchanged.
            safeOpenApiCall(tokenService) { call(payload, extra) }
        }

    override suspend fun requestPushTokenLife(
        payload: OpenApiRequestPayload<TokenLifeRequest>,
        extra: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<TokenLifeResponse>> =
        withContext(Dispatchers.IO) {
            safeOpenApiCall(tokenService) { call(payload, extra) }
        }

    override suspend fun requestPushTokenInvest(
        payload: OpenApiRequestPayload<TokenInvestRequest>
    ): ApiResult<OpenApiResponsePayload<TokenInvestResponse>> =
        withContext(Dispatchers.IO) {
            // The invest methods have no extra parameter, so an empty map is passed. Sending
            // entries here would mean changing the OpenApiService signature.
            safeOpenApiCall(tokenService) { call(payload, emptyMap()) }
        }

    override suspend fun requestRegInfoCard(
        payload: OpenApiRequestPayload<TokenCardRegInfoRequest>,
        extra: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<TokenCardRegInfoResponse>> =
        withContext(Dispatchers.IO) {
            safeOpenApiCall(tokenService) { call(payload, extra) }
        }

    override suspend fun requestRegInfoLife(
        payload: OpenApiRequestPayload<TokenLifeRegInfoRequest>,
        extra: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<TokenLifeRegInfoResponse>> =
        withContext(Dispatchers.IO) {
            safeOpenApiCall(tokenService) { call(payload, extra) }
        }

    override suspend fun requestRegInfoInvest(
        payload: OpenApiRequestPayload<TokenInvestRegInfoRequest>
    ): ApiResult<OpenApiResponsePayload<TokenInvestRegInfoResponse>> =
        withContext(Dispatchers.IO) {
            // Same empty-map rule as requestPushTokenInvest.
            safeOpenApiCall(tokenService) { call(payload, emptyMap()) }
        }

    /**
     * The response body is typed as Unit, so a success carries only the payload wrapper.
     */
    override suspend fun requestPushReceived(
        payload: OpenApiRequestPayload<PushReceivedRequest>
    ): ApiResult<OpenApiResponsePayload<Unit>> =
        withContext(Dispatchers.IO) {
            safeOpenApiCall(tokenService) { call(payload, emptyMap()) }
        }
}
