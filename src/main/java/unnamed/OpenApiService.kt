/*
 * Declares a Retrofit service in which every call is a suspend POST to the same relative path.
 * Calls differ only in the OpenApiRequestPayload body type, the optional header map and the
 * wrapped response payload type. The token and registration-info calls and the push-received call
 * return Result6, and all fetch and mark calls return ApiResult. Retrofit builds the
 * implementation, turns each body into the request entity through its configured converter, and
 * adds each header map entry as a request header.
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

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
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
import com.selrilia.data.remote.model.PointInfoRequest
import com.selrilia.data.remote.model.PointInfoResponse
import com.selrilia.data.remote.model.ApiResult

interface OpenApiService {
    /**
     * Sends a card token request. The response payload is EmptyBody and may be null inside
     * Result6, so callers must handle a missing payload.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun postCardToken(
        @Body payload: OpenApiRequestPayload<TokenCardRequest>,
        @HeaderMap headers: Map<String, String>
    ): Result6<OpenApiResponsePayload<EmptyBody>?>

    /**
     * Sends a life token request with caller-supplied headers; the TokenLifeResponse payload may
     * be null.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun postLifeToken(
        @Body payload: OpenApiRequestPayload<TokenLifeRequest>,
        @HeaderMap headers: Map<String, String>
    ): Result6<OpenApiResponsePayload<TokenLifeResponse>?>

    /**
     * Unlike the card and life token calls, this one takes no header map, so only headers added
     * elsewhere in the Retrofit or HTTP client setup are sent.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun postInvestToken(
        @Body payload: OpenApiRequestPayload<TokenInvestRequest>
    ): Result6<OpenApiResponsePayload<TokenInvestResponse>?>

    /**
     * Posts card registration info with headers; the wrapped TokenCardRegInfoResponse may be null.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun postCardRegInfo(
        @Body payload: OpenApiRequestPayload<TokenCardRegInfoRequest>,
        @HeaderMap headers: Map<String, String>
    ): Result6<OpenApiResponsePayload<TokenCardRegInfoResponse>?>

    @POST("serviceEndpoint/httpDigital")
    suspend fun postLifeRegInfo(
        @Body payload: OpenApiRequestPayload<TokenLifeRegInfoRequest>,
        @HeaderMap headers: Map<String, String>
    ): Result6<OpenApiResponsePayload<TokenLifeRegInfoResponse>?>

    /**
     * Has no header map, like postInvestToken; its result type is TokenInvestRegInfoResponse
     * wrapped in a nullable OpenApiResponsePayload.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun postInvestRegInfo(
        @Body payload: OpenApiRequestPayload<TokenInvestRegInfoRequest>
    ): Result6<OpenApiResponsePayload<TokenInvestRegInfoResponse>?>

    /**
     * Reports a received push with no extra headers. Unlike the other Result6 calls, the payload
     * type here is non-null and carries Unit.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun postPushReceived(
        @Body payload: OpenApiRequestPayload<PushReceivedRequest>
    ): Result6<OpenApiResponsePayload<Unit>>

    /**
     * This is the first of the ApiResult-returning calls, each of which takes a request body and a
     * header map; an empty map adds no headers.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchCardUnread(@Body request: OpenApiRequestPayload<CardUnreadRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<CardUnreadResponse>>

    /**
     * Sends an EmptyBody payload because the call needs no request fields, and returns the card
     * notice settings.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchCardNoticeSetting(@Body request: OpenApiRequestPayload<EmptyBody>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<CardNoticeSettingResponse>>

    /**
     * Also sends an EmptyBody payload and returns the invest account list.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchInvestAccountList(@Body request: OpenApiRequestPayload<EmptyBody>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<InvestAccountListResponse>>

    /**
     * Unlike fetchInvestAccountList, this one sends an InvestInBoxAccountListRequest and returns
     * the in-box variant of the list.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchInvestInBoxAccountList(@Body request: OpenApiRequestPayload<InvestInBoxAccountListRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<InvestInBoxAccountListResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchCardTransactions(@Body request: OpenApiRequestPayload<CardTransactionRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<CardTransactionResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchCardInfo(@Body request: OpenApiRequestPayload<CardInfoRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<CardInfoResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchPointInfo(@Body request: OpenApiRequestPayload<PointInfoRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<PointInfoResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchInvestTransactions(@Body request: OpenApiRequestPayload<InvestTransactionRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<InvestTransactionResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchInvestInfo(@Body request: OpenApiRequestPayload<InvestInfoRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<InvestInfoResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchLifeTransactions(@Body request: OpenApiRequestPayload<LifeTransactionRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<LifeTransactionResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchLifeInfo(@Body request: OpenApiRequestPayload<LifeInfoRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<LifeInfoResponse>>

    /**
     * Takes an EmptyBody payload and returns the card in-box unread count.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchCardInBoxUnreadCount(@Body request: OpenApiRequestPayload<EmptyBody>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<CardInBoxUnreadCountResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchInvestInBoxUnread(@Body request: OpenApiRequestPayload<InvestInBoxUnreadRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<InvestInBoxUnreadResponse>>

    /**
     * The mark-as-read calls for card and invest return an EmptyBody payload, so success can be
     * judged only from the ApiResult wrapper and the payload envelope.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun markCardAsRead(@Body request: OpenApiRequestPayload<CardMarkAsReadRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<EmptyBody>>

    /**
     * Sends a CardMarkAsReadRequestById rather than a CardMarkAsReadRequest, through the same path
     * and with the same EmptyBody response.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun markCardAsReadById(@Body request: OpenApiRequestPayload<CardMarkAsReadRequestById>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<EmptyBody>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun markInvestAsRead(@Body request: OpenApiRequestPayload<InvestMarkAsReadRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<EmptyBody>>

    /**
     * Takes the same request and response types as fetchLifeInfo and the same path, so for equal
     * arguments both build the same HTTP request.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun fetchLifeInfoAlt(@Body request: OpenApiRequestPayload<LifeInfoRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<LifeInfoResponse>>

    /**
     * Unlike the card and invest mark calls, this one returns a LifeMarkAsReadResponse payload.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun markLifeAsRead(@Body request: OpenApiRequestPayload<LifeMarkAsReadRequest>, @HeaderMap headers: Map<String, String>): ApiResult<OpenApiResponsePayload<LifeMarkAsReadResponse>>
}
