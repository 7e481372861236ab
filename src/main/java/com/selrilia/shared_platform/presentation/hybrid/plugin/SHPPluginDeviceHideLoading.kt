/*
 * Hides loading only when the owner view's context is an SHPHybridBaseActivity; any other context
 * is ignored.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity

internal fun hideDeviceLoading(device: SHPPluginDevice) {
    val context = device._ownerView.context
    if (context is SHPHybridBaseActivity<*>) {
        context.hideLoading()
    }
}
