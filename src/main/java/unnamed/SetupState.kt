package unnamed

import com.selrilia.supersol.presentation.model.UiText

/** What the pattern lock view reports through [PatternLockController] while a pattern is drawn. */
sealed class SetupState {
    /** The drawn pattern was cleared. */
    object EmptyState : SetupState()

    /** Drawing began. */
    object StartedState : SetupState()

    /** [patternLengthValue] dots are drawn so far. */
    data class ProgressState(val patternLengthValue: Int) : SetupState()

    /** The pattern is complete; [uniqueValue] is its encrypted value. */
    data class CompleteState(
        val uniqueValue: String,
        val isTooSimple: Boolean,
        val tooShorts: Boolean,
    ) : SetupState()

    /** The pattern could not be encrypted: [displayMessage] is shown, [error] is logged. */
    data class FatalErrorState(val displayMessage: UiText, val error: String) : SetupState()
}
