/*
 * Suspends half a second, then shows a short toast with the activity's main_copy_account string;
 * must run in a coroutine.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import android.widget.Toast

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseActivity

import kotlinx.coroutines.delay

internal suspend fun copyAccountNumber(act: BaseActivity<*>) {
    // Cancelling the coroutine during this pause skips the toast.
    delay(500)
    Toast.makeText(act, act.getString(R.string.main_copy_account), Toast.LENGTH_SHORT).show()
}
