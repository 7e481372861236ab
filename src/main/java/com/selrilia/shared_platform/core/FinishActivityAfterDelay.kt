/*
 * Suspends for 1000 ms, then finishes the context only if it is an SHSPBaseActivity or a
 * BaseActivity; any other context is left as is.
 */
package com.selrilia.shared_platform.core

import android.content.Context
import com.selrilia.shared_platform.presentation.base.BaseActivity
import kotlinx.coroutines.delay

internal suspend fun finishActivityAfterDelay(context: Context) {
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
