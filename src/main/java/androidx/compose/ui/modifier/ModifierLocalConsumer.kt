package androidx.compose.ui.modifier

import androidx.compose.ui.Modifier

/**
 * An interface to be implemented by [Modifier.Element]s that reads values from
 * [ModifierLocals][ModifierLocal].
 *
 * @see ModifierLocal
 * @see ProvidableModifierLocal
 */
interface ModifierLocalConsumer : Modifier.Element {
    /**
     * Called with the relevant [ModifierLocalReadScope] to allow reading modifier local
     * values from parents via the receiver [ModifierLocalReadScope] instance.
     */
    fun onModifierLocalsUpdated(scope: ModifierLocalReadScope)
}
