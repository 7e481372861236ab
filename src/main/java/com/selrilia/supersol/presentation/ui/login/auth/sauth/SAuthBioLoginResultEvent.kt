/*
 * Wraps a successful LoginResult as the single result case of the SAuth Bio login flow.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.ui.login.LoginResult

sealed class SAuthBioLoginResultEvent {
    data class Success(val result: LoginResult.Success) : SAuthBioLoginResultEvent()
}
