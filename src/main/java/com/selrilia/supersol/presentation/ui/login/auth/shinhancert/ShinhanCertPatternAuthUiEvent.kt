package com.selrilia.supersol.presentation.ui.login.auth.shinhancert

import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

/**
 * Because this class is sealed, a when over it without else must gain a branch whenever a subtype
 * is added. ShowAutoAuthGuide is equal to another only when both hold the same callback.
 */
sealed class ShinhanCertPatternAuthUiEvent {
    /**
     * displayMessage is the resolvable text for the UI; devMessage is a plain string carried
     * alongside it.
     */
    data class Failure(
        val displayMessage: UiText,
        val devMessage: String,
    ) : ShinhanCertPatternAuthUiEvent()

    /**
     * 비활성화되었을 때 UI에 일회성으로 전달되는 이벤트
     */
    data object Disabled : ShinhanCertPatternAuthUiEvent()

    /**
     * 패턴 초기화를 지연할지 여부를 UI에 전달
     */
    data class ResetPattern(val isDelayReset: Boolean) : ShinhanCertPatternAuthUiEvent()

    /**
     * 다른 로그인 방법 화면으로 이동
     */
    data object OtherLoginMethod : ShinhanCertPatternAuthUiEvent()

    /**
     * 취소 시 전달되는 이벤트
     */
    data object Cancel : ShinhanCertPatternAuthUiEvent()

    /**
     * 자동로그인 안내 팝업이 필요한 경우
     */
    data class ShowAutoAuthGuide(val onResult: (AutoLoginGuideResult) -> Unit) : ShinhanCertPatternAuthUiEvent()

    /**
     * 인증 성공 시 SimpleToken을 전달
     */
    data class Success(val simpleToken: String) : ShinhanCertPatternAuthUiEvent()

    /**
     * 플로우 종료
     */
    data object Done : ShinhanCertPatternAuthUiEvent()

    /** 패턴 재측정이 필요할 때 */
    data object Recover : ShinhanCertPatternAuthUiEvent()
}
