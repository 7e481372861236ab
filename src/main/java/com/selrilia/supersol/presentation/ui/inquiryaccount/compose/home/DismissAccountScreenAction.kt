/*
 * Callback taking no arguments that finishes the held activity when invoked, and does nothing if
 * the activity is null.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import com.selrilia.supersol.presentation.base.app.BaseActivity

private class DismissAccountScreenAction(private val activity: BaseActivity<*>?) : () -> Unit {
    override fun invoke() {
        activity?.finish()
    }
}
