package androidx.compose.ui.modifier

import androidx.compose.ui.Modifier

/**
 * An interface to be implemented by Modifier.Elements that offers a ModifierLocal.
 *
 * @see ModifierLocalProvider
 * @see ProvidableModifierLocal
 */
interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * The unique key for this [ProvidableModifierLocal].
     */
    val key: ProvidableModifierLocal<T>

    /**
     * The value that is offered by this [ProvidableModifierLocal].
     */
    val value: T
}
