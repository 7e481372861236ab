/*
 * Action types, each holding the string resource shown when biometrics lock after too many
 * attempts.
 */
package com.selrilia.supersol.presentation.model

import androidx.annotation.StringRes
import com.selrilia.supersol.presentation.R

enum class ShinhanCertAuthActionType(@StringRes val bioTooManyAttemptsLockedErrorMessage: Int) {
    LOGIN(R.string.login_sauth_bio_too_many_attempts_locked_error_desc), VERIFICATION(R.string.verification_sauth_bio_too_many_attempts_locked_error_desc);

    companion object {
        /**
         * Returns null for unknown names, and matching is case-sensitive.
         */
        fun parseCode(name: String) = ShinhanCertAuthActionType.entries.find { it.name == name }
    }
}
