package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

/**
 * ShowAutoAuthGuide holds a callback. Its data-class equality therefore compares the lambda
 * itself, so two events with different lambdas are never equal.
 */
sealed class ShinhanCertBioAuthUiEvent {

    /**
     * 간편 인증 성공
     */
    data class Success(val simpleToken: String) : ShinhanCertBioAuthUiEvent()

    /**
     * 간편 인증 다른 방법으로 인증하기
     */
    data object OtherLoginMethod : ShinhanCertBioAuthUiEvent()

    /**
     * 간편 인증 실패
     */
    data class Failure(
        val displayMessage: UiText,
        val devMessage: String
    ) : ShinhanCertBioAuthUiEvent()

    /**
     * 간편 인증 등록하기
     */
    data object NotRegistered : ShinhanCertBioAuthUiEvent()

    /**
     * 간편 인증 등록 취소
     */
    data object Cancel : ShinhanCertBioAuthUiEvent()

    /**
     * 똑똑! 자동인증 안내 다이얼로그 표시
     */
    data class ShowAutoAuthGuide(
        val onResult: (AutoLoginGuideResult) -> Unit
    ) : ShinhanCertBioAuthUiEvent()

    data object Recover: ShinhanCertBioAuthUiEvent()

    data object Done: ShinhanCertBioAuthUiEvent()

    /**
     * 생체 인증 수행
     */
    data object AuthBio: ShinhanCertBioAuthUiEvent()
}
