/*
 * Defines the immutable UI states of the account inquiry screen as one sealed hierarchy, so
 * rendering code can read base and items from any state and use an exhaustive when for
 * product-specific fields. Every subtype passes its base and items up to the parent constructor.
 * Most product subtypes also hold a filter, and several keep originItems next to items. Empty and
 * Error carry no items, and Error marks its base as an error.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

/**
 * 계좌조회 UI 모델: 9개 상품 타입 + 빈 계좌 1개 + 에러 1개의
 * 데이터클래스. 모두 [AccountUiModel] sealed class 의 서브타입이다.
 */
sealed class AccountUiModel(
    open val base: AccountInfo,
    open val items: List<AccountUiItemModel>
) {

    /**
     * Savings also holds branchName and the raw response body as a JSON string; Loan, Trust and
     * Fund hold the same bodyRawJson field.
     */
    data class SavingsUiModel(
        override val base: AccountInfo,
        override val items: List<AccountUiItemModel>,
        val filter: AccountFilter,
        val branchName: String,
        val bodyRawJson: String,
        val originItems: List<AccountUiItemModel>
    ) : AccountUiModel(base, items)

    data class LoanUiModel(
        override val base: AccountInfo,
        override val items: List<AccountUiItemModel>,
        val filter: AccountFilter,
        val bodyRawJson: String,
        val originItems: List<AccountUiItemModel>
    ) : AccountUiModel(base, items)

    data class TrustUiModel(
        override val base: AccountInfo,
        override val items: List<AccountUiItemModel>,
        val filter: AccountFilter,
        val valueAmt: String,
        val valueAmtMask: String,
        val valueAmtInqrYn: String,
        val bodyRawJson: String
    ) : AccountUiModel(base, items)

    /**
     * Only the Isa state carries a per-year list of DepositInfo, together with regDt and its
     * masked form regDtMask as plain strings.
     */
    data class IsaUiModel(
        override val base: AccountInfo,
        override val items: List<AccountUiItemModel>,
        val filter: AccountFilter,
        val regDt: String,
        val regDtMask: String,
        val rate: String,
        val yearList: List<DepositInfo>,
        val originItems: List<AccountUiItemModel>
    ) : AccountUiModel(base, items)

    /**
     * Pension and Checking keep no originItems, so items is the only item list they offer.
     */
    data class PensionUiModel(
        override val base: AccountInfo,
        override val items: List<AccountUiItemModel>,
        val filter: AccountFilter,
        val subscribeDate: String,
        val subscribeManageNo: String,
        val policyType: String
    ) : AccountUiModel(base, items)

    data class FundUiModel(
        override val base: AccountInfo,
        override val items: List<AccountUiItemModel>,
        val filter: AccountFilter,
        val principalAmt: String,
        val fundType: String,
        val fundCode: String,
        val currency: String,
        val reservationStatus: String,
        val bodyRawJson: String
    ) : AccountUiModel(base, items)

    /**
     * Foreign declares originItems before filter, unlike the other subtypes, so positional
     * construction and destructuring through componentN must follow this order.
     */
    data class ForeignUiModel(
        override val base: AccountInfo,
        override val items: List<AccountUiItemModel>,
        val originItems: List<AccountUiItemModel>,
        val filter: AccountFilter,
        val currency: String,
        val securityAcYn: Boolean,
        val commExpireDt: String
    ) : AccountUiModel(base, items)

    data class GoldUiModel(
        override val base: AccountInfo,
        override val items: List<AccountUiItemModel>,
        val filter: AccountFilter,
        val securityAcYn: Boolean,
        val internetExceptYn: Boolean,
        val valueAmt: String,
        val currency: String,
        val originItems: List<AccountUiItemModel>
    ) : AccountUiModel(base, items)

    data class CheckingUiModel(
        override val base: AccountInfo,
        override val items: List<AccountUiItemModel>,
        val filter: AccountFilter
    ) : AccountUiModel(base, items)

    /**
     * As a data object, Empty has a single instance built on a default AccountInfo and an empty
     * list, and its toString is just the name.
     */
    data object Empty : AccountUiModel(AccountInfo(), emptyList())

    /**
     * Error takes only a message and builds its own base with isError = true and the same message,
     * so code that reads only base still sees the failure.
     */
    data class Error(
        val message: String
    ) : AccountUiModel(
        base = AccountInfo(isError = true, errorMessage = message),
        items = emptyList()
    )
}
