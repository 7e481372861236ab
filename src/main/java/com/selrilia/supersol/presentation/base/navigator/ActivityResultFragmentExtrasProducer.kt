/*
 * Supplies the CreationExtras used to create a view model, preferring what the optional producer
 * returns and falling back to the lazily resolved owner.
 */
package com.selrilia.supersol.presentation.base.navigator

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityResultFragmentExtrasProducer(
    private val producer: Function0<CreationExtras?>?,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = producer
            ?.invoke()

        if (extras != null) {
            return extras
        }

        // The lazy is read only when the producer is absent or returns null, so that path never
        // resolves the owner.
        val owner = lazy.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
