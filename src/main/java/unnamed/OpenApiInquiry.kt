/*
 * Declares the suspend contract for asking a remote inquiry service about many account types, plus
 * two business-date lookups. Each method takes one typed request inside OpenApiRequestPayload and
 * declares its typed response inside OpenApiResponsePayload, which is wrapped in ApiResult. The
 * interface holds no state and enforces no call order. Any sequence, such as a summary lookup
 * before a detail lookup, is left to the caller. OpenApiInquiryImpl in this package implements it
 * by switching to the IO dispatcher and forwarding each call to AccountInquiryApi.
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

/**
 * Most methods take extraHeaders with a default of emptyMap(). inquireTrustAccount,
 * inquireLoanAccountInfo, inquireOpenBankAccountBalance and inquireOpenBankRegDate take only the
 * payload, so their callers cannot attach headers. Kotlin overrides inherit these defaults, so
 * inquireGoldAccount(payload) sends an empty header map whether it is called through this
 * interface or through OpenApiInquiryImpl. Eight methods nest their response in ModelAndJsonData,
 * and the rest put the response type directly in OpenApiResponsePayload. The two date lookups take
 * nested request classes of InquiryBankEtcCustInfoRequest and share one response type.
 */
interface OpenApiInquiry {

    // 요구불예금주요정보조회
    suspend fun inquireCheckingAccount(
        payload: OpenApiRequestPayload<InquiryCheckingAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryCheckingAccountResponse>>

    // 예금주요정보조회
    suspend fun inquireSavingsAccount(
        payload: OpenApiRequestPayload<InquirySavingsAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquirySavingsAccountResponse>>>

    // 펀드계좌주요정보조회
    suspend fun inquireFundAccount(
        payload: OpenApiRequestPayload<InquiryFundAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryFundAccountResponse>>>

    // 연금계좌상세조회
    suspend fun inquirePensionDetailAccount(
        payload: OpenApiRequestPayload<InquiryPensionDetailAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryPensionDetailAccountResponse>>

    // 연금계좌상세조회(하위)
    suspend fun inquirePensionSubDetailAccount(
        payload: OpenApiRequestPayload<InquiryPensionSubDetailAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryPensionSubDetailAccountResponse>>

    // 연금계좌조회
    suspend fun inquirePensionAccount(
        payload: OpenApiRequestPayload<InquiryPensionAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryPensionAccountResponse>>

    // 신탁계좌조회
    suspend fun inquireTrustAccount(
        payload: OpenApiRequestPayload<InquiryTrustAccountRequest>
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryTrustAccountResponse>>>

    // 대출계좌정보조회
    suspend fun inquireLoanAccountInfo(
        payload: OpenApiRequestPayload<InquiryLoanAccountInfoRequest>
    ): ApiResult<OpenApiResponsePayload<InquiryLoanAccountInfoResponse>>

    // 대출계좌조회
    suspend fun inquireLoanAccount(
        payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<LoanAccountResponse>>>

    // 대출계좌(유동성) 조회
    suspend fun inquireLoanLiquidityAccount(
        payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanLiquidityAccountResponse>>>

    // 일반대출계좌조회
    suspend fun inquireLoanGeneralAccount(
        payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanGeneralAccountResponse>>>

    // 대출계좌(당좌) 조회
    suspend fun inquireLoanCheckingAccount(
        payload: OpenApiRequestPayload<InquiryLoanAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryLoanCheckingAccountResponse>>>

    // 외화계좌정보조회
    suspend fun inquireForeignAccountInfo(
        payload: OpenApiRequestPayload<InquiryForeignAccountInfoRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryForeignAccountInfoResponse>>

    // 외화계좌조회
    suspend fun inquireForeignAccount(
        payload: OpenApiRequestPayload<InquiryForeignAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryForeignAccountResponse>>

    // 골드계좌조회
    suspend fun inquireGoldAccount(
        payload: OpenApiRequestPayload<InquiryGoldAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryGoldAccountResponse>>

    // 달러/골드계좌조회
    suspend fun inquireDollarAndGoldAccount(
        payload: OpenApiRequestPayload<InquiryDollarAndGoldAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryDollarAndGoldAccountResponse>>

    // 은행 서버 영업일시 조회
    suspend fun inquireDayTimeOpBankServerDate(
        payload: OpenApiRequestPayload<InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryBankEtcCustInfoResponse>>

    // 영업일 조회
    suspend fun inquireOperationDate(
        payload: OpenApiRequestPayload<InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryBankEtcCustInfoResponse>>

    // ISA 계좌 금리 조회
    suspend fun inquireIsaAccountRate(
        payload: OpenApiRequestPayload<InquiryIsaAccountRateRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryIsaAccountRateResponse>>

    // ISA 계좌 상세 조회
    suspend fun inquireIsaDetailAccount(
        payload: OpenApiRequestPayload<InquiryIsaDetailAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryIsaDetailAccountResponse>>

    // ISA 계좌 조회
    suspend fun inquireIsaAccount(
        payload: OpenApiRequestPayload<InquiryIsaAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryIsaAccountResponse>>

    // 방카 계좌 조회
    suspend fun inquireBancaAccount(
        payload: OpenApiRequestPayload<InquiryBancaAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<InquiryBancaAccountResponse>>

    // 오픈뱅킹 계좌 잔액 조회
    suspend fun inquireOpenBankAccountBalance(
        payload: OpenApiRequestPayload<InquiryOpenBankAccountBalanceRequest>
    ): ApiResult<OpenApiResponsePayload<InquiryOpenBankAccountBalanceResponse>>

    // 오픈뱅킹계좌조회
    suspend fun inquireOpenBankAccount(
        payload: OpenApiRequestPayload<InquiryOpenBankAccountRequest>,
        extraHeaders: Map<String, String> = emptyMap()
    ): ApiResult<OpenApiResponsePayload<ModelAndJsonData<InquiryOpenBankAccountResponse>>>

    // 오픈뱅킹 등록일 조회
    suspend fun inquireOpenBankRegDate(
        payload: OpenApiRequestPayload<InquiryOpenBankRegDateRequest>
    ): ApiResult<OpenApiResponsePayload<InquiryOpenBankRegDateResponse>>

}
