/*
 * Supplies creation extras from the given source, or else from the lazily resolved owner's
 * defaults, or else empty extras.
 */
package com.selrilia.supersol.presentation.ui.login.other

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasFromLazyProvider(
    private val provider: (() -> CreationExtras)?,
    private val local: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading local.value forces the lazy owner; an owner without a default factory yields
        // CreationExtras.Empty, which carries no Application.
        return provider?.invoke()
            ?: (local.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
