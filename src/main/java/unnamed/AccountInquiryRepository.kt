/*
 * Sends account inquiry requests of many kinds (checking, savings, fund, pension, trust, loan,
 * foreign currency, gold, ISA, bancassurance, other-institution accounts, business dates) through
 * the injected remote source, one suspend method per request type. Each method follows the same
 * path: it wraps the caller's request in an OpenApiRequestPayload, puts a service code from
 * StringDecoder.decode in the header, calls the matching remoteSource endpoint and turns the
 * returned payload into an ApiResult. Most endpoints also get getRandomUuid() as a second
 * argument; a few get nothing or an empty map. The savings and loan methods pick the header code
 * or the endpoint from a request field. No state is held besides remoteSource, so the methods can
 * be called in any order.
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
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.LoanAccountResponse
import javax.inject.Inject

import timber.log.Timber

class AccountInquiryRepository @Inject constructor(
    @JvmField val remoteSource: OpenApiInquiry
)  {
    // 요구불계좌조회
    suspend fun requestInquireCheckingAccount(
        request: InquiryCheckingAccountRequest
    ): ApiResult<InquiryCheckingAccountResponse>
    = remoteSource.inquireCheckingAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(1919551032, -241777565, 1293886207, 1439110710,
                byteArrayOf(), false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 저축예금계좌조회
    suspend fun requestInquireSavingAccount(
        request: InquirySavingsAccountRequest
    ): ApiResult<InquirySuccessResponse<InquirySavingsAccountResponse>> {
        // 계좌번호 앞 세 자리 코드가 210~216 이면 다른 서비스 유형으로 조회한다.
        val serviceCode = request.acno.take(3).parseServiceCode().run {
            // Together the two ranges cover 210 through 216 with no gap, so the result is true for
            // any prefix from 210 to 216. Example: acno "2151234567" gives "215", then 215, then
            // true, while "1101234567" gives 110 and false. parseServiceCode is plain toInt, so a
            // prefix with a non-digit, or an empty acno, throws NumberFormatException before any
            // request is sent. A prefix such as "-12" parses to -12 and yields false.
            this in 210..214 || this in 215..216
        }

        // A matching prefix gets the same header code as requestInquireTrustAccount. Any other
        // prefix gets the code that the checking-account and other-institution inquiries also use.
        // Only the header differs between the two cases; the endpoint is always
        // inquireSavingsAccount.
        return remoteSource.inquireSavingsAccount(
            OpenApiRequestPayload(
                OpenApiRequestHeader(code = if (serviceCode)
                    StringDecoder.decode(-2132649339, 60862115, 985736866, byteArrayOf(), -925217910, false)
                else
                    StringDecoder.decode(1919551032, -241777565, 1293886207, 1439110710, byteArrayOf(), false)),
                request
            ),
            getRandomUuid()
        )
            .mapOpenApiPayloadWithHeader { responseHeader, body -> InquirySuccessResponse(responseHeader, body) }
            .also {
                // also runs after mapping for both Success and Failure, so a log line is written
                // for every outcome and the result is returned unchanged.
                Timber.d("Response SavingAccount .\n$it")
            }

    }

    // 펀드계좌조회
    suspend fun requestInquireFundAccount(
        request: InquiryFundAccountRequest
    ): ApiResult<InquirySuccessResponse<InquiryFundAccountResponse>> {
        // Uses the same header code as requestInquireIsaAccountRate. Like the savings inquiry, it
        // pairs the response header with the body in InquirySuccessResponse.
        return remoteSource.inquireFundAccount(
            OpenApiRequestPayload(
                OpenApiRequestHeader(code = StringDecoder.decode(306283324, 1935191226, -709265027,
                    byteArrayOf(), 831531409, false)),
                body = request
            ),
            getRandomUuid()
        )
            .mapOpenApiPayloadWithHeader { responseHeader, body -> InquirySuccessResponse(responseHeader, body) }
            .also {
                // Logged without an explicit tag, unlike the service-code line in the loan
                // inquiry, which sets one through Timber.tag.
                Timber.d("Response FundAccount .\n$it")
            }
    }

    // 연금상세계좌정보조회
    suspend fun requestInquirePensionDetailAccount(
        request: InquiryPensionDetailAccountRequest
    ): ApiResult<InquiryPensionDetailAccountResponse> = remoteSource.inquirePensionDetailAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(-1534478348, -1028176375, 410019357,
                byteArrayOf(), 86821235, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 연금세부내역상세조회
    suspend fun requestInquirePensionSubDetailAccount(
        request: InquiryPensionSubDetailAccountRequest
    ): ApiResult<InquiryPensionSubDetailAccountResponse> = remoteSource.inquirePensionSubDetailAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(-1534478348, -1028176375, 410019357,
                byteArrayOf(), 86821235, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 연금계좌조회
    suspend fun requestInquirePensionAccount(
        request: InquiryPensionAccountRequest
    ): ApiResult<InquiryPensionAccountResponse> = remoteSource.inquirePensionAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(-1534478348, -1028176375, 410019357,
                byteArrayOf(), 86821235, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 신탁계좌조회
    suspend fun requestInquireTrustAccount(
        request: InquiryTrustAccountRequest
    ): ApiResult<InquirySuccessResponse<InquiryTrustAccountResponse>>
    = remoteSource.inquireTrustAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(-2132649339, 60862115, 985736866,
                byteArrayOf(), -925217910, false)),
            body = request
        )
    )
        .mapOpenApiPayloadWithHeader { responseHeader, body -> InquirySuccessResponse(responseHeader, body) }
        .also { Timber.d("Response TrustAccount .\n$it") }

    // 대출계좌기본정보조회
    suspend fun requestInquireLoanAccountInfo(
        request: InquiryLoanAccountInfoRequest
        ): ApiResult<InquiryLoanAccountInfoResponse>
    = remoteSource.inquireLoanAccountInfo(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(byteArrayOf(), 1443413075, 2070349821, -889912954,
                -620679156, false).let {
                // matchesServiceType compares request.serviceCode to the decoded constant by plain
                // string equality. When they are equal, the header gets the same code that both
                // loan account endpoints use; for any other value it falls back to the
                // checking-account code. No UUID argument is passed to this endpoint.
                if (request.serviceCode.matchesServiceType(it))
                    StringDecoder.decode(1115715115, byteArrayOf(), -33666530, 1846617247, 1993136876, false)
                else
                    StringDecoder.decode(1919551032, -241777565, 1293886207, 1439110710, byteArrayOf(), false)
            }),
            body = request
        )
    ).mapOpenApiPayload { it }

    // 대출계좌조회
    suspend fun requestInquireLoanAccount(
        request: InquiryLoanAccountRequest
        ): ApiResult<InquirySuccessResponse<LoanAccountResponse>> {

        // The tag comes from StringDecoder.decode and the message includes the raw service code,
        // so the log shows which branch below was taken.
        Timber.tag(StringDecoder.decode(-1854754984, -1565519002, byteArrayOf(), false))
            .d("[LOAN ServiceCode] = ${request.serviceCode}")
        // Routing depends only on request.serviceCode: each of two decoded constants selects a
        // different endpoint, and any other value returns a failure without a network call. Both
        // endpoints share the same header code, response mapping and log line.
        return when(request.serviceCode) {
            // The when branches are checked top to bottom with equals, so this branch wins if both
            // constants ever matched the same code. It sends the request to
            // inquireLoanLiquidityAccount with an empty map in place of a UUID.
            StringDecoder.decode(1507391366, -1515627558, 199431740, -90013957, byteArrayOf(), false) -> {
                remoteSource.inquireLoanLiquidityAccount(
                    OpenApiRequestPayload(
                        OpenApiRequestHeader(code = StringDecoder.decode(1115715115, byteArrayOf(),
                            -33666530, 1846617247, 1993136876, false)),
                        body = request
                    ),
                    emptyMap()
                )
                    .mapOpenApiPayloadWithHeader { responseHeader, body -> InquirySuccessResponse(responseHeader, body) }
                    .also { Timber.d("Response LoanAccount .\n$it") }
            }
            // The second constant reaches inquireLoanAccount with the same header code and an
            // empty map, so only the endpoint tells it apart from the branch above.
            StringDecoder.decode(1853362451, -1461977742, -531186231, byteArrayOf(), -1563094625, false) -> {
                remoteSource.inquireLoanAccount(
                    OpenApiRequestPayload(
                        OpenApiRequestHeader(code = StringDecoder.decode(1115715115, byteArrayOf(),
                            -33666530, 1846617247, 1993136876, false)),
                        body = request
                    ),
                    emptyMap()
                )
                    .mapOpenApiPayloadWithHeader { responseHeader, body -> InquirySuccessResponse(responseHeader, body) }
                    .also { Timber.d("Response LoanAccount .\n$it") }
            } else -> {
                // An unrecognised service code is reported as ApiError.EmptyBody. No request is
                // sent, and apart from the tagged service-code line nothing is logged for this
                // case.
                ApiResult.Failure(ApiError.EmptyBody())
            }
        }
    }

    // 외화계좌정보조회
    suspend fun requestInquireForeignAccountInfo(
        request: InquiryForeignAccountInfoRequest
    ): ApiResult<InquiryForeignAccountInfoResponse>
    = remoteSource.inquireForeignAccountInfo(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(byteArrayOf(), -893782009, 1841285718,
                -475133499, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 외화예금계좌조회
    suspend fun requestInquireForeignAccount(
        request: InquiryForeignAccountRequest
    ): ApiResult<InquiryForeignAccountResponse> = remoteSource.inquireForeignAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(byteArrayOf(), -893782009, 1841285718,
                -475133499, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 골드예금계좌조회
    suspend fun requestInquireGoldAccount(
        request: InquiryGoldAccountRequest
    ): ApiResult<InquiryGoldAccountResponse> = remoteSource.inquireGoldAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(-374338794, 1308709368,
                byteArrayOf(), -796881797, 1249054219, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 외화금통합예금계좌조회
    suspend fun requestInquireDollarAndGoldAccount(
        request: InquiryDollarAndGoldAccountRequest
    ): ApiResult<InquiryDollarAndGoldAccountResponse>
    = remoteSource.inquireDollarAndGoldAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(-374338794, 1308709368,
                byteArrayOf(), -796881797, 1249054219, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 주간야간영업일자조회
    suspend fun requestInquiryDayTimeOPDateOfBankServer(
        request: InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest
    ): ApiResult<InquiryBankEtcCustInfoResponse>
    = remoteSource.inquireDayTimeOpBankServerDate(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(byteArrayOf(), 1677047670, -1723124198,
                -1646515244, -635955927, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 영업일자조회
    suspend fun requestInquireOperationDate(
        request: InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest
    ): ApiResult<InquiryBankEtcCustInfoResponse> = remoteSource.inquireOperationDate(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(byteArrayOf(), 1677047670, -1723124198,
                -1646515244, -635955927, false)),
            body = request
        ),
        getRandomUuid()
    ) .mapOpenApiPayload { it }

    // ISA계좌금리조회
    suspend fun requestInquireIsaAccountRate(
        request: InquiryIsaAccountRateRequest
    ): ApiResult<InquiryIsaAccountRateResponse> = remoteSource.inquireIsaAccountRate(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(306283324, 1935191226, -709265027,
                byteArrayOf(), 831531409, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // ISA세부계좌조회
    suspend fun requestInquireIsaDetailAccount(
        request: InquiryIsaDetailAccountRequest
    ): ApiResult<InquiryIsaDetailAccountResponse> = remoteSource.inquireIsaDetailAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(-1345597644, 580309583, 1626840471, -1001584134,
                byteArrayOf(), false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // ISA계좌조회
    suspend fun requestInquireIsaAccount(
        request: InquiryIsaAccountRequest
    ): ApiResult<InquiryIsaAccountResponse> = remoteSource.inquireIsaAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(-1345597644, 580309583, 1626840471, -1001584134,
                byteArrayOf(), false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 방카슈랑스계좌조회
    suspend fun requestInquireBancaAccount(
        request: InquiryBancaAccountRequest
    ): ApiResult<InquiryBancaAccountResponse> = remoteSource.inquireBancaAccount(
        OpenApiRequestPayload(
            OpenApiRequestHeader(code = StringDecoder.decode(byteArrayOf(), 722390859, -354895111, false)),
            body = request
        ),
        getRandomUuid()
    ).mapOpenApiPayload { it }

    // 타기관금융상품잔액정보조회
    suspend fun requestInquireOpenBankAccountBalance(
        request: InquiryOpenBankAccountBalanceRequest
    ): ApiResult<InquiryOpenBankAccountBalanceResponse> {
        // Unlike the other methods, this one builds the header and payload as separate values and
        // maps the result by hand instead of through mapOpenApiPayload.
        val header = OpenApiRequestHeader(code = StringDecoder.decode(byteArrayOf(), -858706312, -1703790528,
            -1395446123, false))
        val requestPayload =
            OpenApiRequestPayload(header, request)

        // No UUID or map argument is passed to this endpoint, only the payload.
        val result = remoteSource.inquireOpenBankAccountBalance(requestPayload)

        // Success is split three ways. A successful header with a body yields that body, a
        // successful header with a null body yields EmptyBody, and an unsuccessful header becomes
        // an error through toApiError. A transport-level Failure is rewrapped with the same cause
        // so that its type parameter matches this method's return type. In every branch the
        // response header is dropped from the result.
        return when(result) {
            is ApiResult.Success -> {
                if(result.value.isSuccessful && result.value.body != null) {
                    // return exits the whole function from inside the when expression. The same
                    // condition has just checked body for null, which the !! depends on.
                    return ApiResult.Success(result.value.body!!)
                } else if(result.value.isSuccessful && result.value.body == null) {
                    // Reached only when isSuccessful is true, so a success status without a body
                    // never turns into a Success result.
                    ApiResult.Failure(ApiError.EmptyBody())
                } else {
                    // Every response whose isSuccessful is false lands here, whatever its body
                    // holds; the error is built from the response header alone.
                    ApiResult.Failure(result.value.header.toApiError())
                }
            }
            is ApiResult.Failure ->
                ApiResult.Failure(result.cause)
        }
    }

    // 타기관계좌조회
    suspend fun requestInquireOpenBankAccount(
        request: InquiryOpenBankAccountRequest
    ): ApiResult<InquirySuccessResponse<InquiryOpenBankAccountResponse>> {
        // This is the same header code used by the checking-account inquiry, the non-matching
        // savings case and the registration-date inquiry.
        val header = OpenApiRequestHeader(code = StringDecoder.decode(1919551032, -241777565, 1293886207,
            1439110710, byteArrayOf(), false))
        val requestPayload =
            OpenApiRequestPayload(header, request)
        // getRandomUuid() is called again on every invocation. Like the savings and fund
        // inquiries, this keeps the response header in InquirySuccessResponse.
        return remoteSource.inquireOpenBankAccount(
            requestPayload,
            getRandomUuid()
        )
            .mapOpenApiPayloadWithHeader { responseHeader, body -> InquirySuccessResponse(responseHeader, body) }
            .also {
                // The mapped result is logged and returned unchanged, whether it succeeded or
                // failed.
                Timber.d("Response OpenBankAccount .\n$it")
            }
    }


    // 타기관등록일자조회
    suspend fun requestInquireOpenBankRegDate(): ApiResult<InquiryOpenBankRegDateResponse> =
        remoteSource.inquireOpenBankRegDate(
            OpenApiRequestPayload(
                OpenApiRequestHeader(code = StringDecoder.decode(1919551032, -241777565, 1293886207,
                    1439110710, byteArrayOf(), false)), body = InquiryOpenBankRegDateRequest())
        ).mapOpenApiPayload { it }

}

/** The service-type number of an account number's first three digits. */
private fun String.parseServiceCode(): Int = toInt()

/** Whether a request's service code is the given service type. */
private fun String.matchesServiceType(type: String): Boolean = this == type
