/*
 * Callable on any View; it ignores the view and only writes the debug log message "freeListener".
 */
package com.selrilia.shared_platform.view.allplus.menu

import android.view.View
import com.selrilia.shared_platform.core.component.SHSPLog

internal object BindScrollViewFreeListener : (View) -> Unit {
    override fun invoke(view: View) {
        SHSPLog.d("LOGGER_TAG", "freeListener")
    }
}
