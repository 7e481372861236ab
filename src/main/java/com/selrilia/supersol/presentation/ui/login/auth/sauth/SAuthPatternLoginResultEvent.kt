/*
 * Sealed result event for pattern login; its only case, Success, carries a LoginResult.Success.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.ui.login.LoginResult

sealed class SAuthPatternLoginResultEvent {
    data class Success(val result: LoginResult.Success) : SAuthPatternLoginResultEvent()
}
