/*
 * Supplies ViewModel creation extras from the given source, or else from the host activity's
 * defaults.
 */
package com.selrilia.supersol.presentation.ui.login.other

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val provider: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Throws if the fragment is detached at call time.
        return provider?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
