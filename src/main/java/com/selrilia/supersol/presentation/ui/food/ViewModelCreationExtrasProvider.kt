/*
 * Supplies ViewModel creation extras, preferring the given producer and falling back to the
 * activity's defaults when the producer is null.
 */
package com.selrilia.supersol.presentation.ui.food

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
