/*
 * Re-adds the shared overlay view through the window manager with the stored params each time the
 * listened view attaches, unless another holder of the Ref has already cleared it.
 */
package com.selrilia.shared_platform.view.allplus.main.util

import android.view.View
import android.view.WindowManager
import kotlin.jvm.internal.Ref

internal class OverlayToastAttachListener(
    private val view: Ref.ObjectRef<View?>,
    private val manager: WindowManager?,
    private val params: WindowManager.LayoutParams,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (view.element != null) {
            // Removing first matters because adding a view that is still attached to the manager
            // would throw.
            manager?.removeView(view.element)
            manager?.addView(view.element, params)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
