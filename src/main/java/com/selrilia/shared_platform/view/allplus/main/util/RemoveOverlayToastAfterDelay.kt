/*
 * Suspends for remainTime milliseconds, then removes the overlay view held in the shared Ref,
 * unless a dismiss has already cleared it.
 */
package com.selrilia.shared_platform.view.allplus.main.util

import android.view.View
import android.view.WindowManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun removeOverlayToastAfterDelay(
    remainTime: Long,
    view: Ref.ObjectRef<View?>,
    manager: WindowManager?,
) {
    delay(remainTime)
    if (view.element != null) {
        manager?.removeView(view.element)
        // Clearing the Ref keeps OverlayToastDismiss from removing the view a second time.
        view.element = null
    }
}
