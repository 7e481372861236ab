package com.selrilia.supersol.presentation.ui.session

/**
 * 세션 팝업 닫기 등 UI 반응 이벤트
 */
sealed class SessionUiEvent {
    /**
     * Carries no data, so every dismissal is the same instance.
     */
    object DismissDialog : SessionUiEvent()
}
