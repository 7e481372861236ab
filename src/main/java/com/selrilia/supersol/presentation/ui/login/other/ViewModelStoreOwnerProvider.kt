/*
 * Passes each call to the wrapped provider and returns whatever owner it yields at that moment.
 */
package com.selrilia.supersol.presentation.ui.login.other

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider.invoke()
}
