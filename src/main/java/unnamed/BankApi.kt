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

import retrofit2.http.Body
import retrofit2.http.POST

interface BankApi {
    @POST("serviceEndpoint/httpDigital")
    suspend fun getUnread(
        @Body body: SolRequestPayload<UnreadRequest>
    ): Result6<SolResponsePayload<UnreadResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankAccountList(
        @Body body: SolRequestPayload<BankAccountListRequest>
    ): Result6<SolResponsePayload<BankAccountListResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankNotificationAccountList(
        @Body body: SolRequestPayload<BankNotificationAccountListRequest>
    ): Result6<SolResponsePayload<BankNotificationAccountListResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankAccountBalance(
        @Body body: SolRequestPayload<BankAccountBalanceRequest>
    ): Result6<SolResponsePayload<BankAccountBalanceResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun markBankAsRead(
        @Body body: SolRequestPayload<BankMarkAsReadRequest>
    ): Result6<SolResponsePayload<BankMarkAsReadResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankInfo(
        @Body body: SolRequestPayload<BankInfoRequest>
    ): Result6<SolResponsePayload<BankInfoResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankTransaction(
        @Body body: SolRequestPayload<BankTransactionRequest>
    ): Result6<SolResponsePayload<BankTransactionResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getInfoInBoxSuperSolList(
        @Body body: SolRequestPayload<BankInfoRequest>
    ): Result6<SolResponsePayload<InfoInBoxSuperSolListResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun registerMemo(
        @Body body: SolRequestPayload<MemoRegistrationRequest>
    ): Result6<SolResponsePayload<MemoRegistrationResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun markSuperSolAsRead(
        @Body body: SolRequestPayload<SuperSolMarkAsReadRequest>
    ): Result6<SolResponsePayload<EmptyBody>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun getBankEtcMsgDetail(
        @Body body: SolRequestPayload<BankEtcMsgDetailRequest>
    ): Result6<SolResponsePayload<BankEtcMsgDetailResponse>>
}
