/*
 * Implements OpenApiInquiry by forwarding each call to the injected AccountInquiryApi. Every
 * method runs its service call inside withContext(Dispatchers.IO) and returns the service's
 * ApiResult exactly as produced, with no mapping, caching or retry. Payload and headers pass
 * straight through in the same order. The four methods whose interface signature lacks
 * extraHeaders send emptyMap() in that slot. The class holds only one read-only reference, so it
 * keeps no per-call state between requests.
 */
package unnamed

import com.selrilia.data.remote.model.LoanAccountResponse
import com.selrilia.data.remote.model.InquiryBancaAccountRequest
import com.selrilia.data.remote.model.InquiryBancaAccountResponse
import com.selrilia.data.remote.model.InquiryBankEtcCustInfoRequest
import com.selrilia.data.remote.model.InquiryBankEtcCustInfoResponse
import com.selrilia.data.remote.model.InquiryCheckingAccountRequest
import com.selrilia.data.remote.model.InquiryCheckingAccountResponse
import com.selrilia.data.remote.model.InquiryDollarAndGoldAccountRequest
import com.selrilia.data.remote.model.InquiryDollarAndGoldAccountResponse
import com.selrilia.data.remote.model.InquiryForeignAccountInfoRequest
import com.selrilia.data.remote.model.InquiryForeignAccountInfoResponse
import com.selrilia.data.remote.model.InquiryForeignAccountRequest
import com.selrilia.data.remote.model.InquiryForeignAccountResponse
import com.selrilia.data.remote.model.InquiryFundAccountRequest
import com.selrilia.data.remote.model.InquiryFundAccountResponse
import com.selrilia.data.remote.model.InquiryGoldAccountRequest
import com.selrilia.data.remote.model.InquiryGoldAccountResponse
import com.selrilia.data.remote.model.InquiryIsaAccountRateRequest
import com.selrilia.data.remote.model.InquiryIsaAccountRateResponse
import com.selrilia.data.remote.model.InquiryIsaAccountRequest
import com.selrilia.data.remote.model.InquiryIsaAccountResponse
import com.selrilia.data.remote.model.InquiryIsaDetailAccountRequest
import com.selrilia.data.remote.model.InquiryIsaDetailAccountResponse
import com.selrilia.data.remote.model.InquiryLoanAccountInfoRequest
import com.selrilia.data.remote.model.InquiryLoanAccountInfoResponse
import com.selrilia.data.remote.model.InquiryLoanAccountRequest
import com.selrilia.data.remote.model.InquiryLoanCheckingAccountResponse
import com.selrilia.data.remote.model.InquiryLoanGeneralAccountResponse
import com.selrilia.data.remote.model.InquiryLoanLiquidityAccountResponse
import com.selrilia.data.remote.model.InquiryOpenBankAccountBalanceRequest
import com.selrilia.data.remote.model.InquiryOpenBankAccountBalanceResponse
import com.selrilia.data.remote.model.InquiryOpenBankAccountRequest
import com.selrilia.data.remote.model.InquiryOpenBankAccountResponse
import com.selrilia.data.remote.model.InquiryOpenBankRegDateRequest
import com.selrilia.data.remote.model.InquiryOpenBankRegDateResponse
import com.selrilia.data.remote.model.InquiryPensionAccountRequest
import com.selrilia.data.remote.model.InquiryPensionAccountResponse
import com.selrilia.data.remote.model.InquiryPensionDetailAccountRequest
import com.selrilia.data.remote.model.InquiryPensionDetailAccountResponse
import com.selrilia.data.remote.model.InquiryPensionSubDetailAccountRequest
import com.selrilia.data.remote.model.InquiryPensionSubDetailAccountResponse
import com.selrilia.data.remote.model.InquirySavingsAccountRequest
import com.selrilia.data.remote.model.InquirySavingsAccountResponse
import com.selrilia.data.remote.model.InquiryTrustAccountRequest
import com.selrilia.data.remote.model.InquiryTrustAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.ApiResult

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenApiInquiryImpl @Inject constructor(
    val service: AccountInquiryApi
) : OpenApiInquiry {

    /**
     * The override must not restate the default for extraHeaders, since Kotlin forbids default
     * values on overriding parameters; the emptyMap() default still applies through inheritance.
     */
    override suspend fun inquireCheckingAccount(
        payload: OpenApiRequestPayload<InquiryCheckingAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryCheckingAccountResponse>> =
        withContext(Dispatchers.IO) {
            // withContext(Dispatchers.IO) keeps the network call off the caller's thread, so these
            // functions may be called from the main dispatcher. withContext is cancellable: if the
            // calling coroutine is cancelled, it throws CancellationException instead of returning
            // the ApiResult. An exception thrown by the service call also propagates rather than
            // being wrapped.
            service.inquireCheckingAccount(payload, extraHeaders)
        }

    /**
     * Follows the same forwarding shape as the checking lookup, but the declared response is one
     * level deeper, inside ModelAndJsonData. This method passes that wrapper on without opening
     * it.
     */
    override suspend fun inquireSavingsAccount(
        payload: OpenApiRequestPayload<InquirySavingsAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquirySavingsAccountResponse>>> =
        withContext(Dispatchers.IO) {
            // extraHeaders is a non-null Map, so the service always gets a map here; when the
            // caller omitted it, that map is the inherited empty default.
            service.inquireSavingsAccount(payload, extraHeaders)
        }

    /**
     * Shares the ModelAndJsonData nesting with the savings lookup, so callers unwrap both results
     * the same way.
     */
    override suspend fun inquireFundAccount(
        payload: OpenApiRequestPayload<InquiryFundAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryFundAccountResponse>>> =
        withContext(Dispatchers.IO) {
            // The value of this call becomes the value of withContext, and so of the whole
            // function, once execution resumes on the caller's dispatcher.
            service.inquireFundAccount(payload, extraHeaders)
        }

    /**
     * The detail, sub-detail and plain pension lookups are three independent calls with distinct
     * request types. Nothing in this class chains them or feeds one result into another.
     */
    override suspend fun inquirePensionDetailAccount(
        payload: OpenApiRequestPayload<InquiryPensionDetailAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryPensionDetailAccountResponse>> =
        withContext(Dispatchers.IO) {
            service.inquirePensionDetailAccount(payload, extraHeaders)
        }

    /**
     * The sub-detail request type differs from the detail request type, so a detail payload cannot
     * be sent here by mistake; the compiler rejects it.
     */
    override suspend fun inquirePensionSubDetailAccount(
        payload: OpenApiRequestPayload<InquiryPensionSubDetailAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryPensionSubDetailAccountResponse>> =
        withContext(Dispatchers.IO) {
            service.inquirePensionSubDetailAccount(payload, extraHeaders)
        }

    /**
     * This call runs with no lock or guard, so two pension lookups started together both run on IO
     * threads at the same time.
     */
    override suspend fun inquirePensionAccount(
        payload: OpenApiRequestPayload<InquiryPensionAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryPensionAccountResponse>> =
        withContext(Dispatchers.IO) {
            service.inquirePensionAccount(payload, extraHeaders)
        }

    /**
     * The interface gives this method no extraHeaders parameter, so headers cannot reach this
     * request through this class.
     */
    override suspend fun inquireTrustAccount(
        payload: OpenApiRequestPayload<InquiryTrustAccountRequest>
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryTrustAccountResponse>>> =
        withContext(Dispatchers.IO) {
            // emptyMap() fills the service's header argument, which this call still requires. The
            // Kotlin standard library returns a shared empty instance, so no map is allocated per
            // call.
            service.inquireTrustAccount(payload, emptyMap())
        }

    /**
     * This is one of the four payload-only methods; its service call below also supplies
     * emptyMap() for headers.
     */
    override suspend fun inquireLoanAccountInfo(
        payload: OpenApiRequestPayload<InquiryLoanAccountInfoRequest>
    ): ApiResult<OpenApiResponsePayload<InquiryLoanAccountInfoResponse>> =
        withContext(Dispatchers.IO) {
            // Returns InquiryLoanAccountInfoResponse directly in OpenApiResponsePayload, not
            // inside ModelAndJsonData, unlike the four loan lookups that follow.
            service.inquireLoanAccountInfo(payload, emptyMap())
        }

    /**
     * The liquidity, general and checking variants below take the same InquiryLoanAccountRequest.
     * Only this one decodes into LoanAccountResponse.
     */
    override suspend fun inquireLoanAccount(
        payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<LoanAccountResponse>>> =
        withContext(Dispatchers.IO) {
            // extraHeaders is forwarded unchanged, so any headers the caller supplies go only to
            // this one request.
            service.inquireLoanAccount(payload, extraHeaders)
        }

    /**
     * This method and the general and checking loan lookups differ only in the service method
     * called and the declared response type. Switching between them also changes the type the
     * caller must unwrap.
     */
    override suspend fun inquireLoanLiquidityAccount(
        payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanLiquidityAccountResponse>>> =
        withContext(Dispatchers.IO) {
            service.inquireLoanLiquidityAccount(payload, extraHeaders)
        }

    /**
     * With the same payload, this method reaches a different service method than the liquidity
     * lookup. The payload carries nothing that picks the endpoint; only the method called does.
     */
    override suspend fun inquireLoanGeneralAccount(
        payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanGeneralAccountResponse>>> =
        withContext(Dispatchers.IO) {
            service.inquireLoanGeneralAccount(payload, extraHeaders)
        }

    /**
     * The result type is InquiryLoanCheckingAccountResponse inside ModelAndJsonData, which is
     * distinct from the checking-deposit result returned by inquireCheckingAccount.
     */
    override suspend fun inquireLoanCheckingAccount(
        payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanCheckingAccountResponse>>> =
        withContext(Dispatchers.IO) {
            service.inquireLoanCheckingAccount(payload, extraHeaders)
        }

    /**
     * The account-info and account lookups for foreign accounts take different request types and
     * return different response types, and neither nests its response in ModelAndJsonData.
     */
    override suspend fun inquireForeignAccountInfo(
        payload: OpenApiRequestPayload<InquiryForeignAccountInfoRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryForeignAccountInfoResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireForeignAccountInfo(payload, extraHeaders)
        }

    override suspend fun inquireForeignAccount(
        payload: OpenApiRequestPayload<InquiryForeignAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryForeignAccountResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireForeignAccount(payload, extraHeaders)
        }

    /**
     * The gold and dollar/gold lookups are separate calls with separate request and response
     * types. Calling one never triggers the other.
     */
    override suspend fun inquireGoldAccount(
        payload: OpenApiRequestPayload<InquiryGoldAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryGoldAccountResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireGoldAccount(payload, extraHeaders)
        }

    override suspend fun inquireDollarAndGoldAccount(
        payload: OpenApiRequestPayload<InquiryDollarAndGoldAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryDollarAndGoldAccountResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireDollarAndGoldAccount(payload, extraHeaders)
        }

    /**
     * Both date lookups return InquiryBankEtcCustInfoResponse, so a caller handling the result
     * cannot tell from its type alone which lookup produced it.
     */
    override suspend fun inquireDayTimeOpBankServerDate(
        payload: OpenApiRequestPayload<InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryBankEtcCustInfoResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireDayTimeOpBankServerDate(payload, extraHeaders)
        }

    /**
     * InquiryOperationDateRequest is a nested class of InquiryBankEtcCustInfoRequest, so the outer
     * type names that class, not the payload sent.
     */
    override suspend fun inquireOperationDate(
        payload: OpenApiRequestPayload<InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryBankEtcCustInfoResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireOperationDate(payload, extraHeaders)
        }

    /**
     * The rate, detail and account ISA lookups each have their own request type and run
     * independently, and none of their results is nested in ModelAndJsonData.
     */
    override suspend fun inquireIsaAccountRate(
        payload: OpenApiRequestPayload<InquiryIsaAccountRateRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryIsaAccountRateResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireIsaAccountRate(payload, extraHeaders)
        }

    override suspend fun inquireIsaDetailAccount(
        payload: OpenApiRequestPayload<InquiryIsaDetailAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryIsaDetailAccountResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireIsaDetailAccount(payload, extraHeaders)
        }

    override suspend fun inquireIsaAccount(
        payload: OpenApiRequestPayload<InquiryIsaAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryIsaAccountResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireIsaAccount(payload, extraHeaders)
        }

    /**
     * Like the other forwarding methods, this one adds no headers of its own. The map the service
     * sees is exactly what the caller passed, or empty.
     */
    override suspend fun inquireBancaAccount(
        payload: OpenApiRequestPayload<InquiryBancaAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryBancaAccountResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireBancaAccount(payload, extraHeaders)
        }

    /**
     * Takes only the payload, while inquireOpenBankAccount below accepts extraHeaders. Code that
     * needs headers for a balance request cannot pass them through this method.
     */
    override suspend fun inquireOpenBankAccountBalance(
        payload: OpenApiRequestPayload<InquiryOpenBankAccountBalanceRequest>
    ): ApiResult<OpenApiResponsePayload<InquiryOpenBankAccountBalanceResponse>> =
        withContext(Dispatchers.IO) {
            service.inquireOpenBankAccountBalance(payload, emptyMap())
        }

    /**
     * This is the only open-banking lookup here whose response is nested in ModelAndJsonData; the
     * balance and registration-date results are not.
     */
    override suspend fun inquireOpenBankAccount(
        payload: OpenApiRequestPayload<InquiryOpenBankAccountRequest>,
        extraHeaders: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryOpenBankAccountResponse>>> =
        withContext(Dispatchers.IO) {
            service.inquireOpenBankAccount(payload, extraHeaders)
        }

    override suspend fun inquireOpenBankRegDate(
        payload: OpenApiRequestPayload<InquiryOpenBankRegDateRequest>
    ): ApiResult<OpenApiResponsePayload<InquiryOpenBankRegDateResponse>> =
        withContext(Dispatchers.IO) {
            // The last payload-only method, matching the trust, loan-info and balance lookups. It
            // supplies emptyMap() because the service method takes a header argument the interface
            // does not expose.
            service.inquireOpenBankRegDate(payload, emptyMap())
        }
}
