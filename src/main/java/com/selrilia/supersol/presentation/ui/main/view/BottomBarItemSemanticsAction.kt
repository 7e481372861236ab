package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Sets no properties of its own.
internal object BottomBarItemSemanticsAction : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) { }
}
