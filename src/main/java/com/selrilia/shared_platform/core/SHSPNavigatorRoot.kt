/*
 * Pops the navigator history back to the nearest root entry, finishing the activities above it. It
 * then lets a hybrid root activity take the parameter and publishes the trimmed list.
 */
package com.selrilia.shared_platform.core

import android.app.Activity
import android.content.Context
import com.selrilia.shared_platform.core.navigator.NaviInfoItem
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import org.json.JSONObject

internal suspend fun SHSPNavigator.popToRoot(beforeContext: Context?, parameter: JSONObject?) {
    var rootItem: NaviInfoItem? = null

    // Pop history down to the nearest root item, finishing the activities left behind
    val items = naviHistoryFlow.value.toMutableList()
    var context: Context? = beforeContext
    while (items.size > 0) {
        val item = items.last()

        if (item.root) {
            // The carried context starts as the caller's. It is finished only if it differs from
            // this entry's context, so an activity that owns several entries stays open.
            if (item.context != context && context is Activity) {
                context.finish()
            }
            rootItem = item
            break
        } else {
            if (item.context != context && context is Activity) {
                context.finish()
            }
            context = item.context
            items.removeLast()
        }
    }

    rootItem?.apply {
        if (this.context is SHPHybridBaseActivity<*>) {
            (this.context as SHPHybridBaseActivity<*>).root(this, parameter ?: JSONObject())
            // The root entry is dropped only when a hybrid activity handled it.
            items.removeLast()
        }
    }

    naviHistoryFlow.emit(items)
}
