package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

/**
 * Only these two states exist, so a when over them needs no else branch.
 */
sealed class ShinhanCertPatternAuthStatus {
    /**
     * 패턴 인증 실패 횟수 초과 상태
     */
    data object FailCountOver : ShinhanCertPatternAuthStatus()
    /**
     * 대기 상태
     */
    data object Ready : ShinhanCertPatternAuthStatus()
}
