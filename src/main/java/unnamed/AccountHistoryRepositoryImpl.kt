package unnamed

import com.selrilia.data.mapper.AccountHistoryMapper
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.remote.model.InquiryPensionDetailAccountRequest
import com.selrilia.data.remote.model.InquiryTrustAccountResponse
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.InvalidArgumentError
import com.selrilia.domain.model.InquiryBancaAccountModel
import com.selrilia.domain.model.InquiryBancaAccountResModel
import com.selrilia.domain.model.InquiryBankEtcCustInfoResModel
import com.selrilia.domain.model.InquiryCheckingAccountModel
import com.selrilia.domain.model.InquiryCheckingAccountResModel
import com.selrilia.domain.model.InquiryCurrentDateTimeOfBankServerModel
import com.selrilia.domain.model.InquiryDollarAndGoldAccountModel
import com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel
import com.selrilia.domain.model.InquiryForeignAccountInfoModel
import com.selrilia.domain.model.InquiryForeignAccountInfoResModel
import com.selrilia.domain.model.InquiryForeignAccountModel
import com.selrilia.domain.model.InquiryForeignAccountResModel
import com.selrilia.domain.model.InquiryFundAccountModel
import com.selrilia.domain.model.InquiryFundAccountResModel
import com.selrilia.domain.model.InquiryGoldAccountModel
import com.selrilia.domain.model.InquiryGoldAccountResModel
import com.selrilia.domain.model.InquiryIsaAccountModel
import com.selrilia.domain.model.InquiryIsaAccountRateModel
import com.selrilia.domain.model.InquiryIsaAccountRateResModel
import com.selrilia.domain.model.InquiryIsaAccountResModel
import com.selrilia.domain.model.InquiryIsaDetailAccountModel
import com.selrilia.domain.model.InquiryIsaDetailAccountResModel
import com.selrilia.domain.model.InquiryLoanAccountInfoModel
import com.selrilia.domain.model.InquiryLoanAccountInfoResModel
import com.selrilia.domain.model.InquiryLoanAccountModel
import com.selrilia.domain.model.InquiryLoanAccountResModel
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceModel
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceResModel
import com.selrilia.domain.model.InquiryOpenBankAccountModel
import com.selrilia.domain.model.InquiryOpenBankAccountResModel
import com.selrilia.domain.model.InquiryOpenBankRegDateResModel
import com.selrilia.domain.model.InquiryOperationDateModel
import com.selrilia.domain.model.InquiryPensionAccountListResModel
import com.selrilia.domain.model.InquiryPensionAccountModel
import com.selrilia.domain.model.InquiryPensionAccountResModel
import com.selrilia.domain.model.InquirySavingsAccountModel
import com.selrilia.domain.model.InquirySavingsAccountResModel
import com.selrilia.domain.model.InquiryTrustAccountModel
import com.selrilia.domain.model.InquiryTrustAccountResModel
import com.selrilia.domain.model.PensionAccount
import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.ApiResult

/**
 * Holds no state besides apiService, so its methods share nothing and can be called in any order
 * or concurrently from the caller's side.
 */
class AccountHistoryRepositoryImpl @Inject constructor(
    private val apiService: AccountInquiryRepository
): AccountHistoryRepository {
    //신탁 계좌 조회
    override suspend fun requestInquireTrustAccount(
        serviceCode: String,
        model: InquiryTrustAccountModel
    ): DomainResult<InquiryTrustAccountResModel> {

        // toRequest returns null when it cannot build a request for the given service code, and
        // the elvis return then stops before any network call; for serviceCode "X" the failure
        // message reads "Invalid ServiceCode X".
        val request =
            AccountHistoryMapper.toRequest(
                model,
                serviceCode
            )
                ?: return DomainResult.Failure(
                    InvalidArgumentError(
                        "Invalid ServiceCode $serviceCode"
                    )
                )

        // Suspends until the service answers; transport or server errors arrive as
        // ApiResult.Failure rather than as exceptions in this method.
        val result = apiService.requestInquireTrustAccount(request)

       // The when covers both ApiResult cases, so it is exhaustive and its value is returned
       // directly.
       return when (result) {
           is ApiResult.Failure -> DomainResult.Failure(result.error.toDomainError())
           is ApiResult.Success -> {
               // result.data carries both a typed body and the raw JSON text; the mapper needs
               // both.
               val raw = result.data
               // 원문 JSON에서 키 하나를 제거한 뒤 문자열로 전달
               val root = raw.rawJson.parseJson()
               // apply removes the key from the parsed root in place and yields that same object;
               // if parseJson gives null, the value from STLnwi.STLnwz is used instead, so
               // toString below always has a receiver.
               val keyRemovedRootObject = root?.apply {
                   // The removed key comes from this STLnwi.STLnxf call; the same call with the
                   // same arguments appears in every key-removing method here, so all of them
                   // strip the same key.
                   remove(STLnwi.STLnxf(-877199550, 1676878847, -1535879355, byteArrayOf(), 448971645, false))
               } ?: STLnwi.STLnwz(-829946327, byteArrayOf(), 1732707101, -25906315, false)

               // The cast on body throws ClassCastException if the service returns a different
               // body type, and that exception leaves this suspend function instead of becoming a
               // DomainResult.Failure.
               DomainResult.Success(
                   AccountHistoryMapper.toModel(
                       body = raw.body as InquiryTrustAccountResponse,
                       jsonString = keyRemovedRootObject.toString()
                   )
               )
           }
       }
    }
    
    //은행 기타고객 정보 조회 서버날짜 시간 요청
    override suspend fun requestInquireDayTimeOPDateOfBankServerRequest(model: InquiryCurrentDateTimeOfBankServerModel): DomainResult<InquiryBankEtcCustInfoResModel> {
        // No service code is involved here, so toRequest cannot signal an invalid input and the
        // request is sent as built.
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquiryDayTimeOPDateOfBankServer(request)
        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                // The whole success payload goes to toModel; nothing is stripped from the raw JSON
                // on this path.
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    //  연금 계좌 조회
    override suspend fun requestInquirePensionAccount(model: InquiryPensionAccountModel): DomainResult<InquiryPensionAccountResModel> {
        // Single-account pension inquiry; the list variant below uses different detail and
        // sub-detail endpoints.
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquirePensionAccount(request)
        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    /**
     * Takes no input: the detail request is a default-constructed
     * InquiryPensionDetailAccountRequest, and each grid row supplies the input for one sub-detail
     * call.
     */
    override suspend fun requestInquirePensionAccountList(): DomainResult<InquiryPensionAccountListResModel> {
        val result = apiService.requestInquirePensionDetailAccount(
            request = InquiryPensionDetailAccountRequest()
        )

        // Used as a statement, so each branch must return explicitly.
        when(result){
            is ApiResult.Success ->{
                // Collects one PensionAccount per grid row whose sub-detail call succeeded, in
                // grid order.
                val pensionList = mutableListOf<PensionAccount>()

                // Rows are processed one after another, each sub-request suspending before the
                // next starts, so a grid of N rows costs N+1 calls in total; with three rows where
                // the second fails, the list ends with the first and third accounts.
                result.data.grid.forEach { pensionDetail ->
                    val request = AccountHistoryMapper.toRequest(
                        model = pensionDetail
                    )

                    // This local result shadows the outer result only inside the lambda; the outer
                    // one is still the detail response.
                    val result = apiService.requestInquirePensionSubDetailAccount(request = request)
                    // 하위 계좌 조회에 실패한 항목은 목록에 넣지 않고 다음 항목으로 넘어감
                    when(result){
                        is ApiResult.Failure -> {
                            DomainResult.Failure(result.error.toDomainError())
                        }
                        is ApiResult.Success -> {
                            // toModel combines the sub-detail response with the grid row that
                            // produced it, so each item keeps the row's own fields.
                            val pensionAccountItem = AccountHistoryMapper.toModel(result.data, pensionDetail)

                            pensionList.add(pensionAccountItem)
                        }
                    }
                }

                // One successful row is enough for a Success; partial failures are not reported to
                // the caller.
                if(pensionList.isNotEmpty()){
                    return DomainResult.Success(
                        data = InquiryPensionAccountListResModel(
                            items = pensionList
                        )
                    )
                } else {

                    return DomainResult.Failure(
                        ApiResult.Failure(ApiError.EmptyBody()).error.toDomainError())
                }

            }
            is ApiResult.Failure -> {
                // A failed detail call ends the method before any sub-detail request is made.
                return DomainResult.Failure(result.error.toDomainError())
            }
        }
    }

    /**
     * Follows the same key-removal path as the trust inquiry but passes body without a cast, so
     * the mapper overload is chosen by the body's declared type.
     */
    override suspend fun requestInquireSavingAccount(model: InquirySavingsAccountModel): DomainResult<InquirySavingsAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireSavingAccount(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }

            is ApiResult.Success -> {

                val raw = result.data
                // parseJson on rawJson may yield null, which the elvis fallback below covers.
                val root = raw.rawJson.parseJson()
                val keyRemovedRootObject = root?.apply {
                    remove(STLnwi.STLnxf(-877199550, 1676878847, -1535879355, byteArrayOf(), 448971645, false))
                } ?: STLnwi.STLnwz(-829946327, byteArrayOf(), 1732707101, -25906315, false)

                // The mapper receives the typed body plus the JSON string with the key removed,
                // not the original rawJson.
                DomainResult.Success(
                    AccountHistoryMapper.toModel(raw.body, keyRemovedRootObject.toString())
                )
            }
        }
    }


    /**
     * Banca inquiry: a plain request, send and map path with no JSON post-processing.
     */
    override suspend fun requestInquireBancaAccount(model: InquiryBancaAccountModel): DomainResult<InquiryBancaAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)

        val result = apiService.requestInquireBancaAccount(request)
        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    /**
     * Checking-account inquiry on the same plain path; the mapper overload is picked by the model
     * and response types.
     */
    override suspend fun requestInquireCheckingAccount(model: InquiryCheckingAccountModel): DomainResult<InquiryCheckingAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)

        val result = apiService.requestInquireCheckingAccount(request)
        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    /**
     * Dollar-and-gold inquiry; the separate gold-only inquiry further down uses its own endpoint
     * and model.
     */
    override suspend fun requestInquireDollarAndGoldAccount(model: InquiryDollarAndGoldAccountModel): DomainResult<InquiryDollarAndGoldAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireDollarAndGoldAccount(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    /**
     * Foreign-account list inquiry; the info method below takes a different model and endpoint.
     */
    override suspend fun requestInquireForeignAccount(model: InquiryForeignAccountModel): DomainResult<InquiryForeignAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireForeignAccount(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    /**
     * Foreign-account info inquiry, mapped without JSON post-processing.
     */
    override suspend fun requestInquireForeignAccountInfo(model: InquiryForeignAccountInfoModel): DomainResult<InquiryForeignAccountInfoResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireForeignAccountInfo(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    /**
     * Fund inquiry with the key-removal step written inline instead of in named locals.
     */
    override suspend fun requestInquireFundAccount(model: InquiryFundAccountModel): DomainResult<InquiryFundAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireFundAccount(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                val resultBody = result.data

                // Parsed before building the result; null here switches to the STLnwi.STLnwz
                // fallback below.
                val rawJsonObject = resultBody.rawJson.parseJson()
                DomainResult.Success(
                    AccountHistoryMapper.toModel(
                        resultBody.body,
                        (rawJsonObject?.apply {
                            // The surrounding parentheses make toString apply to whichever object
                            // the elvis picks, either the trimmed root or the fallback.
                            remove(STLnwi.STLnxf(-877199550, 1676878847, -1535879355, byteArrayOf(), 448971645, false))
                        } ?: STLnwi.STLnwz(-829946327, byteArrayOf(), 1732707101, -25906315, false)).toString()
                    )
                )
            }
        }
    }

    /**
     * Gold-only inquiry on the plain path.
     */
    override suspend fun requestInquireGoldAccount(model: InquiryGoldAccountModel): DomainResult<InquiryGoldAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireGoldAccount(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    /**
     * The ISA account, rate and detail inquiries each use their own request and response models
     * but share the plain path.
     */
    override suspend fun requestInquireIsaAccount(model: InquiryIsaAccountModel): DomainResult<InquiryIsaAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireIsaAccount(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    /**
     * Rate inquiry for ISA accounts; the success payload is mapped as a whole.
     */
    override suspend fun requestInquireIsaAccountRate(model: InquiryIsaAccountRateModel): DomainResult<InquiryIsaAccountRateResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireIsaAccountRate(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    /**
     * ISA detail inquiry; the same plain path as the other two ISA calls.
     */
    override suspend fun requestInquireIsaDetailAccount(model: InquiryIsaDetailAccountModel): DomainResult<InquiryIsaDetailAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireIsaDetailAccount(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))

            }
        }
    }

    /**
     * Like the trust inquiry, it needs a service code the mapper can resolve, and it adds key
     * removal on success.
     */
    override suspend fun requestInquireLoanAccount(serviceCode: String, model: InquiryLoanAccountModel): DomainResult<InquiryLoanAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model, serviceCode)

        // A null request means the code was not recognised; returning here keeps the service from
        // being called.
        if (request == null) {
            return DomainResult.Failure(InvalidArgumentError("Invalid ServiceCode $serviceCode"))
        }

        // After the null check, request is smart-cast to non-null for the service call.
        val result = apiService.requestInquireLoanAccount(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }

            is ApiResult.Success -> {
                val successResponse = result.data

                // The same parse, remove and fallback sequence as the trust and savings inquiries.
                val root = successResponse.rawJson.parseJson()
                val keyRemovedRootObject = root?.apply {
                    remove(STLnwi.STLnxf(-877199550, 1676878847, -1535879355, byteArrayOf(), 448971645, false))
                } ?: STLnwi.STLnwz(-829946327, byteArrayOf(), 1732707101, -25906315, false)

                // The mapper gets successResponse.body and the trimmed JSON string rather than the
                // whole success payload.
                DomainResult.Success(
                    AccountHistoryMapper.toModel(
                        successResponse.body,
                        keyRemovedRootObject.toString()
                    )
                )
            }
        }
    }

    /**
     * The service code is passed to the mapper together with the model, and the request it returns
     * goes straight to the service.
     */
    override suspend fun requestInquireLoanAccountInfo(serviceCode: String, model: InquiryLoanAccountInfoModel): DomainResult<InquiryLoanAccountInfoResModel> {
        val request = AccountHistoryMapper.toRequest(model, serviceCode)
        val result = apiService.requestInquireLoanAccountInfo(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(
                    AccountHistoryMapper.toModel(result.data)
                )
            }
        }
    }

    /**
     * The open-bank account inquiry strips the same key from the raw JSON; its balance sibling
     * below does not.
     */
    override suspend fun requestInquireOpenBankAccount(model: InquiryOpenBankAccountModel): DomainResult<InquiryOpenBankAccountResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireOpenBankAccount(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }

            is ApiResult.Success -> {

                val successResponse = result.data

                // Null from parseJson again falls through to the STLnwi.STLnwz value.
                val root = successResponse.rawJson.parseJson()
                val keyRemovedRootObject = root?.apply {
                    remove(STLnwi.STLnxf(-877199550, 1676878847, -1535879355, byteArrayOf(), 448971645, false))
                } ?: STLnwi.STLnwz(-829946327, byteArrayOf(), 1732707101, -25906315, false)

                DomainResult.Success(
                    AccountHistoryMapper.toModel(
                        successResponse.body,
                        keyRemovedRootObject.toString()
                    )
                )
            }
        }
    }

    /**
     * Balance inquiry: the whole success payload is mapped, with no key removal.
     */
    override suspend fun requestInquireOpenBankAccountBalance(model: InquiryOpenBankAccountBalanceModel): DomainResult<InquiryOpenBankAccountBalanceResModel> {
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireOpenBankAccountBalance(request)

        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(
                    AccountHistoryMapper.toModel(
                        result.data,
                    )
                )
            }
        }
    }

    //은행 기타고객 정보 조회 영업일 요청 조회
    override suspend fun requestInquireOperationDateRequest(model: InquiryOperationDateModel): DomainResult<InquiryBankEtcCustInfoResModel> {
        // Returns the same InquiryBankEtcCustInfoResModel type as the server date-time method;
        // only the request model and endpoint differ.
        val request = AccountHistoryMapper.toRequest(model)
        val result = apiService.requestInquireOperationDate(request)
        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                DomainResult.Success(AccountHistoryMapper.toModel(result.data))
            }
        }
    }

    // 오픈뱅크 등록일자 조회
    override suspend fun requestInquiryOpenBankRegDate(): DomainResult<InquiryOpenBankRegDateResModel> {
        // Needs no model and no request object; the service call takes no arguments.
        val result = apiService.requestInquireOpenBankRegDate()
        return when (result) {
            is ApiResult.Failure -> {
                DomainResult.Failure(result.error.toDomainError())
            }
            is ApiResult.Success -> {
                // The whole success payload is mapped as is; this is the last of the plain
                // send-and-map paths.
                DomainResult.Success(
                    AccountHistoryMapper.toModel(
                        result.data,
                    )
                )
            }
        }
    }
}
