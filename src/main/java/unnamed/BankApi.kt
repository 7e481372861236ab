/*
 * Declares the Retrofit service for a set of banking calls: unread counts, account lists,
 * balances, transactions, info-inbox lists, memos, read marks and message detail. Each call is a
 * suspending POST to one shared path. Every method sends a SolRequestPayload wrapping its own
 * request model and gets back an ApiResult around a SolResponsePayload of the matching response
 * model. Because the path is the same for all of them, the URL does not tell the calls apart, so
 * whatever separates one operation from another has to travel inside the payload.
 */
package unnamed

import com.selrilia.data.remote.model.BankAccountBalanceRequest
import com.selrilia.data.remote.model.BankAccountBalanceResponse
import com.selrilia.data.remote.model.BankAccountListRequest
import com.selrilia.data.remote.model.BankAccountListResponse
import com.selrilia.data.remote.model.BankEtcMsgDetailRequest
import com.selrilia.data.remote.model.BankEtcMsgDetailResponse
import com.selrilia.data.remote.model.BankInfoRequest
import com.selrilia.data.remote.model.BankInfoResponse
import com.selrilia.data.remote.model.BankMarkAsReadRequest
import com.selrilia.data.remote.model.BankMarkAsReadResponse
import com.selrilia.data.remote.model.BankNotificationAccountListRequest
import com.selrilia.data.remote.model.BankNotificationAccountListResponse
import com.selrilia.data.remote.model.BankTransactionRequest
import com.selrilia.data.remote.model.BankTransactionResponse
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.InfoInBoxSuperSolListResponse
import com.selrilia.data.remote.model.MemoRegistrationRequest
import com.selrilia.data.remote.model.MemoRegistrationResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SuperSolMarkAsReadRequest
import com.selrilia.data.remote.model.UnreadRequest
import com.selrilia.data.remote.model.UnreadResponse
import com.selrilia.data.remote.model.ApiResult

import retrofit2.http.Body
import retrofit2.http.POST

interface BankApi {
    /**
     * Suspends the calling coroutine until the response arrives; the Retrofit instance that builds
     * this interface must be able to turn each response into an ApiResult.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun getUnread(
        @Body body: SolRequestPayload<UnreadRequest>
    ): ApiResult<SolResponsePayload<UnreadResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankAccountList(
        @Body body: SolRequestPayload<BankAccountListRequest>
    ): ApiResult<SolResponsePayload<BankAccountListResponse>>

    /**
     * Kept separate from getBankAccountList because its request and response models differ, even
     * though the path is the same.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankNotificationAccountList(
        @Body body: SolRequestPayload<BankNotificationAccountListRequest>
    ): ApiResult<SolResponsePayload<BankNotificationAccountListResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankAccountBalance(
        @Body body: SolRequestPayload<BankAccountBalanceRequest>
    ): ApiResult<SolResponsePayload<BankAccountBalanceResponse>>

    /**
     * Marks bank items as read and still gets a typed response model back, unlike
     * markSuperSolAsRead.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun markBankAsRead(
        @Body body: SolRequestPayload<BankMarkAsReadRequest>
    ): ApiResult<SolResponsePayload<BankMarkAsReadResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankInfo(
        @Body body: SolRequestPayload<BankInfoRequest>
    ): ApiResult<SolResponsePayload<BankInfoResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankTransaction(
        @Body body: SolRequestPayload<BankTransactionRequest>
    ): ApiResult<SolResponsePayload<BankTransactionResponse>>

    /**
     * Sends the same BankInfoRequest model as getBankInfo and declares only a different response
     * type, so any difference in the reply must come from what the payload carries.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun getInfoInBoxSuperSolList(
        @Body body: SolRequestPayload<BankInfoRequest>
    ): ApiResult<SolResponsePayload<InfoInBoxSuperSolListResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun registerMemo(
        @Body body: SolRequestPayload<MemoRegistrationRequest>
    ): ApiResult<SolResponsePayload<MemoRegistrationResponse>>

    /**
     * Its response payload carries EmptyBody, so callers get only the envelope and result, with no
     * data model.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun markSuperSolAsRead(
        @Body body: SolRequestPayload<SuperSolMarkAsReadRequest>
    ): ApiResult<SolResponsePayload<EmptyBody>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankEtcMsgDetail(
        @Body body: SolRequestPayload<BankEtcMsgDetailRequest>
    ): ApiResult<SolResponsePayload<BankEtcMsgDetailResponse>>
}
