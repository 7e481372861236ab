package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

/**
 * Only two states exist, so a when over them needs no else branch.
 */
sealed class ShinhanCertBioAuthStatus {
    /**
     * 간편 인증 미등록 상태
     */
    data object NotRegistered : ShinhanCertBioAuthStatus()

    /**
     * 간편 인증 준비 상태
     */
    data object Ready : ShinhanCertBioAuthStatus()
}
