package com.selrilia.supersol.presentation.ui.login

/**
 * Has no success value; ERROR means the check must be retried.
 */
enum class ShinhanCertCheckStatus {
    /**
     * 상태 초기화
     */
    PENDING,

    /**
     * 상태 체크 중
     */
    CHECKING,

    /**
     * 상태 체크 에러, 재시도 필요
     */
    ERROR,
}
