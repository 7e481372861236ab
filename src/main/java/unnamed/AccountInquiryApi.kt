/*
 * Declares the Retrofit calls for account and bank-date inquiries. Each call is a suspend POST to
 * one shared relative path, so the server tells the calls apart only by the payload body. Every
 * call wraps its request model in OpenApiRequestPayload and takes its headers from the caller's
 * map. The reply is decoded into ApiResult around OpenApiResponsePayload, and some replies are
 * nested once more in ModelAndJsonData. No call here depends on another, so any order between them
 * is left to the callers.
 */
package unnamed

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
import com.selrilia.data.remote.model.LoanAccountResponse
import com.selrilia.data.remote.model.ApiResult

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations. The path has no leading slash, so it
 * resolves against the base URL of the Retrofit instance. ApiResult works as a return type only if
 * a call adapter for it is registered on that instance. Every method repeats the same path string,
 * so changing it in one method moves only that call.
 */
interface AccountInquiryApi {

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireCheckingAccount(
        @Body request: OpenApiRequestPayload<InquiryCheckingAccountRequest>,
        @HeaderMap hearders: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryCheckingAccountResponse>>

    /**
     * Unlike the checking call, this response model sits inside ModelAndJsonData, so callers
     * unwrap one more layer to reach InquirySavingsAccountResponse. Changing this wrapper changes
     * the type the converter decodes into and the unwrapping in every caller.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireSavingsAccount(
        @Body request: OpenApiRequestPayload<InquirySavingsAccountRequest>,
        @HeaderMap hearders: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquirySavingsAccountResponse>>>

    /**
     * Fund replies carry the same extra ModelAndJsonData layer as savings and trust.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireFundAccount(
        @Body request: OpenApiRequestPayload<InquiryFundAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryFundAccountResponse>>>

    /**
     * The three pension calls each use their own request and response types. They return the model
     * directly inside OpenApiResponsePayload, without ModelAndJsonData.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquirePensionDetailAccount(
        @Body request: OpenApiRequestPayload<InquiryPensionDetailAccountRequest>,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryPensionDetailAccountResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquirePensionSubDetailAccount(
        @Body request: OpenApiRequestPayload<InquiryPensionSubDetailAccountRequest>,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryPensionSubDetailAccountResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquirePensionAccount(
        @Body request: OpenApiRequestPayload<InquiryPensionAccountRequest>,
        @HeaderMap headers: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryPensionAccountResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireTrustAccount(
        @Body request: OpenApiRequestPayload<InquiryTrustAccountRequest>,
        @HeaderMap hearders: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryTrustAccountResponse>>>

    /**
     * Loan account info has its own request type, separate from the InquiryLoanAccountRequest
     * shared by the four calls below, and its reply is not wrapped in ModelAndJsonData.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireLoanAccountInfo(
        @Body request: OpenApiRequestPayload<InquiryLoanAccountInfoRequest>,
        @HeaderMap hearders: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryLoanAccountInfoResponse>>

    /**
     * This call and the next three send the same request type to the same path, yet each decodes
     * into a different response type. Retrofit cannot check which shape comes back, so the caller
     * must build the request for the kind of loan the chosen method expects, or the reply may not
     * match the model.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireLoanAccount(
        @Body request: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<LoanAccountResponse>>>

    /**
     * This takes the same request type as inquireLoanAccount; only the decoded liquidity model
     * differs.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireLoanLiquidityAccount(
        @Body request: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanLiquidityAccountResponse>>>

    /**
     * This takes the same shared loan request and decodes into the general-loan model.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireLoanGeneralAccount(
        @Body request: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanGeneralAccountResponse>>>

    /**
     * This takes the same shared loan request and decodes into the loan-checking model.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireLoanCheckingAccount(
        @Body request: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanCheckingAccountResponse>>>

    /**
     * The foreign info and foreign account calls use distinct request and response types. Like the
     * gold calls below, they return their models without ModelAndJsonData.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireForeignAccountInfo(
        @Body request: OpenApiRequestPayload<InquiryForeignAccountInfoRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryForeignAccountInfoResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireForeignAccount(
        @Body request: OpenApiRequestPayload<InquiryForeignAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryForeignAccountResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireGoldAccount(
        @Body request: OpenApiRequestPayload<InquiryGoldAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryGoldAccountResponse>>

    /**
     * The combined dollar-and-gold call has its own request and response pair instead of reusing
     * the gold types.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireDollarAndGoldAccount(
        @Body request: OpenApiRequestPayload<InquiryDollarAndGoldAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryDollarAndGoldAccountResponse>>

    /**
     * This call and inquireOperationDate take different nested request classes of
     * InquiryBankEtcCustInfoRequest but decode into the same InquiryBankEtcCustInfoResponse. Any
     * edit to that response type therefore affects both calls.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireDayTimeOpBankServerDate(
        @Body request: OpenApiRequestPayload<InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryBankEtcCustInfoResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireOperationDate(
        @Body request: OpenApiRequestPayload<InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryBankEtcCustInfoResponse>>

    /**
     * The three ISA calls each have a dedicated request and response pair, and none is wrapped in
     * ModelAndJsonData.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireIsaAccountRate(
        @Body request: OpenApiRequestPayload<InquiryIsaAccountRateRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryIsaAccountRateResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireIsaDetailAccount(
        @Body request: OpenApiRequestPayload<InquiryIsaDetailAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryIsaDetailAccountResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireIsaAccount(
        @Body request: OpenApiRequestPayload<InquiryIsaAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryIsaAccountResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireBancaAccount(
        @Body request: OpenApiRequestPayload<InquiryBancaAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryBancaAccountResponse>>

    /**
     * Among the open-bank calls, only inquireOpenBankAccount wraps its reply in ModelAndJsonData.
     * The balance and registration-date calls return their models directly.
     */
    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireOpenBankAccountBalance(
        @Body request: OpenApiRequestPayload<InquiryOpenBankAccountBalanceRequest>,
        @HeaderMap hearders: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryOpenBankAccountBalanceResponse>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireOpenBankAccount(
        @Body request: OpenApiRequestPayload<InquiryOpenBankAccountRequest>,
        @HeaderMap headers: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryOpenBankAccountResponse>>>

    @POST("serviceEndpoint/httpDigital")
    suspend fun inquireOpenBankRegDate(
        @Body request: OpenApiRequestPayload<InquiryOpenBankRegDateRequest>,
        @HeaderMap hearders: Map<String, String>,
    ): ApiResult<OpenApiResponsePayload<InquiryOpenBankRegDateResponse>>
}
