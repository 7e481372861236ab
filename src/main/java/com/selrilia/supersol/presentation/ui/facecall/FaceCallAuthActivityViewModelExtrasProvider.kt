/*
 * Resolves the CreationExtras used to build a view model. It prefers the optional producer passed
 * in and otherwise takes the activity's defaults. The producer is invoked again on each call, not
 * cached.
 */
package com.selrilia.supersol.presentation.ui.facecall

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FaceCallAuthActivityViewModelExtrasProvider(val extrasProducer:
        (() -> CreationExtras?)?, val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val producer = extrasProducer
        if (producer == null) {
            return activity.defaultViewModelCreationExtras
        }
        // Falls back to the activity's extras when the producer yields none
        return producer.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
