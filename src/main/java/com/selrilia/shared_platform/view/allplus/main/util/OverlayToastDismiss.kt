/*
 * Dismiss callable for the overlay view: it removes the view from the window manager and clears
 * the shared Ref, so later dismiss or delayed-removal calls do nothing.
 */
package com.selrilia.shared_platform.view.allplus.main.util

import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.internal.Ref

internal class OverlayToastDismiss(
    private val activity: FragmentActivity?,
    private val view: Ref.ObjectRef<View?>,
    private val manager: WindowManager?,
) : () -> Unit {
    override fun invoke() {
        // Skipped once the activity is finishing or the view has already been removed.
        if (activity != null && !activity.isFinishing && view.element != null) {
            manager?.removeView(view.element)
            view.element = null
        }
    }
}
