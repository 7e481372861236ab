package com.selrilia.supersol.presentation.ui.lantenia.core

/** What went wrong in a LanteNia secure keypad screen, with the message its callers show. */
sealed class LanteNiaClientState {
    /** An input the keypad refused (too short, not matching, ...): the screen shows the message and stays. */
    data class InputError(val message: String) : LanteNiaClientState()

    /** An error the keypad can't go on from: the screen shows the message and closes. */
    data class FatalError(val message: String) : LanteNiaClientState()
}
