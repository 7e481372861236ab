/*
 * Adapts an OpenApiClient to the OpenApiService interface. Each override takes a wrapped request
 * payload and a header map, passes both unchanged to one matching client method, and returns that
 * method's ApiResult as is. The class keeps no state beyond the injected client, so calls are
 * independent and need no particular order. The suspending caller waits until the client call on
 * the IO dispatcher finishes, and then resumes on its own dispatcher.
 */
package unnamed

import com.selrilia.data.remote.model.CardInBoxUnreadCountResponse
import com.selrilia.data.remote.model.CardInfoRequest
import com.selrilia.data.remote.model.CardInfoResponse
import com.selrilia.data.remote.model.CardMarkAsReadRequest
import com.selrilia.data.remote.model.CardMarkAsReadRequestById
import com.selrilia.data.remote.model.CardNoticeSettingResponse
import com.selrilia.data.remote.model.CardTransactionRequest
import com.selrilia.data.remote.model.CardTransactionResponse
import com.selrilia.data.remote.model.CardUnreadRequest
import com.selrilia.data.remote.model.CardUnreadResponse
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.InvestAccountListResponse
import com.selrilia.data.remote.model.InvestInBoxAccountListRequest
import com.selrilia.data.remote.model.InvestInBoxAccountListResponse
import com.selrilia.data.remote.model.InvestInBoxUnreadRequest
import com.selrilia.data.remote.model.InvestInBoxUnreadResponse
import com.selrilia.data.remote.model.InvestInfoRequest
import com.selrilia.data.remote.model.InvestInfoResponse
import com.selrilia.data.remote.model.InvestMarkAsReadRequest
import com.selrilia.data.remote.model.InvestTransactionRequest
import com.selrilia.data.remote.model.InvestTransactionResponse
import com.selrilia.data.remote.model.LifeInfoRequest
import com.selrilia.data.remote.model.LifeInfoResponse
import com.selrilia.data.remote.model.LifeMarkAsReadRequest
import com.selrilia.data.remote.model.LifeMarkAsReadResponse
import com.selrilia.data.remote.model.LifeTransactionRequest
import com.selrilia.data.remote.model.LifeTransactionResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PointInfoRequest
import com.selrilia.data.remote.model.PointInfoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.selrilia.data.remote.model.ApiResult

// Every request runs the client call on a background dispatcher.
internal class OpenApiServiceImpl @Inject constructor(
    @JvmField val client: OpenApiClient,
) : OpenApiService {
    /**
     * withContext returns the block's value, so the ApiResult from the client reaches the caller
     * untouched. No catch is present, so anything the client throws propagates out of this suspend
     * function. If the calling coroutine is cancelled while the call runs, withContext throws
     * CancellationException when it returns instead of handing back the result.
     */
    override suspend fun requestCardUnread(
        request: OpenApiRequestPayload<CardUnreadRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<CardUnreadResponse>> =
        withContext(Dispatchers.IO) { client.fetchCardUnread(request, headers) }

    /**
     * EmptyBody marks a request with no body content, but the header map is still forwarded. The
     * response type decides what the caller can read back.
     */
    override suspend fun requestCardNoticeSetting(
        request: OpenApiRequestPayload<EmptyBody>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<CardNoticeSettingResponse>> =
        withContext(Dispatchers.IO) { client.fetchCardNoticeSetting(request, headers) }

    /**
     * Same shape as the notice-setting call. It sends an EmptyBody payload, and the client
     * supplies the account list inside the response payload.
     */
    override suspend fun requestInvestAccountList(
        request: OpenApiRequestPayload<EmptyBody>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InvestAccountListResponse>> =
        withContext(Dispatchers.IO) { client.fetchInvestAccountList(request, headers) }

    /**
     * Unlike the call above, this one carries a typed InvestInBoxAccountListRequest, so its filter
     * fields come from the caller's payload.
     */
    override suspend fun requestInvestInBoxAccountList(
        request: OpenApiRequestPayload<InvestInBoxAccountListRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InvestInBoxAccountListResponse>> =
        withContext(Dispatchers.IO) { client.fetchInvestInBoxAccountList(request, headers) }

    /**
     * The client method name is plural, fetchCardTransactions, while this override is singular.
     * Keep that in mind when matching overrides to client methods.
     */
    override suspend fun requestCardTransaction(
        request: OpenApiRequestPayload<CardTransactionRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<CardTransactionResponse>> =
        withContext(Dispatchers.IO) { client.fetchCardTransactions(request, headers) }

    /**
     * Works as a pure pass-through, with no caching or retry. Each call reaches the client again.
     */
    override suspend fun requestCardInfo(
        request: OpenApiRequestPayload<CardInfoRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<CardInfoResponse>> =
        withContext(Dispatchers.IO) { client.fetchCardInfo(request, headers) }

    /**
     * The request and response types are both point-specific, and the header map is forwarded
     * unchanged.
     */
    override suspend fun requestPointInfo(
        request: OpenApiRequestPayload<PointInfoRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<PointInfoResponse>> =
        withContext(Dispatchers.IO) { client.fetchPointInfo(request, headers) }

    /**
     * Uses the plural client name, fetchInvestTransactions, like the card transaction call.
     */
    override suspend fun requestInvestTransaction(
        request: OpenApiRequestPayload<InvestTransactionRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InvestTransactionResponse>> =
        withContext(Dispatchers.IO) { client.fetchInvestTransactions(request, headers) }

    /**
     * The ApiResult wrapper is what tells success from failure. This layer does not inspect it.
     */
    override suspend fun requestInvestInfo(
        request: OpenApiRequestPayload<InvestInfoRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InvestInfoResponse>> =
        withContext(Dispatchers.IO) { client.fetchInvestInfo(request, headers) }

    /**
     * Forwards to fetchLifeTransaction, which is singular, unlike the card and invest transaction
     * calls.
     */
    override suspend fun requestLifeTransaction(
        request: OpenApiRequestPayload<LifeTransactionRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<LifeTransactionResponse>> =
        withContext(Dispatchers.IO) { client.fetchLifeTransaction(request, headers) }

    /**
     * Shares its request and response types with requestLifeInfoList below, and both reach
     * client.fetchLifeInfo.
     */
    override suspend fun requestLifeInfo(
        request: OpenApiRequestPayload<LifeInfoRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<LifeInfoResponse>> =
        withContext(Dispatchers.IO) { client.fetchLifeInfo(request, headers) }

    /**
     * Sends an EmptyBody payload, so the request itself carries no filter.
     */
    override suspend fun requestCardInBoxUnreadCount(
        request: OpenApiRequestPayload<EmptyBody>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<CardInBoxUnreadCountResponse>> =
        withContext(Dispatchers.IO) { client.fetchCardInBoxUnreadCount(request, headers) }

    /**
     * Takes a typed InvestInBoxUnreadRequest, unlike the card in-box count above, which sends
     * EmptyBody.
     */
    override suspend fun requestInvestInBoxUnread(
        request: OpenApiRequestPayload<InvestInBoxUnreadRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InvestInBoxUnreadResponse>> =
        withContext(Dispatchers.IO) { client.fetchInvestInBoxUnread(request, headers) }

    /**
     * The response payload wraps EmptyBody, so a successful ApiResult carries no data beyond its
     * own wrapper.
     */
    override suspend fun requestCardMarkAsRead(
        request: OpenApiRequestPayload<CardMarkAsReadRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<EmptyBody>> =
        withContext(Dispatchers.IO) { client.markCardAsRead(request, headers) }

    /**
     * Differs from requestCardMarkAsRead only in its request type, CardMarkAsReadRequestById, and
     * in the client method it calls.
     */
    override suspend fun requestCardMarkAsReadById(
        request: OpenApiRequestPayload<CardMarkAsReadRequestById>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<EmptyBody>> =
        withContext(Dispatchers.IO) { client.markCardAsReadById(request, headers) }

    /**
     * Like the card mark-as-read calls, it returns an EmptyBody payload.
     */
    override suspend fun requestInvestMarkAsRead(
        request: OpenApiRequestPayload<InvestMarkAsReadRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<EmptyBody>> =
        withContext(Dispatchers.IO) { client.markInvestAsRead(request, headers) }

    /**
     * Delegates to the same client method, fetchLifeInfo, with the same types as requestLifeInfo.
     */
    override suspend fun requestLifeInfoList(
        request: OpenApiRequestPayload<LifeInfoRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<LifeInfoResponse>> =
        withContext(Dispatchers.IO) { client.fetchLifeInfo(request, headers) }

    /**
     * Unlike the card and invest mark-as-read calls, this one returns a typed
     * LifeMarkAsReadResponse rather than EmptyBody.
     */
    override suspend fun requestLifeMarkAsRead(
        request: OpenApiRequestPayload<LifeMarkAsReadRequest>,
        headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<LifeMarkAsReadResponse>> =
        withContext(Dispatchers.IO) { client.markLifeAsRead(request, headers) }
}
