/*
 * Returns the producer's extras when the producer exists and yields non-null, and otherwise
 * returns the activity's defaultViewModelCreationExtras.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProvider2(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
