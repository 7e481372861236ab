/*
 * Serves as the Compose semantics lambda for the edit content element. It is one shared object,
 * and invoking it passes each receiver on to setupSemantics.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import kotlin.jvm.functions.Function1

object EditContentSemantics: Function1<SemanticsPropertyReceiver, Unit>{

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver){
        setupSemantics(semanticsPropertyReceiver)
    }

    // No semantics properties are set.
    fun setupSemantics(receiver: SemanticsPropertyReceiver) {

    }
}
