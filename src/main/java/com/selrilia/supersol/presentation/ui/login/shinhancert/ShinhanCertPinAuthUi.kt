/*
 * Models the outcomes of PIN authentication that the UI handles: success with the encrypted PIN
 * and optional tokens, error and lock states, and keypad or screen actions.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert

import com.selrilia.supersol.presentation.model.UiText

sealed class ShinhanCertPinAuthUi {
    data class Success(
        val pinEncrypted: String,
        val simpleToken: String?,
        val patternSAuthSimpleToken: String?,
    ) : ShinhanCertPinAuthUi()

    data class WrongPinNumber(val message: UiText) : ShinhanCertPinAuthUi()

    /**
     * Both fields have defaults, so Failure() can be built with no arguments.
     */
    data class Failure(
        val code: String = "",
        val message: String = "",
    ) : ShinhanCertPinAuthUi()

    data class LockAuth(val message: UiText) : ShinhanCertPinAuthUi()

    data object ResetKeypad : ShinhanCertPinAuthUi()

    data object CloseConfirm : ShinhanCertPinAuthUi()

    data object Cancel : ShinhanCertPinAuthUi()
}
