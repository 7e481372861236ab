/*
 * Picks the view model factory: the owner's default factory when the owner provides one, otherwise
 * the fragment's own default factory.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class FactoryProducer(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerLazy.value resolves the owner on the first call, and later calls reuse that
     * owner.
     */
    override fun invoke(): ViewModelProvider.Factory = ownerLazy.value.let { owner ->
        // Owner is not guaranteed to have default view model provider factory.
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory 
            ?: fragment.defaultViewModelProviderFactory
    }
}
