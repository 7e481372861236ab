/*
 * Supplies CreationExtras for a view model lookup: the given producer wins when present, otherwise
 * the owner's default extras, or CreationExtras.Empty when the owner offers no default factory.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ExtrasProducer(
    private val producer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * ownerLazy is only resolved when producer is null.
     */
    override fun invoke(): CreationExtras = producer?.invoke() ?: ownerLazy.value.let { owner ->
        // Owner is not guaranteed to have default view model provider factory.
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
