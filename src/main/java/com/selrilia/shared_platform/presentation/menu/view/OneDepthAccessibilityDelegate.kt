/*
 * Sets the accessibility role description of a one-depth menu item, marking it as selected when
 * its title matches the activity's current one-depth title.
 */
package com.selrilia.shared_platform.presentation.menu.view

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuListItem

class OneDepthAccessibilityDelegate(
    private val activity: SHPMenuActivity,
    private val oneDepthItem: ArrayList<ResponseMenuListItem>,
    private val position: Int
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        v: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(v, info)

        // An empty selected title means no item is selected, so every item gets the plain button
        // label.
        if (activity.oneDepthSelectedTitle.isNotEmpty()) {
            // Titles are compared by value, so items with duplicate titles are all announced as
            // selected; position must be a valid index into oneDepthItem.
            if (activity.oneDepthSelectedTitle == oneDepthItem[position].title)
                info.roleDescription = "선택됨, 버튼"
            else
                info.roleDescription = "버튼"
        } else {
            info.roleDescription = "버튼"
        }
    }
}
