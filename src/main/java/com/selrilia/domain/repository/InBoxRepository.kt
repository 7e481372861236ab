/*
 * Declares the inbox contract for the card, invest, life, bank, point and memo areas. Callers
 * first query unread and account checks, then make info, transaction and mark-as-read requests per
 * area. The info, transaction and bank calls mostly return DomainResult, so callers must handle a
 * failure case. The unread checks, the mark-as-read calls and a few list requests return plain
 * values with no such wrapper. Every member is suspend, so all calls must run inside a coroutine.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.BankAccountBalanceResModel
import com.selrilia.domain.model.BankAccountListResModel
import com.selrilia.domain.model.BankEtcMsgDetailModel
import com.selrilia.domain.model.BankEtcMsgDetailResModel
import com.selrilia.domain.model.BankInfoModel
import com.selrilia.domain.model.BankInfoResModel
import com.selrilia.domain.model.BankNotificationAccountListResModel
import com.selrilia.domain.model.BankTransactionModel
import com.selrilia.domain.model.BankTransactionResModel
import com.selrilia.domain.model.CardInfoModel
import com.selrilia.domain.model.CardInfoResModel
import com.selrilia.domain.model.CardMarkAsReadModel
import com.selrilia.domain.model.CardTransactionModel
import com.selrilia.domain.model.CardTransactionResModel
import com.selrilia.domain.model.InvestInBoxAccountListModel
import com.selrilia.domain.model.InvestInBoxAccountListResModel
import com.selrilia.domain.model.InvestInfoModel
import com.selrilia.domain.model.InvestInfoResModel
import com.selrilia.domain.model.InvestMarkAsReadModel
import com.selrilia.domain.model.InvestTransactionModel
import com.selrilia.domain.model.InvestTransactionResModel
import com.selrilia.domain.model.LifeInfoModel
import com.selrilia.domain.model.LifeInfoResModel
import com.selrilia.domain.model.LifeMarkAsReadModel
import com.selrilia.domain.model.LifeMarkAsReadResModel
import com.selrilia.domain.model.LifeTransactionModel
import com.selrilia.domain.model.LifeTransactionResModel
import com.selrilia.domain.model.MemoRegistrationModel
import com.selrilia.domain.model.MemoRegistrationResModel
import com.selrilia.domain.model.PointInfoModel
import com.selrilia.domain.model.PointInfoResModel
import com.selrilia.domain.model.SuperSolInfoResModel
import com.selrilia.domain.model.SuperSolMarkAsReadModel

interface InBoxRepository {

    /**
     * This check and hasBankAccountUseCase wrap their Boolean in DomainResult, unlike the unread
     * checks below, so a failed lookup stays distinct from a plain false.
     */
    suspend fun hasBankAccountExUseCase(): DomainResult<Boolean>

    suspend fun hasBankAccountUseCase(): DomainResult<Boolean>
    suspend fun hasCardUnread(): Boolean
    suspend fun hasInvestUnread(): Boolean

    /**
     * Returns a bare Boolean, so a failure is not reported through a DomainResult here as it is
     * for the two bank account checks.
     */
    suspend fun hasInvestAccountUseCase(): Boolean

    suspend fun hasSuperSolUnread():Boolean
    suspend fun hasLifeUnRead(): Boolean

    suspend fun hasBankUnread(): Boolean

    suspend fun requestCardInfo(model: CardInfoModel): DomainResult<CardInfoResModel>
    suspend fun requestCardTransaction(model: CardTransactionModel): DomainResult<CardTransactionResModel>
    /**
     * The card mark-as-read call returns a String, while the by-sequence variant below returns a
     * Boolean, so callers must handle the two results differently.
     */
    suspend fun requestCardMarkAsRead(model: CardMarkAsReadModel): String
    suspend fun requestCardMarkAsReadById(sequence: String): Boolean
    suspend fun requestCardNoticeSetting(): String

    suspend fun requestInvestInfo(model: InvestInfoModel): DomainResult<InvestInfoResModel>
    suspend fun requestInvestTransaction(model: InvestTransactionModel): DomainResult<InvestTransactionResModel>
    /**
     * Returns the account list model directly, with no DomainResult around it, unlike the invest
     * info and transaction calls.
     */
    suspend fun requestInvestInBoxAccountList(model: InvestInBoxAccountListModel): InvestInBoxAccountListResModel
    suspend fun requestInvestMarkAsRead(model: InvestMarkAsReadModel): Boolean
    suspend fun requestLifeInfo(model: LifeInfoModel): DomainResult<LifeInfoResModel>
    /**
     * Takes the same LifeInfoModel as requestLifeInfo but returns the model unwrapped, so a
     * failure here cannot be read from a DomainResult.
     */
    suspend fun requestLifeInfoList(model: LifeInfoModel): LifeInfoResModel
    suspend fun requestLifeTransaction(model: LifeTransactionModel): DomainResult<LifeTransactionResModel>
    suspend fun requestLifeMarkAsRead(model: LifeMarkAsReadModel): LifeMarkAsReadResModel

    suspend fun requestBankInfo(model: BankInfoModel): DomainResult<BankInfoResModel>
    suspend fun requestBankTransaction(model: BankTransactionModel): DomainResult<BankTransactionResModel>
    /**
     * This call and the two account-list calls below take no request model, so they depend on no
     * caller-supplied parameters.
     */
    suspend fun requestBankAccountBalance(): DomainResult<BankAccountBalanceResModel>
    suspend fun requestBankAccountList(): DomainResult<BankAccountListResModel>
    suspend fun requestBankNotificationAccountList(): DomainResult<BankNotificationAccountListResModel>
    /**
     * The only bank call that takes a separate trCode string besides its model, and the only one
     * whose result is not wrapped in DomainResult.
     */
    suspend fun requestBankEtcMsgDetail(trCode: String, model: BankEtcMsgDetailModel): BankEtcMsgDetailResModel

    suspend fun requestPointInfo(model: PointInfoModel): DomainResult<PointInfoResModel>
    /**
     * Reuses BankInfoModel as its request type, so changing that model also changes this call's
     * input.
     */
    suspend fun requestSuperSolInfo(model: BankInfoModel): DomainResult<SuperSolInfoResModel>

    suspend fun requestMemoRegistration(model: MemoRegistrationModel): DomainResult<MemoRegistrationResModel>
    /**
     * Returns a bare Boolean, like the invest mark-as-read call.
     */
    suspend fun requestSuperSolMarkAsRead(model: SuperSolMarkAsReadModel): Boolean
}
