/*
 * Supplies view model CreationExtras from the optional producer's result, falling back to the
 * activity's default extras when the producer is null or returns null.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val componentActivity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: componentActivity.defaultViewModelCreationExtras
    }
}
