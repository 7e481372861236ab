/*
 * Calls producer and casts its result to ViewModelStoreOwner, so producer must return a non-null
 * owner.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(
    private val producer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = (producer as (() -> Any)).invoke() as ViewModelStoreOwner

}
