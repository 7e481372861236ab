/*
 * Returns the view model store of the lazily resolved owner; the first call resolves the lazy, and
 * later calls reuse that owner.
 */
package com.selrilia.supersol.presentation.base.navigator

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ActivityResultFragmentStoreProducer(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
