/*
 * Implements BankDataSource by passing each of the eleven banking requests unchanged to the
 * injected SolBankAccountApiService and returning its ApiResult as is. Every method takes the same
 * two steps: it fetches a CoroutineDispatcher through CallTable, then runs the service call inside
 * withContext on that dispatcher. The caller's coroutine suspends until the service returns and
 * then resumes in its own context. The service is the only shared state, and the dispatcher is
 * looked up again on every call rather than cached.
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

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.selrilia.data.remote.model.ApiResult

/**
 * 뱅킹 원격 데이터 소스 구현체
 * 각 요청은 호출 테이블에서 얻은 디스패처 위에서 실행됩니다.
 */
class BankRemoteDataSource @Inject constructor(
    private val service: SolBankAccountApiService
) : BankDataSource {

    /**
     * The dispatcher comes from CallTable.call with a null first argument, the DISPATCHER_ID key
     * and an empty argument array, and is then cast to CoroutineDispatcher. If that call returns
     * null or anything other than a dispatcher, the cast throws before any request is sent.
     */
    override suspend fun requestBankUnread(payload: SolRequestPayload<UnreadRequest>): ApiResult<SolResponsePayload<UnreadResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestBankUnread(payload) }

    /**
     * The payload is forwarded as is. Anything the service throws instead of wrapping in ApiResult
     * leaves withContext and reaches the caller.
     */
    override suspend fun requestBankAccountList(payload: SolRequestPayload<BankAccountListRequest>): ApiResult<SolResponsePayload<BankAccountListResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestBankAccountList(payload) }

    /**
     * This uses the same dispatcher lookup and forwarding as the other methods; only the request
     * and response types differ.
     */
    override suspend fun requestBankNotificationAccountList(payload: SolRequestPayload<BankNotificationAccountListRequest>): ApiResult<SolResponsePayload<BankNotificationAccountListResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestBankNotificationAccountList(payload) }

    /**
     * The balance request is forwarded without checking the payload here, so any validation
     * happens in the service or the server.
     */
    override suspend fun requestBankAccountBalance(payload: SolRequestPayload<BankAccountBalanceRequest>): ApiResult<SolResponsePayload<BankAccountBalanceResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestBankAccountBalance(payload) }

    /**
     * Unlike requestSuperSolMarkAsRead, this returns a typed BankMarkAsReadResponse instead of
     * EmptyBody.
     */
    override suspend fun requestBankMarkAsRead(payload: SolRequestPayload<BankMarkAsReadRequest>): ApiResult<SolResponsePayload<BankMarkAsReadResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestBankMarkAsRead(payload) }

    /**
     * This takes the same BankInfoRequest payload type as requestSuperSolInfo but is routed to a
     * different service method with a different response type.
     */
    override suspend fun requestBankInfo(payload: SolRequestPayload<BankInfoRequest>): ApiResult<SolResponsePayload<BankInfoResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestBankInfo(payload) }

    override suspend fun requestBankTransaction(payload: SolRequestPayload<BankTransactionRequest>): ApiResult<SolResponsePayload<BankTransactionResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestBankTransaction(payload) }

    /**
     * The request type is shared with requestBankInfo, but the result is parsed as
     * InfoInBoxSuperSolListResponse.
     */
    override suspend fun requestSuperSolInfo(payload: SolRequestPayload<BankInfoRequest>): ApiResult<SolResponsePayload<InfoInBoxSuperSolListResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestSuperSolInfo(payload) }

    override suspend fun requestMemoRegistration(payload: SolRequestPayload<MemoRegistrationRequest>): ApiResult<SolResponsePayload<MemoRegistrationResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestMemoRegistration(payload) }

    /**
     * Success here carries only an EmptyBody payload, so callers can check the ApiResult outcome
     * but get no response data.
     */
    override suspend fun requestSuperSolMarkAsRead(payload: SolRequestPayload<SuperSolMarkAsReadRequest>): ApiResult<SolResponsePayload<EmptyBody>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestSuperSolMarkAsRead(payload) }

    /**
     * This follows the same lookup and forwarding as the other methods and is the last member of
     * the BankDataSource implementation.
     */
    override suspend fun requestBankEtcMsgDetail(payload: SolRequestPayload<BankEtcMsgDetailRequest>): ApiResult<SolResponsePayload<BankEtcMsgDetailResponse>> =
        withContext(CallTable.call(null, CallTable.DISPATCHER_ID, arrayOfNulls<Any>(0)) as CoroutineDispatcher) { service.requestBankEtcMsgDetail(payload) }
}
