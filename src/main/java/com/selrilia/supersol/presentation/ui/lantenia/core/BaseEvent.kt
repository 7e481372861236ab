package com.selrilia.supersol.presentation.ui.lantenia.core

import com.selrilia.supersol.presentation.model.LanteNiaFatalError
import com.selrilia.supersol.presentation.model.LanteNiaInputError

/** What [LanteNiaClientViewModel] tells its keypad host, [LanteNiaClientFragment]. */
sealed class BaseEvent {
    /** The keypad key (kr1) is ready: the keypad can be shown. */
    class RawBytes(val kr1: ByteArray) : BaseEvent()

    /** An error the keypad can't go on from. */
    data class ShowDialog(val error: LanteNiaFatalError) : BaseEvent()

    /** An input the keypad refused. */
    data class ShowInputFail(val error: LanteNiaInputError) : BaseEvent()

    /** The input, encrypted as the screen asked. */
    data class Update(val result: LanteNiaTransformResult) : BaseEvent()

    /** The input is cleared and the keys laid out again. */
    object RefreshInput : BaseEvent()

    /** The input is done: the keypad hands it in. */
    object Dismiss : BaseEvent()
}
