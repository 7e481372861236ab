package com.selrilia.shared_platform.view.allplus.menu.section

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.utils.SHSPPreference
import com.selrilia.shared_platform.view.allplus.menu.SHSPMenuFragment
import com.selrilia.shared_platform.view.allplus.menu.view.SHSPMenuHistoryButton
import org.json.JSONArray

/**
 * Recently opened menus of the full menu: one button per menu id saved under
 * SHARED_COMMON_SETTING/USER_MENU_HISTORY, named by the navigator's menu title.
 */
class SHSPMenuHistorySection(context: Context?, private val fragment: SHSPMenuFragment?) : HorizontalScrollView(context!!) {
    private val buttonLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        addView(buttonLayout)
    }

    /** Rebuilds the buttons from the saved history; unknown menu ids are skipped. */
    fun setHistoryMenu() {
        buttonLayout.removeAllViews()
        val saved = SHSPPreference(context.applicationContext).getString("SHARED_COMMON_SETTING", "USER_MENU_HISTORY")
        val history = runCatching { JSONArray(saved) }.getOrDefault(JSONArray())
        for (i in 0 until history.length()) {
            val menuId = history.optString(i)
            val title = SHSPNavigator.instance().menu(menuId)?.title ?: continue
            buttonLayout.addView(SHSPMenuHistoryButton(context, fragment).apply { setData(menuId, title) })
        }
        setHistoryVisibility(if (buttonLayout.childCount == 0) View.GONE else View.VISIBLE)
    }

    fun setHistoryVisibility(visibility: Int) {
        this.visibility = visibility
    }
}
