/*
 * Adapts SecureCardDialogFragment.handleInput to a function type so keypad results can be passed
 * as a callback; each result is forwarded unchanged.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import com.selrilia.supersol.presentation.model.LanteNiaInputResult as KeypadInput

class KeypadInputForwarder(
    private val receiver: SecureCardDialogFragment
) : (KeypadInput) -> Unit {
    override fun invoke(keyResult: KeypadInput) = handleKeypadInput(keyResult)

    private fun handleKeypadInput(keyResult: KeypadInput) {
        receiver.handleInput(keyResult)
    }


}
