/*
 * Hides the loading indicator of the activity behind a context; the cast throws if the context is
 * not an SHPHybridBaseActivity.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Context
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity

internal fun hideIndicator(context: Context) {
    val activity = context as SHPHybridBaseActivity<*>
    val indicator = activity.indicator

    indicator?.hideIndicator()
}
