package com.selrilia.supersol.presentation.ui.sauth.pattern

import com.selrilia.supersol.presentation.model.UiText

/** What [SAuthPatternClient] reports of the pattern being drawn. */
sealed class SAuthPatternClientState {
    object Started : SAuthPatternClientState()

    data class Progress(val length: Int) : SAuthPatternClientState()

    /** A drawn pattern: its unique value, and whether it is too simple or too short. */
    data class Complete(
        val pattern: String,
        val isSimplePattern: Boolean,
        val isLengthError: Boolean,
    ) : SAuthPatternClientState()

    /** The pattern gave no unique value: [errorMsg] for the user, [debugMsg] for the log. */
    data class FatalError(val errorMsg: UiText, val debugMsg: String) : SAuthPatternClientState()

    object Cleared : SAuthPatternClientState()
}
