/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on the first
 * call only.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class StoreProducer(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore

}
