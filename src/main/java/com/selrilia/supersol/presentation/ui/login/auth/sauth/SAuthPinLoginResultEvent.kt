package com.selrilia.supersol.presentation.ui.login.auth.sauth

import androidx.compose.runtime.Stable
import com.selrilia.supersol.presentation.ui.login.LoginResult

/**
 * sAuth PIN 로그인 완료 결과를 전달하는 이벤트.
 */
@Stable
sealed class SAuthPinLoginResultEvent {
    /**
     * Only case: it wraps LoginResult.Success, so a failed login cannot be sent through this
     * event.
     */
    @Stable
    data class Success(val result: LoginResult.Success) : SAuthPinLoginResultEvent()
}
