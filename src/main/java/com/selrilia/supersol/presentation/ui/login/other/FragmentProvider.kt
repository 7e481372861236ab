/*
 * Returns the same wrapped fragment on every call.
 */
package com.selrilia.supersol.presentation.ui.login.other

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
