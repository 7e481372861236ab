/*
 * A semantics block that leaves the receiver unchanged; as a singleton, every use shares this one
 * instance.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsPropertyAction : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        // Intentionally sets no semantics properties.
    }
}
