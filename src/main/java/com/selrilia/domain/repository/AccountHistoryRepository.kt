/*
 * Declares account inquiry calls. Every one is a suspend function, so it must be called from a
 * coroutine or another suspend function, and each returns its response model wrapped in
 * DomainResult rather than bare. Most take one Inquiry...Model request and return the matching
 * ...ResModel. Two take no request at all, three also take a serviceCode string, and two date
 * queries share a single response type.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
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

interface AccountHistoryRepository {
    /**
     * One of two calls with no request model; callers supply nothing and get back an
     * InquiryOpenBankRegDateResModel.
     */
    suspend fun requestInquiryOpenBankRegDate(): DomainResult<InquiryOpenBankRegDateResModel>
    /**
     * First of three calls that pass serviceCode beside the model rather than inside it; the loan
     * info and loan account calls below follow the same shape, so implementations receive the code
     * as a separate argument.
     */
    suspend fun requestInquireTrustAccount(serviceCode: String, model: InquiryTrustAccountModel): DomainResult<InquiryTrustAccountResModel>
    /**
     * Distinct from requestInquireForeignAccount: each has its own request and response models, so
     * results from one cannot be read as the other.
     */
    suspend fun requestInquireForeignAccountInfo(model: InquiryForeignAccountInfoModel): DomainResult<InquiryForeignAccountInfoResModel>
    suspend fun requestInquireSavingAccount(model: InquirySavingsAccountModel): DomainResult<InquirySavingsAccountResModel>
    /**
     * Takes no arguments and returns a list response type, while requestInquirePensionAccount
     * takes an InquiryPensionAccountModel and returns a separate InquiryPensionAccountResModel.
     */
    suspend fun requestInquirePensionAccountList(): DomainResult<InquiryPensionAccountListResModel>
    suspend fun requestInquireFundAccount(model: InquiryFundAccountModel): DomainResult<InquiryFundAccountResModel>
    /**
     * The balance query and requestInquireOpenBankAccount use separate model pairs, so changing
     * one response shape does not affect the other.
     */
    suspend fun requestInquireOpenBankAccountBalance(model: InquiryOpenBankAccountBalanceModel): DomainResult<InquiryOpenBankAccountBalanceResModel>
    /**
     * First of three ISA calls (account, rate, detail), each declared with its own request and
     * response model pair.
     */
    suspend fun requestInquireIsaAccount(model: InquiryIsaAccountModel): DomainResult<InquiryIsaAccountResModel>
    suspend fun requestInquireOpenBankAccount(model: InquiryOpenBankAccountModel): DomainResult<InquiryOpenBankAccountResModel>
    suspend fun requestInquireBancaAccount(model: InquiryBancaAccountModel): DomainResult<InquiryBancaAccountResModel>
    /**
     * The combined dollar-and-gold query has different types from requestInquireGoldAccount, which
     * takes only an InquiryGoldAccountModel.
     */
    suspend fun requestInquireDollarAndGoldAccount(model: InquiryDollarAndGoldAccountModel): DomainResult<InquiryDollarAndGoldAccountResModel>
    /**
     * Takes a different request model from requestInquireOperationDateRequest but returns the same
     * InquiryBankEtcCustInfoResModel, so both results are read through one model type.
     */
    suspend fun requestInquireDayTimeOPDateOfBankServerRequest(model: InquiryCurrentDateTimeOfBankServerModel): DomainResult<InquiryBankEtcCustInfoResModel>
    suspend fun requestInquireOperationDateRequest(model: InquiryOperationDateModel): DomainResult<InquiryBankEtcCustInfoResModel>
    suspend fun requestInquirePensionAccount(model: InquiryPensionAccountModel): DomainResult<InquiryPensionAccountResModel>
    suspend fun requestInquireIsaAccountRate(model: InquiryIsaAccountRateModel): DomainResult<InquiryIsaAccountRateResModel>
    suspend fun requestInquireIsaDetailAccount(model: InquiryIsaDetailAccountModel): DomainResult<InquiryIsaDetailAccountResModel>
    /**
     * Takes serviceCode the same way requestInquireTrustAccount does; the single-account call on
     * the next line repeats the pattern with its own models.
     */
    suspend fun requestInquireLoanAccountInfo(serviceCode: String, model: InquiryLoanAccountInfoModel): DomainResult<InquiryLoanAccountInfoResModel>
    suspend fun requestInquireLoanAccount(serviceCode: String, model: InquiryLoanAccountModel):  DomainResult<InquiryLoanAccountResModel>
    suspend fun requestInquireGoldAccount(model: InquiryGoldAccountModel): DomainResult<InquiryGoldAccountResModel>
    suspend fun requestInquireForeignAccount(model: InquiryForeignAccountModel): DomainResult<InquiryForeignAccountResModel>
    suspend fun requestInquireCheckingAccount(model: InquiryCheckingAccountModel): DomainResult<InquiryCheckingAccountResModel>

}
