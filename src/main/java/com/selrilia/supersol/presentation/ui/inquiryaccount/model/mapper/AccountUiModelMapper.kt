/*
 * Builds UI-facing account models for the account inquiry screen from Account data and error
 * details. Error handling runs in two steps: the error-model builders tag an AccountErrorModel
 * with an errorType, and getHandleErrorUIModel later reads that tag back. It then maps the account
 * through InquiryAccountMapper and overwrites balance, withdrawable amount, error flag and message
 * on whichever AccountUiModel subtype comes out. Separate helpers clear item lists and turn a
 * numeric difference into open-banking registration display info. The class holds no state, so
 * every result depends only on its arguments and the StringDecoder and CallDispatcher calls.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model.mapper

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.Account
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountErrorModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountFilter
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountInfo
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.OpenBankRegInfo
import javax.inject.Inject
import unnamed.CallDispatcher
import unnamed.StringChecks
import unnamed.StringDecoder
import unnamed.InquiryAccountMapper

/**
 * Mapper chuyển đổi Account domain models → UI models
 */
class AccountUiModelMapper @Inject constructor() {

    /**
     * Tạo error model cho số dư tài khoản
     */
    fun toAccountBalanceErrorModel(
        account: Account,
        errorCode: String = StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false),
        errorMsg: String = StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
    ): AccountErrorModel {
        // The errorType comes from the same decodeToken call that getHandleErrorUIModel compares
        // against to set isError.
        return AccountErrorModel(
            account = account,
            errorType = StringDecoder.decodeToken(byteArrayOf(), 944884274, 798372048, 1385231211, -2116836790, false),
            errorCode = errorCode,
            errorMsg = errorMsg
        )
    }

    /**
     * Tạo error model cho account history
     */
    fun toAccountHistoryErrorModel(
        account: Account,
        errorCode: String = StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false),
        errorMsg: String = StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false),
        additionInfo: AccountErrorModel.AdditionInfo? = null
    ): AccountErrorModel {
        // The errorType here comes from decodeField rather than decodeToken, while the isError
        // check in getHandleErrorUIModel compares against the decodeToken value. The additionInfo
        // passed in supplies the fallback balance and withdrawable amount read there.
        return AccountErrorModel(
            account = account,
            errorMsg = errorMsg,
            errorCode = errorCode,
            errorType = StringDecoder.decodeField(465968939, byteArrayOf(), -1917140257, -65975543, false),
            additionInfo = additionInfo,
        )
    }

    /**
     * Tạo error UI model cho foreign currency account
     */
    fun getHandleErrorForeignUIModel(
        account: Account,
        currency: String,
        balance: String,
        commExpireDt: String,
    ): AccountUiModel {
        // Account identity fields are copied from the account, but the balance is the caller's
        // value and the product is a fixed decoded label; the withdrawable amount is
        // account.availOutPrice.
        val fundBaseInfo = AccountInfo(
            accountNo = account.acNo,
            accountNoMask = account.acNoMask,
            guAccountNo = account.guAcno,
            subjectName = account.subjectName,
            product = StringDecoder.decodeString(byteArrayOf(), -1813356145, -1006777604, false),
            productCode = account.productCode,
            balance = balance,
            withdrawalPossibleAmount = account.availOutPrice,
            bankingAcYn = account.bankingAcYn,
        )

        // Both item lists start empty and the filter is a default AccountFilter, so the screen
        // shows only the base info, currency and commExpireDt.
        return AccountUiModel.ForeignUiModel(
            base = fundBaseInfo,
            originItems = emptyList(),
            items = emptyList(),
            filter = AccountFilter(),
            currency = currency,
            securityAcYn = false,
            commExpireDt = commExpireDt
        )
    }

    /**
     * Tạo error UI model từ AccountErrorModel
     */
    fun getHandleErrorUIModel(accountErrorModel: AccountErrorModel): AccountUiModel {
        val account = accountErrorModel.account
        // Only the FundUiModel product label uses this flag. A non-empty bankCode takes the
        // decodeField text parsed as Int and tested > 0; an empty or null one takes the
        // decodeToken text tested > 1. toInt throws NumberFormatException if the decoded text is
        // not an integer.
        val isExternalAccount =
            if (!StringChecks.Companion.isNullOrEmpty(account.bankCode)) {
                StringDecoder.decodeField(465968939, byteArrayOf(), -1917140257, -65975543, false).toInt() > 0
            } else {
                StringDecoder.decodeToken(byteArrayOf(), 944884274, 798372048, 1385231211, -2116836790, false)
                    .toInt() > 1
            }

        // additionInfo may be null, and then the non-error branches below fall back to account
        // fields or the decoded default.
        val additionInfo = accountErrorModel.additionInfo
        // The flag is true only when errorType equals the decodeToken value written by
        // toAccountBalanceErrorModel.
        val isError = accountErrorModel.errorType ==
            StringDecoder.decodeToken(byteArrayOf(), 944884274, 798372048, 1385231211, -2116836790, false)
        // The when branches are tried in order and the first equal code wins. Two codes get fixed
        // decoded messages, a third keeps the model's own errorMsg, and any other code, including
        // an empty one, gets a default decoded message.
        val errorMsg = when (accountErrorModel.errorCode) {
            StringDecoder.decodeText(923861285, 1266316174, byteArrayOf(), false) -> {
                StringDecoder.decodeItem(-2103852304, -773126675, -1617063154, byteArrayOf(), 1053829560, false)
            }

            StringDecoder.decodeEntry(417572446, 2013872241, 1074371179, byteArrayOf(), false) -> {
                StringDecoder.decodeWord(-758041744, -2082139087, byteArrayOf(), -1153271241, 586631407, false)
            }

            StringDecoder.decodeValue(byteArrayOf(), 1601289834, 2080913756, -960176052, false) -> {
                accountErrorModel.errorMsg
            }

            else -> {
                StringDecoder.decodeItem(868960076, 1307042855, -1487168406, byteArrayOf(), -2147228574, false)
            }
        }
        // The subtype returned here decides which branch runs. Each branch copies base, so fields
        // not named in the copy keep the mapper's values.
        val accountUiModel = InquiryAccountMapper.toAccountUiModel(account)
        // When isError is set, balance and withdrawable amount are replaced by the same decoded
        // value used as the default errorCode. Otherwise Checking and Savings take additionInfo
        // values before account.balance or that decoded value. Fund takes additionInfo.balance or
        // account.availOutPrice for withdrawal. ISA reads valueAmt and balance and ignores
        // additionInfo. Loan sets no withdrawable amount. Foreign is rebuilt from scratch, so
        // errorMsg and isError do not reach it.
        return when (accountUiModel) {
            is AccountUiModel.CheckingUiModel -> accountUiModel.copy(
                base = accountUiModel.base.copy(
                    balance = if (isError) StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                    else additionInfo?.balance ?: account.balance,
                    withdrawalPossibleAmount = if (isError) StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                    else additionInfo?.withdrawAvailAmt
                        ?: StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false),
                    isError = isError,
                    errorMessage = errorMsg
                )
            )

            is AccountUiModel.SavingsUiModel -> accountUiModel.copy(
                base = accountUiModel.base.copy(
                    balance = if (isError) StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                    else additionInfo?.balance ?: account.balance,
                    isError = isError,
                    errorMessage = errorMsg,
                    withdrawalPossibleAmount = if (isError) StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                    else additionInfo?.withdrawAvailAmt
                        ?: StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                )
            )

            is AccountUiModel.FundUiModel -> accountUiModel.copy(
                base = accountUiModel.base.copy(
                    product = if (isExternalAccount) StringDecoder.decodeString(byteArrayOf(), -286918192, -1127721374, false)
                    else StringDecoder.decodeChars(-1585747116, 2056858953, 223481099, -1910378608, byteArrayOf(), false),
                    balance = if (isError) StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                    else additionInfo?.balance ?: account.balance,
                    isError = isError,
                    errorMessage = errorMsg,
                    withdrawalPossibleAmount = if (isError) StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                    else additionInfo?.balance ?: account.availOutPrice
                ),
            )

            is AccountUiModel.ForeignUiModel -> {
                // Sử dụng lại function đã có cho ForeignUiModel
                getHandleErrorForeignUIModel(
                    account = account,
                    currency = account.currency,
                    balance = account.balance,
                    commExpireDt = account.expireDt
                )
            }

            is AccountUiModel.IsaUiModel -> accountUiModel.copy(
                base = accountUiModel.base.copy(
                    balance = if (isError) StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                    else account.valueAmt,
                    withdrawalPossibleAmount = if (isError) StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                    else account.balance,
                    isError = isError,
                    errorMessage = errorMsg
                )
            )

            is AccountUiModel.LoanUiModel -> accountUiModel.copy(
                base = accountUiModel.base.copy(
                    balance = if (isError) StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
                    else account.balance,
                    isError = isError,
                    errorMessage = errorMsg
                )
            )

            else -> {
                // Any other subtype, such as GoldUiModel, PensionUiModel or TrustUiModel, becomes
                // Empty, and the account's data is dropped.
                AccountUiModel.Empty
            }
        }
    }

    /**
     * Only items is replaced on each listed subtype; base and every other field are carried over
     * by copy. Unlisted subtypes come back as the same instance.
     */
    fun toEmptyAccountUiItems(data: AccountUiModel): AccountUiModel {
        return when (data) {
            is AccountUiModel.SavingsUiModel -> {
                data.copy(
                    items = emptyList()
                )
            }

            is AccountUiModel.CheckingUiModel -> {
                data.copy(
                    items = emptyList()
                )
            }

            is AccountUiModel.ForeignUiModel -> {
                data.copy(
                    items = emptyList(),
                )
            }

            is AccountUiModel.FundUiModel -> {
                data.copy(
                    items = emptyList()
                )
            }

            is AccountUiModel.GoldUiModel -> {
                data.copy(
                    items = emptyList()
                )
            }

            is AccountUiModel.IsaUiModel -> {
                data.copy(
                    items = emptyList()
                )
            }

            is AccountUiModel.LoanUiModel -> {
                data.copy(
                    items = emptyList()
                )
            }

            is AccountUiModel.PensionUiModel -> {
                data.copy(
                    items = emptyList()
                )
            }

            is AccountUiModel.TrustUiModel -> {
                data.copy(
                    items = emptyList()
                )
            }

            else -> {
                data
            }
        }
    }

    /**
     * diff drives all three outputs, and regDateString is passed through unchanged.
     */
    fun toOpenBankRegInfo(
        regDateString: String, diff: Int,
    ): OpenBankRegInfo {
        // lowerBound is 1 or 0 depending on whether the decodeField text parses to an Int greater
        // than 0.
        val lowerBound =
            if (StringDecoder.decodeField(465968939, byteArrayOf(), -1917140257, -65975543, false).toInt() > 0) 1 else 0
        // isInRange can be true only when lowerBound <= diff < 31, and even then it depends on the
        // decodeField check. For example, with lowerBound 1: diff 0 goes to the outer else, diff
        // 15 reaches the decodeField test, and diff 31 reaches the decodeToken test.
        val isInRange = if (lowerBound <= diff) {
            if (diff < 31) {
                StringDecoder.decodeField(465968939, byteArrayOf(), -1917140257, -65975543, false).toInt() > 0
            } else {
                StringDecoder.decodeToken(byteArrayOf(), 944884274, 798372048, 1385231211, -2116836790, false)
                    .toInt() > 1
            }
        } else {
            StringDecoder.decodeToken(byteArrayOf(), 944884274, 798372048, 1385231211, -2116836790, false)
                .toInt() > 1
        }
        // The in-range text comes from CallDispatcher with DIFF_TEXT and diff as its only
        // argument. The cast `as String` throws if the result is null or not a String. Out of
        // range, the text is the same decoded value used as the default errorCode.
        val registerTextComment = if (isInRange) {
            CallDispatcher.dispatch(null, CallDispatcher.DIFF_TEXT, arrayOf<Any?>(diff)) as String
        } else {
            StringDecoder.decodeEntry(-1093430376, 460222193, -967041669, byteArrayOf(), false)
        }

        // The expiry flag and error message split at diff <= 0. For example, diff 0 or -3 takes
        // the decodeField value and the first message, while diff 1 or more takes the decodeToken
        // value and the decodeLiteral message.
        return OpenBankRegInfo(
            isOpenBankingExpired = if (diff <= 0) StringDecoder.decodeField(465968939, byteArrayOf(), -1917140257, -65975543, false)
            else StringDecoder.decodeToken(byteArrayOf(), 944884274, 798372048, 1385231211, -2116836790, false),
            openBankingDDay = registerTextComment,
            openBankingRegDate = regDateString,
            openBankingErrorMessage = if (diff <= 0) StringDecoder.decodeField(1124941616, byteArrayOf(), -886115586, -1504986653, false)
            else StringDecoder.decodeLiteral(-1904503596, byteArrayOf(), -403281561, -2137169634, -456955578, false),
        )
    }
}
