/*
 * Callable that returns the one fragment it was built with, for use as an owner producer.
 */
package com.selrilia.supersol.presentation.base.navigator

import androidx.fragment.app.Fragment

internal class ActivityResultFragmentOwnerProducer(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
