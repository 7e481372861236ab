/*
 * Declares four commands on the keypad: dismiss it, reset input, cancel it, and show a password
 * error.
 */
package com.selrilia.supersol.presentation.ui.lantenia

import com.selrilia.supersol.presentation.model.LanteNiaErrorMessage

interface LanteNiaControl {
    fun dismissKeypad()
    fun resetInput()
    fun cancelKeypad()
    fun setPasswordError(message: LanteNiaErrorMessage)
}
