/*
 * Parcelable outcome of authentication: Success carries the AuthProcess and an optional token
 * defaulting to empty, or Fail.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AuthResult : Parcelable {
    @Parcelize
    data class Success(
            val authProcess: AuthProcess,
            val simpleToken: String = "",
    ) : AuthResult()

    @Parcelize
    data object Fail : AuthResult()
}
