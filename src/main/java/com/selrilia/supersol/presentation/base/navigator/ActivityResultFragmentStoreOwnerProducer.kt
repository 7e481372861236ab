/*
 * Turns a fragment producer into a ViewModelStoreOwner producer; each call invokes the wrapped
 * producer again and returns its fragment.
 */
package com.selrilia.supersol.presentation.base.navigator

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ActivityResultFragmentStoreOwnerProducer(
    private val producer: Function0<Fragment>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = producer.invoke()
}
