/*
 * Hides the security image and the anti-phishing message on the menu screen by setting both to
 * GONE, so neither keeps layout space.
 */
package com.selrilia.shared_platform.presentation.menu.view

import android.view.View
import com.selrilia.shared_platform.databinding.ShpActivityMenuBinding

fun SHPMenuActivity.hideSecurityImage() {
    (viewDataBinding as ShpActivityMenuBinding).shpSecurityImage.visibility = View.GONE
    (viewDataBinding as ShpActivityMenuBinding).shpMenuAntiPhishingMsg.visibility = View.GONE
}
