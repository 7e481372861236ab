/*
 * Like finishActivityAfterDelay: it waits 1000 ms, then finishes the context only when it is an
 * SHSPBaseActivity or a BaseActivity, and otherwise does nothing.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.selrilia.shared_platform.presentation.base.BaseActivity
import kotlinx.coroutines.delay

internal suspend fun finishActivityAfterDelayAlt(context: Context) {
    delay(1000L)
    when (context) {
        is SHSPBaseActivity -> {
            context.finish()
        }

        is BaseActivity<*> -> {
            context.finish()
        }
    }

}
