package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

/**
 * Modifier that applies semantics to existing UI.  The semantics applied by a
 * SemanticsModifier should not impact layout or drawing.
 */
interface SemanticsModifier : Modifier.Element {

    @Deprecated(
        message = "SemanticsModifier.id is now unused and has been set to a fixed value." +
            " Retrieve the id from LayoutInfo instead.",
        replaceWith = ReplaceWith(expression = "")
    )
    val id: Int get() = SEMANTICS_MODIFIER_ID

    /**
     * The semantics configuration applied by this modifier.
     */
    val semanticsConfiguration: SemanticsConfiguration
}

internal const val SEMANTICS_MODIFIER_ID = -1
