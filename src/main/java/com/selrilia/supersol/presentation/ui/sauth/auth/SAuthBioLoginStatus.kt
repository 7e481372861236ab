package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.supersol.presentation.model.UiText

/**
 * Sealed, so a when over these states must cover every case. Only NotReady, Ready, TooManyAttempts
 * and InvalidCredential carry data.
 */
sealed class SAuthBioLoginStatus() {
    /**
     * 기기 인증 불가
     */
    data class NotReady(val message: UiText): SAuthBioLoginStatus()

    /**
     * 등록되지 않은 상태
     */
    data object NotRegistered: SAuthBioLoginStatus()

    /**
     * 생체인증 부터 가능 (생체인증 없을수도 있음)
     */
    data class Ready(val withAuthenticateBio: Boolean): SAuthBioLoginStatus()

    /**
     * 플랫폼 bio login 실패로 비활성화된 상태
     * service pin 인증 및 bio 재등록 필요
     */
    data object Disabled: SAuthBioLoginStatus()

    /**
     * 디바이스 생체 인증 변경
     *  -> service와 platform이 불일치상태 서비스 pin 인증 및 bio 재등록 필요
     */
    data object BioDataChanged: SAuthBioLoginStatus()

    data object FailCountOver: SAuthBioLoginStatus()

    /**
     * bio 반복 인증 실패 -> 생체 잠금 여부 전달
     */
    data class TooManyAttempts(val isBioLocked: Boolean): SAuthBioLoginStatus()

    /**
     * Carries failCount, unlike FailCountOver, which carries none.
     */
    data class InvalidCredential(val failCount: Int): SAuthBioLoginStatus()
}
