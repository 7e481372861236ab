/*
 * Shows the hosting hybrid activity's indicator when it has one.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Context
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity

internal fun showDeviceIndicator(context: Context) {
    // The context must be that activity, or the cast throws ClassCastException.
    val activity = context as SHPHybridBaseActivity<*>
    activity.indicator?.showIndicator()
}
