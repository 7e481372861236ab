package com.selrilia.domain.model

/**
 * No flag has a default, so callers must supply all five values.
 */
data class BankAccountBalanceResModel (
    val whvinBlnc: Boolean,
    val lgnntStngs: Boolean,
    val isPreview: Boolean, // 계좌 미리보기 여부
    val isAgreeSafeCalls: Boolean, // 안심콜 동의 여부
    val isViewBalance: Boolean, // 잔액 보이기 여부
)
