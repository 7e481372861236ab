/*
 * Returns the ViewModelStore of the lazily resolved owner, initializing the lazy on the first
 * call.
 */
package com.selrilia.supersol.presentation.ui.login.other

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromLazyProvider(
    private val local: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return local.value.viewModelStore
    }
}
