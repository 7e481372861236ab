/*
 * A sealed set of immutable effect values with no logic of its own; Empty is a singleton, and two
 * variants carry result callbacks so whoever handles the effect can pass an outcome back.
 */
package unnamed

import com.selrilia.supersol.presentation.model.AlertDialogResult
import com.selrilia.supersol.presentation.ui.login.auto.AutoLoginGuideResult

sealed class AuthEffect {
    data object Empty : AuthEffect()

    /**
     * Equality of this data class includes the onResult lambda, so two instances built with
     * different lambdas never compare equal.
     */
    data class ShowGoReRegisterFailDialog(
        val message: DialogMessage,
        val onResult: (AlertDialogResult) -> Unit
    ) : AuthEffect()

    data class ShowAutoAuthGuide(
        val onResult: (AutoLoginGuideResult) -> Unit
    ) : AuthEffect()

    data class ResetPattern(val isDelayReset: Boolean) : AuthEffect()

    data class HidePattern(val isHide: Boolean) : AuthEffect()

    data class Recover(
        val reductionSignLoginContent: String,
        val autoLoginEnabled: Boolean,
        val isRegisterPin: Boolean
    ) : AuthEffect()
}

/** A dialog's message: a text to resolve (what TextFactory builds). */
typealias DialogMessage = com.selrilia.supersol.presentation.model.UiText
