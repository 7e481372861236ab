package com.selrilia.supersol.presentation.ui.login.auto

/**
 * 자동로그인 안내 팝업의 UI 이벤트 타입.
 */
sealed class AutoLoginGuideUiEvent {
    data class Result(val result: AutoLoginGuideResult) : AutoLoginGuideUiEvent()
    /**
     * Carries no data, so one instance serves every emission.
     */
    object ScreenLockRequired : AutoLoginGuideUiEvent()
}
