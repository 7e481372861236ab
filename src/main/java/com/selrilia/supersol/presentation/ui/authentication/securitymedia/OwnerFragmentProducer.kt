/*
 * Wraps a fragment as a function that returns that same instance on every call.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = fragment

}
