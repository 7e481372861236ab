/*
 * Shared semantics lambda that leaves its receiver untouched, so applying it adds no semantics
 * properties.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val BannerInputContentItemNoopSemantics = object : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}
