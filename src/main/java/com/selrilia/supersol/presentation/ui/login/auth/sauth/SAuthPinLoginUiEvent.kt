/*
 * Defines the events the sAuth PIN login screen passes upward; all are singletons except the guide
 * event, which carries a result callback.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import androidx.compose.runtime.Stable
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

/**
 * sAuth PIN 로그인 화면에서 상위로 전달하는 UI 이벤트.
 */
@Stable
sealed class SAuthPinLoginUiEvent {
    /**
     * Data-class equality compares this lambda by reference.
     */
    data class ShowAutoAuthGuide(
        val onResult: (AutoLoginGuideResult) -> Unit,
    ) : SAuthPinLoginUiEvent()

    data object ResetKeypad : SAuthPinLoginUiEvent()

    data object LockAuth : SAuthPinLoginUiEvent()

    data object CloseConfirm : SAuthPinLoginUiEvent()

    data object Cancel : SAuthPinLoginUiEvent()

    data object Forgot : SAuthPinLoginUiEvent()

    data object OtherLoginMethod : SAuthPinLoginUiEvent()
}
